/*
 * Shows a paged income list for the incomeType given in the fragment arguments, reloaded from page
 * 1 each time the fragment resumes. onRefresh and onLoadMoreRequested set currtPage and call
 * initNet, which asks GetYuGuIncomeListViewModel for pages of 10 rows. GetIncomeList replaces or
 * appends rows and uses the row count to decide whether another page exists. The error callbacks
 * stop the spinner and mark load more as failed.
 */
package com.zt.ztwg.home.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zt.data.home.model.IncomeListBean;
import com.zt.viewmodel.home.GetYuGuIncomeListViewModel;
import com.zt.viewmodel.home.presenter.GetIncomeListPresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.base.BaseFragment;
import com.zt.ztwg.home.adapter.MyIncomeAdapter;

/**
 * 类描述：收益
 */
public class YuJiIncomeFragment extends BaseFragment implements GetIncomeListPresenter, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private SwipeRefreshLayout mSwipeRefresh;
    private RecyclerView recy_list;
    private MyIncomeAdapter myIncomeAdapter;
    /**
     * 1-based page of the current request: reset by onRefresh, raised by onLoadMoreRequested, and
     * lowered by requestError.
     */
    private int currtPage = 1;
    String incomeType;
    private GetYuGuIncomeListViewModel getYuGuIncomeListViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mContext instanceof BaseActivity) {
            mActivity = (BaseActivity) mContext;
        }
        Bundle bundle = getArguments();
        // The arguments must carry "incomeType" before onCreate runs. The value is sent unchanged
        // with every page request.
        incomeType = bundle.getString("incomeType");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_yuji_income, null);
        initView(view);
        return view;
    }

    private void initView(View view) {
        recy_list = view.findViewById(R.id.recy_list);
        mSwipeRefresh = view.findViewById(R.id.swipe_refresh);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recy_list.setLayoutManager(manager);
        myIncomeAdapter = new com.zt.ztwg.home.adapter.MyIncomeAdapter(mContext, R.layout.items_income);
        recy_list.setAdapter(myIncomeAdapter);
        myIncomeAdapter.setOnLoadMoreListener(this, recy_list);
        mSwipeRefresh.setOnRefreshListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume shows the spinner and reloads page 1, so the list is current whenever the
        // screen returns.
        autoRefresh();
        onRefresh();
    }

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
        currtPage = 1;
        if (myIncomeAdapter != null)
            myIncomeAdapter.setEnableLoadMore(false);
        initNet();
    }

    private void initNet() {
        if (getYuGuIncomeListViewModel == null) {
            getYuGuIncomeListViewModel = new GetYuGuIncomeListViewModel(mContext, this, this);
        }
        // Page size 10 matches the count < 10 test in GetIncomeList that ends paging.
        getYuGuIncomeListViewModel.GetYuGuIncomeList(incomeType, currtPage, 10);
    }

    @Override
    public void requestError(String msg) {
        super.requestError(msg);
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        if (currtPage > 1) {
            // Example: the request for page 3 fails, currtPage drops to 2, and the next load-more
            // asks for page 3 again.
            currtPage--;
        }
        myIncomeAdapter.loadMoreFail();
    }

    @Override
    public void logInError() {
        super.logInError();
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        myIncomeAdapter.loadMoreFail();
    }

    @Override
    public void onLoadMoreRequested() {
        // Advanced before the request, so requestError can roll it back on failure.
        currtPage++;
        initNet();
    }


    @Override
    public void GetIncomeList(IncomeListBean model) {
        int count = model.getList() == null ? 0 : model.getList().size();

        // Page 1 replaces the rows and later pages append. Example: 10 rows keep paging open; a
        // following page of 6 is appended and ends paging at 16 rows.
        if (currtPage == 1) {
            myIncomeAdapter.setNewData(model.getList());
        } else if (count > 0) {
            myIncomeAdapter.addData(model.getList());
        }

        if (count < 10) {
            myIncomeAdapter.loadMoreEnd();
        } else {
            myIncomeAdapter.loadMoreComplete();
        }


        if (count == 0) {
            myIncomeAdapter.setEmptyView(R.layout.empty_page, (ViewGroup) recy_list.getParent());
        }
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        myIncomeAdapter.setEnableLoadMore(true);

    }
}
