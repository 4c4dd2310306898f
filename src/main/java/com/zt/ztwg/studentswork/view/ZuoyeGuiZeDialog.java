/*
 * A dialog that cannot be cancelled and shows a fixed layout with a single close icon. onCreate
 * inflates the layout, finds the icon and wires its click to the listener stored by
 * setOnOnCloseOnClickListener. With no listener set, the click does nothing. The back key and
 * outside touches cannot cancel the dialog, so that listener is the caller's only way to dismiss
 * it.
 */
package com.zt.ztwg.studentswork.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.zt.ztwg.R;

public class ZuoyeGuiZeDialog extends Dialog {
    private ImageView image_close;
    private OnCloseOnClickListener mOnCloseOnClickListener;

    public ZuoyeGuiZeDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_zuoye_guize);
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        initView();
        initListener();
    }

    private void initView() {
        image_close = findViewById(R.id.image_close);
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
    }

    public void setOnOnCloseOnClickListener(OnCloseOnClickListener listener){
        this.mOnCloseOnClickListener=listener;
    }
   //定义一些点击方法供外部调用
    public interface OnCloseOnClickListener {
        void OnClick(View v);
    }
}
