/*
 * Lists the user's coin tasks with today's, this week's and total coin counts, and routes each
 * task's button to its action. onResume asks GetRenWuListViewModel for the list, which comes back
 * through the GetRenWuList callback and replaces the adapter data. Tapping a task dispatches on
 * its missionType: signing in goes through UserQianDaoViewModel, whose success callback reloads
 * the list, while the other types open a screen, show a share dialog, or close this screen,
 * possibly posting an RxBus event first. The view models are created lazily and reused.
 */
package com.zt.ztwg.shequ.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.utils.RxBus;
import com.example.umengshare.LogUtils;
import com.zt.data.home.model.RenWuBean;
import com.zt.data.home.model.RenWuListBean;
import com.zt.viewmodel.home.GetRenWuListViewModel;
import com.zt.viewmodel.home.UserQianDaoViewModel;
import com.zt.viewmodel.home.presenter.GetRenWuListPresenter;
import com.zt.viewmodel.home.presenter.ToQianDaoPresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.base.ToolBarType;
import com.zt.ztwg.home.activity.MuYuKeTangActivity;
import com.zt.ztwg.home.dialog.WXShareLiBaoDialog;
import com.zt.ztwg.huiyuan.activity.ToBeVipActivity;
import com.zt.ztwg.shequ.adapter.UserRenWuAdapter;
import com.zt.ztwg.user.activity.UserInfoActivity;
import com.zt.ztwg.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as presenter for both view models, receiving the list through GetRenWuList and the sign-in
 * result through onToQianDaoSuccess.
 */
public class RenWuListActivity extends BaseActivity implements View.OnClickListener, GetRenWuListPresenter, ToQianDaoPresenter {

