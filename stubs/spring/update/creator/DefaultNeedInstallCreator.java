// Stand-in for the in-app update library's default install prompt (spring.update; no registry serves it).
package spring.update.creator;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import spring.update.UpdateConfig;
import spring.update.model.Update;
import spring.update.util.InstallUtil;

/** 下载完成后询问是否安装；强制更新时不能取消 */
public class DefaultNeedInstallCreator {
    public Dialog create(Update update, final String filePath, final Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("新版本" + update.getVersionName() + "已下载完成")
                .setMessage("是否立即安装？")
                .setCancelable(false)
                .setPositiveButton("安装", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        InstallUtil.installApk(activity, filePath);
                    }
                });
        if (!update.isForced()) {
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    UpdateConfig.getConfig().getCheckCB().onUserCancel();
                }
            });
        }
        return builder.create();
    }
}
