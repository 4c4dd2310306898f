/*
 * Runs the phone-and-password login screen. It binds the input views and a click sound, checks the
 * entered phone and password, and passes them to LogInViewModel, which answers through the
 * LogInPyPresenter callbacks logInUserInfo or requestError. The isclick flag is shared by onClick,
 * gotoSubmit and both callbacks so that only one login request is in flight at a time. On success
 * the token, account, identity and dash-stripped userseq are written to the base class's mACache,
 * the userseq is registered as a push tag, and HomeActivity is started. The close, register and
 * forgot-password buttons finish this screen, and the last two also open their own activities.
 */
package zt.com.ztwg.login.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.speech.utils.LogUtil;
import com.common.string.LogUtils;
import com.common.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;
import com.zt.data.user.model.LoginInPyBean;
import com.zt.viewmodel.user.LogInViewModel;
import com.zt.viewmodel.user.presenter.LogInPyPresenter;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.base.ToolBarType;
import com.zt.ztwg.home.activity.HomeActivity;
import com.zt.ztwg.jpush.TagAliasOperatorHelper;
import com.zt.ztwg.utils.ToastUtils;
import com.zt.ztwg.view.ContentWithSpaceEditText;

import java.util.HashSet;
import java.util.Set;

import zt.com.ztwg.R;

public class ChoseLoginActivity extends BaseActivity implements View.OnClickListener, LogInPyPresenter {

