// Stand-in for the in-app update library's stored "ignored version" (spring.update; no registry serves it).
package spring.update.util;

import android.content.Context;
import android.content.SharedPreferences;

/** 记住用户忽略的版本（SharedPreferences） */
public class UpdatePreference {
    private static final String KEY_IGNORE_VERSION = "ignore_version";
    private static SharedPreferences preferences;

    /** 检查更新时传入上下文 */
    public static void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("spring_update", Context.MODE_PRIVATE);
    }

    public static void saveIgnoreVersion(String versionName) {
        preferences.edit().putString(KEY_IGNORE_VERSION, versionName).apply();
    }

    public static boolean isIgnoreVersion(String versionName) {
        return versionName.equals(preferences.getString(KEY_IGNORE_VERSION, null));
    }

    public static void removeIgnoreVersion() {
        if (preferences != null) preferences.edit().remove(KEY_IGNORE_VERSION).apply();
    }
}
