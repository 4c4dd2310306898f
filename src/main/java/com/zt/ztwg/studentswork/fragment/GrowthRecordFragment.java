/*
 * Shows a vertically paged growth record list, 10 entries per request, using pull-to-refresh and
 * the adapter's built-in load-more. Every onResume shows the spinner and calls onRefresh, with no
 * login check. onRefresh resets currtPage to 1 and calls initNet. The adapter calls
 * onLoadMoreRequested near the end of the list, which raises the page and fetches again.
 * GetGrowthList replaces or appends rows depending on currtPage. requestError and logInError stop
 * the spinner and mark the load-more as failed.
 */
package com.zt.ztwg.studentswork.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zt.data.studentshomework.model.GrowthBean;
import com.zt.data.studentshomework.model.GrowthDateBean;
import com.zt.viewmodel.homework.GetGradeListViewModel;
import com.zt.viewmodel.homework.presenter.GetGrowthListPresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseFragment;
import com.zt.ztwg.studentswork.adapter.GrowthRecordAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 成长记录
 */
public class GrowthRecordFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, GetGrowthListPresenter {
    private SwipeRefreshLayout mSwipeRefresh;
    //空页面
    private RelativeLayout rela_kong;
    private RecyclerView recy_list;
    /**
     * Initial backing list for the adapter. setNewData and addData change the adapter's data
     * afterwards.
     */
    private List<GrowthBean> list = new ArrayList<>();
    private GrowthRecordAdapter growthRecordAdapter;

    private GetGradeListViewModel getGradeListViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.fragment_chengzhang_jilu, null);
        initView(view);


        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        autoRefresh();
        onRefresh();
    }

    private void initView(View view) {
        mSwipeRefresh = view.findViewById(R.id.swipe_refresh);
        rela_kong = (RelativeLayout) view.findViewById(R.id.rela_kong);
        recy_list = view.findViewById(R.id.recy_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recy_list.setLayoutManager(linearLayoutManager);
        growthRecordAdapter = new GrowthRecordAdapter(getActivity(), R.layout.item_chengzhang_jilu, list);
        // Registers this fragment as the load-more listener, bound to recy_list. The adapter then
        // calls onLoadMoreRequested when the end is reached.
        growthRecordAdapter.setOnLoadMoreListener(this, recy_list);
        mSwipeRefresh.setOnRefreshListener(this);
        // The click handler is registered but does nothing, so tapping a row has no effect.
        growthRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        recy_list.setAdapter(growthRecordAdapter);
    }

    /**
     * Page number sent with each request. Page 1 replaces the adapter data, and any higher page
     * appends to it.
     */
    private int currtPage = 1;

    private void initNet() {
        if (getGradeListViewModel == null) {
            getGradeListViewModel = new GetGradeListViewModel(mContext, this, this);
        }
        // The page size of 10 must match the size < 10 last-page check in GetGrowthList.
        getGradeListViewModel.GetGradeList(10, this.currtPage);
    }


    private void autoRefresh() {
        if (mSwipeRefresh != null) {
            mSwipeRefresh.post(new Runnable() {
                @Override
                public void run() {
                    // Posted so the spinner is set after the current layout pass.
                    mSwipeRefresh.setRefreshing(true);
                }
            });
        }
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        currtPage = 1;
        if (growthRecordAdapter != null) {
            // Load-more stays off until GetGrowthList turns it back on once the refreshed page has
            // arrived.
            growthRecordAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        }
        initNet();
    }

    /**
     * 网络请求失败时调用
     */
    @Override
    public void requestError(String err) {
        super.requestError(err);
        // Rolls back the page that onLoadMoreRequested raised, but never below 1. Example: a
        // failed page 3 returns to 2, so the next attempt asks for 3 again.
        if (currtPage > 1) {
            currtPage--;
        }
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        growthRecordAdapter.loadMoreFail();
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMoreRequested() {
        // Raised before the request. requestError lowers it again if the request fails.
        currtPage++;
        //加载更多
        initNet();
    }

    @Override
    public void logInError() {
        super.logInError();
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        // A login failure does not roll back currtPage, unlike requestError.
        growthRecordAdapter.loadMoreFail();
    }

    @Override
    public void GetGrowthList(GrowthDateBean growthBean) {
        // A null list counts as size 0, so the later checks never dereference it.
        int size = growthBean.getList() == null ? 0 : growthBean.getList().size();
        if (currtPage == 1) {
            // On page 1 the data is replaced even when the list is empty or null, which clears
            // earlier pages on refresh.
            growthRecordAdapter.setNewData(growthBean.getList());
        } else {
            if (size > 0) {
                growthRecordAdapter.addData(growthBean.getList());
            }
        }
        //判断是否是最后一页  PAGE_SIZE = 10
        if (size < 10) {
            // Example: 4 entries gives 4 < 10, so loadMoreEnd stops further requests. Exactly 10
            // entries keeps load-more active.
            growthRecordAdapter.loadMoreEnd();//没有跟多了
        } else {
            growthRecordAdapter.loadMoreComplete();//完成这次请求
        }
        if (size == 0) {
            // Set whenever a page returns nothing, including a later empty page. It is attached to
            // the RecyclerView's parent.
            growthRecordAdapter.setEmptyView(R.layout.jilu_kong, (ViewGroup) recy_list.getParent());
        }
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        // Re-enables the load-more that onRefresh disabled for the refresh.
        growthRecordAdapter.setEnableLoadMore(true);
    }
}
