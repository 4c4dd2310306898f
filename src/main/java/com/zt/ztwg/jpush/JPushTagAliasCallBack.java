/*
 * Logs the outcome of a JPush tag and alias registration: success for code 0, a timeout message
 * with retry advice for 6002, and an error with the code otherwise. Nothing is retried here.
 */
package com.zt.ztwg.jpush;

import android.util.Log;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

public class JPushTagAliasCallBack implements TagAliasCallback {
    @Override
    public void gotResult(int code, String flag, Set<String> arg2){
        switch (code) {
            case 0:
                Log.i("JPush-----", "Set tag and alias success");
                break;
            case 6002:
                Log.i("JPush-----", "Failed to set alias and tags due to timeout. Try again after 60s.");
                break;
            default:
                Log.e("JPush-----", "Failed with errorCode = " + code);
        }
    }

}
