/*
 * Implements a reset-password dialog that then logs the user in with the new password. Tapping the
 * get-code area validates the phone and asks SendCodeViewModel for a code, and onSendSuccess
 * starts a 60-second MyCount countdown that locks that area. Tapping the submit button validates
 * phone, password and code and calls ResetPsdPyViewModel. A true onResetPsdSuccess calls
 * LogInViewModel.logIn with the same phone and psd fields, and logInUserInfo then caches the
 * session, posts a login event, registers a tag and dismisses. setIsonClickVip must be called
 * before a login result arrives, because logInUserInfo calls equals on that value.
 */
package com.zt.ztwg.home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.speech.utils.LogUtil;
import com.common.cache.ACache;
import com.common.utils.RxBus;
import com.common.utils.StringUtils;
import com.zt.data.user.model.LoginInPyBean;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.user.LogInViewModel;
import com.zt.viewmodel.user.ResetPsdPyViewModel;
import com.zt.viewmodel.user.SendCodeViewModel;
import com.zt.viewmodel.user.presenter.LogInPyPresenter;
import com.zt.viewmodel.user.presenter.ResetPsdPyPresenter;
import com.zt.viewmodel.user.presenter.SuccessGetCodePyPresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.jpush.TagAliasOperatorHelper;
import com.zt.ztwg.utils.ToastUtils;
import com.zt.ztwg.view.ContentWithSpaceEditText;

import java.util.HashSet;
import java.util.Set;

