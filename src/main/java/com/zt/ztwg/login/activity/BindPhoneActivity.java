/*
 * Screen that binds a phone number to an account identified by the openId and unionId extras it
 * was launched with. The user first requests a verification code; when onSendSuccess reports
 * success, the request button is disabled and a 60-second countdown runs. The user then submits
 * the phone number and code through BindPhoneViewModel while a loading dialog shows. The activity
 * is handed to both view models as their presenter, and its callbacks finish the flow:
 * requestError and requestComplete close the dialog. logInUserInfo either stores the session in
 * ACache, registers a push tag and opens HomeActivity, or forwards the ids to
 * BindSupSpreadActivity.
 */
package com.zt.ztwg.login.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.speech.utils.LogUtil;
import com.common.cache.ACache;
import com.common.string.LogUtils;
import com.common.utils.DialogUtils;
import com.zt.data.user.model.LoginInPyBean;
import com.zt.viewmodel.user.BindPhoneViewModel;
import com.zt.viewmodel.user.SendCodeViewModel;
import com.zt.viewmodel.user.presenter.LogInPyPresenter;
import com.zt.viewmodel.user.presenter.SuccessGetCodePyPresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.home.activity.HomeActivity;
import com.zt.ztwg.jpush.TagAliasOperatorHelper;
import com.zt.ztwg.utils.ToastUtils;
import com.zt.ztwg.view.ContentWithSpaceEditText;

import java.util.HashSet;
import java.util.Set;

public class BindPhoneActivity extends BaseActivity implements View.OnClickListener, LogInPyPresenter, SuccessGetCodePyPresenter {

