/*
 * Lists the courses the user has bought, in pages of 10, with pull-to-refresh and load-more on
 * scroll. Each resume shows the spinner and reloads page 1. onRefresh and onLoadMoreRequested set
 * currtPage and call initNet, which asks the cached GetCourseListViewModel for that page. The
 * answer arrives in GetCourseList, or in requestError or logInError on failure. currtPage is the
 * only paging state and is shared by all of these, so it must be set before initNet runs. Tapping
 * a course opens its purchased-course detail screen using the item's courseSeq.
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
import com.zt.data.home.model.CourseListBean;
import com.zt.viewmodel.home.GetCourseListViewModel;
import com.zt.viewmodel.home.presenter.GetCourseListPresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.home.adapter.MaiKeChengAdapter;
import com.zt.ztwg.view.RecycleViewDivider;

public class AlreadyBoightActivity extends BaseActivity implements GetCourseListPresenter, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private SwipeRefreshLayout mSwipeRefresh; //下拉刷新控件
    private RecyclerView recy_list;
    private MaiKeChengAdapter maiKeChengAdapter;
    /**
     * One-based page number; the result handler compares it with 1 to choose between replace and
     * append.
     */
    private int currtPage = 1;
    private GetCourseListViewModel getCourseListViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_already_boight);
        getToolBarHelper().setToolbarTitle("已购课程");
        setSwipeBackEnable(false);
        initView();
    }

    private void initView(){
        recy_list = (RecyclerView) findViewById(R.id.recy_list);
        mSwipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy_list.setLayoutManager(linearLayoutManager);
        maiKeChengAdapter = new MaiKeChengAdapter(this,R.layout.items_yigoumaikecheng);
        recy_list.setAdapter(maiKeChengAdapter);
        recy_list.addItemDecoration(new RecycleViewDivider(mContext,LinearLayoutManager.VERTICAL,R.drawable.divider_line));
        // Load-more is tied to recy_list so that scrolling to its end calls onLoadMoreRequested.
        maiKeChengAdapter.setOnLoadMoreListener(this, recy_list);
        mSwipeRefresh.setOnRefreshListener(this);
        maiKeChengAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if (!isFastDoubleClick()){
                    Intent intent = new Intent(AlreadyBoightActivity.this,YiMaiCourseDetail_NewActivity.class);
                    // The course is taken by adapter position, so this reads from the adapter's
                    // current data.
                    intent.putExtra("courseSeq",maiKeChengAdapter.getData().get(position).getCourseSeq());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        autoRefresh();
        // The spinner is queued first, then onRefresh resets to page 1 and reloads. The list is
        // reloaded every time this screen comes back to the foreground.
        onRefresh();
    }

    //刷新自动加载是初始化
    private void autoRefresh() {
        if (mSwipeRefresh != null) {
            // setRefreshing is posted so it runs from the view's queue after the current lifecycle
            // call finishes.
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
            // Load-more is disabled during the page-1 reload so no append request can overlap it;
            // GetCourseList re-enables it.
            maiKeChengAdapter.setEnableLoadMore(false);
        }
        initNet();
    }

    private void initNet() {
        if (getCourseListViewModel == null){
            // The view model is built once and reused for every later page request.
            getCourseListViewModel = new GetCourseListViewModel(this,this,this);
        }
        // Requests 10 courses per page; GetCourseList's count < 10 test relies on this size.
        getCourseListViewModel.GetCourseList(currtPage,10);
    }

    @Override
    public void requestError(String message) {
        super.requestError(message);
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        // Undoes the increment from onLoadMoreRequested. For example, if page 2 fails, currtPage
        // goes back to 1 and a retry requests page 2 again. A failed page 1 stays at 1.
        if (currtPage > 1) {
            currtPage--;
        }
        maiKeChengAdapter.loadMoreFail();
    }

    @Override
    public void logInError() {
        super.logInError();
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        // Ends the spinner and marks the load-more footer failed without changing currtPage.
        maiKeChengAdapter.loadMoreFail();
    }

    @Override
    public void onLoadMoreRequested() {
        currtPage++;
        initNet();
    }

    @Override
    public void GetCourseList(CourseListBean bean) {
        int count;
        // A null list is treated as zero courses.
        if (bean.getList() == null) {
            count = 0;
        } else {
            count = bean.getList().size();
        }
        // Page 1 replaces all items; other pages are appended only when non-empty.
        if (currtPage == 1) {
            maiKeChengAdapter.setNewData(bean.getList());
        } else {
            if (count > 0) {
                maiKeChengAdapter.addData(bean.getList());
            }
        }
        // 10 rows calls loadMoreComplete and keeps paging open; fewer, for example 4, calls
        // loadMoreEnd and paging stops.
        if (count < 10) {
            maiKeChengAdapter.loadMoreEnd();
        } else {
            maiKeChengAdapter.loadMoreComplete();
        }
        if (count == 0) {
            // With zero rows, the empty-page layout is attached using the RecyclerView's parent.
            maiKeChengAdapter.setEmptyView(R.layout.empty_page, (ViewGroup) recy_list.getParent());
        }
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        // Turns load-more back on after onRefresh disabled it.
        maiKeChengAdapter.setEnableLoadMore(true);
    }
}
