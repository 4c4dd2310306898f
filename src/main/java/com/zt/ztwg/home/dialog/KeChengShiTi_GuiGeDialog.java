/*
 * Shows a spec picker and a quantity counter. initView fills the ShoppingSelectView with two fixed
 * GuiGeBean entries (ids 1 and 2) and registers this dialog as its selection listener. The plus
 * and minus buttons change input and mirror it in tv_shuliang, and the cancel button dismisses.
 */
package com.zt.ztwg.home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zt.data.home.model.GuiGeBean;
import com.zt.ztwg.R;
import com.zt.ztwg.view.OnSelectedListener;
import com.zt.ztwg.view.ShoppingSelectView;

import java.util.ArrayList;
import java.util.List;

public class KeChengShiTi_GuiGeDialog extends Dialog implements OnSelectedListener ,View.OnClickListener{
    private Context mContext;
    private ShoppingSelectView SelectView;
    private Button btn_jian,btn_jia, btn_canncle;
    private TextView tv_shuliang;

    /**
     * Data handed to SelectView.setData2, filled in initView.
     */
    List<GuiGeBean> geigeList=new ArrayList<>();
    /**
     * Quantity shown in tv_shuliang; it starts at 0, is never lowered below 0 and has no upper
     * bound.
     */
    int input = 0;
    public KeChengShiTi_GuiGeDialog(@NonNull Context context) {
        super(context, R.style.MyDialog2);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_shiti_guige);
        // Only back or the cancel button closes it.
        setCanceledOnTouchOutside(false);
        setCancelable(true);

        initView();
        initEvent();

    }

    private void initView() {
        SelectView = (ShoppingSelectView) findViewById(R.id.SelectView);
        btn_jian = (Button)findViewById(R.id.btn_jian);
        btn_jia = (Button)findViewById(R.id.btn_jia);
        tv_shuliang = (TextView) findViewById(R.id.tv_shuliang);
        btn_canncle = (Button) findViewById(R.id.btn_canncle);

        SelectView.setOnSelectedListener(this);

        GuiGeBean bean=new GuiGeBean();
        bean.setValue_id(1);
        bean.setValue_name("规格1");

        GuiGeBean bean2=new GuiGeBean();
        bean2.setValue_id(2);
        bean2.setValue_name("规格2");

        geigeList.add(bean);
        geigeList.add(bean2);

        SelectView.setData2(geigeList);

    }


    private void initEvent() {
        btn_jian.setOnClickListener(this);
        btn_jia.setOnClickListener(this);
        btn_canncle.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_jia:   //加
                input ++;
                // tv_shuliang keeps its layout text until the first click changes input.
                tv_shuliang.setText(""+input);
                break;
            case R.id.btn_jian:   //减
                // At 0 the minus button does nothing; for example, 1 goes to 0, and further taps
                // leave both the count and the text unchanged.
                if (input > 0) {
                    input --;
                tv_shuliang.setText(""+input);
                }
                break;
            case R.id.btn_canncle:  //取消
                dismiss();
                break;
        }
    }

    @Override
    public void onSelected(String name, String value, int position) {

    }
}
