// Stand-in for the maker's com.common.string.LogUtils: debug logging under one tag.
package com.common.string;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "ztwg";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
