/*
 * Shows a paged record list of IntegralBean items loaded 10 per page through
 * GetIntegralListViewModel. The activity itself receives the results as the
 * GetIntegralListPresenter callbacks. Pull-to-refresh and every onResume reload from page 1.
 * Load-more moves currtPage forward, and a request error moves it back. The layout supplies its
 * own back and tv_ok views; tv_ok opens JinBiGuiZeActivity.
 */
package com.zt.ztwg.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zt.data.studentshomework.model.IntegralBean;
import com.zt.data.studentshomework.model.IntegralDateBean;
import com.zt.viewmodel.homework.GetIntegralListViewModel;
import com.zt.viewmodel.homework.presenter.GetIntegralListPresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.base.ToolBarType;
import com.zt.ztwg.studentswork.adapter.JInBiRecordAdapter;

import java.util.ArrayList;
import java.util.List;

public class JInBiActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, GetIntegralListPresenter, View.OnClickListener {

    private ImageView toolbar_back;
    private TextView tv_ok;
    private SwipeRefreshLayout mSwipeRefresh;
    private RelativeLayout rela_kong;
    private RecyclerView recy_list;
    private JInBiRecordAdapter jInBiRecordAdapter;
    private List<IntegralBean> list = new ArrayList<>();
    /**
     * A 1-based page number, raised before a load-more request and lowered on a request error, so
     * after a failure it points at the last page that loaded.
     */
    private int currtPage = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ToolBarType.NO is passed here, and the back and tv_ok views are looked up in this layout
        // and handled in onClick.
        setContentView(R.layout.activity_jin_bi2, ToolBarType.NO);
        setSwipeBackEnable(false);
        intitView();
        intitOnClickListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // autoRefresh only shows the spinner; onRefresh is called directly to start the request,
        // since setting the refreshing state from code does not call the refresh listener. Each
        // resume therefore reloads page 1 and drops any pages loaded before.
        autoRefresh();
        onRefresh();
    }

    private void intitView() {
        toolbar_back = (ImageView) findViewById(R.id.toolbar_back);
        tv_ok = (TextView) findViewById(R.id.tv_ok);
        mSwipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        rela_kong = (RelativeLayout) findViewById(R.id.rela_kong);
        recy_list = (RecyclerView) findViewById(R.id.recy_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recy_list.setLayoutManager(layoutManager);

        jInBiRecordAdapter = new JInBiRecordAdapter(this, R.layout.item_jinbi_jilu, list);
        // Load-more is bound to the RecyclerView here, but onRefresh turns it off until the first
        // response arrives.
        jInBiRecordAdapter.setOnLoadMoreListener(this, recy_list);
        mSwipeRefresh.setOnRefreshListener(this);
        jInBiRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        recy_list.setAdapter(jInBiRecordAdapter);
    }

    private void intitOnClickListener() {
        toolbar_back.setOnClickListener(this);
        tv_ok.setOnClickListener(this);
    }

    private GetIntegralListViewModel getIntegralListViewModel;
    private void initNet() {
        // The view model is created on the first request and reused for every later page and
        // refresh.
        if (getIntegralListViewModel == null) {
            getIntegralListViewModel = new GetIntegralListViewModel(mContext, this, this);
        }
        // The page size of 10 must match the size < 10 check in GetIntegralList, which uses it to
        // detect the last page.
        getIntegralListViewModel.GetIntegralList(10, currtPage);
    }

    private void autoRefresh() {
        if (mSwipeRefresh != null) {
            // Posted to the view's queue so the spinner is set once the pending layout work has
            // run, not during onResume itself.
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
        // Load-more is turned off while page 1 reloads, so a scroll cannot raise currtPage
        // mid-refresh; GetIntegralList turns it back on.
        if (jInBiRecordAdapter != null) {
            jInBiRecordAdapter.setEnableLoadMore(false);
        }
        initNet();
    }

    @Override
    public void requestError(String str) {
        super.requestError(str);
        // Undoes the increment from onLoadMoreRequested so the next retry asks for the same page;
        // if loading page 3 fails, currtPage returns to 2 and the next load-more requests 3 again.
        // Page 1 is never lowered.
        if (currtPage > 1) {
            currtPage--;
        }
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        // Puts the load-more footer into its failed state so the user can retry.
        jInBiRecordAdapter.loadMoreFail();
    }

    @Override
    public void onLoadMoreRequested() {
        currtPage++;
        initNet();
    }

    @Override
    public void logInError() {
        super.logInError();
        // Stops the spinner and fails the footer like requestError does, but leaves currtPage
        // unchanged.
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        jInBiRecordAdapter.loadMoreFail();
    }

    @Override
    public void GetIntegralList(IntegralDateBean integralDateBean) {
        // A null list from the response counts as zero items.
        int size = integralDateBean.getList() == null ? 0 : integralDateBean.getList().size();
        // Page 1 replaces the whole list, so a refresh discards old rows; later pages are appended
        // only when they carry items.
        if (currtPage == 1) {
            jInBiRecordAdapter.setNewData(integralDateBean.getList());
        } else {
            if (size > 0) {
                jInBiRecordAdapter.addData(integralDateBean.getList());
            }
        }
        // A short page is taken as the last one. With 23 records, pages 1 and 2 return 10 each and
        // complete, and page 3 returns 3 and ends load-more. With exactly 20 records, page 3 comes
        // back empty and ends it.
        if (size < 10) {
            jInBiRecordAdapter.loadMoreEnd();
        } else {
            jInBiRecordAdapter.loadMoreComplete();
        }
        // The empty page layout is set whenever a response has no items, including an empty later
        // page.
        if(size == 0){
            jInBiRecordAdapter.setEmptyView(R.layout.empty_page, (ViewGroup) recy_list.getParent());
        }
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        // Turns load-more back on after onRefresh turned it off; loadMoreEnd above still keeps the
        // footer in its end state.
        jInBiRecordAdapter.setEnableLoadMore(true);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.toolbar_back) {
            finish();

        } else if (i == R.id.tv_ok) {
            // Skipped when isFastDoubleClick reports a rapid repeat tap, so two quick taps do not
            // start the rules screen twice.
            if (!isFastDoubleClick()) {
                Intent intent = new Intent(JInBiActivity.this, JinBiGuiZeActivity.class);
                startActivity(intent);
            }
        }
    }
}
