/*
 * Shows a list of records paged 10 at a time, with pull-to-refresh and load-more, and opens
 * ZhuLiReusltDetailActivity with a row's recordSeq on tap. Paging hinges on currtPage: onRefresh
 * sets it to 1, onLoadMoreRequested increments it, requestError steps it back, and initNet
 * requests whatever page it holds. GetZhuLiHelpList replaces rows for page 1 and appends them
 * otherwise, ends load-more when a page is short and stops the refresh spinner.
 */
package com.zt.ztwg.home.fragment;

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
import com.zt.data.home.model.ZhuLiListBean;
import com.zt.viewmodel.home.GetZhuLiHelpListViewModel;
import com.zt.viewmodel.home.presenter.GetZhuLiHelpListPresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.base.BaseFragment;
import com.zt.ztwg.shequ.activity.ZhuLiReusltDetailActivity;
import com.zt.ztwg.shequ.adapter.MyZhuLiTaRenListAdapter;

public class MyZhuLiTaRenFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, GetZhuLiHelpListPresenter {
    private SwipeRefreshLayout mSwipeRefresh;
    private RecyclerView recy_list;
    private MyZhuLiTaRenListAdapter myZhuLiListAdapter;
    private GetZhuLiHelpListViewModel getZhuLiHelpListViewModel;
    /**
     * The 1-based number of the last page requested.
     */
    private int currtPage = 1;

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
        View view = inflater.inflate(R.layout.fragment_zhuli, null);
        initView(view);
        // Loads the page currtPage holds, page 1 on first creation.
        initNet();
        return view;
    }

    private void initNet() {
        if (getZhuLiHelpListViewModel == null) {
            getZhuLiHelpListViewModel = new GetZhuLiHelpListViewModel(getActivity(), this, this);
        }
        // The page size of 10 has to agree with the Size < 10 test in GetZhuLiHelpList, which
        // decides when paging stops.
        getZhuLiHelpListViewModel.GetZhuLiHelpList(currtPage, 10);
    }

    private void initView(View view) {
        mSwipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh);
        recy_list = view.findViewById(R.id.recy_list);
        LinearLayoutManager linearLayoutManagerListview = new LinearLayoutManager(mContext);
        linearLayoutManagerListview.setOrientation(LinearLayoutManager.VERTICAL);
        recy_list.setLayoutManager(linearLayoutManagerListview);
        myZhuLiListAdapter = new MyZhuLiTaRenListAdapter(getActivity(), R.layout.items_my_zhuli_taren_list);
        recy_list.setAdapter(myZhuLiListAdapter);
        myZhuLiListAdapter.setOnLoadMoreListener(this, recy_list);
        mSwipeRefresh.setOnRefreshListener(this);
        myZhuLiListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //助力结果详情
                if (!isFastDoubleClick()) {
                    Intent intent_recordSeq = new Intent(getActivity(), ZhuLiReusltDetailActivity.class);
                    intent_recordSeq.putExtra("recordSeq", myZhuLiListAdapter.getData().get(position).getRecordSeq());
                    mContext.startActivity(intent_recordSeq);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        currtPage = 1;
        if (myZhuLiListAdapter != null) {
            // Disables load-more while page 1 reloads, so the footer cannot raise currtPage during
            // a refresh; GetZhuLiHelpList enables it again.
            myZhuLiListAdapter.setEnableLoadMore(false);
        }
        initNet();
    }

    @Override
    public void requestError(String msg) {
        super.requestError(msg);
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        // Steps back past the failed page before marking the footer failed, so a retry asks for
        // the same page. For example, if page 4 fails, currtPage becomes 3 and the retry requests
        // 4; page 1 stays 1.
        if (currtPage > 1) {
            currtPage -= 1;
        }
        myZhuLiListAdapter.loadMoreFail();
    }

    @Override
    public void logInError() {
        super.logInError();
        // Only stops the spinner and fails the footer; currtPage is kept as is.
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        myZhuLiListAdapter.loadMoreFail();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page number is raised before the request, so the response is handled as a later
        // page.
        currtPage += 1;
        initNet();
    }

    @Override
    public void GetZhuLiHelpList(ZhuLiListBean zhuLiListBean) {
        // A null list is treated as 0 rows.
        int Size = (zhuLiListBean.getList() == null ? 0 : zhuLiListBean.getList().size());
        // Page 1 replaces the whole list on first load or refresh; later pages add rows only when
        // they have any.
        if (currtPage == 1) {
            myZhuLiListAdapter.setNewData(zhuLiListBean.getList());
        } else {
            if (Size > 0) {
                myZhuLiListAdapter.addData(zhuLiListBean.getList());
            }
        }
        //已加载全部数据 到底了
        if (Size < 10) {
            myZhuLiListAdapter.loadMoreEnd();
        } else {
            myZhuLiListAdapter.loadMoreComplete();
        }
        if (Size == 0) {
            // Applied whenever a page comes back with no rows, not only page 1.
            myZhuLiListAdapter.setEmptyView(R.layout.empty_page, (ViewGroup) recy_list.getParent());
        }
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        // Turns load-more back on after onRefresh disabled it.
        myZhuLiListAdapter.setEnableLoadMore(true);
    }
}
