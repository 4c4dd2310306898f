/*
 * Shows a rules explanation page. The description text gets a font loaded from assets, and a close
 * image plays a click sound and finishes the activity unless the tap is a fast double click.
 * onDestroy releases the single sound player.
 */
package com.zt.ztwg.studentswork.activity;

import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.base.ToolBarType;

/**
 * 描述：规则说明
 */
public class RuleDetailActivity extends BaseActivity implements View.OnClickListener{

    private ImageView image_close;
    private TextView tv_shuoming;
    MediaPlayer mMediaPlayer;//按钮音效

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rule_detail, ToolBarType.NO);
        setSwipeBackEnable(false);
        // intitView has to come before intitOnClickListener, because it assigns image_close, which
        // the listener setup uses.
        intitView();
        intitOnClickListener();
    }

    private void intitView() {
        Typeface typefaces = Typeface.createFromAsset(this.getAssets(), "fonts/tongyongziti.ttf");
        mMediaPlayer = MediaPlayer.create(this, R.raw.voice_btn);
        image_close=findViewById(R.id.image_close);
        tv_shuoming=findViewById(R.id.tv_shuoming);
        // Only the explanation text receives the asset font.
        tv_shuoming.setTypeface(typefaces);

    }
    private void intitOnClickListener() {
        image_close.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.image_close:
                // A fast repeated tap is ignored, so finish and the sound run once.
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
        // The player is released before super.onDestroy and nulled, so the check keeps a second
        // release from happening.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        super.onDestroy();
    }
}
