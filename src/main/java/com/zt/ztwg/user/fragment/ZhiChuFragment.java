/*
 * Lists the user's withdrawal records page by page: onRefresh resets to page 1 and
 * onLoadMoreRequested moves to the next, both asking TiXianListViewModel for 10 items, and
 * getTiXianList merges each reply into the adapter. Every onResume reloads from page 1 when the
 * user is logged in. currtPage is shared by both triggers and names the page of the pending
 * request.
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
import com.zt.data.wallet.model.TiXianListBean;
import com.zt.viewmodel.wallet.TiXianListViewModel;
import com.zt.viewmodel.wallet.presenter.TiXianPresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseFragment;
import com.zt.ztwg.user.adapter.ZhiChuAdapter;

/**
 * 支出: the user's withdrawals, paged by 10 like ShouYiFragment, with pull-to-refresh and load-more.
 */
public class ZhiChuFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, TiXianPresenter {
    private SwipeRefreshLayout mSwipeRefresh;
    private RecyclerView recy_list;
    private ZhiChuAdapter zhiChuAdapter;
    private int currtPage = 1;
    private TiXianListViewModel tiXianListViewModel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses the income page layout, which supplies the list and the refresh view.
        View view = inflater.inflate(R.layout.fragment_shouyi, null);
        recy_list = view.findViewById(R.id.recy_list);
        mSwipeRefresh = view.findViewById(R.id.swipe_refresh);
        recy_list.setLayoutManager(new LinearLayoutManager(mContext));
        zhiChuAdapter = new ZhiChuAdapter(mContext, R.layout.item_shouzhi);
        zhiChuAdapter.setOnLoadMoreListener(this, recy_list);
        recy_list.setAdapter(zhiChuAdapter);
        mSwipeRefresh.setOnRefreshListener(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isLogIn()) {
            mSwipeRefresh.setRefreshing(true);
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        currtPage = 1;
        // Load-more is off during a refresh so scrolling cannot advance currtPage while page 1 is
        // pending; getTiXianList turns it back on.
        zhiChuAdapter.setEnableLoadMore(false);
        initNet();
    }

    @Override
    public void onLoadMoreRequested() {
        ++currtPage;
        initNet();
    }

    private void initNet() {
        // Created on the first request and reused for later ones.
        if (tiXianListViewModel == null) {
            tiXianListViewModel = new TiXianListViewModel(mContext, this);
        }
        tiXianListViewModel.getTiXianList(currtPage, 10);
    }

    @Override
    public void getTiXianList(TiXianListBean tiXianListBean) {
        // A null reply leaves the refresh spinner and the load-more state as they were.
        if (tiXianListBean == null) {
            return;
        }
        int size = tiXianListBean.getList() == null ? 0 : tiXianListBean.getList().size();
        // Page 1 replaces the rows, so a refresh drops older ones; later pages append only when
        // non-empty.
        if (currtPage == 1) {
            zhiChuAdapter.setNewData(tiXianListBean.getList());
        } else if (size > 0) {
            zhiChuAdapter.addData(tiXianListBean.getList());
        }
        // A short page marks the end: 23 records arrive as pages of 10, 10 and 3, and the third
        // ends load-more.
        if (size < 10) {
            zhiChuAdapter.loadMoreEnd();
        } else {
            zhiChuAdapter.loadMoreComplete();
        }
        if (size == 0) {
            // An empty reply on any page installs the empty-page layout as the adapter's empty
            // view.
            zhiChuAdapter.setEmptyView(R.layout.empty_page, (ViewGroup) recy_list.getParent());
        }
        mSwipeRefresh.setRefreshing(false);
        zhiChuAdapter.setEnableLoadMore(true);
    }
}