    private ImageView toolbar_back;
    /**
     * Replaced, not appended to, on each list response; the adapter holds the rows actually shown.
     */
    private List<RenWuBean> missionList = new ArrayList<>();
    private RecyclerView recy_list;
    private UserRenWuAdapter userRenWuAdapter;
    private GetRenWuListViewModel getRenWuListViewModel;
    private String signState;
    private TextView tv_jinri;
    private TextView tv_jinri_jinbi;
    private TextView tv_benzhou;
    private TextView tv_all;
    /**
     * Where the screen was opened from; the reading and sharing tasks compare it with "shouye" and
     * "mine".
     */
    private String isform;
    /**
     * Passed through unchanged to MuYuKeTangActivity, together with smallNum, for the receiveSmall
     * task.
     */
    private String smallClassState;
    private UserQianDaoViewModel userQianDaoViewModel;
    private String missionType;
    private String smallNum;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ren_wu_list, ToolBarType.NO);
        setSwipeBackEnable(false);
        isform=getIntent().getStringExtra("isform");
        smallClassState= getIntent().getStringExtra("smallClassState");
        smallNum= getIntent().getStringExtra("smallNum");
        initView();
    }

    private void initView() {
        tv_jinri = findViewById(R.id.tv_jinri);
        tv_jinri_jinbi = findViewById(R.id.tv_jinri_jinbi);
        tv_benzhou = findViewById(R.id.tv_benzhou);
        tv_all = findViewById(R.id.tv_all);
        recy_list = findViewById(R.id.recy_list);
        toolbar_back = findViewById(R.id.toolbar_back);


        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy_list.setLayoutManager(mLinearLayoutManager);
        // Rows use items_user_renwu; the adapter's data is set only in GetRenWuList.
        userRenWuAdapter = new UserRenWuAdapter(this, R.layout.items_user_renwu);
        recy_list.setAdapter(userRenWuAdapter);
        recy_list.setNestedScrollingEnabled(false);


        userRenWuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {

                // Only taps on the rela_btn child are handled.
                if (view.getId()==R.id.rela_btn){
                    //点击
                    if (!isFastDoubleClick()){
                        // missionType is read from the tapped row; switching on a String needs it
                        // non-null, and an unmatched value does nothing.
                        missionType=userRenWuAdapter.getData().get(i).getMissionType();
                        switch (missionType) {
                            case "sign":
                                //签到
                                toQianDao();
                                break;
                            case "perfect":
                                //完善资料
                                Intent intent3=new Intent(RenWuListActivity.this, UserInfoActivity.class);
                                startActivity(intent3);
                                break;
                            case "readArticle":
                                //阅读文章
                                LogUtils.i("哪里来的==="+isform);
                                // isform must be non-null here; from "shouye" the screen just
                                // closes, from "mine" it first posts TODUWENZHANG, and any other
                                // value leaves it open.
                                if (isform.equals("shouye")){
                                    finish();
                                }else if (isform.equals("mine")){
                                    RxBus.get().post("TODUWENZHANG","文章");
                                    finish();
                                }
                                break;
                            case "purchaseVip":
                                //购买VIP
                                Intent intent2=new Intent(RenWuListActivity.this, ToBeVipActivity.class);
                                startActivity(intent2);
                                break;
                            case "receiveSmall":
                                //领取小课堂
                                Intent intent1=new Intent(RenWuListActivity.this, MuYuKeTangActivity.class);
                                intent1.putExtra("smallClassState",smallClassState);
                                intent1.putExtra("smallNum",smallNum);
                                startActivity(intent1);
                                break;
                            case "receiveGift":
                                //领取礼包
                                Intent intent4=new Intent(RenWuListActivity.this, XinShouLiBaoActivity.class);
                                startActivity(intent4);
                                break;
                            case "shareGift":
                                //分享礼包
                                WXShareLiBaoDialog wxShareDialog=new WXShareLiBaoDialog(RenWuListActivity.this);
                                wxShareDialog.show();
                                break;
                            case "shareArticle":
                                //分享文章
                                LogUtils.i("哪里来的==="+isform);
                                if (isform.equals("shouye")){
                                    finish();
                                }else if (isform.equals("mine")){
                                    RxBus.get().post("TODUWENZHANG","文章");
                                    finish();
                                }
                                break;
                        }
                    }
                }
            }
        });


        toolbar_back.setOnClickListener(this);
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the counts and task rows after returning from any
        // screen a task opened, such as UserInfoActivity or ToBeVipActivity.
        getRenWuList();
    }


    private void toQianDao() {
        // Built on the first sign-in and reused for later ones.
        if (userQianDaoViewModel == null) {
            userQianDaoViewModel = new UserQianDaoViewModel(this, this, this);
        }
        userQianDaoViewModel.ToQianDao();
    }

    private void getRenWuList() {
        // Built on the first resume and reused for every reload.
        if (getRenWuListViewModel == null) {
            getRenWuListViewModel = new GetRenWuListViewModel(this, this, this);
        }
        getRenWuListViewModel.GetRenWuList();
    }


    @Override
    public void onClick(View v) {
        // Only the back icon is registered with this listener.
        switch (v.getId()) {
            case R.id.toolbar_back:
                if (!isFastDoubleClick()) {
                    finish();
                }
                break;
        }
    }

    @Override
    public void GetRenWuList(RenWuListBean renWuListBean) {
        // Reset before the null check. On a null response the adapter is not updated and keeps
        // its previous rows.
        missionList = new ArrayList<>();
        if (renWuListBean==null){
            return;
        }
        if (!TextUtils.isEmpty(renWuListBean.getSignState())){
            //签到状态
            signState=renWuListBean.getSignState();
            if (signState.equals("A")){

            }else if (signState.equals("B")){
            }
        }
        if (!TextUtils.isEmpty(renWuListBean.getTodayIntegral()+"")){
            //今天获得的金币
            tv_jinri.setText(renWuListBean.getTodayIntegral()+"");
            tv_jinri_jinbi.setText(renWuListBean.getTodayIntegral()+"金币");
        }
        if (!TextUtils.isEmpty(renWuListBean.getWeekIntegral()+"")){
            //本周获得的金币
            tv_benzhou.setText(renWuListBean.getWeekIntegral()+"");
        }
        if (!TextUtils.isEmpty(renWuListBean.getAllIntegral()+"")){
            //总共获得的金币
            tv_all.setText(renWuListBean.getAllIntegral()+"");
        }
        // When the response has no mission list, the adapter keeps its old rows while missionList
        // stays the fresh empty list.
        if (renWuListBean.getMissionList()!=null){
            missionList=renWuListBean.getMissionList();
            userRenWuAdapter.setNewData(missionList);
            userRenWuAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onToQianDaoSuccess(boolean isSuccess) {
        // A false result is ignored silently; on success the list is reloaded so the sign task and
        // coin counts reflect the new sign-in.
        if (isSuccess){
            //签到成功
            ToastUtils.showShort(mContext,"签到成功");
            getRenWuList();
        }

    }



}
