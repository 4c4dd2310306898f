/*
 * Drives the reset-password screen in two stages. Tapping the code area checks the phone and asks
 * SendCodeViewModel for a verification code; onSendSuccess then disables that area and starts a
 * 60-second MyCount countdown that enables it again. Tapping the submit button checks phone, new
 * password and code, then calls ResetPsdPyViewModel. When onResetPsdSuccess reports true, the same
 * phone and password fields are used to log in through LogInViewModel, and logInUserInfo then
 * caches the session data, registers the stripped userseq as a push tag, opens HomeActivity and
 * closes this screen.
 */
package zt.com.ztwg.login.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.speech.utils.LogUtil;
import com.common.cache.ACache;
import com.common.utils.StringUtils;
import com.zt.data.user.model.LoginInPyBean;
import com.zt.viewmodel.user.LogInViewModel;
import com.zt.viewmodel.user.ResetPsdPyViewModel;
import com.zt.viewmodel.user.SendCodeViewModel;
import com.zt.viewmodel.user.presenter.LogInPyPresenter;
import com.zt.viewmodel.user.presenter.ResetPsdPyPresenter;
import com.zt.viewmodel.user.presenter.SuccessGetCodePyPresenter;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.base.ToolBarType;
import com.zt.ztwg.home.activity.HomeActivity;
import com.zt.ztwg.jpush.TagAliasOperatorHelper;
import com.zt.ztwg.utils.ToastUtils;
import com.zt.ztwg.view.ContentWithSpaceEditText;

import java.util.HashSet;
import java.util.Set;

import zt.com.ztwg.R;

public class ForgetPwdActivity extends BaseActivity implements View.OnClickListener, SuccessGetCodePyPresenter, ResetPsdPyPresenter, LogInPyPresenter {


