/*
 * Shows an update prompt whose title and body come from the given Update object. Its two images
 * forward taps to listeners set by the caller. The dialog never dismisses itself: closing on
 * cancel and starting the update are up to those listeners. Whether the close image shows is fixed
 * in onCreate from the flag set by showCancel, so that call must come before the dialog is first
 * shown.
 */
package com.zt.ztwg.home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zt.ztwg.R;

import spring.update.model.Update;

/**
 * 更新弹窗
 */
public class UpdateDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private long lastClickTime;
    private ImageView ima_close;
    private ImageView image_to;
    private TextView tv_title;
    private TextView tv_content;
    private Update update;
    private OnCanncelOnClickListener mOnCanncelOnClickListener;
    private OnUpdateOnClickListener mOnUpdateOnClickListener;
    /**
     * Read once in initView. It defaults to false, which hides the close image.
     */
    boolean isShow;

    public void showCancel(boolean isShowCancel) {
        isShow = isShowCancel;

    }

    public UpdateDialog(@NonNull Context context, Update update) {
        super(context, R.style.MyDialog2);
        mContext = context;
        this.update = update;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update);
        this.setCanceledOnTouchOutside(false);
        // Back still cancels the dialog even when the close image is hidden; outside touches do
        // not.
        this.setCancelable(true);
        initView();
        initOnClickListener();
    }

    private void initView() {
        ima_close = (ImageView) findViewById(R.id.ima_close);
        image_to = (ImageView) findViewById(R.id.image_to);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_content = (TextView) findViewById(R.id.tv_content);
        if (isShow) {
            ima_close.setVisibility(View.VISIBLE);
        } else {
            ima_close.setVisibility(View.GONE);
        }
        // The title is the fixed prefix directly followed by update.getVersionName(), with no
        // separator.
        tv_title.setText("发现新版本" + update.getVersionName());
        tv_content.setText(update.getUpdateContent());


    }


    private void initOnClickListener() {
        ima_close.setOnClickListener(this);
        image_to.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ima_close:
                // The cancel tap is not debounced and does nothing if no listener was set.
                if (mOnCanncelOnClickListener != null) {
                    mOnCanncelOnClickListener.OnClick(view);
                }
                break;
            case R.id.image_to:
                // Update taps are debounced, so a double tap calls the listener once. With no
                // listener set, nothing happens.
                if (!isFastDoubleClick()) {
                    if (mOnUpdateOnClickListener != null) {
                        mOnUpdateOnClickListener.OnClick(view);
                    }
                }
                break;
        }
    }

    /**
     * 判断是否是快速双击屏幕的
     */
    public boolean isFastDoubleClick() {
        long currentClickTime = System.currentTimeMillis();
        // Under 1000 ms since the last accepted tap counts as a repeat; lastClickTime only moves
        // on accepted taps.
        long elapsedTime = currentClickTime - lastClickTime;
        if (0 < elapsedTime && elapsedTime < 1000) {
            return true;
        }
        lastClickTime = currentClickTime;
        return false;
    }

    public void setOnUpdateOnClickListener(OnUpdateOnClickListener onUpdateOnClickListener) {
        mOnUpdateOnClickListener = onUpdateOnClickListener;
    }

    public void setOnCanncelOnClickListener(OnCanncelOnClickListener onCanncelOnClickListener) {
        mOnCanncelOnClickListener = onCanncelOnClickListener;

    }

    /**
     * Both callbacks receive the tapped view. The dialog holds at most one listener of each kind,
     * and a later setter call replaces the earlier one.
     */
    public interface OnUpdateOnClickListener {
        void OnClick(View view);
    }

    public interface OnCanncelOnClickListener {
        void OnClick(View view);
    }

}
