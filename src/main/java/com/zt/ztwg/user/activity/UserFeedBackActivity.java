/*
 * Shows a user feedback form with four category buttons, an opinion field, a phone field and a
 * submit row under a toolbar titled 用户反馈. onCreate sets the layout, title and swipe setting, then
 * finds the views and makes this activity their click listener. onClick restyles the four buttons
 * so that only the tapped one is drawn filled.
 */
package com.zt.ztwg.user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;

/**
 * 用户反馈页面
 */
public class UserFeedBackActivity extends BaseActivity implements View.OnClickListener {

    /**
     * btn1 to btn4 act as a single-choice group. The current choice is shown only by which button
     * has the filled style.
     */
    private Button btn1,btn2,btn3,btn4;
    private EditText edit_yijian,edit_phone;
    private RelativeLayout rela_submit;
    private String stype;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_feed_back);
        getToolBarHelper().setToolbarTitle("用户反馈");
        setSwipeBackEnable(false);
        // View lookup has to come before listener wiring, because intitOnClickListener
        // dereferences the buttons and the submit row.
        intitView();
        intitOnClickListener();
    }

    private void intitView() {
        btn1 = (Button) findViewById(R.id.btn1);
        btn2 = (Button) findViewById(R.id.btn2);
        btn3 = (Button) findViewById(R.id.btn3);
        btn4 = (Button) findViewById(R.id.btn4);
        edit_yijian = (EditText) findViewById(R.id.edit_yijian);
        edit_phone = (EditText) findViewById(R.id.edit_phone);
        rela_submit = (RelativeLayout) findViewById(R.id.rela_submit);
    }

    private void intitOnClickListener() {
        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);
        btn3.setOnClickListener(this);
        btn4.setOnClickListener(this);
        rela_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each button case draws the tapped button as white text on the filled background, and the
        // other three as green text on the outlined background. For example, tapping btn3 after
        // btn1 returns btn1 to outlined and fills btn3. Every case sets all four buttons, so the
        // result does not depend on which one was selected before.
        switch (v.getId()){
            case R.id.btn1:
                btn1.setTextColor(getResources().getColor(R.color.app_color_white));
                btn1.setBackgroundResource(R.drawable.chongzhi_lv_quan_kuang_bg);

                btn2.setTextColor(getResources().getColor(R.color.app_text_lv));
                btn2.setBackgroundResource(R.drawable.chongzhi_lv_kuang_bg);

                btn3.setTextColor(getResources().getColor(R.color.app_text_lv));
                btn3.setBackgroundResource(R.drawable.chongzhi_lv_kuang_bg);

                btn4.setTextColor(getResources().getColor(R.color.app_text_lv));
                btn4.setBackgroundResource(R.drawable.chongzhi_lv_kuang_bg);
                break;
            case R.id.btn2:
                btn1.setTextColor(getResources().getColor(R.color.app_text_lv));
                btn1.setBackgroundResource(R.drawable.chongzhi_lv_kuang_bg);

                btn2.setTextColor(getResources().getColor(R.color.app_color_white));
                btn2.setBackgroundResource(R.drawable.chongzhi_lv_quan_kuang_bg);

                btn3.setTextColor(getResources().getColor(R.color.app_text_lv));
                btn3.setBackgroundResource(R.drawable.chongzhi_lv_kuang_bg);

                btn4.setTextColor(getResources().getColor(R.color.app_text_lv));
                btn4.setBackgroundResource(R.drawable.chongzhi_lv_kuang_bg);
                break;
            case R.id.btn3:
                btn1.setTextColor(getResources().getColor(R.color.app_text_lv));
                btn1.setBackgroundResource(R.drawable.chongzhi_lv_kuang_bg);

                btn2.setTextColor(getResources().getColor(R.color.app_text_lv));
                btn2.setBackgroundResource(R.drawable.chongzhi_lv_kuang_bg);

                btn3.setTextColor(getResources().getColor(R.color.app_color_white));
                btn3.setBackgroundResource(R.drawable.chongzhi_lv_quan_kuang_bg);

                btn4.setTextColor(getResources().getColor(R.color.app_text_lv));
                btn4.setBackgroundResource(R.drawable.chongzhi_lv_kuang_bg);
                break;
            case R.id.btn4:
                btn1.setTextColor(getResources().getColor(R.color.app_text_lv));
                btn1.setBackgroundResource(R.drawable.chongzhi_lv_kuang_bg);

                btn2.setTextColor(getResources().getColor(R.color.app_text_lv));
                btn2.setBackgroundResource(R.drawable.chongzhi_lv_kuang_bg);

                btn3.setTextColor(getResources().getColor(R.color.app_text_lv));
                btn3.setBackgroundResource(R.drawable.chongzhi_lv_kuang_bg);

                btn4.setTextColor(getResources().getColor(R.color.app_color_white));
                btn4.setBackgroundResource(R.drawable.chongzhi_lv_quan_kuang_bg);
                break;
            case R.id.rela_submit:

                break;
        }
    }
}
