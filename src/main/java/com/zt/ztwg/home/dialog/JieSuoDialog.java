/*
 * Offers two actions besides closing: opening ToBeVipActivity, which also dismisses the dialog, or
 * an invite action handed to a listener set by the caller. The close image simply dismisses. Both
 * actions first pass through isFastDoubleClick, so a second tap within a second is dropped.
 */
package com.zt.ztwg.home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zt.ztwg.R;
import com.zt.ztwg.huiyuan.activity.ToBeVipActivity;

public class JieSuoDialog extends Dialog implements View.OnClickListener{

    private Context mContext;
    private ImageView ima_close;
    private RelativeLayout rela_kaitong;
    private RelativeLayout rela_yaoqing;
    private long lastClickTime;
    /**
     * Optional; while it is null, tapping the invite area does nothing.
     */
    private JieSuoDialog.OnOkOnClickListener mOnokOnClickListener;

    public JieSuoDialog(@NonNull Context context) {
        super(context, R.style.MyDialog2);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_jiesuo);
        // Touches outside are ignored, so the user must pick an action, close the dialog or press
        // back.
        setCanceledOnTouchOutside(false);
        setCancelable(true);

        initView();
        initOnClickListener();

    }

    private void initView() {
        ima_close = (ImageView) findViewById(R.id.ima_close);
        rela_kaitong = (RelativeLayout) findViewById(R.id.rela_kaitong);
        rela_yaoqing = (RelativeLayout) findViewById(R.id.rela_yaoqing);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ima_close:
                dismiss();
                break;
            case R.id.rela_kaitong:   //开通会员
                if (isFastDoubleClick()){
                    return;
                }
                Intent intent=new Intent(mContext, ToBeVipActivity.class);
                mContext.startActivity(intent);
                dismiss();
                break;
            case R.id.rela_yaoqing:   //邀请好友
                if (isFastDoubleClick()){
                    return;
                }
                // Unlike the open action, this one does not dismiss; closing after an invite is
                // left to the listener.
                if (mOnokOnClickListener!=null){
                    mOnokOnClickListener.OnClick(v);
                }
                break;
        }
    }

    private void initOnClickListener() {
        ima_close.setOnClickListener(this);
        rela_yaoqing.setOnClickListener(this);
        rela_kaitong.setOnClickListener(this);
    }

    /**
     * Returns true within 1000 ms of the last accepted click; a rejected click does not reset the
     * window, so steady tapping still gets through once a second.
     */
    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 设置ok按钮监听事件
     *
     * @param l
     */
    public void setOnOkOnClickListener( JieSuoDialog.OnOkOnClickListener l) {
        // Replaces any earlier listener; passing null turns the invite action off.
        mOnokOnClickListener = l;
    }

    /**
     * ok 按钮接口
     */
    public interface OnOkOnClickListener {
        /**
         * Receives the tapped invite view.
         */
        void OnClick(View v);
    }
}
