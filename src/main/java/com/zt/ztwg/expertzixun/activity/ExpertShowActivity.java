/*
 * Shows a paged list of experts for one of three categories and opens an expert's detail page on
 * tap. The category code and the highlighted tab come from the launching Intent. initNet asks
 * GetExpertListViewModel for one page of 10, and GetExpertList replaces or appends adapter data
 * depending on currtPage. Pull-to-refresh, tab changes and load-more at the list's end all go
 * through currtPage and initNet. requestError steps the page back when a load-more fails.
 */
package com.zt.ztwg.expertzixun.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.utils.DialogUtils;
import com.zt.data.home.model.ExpertBean;
import com.zt.data.home.model.ExpertListBean;
import com.zt.viewmodel.home.GetExpertListViewModel;
import com.zt.viewmodel.home.presenter.GetExpertListPresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.expertzixun.adapter.ExperShowAdapter;

import java.util.ArrayList;
import java.util.List;

public class ExpertShowActivity extends BaseActivity implements GetExpertListPresenter, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, AppBarLayout.OnOffsetChangedListener {
    private RadioGroup rg_btn;
    private RadioButton rb_jiaoyu;
    private RadioButton rb_chengzhang;
    private RadioButton rb_jiankang;
    private RecyclerView recy_zhuanjia;
    private ExperShowAdapter experShowAdapter;
    private GetExpertListViewModel getExpertListViewModel;
    private SwipeRefreshLayout mSwipeRefresh;
    private AppBarLayout appbar;

