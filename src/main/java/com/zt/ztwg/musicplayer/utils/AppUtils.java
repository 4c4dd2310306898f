package com.zt.ztwg.musicplayer.utils;

import android.content.Context;

public class AppUtils {
    /**
     * The app's package name; VoiceActivity uses it as the player's broadcast action and notification tag.
     */
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
