/*
 * Registers a new account from a phone number, password, SMS code and optional invitation code,
 * then logs straight in with the same credentials. Tapping the get-code row validates the phone
 * and asks SendCodeViewModel for a code. On success, onSendSuccess disables that row and runs a
 * 60-second countdown. Tapping submit validates all fields and calls RegisterViewModel while a
 * loading dialog shows. onRegisterSuccess then calls LogInViewModel, and logInUserInfo caches the
 * returned account data, posts a LOGIN_SUCCESS event chosen by isonclickVip, closes the dialog and
 * adds a push tag.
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
import com.common.utils.DialogUtils;
import com.common.utils.RxBus;
import com.common.utils.StringUtils;
import com.zt.data.user.model.LoginInPyBean;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.user.LogInViewModel;
import com.zt.viewmodel.user.RegisterViewModel;
import com.zt.viewmodel.user.SendCodeViewModel;
import com.zt.viewmodel.user.presenter.LogInPyPresenter;
import com.zt.viewmodel.user.presenter.RegisterPyPresenter;
import com.zt.viewmodel.user.presenter.SuccessGetCodePyPresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.jpush.TagAliasOperatorHelper;
import com.zt.ztwg.utils.ToastUtils;
import com.zt.ztwg.view.ContentWithSpaceEditText;

import java.util.HashSet;
import java.util.Set;

/**
 * 注册
 */
public class RegisterDialog extends Dialog implements View.OnClickListener, RegisterPyPresenter, SuccessGetCodePyPresenter, LogInPyPresenter {
    private EditText psd_text;
    private EditText yaoqingma_text;
    private EditText code_text;
    LinearLayout getcodeLayout;
    LinearLayout waitLayout;
    TextView time, getNew;
    private long lastClickTime;
    private CheckBox cb_eye;
    /**
     * Loading dialog shown during registration. It is assigned only in gotoSubmit and is dismissed
     * by the register presenter's complete and error callbacks.
     */
    protected Dialog dialog;

    /**
     * Values read from the inputs by gotoSubmit (phone is also read by the get-code tap).
     * onRegisterSuccess and logInUserInfo reuse phone and psd rather than rereading the fields, so
     * login uses exactly what was submitted.
     */
    String phone, psd, vcode, spreadCode;
    private Context mContext;
    private RelativeLayout btn_login;
    private ContentWithSpaceEditText phone_text;
    private RegisterViewModel registerViewModel;
    private SendCodeViewModel sendCodeViewModel;
    private LogInViewModel logInViewModel;
    /**
     * Current resend countdown, or null when none is running. onStop cancels and clears it.
     */
    private MyCount myCount;

