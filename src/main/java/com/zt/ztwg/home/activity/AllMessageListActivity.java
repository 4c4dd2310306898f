/*
 * Shows the user's message notifications as a list that pages 10 at a time. It reloads from page 1
 * on every resume and on pull-to-refresh, and appends the next page when the list is scrolled to
 * its end. onRefresh and onLoadMoreRequested both set currtPage and then call initNet, which sends
 * the request through one lazily built view model. Results come back through GetAllMessageList,
 * and failures through requestError or logInError. The result handler reads currtPage to choose
 * between replacing and appending, so currtPage must already hold the requested page when the
 * response arrives.
 */
package com.zt.ztwg.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zt.data.home.model.AllMessageListBean;
import com.zt.viewmodel.home.GetAllMessageListViewModel;
import com.zt.viewmodel.home.presenter.GetAllMessageListPresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.home.adapter.AllMessageListAdapter;
import com.zt.ztwg.view.RecycleViewDivider;

public class AllMessageListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, GetAllMessageListPresenter {

    private AllMessageListAdapter allMessageListAdapter;
    private GetAllMessageListViewModel getAllMessageListViewModel;

    private SwipeRefreshLayout mSwipeRefresh; //下拉刷新控件
    private RecyclerView recy_list;

    /**
     * Page being requested or last shown, starting at 1; onLoadMoreRequested raises it before the
     * request and requestError lowers it again if that request fails.
     */
    private int currtPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_message_list);
        getToolBarHelper().setToolbarTitle("消息通知");
        setSwipeBackEnable(false);
        initView();
    }

    private void initView(){
        recy_list = (RecyclerView) findViewById(R.id.recy_list);
        mSwipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy_list.setLayoutManager(linearLayoutManager);
        allMessageListAdapter = new AllMessageListAdapter(this,R.layout.items_message);
        recy_list.setAdapter(allMessageListAdapter);
        recy_list.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL,R.drawable.divider_line));

        // Binding load-more to recy_list lets the adapter call onLoadMoreRequested when the user
        // scrolls to the end of the list.
        allMessageListAdapter.setOnLoadMoreListener(this, recy_list);
        mSwipeRefresh.setOnRefreshListener(this);

        allMessageListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // isFastDoubleClick keeps a quick double tap from opening the detail screen twice.
                if (!isFastDoubleClick()){
                    Intent intent = new Intent(AllMessageListActivity.this,MessageDetailActivity.class);
                    intent.putExtra("newsSeq",allMessageListAdapter.getData().get(position).getNewsSeq());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The spinner is queued first, then onRefresh resets to page 1 and reloads, so the list is
        // fetched again each time the screen returns to the foreground, for example after the
        // detail screen closes.
        autoRefresh();
        onRefresh();
    }

    //刷新自动加载是初始化
    private void autoRefresh() {
        if (mSwipeRefresh != null) {
            // Posting queues setRefreshing on the view's message queue, so it runs after onResume
            // returns rather than during it.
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
        if (allMessageListAdapter != null) {
            // Load-more stays off while page 1 reloads, so reaching the list end cannot fire a
            // page-2 request at the same time; GetAllMessageList turns it back on.
            allMessageListAdapter.setEnableLoadMore(false);
        }
        initNet();
    }


    private void initNet() {
        if (getAllMessageListViewModel == null){
            getAllMessageListViewModel = new GetAllMessageListViewModel(this,this,this);
        }
        // The page size of 10 must match the count < 10 check in GetAllMessageList, which treats a
        // short page as the last one.
        getAllMessageListViewModel.GetAllMessageList(currtPage,10);
    }

    @Override
    public void requestError(String message) {
        super.requestError(message);
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        // Rolls back a failed load-more. If page 3 fails, currtPage returns to 2, so the next
        // retry increments it and asks for page 3 again. Page 1 is never lowered.
        if (currtPage > 1) {
            currtPage--;
        }
        // The load-more footer switches to its failed state so the user can retry.
        allMessageListAdapter.loadMoreFail();
    }

    @Override
    public void logInError() {
        super.logInError();
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        // Stops the spinner and marks the footer as failed; currtPage is left as it is.
        allMessageListAdapter.loadMoreFail();
    }

    @Override
    public void onLoadMoreRequested() {
        currtPage++;
        initNet();
    }

    @Override
    public void GetAllMessageList(AllMessageListBean bean) {
        int count;
        // A null list counts as zero items, so the checks below end paging and show the empty page
        // instead of dereferencing null.
        if (bean.getList() == null) {
            count = 0;
        } else {
            count = bean.getList().size();
        }
        // Page 1 replaces the adapter's data; later pages append only when they brought items.
        if (currtPage == 1) {
            allMessageListAdapter.setNewData(bean.getList());
        } else {
            if (count > 0) {
                allMessageListAdapter.addData(bean.getList());
            }
        }
        // A short page ends paging. For example, 7 rows calls loadMoreEnd and no further page is
        // asked for, while exactly 10 rows calls loadMoreComplete, so the next scroll to the end
        // requests the following page.
        if (count < 10) {
            allMessageListAdapter.loadMoreEnd();
        } else {
            allMessageListAdapter.loadMoreComplete();
        }
        if (count == 0) {
            // The empty layout is inflated against the RecyclerView's parent.
            allMessageListAdapter.setEmptyView(R.layout.empty_page, (ViewGroup) recy_list.getParent());
        }
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        // Re-enables the load-more that onRefresh turned off before the reload.
        allMessageListAdapter.setEnableLoadMore(true);
    }
}
