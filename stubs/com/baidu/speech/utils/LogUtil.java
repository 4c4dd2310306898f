package com.baidu.speech.utils;

// Stand-in for the Baidu speech SDK's logger (not served): writes to logcat.

import android.util.Log;

public class LogUtil {

    public static void i(String msg) {
        Log.i("BaiduSpeech", String.valueOf(msg));
    }
}
