/*
 * Lets the user change their password by validating three input fields and sending the old and new
 * values to UpdatePsdViewModel. On each confirm tap the trimmed inputs go into fields, pass a
 * fixed order of checks (old present, new present, new matches the StringUtils.isPassWord rule,
 * confirmation present, confirmation equal), and only then reach the view model. The view model
 * reports back through onUpdatePsdSuccess, which reads the shared newpwd field. That field must
 * therefore still hold the value from the submit that started the request.
 */
package com.zt.ztwg.home.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.common.utils.StringUtils;
import com.zt.viewmodel.user.UpdatePsdViewModel;
import com.zt.viewmodel.user.presenter.UpdatePwdPresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.base.ToolBarType;
import com.zt.ztwg.utils.ToastUtils;

public class UpdatePwdActivity extends BaseActivity implements View.OnClickListener, UpdatePwdPresenter {
    private ImageView image_close;
    private EditText psd_jiu, psd_xin, queding_xin;
    private RelativeLayout btn_ok;
    private UpdatePsdViewModel updatePsdViewModel;
    /**
     * Trimmed values from the latest confirm tap; newpwd is read again in onUpdatePsdSuccess,
     * after the request returns.
     */
    private String oldpwd, newpwd, quepwd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_pwd, ToolBarType.NO);
        setSwipeBackEnable(false);

        initView();
        initOnClickListener();

    }

    private void initView() {
        image_close = (ImageView) findViewById(R.id.image_close);
        psd_jiu = (EditText) findViewById(R.id.psd_jiu);
        psd_xin = (EditText) findViewById(R.id.psd_xin);
        queding_xin = (EditText) findViewById(R.id.queding_xin);
        btn_ok = (RelativeLayout) findViewById(R.id.btn_ok);
    }


    private void initOnClickListener() {
        image_close.setOnClickListener(this);
        btn_ok.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_close:
                // Ignores a tap that isFastDoubleClick reports as a repeat, so the screen is not
                // finished twice.
                if (isFastDoubleClick()) {
                    return;
                }
                finish();
                break;
            case R.id.btn_ok:

                if (isFastDoubleClick()) {
                    return;
                }

                // Trimming means input made only of spaces counts as empty in the checks below.
                oldpwd = psd_jiu.getText().toString().trim();
                newpwd = psd_xin.getText().toString().trim();
                quepwd = queding_xin.getText().toString().trim();

                if (TextUtils.isEmpty(oldpwd)) {
                    ToastUtils.showShort(mContext, "请输入旧密码");
                    return;
                }
                if (TextUtils.isEmpty(newpwd)) {
                    ToastUtils.showShort(mContext, "请输入新密码");
                    return;
                }

                // The format check comes before the confirmation checks, so a bad new password is
                // reported first; the message refers to 6 to 16 characters.
                if (!(StringUtils.isPassWord(newpwd))) {
                    ToastUtils.showShort(mContext, "请输入6-16位新密码");
                    return;
                }

                if (TextUtils.isEmpty(quepwd)) {
                    ToastUtils.showShort(mContext, "确定新密码");
                    return;
                }

                // Exact, case-sensitive comparison after trimming; for example "abc123" against
                // "abc124" stops here with a toast.
                if (!(newpwd.equals(quepwd))) {
                    ToastUtils.showShort(mContext, "新密码和确认新密码应保持一致");
                    return;
                }

                // Created on the first valid submit and reused by later ones, with this activity
                // passed as each of the three constructor arguments.
                if (updatePsdViewModel == null) {
                    updatePsdViewModel = new UpdatePsdViewModel(this, this, this);
                }

                updatePsdViewModel.updatePwd(oldpwd, newpwd);

                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public void onUpdatePsdSuccess(boolean ok) {
        // When ok is false nothing happens here: no message, and the screen stays open.
        if (ok) {
            // Caches the new password under "pwd" before closing, using the value saved from the
            // last submit.
            mACache.put("pwd", newpwd);
            ToastUtils.showShort(mContext, "修改密码成功");
            finish();
        }

    }

}
