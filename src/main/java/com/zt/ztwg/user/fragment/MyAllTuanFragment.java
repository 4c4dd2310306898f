/*
 * Lists the user's group orders in pages of ten, with pull-to-refresh and scroll-to-load-more.
 * Tapping a row opens MyGroupDetailActivity with that row's collageOrderSeq. Each onResume shows
 * the spinner and reloads page 1. initNet passes currtPage to GetMyCollageListViewModel, which
 * calls back GetMyCollageList on success or requestError/logInError on failure. Those callbacks
 * replace or append adapter rows, stop the spinner and set the load-more state. currtPage is the
 * shared state: onRefresh resets it to 1, load-more increments it, and requestError rolls it back.
 */
package com.zt.ztwg.user.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zt.data.home.model.MyCollageListBean;
import com.zt.viewmodel.home.GetMyCollageListViewModel;
import com.zt.viewmodel.home.presenter.GetMyCollageListPresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.base.BaseFragment;
import com.zt.ztwg.user.activity.MyGroupDetailActivity;
import com.zt.ztwg.user.adapter.MyAllCollageAdapter;
import com.zt.ztwg.view.RecycleViewDivider;

public class MyAllTuanFragment extends BaseFragment implements  SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, GetMyCollageListPresenter {
    private RecyclerView recy_list;
    private MyAllCollageAdapter myAllCollageAdapter;
    /**
     * One-based page number of the latest request. GetMyCollageList compares it with 1 to decide
     * between replacing and appending rows.
     */
    private int currtPage = 1;
    private SwipeRefreshLayout mSwipeRefresh;
    private GetMyCollageListViewModel getMyCollageListViewModel;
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
        View view = inflater.inflate(R.layout.fragment_mytuan,null);
        initView(view);
        return view;
    }

    private void initView(View view) {
        recy_list = view.findViewById(R.id.recy_list);
        mSwipeRefresh = view.findViewById(R.id.swipe_refresh);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy_list.setLayoutManager(linearLayoutManager);
        myAllCollageAdapter = new MyAllCollageAdapter(mContext,R.layout.items_my_collage);
        recy_list.setAdapter(myAllCollageAdapter);
        recy_list.addItemDecoration(new RecycleViewDivider(mContext,LinearLayoutManager.VERTICAL,R.drawable.divider_line));
        myAllCollageAdapter.setOnLoadMoreListener(this, recy_list);
        mSwipeRefresh.setOnRefreshListener(this);

        myAllCollageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!isFastDoubleClick()){
                    Intent intent = new Intent(mContext, MyGroupDetailActivity.class);
                    intent.putExtra("collageOrderSeq",myAllCollageAdapter.getData().get(position).getCollageOrderSeq());
                    startActivity(intent);
                }

            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        // onRefresh is called directly rather than by a swipe, so autoRefresh turns the spinner on
        // by hand. Posting the call lets the spinner show once the layout can draw it.
        autoRefresh();
        onRefresh();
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
        // Load-more stays off while page 1 loads and is turned back on in GetMyCollageList. This
        // keeps the scroll listener from asking for page 2 during a refresh.
        if (myAllCollageAdapter != null)
        myAllCollageAdapter.setEnableLoadMore(false);
        initNet();
    }

    private void  initNet(){

        if (getMyCollageListViewModel == null){
            // Created once on first use and reused for every later page.
            getMyCollageListViewModel = new GetMyCollageListViewModel(mContext,this,this);
        }
        // The only difference between this request and the one in MyTuaningFragment is the empty
        // first argument, where that fragment passes "A". The page size of 10 matches the size <
        // 10 end check.
        getMyCollageListViewModel.GetMyCollageList("",currtPage,10);

    }

    @Override
    public void requestError(String msg) {
        super.requestError(msg);
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        // Undoes the increment from onLoadMoreRequested, so a retry asks for the same page. For
        // example, a failing page 3 returns currtPage to 2. Page 1 is never decremented.
        if (currtPage > 1) currtPage--;
        myAllCollageAdapter.loadMoreFail();
    }

    @Override
    public void logInError() {
        super.logInError();
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        myAllCollageAdapter.loadMoreFail();
    }
    @Override
    public void onLoadMoreRequested() {
        ++currtPage;
        initNet();
    }
    @Override
    public void GetMyCollageList(MyCollageListBean myCollageListBean) {

        int size = 0;
        // A null list counts as zero rows.
        if (myCollageListBean.getList() == null){
            size = 0;
        }else {
            size=myCollageListBean.getList().size();
        }
        // Page 1 replaces all rows and later pages append. An empty later page leaves the data
        // unchanged.
        if (currtPage == 1) {
            myAllCollageAdapter.setNewData(myCollageListBean.getList());
        } else {
            if (size > 0) {
                myAllCollageAdapter.addData(myCollageListBean.getList());
            }
        }
        // Fewer than 10 rows marks the last page. For example, 10 rows call loadMoreComplete,
        // which allows the next page; 7 rows call loadMoreEnd.
        if (size < 10) {
            //不足10条数据，加载到底的布局，下次将不会在加载
            myAllCollageAdapter.loadMoreEnd();
        } else {
            myAllCollageAdapter.loadMoreComplete();
        }
        // Any response with no rows also installs the empty-page layout inside the list's parent.
        if (size == 0) {
            myAllCollageAdapter.setEmptyView(R.layout.empty_page, (ViewGroup) recy_list.getParent());
        }
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        // Re-enables load-more after a refresh turned it off.
        myAllCollageAdapter.setEnableLoadMore(true);
    }

}