    public RegisterDialog(@NonNull Context context) {
        super(context, R.style.MyDialog2);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_register);
        // Both touching outside and pressing back close this dialog.
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
        initView();
        initOnClickListener();
    }

    /**
     * Chooses which LOGIN_SUCCESS message logInUserInfo posts. Only "mine", "VIP", "shouye" and
     * "zuoye" post anything, and the value has to be set through setIsonClickVip before a login
     * completes.
     */
    private String isonclickVip;

    public void setIsonClickVip(String toVip) {
        isonclickVip = toVip;
    }

    private void initView() {
        phone_text = findViewById(R.id.phone_text);
        psd_text = findViewById(R.id.psd_text);
        code_text = findViewById(R.id.code_text);
        yaoqingma_text = findViewById(R.id.yaoqingma_text);
        btn_login = findViewById(R.id.btn_login);
        cb_eye = findViewById(R.id.cb_eye);
        getcodeLayout = findViewById(R.id.getcode_layout);
        waitLayout = findViewById(R.id.wait_layout);
        time = findViewById(R.id.time);
        getNew = findViewById(R.id.getNew);
        cb_eye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //显示密码
                    psd_text.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    psd_text.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }

                // Puts the cursor back at the end of the text after switching between plain and
                // masked display.
                psd_text.setSelection(psd_text.getText().toString().length());
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.getcode_layout:
                phone = phone_text.getText().toString();
                // Strips spaces before the length check. For example, "138 0000 0000" becomes
                // "13800000000", which has 11 characters and passes; any other length is rejected.
                phone = phone.replaceAll(" ", "");
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort(mContext, "请输入手机号码");
                    return;
                }
                if (phone.length() != 11) {
                    ToastUtils.showShort(mContext, "请输入正确的电话号码");
                    return;
                }
                // The view model is built on the first tap and reused afterwards. Its errors show
                // as a toast, and a successful send arrives through onSendSuccess on this dialog.
                if (sendCodeViewModel == null) {
                    sendCodeViewModel = new SendCodeViewModel(mContext, new BasePresenter() {
                        @Override
                        public void requestStart() {

                        }


                        @Override
                        public void requestComplete() {
                        }

                        @Override
                        public void requestError(String msg) {
                            ToastUtils.showShort(mContext, msg);
                        }

                        @Override
                        public void requestNext(String o) {

                        }

                        @Override
                        public void logInError() {

                        }
                    }, this);
                }
                sendCodeViewModel.sendCode(phone, "A");
                break;
            case R.id.btn_login:
                // Ignores a second tap within a second of the last accepted one, so a double tap
                // does not submit twice.
                if (!isFastDoubleClick()) {
                    // Hides the soft keyboard for each of the three input fields before
                    // submitting.
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(phone_text.getWindowToken(), 0);

                    InputMethodManager imm1 = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm1.hideSoftInputFromWindow(psd_text.getWindowToken(), 0);

                    InputMethodManager imm2 = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm2.hideSoftInputFromWindow(code_text.getWindowToken(), 0);
                    gotoSubmit();
                }

                break;
        }
    }


    private void gotoSubmit() {
        // Trims and strips spaces so the phone has the same form as on the get-code tap. Checks
        // run in this order: phone, password (rules in StringUtils.isPassWord), then code. The
        // first failure shows a toast and stops. The invitation code is optional and is passed
        // along even when empty.
        phone = phone_text.getText().toString().trim();
        phone = phone.replaceAll(" ", "");
        psd = psd_text.getText().toString();
        vcode = code_text.getText().toString().trim();
        spreadCode = yaoqingma_text.getText().toString().trim();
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
        // Created on the first submit only, with this dialog as the register presenter. The result
        // arrives in onRegisterSuccess.
        if (registerViewModel == null) {
            registerViewModel = new RegisterViewModel(mContext, new BasePresenter() {
                @Override
                public void requestStart() {

                }

                @Override
                public void requestComplete() {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }

                @Override
                public void requestError(String msg) {
                    ToastUtils.showShort(mContext, msg);
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }

                }

                @Override
                public void requestNext(String o) {
                }

                @Override
                public void logInError() {

                }
            }, this);
        }
        registerViewModel.getRegister(phone, psd, vcode, spreadCode);
        // The loading dialog is assigned after the request is issued, and requestComplete or
        // requestError above closes it.
        dialog = DialogUtils.showLoadingDialog(mContext);

    }


    private void initOnClickListener() {
        btn_login.setOnClickListener(this);
        getcodeLayout.setOnClickListener(this);
    }


    @Override
    public void logInUserInfo(LoginInPyBean loginInBean) {
        // Stores the returned token, account, identity and level, plus the password entered in
        // this dialog, in ACache under fixed keys.
        ACache.get(mContext).put("access_token", loginInBean.getToken());
        ACache.get(mContext).put("user_name", loginInBean.getUserAccount());
        ACache.get(mContext).put("pwd", psd);
        ACache.get(mContext).put("userIdentity", loginInBean.getUserIdentity());
        ACache.get(mContext).put("uservip", loginInBean.getLevelSeq());
        // Hyphens are removed from the user sequence, so "a-b-c" becomes "abc". That form is both
        // cached and used as the push tag.
        String userSeq = loginInBean.getUserSeq().replaceAll("-", "");
        ACache.get(mContext).put("userseq", userSeq);
        if (isonclickVip.equals("mine")) {
            RxBus.get().post("LOGIN_SUCCESS", "登录成功mine");
        } else if (isonclickVip.equals("VIP")) {
            RxBus.get().post("LOGIN_SUCCESS", "登录成功VIP");
        } else if (isonclickVip.equals("shouye")) {
            RxBus.get().post("LOGIN_SUCCESS", "登录成功shouye");
        } else if (isonclickVip.equals("zuoye")) {
            RxBus.get().post("LOGIN_SUCCESS", "登录成功zuoye");
        }
        // The dialog closes after the event is posted, whatever isonclickVip held.
        dismiss();

        // Builds a tag request whose only tag is the user sequence. The shared sequence counter is
        // incremented first so this request gets its own number.
        Set<String> tagSet = new HashSet<>();
        tagSet.add(userSeq);
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.isAliasAction = false;
        tagAliasBean.tags = tagSet;
        tagAliasBean.action = 1;
        TagAliasOperatorHelper.sequence++;
        TagAliasOperatorHelper.getInstance().handleAction(mContext, TagAliasOperatorHelper.sequence, tagAliasBean);
    }

    @Override
    public void onRegisterSuccess(boolean sucecc) {
        // Only a true result logs in; false does nothing here. Login uses the phone and psd
        // captured by gotoSubmit, and its result arrives in logInUserInfo.
        if (sucecc) {
            ToastUtils.showShort(mContext, "注册成功");
            if (logInViewModel == null) {
                logInViewModel = new LogInViewModel(mContext, new BasePresenter() {
                    @Override
                    public void requestStart() {

                    }

                    @Override
                    public void requestComplete() {

                    }

                    @Override
                    public void requestError(String msg) {
                        ToastUtils.showShort(mContext, msg);
                    }

                    @Override
                    public void requestNext(String o) {

                    }

                    @Override
                    public void logInError() {

                    }
                }, this);
            }
            logInViewModel.logIn(phone, psd);

        }
    }

    @Override
    public void onSendSuccess(boolean sucecc) {
        LogUtil.i("sucecc=" + sucecc);
        if (sucecc) {
            ToastUtils.showShort(mContext, "验证码发送成功");
            // Disabling the get-code row blocks new requests until the countdown's onFinish
            // enables it again.
            getcodeLayout.setEnabled(false);
            // Counts down 60 seconds in one-second ticks.
            myCount = new MyCount(60000, 1000);
            myCount.start();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling stops the ticks. The explicit onFinish call then re-enables the get-code row,
        // hides the wait text and shows the resend text, so the row is usable again.
        if (myCount != null) {
            myCount.cancel();
            myCount.onFinish();
            myCount = null;
        }
    }

    /**
     * 判断是否是快速双击屏幕的
     */
    public boolean isFastDoubleClick() {
        // Returns true when fewer than 1000 ms have passed since the last accepted click.
        // lastClickTime starts at 0, so the first click sees a huge gap and is accepted. Example:
        // after a click accepted at t, a tap at t+400 gives 400 and is rejected without updating
        // lastClickTime, while a tap at t+1200 gives 1200 and is accepted. A zero or negative gap,
        // as after a clock change, is also accepted.
        long currentClickTime = System.currentTimeMillis();
        long elapsedTime = currentClickTime - lastClickTime;
        if (0 < elapsedTime && elapsedTime < 1000) {
            return true;
        }
        lastClickTime = currentClickTime;
        return false;
    }

    /**
     * Countdown for the resend row. Each tick shows the whole seconds left and hides the resend
     * text; finishing re-enables the get-code row.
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
            // Integer division drops the fraction, so 59400 ms left shows "59s".
            time.setText(millisUntilFinished / 1000 + "s");
            getNew.setVisibility(View.GONE);
        }
    }

}
