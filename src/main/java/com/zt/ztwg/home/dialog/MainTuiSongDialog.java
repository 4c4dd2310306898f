/*
 * Shows a promotional pop-up whose image comes from a PopubBean and is loaded with Glide, plus a
 * close button. Tapping the image routes on getPopupJump: "A" opens DefaultWebActivity with the
 * title and URL, "B" opens KechengDetail_NewActivity with productSeq, and "C" opens
 * ToBeVipActivity; each route then dismisses the dialog. An empty or unmatched jump value leaves
 * the dialog open. Outside taps do not close it, but the back key does.
 */
package com.zt.ztwg.home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.common.sys.ActivityNavigator;
import com.zt.data.home.model.PopubBean;
import com.zt.ztwg.R;
import com.zt.ztwg.home.activity.KechengDetail_NewActivity;
import com.zt.ztwg.huiyuan.activity.ToBeVipActivity;
import com.zt.ztwg.web.DefaultWebActivity;

/*
*
* 主页推送弹窗
* */
public class MainTuiSongDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private ImageView ima_close,ima_bg;
    private long lastClickTime;
    /**
     * Supplied at construction; when null, initView skips loading the image.
     */
    private PopubBean popubBean;

    public MainTuiSongDialog(@NonNull Context context,PopubBean popubBean) {
        super(context, R.style.MyDialog2);
        mContext=context;
        this.popubBean=popubBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tuisong);
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        initView();
        initOnClickListener();
    }

    private void initView() {
        ima_close = (ImageView) findViewById(R.id.ima_close);
        ima_bg = (ImageView) findViewById(R.id.ima_bg);
        // The image is scaled with fitCenter, and the error drawable is shown if loading fails.
        if (popubBean != null) {
            Glide.with(mContext)
                    .load(popubBean.getPopupIcon())
                    .fitCenter()
                    .error(R.mipmap.default_jiao_error)
                    .into(ima_bg);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ima_close:
                dismiss();
                break;
            case R.id.ima_bg:
                // Image taps within 1000 ms of the last accepted tap are ignored, so a destination
                // is not launched twice.
                if (!isFastDoubleClick()) {
                    if (!TextUtils.isEmpty(popubBean.getPopupJump())) {
                        if ("A".equals(popubBean.getPopupJump())) {
                            // Title and URL are passed under the keys TITLE_NAME and H5_URL.
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("TITLE_NAME", popubBean.getPopupTitle());
                            bundle2.putString("H5_URL", popubBean.getPopupUrl());
                            ActivityNavigator.navigator()
                                    .navigateTo(DefaultWebActivity.class, bundle2);
                            dismiss();
                        } else if ("B".equals(popubBean.getPopupJump())) {
                            //跳转课程详情
                            Intent intent = new Intent(mContext, KechengDetail_NewActivity.class);
                            intent.putExtra("productSeq", popubBean.getProductSeq());
                            mContext.startActivity(intent);
                            dismiss();
                        } else if ("C".equals(popubBean.getPopupJump())) {
                            //跳转VIP详情
                            Intent intent = new Intent(mContext, ToBeVipActivity.class);
                            mContext.startActivity(intent);
                            dismiss();
                        }
                    }
                }
                break;
        }
    }

    private void initOnClickListener() {
        ima_close.setOnClickListener(this);
        ima_bg.setOnClickListener(this);
    }

    /**
     * Returns true for a tap within 1000 ms of the last accepted one; only accepted taps update
     * lastClickTime, so taps at 0, 600 and 1200 ms give accept, reject, accept.
     */
    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