    private TextView tv_register;
    private TextView tv_forgetpwd;
    private ImageView image_close;
    private RelativeLayout btn_login;
    private CheckBox cb_eye;
    private EditText psd_text;
    private ContentWithSpaceEditText phone_text;
    private TextView tv_title;
    private LogInViewModel logInViewModel;
    /**
     * True while no login request is pending. gotoSubmit clears it just before calling logIn, and
     * requestError or logInUserInfo set it back, so login taps in between are ignored. A failed
     * check returns before the flag is cleared, so it stays true.
     */
    boolean isclick = true;
    private String phone;
    private String psd;
    private TextView no_zh;
    private TextView tv_login;
    /**
     * Click sound played on handled taps. It is created in intinView and released in onDestroy.
     */
    MediaPlayer mMediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose_login, ToolBarType.NO);
        setSwipeBackEnable(false);
        // Views must be bound before initOnClickListener attaches listeners to them.
        intinView();
        initOnClickListener();
    }

    private void intinView() {
        mMediaPlayer = MediaPlayer.create(this, R.raw.voice_btn);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/tongyongziti.ttf");
        phone_text = (ContentWithSpaceEditText) findViewById(R.id.phone_text);
        psd_text = (EditText) findViewById(R.id.psd_text);
        tv_register = (TextView) findViewById(R.id.tv_register);
        tv_forgetpwd = (TextView) findViewById(R.id.tv_forgetpwd);
        image_close = (ImageView) findViewById(R.id.image_close);
        btn_login = (RelativeLayout) findViewById(R.id.btn_login);
        cb_eye = (CheckBox) findViewById(R.id.cb_eye);
        tv_title = (TextView) findViewById(R.id.tv_title);
        no_zh = (TextView) findViewById(R.id.no_zh);
        tv_login = (TextView) findViewById(R.id.tv_login);
        tv_title.setTypeface(typeface);
        no_zh.setTypeface(typeface);
        phone_text.setTypeface(typeface);
        psd_text.setTypeface(typeface);
        no_zh.setTypeface(typeface);
        tv_register.setTypeface(typeface);
        tv_forgetpwd.setTypeface(typeface);
        tv_login.setTypeface(typeface);
        // The eye checkbox switches the password field between plain and masked text, and the
        // cursor is then moved to the end so it stays after the last character.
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
        tv_register.setOnClickListener(this);
        tv_forgetpwd.setOnClickListener(this);
        image_close.setOnClickListener(this);
        btn_login.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_close:
                // Close, register and forgot-password taps go through the base class's
                // isFastDoubleClick check, while the login tap relies on isclick instead.
                if (!isFastDoubleClick()) {
                    mMediaPlayer.start();
                    finish();
                }
                break;
            case R.id.tv_register:
                if (!isFastDoubleClick()) {
                    mMediaPlayer.start();
                    // finish() only marks this activity as finishing, so the startActivity after
                    // it still opens the next screen, and the overridden finish adds the exit
                    // animation.
                    finish();
                    Intent intent = new Intent(this, RegisterActivity.class);
                    startActivity(intent);
                    MobclickAgent.onEvent(mContext, "register");
                }
                break;
            case R.id.tv_forgetpwd:
                if (!isFastDoubleClick()) {
                    mMediaPlayer.start();
                    finish();
                    Intent intent2 = new Intent(this, ForgetPwdActivity.class);
                    startActivity(intent2);
                    MobclickAgent.onEvent(mContext, "forgetpwd");
                }
                break;
            case R.id.btn_login:
                // The sound and the analytics event fire on every tap, even when isclick blocks a
                // second request.
                mMediaPlayer.start();
                MobclickAgent.onEvent(mContext, "login");
                LogUtils.i("==点击登录了");
                if (isclick) {
                    gotoSubmit();
                }
                break;
        }
    }

    @Override
    public void requestError(String errMsg) {
        super.requestError(errMsg);
        LogUtils.i("失败，额");
        // Clears the pending state after a failed request so the login button works again.
        isclick = true;
    }

    private void gotoSubmit() {
        phone = phone_text.getText().toString().trim();
        // Spaces are removed after trimming, so input typed with grouping such as "123 4567 8901"
        // becomes "12345678901", which passes the 11-character check.
        phone = phone.replaceAll(" ", "");
        psd = psd_text.getText().toString();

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
        // Checks run in order, and the first failure shows its toast and returns with isclick
        // still true. StringUtils.isPassWord decides which passwords are accepted.
        if (!StringUtils.isPassWord(psd)) {
            ToastUtils.showShort(mContext, "请输入6-16位密码");
            return;
        }
        isclick = false;
        // The view model is built on the first valid submit and reused after that, with this
        // activity passed as both context and presenter.
        if (logInViewModel == null) {
            logInViewModel = new LogInViewModel(this, this, this);
        }
        logInViewModel.logIn(phone, psd);
    }

    @Override
    public void finish() {
        super.finish();
        // Any path that calls finish() closes with no enter animation and a transparent exit
        // instead of the default transition.
        overridePendingTransition(0, R.anim.transparent_activity_out);
    }

    @Override
    protected void onDestroy() {
        // The null check and the reset to null keep release from running twice.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public void logInUserInfo(LoginInPyBean loginInPyBean) {
        // Logs only whether a token came back and hides its value.
        LogUtil.i("token==" + (loginInPyBean.getToken() != null ? "***" : null));
        isclick = true;
        mACache.put("access_token", loginInPyBean.getToken());
        mACache.put("user_name", loginInPyBean.getUserAccount());
        // The cached password is the one typed this session, held in psd since gotoSubmit.
        mACache.put("pwd", psd);
        mACache.put("userIdentity", loginInPyBean.getUserIdentity());
        String userseq = loginInPyBean.getUserSeq();
        // Every dash is removed, so "a1-b2-c3" becomes "a1b2c3", and this stripped form is what
        // gets cached and used as the push tag.
        String strippedUserseq = userseq.replaceAll("-", "");
        LogUtils.i("userseq之前==" + userseq);
        LogUtils.i("userseq之后==" + strippedUserseq);
        mACache.put("userseq", strippedUserseq);
        //设置推送标签
        Set<String> aliasSet = new HashSet<String>();
        aliasSet.add(strippedUserseq);
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.isAliasAction = false;
        tagAliasBean.tags = aliasSet;
        tagAliasBean.action = 1;
        // The shared static counter is incremented first so this tag request is sent with a new
        // sequence number.
        TagAliasOperatorHelper.sequence++;
        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), TagAliasOperatorHelper.sequence,
                tagAliasBean);
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
    }
}
