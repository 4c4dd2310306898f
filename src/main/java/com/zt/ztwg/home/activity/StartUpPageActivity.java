/*
 * Splash screen that waits two seconds and then routes the user. With a cached access token it
 * starts a user-info sync and opens HomeActivity; otherwise it opens ThirdLoginActivity, finishing
 * itself either way. The sync result is written back into ACache by userInfoData. The countdown is
 * cancelled in onDestroy, so leaving the screen early stops onFinish from running the jump.
 */
package com.zt.ztwg.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.common.cache.ACache;
import com.zt.data.user.model.LoginInPyBean;
import com.zt.viewmodel.user.SynUserInfoViewModel;
import com.zt.viewmodel.user.presenter.SynUserInfoPresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.base.ToolBarType;
import com.zt.ztwg.login.activity.ThirdLoginActivity;
import com.zt.ztwg.utils.ScreenUtils;

public class StartUpPageActivity extends BaseActivity implements SynUserInfoPresenter {


    private MyCountDownTimer mc;
    private ImageView ima_bg;
    private int countDownSec = 2000;// 倒计时毫秒数
    private SynUserInfoViewModel synUserInfoViewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSwipeBackEnable(false);
        setContentView(R.layout.activity_start_up_page, ToolBarType.Home);

        ima_bg = (ImageView) findViewById(R.id.ima_bg);

        double screenHeight = ScreenUtils.getScreenHeight(mContext);
        double screenwidth = ScreenUtils.getScreenWidth(mContext);
        // The height-to-width ratio picks the scaling. A 2160 by 1080 screen gives 2.0, above
        // 1.84, so the picture is cropped to fill; 1920 by 1080 gives about 1.78, so it is
        // stretched to fit exactly.
        double ld = screenHeight * 1.0 / screenwidth;
        if (ld > 1.84) {
            ima_bg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            ima_bg.setScaleType(ImageView.ScaleType.FIT_XY);
        }

        // Runs for countDownSec milliseconds with one-second ticks; only onFinish does any work.
        mc = new MyCountDownTimer(countDownSec, 1000);
        mc.start();


    }


    private void jumpHome() {
        String token = mACache.getAsString("access_token");
        if (!TextUtils.isEmpty(token)) {
            // The sync is started before leaving this screen, and its result arrives through
            // userInfoData.
            getUserInfo();
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        } else {
            startActivity(new Intent(this, ThirdLoginActivity.class));
            finish();
        }
    }


    public void getUserInfo() {
        if (synUserInfoViewModel == null) {
            synUserInfoViewModel = new SynUserInfoViewModel(mContext, this);
        }
        synUserInfoViewModel.SynUserInfo();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mc != null) {
            mc.cancel();
            mc = null;
        }
    }

    @Override
    public void userInfoData(LoginInPyBean jsonBean) {
        if (jsonBean != null) {
            // Both keys are removed and then rewritten from the bean; smallNum is stored as text
            // by appending an empty string.
            ACache.get(mContext).remove("smallClassState");
            ACache.get(mContext).remove("smallNum");
            ACache.get(mContext).put("smallClassState", jsonBean.getSmallClassState());
            ACache.get(mContext).put("smallNum", jsonBean.getSmallNum() + "");
        }
    }


    class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            jumpHome();
            mc.cancel();
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    }

}
