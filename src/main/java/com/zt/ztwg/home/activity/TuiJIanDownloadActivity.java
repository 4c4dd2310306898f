/*
 * Shows the invite code passed in the spreadCode extra beside a download image, and saves that
 * image to the gallery when the save area is tapped. Saving first asks for storage read and write
 * permissions through RxPermissions. After permission is granted, it renders the ima_download view
 * into a bitmap and writes it out with SystemUtil.
 */
package com.zt.ztwg.home.activity;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.sys.SystemUtil;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.utils.ToastUtils;

import rx.functions.Action1;

public class TuiJIanDownloadActivity extends BaseActivity implements View.OnClickListener {

    private ImageView ima_download;
    private String spreadCode;
    private TextView tv_yaoqingma;
    private LinearLayout lin_baocun;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tui_jian_download);
        spreadCode=getIntent().getStringExtra("spreadCode");
        getToolBarHelper().setToolbarTitle("推荐下载");
        setSwipeBackEnable(false);
        intitView();
        intitOnClickListener();
    }

    private void intitView() {
        tv_yaoqingma= (TextView) findViewById(R.id.tv_yaoqingma);
        ima_download= (ImageView) findViewById(R.id.ima_download);
        lin_baocun= (LinearLayout) findViewById(R.id.lin_baocun);
        // spreadCode is shown as given; if the extra is absent, the view's text is set to null.
        tv_yaoqingma.setText(spreadCode);
        // The save area's listener is set here, with the views.
        lin_baocun.setOnClickListener(this);
    }
    private void intitOnClickListener() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.lin_baocun:
                if(!isFastDoubleClick()) {
                    RxPermissions rxPermissions = new RxPermissions(TuiJIanDownloadActivity.this);
                    // Both storage permissions are requested together, and call receives one
                    // combined result: true only when both are granted.
                    rxPermissions
                            .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Action1<Boolean>() {
                                @Override
                                public void call(Boolean granted) {
                                    if (granted) {
                                        // 已经获取权限
                                        try {
                                            // The bitmap is taken from the view as currently
                                            // rendered, so the saved image matches what is on
                                            // screen; the success toast appears only when
                                            // saveImageToGallery returns true.
                                            if (SystemUtil.saveImageToGallery(TuiJIanDownloadActivity.this, SystemUtil.getCacheBitmapFromView(ima_download))) {
                                                ToastUtils.showLong(TuiJIanDownloadActivity.this,"二维码已保存");
                                            }
                                        } catch (SecurityException e) {

                                        }
                                    } else {
                                        // 未获取权限
                                        ToastUtils.showShort(mContext, "请开启相关权限");
                                    }
                                }
                            });
                }
                break;


        }
    }
}
