/*
 * Lists the user's group orders for the "A" filter in pages of ten, with pull-to-refresh and
 * scroll-to-load-more. Tapping a row opens MyGroupDetailActivity with that row's collageOrderSeq.
 * initNet sends currtPage to GetMyCollageListViewModel, whose callbacks fill or append the adapter
 * and stop the spinner. A refresh asked for while a load-more is in flight is not sent. Instead
 * refreshPending is set, and loadMoreFinished starts the refresh when that load-more's response or
 * error arrives. In that case the load-more's rows are dropped.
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

public class MyTuaningFragment extends BaseFragment implements  SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, GetMyCollageListPresenter {
    private RecyclerView recy_list;
    private MyAllCollageAdapter myAllCollageAdapter;
    private int currtPage = 1;
    /**
     * True from onLoadMoreRequested until that request's success or requestError passes through
     * loadMoreFinished.
     */
    private boolean loadingMore;
    /**
     * Set when a refresh was asked for while loadingMore was true. loadMoreFinished clears it and
     * runs the queued refresh.
     */
    private boolean refreshPending;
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
        if (loadingMore) {
            refreshPending = true;
            return;
        }
        currtPage = 1;
        if (myAllCollageAdapter != null)
        myAllCollageAdapter.setEnableLoadMore(false);
        initNet();
    }

    private void  initNet(){

        if (getMyCollageListViewModel == null){
            getMyCollageListViewModel = new GetMyCollageListViewModel(mContext,this,this);
        }
        // "A" filters the list; page size 10 matches the size < 10 end check.
        getMyCollageListViewModel.GetMyCollageList("A",currtPage,10);

    }

    @Override
    public void requestError(String msg) {
        super.requestError(msg);
        // When a load-more fails with a refresh queued, loadMoreFinished has already started that
        // refresh. The spinner and adapter are left for the refresh to settle.
        if (loadMoreFinished(true)) {
            return;
        }
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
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
        // Marks the request as a load-more so its response can be matched against a refresh that
        // is queued meanwhile.
        loadingMore = true;
        ++currtPage;
        initNet();
    }

    /**
     * Closes the load-more bookkeeping for one response. Outside a load-more it returns false and
     * changes nothing. It returns true only when it started a queued refresh, which tells the
     * caller to drop the response. For example, page 2 is in flight and the user pulls to refresh.
     * When page 2 arrives, loadingMore is cleared, onRefresh resets currtPage to 1 and requests
     * it, and the page 2 rows are discarded.
     */
    private boolean loadMoreFinished(boolean failed) {
        if (!loadingMore) {
            return false;
        }
        loadingMore = false;
        if (failed) {
            // A failure undoes the increment from onLoadMoreRequested, so a retry asks for the
            // same page.
            currtPage--;
        }
        if (refreshPending) {
            refreshPending = false;
            onRefresh();
            return true;
        }
        return false;
    }
    @Override
    public void GetMyCollageList(MyCollageListBean myCollageListBean) {
        if (loadMoreFinished(false)) {
            return;
        }

        int size = 0;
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
        // which allows the next page; 4 rows call loadMoreEnd.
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
        myAllCollageAdapter.setEnableLoadMore(true);
    }

}
