/*
 * Shows the membership rights page. The purchase row is hidden when the cache holds any non-empty
 * "uservip" value, and both clickable rows open ToBeVipActivity.
 */
package com.zt.ztwg.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.common.cache.ACache;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.huiyuan.activity.ToBeVipActivity;

public class QuanYiShuoMingActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout lin_liaojie;
    private RelativeLayout rela_goumai;
    private String vip;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quan_yi_shuo_ming);
        getToolBarHelper().setToolbarTitle("权益说明");
        // Read before initView, which uses it to set the purchase row's visibility. It is not read
        // again while the screen stays open.
        vip = ACache.get(mContext).getAsString("uservip");
        setSwipeBackEnable(false);
        initView();
        initOnClickListener();
    }

    private void initView() {
        lin_liaojie = findViewById(R.id.lin_liaojie);
        rela_goumai = findViewById(R.id.rela_goumai);

        if (!TextUtils.isEmpty(vip)) {
            rela_goumai.setVisibility(View.GONE);
        } else {
            rela_goumai.setVisibility(View.VISIBLE);
        }
    }

    private void initOnClickListener() {
        lin_liaojie.setOnClickListener(this);
        rela_goumai.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_liaojie:
                // Both rows lead to the same screen, and each launch is skipped when
                // isFastDoubleClick reports true.
                if (!isFastDoubleClick()) {
                    startActivity(new Intent(this, ToBeVipActivity.class));
                }
                break;
            case R.id.rela_goumai:
                if (!isFastDoubleClick()) {
                    startActivity(new Intent(this, ToBeVipActivity.class));
                }
                break;
        }
    }
}
