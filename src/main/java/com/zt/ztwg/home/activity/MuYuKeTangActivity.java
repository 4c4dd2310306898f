/*
 * Shows the small-class signup screen in one of two layouts, before signup or after. initView
 * picks the layout from the cached "uservip" value and the smallClassState extra. Tapping
 * rela_baoming asks GetXiaoBanKeViewModel to sign up. onXiaoBanKeSuccess then shows a confirmation
 * dialog and switches to the signed-up layout.
 */
package com.zt.ztwg.home.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.cache.ACache;
import com.zt.viewmodel.home.GetXiaoBanKeViewModel;
import com.zt.viewmodel.home.presenter.GetXiaoBanKePresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.home.dialog.GetMuYuKeTangOkDialog;

/**
 * 母语课堂界面
 */
public class MuYuKeTangActivity extends BaseActivity implements View.OnClickListener, GetXiaoBanKePresenter {

    private LinearLayout lin_baimingqian,lin_baiminghou;//未报名布局，已报名布局
    private TextView tv_shengyuCount;//小班课余位
    private RelativeLayout rela_baoming;

    private String vip;
    private String smallClassState;//是否已经报名  A:已经报名，B:没有报名
    /**
     * Comes from the Intent and is shown as given, with no parsing.
     */
    private String smallNum;//小班课余位数量

    private GetXiaoBanKeViewModel getXiaoBanKeViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mu_yu_ke_tang);
        getToolBarHelper().setToolbarTitle("母语素养课");
        smallClassState = getIntent().getStringExtra("smallClassState");
        smallNum = getIntent().getStringExtra("smallNum");
        setSwipeBackEnable(false);
        initView();
    }

    /**
     * 加载控件
     */
    private void initView() {
        lin_baimingqian = findViewById(R.id.lin_baimingqian);
        lin_baiminghou = findViewById(R.id.lin_baiminghou);
        tv_shengyuCount = findViewById(R.id.tv_shengyuCount);
        rela_baoming = findViewById(R.id.rela_baoming);
        // When the extra is absent, getStringExtra returns null and the count shows as empty text.
        tv_shengyuCount.setText(smallNum);
        rela_baoming.setOnClickListener(this);

        // Any non-empty cached value counts as VIP and selects the signed-up layout, whatever
        // smallClassState says.
        vip = ACache.get(mContext).getAsString("uservip");
        if (!TextUtils.isEmpty(vip)){
            lin_baimingqian.setVisibility(View.GONE);
            lin_baiminghou.setVisibility(View.VISIBLE);
        }else {
            // When the state is empty or neither "A" nor "B", no visibility is changed, so the
            // layout file's defaults stay on screen.
            if (!TextUtils.isEmpty(smallClassState)){
                if (smallClassState.equals("A")){
                    lin_baimingqian.setVisibility(View.GONE);
                    lin_baiminghou.setVisibility(View.VISIBLE);
                }else if (smallClassState.equals("B")){
                    lin_baimingqian.setVisibility(View.VISIBLE);
                    lin_baiminghou.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rela_baoming:
                // Rapid repeat taps are ignored; the view model is created on first use and reused
                // after that.
                if (!isFastDoubleClick()){
                    if (getXiaoBanKeViewModel == null){
                        getXiaoBanKeViewModel = new GetXiaoBanKeViewModel(this,this,this);
                    }
                    getXiaoBanKeViewModel.GetXiaoBanKe();
                }
                break;
                default:
                    break;
        }
    }

    @Override
    public void onXiaoBanKeSuccess(boolean success) {
        // A false result changes nothing, so the pre-signup layout stays.
        if (success){//如果报名成功
            GetMuYuKeTangOkDialog getMuYuKeTangOkDialog = new GetMuYuKeTangOkDialog(this);
            getMuYuKeTangOkDialog.show();

            //显示可以上课
            lin_baimingqian.setVisibility(View.GONE);
            lin_baiminghou.setVisibility(View.VISIBLE);
        }
    }
}
