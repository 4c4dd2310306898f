/*
 * Shows a screen with two radio tabs that swap fragments inside R.id.content. The record fragment
 * is added during creation. After that, checking either tab plays a slide sound, requires login,
 * restyles both buttons and adds the matching fragment under its tag. Each fragment is built at
 * most once per activity instance and reused on later switches. A close image plays a click sound
 * and finishes the activity, and onDestroy releases both sound players.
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
import com.zt.ztwg.studentswork.fragment.GrowthGuiZeFragment;
import com.zt.ztwg.studentswork.fragment.GrowthRecordFragment;

/**
 * 描述：成长
 */
public class GrowthActivity extends BaseActivity implements View.OnClickListener{
    private RadioButton rb_jilu, rb_guize;
    private RadioGroup rg_workGroup;
    private GrowthRecordFragment growthRecordFragment;
    private GrowthGuiZeFragment growthGuiZeFragment;
    /**
     * Tags passed to addFragment: the record fragment always goes under TAG_UNFINISHED and the
     * rules fragment under TAG_COMPLETE, matching the rb_unfinished and rb_complete button ids.
     */
    private String TAG_UNFINISHED = "TAG_UNFINISHED";
    private String TAG_COMPLETE = "TAG_COMPLETE";
    private ImageView image_close;
    /**
     * Both players are created in intitView and started on every tab change or close tap, so those
     * calls rely on the fields staying set until onDestroy nulls them.
     */
    MediaPlayer mMediaPlayer,huadongMediaPlayer;//按钮音效

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_growth, ToolBarType.NO);
        setSwipeBackEnable(false);
        // intitView must run before intitOnClickListener, because the listener setup uses
        // image_close and that view is looked up in intitView.
        intitView();
        intitOnClickListener();
    }

    private void intitView() {
        mMediaPlayer = MediaPlayer.create(this, R.raw.voice_btn);
        huadongMediaPlayer= MediaPlayer.create(this, R.raw.voice_huadong);
        // The font is loaded from assets once per creation and applied only to the two tab labels.
        Typeface typefaces = Typeface.createFromAsset(this.getAssets(), "fonts/tongyongziti.ttf");
        rb_jilu = findViewById(R.id.rb_unfinished);
        rb_guize = findViewById(R.id.rb_complete);
        rg_workGroup = findViewById(R.id.rg_workGroup);
        image_close=findViewById(R.id.image_close);
        rb_jilu.setTypeface(typefaces);
        rb_guize.setTypeface(typefaces);
        // On a fresh instance the field is still null, so this creates the fragment; the
        // listener's matching null check then makes later switches reuse this same instance.
        if (growthRecordFragment == null) {
            growthRecordFragment = new GrowthRecordFragment();
        }
        addFragment(R.id.content, growthRecordFragment, TAG_UNFINISHED);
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
                    // Only the chosen button gets the radio_xuan background and the other is
                    // cleared to null, so exactly one tab looks selected.
                    rb_jilu.setBackground(getResources().getDrawable(R.mipmap.radio_xuan));
                    rb_guize.setBackground(null);
                    if (growthRecordFragment == null) {
                        growthRecordFragment = new GrowthRecordFragment();
                    }
                    addFragment(R.id.content, growthRecordFragment, TAG_UNFINISHED);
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
                    if (growthGuiZeFragment == null) {
                        growthGuiZeFragment = new GrowthGuiZeFragment();
                    }
                    addFragment(R.id.content, growthGuiZeFragment, TAG_COMPLETE);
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
                // A tap that isFastDoubleClick flags is dropped, so the sound and finish run only
                // once for a burst of taps.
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
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (huadongMediaPlayer != null) {
            huadongMediaPlayer.release();
            huadongMediaPlayer = null;
        }
        super.onDestroy();
    }


}
