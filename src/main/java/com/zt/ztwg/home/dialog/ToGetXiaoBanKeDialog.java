/*
 * Shows a prompt that either closes or opens MuYuKeTangActivity, passing on the two values given
 * to the constructor. Opening is debounced by isFastDoubleClick and then closes the dialog.
 * Outside touches do not cancel it, but back does.
 */
package com.zt.ztwg.home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.zt.ztwg.R;
import com.zt.ztwg.home.activity.MuYuKeTangActivity;

public class ToGetXiaoBanKeDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    /**
     * Forwarded unchanged as intent extras. The constructor's sc becomes smallClassState and sn
     * becomes smallNum.
     */
    private String smallClassState, smallNum;
    private long lastClickTime;
    private ImageView ima_close;
    private ImageView image_to;

    public ToGetXiaoBanKeDialog(@NonNull Context context, String sc, String sn) {
        super(context, R.style.MyDialog2);
        mContext = context;
        smallClassState=sc;
        smallNum=sn;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_togetbanke);
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(true);
        initView();
        initOnClickListener();
    }

    private void initView() {
        ima_close = (ImageView) findViewById(R.id.ima_close);
        image_to = (ImageView) findViewById(R.id.image_to);

    }


    private void initOnClickListener() {
        ima_close.setOnClickListener(this);
        image_to.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ima_close:
                ToGetXiaoBanKeDialog.this.dismiss();
                break;
            case R.id.image_to:
                if (!isFastDoubleClick()) {
                    Intent intent = new Intent(mContext, MuYuKeTangActivity.class);
                    // Each value goes under a key equal to its field name; a null value is stored
                    // as null.
                    intent.putExtra("smallNum", smallNum);
                    intent.putExtra("smallClassState", smallClassState);
                    mContext.startActivity(intent);
                    ToGetXiaoBanKeDialog.this.dismiss();
                }
                break;
        }
    }

    /**
     * 判断是否是快速双击屏幕的
     */
    public boolean isFastDoubleClick() {
        long currentClickTime = System.currentTimeMillis();
        long elapsedTime = currentClickTime - lastClickTime;
        // A tap under 1000 ms after the last accepted one returns true and leaves lastClickTime
        // unchanged. So taps at t and t+500 open the activity only once.
        if (0 < elapsedTime && elapsedTime < 1000) {
            return true;
        }
        lastClickTime = currentClickTime;
        return false;
    }

}
