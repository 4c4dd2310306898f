/*
 * Lists the members the user invited, in pages of ten, with pull-to-refresh and load-more, and
 * shows the total count. onResume and a pull-down call onRefresh, which resets to page 1 and
 * requests through GetMyLeveListViewModel. Load-more increments the page counter, and requestError
 * decrements it again. GetMyLeveList updates the total, replaces or appends rows, and tells the
 * adapter whether more pages remain.
 */
package com.zt.ztwg.home.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zt.data.home.model.HuiYuanListBean;
import com.zt.viewmodel.home.GetMyLeveListViewModel;
import com.zt.viewmodel.home.presenter.GetMyLeveListPresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.home.adapter.MyInviteHuiYuanAdapter;

/**
 * 我邀请的会员
 */
public class MyInviteHuiYuanActivity extends BaseActivity implements
        GetMyLeveListPresenter,
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener{

    private RecyclerView recy_list;
    private SwipeRefreshLayout mSwipeRefresh;
    private MyInviteHuiYuanAdapter myInviteHuiYuanAdapter;
    /**
     * Incremented before each load-more request and read by GetMyLeveList to choose between
     * replacing and appending rows.
     */
    private int currtPage = 1;//加载页数

    private GetMyLeveListViewModel getMyLeveListViewModel;

    private TextView tv_renCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_invite_hui_yuan);
        getToolBarHelper().setToolbarTitle("我邀请的会员");
        setSwipeBackEnable(false);
        intitView();
    }

    /**
     * 加载控件
     */
    private void intitView() {
        recy_list = findViewById(R.id.recy_list);
        mSwipeRefresh = findViewById(R.id.swipe_refresh);
        tv_renCount = findViewById(R.id.tv_renCount);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recy_list.setLayoutManager(manager);
        myInviteHuiYuanAdapter = new MyInviteHuiYuanAdapter(mContext,R.layout.items_invite_huiyuan);
        recy_list.setAdapter(myInviteHuiYuanAdapter);
        myInviteHuiYuanAdapter.setOnLoadMoreListener(this, recy_list);

        mSwipeRefresh.setOnRefreshListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The spinner is queued and the page 1 request starts on every resume.
        autoRefresh();
        onRefresh();
    }

    /**
     * 下拉刷新时展示动画
     */
    private void autoRefresh() {
        if (mSwipeRefresh != null) {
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
        currtPage = 1;
        if (myInviteHuiYuanAdapter != null){
            // Load-more is off while page 1 loads; GetMyLeveList turns it back on.
            myInviteHuiYuanAdapter.setEnableLoadMore(false);
        }
        initNet();
    }

    /**
     * 请求网络数据
     */
    private void initNet() {
        if (getMyLeveListViewModel == null){
            getMyLeveListViewModel = new GetMyLeveListViewModel(this,this,this);
        }
        // Asks for page currtPage with a page size of 10 and an empty third argument.
        getMyLeveListViewModel.GetMyLeveList(currtPage,10,"");
    }

    @Override
    public void requestError(String msg) {
        super.requestError(msg);
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        // Rolls back a failed page so the next load-more asks for it again. For example, if page 3
        // fails, currtPage returns to 2 and the next request is for 3; page 1 is never lowered.
        if (currtPage > 1) {
            currtPage--;
        }
        myInviteHuiYuanAdapter.loadMoreFail();
    }

    @Override
    public void logInError() {
        super.logInError();
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        // Unlike requestError, this leaves currtPage unchanged.
        myInviteHuiYuanAdapter.loadMoreFail();
    }

    @Override
    public void onLoadMoreRequested() {
        // Pre-increments the page, which requestError undoes on failure.
        currtPage++;
        initNet();
    }

    @Override
    public void GetMyLeveList(HuiYuanListBean bdata) {
        if (bdata != null){
            // Shows the total with the suffix "人", e.g. "12" becomes "12人"; an empty total keeps
            // the previous text.
            if (!TextUtils.isEmpty(bdata.getTotal())){
                tv_renCount.setText(bdata.getTotal()+"人");
            }
        }

        int size = 0;
        // A null response or a null list both count as zero rows.
        if (bdata == null || bdata.getList() == null){
            size = 0;
        }else {
            size = bdata.getList().size();
        }

        if (currtPage == 1){
            // Page 1 replaces every row, passing null when the response is null; later pages
            // append only when they bring rows.
            myInviteHuiYuanAdapter.setNewData(bdata == null ? null : bdata.getList());
        }else {
            if (size > 0){
                myInviteHuiYuanAdapter.addData(bdata.getList());
            }
        }
        // Fewer than 10 rows marks the last page and stops load-more; a full page of 10 allows
        // another request.
        if (size < 10){
            myInviteHuiYuanAdapter.loadMoreEnd();
        }else {
            myInviteHuiYuanAdapter.loadMoreComplete();
        }
        // Shows the empty page when this response had no rows, on any page.
        if (size == 0){
            myInviteHuiYuanAdapter.setEmptyView(R.layout.empty_page,(ViewGroup)recy_list.getParent());
        }
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        // Turns back on the load-more that onRefresh turned off.
        myInviteHuiYuanAdapter.setEnableLoadMore(true);
    }
}
