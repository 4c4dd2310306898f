/*
 * Shows four gift images, each of which opens a different screen: the question list, the
 * mother-tongue class, XunLianYingActivity and SubscriptionBookActivity. Every branch checks
 * isFastDoubleClick first, so a rapid double tap opens only one screen.
 */
package com.zt.ztwg.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;

/**
 * 我的礼包界面
 */
public class MyGiftBagActivity extends BaseActivity implements View.OnClickListener {

    /**
     * All four are wired in initOnClickListener to this activity's onClick.
     */
    private ImageView image_zhuanjia,//大咖会话
                        image_muyuke,//母语素养课（小班课）
                        image_shentongxunlian,//声童讯链
                        image_jiajiao;//家教

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_gift_bag);
        getToolBarHelper().setToolbarTitle("我的礼包");
        setSwipeBackEnable(false);
        // initView must come before initOnClickListener, because the listener setup dereferences
        // the image fields that initView assigns.
        initView();
        initOnClickListener();
    }

    /**
     * 加载控件
     */
    private void initView() {
        image_zhuanjia = findViewById(R.id.image_zhuanjia);
        image_muyuke = findViewById(R.id.image_muyuke);
        image_shentongxunlian = findViewById(R.id.image_shentongxunlian);
        image_jiajiao = findViewById(R.id.image_jiajiao);
    }

    /**
     * 加载监听
     */
    private void initOnClickListener() {
        image_zhuanjia.setOnClickListener(this);
        image_muyuke.setOnClickListener(this);
        image_shentongxunlian.setOnClickListener(this);
        image_jiajiao.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids other than the four images fall through the switch and do nothing.
        switch (v.getId()) {
            case R.id.image_zhuanjia:
                if (!isFastDoubleClick()){
                    Intent intent1 = new Intent(this,MyQuestionListActivity.class);
                    startActivity(intent1);
                }
                break;
            case R.id.image_muyuke:
                if (!isFastDoubleClick()){
                    // Started with no smallClassState or smallNum extras. In MuYuKeTangActivity
                    // the count text is then empty, and the layout depends only on the cached VIP
                    // value or the layout's defaults.
                    Intent intent2 = new Intent(this,MuYuKeTangActivity.class);
                    startActivity(intent2);
                }
                break;
            case R.id.image_shentongxunlian://声童讯链
                if (!isFastDoubleClick()){
                    Intent intent3 = new Intent(this,XunLianYingActivity.class);
                    startActivity(intent3);
                }
                break;
            case R.id.image_jiajiao:
                if (!isFastDoubleClick()){
                    Intent intent4 = new Intent(this,SubscriptionBookActivity.class);
                    startActivity(intent4);
                }
                break;
        }
    }
}
