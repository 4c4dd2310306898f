/*
 * Shows the user's account detail records in pages of ten, with pull-to-refresh and
 * scroll-to-load-more. On resume it loads only when isLogIn() is true. initNet asks
 * AccountMingXiViewModel for currtPage. getShouZMX replaces the rows on page 1 or appends them
 * otherwise, marks the end when fewer than ten arrive, stops the spinner and re-enables load-more.
 * requestError and logInError stop the spinner and mark the load-more as failed. requestError also
 * rolls back the page number.
 */
package com.zt.ztwg.user.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zt.data.wallet.model.AccountMXListBean;
import com.zt.viewmodel.wallet.AccountMingXiViewModel;
import com.zt.viewmodel.wallet.presenter.GetAccountMXPresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.base.BaseFragment;
import com.zt.ztwg.user.adapter.ShouYiZhiChuAdapter;

public class ShouYiFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, GetAccountMXPresenter {
    private SwipeRefreshLayout mSwipeRefresh;
    private RecyclerView recy_list;
    private ShouYiZhiChuAdapter shouYiZhiChuAdapter;
    /**
     * One-based page number of the latest request. getShouZMX compares it with 1 to decide between
     * replacing and appending rows.
     */
    private int currtPage = 1;
    private AccountMingXiViewModel accountMingXiViewModel;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mContext instanceof BaseActivity) {
            mActivity = (BaseActivity) mContext;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shouyi,null);
        initView(view);
        return view;
    }

    private void initView(View view) {
        recy_list = view.findViewById(R.id.recy_list);
        mSwipeRefresh = view.findViewById(R.id.swipe_refresh);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy_list.setLayoutManager(linearLayoutManager);
        shouYiZhiChuAdapter =new ShouYiZhiChuAdapter(mContext,R.layout.item_shouzhi);
        // The listener is bound to recy_list so the adapter can ask for the next page when the
        // list is scrolled near its end.
        shouYiZhiChuAdapter.setOnLoadMoreListener(this, recy_list);
        recy_list.setAdapter(shouYiZhiChuAdapter);
        mSwipeRefresh.setOnRefreshListener(this);
    }
    @Override
    public void onResume() {
        super.onResume();
        // A logged-out user gets neither the spinner nor a request, so the list keeps whatever it
        // showed before.
        if (isLogIn()){
            autoRefresh();
            onRefresh();
        }

    }

    /**
     * 自动刷新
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
        //下拉刷新
        currtPage = 1;
        // Load-more stays off while page 1 loads and is turned back on in getShouZMX.
        if (shouYiZhiChuAdapter != null)
            shouYiZhiChuAdapter.setEnableLoadMore(false);

        initNet();
    }
    @Override
    public void requestError(String msg) {
        super.requestError(msg);
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        // Undoes the increment from onLoadMoreRequested. For example, a failing page 2 returns
        // currtPage to 1. Page 1 is never decremented.
        if (currtPage > 1) currtPage--;
        shouYiZhiChuAdapter.loadMoreFail();
    }

    @Override
    public void logInError() {
        super.logInError();
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        shouYiZhiChuAdapter.loadMoreFail();
    }
    @Override
    public void onLoadMoreRequested() {
        ++currtPage;
        initNet();
    }

    private void  initNet(){
        // Created once on first use and reused for every later page.
        if (accountMingXiViewModel == null){
            accountMingXiViewModel = new AccountMingXiViewModel(mContext,this,this);
        }
        // The page size of 10 matches the size < 10 end check in getShouZMX.
        accountMingXiViewModel.getAccountMingXi(currtPage,10);
    }

    @Override
    public void getShouZMX(AccountMXListBean shouYiZhiChuListBean) {
        // A null response skips every step below, so the spinner and load-more keep their current
        // state.
        if (shouYiZhiChuListBean != null){
            int size = 0;
            if (shouYiZhiChuListBean.getList() == null){
                size = 0;
            }else {
                size=shouYiZhiChuListBean.getList().size();
            }
            // Page 1 replaces all rows and later pages append. An empty later page leaves the data
            // unchanged.
            if (currtPage == 1) {
                shouYiZhiChuAdapter.setNewData(shouYiZhiChuListBean.getList());
            } else {
                if (size > 0) {
                    shouYiZhiChuAdapter.addData(shouYiZhiChuListBean.getList());
                }
            }
            // Fewer than 10 rows marks the last page. For example, 10 rows call loadMoreComplete
            // and 3 rows call loadMoreEnd.
            if (size < 10) {
                //不足10条数据，加载到底的布局，下次将不会在加载
                shouYiZhiChuAdapter.loadMoreEnd();
            } else {
                shouYiZhiChuAdapter.loadMoreComplete();
            }
            // Any response with no rows also installs the empty-page layout inside the list's
            // parent.
            if (size == 0) {
                shouYiZhiChuAdapter.setEmptyView(R.layout.empty_page, (ViewGroup) recy_list.getParent());
            }
            if (mSwipeRefresh.isRefreshing()) {
                mSwipeRefresh.setRefreshing(false);
            }
            shouYiZhiChuAdapter.setEnableLoadMore(true);
        }

    }
}
