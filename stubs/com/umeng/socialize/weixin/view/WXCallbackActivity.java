package com.umeng.socialize.weixin.view;

// Stand-in for the Umeng share SDK (not served): the WeChat callback screen; without WeChat it only closes.

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
