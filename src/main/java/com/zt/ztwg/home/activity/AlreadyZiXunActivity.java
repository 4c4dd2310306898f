/*
 * Shows the user's own consultation records in pages of 10, reloading page 1 on each resume and
 * pull-to-refresh and appending pages on scroll. onRefresh and onLoadMoreRequested set currtPage
 * and call initNet. initNet asks GetYiTiWenListViewModel for that page, and the data comes back in
 * GetYiTiWenList, or failure in requestError or logInError. A tap routes by the record's
 * recordState and evaluateState to one of two detail screens, passing the record itself as a
 * Serializable extra. When a page returns no rows, a custom empty view is shown whose button opens
 * ExpertShowActivity.
 */
package com.zt.ztwg.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zt.data.home.model.YiTiWenListBean;
import com.zt.viewmodel.home.GetYiTiWenListViewModel;
import com.zt.viewmodel.home.presenter.GetYiTiWenListPresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.expertzixun.activity.ExpertAnswerDetailActivity;
import com.zt.ztwg.expertzixun.activity.ExpertShowActivity;
import com.zt.ztwg.expertzixun.activity.NoAnswerDetailActivity;
import com.zt.ztwg.expertzixun.adapter.My_ZiXunAdapter;

import java.io.Serializable;

public class AlreadyZiXunActivity extends BaseActivity implements GetYiTiWenListPresenter , SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private RelativeLayout rela_zixun_btn;
    private RecyclerView recy_list;
    private My_ZiXunAdapter my_ziXunAdapter;
    private SwipeRefreshLayout mSwipeRefresh; //下拉刷新控件
    /**
     * Page number starting at 1, shared by the refresh, load-more and result paths.
     */
    private int currtPage = 1;
    private GetYiTiWenListViewModel getYiTiWenListViewModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_already_zi_xun);
        setSwipeBackEnable(false);
        getToolBarHelper().setToolbarTitle("我的咨询");
        inintView();
        initOnClickListener();
    }

    private void inintView(){
        mSwipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        recy_list = (RecyclerView) findViewById(R.id.recy_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy_list.setLayoutManager(linearLayoutManager);
        my_ziXunAdapter = new My_ZiXunAdapter(this,R.layout.items_myzixun);
        // Load-more is attached to recy_list so reaching the end of the list calls
        // onLoadMoreRequested.
        my_ziXunAdapter.setOnLoadMoreListener(this, recy_list);
        recy_list.setAdapter(my_ziXunAdapter);
        mSwipeRefresh.setOnRefreshListener(this);
        my_ziXunAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if (!isFastDoubleClick()){
                    // Both states are read from the tapped record. evaluateState is only consulted
                    // when recordState is "C".
                    String recordState = my_ziXunAdapter.getData().get(position).getRecordState();
                    String evaluateState = my_ziXunAdapter.getData().get(position).getEvaluateState();
                    // An empty or null recordState makes the tap do nothing.
                    if (!TextUtils.isEmpty(recordState)){
                        // recordState "A" and "B" both open NoAnswerDetailActivity with the
                        // record.
                        if (recordState.equals("A")){
                            Intent intent = new Intent(AlreadyZiXunActivity.this,NoAnswerDetailActivity.class);
                            // The cast picks the putExtra(String, Serializable) overload, so the
                            // record item must be Serializable or the cast throws at runtime.
                            intent.putExtra("bean",(Serializable) my_ziXunAdapter.getData().get(position));
                            startActivity(intent);
                        } else if (recordState.equals("B")){
                            Intent intent = new Intent(AlreadyZiXunActivity.this,NoAnswerDetailActivity.class);
                            intent.putExtra("bean",(Serializable) my_ziXunAdapter.getData().get(position));
                            startActivity(intent);
                        } else if (recordState.equals("C")){
                            if (evaluateState.equals("A")){
                                Intent intent = new Intent(AlreadyZiXunActivity.this, ExpertAnswerDetailActivity.class);
                                intent.putExtra("bean",(Serializable) my_ziXunAdapter.getData().get(position));
                                // Besides the whole record, recordSeq and evaluateState are passed
                                // as separate extras.
                                intent.putExtra("recordSeq",my_ziXunAdapter.getData().get(position).getRecordSeq());
                                intent.putExtra("evaluateState",evaluateState);
                                startActivity(intent);
                            } else if (evaluateState.equals("B")){
                                Intent intent = new Intent(AlreadyZiXunActivity.this, ExpertAnswerDetailActivity.class);
                                intent.putExtra("bean",(Serializable) my_ziXunAdapter.getData().get(position));
                                intent.putExtra("recordSeq",my_ziXunAdapter.getData().get(position).getRecordSeq());
                                intent.putExtra("evaluateState",evaluateState);
                                startActivity(intent);
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        autoRefresh();
        // The spinner is queued, then onRefresh reloads page 1, so the list is refetched after
        // returning from either detail screen.
        onRefresh();
    }


    private void initNet() {
        if (getYiTiWenListViewModel == null){
            // The view model is created on first use and reused for every page after that.
            getYiTiWenListViewModel = new GetYiTiWenListViewModel(this,this,this);
        }
        // The page size of 10 matches the count < 10 last-page test in GetYiTiWenList.
        getYiTiWenListViewModel.GetYiTiWenList(currtPage,10);
    }

    @Override
    public void requestError(String message) {
        super.requestError(message);
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        // Reverts the load-more increment. If page 4 fails, currtPage becomes 3 and the next retry
        // asks for 4 again. Page 1 is left unchanged.
        if (currtPage > 1) {
            currtPage--;
        }
        // The footer switches to its failed state.
        my_ziXunAdapter.loadMoreFail();
    }

    @Override
    public void logInError() {
        super.logInError();
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        // Stops the spinner and fails the footer; currtPage keeps its value here.
        my_ziXunAdapter.loadMoreFail();
    }

    @Override
    public void onLoadMoreRequested() {
        currtPage++;
        initNet();
    }

    @Override
    public void GetYiTiWenList(YiTiWenListBean bean) {
        int count;
        // Null is counted as zero records so the checks below never call size on null.
        if (bean.getList() == null) {
            count = 0;
        } else {
            count = bean.getList().size();
        }
        // The first page replaces the list; later pages append only when they contain records.
        if (currtPage == 1) {
            my_ziXunAdapter.setNewData(bean.getList());
        } else {
            if (count > 0) {
                my_ziXunAdapter.addData(bean.getList());
            }
        }
        // A page of 10 keeps load-more open with loadMoreComplete; 9 or fewer calls loadMoreEnd
        // and paging stops.
        if (count < 10) {
            my_ziXunAdapter.loadMoreEnd();
        } else {
            my_ziXunAdapter.loadMoreComplete();
        }
        if (count == 0) {
            // Passing the parent with attachToRoot false gives the view its layout params without
            // adding it to the parent; the adapter holds it. A new view and listener are built on
            // each zero-row response.
            View EmptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_page_zixun, (ViewGroup) recy_list.getParent(), false);
            rela_zixun_btn = (RelativeLayout) EmptyView.findViewById(R.id.rela_zixun_btn);
            rela_zixun_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isFastDoubleClick()){
                        Intent intent = new Intent(AlreadyZiXunActivity.this, ExpertShowActivity.class);
                        // These fixed extras are what ExpertShowActivity receives from this
                        // button.
                        intent.putExtra("expertId","D");
                        intent.putExtra("position","0");
                        startActivity(intent);
                    }
                }
            });
            // The inflated view is handed to the adapter as its empty view.
            my_ziXunAdapter.setEmptyView(EmptyView);
        }
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        // Re-enables load-more, which onRefresh disabled for the reload.
        my_ziXunAdapter.setEnableLoadMore(true);
    }

    //刷新自动加载是初始化
    private void autoRefresh() {
        if (mSwipeRefresh != null) {
            mSwipeRefresh.post(new Runnable() {
                @Override
                public void run() {
                    // Posted to the view's queue so the spinner is switched on after the current
                    // lifecycle call returns.
                    mSwipeRefresh.setRefreshing(true);
                }
            });
        }
    }

    @Override
    public void onRefresh() {
        currtPage = 1;
        if (my_ziXunAdapter != null) {
            // The null check covers onRefresh running before inintView has created the adapter;
            // disabling load-more stops an append from overlapping the page-1 reload.
            my_ziXunAdapter.setEnableLoadMore(false);
        }
        initNet();
    }

    private void initOnClickListener(){
    }
}
