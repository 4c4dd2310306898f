/*
 * Collects a phone number and password, checks them locally and hands them to LogInViewModel,
 * which answers through the anonymous BasePresenter (errors, completion) and through this dialog's
 * own logInUserInfo. The isclick flag gates the login button: it is cleared once a request starts
 * and set again on error or success. On success the dialog caches the token and user fields in
 * ACache, posts a LOGIN_SUCCESS RxBus event chosen by isonclickVip, registers the user sequence as
 * a push tag and closes. The register and forgot-password links open sibling dialogs that carry
 * the same isonclickVip, then close this one.
 */
package com.zt.ztwg.home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.speech.utils.LogUtil;
import com.common.cache.ACache;
import com.common.string.LogUtils;
import com.common.utils.DialogUtils;
import com.common.utils.RxBus;
import com.common.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;
import com.zt.data.user.model.LoginInPyBean;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.user.LogInViewModel;
import com.zt.viewmodel.user.presenter.LogInPyPresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.jpush.TagAliasOperatorHelper;
import com.zt.ztwg.utils.ToastUtils;
import com.zt.ztwg.view.ContentWithSpaceEditText;

import java.util.HashSet;
import java.util.Set;

public class LoginDialog extends Dialog implements View.OnClickListener,LogInPyPresenter {

    /**
     * Created lazily on the first valid submit and reused afterwards, so one view model and
     * presenter pair serves every retry.
     */
    private LogInViewModel logInViewModel;

