/*
 * Shows a coin page with two radio tabs that swap a coin record fragment and a coin rules fragment
 * inside R.id.content, starting with the record fragment. Each tab change plays a slide sound and
 * checks login. When logged in, it highlights the chosen button and adds its fragment, which is
 * created at most once and then reused. A close image, guarded against fast double taps, plays a
 * click sound and finishes. The two sound players are released when the activity is destroyed.
 */
package com.zt.ztwg.studentswork.activity;

import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.common.utils.RxBus;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.base.ToolBarType;
import com.zt.ztwg.studentswork.fragment.JinBiGuiZeFragment;
import com.zt.ztwg.studentswork.fragment.JinBiRecordFragment;

/**
 * 描述：金币页面
 */
public class JInBiActivity extends BaseActivity implements View.OnClickListener{
    private RadioButton rb_jilu, rb_guize;
    private RadioGroup rg_workGroup;
    private JinBiRecordFragment jinBiRecordFragment;
    private JinBiGuiZeFragment jinBiGuiZeFragment;
    /**
     * The record fragment is added under TAG_UNFINISHED and the rules fragment under TAG_COMPLETE,
     * named after the rb_unfinished and rb_complete buttons they belong to.
     */
    private String TAG_UNFINISHED = "TAG_UNFINISHED";
    private String TAG_COMPLETE = "TAG_COMPLETE";
    private ImageView image_close;
    /**
     * mMediaPlayer plays on close and huadongMediaPlayer on each tab change; both are created in
     * intitView and live until onDestroy.
     */
    MediaPlayer mMediaPlayer,huadongMediaPlayer;//按钮音效

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSwipeBackEnable(false);
        setContentView(R.layout.activity_jin_bi, ToolBarType.NO);
        // The order matters: intitView looks up image_close, which intitOnClickListener then
        // needs.
        intitView();
        intitOnClickListener();
    }

    private void intitView() {
        mMediaPlayer = MediaPlayer.create(this, R.raw.voice_btn);
        huadongMediaPlayer= MediaPlayer.create(this, R.raw.voice_huadong);
        Typeface typefaces = Typeface.createFromAsset(this.getAssets(), "fonts/tongyongziti.ttf");
        rb_jilu = findViewById(R.id.rb_unfinished);
        rb_guize = findViewById(R.id.rb_complete);
        rg_workGroup = findViewById(R.id.rg_workGroup);
        image_close=findViewById(R.id.image_close);
        rb_jilu.setTypeface(typefaces);
        rb_guize.setTypeface(typefaces);
        // This is the first call after onCreate, so the field is null here and a new record
        // fragment is built and shown straight away.
        if (jinBiRecordFragment == null) {
            jinBiRecordFragment = new JinBiRecordFragment();
        }
        addFragment(R.id.content, jinBiRecordFragment, TAG_UNFINISHED);
        rg_workGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_unfinished) {
                    huadongMediaPlayer.start();
                    //验证是否登录
                    if (!isLogIn()) {
                        RxBus.get().post("LOGIN_RXBUS", "去登录");
                        return;
                    }
                    // Setting radio_xuan on one button and null on the other keeps exactly one
                    // highlighted.
                    rb_jilu.setBackground(getResources().getDrawable(R.mipmap.radio_xuan));
                    rb_guize.setBackground(null);
                    if (jinBiRecordFragment == null) {
                        jinBiRecordFragment = new JinBiRecordFragment();
                    }
                    addFragment(R.id.content, jinBiRecordFragment, TAG_UNFINISHED);
                }
                if (checkedId == R.id.rb_complete) {
                    huadongMediaPlayer.start();
                    //验证是否登录
                    if (!isLogIn()) {
                        RxBus.get().post("LOGIN_RXBUS", "去登录");
                        return;
                    }
                    rb_guize.setBackground(getResources().getDrawable(R.mipmap.radio_xuan));
                    rb_jilu.setBackground(null);
                    // The rules fragment is built lazily on the first successful switch to this
                    // tab and reused afterwards.
                    if (jinBiGuiZeFragment == null) {
                        jinBiGuiZeFragment = new JinBiGuiZeFragment();
                    }
                    addFragment(R.id.content, jinBiGuiZeFragment, TAG_COMPLETE);
                }

            }
        });

    }
    private void intitOnClickListener() {
        image_close.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.image_close:
                // A fast repeated tap returns early, so finish and the sound happen once.
                if (isFastDoubleClick()) {
                    return;
                } else {
                    mMediaPlayer.start();
                    finish();
                }
                break;
        }

    }

    @Override
    protected void onDestroy() {
        // Here super.onDestroy runs first, then each non-null player is released and nulled so it
        // cannot be released again.
        super.onDestroy();
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (huadongMediaPlayer != null) {
            huadongMediaPlayer.release();
            huadongMediaPlayer = null;
        }
    }
}