    private TextView tv_register;
    private TextView tv_forgetpwd;
    private ImageView image_close;
    private RelativeLayout btn_login;
    private CheckBox cb_eye;
    private EditText psd_text;
    private ContentWithSpaceEditText phone_text;
    private EditText code_text;
    private SendCodeViewModel sendCodeViewModel;
    private ResetPsdPyViewModel resetPsdPyViewModel;
    TextView getNew, time;
    LinearLayout getcodeLayout, waitLayout;
    /**
     * gotoSubmit writes phone and psd, and onResetPsdSuccess and logInUserInfo read them again, so
     * the login after a reset uses the values that were submitted. The code-request path also
     * writes phone.
     */
    String phone;
    private String psd;
    private String vcode;
    private LogInViewModel logInViewModel;
    private TextView tv_login;
    MediaPlayer mMediaPlayer;
    /**
     * At most one countdown runs: each new one cancels the previous, and onDestroy cancels
     * whatever is left.
     */
    private MyCount myCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd, ToolBarType.NO);
        setSwipeBackEnable(false);
        intinView();
        initOnClickListener();
    }

    private void intinView() {
        mMediaPlayer = MediaPlayer.create(this, R.raw.voice_btn);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/tongyongziti.ttf");
        phone_text = (ContentWithSpaceEditText) findViewById(R.id.phone_text);
        psd_text = (EditText) findViewById(R.id.psd_text);
        code_text = (EditText) findViewById(R.id.code_text);
        tv_register = (TextView) findViewById(R.id.tv_register);
        tv_forgetpwd = (TextView) findViewById(R.id.tv_forgetpwd);
        image_close = (ImageView) findViewById(R.id.image_close);
        btn_login = (RelativeLayout) findViewById(R.id.btn_login);
        cb_eye = (CheckBox) findViewById(R.id.cb_eye);
        getcodeLayout = (LinearLayout) findViewById(R.id.getcode_layout);
        waitLayout = (LinearLayout) findViewById(R.id.wait_layout);
        time = (TextView) findViewById(R.id.time);
        getNew = (TextView) findViewById(R.id.getNew);
        tv_login = (TextView) findViewById(R.id.tv_login);
        phone_text.setTypeface(typeface);
        psd_text.setTypeface(typeface);
        code_text.setTypeface(typeface);
        getNew.setTypeface(typeface);
        time.setTypeface(typeface);
        tv_login.setTypeface(typeface);

        // After switching between masked and plain text, the cursor is put back at the end of the
        // password.
        cb_eye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    //选择状态 显示明文--设置为可见的密码
                    psd_text.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //默认状态 以密码形式显示
                    psd_text.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                psd_text.setSelection(psd_text.getText().toString().length());
            }
        });
    }


    private void initOnClickListener() {
        image_close.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        getcodeLayout.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_close:
                mMediaPlayer.start();
                finish();
                break;
            case R.id.getcode_layout:
                mMediaPlayer.start();
                phone = phone_text.getText().toString();
                // Removing every space also drops leading and trailing ones, so the 11-character
                // check applies to the digits alone.
                phone = phone.replaceAll(" ", "");
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort(mContext, "请输入手机号码");
                    // return leaves onClick entirely, so no code is requested for an empty or
                    // wrong-length number.
                    return;
                }
                if (phone.length() != 11) {
                    ToastUtils.showShort(mContext, "请输入正确的电话号码");
                    return;
                }
                // Built on the first valid request and reused after that; the code is requested
                // with the type argument "B".
                if (sendCodeViewModel == null) {
                    sendCodeViewModel = new SendCodeViewModel(mContext, this, this);
                }
                sendCodeViewModel.sendCode(phone, "B");
                break;
            case R.id.btn_login:
                // Only the submit button goes through isFastDoubleClick here; close and code
                // requests do not.
                if(!isFastDoubleClick()){
                    mMediaPlayer.start();
                    gotoSubmit();
                }
                break;
        }
    }

    private void gotoSubmit() {
        phone = phone_text.getText().toString().trim();
        phone = phone.replaceAll(" ", "");
        psd = psd_text.getText().toString();
        vcode = code_text.getText().toString().trim();

        // The checks run in this order: phone, password, code. The first one that fails shows its
        // toast and stops, so no reset request is sent.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort(mContext, "请输入手机号码");
            return;
        }
        if (phone.length() != 11) {
            ToastUtils.showShort(mContext, "请输入正确的电话号码");
            return;
        }

        if (TextUtils.isEmpty(psd)) {
            ToastUtils.showShort(mContext, "请输入密码");
            return;
        }
        if (!StringUtils.isPassWord(psd)) {
            ToastUtils.showShort(mContext, "请输入6-16位密码");
            return;
        }
        if (TextUtils.isEmpty(vcode)) {
            ToastUtils.showShort(mContext, "请输入验证码");
            return;
        }
        if (resetPsdPyViewModel == null) {
            resetPsdPyViewModel = new ResetPsdPyViewModel(mContext, this, this);
        }
        // The result comes back in onResetPsdSuccess.
        resetPsdPyViewModel.getReset(phone, psd, vcode);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.transparent_activity_out);
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer here stops onTick and onFinish from running against this screen's
        // views after it is destroyed.
        if (myCount != null) {
            myCount.cancel();
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        super.onDestroy();
    }

    //获取验证码成功
    @Override
    public void onSendSuccess(boolean b) {
        ToastUtils.showShort(mContext, "验证码发送成功");
        // The code area stays disabled until MyCount.onFinish enables it again 60000 ms later,
        // which blocks repeat requests while the countdown shows.
        getcodeLayout.setEnabled(false);
        if (myCount != null) {
            myCount.cancel();
        }
        // 60000 ms in total with 1000 ms ticks, so about sixty updates.
        myCount = new MyCount(60000, 1000);
        myCount.start();
    }

    //重置密码成功
    @Override
    public void onResetPsdSuccess(boolean b) {
        // A false result does nothing and leaves the user on this screen. A true one logs in right
        // away with the phone and password just submitted.
        if (b) {
            ToastUtils.showShort(mContext,"修改密码成功");
            if (logInViewModel == null) {
                logInViewModel = new LogInViewModel(this, this, this);
            }
            logInViewModel.logIn(phone, psd);
        }
    }

    @Override
    public void logInUserInfo(LoginInPyBean loginInPyBean) {
        LogUtil.i("token==" + (loginInPyBean.getToken() != null ? "***" : null));
        mACache.put("access_token", loginInPyBean.getToken());
        mACache.put("user_name", loginInPyBean.getUserAccount());
        mACache.put("pwd", psd);
        mACache.put("userIdentity", loginInPyBean.getUserIdentity());
        // Unlike the other entries, the level sequence is stored through ACache.get(mContext),
        // under "uservip".
        ACache.get(mContext).put("uservip", loginInPyBean.getLevelSeq());
        String userseq = loginInPyBean.getUserSeq();
        // Dashes are removed before caching and tagging, so "a1-b2-c3" becomes "a1b2c3".
        userseq = userseq.replaceAll("-", "");
        mACache.put("userseq", userseq);
        //设置推送标签
        Set<String> aliasSet = new HashSet<String>();
        aliasSet.add(userseq);
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.isAliasAction = false;
        tagAliasBean.tags = aliasSet;
        tagAliasBean.action = 1;
        // The shared static counter is bumped before the call so the tag request carries a new
        // sequence number.
        TagAliasOperatorHelper.sequence++;
        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), TagAliasOperatorHelper.sequence,
                tagAliasBean);
        Intent i = new Intent(this, HomeActivity.class);
        startActivity(i);
        // finish() runs after HomeActivity is started, so this screen is removed with the
        // transparent exit animation.
        finish();
    }

    /**
     * Countdown for the resend control. While it runs, the waiting layout shows the seconds left
     * and the retry text is hidden; when it ends they swap back and the code area can be tapped
     * again.
     */
    private class MyCount extends CountDownTimer {
        private MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            waitLayout.setVisibility(View.GONE);
            getcodeLayout.setEnabled(true);
            // From the first finished countdown on, the label shows the get-again text in place of
            // the timer.
            getNew.setText("重新获取");
            getNew.setVisibility(View.VISIBLE);

        }

        @Override
        public void onTick(long millisUntilFinished) {
            waitLayout.setVisibility(View.VISIBLE);
            // Integer division truncates, so 59400 ms left shows as 59 followed by the seconds
            // suffix.
            time.setText(millisUntilFinished / 1000 + "秒后");
            getNew.setVisibility(View.GONE);
        }
    }
}
