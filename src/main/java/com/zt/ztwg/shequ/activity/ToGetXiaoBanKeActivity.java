/*
 * Shows a single claim button for the small class, styled and enabled according to the
 * "smallClassState" intent extra, and sends a claim request through GetXiaoBanKeViewModel when
 * tapped. The view model reports back through onXiaoBanKeSuccess, which this activity implements
 * as its presenter. A successful claim switches the button to the same disabled grey look that
 * state "A" starts with.
 */
package com.zt.ztwg.shequ.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zt.viewmodel.home.GetXiaoBanKeViewModel;
import com.zt.viewmodel.home.presenter.GetXiaoBanKePresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.utils.ToastUtils;

//领取小班课
public class ToGetXiaoBanKeActivity extends BaseActivity implements View.OnClickListener,GetXiaoBanKePresenter{

    private GetXiaoBanKeViewModel getXiaoBanKeViewModel;

    private RelativeLayout rela_toget;

    private TextView tv_ok;

    /**
     * Read once in onCreate before initView, which needs it. "A" gives a disabled grey button, "B"
     * an enabled green one, and null, empty or any other value keeps the layout's own styling.
     */
    private String smallClassState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toget_xiaobanke);
        getToolBarHelper().setToolbarTitle("领取小班课");
        setSwipeBackEnable(false);
        smallClassState = getIntent().getStringExtra("smallClassState");
        initView();
    }

    private void initView() {
        rela_toget = (RelativeLayout) this.findViewById(R.id.rela_toget);
        tv_ok = (TextView) this.findViewById(R.id.tv_ok);

        if(!TextUtils.isEmpty(smallClassState)){
            if(smallClassState.equals("A")){
                // A disabled view does not deliver clicks, so in state "A" onClick never sends a
                // request.
                rela_toget.setEnabled(false);
                rela_toget.setBackground(mContext.getResources().getDrawable(R.drawable.bg_bantuoyuan_anniuhui_4));
                tv_ok.setTextColor(mContext.getResources().getColor(R.color.app_text_66));
            }else if(smallClassState.equals("B")){
                rela_toget.setEnabled(true);
                rela_toget.setBackground(mContext.getResources().getDrawable(R.drawable.bg_bantuoyuan_lv_4));
                tv_ok.setTextColor(mContext.getResources().getColor(R.color.white));
            }
        }

        rela_toget.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rela_toget:
                if(!isFastDoubleClick()){
                    // Created on the first accepted tap and reused for every later tap.
                    if(getXiaoBanKeViewModel == null){
                        getXiaoBanKeViewModel = new GetXiaoBanKeViewModel(this,this,this);
                    }
                    getXiaoBanKeViewModel.GetXiaoBanKe();
                }
                break;
        }
    }

    @Override
    public void onXiaoBanKeSuccess(boolean status) {
        // A false status changes nothing, leaving the button as it was.
        if(status){
            ToastUtils.showShort(mContext, "领取成功");
            rela_toget.setEnabled(false);
            rela_toget.setBackground(mContext.getResources().getDrawable(R.drawable.bg_bantuoyuan_anniuhui_4));
            tv_ok.setTextColor(mContext.getResources().getColor(R.color.app_text_66));
        }
    }
}
