/*
 * A screen offering three actions: the close icon finishes immediately, the share area opens a
 * WXShareLiBaoDialog over this screen, which stays open, and the rela_chakan area also finishes.
 */
package com.zt.ztwg.shequ.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.base.ToolBarType;
import com.zt.ztwg.home.dialog.WXShareLiBaoDialog;

public class LiBaoGetSuccessActivity extends BaseActivity implements View.OnClickListener {

    private ImageView image_close;
    private RelativeLayout rela_share;
    private RelativeLayout rela_chakan;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_li_bao_get_success, ToolBarType.NO);
        setSwipeBackEnable(false);
        initView();
    }

    private void initView() {
        image_close = findViewById(R.id.image_close);
        rela_share = findViewById(R.id.rela_share);
        rela_chakan = findViewById(R.id.rela_chakan);

        image_close.setOnClickListener(this);
        rela_share.setOnClickListener(this);
        rela_chakan.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.image_close:
                // Unlike the other two actions, closing skips the isFastDoubleClick guard, so
                // every tap reaches finish().
                finish();
                break;
            case R.id.rela_share:
                if (!isFastDoubleClick()) {

                    // A new dialog is built on every accepted tap; the activity is not finished
                    // and keeps running behind it.
                    WXShareLiBaoDialog wxShareDialog=new WXShareLiBaoDialog(LiBaoGetSuccessActivity.this);
                    wxShareDialog.show();
                }
                break;
            case R.id.rela_chakan:
                if (!isFastDoubleClick()) {
                    finish();
                }
                break;
        }
    }
}
