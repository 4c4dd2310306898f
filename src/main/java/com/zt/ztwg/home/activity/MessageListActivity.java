/*
 * Opens the message list layout with the toolbar titled 消息 and swipe-back turned off, and loads no
 * data itself.
 */
package com.zt.ztwg.home.activity;

import android.os.Bundle;

import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;

public class MessageListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        getToolBarHelper().setToolbarTitle("消息");
        setSwipeBackEnable(false);

    }
}