    private RelativeLayout btn_login;
    private ContentWithSpaceEditText phone_text;
    private EditText code_text;
    TextView time, getNew;
    LinearLayout getcodeLayout;
    LinearLayout waitLayout;
    /**
     * Phone number and code as last read from the inputs, with spaces removed from the phone
     * number before it is sent.
     */
    String phone;
    String vcode;
    /**
     * Result code taken from the bind response; logInUserInfo branches on it.
     */
    String businessCode;
    /**
     * Both come from the launching Intent and are passed unchanged to the bind request and to
     * BindSupSpreadActivity; unionid is also what gets cached under "unionId".
     */
    private String openId, unionid;
    private BindPhoneViewModel bindPhoneViewModel;
    private SendCodeViewModel sendCodeViewModel;
    /**
     * Loading dialog shown after a bind request; requestError and requestComplete dismiss it if it
     * is still showing.
     */
    protected Dialog dialog;
    /**
     * Countdown for the resend button; created on each successful send and cancelled in onDestroy.
     */
    private MyCount mc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        getToolBarHelper().setToolbarTitle("登录");
        setSwipeBackEnable(false);
        // getStringExtra yields null when the launcher did not supply the extra, and that null is
        // then passed on to the bind request as is.
        openId = getIntent().getStringExtra("openId");
        unionid = getIntent().getStringExtra("unionId");
        // intinView must run before initOnClickListener, because the listeners are attached to the
        // views it looks up.
        intinView();
        initOnClickListener();
    }


    private void intinView() {
        btn_login = (RelativeLayout) findViewById(R.id.btn_login);
        phone_text = (ContentWithSpaceEditText) findViewById(R.id.phone_text);
        code_text = (EditText) findViewById(R.id.code_text);
        getcodeLayout = (LinearLayout) findViewById(R.id.getcode_layout);
        waitLayout = (LinearLayout) findViewById(R.id.wait_layout);
        time = (TextView) findViewById(R.id.time);
        getNew = (TextView) findViewById(R.id.getNew);
    }

    private void initOnClickListener() {
        btn_login.setOnClickListener(this);
        getcodeLayout.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.getcode_layout:
                // The request goes ahead only when isFastDoubleClick returns false.
                if (!isFastDoubleClick()) {
                    phone = phone_text.getText().toString();
                    // Removes spaces, so a value typed as "138 1234 5678" counts as 11 digits.
                    phone = phone.replaceAll(" ", "");
                    if (TextUtils.isEmpty(phone)) {
                        ToastUtils.showShort(mContext, "请输入手机号码");
                        return;
                    }
                    // Only the length is checked here, not the characters.
                    if (phone.length() != 11) {
                        ToastUtils.showShort(mContext, "请输入正确的电话号码");
                        return;
                    }
                    // The view model is created on first use and reused for later sends.
                    if(sendCodeViewModel==null){
                        sendCodeViewModel=new SendCodeViewModel(this,this,this);
                    }

                    sendCodeViewModel.sendCode(phone,"C");
                }
                break;
            case R.id.btn_login:
                // Hides the soft keyboard from both fields before validating, so the toast and
                // loading dialog are not covered.
                if (!isFastDoubleClick()) {
                    ((InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE)).
                            hideSoftInputFromWindow(phone_text.getWindowToken(), 0);
                    ((InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE)).
                            hideSoftInputFromWindow(code_text.getWindowToken(), 0);
                    phone = phone_text.getText().toString().trim();
                    // Trims the ends first, then removes inner spaces; for example " 138 1234 5678
                    // " becomes "13812345678".
                    phone = phone.replaceAll(" ", "");
                    vcode = code_text.getText().toString().trim();
                    if (TextUtils.isEmpty(phone)) {
                        ToastUtils.showShort(mContext, "请输入手机号码");
                        return;
                    }
                    if (phone.length() != 11) {
                        ToastUtils.showShort(mContext, "请输入正确的电话号码");
                        return;
                    }
                    if (TextUtils.isEmpty(vcode)) {
                        ToastUtils.showShort(mContext, "请输入验证码");
                        return;
                    }

                    // Created once and reused, so repeated submits go through the same view model.
                    if (bindPhoneViewModel == null) {
                        bindPhoneViewModel = new BindPhoneViewModel(this, this, this);
                    }
                    bindPhoneViewModel.BindPhone(openId, unionid, phone, vcode);

                    // The dialog is shown after the request is issued and stays up until
                    // requestError or requestComplete closes it.
                    dialog = DialogUtils.showLoadingDialog(mContext);

                }
                break;
        }
    }

    @Override
    public void requestError(String error) {
        super.requestError(error);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    @Override
    public void requestComplete() {
        super.requestComplete();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    /**
     * A null bean or an empty businessCode does nothing here. "000000" stores the new session and
     * goes home, "000052" forwards to the invitation-code screen, and any other code leaves the
     * screen as it is.
     */
    @Override
    public void logInUserInfo(LoginInPyBean loginUserBean) {
        if (loginUserBean != null) {
            businessCode = loginUserBean.getBusinessCode();
            if (!TextUtils.isEmpty(businessCode)) {
                if (businessCode.equals("000000")) {
                    // All session keys are cleared first so that no value from a previous user
                    // survives. "my_user_id" is removed but not written again below.
                    ACache.get(mContext).remove("uservip");
                    ACache.get(mContext).remove("access_token");
                    ACache.get(mContext).remove("user_name");
                    ACache.get(mContext).remove("my_user_id");
                    ACache.get(mContext).remove("userseq");
                    ACache.get(mContext).remove("proportion");
                    ACache.get(mContext).remove("minProportion");
                    ACache.get(mContext).remove("userIdentity");
                    ACache.get(mContext).remove("spreadCode");
                    ACache.get(mContext).remove("unionId");
                    ACache.get(mContext).remove("newsNum");
                    ACache.get(mContext).remove("smallClassState");
                    ACache.get(mContext).remove("smallNum");
                    ACache.get(mContext).put("access_token", loginUserBean.getToken());
                    ACache.get(mContext).put("user_name", loginUserBean.getUserAccount());
                    ACache.get(mContext).put("userIdentity", loginUserBean.getUserIdentity());
                    ACache.get(mContext).put("uservip", loginUserBean.getLevelSeq());
                    // Numeric fields are turned into strings with + "" before caching.
                    ACache.get(mContext).put("proportion", loginUserBean.getProportion() + "");
                    ACache.get(mContext).put("minProportion", loginUserBean.getMinProportion() + "");
                    ACache.get(mContext).put("spreadCode", loginUserBean.getSpreadCode());
                    // The cached unionId is the one from the Intent, not from the response.
                    ACache.get(mContext).put("unionId", unionid);
                    ACache.get(mContext).put("newsNum", loginUserBean.getNewsNum() + "");
                    ACache.get(mContext).put("smallClassState", loginUserBean.getSmallClassState());
                    ACache.get(mContext).put("smallNum", loginUserBean.getSmallNum() + "");
                    String userSeq = loginUserBean.getUserSeq();
                    // Hyphens are removed, so "ab-cd-ef" becomes "abcdef". The same stripped value
                    // is cached and used as the push tag, so the two always match.
                    String userSeqR = userSeq.replaceAll("-", "");
                    LogUtils.i("userseq之前==" + userSeq);
                    LogUtils.i("userseq之后==" + userSeqR);
                    ACache.get(mContext).put("userseq", userSeqR);

                    // tag 取 userSeq 值
                    Set<String> setaias = new HashSet<>();
                    setaias.add(userSeqR);

                    // Builds a tag operation (isAliasAction is false) whose only tag is the
                    // stripped userSeq.
                    TagAliasOperatorHelper.TagAliasBean alias = new TagAliasOperatorHelper.TagAliasBean();
                    alias.isAliasAction = false;
                    alias.tags = setaias;
                    alias.action = 1;
                    // The shared sequence is incremented before use, so each request is passed a
                    // number one higher than the last.
                    TagAliasOperatorHelper.sequence++;
                    TagAliasOperatorHelper.getInstance().handleAction(mContext, TagAliasOperatorHelper.sequence, alias);

                    startActivity(new Intent(this, HomeActivity.class));
                    // finish removes this screen, so Back from HomeActivity does not return to the
                    // binding form.
                    finish();

                }else if(businessCode.equals("000052")){
                    // Passes on both ids so the next screen can query and bind with them.
                    Intent intent=new Intent(this, BindSupSpreadActivity.class);
                    intent.putExtra("openId",openId);
                    intent.putExtra("unionId",unionid);
                    startActivity(intent);
                    finish();
                }
            }
        }
    }

    @Override
    public void onSendSuccess(boolean cc) {
        LogUtil.i("sucecc=" + cc);
        if (cc) {
            ToastUtils.showShort(mContext, "验证码发送成功");
            getcodeLayout.setEnabled(false);
            // 60,000 ms in total with 1,000 ms ticks, which gives about 60 onTick calls.
            mc = new MyCount(1000 * 60, 1000);
            mc.start();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops onTick and onFinish from updating this activity's views after
        // it is destroyed.
        if (mc != null) {
            mc.cancel();
            mc = null;
        }
        super.onDestroy();
    }

    /**
     * Inner class, so its callbacks reach the activity's views directly.
     */
    private class MyCount extends CountDownTimer {
        private MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            waitLayout.setVisibility(View.GONE);
            // Re-enables the request button and shows the "resend" label once the countdown ends.
            getcodeLayout.setEnabled(true);
            getNew.setText("重新获取");
            getNew.setVisibility(View.VISIBLE);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            waitLayout.setVisibility(View.VISIBLE);
            // Integer division rounds down; for example, 59,400 ms left shows "59s".
            time.setText(millisUntilFinished / 1000 + "s");
            getNew.setVisibility(View.GONE);
        }
    }
}
