/*
 * Shows the homework entry screen and opens WorkListActivity when the entry image is tapped.
 * intitView chooses how the background image scales from the screen's height-to-width ratio. On
 * tall, high-resolution screens it also raises the entry button by setting a bottom margin.
 */
package com.zt.ztwg.studentswork.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.home.activity.WorkListActivity;
import com.zt.ztwg.utils.ScreenUtils;

public class GoWorkActivity extends BaseActivity implements View.OnClickListener{
    private ImageView ima_into,image_bg;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_go_work);
        getToolBarHelper().setToolbarTitle("作业");
        setSwipeBackEnable(false);
        intitView();
        intitOnClickListener();
    }
    private void intitView(){
        image_bg=(ImageView)findViewById(R.id.image_bg);
        ima_into=(ImageView)findViewById(R.id.ima_into);
        double width = ScreenUtils.getScreenWidth(mContext);
        double height = ScreenUtils.getScreenHeight(mContext);
        // Example: 1080 by 2160 gives 2.0, which is above 1.84, so the background is cropped to
        // fill the screen. 1080 by 1920 gives about 1.78, so the background is stretched with
        // FIT_XY.
        double radio = (height * 1.0)/width * 1.0;
        if (radio > 1.84) {
            image_bg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // setMargins takes pixels. The 494 bottom margin is applied only when the reported
            // height is over 1440, as with 2160 in the tall example, and only on screens that are
            // already in the cropped branch.
            if(ScreenUtils.getScreenHeight(mContext)>1440){
                //高分辨率长屏时调整入口按钮的底部边距
                RelativeLayout.LayoutParams layoutparams=(RelativeLayout.LayoutParams)   ima_into.getLayoutParams();
                layoutparams.setMargins(0, 0, 0, 494);
                ima_into.setLayoutParams(layoutparams);
            }
        }else{
            image_bg.setScaleType(ImageView.ScaleType.FIT_XY);
        }
    }

    private void intitOnClickListener(){
        ima_into.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ima_into:
                // The repeat-tap check stops a double tap from opening WorkListActivity twice.
                if (isFastDoubleClick()) return;
                startActivity(new Intent(GoWorkActivity.this,WorkListActivity.class));
                break;
        }
    }
}