    private ContentWithSpaceEditText phone_text;
    private EditText psd_text;
    private TextView tv_register;
    private TextView tv_forgetpwd;
    private RelativeLayout btn_login;
    private CheckBox cb_eye;
    /**
     * phone and psd hold the last submitted values; psd is read again in logInUserInfo so it can
     * be cached. isonclickVip selects which success message is posted.
     */
    private String phone,psd,isonclickVip;
    private long lastClickTime;//按钮双击防护
    /**
     * Loading dialog from DialogUtils, shown after each logIn call and closed by requestComplete
     * or requestError.
     */
    protected Dialog dialog;
    /**
     * Submission gate: gotoSubmit sets it false only after validation passes, and requestError,
     * logInError and logInUserInfo set it true again, so login taps while a request is pending do
     * nothing.
     */
    boolean isclick=true;
    private Context mContext;
    public LoginDialog(@NonNull Context context) {
        super(context, R.style.MyDialog2);
        mContext=context;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_login);
        // Both a tap outside and the back key close the dialog.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        initView();
        initOnClickListener();
    }

    //判断是从哪里点击的登录
    public void setIsonClickVip(String isonclickVip) {
        this.isonclickVip = isonclickVip;
    }

    private void initView() {
        phone_text = (ContentWithSpaceEditText) findViewById(R.id.phone_text);
        psd_text = (EditText) findViewById(R.id.psd_text);
        tv_register= (TextView) findViewById(R.id.tv_register);
        tv_forgetpwd= (TextView) findViewById(R.id.tv_forgetpwd);
        btn_login = (RelativeLayout) findViewById(R.id.btn_login);
        cb_eye = (CheckBox) findViewById(R.id.cb_eye);
        // Checked shows the password as plain text, unchecked masks it again.
        cb_eye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    psd_text.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    psd_text.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Puts the cursor back at the end of the password after the display mode switches.
                psd_text.setSelection(psd_text.getText().toString().length());
            }
        });

    }

    private void initOnClickListener() {
        tv_register.setOnClickListener(this);
        tv_forgetpwd.setOnClickListener(this);
        btn_login.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()){
            //        注册
            case R.id.tv_register:
                // Register and forgot-password taps share lastClickTime, so a tap on either within
                // 1000 ms of the last accepted one is ignored.
                if (!isFastDoubleClick()) {
                    MobclickAgent.onEvent(mContext,"register");
                    // The new dialog receives the same isonclickVip, so a login finished from
                    // there still posts the matching success message.
                    RegisterDialog registerDialog = new RegisterDialog(mContext);
                    registerDialog.setIsonClickVip(isonclickVip);
                    registerDialog.show();
                    dismiss();
                }
                break;
//            忘记密码
            case R.id.tv_forgetpwd:
                if (!isFastDoubleClick()) {
                    MobclickAgent.onEvent(mContext,"forgetpwd");
                    ForgetPwdDialog forgetPwdDialog = new ForgetPwdDialog(mContext);
                    forgetPwdDialog.setIsonClickVip(isonclickVip);
                    forgetPwdDialog.show();
                    dismiss();
                }
                break;
//                登录
            case R.id.btn_login:
                // The analytics event is logged on every tap, including taps ignored while isclick
                // is false; this button relies on isclick rather than isFastDoubleClick.
                MobclickAgent.onEvent(mContext,"login");
                LogUtils.i("==点击登录了");
                if (isclick==true) {
                    // Hides the keyboard for both input fields before submitting.
                    InputMethodManager inputMan = (InputMethodManager) mContext.getSystemService(mContext.INPUT_METHOD_SERVICE);
                    inputMan.hideSoftInputFromWindow(phone_text.getWindowToken(), 0);
                    InputMethodManager imm2 = (InputMethodManager) mContext.getSystemService(mContext.INPUT_METHOD_SERVICE);
                    imm2.hideSoftInputFromWindow(psd_text.getWindowToken(), 0);
                    gotoSubmit();
                }
                break;

        }
    }

    /*
    * 登录
    * */
    private void gotoSubmit() {
        // Trims, then removes every space, so "123 4567 8901" becomes "12345678901" (11
        // characters) and passes the length check; the password is taken as typed.
        phone = phone_text.getText().toString().trim();
        phone=phone.replaceAll(" ","");
        psd = psd_text.getText().toString();
        // Checks run in order and the first failure shows a toast and returns without touching
        // isclick, so the button stays usable; the phone must be exactly 11 characters and the
        // password must pass StringUtils.isPassWord.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort(mContext, "请输入手机号码");
            return;
        } else if (phone.length()!=11) {
            ToastUtils.showShort(mContext, "请输入正确的电话号码");
            return;
        } else if (TextUtils.isEmpty(psd)) {
            ToastUtils.showShort(mContext, "请输入密码");
            return;
        }
        else if (!StringUtils.isPassWord(psd)) {
            ToastUtils.showShort(mContext, "请输入6-16位密码");
            return;
        }
        isclick=false;
        if (logInViewModel == null) {
            // This presenter only handles the request lifecycle; the dialog itself, passed as the
            // LogInPyPresenter, receives the user info.
            logInViewModel = new LogInViewModel(mContext, new BasePresenter() {
                @Override
                public void requestStart() {
                }
                @Override
                public void requestComplete() {
                    // The null check covers a callback that arrives before any loading dialog has
                    // been assigned.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }

                @Override
                public void requestNext(String s) {

                }

                @Override
                public void requestError(String msg) {
                    // Shows the error message and reopens the gate so the user can retry.
                    ToastUtils.showShort(mContext, msg);
                    isclick=true;
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }

                @Override
                public void logInError() {
                    // Reopens the gate without showing a message.
                    isclick=true;
                }

            }, this);
        }
        // The request starts before the loading dialog is created, and each submit overwrites the
        // dialog field.
        logInViewModel.logIn(phone, psd);
        dialog = DialogUtils.showLoadingDialog(mContext);
    }

    @Override
    public void logInUserInfo(LoginInPyBean loginInPyBean) {
        LogUtil.i("token received");
        isclick=true;
        // Each value is stored under a fixed key, replacing whatever a previous login left there;
        // "pwd" receives the password captured in gotoSubmit.
        ACache.get(mContext).put("access_token",loginInPyBean.getToken());
        ACache.get(mContext).put("user_name",loginInPyBean.getUserAccount());
        ACache.get(mContext).put("pwd",psd);
        ACache.get(mContext).put("userIdentity",loginInPyBean.getUserIdentity());
        ACache.get(mContext).put("uservip",loginInPyBean.getLevelSeq());
        String userseq = loginInPyBean.getUserSeq();
        // Dashes are removed, so "ab-12-cd" becomes "ab12cd"; the stripped form is both cached and
        // used as the push tag.
        String userseq2=userseq.replaceAll("-","");
        LogUtils.i("userseq之前=="+userseq);
        LogUtils.i("userseq之后=="+userseq2);
        ACache.get(mContext).put("userseq",userseq2);
        if (isonclickVip.equals("mine")) {
            RxBus.get().post("LOGIN_SUCCESS", "登录成功mine");
        } else  if (isonclickVip.equals("VIP")) {
            RxBus.get().post("LOGIN_SUCCESS", "登录成功VIP");
        } else if (isonclickVip.equals("shouye")) {
            RxBus.get().post("LOGIN_SUCCESS", "登录成功shouye");
        } else if (isonclickVip.equals("zuoye")) {
            RxBus.get().post("LOGIN_SUCCESS", "登录成功zuoye");
        }
        // Sends a tag action rather than an alias action, with a one-element tag set; sequence is
        // incremented first so this request gets a new number.
        Set<String> set = new HashSet<>();
        set.add(userseq2);
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.isAliasAction = false;
        tagAliasBean.tags = set;
        tagAliasBean.action = 1;
        TagAliasOperatorHelper.sequence++;
        TagAliasOperatorHelper.getInstance().handleAction(mContext, TagAliasOperatorHelper.sequence, tagAliasBean);

        // Closes only after the cache, the event and the tag request are done.
        dismiss();

    }

    /**
     * True when this tap comes within 1000 ms of the last accepted one; only accepted taps move
     * lastClickTime, so taps at 0, 600 and 1200 ms give accept, reject, accept. A zero or negative
     * gap counts as accepted.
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
