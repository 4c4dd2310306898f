/*
 * A result dialog that cannot be cancelled; it shows correct and wrong counts, plays a sound and
 * animates an image when it is created. onCreate inflates the layout, then initView finds the
 * views, starts the sound and loads the image. After that, initListener wires the close icon to
 * the close listener and the detail button to the next listener. Counts are set through setinfo,
 * which uses views found in onCreate, so it must be called after show; called earlier, the text
 * view fields are still null. A click with no listener set does nothing, and nothing here
 * dismisses the dialog.
 */
package com.zt.ztwg.studentswork.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.zt.ztwg.R;

public class ZuoYeCompleteDialog extends Dialog {
    private Context context;
    private RelativeLayout btn_detail;
    private ImageView image_close,ima_jinbi;
    MediaPlayer mMediaPlayer;
    private OnNextOnClickListener mOnNextOnClickListener;
    private OnCloseOnClickListener mOnCloseOnClickListener;
    private TextView tv_dadui;
    private TextView tv_dacuo;
    private TextView tv_title;
    private TextView tv_detail,tv_chakan;

    public ZuoYeCompleteDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        this.context=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_work_complete);
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        initView();
        initListener();
    }

    /**
     * Each label is built by appending the integer to a fixed prefix, so setinfo(8, 2) shows the
     * first prefix followed by 8 and the second followed by 2.
     */
    public void setinfo(int correctCount,int wrongCount) {
        tv_dadui.setText("答对"+correctCount);
        tv_dacuo.setText("答错"+wrongCount);
    }

    private void initView() {
        mMediaPlayer = MediaPlayer.create(context, R.raw.voice_jinbidiaoluo);
        Typeface typeface=Typeface.createFromAsset(context.getAssets(), "fonts/tongyongziti.ttf");
        image_close=findViewById(R.id.image_close);
        btn_detail=findViewById(R.id.btn_detail);
        tv_dadui=findViewById(R.id.tv_dadui);
        tv_dacuo=findViewById(R.id.tv_dacuo);
        tv_title=findViewById(R.id.tv_title);
        tv_detail=findViewById(R.id.tv_detail);
        ima_jinbi=findViewById(R.id.ima_jinbi);
        tv_chakan=findViewById(R.id.tv_chakan);
        tv_title.setTypeface(typeface);
        tv_dadui.setTypeface(typeface);
        tv_dacuo.setTypeface(typeface);
        tv_detail.setTypeface(typeface);
        tv_chakan.setTypeface(typeface);
        // The player frees its own resources when playback finishes, so nothing else has to
        // release it after its single play.
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        mMediaPlayer.start();
        // The target's second argument limits an animated drawable to one loop. SOURCE disk
        // caching keeps the original resource data rather than resized results.
        Glide.with(context)
                .load(R.mipmap.jinbidiaoluo)
                .diskCacheStrategy( DiskCacheStrategy.SOURCE)
                .into(new GlideDrawableImageViewTarget(ima_jinbi, 1));
    }

    private void initListener() {
        image_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCloseOnClickListener!=null){
                    mOnCloseOnClickListener.OnClick(v);
                }
            }
        });
        btn_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnNextOnClickListener!=null){
                    mOnNextOnClickListener.OnClick(v);
                }
            }
        });
    }

    public void setOnOnCloseOnClickListener(OnCloseOnClickListener listener){
        this.mOnCloseOnClickListener=listener;
    }
    public void setOnNextOnClickListener(OnNextOnClickListener listener){
        this.mOnNextOnClickListener=listener;
    }

    //定义一些点击方法供外部调用
    public interface OnCloseOnClickListener {
        void OnClick(View v);
    }
    public interface OnNextOnClickListener {
        void OnClick(View v);
    }
}
