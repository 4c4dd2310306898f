/*
 * Login screen with phone and password fields and a checkbox that switches the password between
 * masked and visible. Of the click cases, only the login button acts: it opens HomeActivity
 * without reading either field.
 */
package com.zt.ztwg.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.base.ToolBarType;
import com.zt.ztwg.home.activity.HomeActivity;
import com.zt.ztwg.view.ContentWithSpaceEditText;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private ContentWithSpaceEditText phone_text;
    private EditText psd_text;
    private TextView tv_register, tv_forgetpwd;
    private ImageView image_close;
    private Button btn_login;
    private CheckBox cb_eye;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passes ToolBarType.NO, while the bind screens set a toolbar title.
        setContentView(R.layout.activity_login, ToolBarType.NO);
        // Swipe-back is disabled, as on the bind screens.
        setSwipeBackEnable(false);
        intinView();
        initOnClickListener();
    }

    private void intinView() {
        phone_text = (ContentWithSpaceEditText) findViewById(R.id.phone_text);
        psd_text = (EditText) findViewById(R.id.psd_text);
        tv_register = (TextView) findViewById(R.id.tv_register);
        tv_forgetpwd = (TextView) findViewById(R.id.tv_forgetpwd);
        image_close = (ImageView) findViewById(R.id.image_close);
        btn_login = (Button) findViewById(R.id.btn_login);
        cb_eye = (CheckBox) findViewById(R.id.cb_eye);
        // Checked shows the password as plain text through HideReturnsTransformationMethod;
        // unchecked masks it through PasswordTransformationMethod.
        cb_eye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //如果选中，显示密码
                    psd_text.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                } else {
                    //否则隐藏密码
                    psd_text.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());

                }
                // Changing the transformation method moves the caret, so it is put back at the
                // end; for example, with "abc" entered the caret goes to position 3.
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_close:

                break;
            case R.id.tv_register:

                break;
            case R.id.tv_forgetpwd:

                break;
            case R.id.btn_login:
                // The login screen is not finished, so Back from HomeActivity returns here.
                startActivity(new Intent(this, HomeActivity.class));
                break;

        }
    }
}
