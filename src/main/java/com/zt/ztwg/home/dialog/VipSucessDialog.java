/*
 * Shows a full image that reports taps to a caller-set listener and otherwise cannot be closed by
 * the user. Outside touches are disabled and the back key is swallowed, so the listener is
 * responsible for dismissing the dialog.
 */
package com.zt.ztwg.home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.zt.ztwg.R;

public class VipSucessDialog extends Dialog implements View.OnClickListener {
    private ImageView ima_bg;
    private Context mContext;

    public VipSucessDialog(@NonNull Context context) {
        super(context, R.style.MyDialog2);
        this.mContext = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_vip_goumai);
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(true);
        initView();
        initEvent();

    }

    private void initView() {
        ima_bg = findViewById(R.id.ima_bg);
    }

    private void initEvent() {
        ima_bg.setOnClickListener(this);
    }


    // Back key is ignored; the dialog closes only via the listener
    @Override
    public void onBackPressed() {
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ima_bg:
                // With no listener set, a tap does nothing and the dialog stays open.
                if (mOnCanncelOnClickListener != null) {
                    mOnCanncelOnClickListener.OnClick(v);
                }
                break;
        }
    }

    /**
     * Only one listener is held; each setter call replaces it.
     */
    private OnCanncelOnClickListener mOnCanncelOnClickListener;

    public void setOnCanncelOnClickListener(OnCanncelOnClickListener onCanncelOnClickListener) {
        mOnCanncelOnClickListener = onCanncelOnClickListener;

    }

    public interface OnCanncelOnClickListener {
        void OnClick(View view);
    }
}
