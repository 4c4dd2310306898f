/*
 * Shows a full-screen image under a toolbar title, choosing the image scale type from the screen's
 * height-to-width ratio.
 */
package com.zt.ztwg.home.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.utils.ScreenUtils;

public class XunLianYingActivity extends BaseActivity {

    private ImageView ima_shentong;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xun_lian_ying);

        getToolBarHelper().setToolbarTitle("神童训练营");
        setSwipeBackEnable(false);

        ima_shentong = (ImageView) findViewById(R.id.ima_shentong);

        // Multiplying by 1.0 forces floating-point division. For example, 2160/1080 = 2.0 is above
        // 1.84, so the image is cropped; 1920/1080 ≈ 1.78 is below it, so the image is stretched
        // to fit.
        double dd = ScreenUtils.getScreenHeight(mContext) * 1.0 / ScreenUtils.getScreenWidth(mContext);

        if (dd > 1.84) {
            ima_shentong.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            ima_shentong.setScaleType(ImageView.ScaleType.FIT_XY);
        }


    }
}
