/*
 * Runs a registration screen that takes a phone number, password and SMS code, registers the
 * account, then logs in with the same values. Tapping the code area checks the phone number, asks
 * SendCodeViewModel for a code, and on success starts MyCount, which keeps that area disabled for
 * 60 seconds. Tapping submit runs gotoSubmit, which validates every field and the agreement
 * checkbox before calling RegisterViewModel. onRegisterSuccess then calls LogInViewModel with the
 * phone and psd fields kept from gotoSubmit. logInUserInfo caches the token and credentials,
 * registers a push tag and opens HomeActivity.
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
import com.common.utils.StringUtils;
import com.zt.data.user.model.LoginInPyBean;
import com.zt.viewmodel.user.LogInViewModel;
import com.zt.viewmodel.user.RegisterViewModel;
import com.zt.viewmodel.user.SendCodeViewModel;
import com.zt.viewmodel.user.presenter.LogInPyPresenter;
import com.zt.viewmodel.user.presenter.RegisterPyPresenter;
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

public class RegisterActivity extends BaseActivity implements View.OnClickListener,RegisterPyPresenter,SuccessGetCodePyPresenter,LogInPyPresenter{
    private ImageView image_close;
    private RelativeLayout btn_login;
    private TextView tv_register,tv_forgetpwd;
    private CheckBox check_type;
    private ContentWithSpaceEditText phone_text;
    private EditText psd_text,code_text;
    private RegisterViewModel registerViewModel;
    private LogInViewModel logInViewModel;
    private CheckBox cb_eye;
    LinearLayout getcodeLayout, waitLayout;
    TextView getNew, time;
    private SendCodeViewModel sendCodeViewModel;
    private TextView tv_info1,tv_info2,tv_info3,tv_info4,tv_login;
    MediaPlayer mMediaPlayer;
    /**
     * Holds the one running resend countdown; onSendSuccess replaces it on each successful send,
     * and onDestroy cancels it.
     */
    private MyCount myCount;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register, ToolBarType.NO);
        setSwipeBackEnable(false);
        intinView();
        initOnClickListener();
    }
    /**
     * Mirrors the agreement checkbox; gotoSubmit refuses to register while it is false.
     */
    boolean isdian=false;

    private void intinView() {
        // Click sound played on each button tap; onDestroy releases it.
        mMediaPlayer = MediaPlayer.create(this, R.raw.voice_btn);
        Typeface typeFaceHM= Typeface.createFromAsset(getAssets(), "fonts/tongyongziti.ttf");
        phone_text= (ContentWithSpaceEditText) findViewById(R.id.phone_text);
        psd_text= (EditText) findViewById(R.id.psd_text);
        code_text= (EditText) findViewById(R.id.code_text);
        tv_register= (TextView) findViewById(R.id.tv_register);
        tv_forgetpwd= (TextView) findViewById(R.id.tv_forgetpwd);
        image_close= (ImageView) findViewById(R.id.image_close);
        btn_login= (RelativeLayout) findViewById(R.id.btn_login);
        cb_eye= (CheckBox) findViewById(R.id.cb_eye);
        getcodeLayout = (LinearLayout) findViewById(R.id.getcode_layout);
        waitLayout = (LinearLayout) findViewById(R.id.wait_layout);
        time = (TextView) findViewById(R.id.time);
        getNew = (TextView) findViewById(R.id.getNew);
        check_type= (CheckBox) findViewById(R.id.check_type);
        tv_info1= (TextView) findViewById(R.id.tv_info1);
        tv_info2= (TextView) findViewById(R.id.tv_info2);
        tv_info3= (TextView) findViewById(R.id.tv_info3);
        tv_info4= (TextView) findViewById(R.id.tv_info4);
        tv_login= (TextView) findViewById(R.id.tv_login);

        phone_text.setTypeface(typeFaceHM);
        psd_text.setTypeface(typeFaceHM);
        code_text.setTypeface(typeFaceHM);
        getNew.setTypeface(typeFaceHM);
        time.setTypeface(typeFaceHM);
        tv_login.setTypeface(typeFaceHM);

        tv_info1.setTypeface(typeFaceHM);
        tv_info2.setTypeface(typeFaceHM);
        tv_info3.setTypeface(typeFaceHM);
        tv_info4.setTypeface(typeFaceHM);
        check_type.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                isdian=b;
            }
        });
        cb_eye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    psd_text.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else {
                    psd_text.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Puts the cursor back at the end of the text after the show/hide toggle changes
                // how the password is displayed.
                psd_text.setSelection(psd_text.getText().toString().length());
            }
        });
    }


    private void initOnClickListener() {
        image_close.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        getcodeLayout.setOnClickListener(this);
    }
    /**
     * Written by onClick and gotoSubmit, then read again by onRegisterSuccess and logInUserInfo,
     * so the login after registration uses the values validated at submit time.
     */
    String phone,psd,vcode;
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case  R.id.image_close:
                mMediaPlayer.start();
                finish();
                break;
            case  R.id.getcode_layout:
                mMediaPlayer.start();
                phone=phone_text.getText().toString();
                // Removes spaces the phone field may contain, so "123 4567 8901" becomes
                // "12345678901" and passes the 11-digit check.
                phone=phone.replaceAll(" ","");
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort(mContext, "请输入手机号码");
                    return;
                }else if (phone.length()!=11){
                    ToastUtils.showShort(mContext, "请输入正确的电话号码");
                    return;
                }
                // Created on first use and reused for every resend.
                if (sendCodeViewModel == null) {
                    sendCodeViewModel = new SendCodeViewModel(mContext, this, this);
                }
                sendCodeViewModel.sendCode(phone,"A");
                break;
            case R.id.btn_login:
                // Taps that come too soon after the previous one are dropped without sound or
                // submission.
                if (isFastDoubleClick()) {
                    break;
                }
                mMediaPlayer.start();
                gotoSubmit();
                break;

        }
    }
    private void gotoSubmit() {
        // Phone and code are trimmed, but the password is taken exactly as typed, so any leading
        // or trailing spaces stay in it.
        phone=phone_text.getText().toString().trim();
        phone=phone.replaceAll(" ","");
        psd=psd_text.getText().toString();
        vcode=code_text.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort(mContext, "请输入手机号码");
            return;
        }
        if (phone.length()!=11){
            ToastUtils.showShort(mContext, "请输入正确的电话号码");
            return;
        }
        if (TextUtils.isEmpty(psd)) {
            ToastUtils.showShort(mContext, "请输入密码");
            return;
        }
        // The message promises 6 to 16 characters, but StringUtils.isPassWord decides what is
        // accepted.
        if (!StringUtils.isPassWord(psd)) {
            ToastUtils.showShort(mContext, "请输入6-16位密码");
            return;
        }
        if (TextUtils.isEmpty(vcode)) {
            ToastUtils.showShort(mContext, "请输入验证码");
            return;
        }
        // Checked last, so field errors are reported before the agreement reminder.
        if (!isdian) {
            ToastUtils.showShort(mContext, "请阅读并同意用户协议和隐私政策");
            return;
        }
        if (registerViewModel == null) {
            registerViewModel = new RegisterViewModel(mContext, this, this);
        }
        // The fourth argument is passed as an empty string.
        registerViewModel.getRegister(phone,psd,vcode,"");
    }

    @Override
    public void finish() {
        super.finish();
        // Replaces the default exit transition on every finish, including the close button.
        overridePendingTransition(0, R.anim.transparent_activity_out);
    }

    @Override
    protected void onDestroy() {
        // Cancels the timer so that onTick and onFinish no longer touch this activity's views
        // after it is destroyed.
        if (myCount != null) {
            myCount.cancel();
            myCount = null;
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        super.onDestroy();
    }
    @Override
    public void onSendSuccess(boolean sucecc) {
        LogUtil.i("sucecc="+sucecc);
        if (sucecc){
            ToastUtils.showShort(mContext,"验证码发送成功");
            // Stays disabled until MyCount.onFinish enables it again.
            getcodeLayout.setEnabled(false);// 失效
            // Cancels any earlier timer so that two countdowns never write to the same views.
            if (myCount != null) {
                myCount.cancel();
            }
            // Runs for 60000 ms with a tick every 1000 ms, so the label counts down from about
            // "60s" and MyCount.onFinish re-enables the button.
            myCount = new MyCount(60000, 1000);
            myCount.start();
        }
    }

    @Override
    public void logInUserInfo(LoginInPyBean data) {
        // StartPageActivity reads user_name and pwd back from this cache to log in later; psd is
        // the password entered at submit.
        mACache.put("access_token",data.getToken());
        mACache.put("user_name",data.getUserAccount());
        mACache.put("pwd",psd);
        mACache.put("userIdentity",data.getUserIdentity());
        // Dashes are removed before the value is cached and used as the push tag, e.g. "ab-cd"
        // becomes "abcd".
        String userseq=data.getUserSeq().replaceAll("-","");
        mACache.put("userseq",userseq);
        Set<String> set=new HashSet<>();
        set.add(userseq);
        TagAliasOperatorHelper.TagAliasBean tagAliasBean=new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.isAliasAction=false;
        tagAliasBean.tags=set;
        tagAliasBean.action=1;
        // The shared static sequence is incremented before the request, so each tag request gets a
        // new number.
        TagAliasOperatorHelper.sequence++;
        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(),TagAliasOperatorHelper.sequence,tagAliasBean);
        // HomeActivity is started without finishing this screen.
        startActivity(new Intent(this, HomeActivity.class));
    }
    @Override
    public void onRegisterSuccess(boolean proBillIsOver) {
        // Nothing happens when the result is false; a login is attempted only after a successful
        // registration.
        if (proBillIsOver){
            ToastUtils.showShort(mContext,"注册成功");
            if (logInViewModel == null) {
                logInViewModel = new LogInViewModel(this, this, this);
            }
            logInViewModel.logIn(phone, psd);
        }
    }

    /**
     * Shows the remaining seconds while the code button is disabled, then restores the resend
     * label when time runs out.
     */
    private class MyCount extends CountDownTimer {

        private MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            waitLayout.setVisibility(View.GONE);
            getcodeLayout.setEnabled(true);
            getNew.setText("重新获取");
            getNew.setVisibility(View.VISIBLE);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            waitLayout.setVisibility(View.VISIBLE);
            // Integer division drops the fraction, so 59400 ms shows as "59s".
            time.setText(millisUntilFinished / 1000 + "s");
            getNew.setVisibility(View.GONE);
        }
    }
}