    private List<ExpertBean> list = new ArrayList<>();
    /**
     * Tab index taken from the Intent: "0" highlights rb_jiankang, "1" rb_chengzhang and "2"
     * rb_jiaoyu, while any other value leaves the buttons as the layout sets them.
     */
    private String position="0";
    /**
     * 1-based page of the last request; onLoadMoreRequested raises it before asking and
     * requestError lowers it again if that page fails.
     */
    private  int currtPage=1;
    private String expertId="D";//D,C,B -- 健康管理,教育指导，成长培训

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expert_show);
        getToolBarHelper().setToolbarTitle("专家在线咨询");
        setSwipeBackEnable(false);
        position=getIntent().getStringExtra("position");
        // getStringExtra returns null when the extra is missing, so the "D" default above is then
        // replaced by null and sent with the first request.
        expertId=getIntent().getStringExtra("expertId");
        // The first request goes out before intitView binds the views, and GetExpertList and the
        // error callbacks use experShowAdapter and mSwipeRefresh, so they rely on the response
        // arriving after onCreate has finished.
        initNet(expertId);
        intitView();
        intitOnClickListener();
    }



    private void intitOnClickListener() {

    }

    private void intitView() {
        rg_btn=(RadioGroup)findViewById(R.id.rg_btn);
        rb_jiaoyu=(RadioButton)findViewById(R.id.rb_jiaoyu);
        rb_chengzhang=(RadioButton)findViewById(R.id.rb_chengzhang);
        rb_jiankang=(RadioButton)findViewById(R.id.rb_jiankang);
        mSwipeRefresh=(SwipeRefreshLayout)findViewById(R.id.swipe_refresh);
        appbar=(AppBarLayout)findViewById(R.id.appbar);
        recy_zhuanjia=(RecyclerView)findViewById(R.id.recy_zhuanjia);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy_zhuanjia.setLayoutManager(linearLayoutManager);

        mSwipeRefresh.setOnRefreshListener(this);
        appbar.addOnOffsetChangedListener(this);
        // These setChecked calls run before rg_btn's listener is attached below, so they only set
        // the starting highlight and send no second request; the Intent's category was already
        // requested in onCreate.
        if(!TextUtils.isEmpty(position)){
            if(position.equals("0")){
                rb_jiaoyu.setChecked(false);
                rb_chengzhang.setChecked(false);
                rb_jiankang.setChecked(true);
                //健康监测
                rb_jiaoyu.setBackgroundColor(getResources().getColor(R.color.app_text_lv));
                rb_chengzhang.setBackgroundColor(getResources().getColor(R.color.app_text_lv));
                rb_jiankang.setBackgroundColor(getResources().getColor(R.color.app_text_shenlv));
            }else if(position.equals("1")){
                rb_jiaoyu.setChecked(false);
                rb_chengzhang.setChecked(true);
                rb_jiankang.setChecked(false);
                //成长培训
                rb_jiaoyu.setBackgroundColor(getResources().getColor(R.color.app_text_lv));
                rb_chengzhang.setBackgroundColor(getResources().getColor(R.color.app_text_shenlv));
                rb_jiankang.setBackgroundColor(getResources().getColor(R.color.app_text_lv));
            }else if(position.equals("2")){
                rb_jiaoyu.setChecked(true);
                rb_chengzhang.setChecked(false);
                rb_jiankang.setChecked(false);
                //教育指导
                rb_jiaoyu.setBackgroundColor(getResources().getColor(R.color.app_text_shenlv));
                rb_chengzhang.setBackgroundColor(getResources().getColor(R.color.app_text_lv));
                rb_jiankang.setBackgroundColor(getResources().getColor(R.color.app_text_lv));
            }
        }

        experShowAdapter=new ExperShowAdapter(this,R.layout.items_expert_list);
        recy_zhuanjia.setAdapter(experShowAdapter);
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the list is
        // scrolled to its footer.
        experShowAdapter.setOnLoadMoreListener(this, recy_zhuanjia);//绑定RecyclerView

        experShowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!isFastDoubleClick()){
                    Intent intent=new Intent(ExpertShowActivity.this,ExpertInfoDatailActivity.class);
                    intent.putExtra("expertSeq",experShowAdapter.getData().get(position).getExpertSeq());
                    intent.putExtra("relationType","B");
                    startActivity(intent);
                }
            }
        });


        // Each tab writes its category code into expertId (rb_jiaoyu C, rb_chengzhang B,
        // rb_jiankang D) and gives only the checked button app_text_shenlv. It then reloads from
        // page 1, where autoRefresh only shows the spinner and onRefresh sends the request.
        rg_btn.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_jiaoyu) {
                    rb_jiaoyu.setBackgroundColor(getResources().getColor(R.color.app_text_shenlv));
                    rb_chengzhang.setBackgroundColor(getResources().getColor(R.color.app_text_lv));
                    rb_jiankang.setBackgroundColor(getResources().getColor(R.color.app_text_lv));
                    expertId="C";
                    currtPage=1;
                    autoRefresh();
                    onRefresh();
                    experShowAdapter.notifyDataSetChanged();
                }
                if (checkedId == R.id.rb_chengzhang) {
                    rb_jiaoyu.setBackgroundColor(getResources().getColor(R.color.app_text_lv));
                    rb_chengzhang.setBackgroundColor(getResources().getColor(R.color.app_text_shenlv));
                    rb_jiankang.setBackgroundColor(getResources().getColor(R.color.app_text_lv));
                    expertId="B";
                    currtPage=1;
                    autoRefresh();
                    onRefresh();
                    experShowAdapter.notifyDataSetChanged();
                }
                if (checkedId == R.id.rb_jiankang) {
                    rb_jiaoyu.setBackgroundColor(getResources().getColor(R.color.app_text_lv));
                    rb_chengzhang.setBackgroundColor(getResources().getColor(R.color.app_text_lv));
                    rb_jiankang.setBackgroundColor(getResources().getColor(R.color.app_text_shenlv));
                    expertId="D";
                    currtPage=1;
                    autoRefresh();
                    onRefresh();
                    experShowAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * The parameter shadows the field, and every caller passes the field. The view model is
     * created once and reused, and each call asks for page currtPage with size 10, the number
     * GetExpertList compares against to find the last page.
     */
    private void initNet(String expertId) {
        if(getExpertListViewModel==null){
            getExpertListViewModel=new GetExpertListViewModel(mContext,this,this);
        }
        getExpertListViewModel.GetExpertList(expertId,currtPage,10);
        dialog = DialogUtils.showLoadingDialog(mContext);
    }

    /**
     * 自动触发刷新耗时操作
     */
    private void autoRefresh() {
        if (mSwipeRefresh != null) {
            // post runs setRefreshing(true) later on the UI thread, after work already queued
            // there.
            mSwipeRefresh.post(new Runnable() {
                @Override
                public void run() {
                    mSwipeRefresh.setRefreshing(true);
                }
            });
        }
    }

    @Override
    public void onRefresh() {
        currtPage=1;
        //下拉刷新，需要重新设置是否可以上拉加载
        if(experShowAdapter!=null){
            // Load-more stays off while the refresh is in flight so a scroll cannot start a
            // parallel page request; GetExpertList turns it back on.
            experShowAdapter.setEnableLoadMore(false);
        }
        initNet(expertId);
    }

    @Override
    public void requestComplete() {
        super.requestComplete();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void requestError(String Message) {
        super.requestError(Message);
        // Only load-more advances the page, so a failure steps it back: if page 3 fails, currtPage
        // returns to 2 and the next load-more asks for page 3 again. A failed refresh stays at 1.
        if (currtPage > 1) {
            currtPage--;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        //失败显示错误图
        experShowAdapter.loadMoreFail();
    }

    @Override
    public void logInError() {
        // Unlike requestError, this callback leaves currtPage and the loading dialog untouched.
        super.logInError();
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        //失败显示错误图
        experShowAdapter.loadMoreFail();
    }

    @Override
    public void GetExpertList(ExpertListBean expertListBean) {
        // A null list counts as zero items, so the checks below treat it as an empty page.
        int listSize=expertListBean.getList()==null?0:expertListBean.getList().size();
        // Page 1 (first load, refresh or tab change) replaces the adapter data, and later pages
        // are appended, an empty later page adding nothing.
        if (currtPage == 1) {
            experShowAdapter.setNewData(expertListBean.getList());
        } else {
            if (listSize > 0) {
                experShowAdapter.addData(expertListBean.getList());
            }
        }

        //当一页小于Size时，最后一页
        if (listSize < 10) {
            // With a page size of 10, a page of 7 ends paging; a full page of 10 keeps load-more
            // open, and if the next page returns 0 the end is reached there.
            experShowAdapter.loadMoreEnd();
        } else {
            //完成本次上拉刷新
            experShowAdapter.loadMoreComplete();
        }

        //集合没有数据，显示空页面
        if (listSize==0) {
            experShowAdapter.setEmptyView(R.layout.empty_page, (ViewGroup) recy_zhuanjia.getParent());
        }
        //下拉刷新请求结束后，需要掉用此方法
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        // Runs after every successful page, undoing the disable done in onRefresh.
        experShowAdapter.setEnableLoadMore(true);
    }

    @Override
    public void onLoadMoreRequested() {
        // Advanced before the request so GetExpertList sees a page above 1 and appends.
        currtPage++;
        initNet(expertId);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
//如果verticalOffset==0,则列表应该处于顶部.只有处于顶部的状态下才能允许触发刷新，否则视图错乱
        if (verticalOffset >=0) {
            // verticalOffset is 0 with the app bar fully expanded and negative as it collapses,
            // e.g. -120 after it scrolls up 120 pixels, which turns pull-to-refresh off.
            mSwipeRefresh.setEnabled(true);
        } else {
            mSwipeRefresh.setEnabled(false);
        }
    }
}
