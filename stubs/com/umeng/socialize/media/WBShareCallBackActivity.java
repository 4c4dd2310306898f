package com.umeng.socialize.media;

// Stand-in for the Umeng share SDK (not served): the Weibo callback screen; without Weibo it only closes.

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
