/*
 * Shows a paged list of courses fetched ten at a time from GetCourseListViewModel in a
 * RecyclerView that supports pull-to-refresh and load-more. onResume starts a fresh load,
 * onRefresh resets the page to 1, and onLoadMoreRequested advances it before calling initNet. The
 * view model reports back through GetCourseList, which replaces or appends rows and decides
 * whether more pages exist. On failure, requestError or logInError stops the spinner and marks
 * load-more as failed. currtPage is the shared state across these callbacks, so every path that
 * changes it must pair with a request or a rollback.
 */
package com.zt.ztwg.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zt.data.home.model.CourseListBean;
import com.zt.viewmodel.home.GetCourseListViewModel;
import com.zt.viewmodel.home.presenter.GetCourseListPresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.home.activity.YiMaiCourseDetailActivity;
import com.zt.ztwg.home.adapter.MaiKeChengAdapter;
import com.zt.ztwg.view.RecycleViewDivider;

/**
 * @desc 已购课程
 */
public class MaiKeChengActivity extends BaseActivity implements GetCourseListPresenter,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * One-based page index sent with each request; it is raised before a load-more request and
     * lowered again on request error, so a retry asks for the same page.
     */
    private int currtPage = 1;
    private GetCourseListViewModel getCourseListViewModel;
    private RecyclerView recy_list;
    private SwipeRefreshLayout mSwipeRefresh;
    private MaiKeChengAdapter maiKeChengAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mai_ke_cheng);
        getToolBarHelper().setToolbarTitle("已购课程");
        setSwipeBackEnable(false);
        initView();
    }

    private void initView() {
        recy_list = (RecyclerView) findViewById(R.id.recy_list);
        mSwipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recy_list.setLayoutManager(manager);
        maiKeChengAdapter = new MaiKeChengAdapter(this, R.layout.items_yigoumaikecheng);
        recy_list.setAdapter(maiKeChengAdapter);
        recy_list.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.drawable.divider_line));
        // Binding to recy_list lets the adapter call onLoadMoreRequested when the user scrolls
        // near the end of the list.
        maiKeChengAdapter.setOnLoadMoreListener(this, recy_list);
        mSwipeRefresh.setOnRefreshListener(this);

        /*
         * @desc 详情
         */
        maiKeChengAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against opening the detail screen twice from a rapid double tap.
                if (!isFastDoubleClick()) {
                    Intent intent = new Intent(MaiKeChengActivity.this, YiMaiCourseDetailActivity.class);
                    // position indexes the adapter's own data list, which is the same list
                    // GetCourseList replaced or appended to.
                    intent.putExtra("courseSeq", maiKeChengAdapter.getData().get(position).getCourseSeq());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list reloads each time the screen returns to the foreground; autoRefresh only shows
        // the spinner, and the direct onRefresh call does the actual fetch.
        autoRefresh();
        onRefresh();
    }
    private void autoRefresh() {
        if (mSwipeRefresh != null) {
            // Posting defers setRefreshing until the view's queued work has run, so the spinner
            // appears even on the first resume before layout.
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
        if (maiKeChengAdapter != null) {
            // Load-more is switched off while page 1 reloads so that a page-2 request cannot
            // interleave with it; GetCourseList switches it back on.
            maiKeChengAdapter.setEnableLoadMore(false);
        }
        initNet();
    }

    private void initNet() {
        if (getCourseListViewModel == null) {
            getCourseListViewModel = new GetCourseListViewModel(this, this, this);
        }
        // Page size 10 must stay in step with the size < 10 end-of-list test in GetCourseList.
        getCourseListViewModel.GetCourseList(currtPage, 10);
    }

    @Override
    public void requestError(String message) {
        super.requestError(message);
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        // Undoes the increment from onLoadMoreRequested, e.g. a failed page 3 sets currtPage back
        // to 2 so the next load-more asks for 3 again; page 1 has nothing to undo.
        if (currtPage > 1) {
            currtPage = currtPage - 1;
        }
        maiKeChengAdapter.loadMoreFail();
    }

    @Override
    public void logInError() {
        // Unlike requestError, this path leaves currtPage unchanged.
        super.logInError();
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        maiKeChengAdapter.loadMoreFail();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request, so requestError is what restores it if the
        // request fails.
        currtPage = currtPage + 1;
        initNet();
    }

    @Override
    public void GetCourseList(CourseListBean data) {
        int size = 0;
        if (data.getList() == null) {
            size = 0;
        } else {
            size = data.getList().size();
        }
        // Page 1 replaces everything, even with a null list, so a refresh drops old rows; later
        // pages append only when they bring items.
        if (currtPage == 1) {
            maiKeChengAdapter.setNewData(data.getList());
        } else if (size > 0) {
            maiKeChengAdapter.addData(data.getList());
        }
        // A short page marks the end, e.g. 7 items calls loadMoreEnd and stops further requests,
        // while exactly 10 calls loadMoreComplete and allows another page, so a total that is a
        // multiple of 10 costs one extra empty request.
        if (size < 10) {
            maiKeChengAdapter.loadMoreEnd();
        } else {
            maiKeChengAdapter.loadMoreComplete();
        }
        // Set on any empty response, including a first page with no courses.
        if (size == 0) {
            maiKeChengAdapter.setEmptyView(R.layout.empty_page, (ViewGroup) recy_list.getParent());
        }
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        // Re-enables load-more, which onRefresh disabled before the request.
        maiKeChengAdapter.setEnableLoadMore(true);
    }
}
