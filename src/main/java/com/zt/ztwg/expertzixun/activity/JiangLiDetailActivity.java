/*
 * Shows a paged, pull-to-refresh list of income records of type "D" in a RecyclerView. A refresh,
 * whether from a pull or from any onResume, resets to page 1 and asks GetYuGuIncomeListViewModel
 * for 10 rows. The adapter's load-more callback raises currtPage and asks again. Results arrive in
 * GetIncomeList, which replaces or appends rows and decides whether more pages exist. requestError
 * and logInError stop the spinner and mark load-more as failed. All these callbacks share
 * currtPage, the page the pending request asked for.
 */
package com.zt.ztwg.expertzixun.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zt.data.home.model.IncomeListBean;
import com.zt.viewmodel.home.GetYuGuIncomeListViewModel;
import com.zt.viewmodel.home.presenter.GetIncomeListPresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.expertzixun.adapter.HuiYuanJIangLiAdapter;

/**
 * 奖励详情
 *
 */
public class JiangLiDetailActivity extends BaseActivity implements GetIncomeListPresenter ,SwipeRefreshLayout.OnRefreshListener,BaseQuickAdapter.RequestLoadMoreListener{
    private GetYuGuIncomeListViewModel getYuGuIncomeListViewModel;
    private SwipeRefreshLayout mSwipeRefresh;
    private HuiYuanJIangLiAdapter huiYuanJIangLiAdapter;
    private RecyclerView recy_list;
    /**
     * Income type sent with every request from this screen.
     */
    String incomeType ="D";
    /**
     * 1-based page of the latest request; requestError steps it back so the next load-more asks
     * for the same page again.
     */
    private int currtPage = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiang_li_detail);
        getToolBarHelper().setToolbarTitle("奖励详情");
        setSwipeBackEnable(false);
        intitView();
        intitOnClickListener();

    }

    private void intitView()
    {
        recy_list = (RecyclerView) findViewById(R.id.recy_list);
        mSwipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy_list.setLayoutManager(linearLayoutManager);
        huiYuanJIangLiAdapter = new HuiYuanJIangLiAdapter(this,R.layout.items_jiangli);
        recy_list.setAdapter(huiYuanJIangLiAdapter);
        huiYuanJIangLiAdapter.setOnLoadMoreListener(this,recy_list);
        mSwipeRefresh.setOnRefreshListener(this);
    }

    /**
     * The view model is built on first use and reused. Each call requests currtPage with a page
     * size of 10, which must match the < 10 test in GetIncomeList.
     */
    private void initNet(){
        if(getYuGuIncomeListViewModel==null){
            getYuGuIncomeListViewModel=new GetYuGuIncomeListViewModel(mContext,this,this);
        }
        getYuGuIncomeListViewModel.GetYuGuIncomeList(incomeType, currtPage,10);
    }
    @Override
    public void GetIncomeList(IncomeListBean result) {
        int taskCount = result.getList() == null ? 0 : result.getList().size();
        // Page 1 replaces the list, so a refresh drops old rows. Later pages append, and an empty
        // later page adds nothing.
        if(currtPage == 1){
            huiYuanJIangLiAdapter.setNewData(result.getList());
        }else {
            if(taskCount > 0){
                huiYuanJIangLiAdapter.addData(result.getList());
            }
        }

        // A short page ends paging. For example, 25 records come as pages of 10, 10 and 5, and the
        // third stops load-more. A full page of exactly 10 keeps it open, so one more request that
        // returns 0 rows is needed to reach the end.
        if(taskCount < 10){
            huiYuanJIangLiAdapter.loadMoreEnd();
        } else {
            huiYuanJIangLiAdapter.loadMoreComplete();
        }
        if(taskCount == 0){
            huiYuanJIangLiAdapter.setEmptyView(R.layout.empty_page,(ViewGroup)recy_list.getParent());
        }
        if(mSwipeRefresh.isRefreshing()){
            mSwipeRefresh.setRefreshing(false);
        }
        // Turns load-more back on after onRefresh switched it off.
        huiYuanJIangLiAdapter.setEnableLoadMore(true);
    }

    private void intitOnClickListener()
    {
    }
    @Override
    public void onResume() {
        super.onResume();
        // The posted setRefreshing shows the spinner once the view is laid out. onRefresh then
        // starts the page-1 reload each time the screen comes back to the front.
        autoRefresh();
        onRefresh();
    }

    private void autoRefresh(){
        if(mSwipeRefresh!=null) {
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
        // Load-more is switched off during the reload so a scroll does not start a page-2 request
        // while page 1 is still loading.
        currtPage = 1;
        if(huiYuanJIangLiAdapter!=null)
            huiYuanJIangLiAdapter.setEnableLoadMore(false);
        initNet();
    }

    @Override
    public void requestError(String str) {
        super.requestError(str);
        // Undoes the increment made in onLoadMoreRequested; page 1 is never lowered.
        if(currtPage > 1){
            currtPage--;
        }
        if(mSwipeRefresh.isRefreshing()){
            mSwipeRefresh.setRefreshing(false);
        }
        huiYuanJIangLiAdapter.loadMoreFail();
    }

    @Override
    public void logInError() {
        super.logInError();
        if(mSwipeRefresh.isRefreshing()){
            mSwipeRefresh.setRefreshing(false);
        }
        huiYuanJIangLiAdapter.loadMoreFail();
    }
    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request is sent; requestError reverses this on failure.
        currtPage++;
        initNet();
    }
}
