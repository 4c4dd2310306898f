package com.example.umengshare;

// Replaces the maker's Umeng-share wrapper module (com.example.umengshare, not in the tree): its logger.

import android.util.Log;

public class LogUtils {

    public static void i(String msg) {
        Log.i("umengshare", String.valueOf(msg));
    }
}
