/*
 * Shows a coin-ranking image and sends the user on to the task list. onCreate reads two intent
 * extras, initView picks the image's scale type from the screen's aspect ratio, and the rela_zhuan
 * tap opens RenWuListActivity, forwarding smallClassState, then closes this screen.
 */
package com.zt.ztwg.shequ.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.base.ToolBarType;
import com.zt.ztwg.utils.ScreenUtils;

public class JinBiPaiHangActivity extends BaseActivity implements View.OnClickListener {

    private ImageView toolbar_back;
    private RelativeLayout rela_zhuan;
    private ImageView image_jinbi;
    /**
     * Both extras are null when the caller omits them; smallClassState is only forwarded to the
     * task list.
     */
    private String isform;
    private String smallClassState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jin_bi_pai_hang, ToolBarType.NO);
        setSwipeBackEnable(false);
        isform=getIntent().getStringExtra("isform");
        smallClassState= getIntent().getStringExtra("smallClassState");
        initView();
    }


    private void initView() {
        toolbar_back = findViewById(R.id.toolbar_back);
        rela_zhuan = findViewById(R.id.rela_zhuan);
        image_jinbi = findViewById(R.id.image_jinbi);

        double height = ScreenUtils.getScreenHeight(mContext) * 1.0D;
        double width = ScreenUtils.getScreenWidth(mContext) * 1.0D;
        // Height over width in pixels, e.g. 2340 / 1080 ≈ 2.17 exceeds 1.84 and selects
        // CENTER_CROP, while 1920 / 1080 ≈ 1.78 selects FIT_XY, stretching the image to fill the
        // view.
        double screenradio = height / width;
        if (screenradio > 1.84) {
            //全面屏手机
            image_jinbi.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            //非全面屏手机
            image_jinbi.setScaleType(ImageView.ScaleType.FIT_XY);
        }

        toolbar_back.setOnClickListener(this);
        rela_zhuan.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back:
                if (!isFastDoubleClick()) {
                    finish();
                }
                break;
            case R.id.rela_zhuan:
                if (!isFastDoubleClick()) {

                    Intent intent=new Intent(JinBiPaiHangActivity.this,RenWuListActivity.class);
                    // Always tags the task list as opened from "mine", so its read and share tasks
                    // post the TODUWENZHANG event before closing.
                    intent.putExtra("isform","mine");
                    intent.putExtra("smallClassState",smallClassState);
                    startActivity(intent);
                    finish();
                }
                break;
        }
    }
}
