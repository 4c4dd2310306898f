/*
 * Shows a paged, pull-to-refresh list of IntegralBean records that GetIntegralListViewModel
 * fetches 10 at a time. Each resume or swipe resets currtPage to 1, turns load-more off and
 * requests the first page. Reaching the end of the list calls onLoadMoreRequested, which advances
 * currtPage and requests the next page. The presenter callbacks then apply the result:
 * GetIntegralList replaces or appends rows and decides whether more pages remain, while
 * requestError and logInError stop the spinner and mark load-more as failed. currtPage is the
 * shared state that links each request to how its response is applied.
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
import com.zt.data.studentshomework.model.IntegralBean;
import com.zt.data.studentshomework.model.IntegralDateBean;
import com.zt.viewmodel.homework.GetIntegralListViewModel;
import com.zt.viewmodel.homework.presenter.GetIntegralListPresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseFragment;
import com.zt.ztwg.studentswork.adapter.JInBiRecordAdapter;

import java.util.ArrayList;
import java.util.List;

public class JinBiRecordFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener,GetIntegralListPresenter {

    private SwipeRefreshLayout mSwipeRefresh;
    private RecyclerView recy_list;
    private RelativeLayout rela_kong;

    private JInBiRecordAdapter jInBiRecordAdapter;
    private GetIntegralListViewModel getIntegralListViewModel;
    private List<IntegralBean> list = new ArrayList<>();

    /**
     * Page number of the current or last request. It starts at 1, load-more raises it and an error
     * lowers it again, and GetIntegralList reads it to choose between replacing and appending.
     */
    private int currtPage = 1;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without a parent, so the root's layout_ attributes are not resolved
        // against container.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.fragment_chengzhang_jilu, null);
        initView(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // autoRefresh only queues the spinner display, while onRefresh starts the page-1 request
        // right away, so the list reloads from the first page on every resume.
        autoRefresh();
        onRefresh();
    }

    private void initView(View view){
        mSwipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh);
        rela_kong = (RelativeLayout)view.findViewById(R.id.rela_kong);
        recy_list = (RecyclerView)view.findViewById(R.id.recy_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy_list.setLayoutManager(linearLayoutManager);
        // The adapter starts with the fragment's list; all later updates go through setNewData and
        // addData.
        jInBiRecordAdapter = new JInBiRecordAdapter(getActivity(), R.layout.item_jinbi_jilu,list);
        // Reaching the end of recy_list makes the adapter call onLoadMoreRequested on this
        // fragment.
        jInBiRecordAdapter.setOnLoadMoreListener(this,recy_list);
        mSwipeRefresh.setOnRefreshListener(this);

        jInBiRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        recy_list.setAdapter(jInBiRecordAdapter);
    }
    /**
     * The view model is created on the first request and reused after that. Each call asks for 10
     * items at the current currtPage, so callers must set currtPage first.
     */
    private void initNet(){

        if (getIntegralListViewModel == null){
            getIntegralListViewModel = new GetIntegralListViewModel(mContext, this,this);
        }
        getIntegralListViewModel.GetIntegralList(10, currtPage);

    }
    /**
     * Posting defers setRefreshing(true) to the view's message queue. The null check skips this if
     * onCreateView has not run yet.
     */
    private void autoRefresh(){
        if (mSwipeRefresh != null){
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
        // Load-more stays off while page 1 loads, so a scroll to the end cannot queue a page-2
        // request at the same time; GetIntegralList turns it back on.
        currtPage = 1;
        if (jInBiRecordAdapter != null){
            jInBiRecordAdapter.setEnableLoadMore(false);
        }
        initNet();
    }

    @Override
    public void requestError(String errorMessage){
        super.requestError(errorMessage);
        // Undoes the increment from onLoadMoreRequested so a retry asks for the same page. Page 1
        // is never lowered.
        if (currtPage > 1){
            currtPage--;
        }
        if (mSwipeRefresh.isRefreshing()){
            mSwipeRefresh.setRefreshing(false);
        }
        jInBiRecordAdapter.loadMoreFail();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request, and requestError steps it back if the request
        // fails.
        currtPage++;
        initNet();
    }

    @Override
    public void logInError() {
        super.logInError();
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        jInBiRecordAdapter.loadMoreFail();
    }


    @Override
    public void GetIntegralList(IntegralDateBean pointsBeans) {
        // A null list counts as an empty page.
        int size = pointsBeans.getList() == null ? 0 : pointsBeans.getList().size();
        // Page 1 replaces the adapter's data, even with null. Later pages are appended only when
        // they are non-empty.
        if (currtPage == 1){
            jInBiRecordAdapter.setNewData(pointsBeans.getList());
        }else {
            if (size > 0){
                jInBiRecordAdapter.addData(pointsBeans.getList());

            }
        }
        // Pages are requested 10 at a time, so a short page is taken as the last: 7 items ends
        // load-more, while exactly 10 leaves it open for another request.
        if (size < 10){
            jInBiRecordAdapter.loadMoreEnd();
        }else {
            jInBiRecordAdapter.loadMoreComplete();

        }
        // An empty response on any page installs the jilu_kong empty layout in recy_list's parent.
        if (size == 0){
            jInBiRecordAdapter.setEmptyView(R.layout.jilu_kong,(ViewGroup)recy_list.getParent());
        }
        if (mSwipeRefresh.isRefreshing()){
            mSwipeRefresh.setRefreshing(false);
        }
        // Re-enables load-more, which onRefresh turned off.
        jInBiRecordAdapter.setEnableLoadMore(true);
    }
}
