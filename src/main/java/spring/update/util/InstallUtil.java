/*
 * Static helpers for app updates. They launch the system installer for a downloaded APK, read this
 * app's version code and name from the PackageManager, and compare dotted version strings.
 * VersionComparison walks both strings one segment at a time. For each segment it calls getValue,
 * which parses the number and reports the index where it stopped.
 */
package spring.update.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;


import java.io.File;

/**
 * 安装工具类
 */
public class InstallUtil {
  /**
   * Request code used with startActivityForResult when the caller's context is an Activity.
   */
  public static final int REQUEST_INSTALL = 0x0101;

  public static void installApk(Context context, String filePath) {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    File file = new File(filePath);
    if (Build.VERSION.SDK_INT >= 24) { // 判读版本是否在7.0以上
      intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      Uri apkUri = FileProvider.getUriForFile(context, "zt.com.ztwg.fileProvider",
              file); //在AndroidManifest中的android:authorities值
      intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
    } else {
      intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
      // NEW_TASK lets a non-Activity context start the installer on this branch.
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    // Activity callers get a result under REQUEST_INSTALL, while other contexts start the
    // installer without one.
    if (context instanceof Activity) {
      ((Activity) context).startActivityForResult(intent, REQUEST_INSTALL);
    } else {
      context.startActivity(intent);
    }
    // The process ends right after the installer is launched, so nothing after installApk runs.
    System.exit(0);
  }
  /**
   * 获取当前app的VersionCode
   *
   * @throws PackageManager.NameNotFoundException
   */
  public static int getApkVersion(Context context) throws PackageManager.NameNotFoundException {
    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
            context.getPackageName(), 0);
    return packageInfo.versionCode;
  }

  public static String getVersionName(Context context) {
    // Stays empty when the package lookup fails.
    String versionName = "";
    try {
      // 获取packagemanager的实例
      PackageManager packageManager = context.getPackageManager();
      PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
      versionName = packInfo.versionName;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    return versionName;
  }

  /**
   * 比较两个版本号大小
   *
   * @param oldVersion 本地版本号
   * @param newVersion 服务端最新版本号
   * @return 1 前者大 0 版本号相等，-1后者大。
   */
  public static int VersionComparison(String oldVersion, String newVersion) {
    // An empty or null side yields -1, the same answer as "server version is newer".
    if (oldVersion == null || oldVersion.length() == 0 || newVersion == null
            || newVersion.length() == 0)
      return -1;
    // Everything from the first underscore of the server version is dropped, so "2.1.0_beta"
    // compares as "2.1.0".
    if (newVersion.contains("_")) newVersion = newVersion.substring(0, newVersion.indexOf("_"));
    int index1 = 0;
    int index2 = 0;
    // Segments compare as numbers, not text: for "1.2" vs "1.10", 1 equals 1, then 2 < 10 returns
    // -1.
    while (index1 < oldVersion.length() && index2 < newVersion.length()) {
      int[] num1 = getValue(oldVersion, index1);
      int[] num2 = getValue(newVersion, index2);
      if (num1[0] < num2[0]) return -1;
      if (num1[0] > num2[0]) return 1;
      // Adding one skips the dot that ended the segment.
      index1 = num1[1] + 1;
      index2 = num2[1] + 1;
    }
    // If one string still has segments left, that string is larger: "1.2.1" vs "1.2" returns 1.
    if (index1 >= oldVersion.length() && index2 >= newVersion.length()) return 0;
    if (index1 < oldVersion.length()) return 1;
    else return -1;
  }

  /**
   * Returns {segment value, index of the dot that ended it or the string length}.
   */
  public static int[] getValue(String version, int index) {
    int[] value_pointIndex = new int[2];
    try {
      StringBuilder value = new StringBuilder();
      while (index < version.length() && version.charAt(index) != '.') {
        value.append(version.charAt(index));
        index++;
      }
      // An empty or non-numeric segment makes parseInt throw, and both entries then keep their
      // default 0.
      value_pointIndex[0] = Integer.parseInt(value.toString());
      value_pointIndex[1] = index;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return value_pointIndex;
  }
}