public class ForgetPwdDialog extends Dialog implements View.OnClickListener, SuccessGetCodePyPresenter,
        ResetPsdPyPresenter, LogInPyPresenter {

    private Context mContext;
    private EditText code_text,psd_text;
    private CheckBox cb_eye;
    private RelativeLayout btn_login;

    private ContentWithSpaceEditText phone_text;
    private LogInViewModel logInViewModel;
    private ResetPsdPyViewModel resetPsdPyViewModel;
    private SendCodeViewModel sendCodeViewModel;
    /**
     * Phone, password and code as read by gotoSubmit; phone and psd are kept so that the login
     * after a reset uses exactly what was submitted.
     */
    private String vcode;
    String phone;
    private String psd;
    LinearLayout getcodeLayout;
    LinearLayout waitLayout;
    TextView time;
    TextView getNew;
    /**
     * Time of the last accepted click, used by isFastDoubleClick.
     */
    private long lastClickTime;
    /**
     * Names which screen opened the dialog; logInUserInfo turns it into the LOGIN_SUCCESS message,
     * and values other than the four it checks post nothing.
     */
    private String isonclickVip;
    /**
     * Current countdown, or null when none runs; onSendSuccess replaces it and onStop clears it.
     */
    private MyCount myCount;

    public ForgetPwdDialog(@NonNull Context context) {
        super(context, R.style.MyDialog2);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_forgetpwd);
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        initView();
        initOnClickListener();

    }
    public void setIsonClickVip(String onclickVip){
        this.isonclickVip=onclickVip;
    }

    /**
     * Cancelling alone would leave the wait layout showing and the get-code area disabled, so
     * onFinish is called by hand to restore them before the timer is dropped.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (myCount != null) {
            myCount.cancel();
            myCount.onFinish();
            myCount = null;
        }
    }
    private void initView() {
        phone_text= (ContentWithSpaceEditText) findViewById(R.id.phone_text);
        psd_text=(EditText) findViewById(R.id.psd_text);
        code_text=(EditText) findViewById(R.id.code_text);
        btn_login =(RelativeLayout) findViewById(R.id.btn_login);
        cb_eye = (CheckBox) findViewById(R.id.cb_eye);
        getcodeLayout=(LinearLayout) findViewById(R.id.getcode_layout);
        waitLayout=(LinearLayout) findViewById(R.id.wait_layout);
        time=(TextView) findViewById(R.id.time);
        getNew=(TextView) findViewById(R.id.getNew);
        cb_eye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    psd_text.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    psd_text.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Changing the transformation method can move the caret, so it is put back after
                // the last character.
                psd_text.setSelection(psd_text.getText().toString().length());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.getcode_layout:  //获取验证码
                phone=phone_text.getText().toString();
                // The phone field may contain spacing, so every space is removed before checking;
                // for example "123 4567 8901" becomes 11 digits and passes, while 10 or 12 digits
                // are refused.
                phone=phone.replaceAll(" ","");
                if (TextUtils.isEmpty(phone)){
                    ToastUtils.showShort(mContext,"请输入手机号码");
                    return;
                }else if (phone.length()!=11){
                    ToastUtils.showShort(mContext,"请输入正确的电话号码");
                    return;
                }
                // The view model is built on first use and then reused; only requestError of its
                // presenter acts, showing the error text as a toast, and a successful send comes
                // back through onSendSuccess.
                if (sendCodeViewModel==null){
                    sendCodeViewModel=new SendCodeViewModel(mContext, new BasePresenter() {
                        @Override
                        public void requestStart() {

                        }

                        @Override
                        public void requestComplete() {

                        }

                        @Override
                        public void requestNext(String c) {

                        }

                        @Override
                        public void requestError(String e) {
                            ToastUtils.showShort(mContext,e);
                        }

                        @Override
                        public void logInError() {

                        }
                    },this);

                }
                // 发送验证码
                sendCodeViewModel.sendCode(phone,"B");
                break;

            case R.id.btn_login:   //登录
                // Taps within a second of the last accepted tap are ignored, so one press cannot
                // send two reset requests.
                if (isFastDoubleClick()){
                    return;
                }
                // The keyboard is hidden for each of the three inputs before submitting, since any
                // of them may hold focus.
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(phone_text.getWindowToken(), 0);
                ( (InputMethodManager)mContext.getSystemService( Context.INPUT_METHOD_SERVICE ) ) .hideSoftInputFromWindow(psd_text.getWindowToken(), 0 );
                ( (InputMethodManager)mContext.getSystemService( Context.INPUT_METHOD_SERVICE ) ) .hideSoftInputFromWindow(code_text.getWindowToken(), 0 );
                gotoSubmit();
                break;
        }
    }
    /**
     * 提交重置密码
     */

    private void gotoSubmit() {
        // Unlike the get-code path, the phone is trimmed first and then stripped of inner spaces;
        // the password is not trimmed, so leading or trailing spaces count toward it.
        phone=phone_text.getText().toString().trim();
        phone=phone.replaceAll(" ","");
        psd=psd_text.getText().toString();
        vcode=code_text.getText().toString().trim();
        if (TextUtils.isEmpty(phone)){
            ToastUtils.showShort(mContext,"请输入手机号码");
            return;
        }else if (phone.length()!=11){
            ToastUtils.showShort(mContext,"请输入正确的电话号码");
            return;
        }
        if (TextUtils.isEmpty(psd)){
            ToastUtils.showShort(mContext,"请输入密码");
            return;
        }else if(!StringUtils.isPassWord(psd)){
            ToastUtils.showShort(mContext,"请输入6-16位密码");
            return;
        }
        if (TextUtils.isEmpty(vcode)){
            ToastUtils.showShort(mContext,"请输入验证码");
            return;
        }
        // Built once, like sendCodeViewModel; its errors are toasted, and the result comes back
        // through onResetPsdSuccess.
        if (resetPsdPyViewModel==null){
            resetPsdPyViewModel=new ResetPsdPyViewModel(mContext, new BasePresenter() {
                @Override
                public void requestStart() {

                }

                @Override
                public void requestComplete() {

                }

                @Override
                public void requestNext(String c) {

                }

                @Override
                public void requestError(String e) {
                    ToastUtils.showShort(mContext,e);
                }

                @Override
                public void logInError() {

                }
            },this);
        }
        resetPsdPyViewModel.getReset(phone,psd,vcode);
    }


    private void initOnClickListener() {
        btn_login.setOnClickListener(this);
        getcodeLayout.setOnClickListener(this);
    }

    /**
     * 验证码发送成功
     * @param s
     */

    @Override
    public void onSendSuccess(boolean s) {
        ToastUtils.showShort(mContext,"验证码发送成功");
        // The get-code area stays disabled until MyCount.onFinish enables it again.
        getcodeLayout.setEnabled(false);
        // A countdown that is still running is cancelled first, so two timers never update the
        // same views.
        if (myCount != null) {
            myCount.cancel();
        }
        // 60000 ms in total, with a tick every 1000 ms.
        myCount = new MyCount(60 * 1000, 1000);
        myCount.start();
    }

    /**
     * 重置密码
     * @param s
     */

    @Override
    public void onResetPsdSuccess(boolean s) {
        // A false result does nothing. On true, the dialog logs in at once with the phone and psd
        // that were just submitted, so the user need not sign in again.
        if (s){
            ToastUtils.showShort(mContext,"修改密码成功");
            if (logInViewModel==null){
                logInViewModel=new LogInViewModel(mContext,null,this);
            }
            logInViewModel.logIn(phone, psd);
        }

    }

    /**
     * 登陆信息
     * @param s
     */
    @Override
    public void logInUserInfo(LoginInPyBean s) {
        LogUtil.i("token received");
        // Session values go into ACache under fixed keys, including the password as typed, taken
        // from psd.
        ACache.get(mContext).put("access_token",s.getToken());//token   access_token
        ACache.get(mContext).put("user_name",s.getUserAccount());
        ACache.get(mContext).put("pwd",psd);
        ACache.get(mContext).put("userIdentity",s.getUserIdentity());
        ACache.get(mContext).put("uservip",s.getLevelSeq());
        // Hyphens are removed from the user sequence, so "ab-cd-ef" becomes "abcdef", and this
        // same string is both cached and used as the tag below.
        String userSeq=s.getUserSeq().replaceAll("-","");
        ACache.get(mContext).put("userseq",userSeq);
        // Each of the four source values maps to its own message text on the LOGIN_SUCCESS topic.
        if (isonclickVip.equals("mine")){
            RxBus.get().post("LOGIN_SUCCESS","登录成功mine");
        }else if (isonclickVip.equals("VIP")){
            RxBus.get().post("LOGIN_SUCCESS","登录成功VIP");
        }else if (isonclickVip.equals("shouye")){
            RxBus.get().post("LOGIN_SUCCESS","登录成功shouye");
        }else if (isonclickVip.equals("zuoye")){
            RxBus.get().post("LOGIN_SUCCESS","登录成功zuoye");
        }


        // Registers a tag set holding only the cleaned user sequence; the shared sequence counter
        // is incremented first so this request gets a new number.
        Set<String> tag=new HashSet<>();
        tag.add(userSeq);
        TagAliasOperatorHelper.TagAliasBean tagAliasBean=new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.isAliasAction=false;
        tagAliasBean.tags=tag;
        tagAliasBean.action=1;
        TagAliasOperatorHelper.sequence++;
        TagAliasOperatorHelper.getInstance().handleAction(mContext,TagAliasOperatorHelper.sequence,tagAliasBean);

        dismiss();
    }

    /**
     * Returns true when the previous accepted click was less than 1000 ms ago, and only accepted
     * clicks update lastClickTime. Example: a click accepted at 5000, then 5600 is rejected (600),
     * and 6100 is accepted (1100 after 5000).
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

    /**
     * Shows the remaining seconds in the wait layout while running and brings back the get-code
     * prompt when done.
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
            // Integer division truncates, so 59500 ms left shows as 59.
            time.setText(millisUntilFinished / 1000 + "秒后");
            getNew.setVisibility(View.GONE);
        }
    }
}
