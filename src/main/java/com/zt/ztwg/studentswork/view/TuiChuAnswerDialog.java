/*
 * A modal two-button dialog whose buttons pass their clicks on to listeners supplied by the
 * caller. The constructor only stores the context. The views exist only after onCreate, which
 * inflates the layout, blocks dismissal by the back key or an outside touch, applies an asset font
 * to the four text views and then wires the clicks. The right button calls the close listener and
 * the left button calls the next listener. The setters only store a listener, so a click with no
 * listener set does nothing, and the dialog never dismisses itself, so the listeners must do that.
 */
package com.zt.ztwg.studentswork.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zt.ztwg.R;

public class TuiChuAnswerDialog extends Dialog{
    private Context context;
    private RelativeLayout btn_left;
    private RelativeLayout btn_right;
    private OnNextOnClickListener mOnNextOnClickListener;
    private OnCloseOnClickListener mOnCloseOnClickListener;
    private TextView tv_title;
    private TextView tv_quxiao;
    private TextView tv_right;
    private TextView tv_title2;

    public TuiChuAnswerDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        this.context=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_tuichu_dati);
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        initView();
        initListener();
    }

    private void initView() {
        // The font is read from assets each time the dialog is created. initView must run after
        // setContentView, because findViewById searches only the inflated layout.
        Typeface typeface=Typeface.createFromAsset(context.getAssets(), "fonts/tongyongziti.ttf");
        btn_left = findViewById(R.id.btn_left);
        btn_right = findViewById(R.id.btn_right);
        tv_title=findViewById(R.id.tv_title);
        tv_title2=findViewById(R.id.tv_title2);
        tv_quxiao=findViewById(R.id.tv_quxiao);
        tv_right=findViewById(R.id.tv_right);

        tv_quxiao.setTypeface(typeface);
        tv_right.setTypeface(typeface);
        tv_title.setTypeface(typeface);
        tv_title2.setTypeface(typeface);
    }

    private void initListener() {
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCloseOnClickListener!=null){
                    mOnCloseOnClickListener.OnClick(v);
                }
            }
        });
        btn_left.setOnClickListener(new View.OnClickListener() {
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
