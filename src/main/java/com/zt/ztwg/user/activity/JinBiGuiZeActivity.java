/*
 * Displays a static layout under the fixed toolbar title set below, with swipe-back disabled and
 * no data loading or interaction beyond what the base activity provides.
 */
package com.zt.ztwg.user.activity;

import android.os.Bundle;

import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;

/**
 * @desc 金币活动规则
 */
public class JinBiGuiZeActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jin_bi_gui_ze);
        getToolBarHelper().setToolbarTitle("金币规则");
        setSwipeBackEnable(false);
    }
}
