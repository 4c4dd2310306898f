/*
 * Shows a paged, pull-to-refresh list of answers that match a search text passed in the fragment
 * arguments under "searchText". onCreateView builds the list and requests page 1 through
 * GetYuerAnswerListViewModel. That view model is given this fragment as its presenter, so results
 * come back to GetYuerAnswerList and failures come back to requestError or logInError. The field
 * currtPage1 is the shared page cursor: onRefresh resets it to 1, onLoadMoreRequested advances it,
 * and requestError steps it back. The result handler reads the cursor to decide between replacing
 * and appending rows, so it must be set before each request is sent.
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
import com.common.string.LogUtils;
import com.zt.data.home.model.YuerAnswerListBean;
import com.zt.viewmodel.home.GetYuerAnswerListViewModel;
import com.zt.viewmodel.home.presenter.GetYuerAnswerListPresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.base.BaseFragment;
import com.zt.ztwg.home.adapter.YuerAnswerAdapter;
import com.zt.ztwg.shequ.activity.ZhuLiReusltDetailActivity;

public class SearchWenDaFragment extends BaseFragment implements GetYuerAnswerListPresenter, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private RecyclerView recy_wendaList;
    private YuerAnswerAdapter yuerAnswerAdapter;
    private int currtPage1 = 1;// 发布问答的数据页码
    private SwipeRefreshLayout mSwipeRefresh;//刷新
    private GetYuerAnswerListViewModel getYuerAnswerListViewModel;
    /**
     * Sent unchanged with every request, since nothing in this class reassigns it.
     */
    private String Ansewrtype = "Newest";
    private String text;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mContext instanceof BaseActivity) {
            mActivity = (BaseActivity) mContext;
        }
        // The fragment must be created with an arguments Bundle; if there is none, getArguments()
        // returns null and this line throws.
        text = getArguments().getString("searchText");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_wenda, null);
        initView(view);
        // The first load uses the search text read in onCreate and the current value of the page
        // cursor.
        initYuerAnswerList(text, currtPage1, Ansewrtype);
        return view;
    }


    private void initView(View view) {

        recy_wendaList = view.findViewById(R.id.recy_wendaList);
        mSwipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh);

        mSwipeRefresh.setOnRefreshListener(this);
        LinearLayoutManager layoutManaget = new LinearLayoutManager(mContext);
        layoutManaget.setOrientation(LinearLayoutManager.VERTICAL);
        recy_wendaList.setLayoutManager(layoutManaget);
        yuerAnswerAdapter = new YuerAnswerAdapter(mContext, R.layout.items_home_yueranswer);
        recy_wendaList.setAdapter(yuerAnswerAdapter);
        // Ties load-more to this RecyclerView, so the adapter calls onLoadMoreRequested when the
        // user scrolls to the end of the list.
        yuerAnswerAdapter.setOnLoadMoreListener(this, recy_wendaList);
        yuerAnswerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!isFastDoubleClick()) {
                    Intent intent = new Intent(mContext, ZhuLiReusltDetailActivity.class);
                    // The position indexes the adapter's data list directly. The whole bean goes
                    // into the Intent as an extra, so it must be a type putExtra accepts, such as
                    // Serializable or Parcelable.
                    intent.putExtra("recordSeq", yuerAnswerAdapter.getData().get(position).getRecordSeq());
                    intent.putExtra("bean", yuerAnswerAdapter.getData().get(position));
                    mContext.startActivity(intent);
                }
            }
        });

    }

    /**
     * 获取悦安答列表
     */
    private void initYuerAnswerList(String text, int currtPage1, String Ansewrtype) {
        if (getYuerAnswerListViewModel == null) {
            // Created once and then reused. Passing this fragment as the presenter routes every
            // response back to the callbacks below.
            getYuerAnswerListViewModel = new GetYuerAnswerListViewModel(mContext, this, this);
        }
        // The page size of 10 here must match the size < 10 check in GetYuerAnswerList, or the end
        // of the list will be detected wrongly.
        getYuerAnswerListViewModel.GetYuerAnswerList(text, Ansewrtype, currtPage1, 10);
    }

    @Override
    public void GetYuerAnswerList(YuerAnswerListBean yuerAnswerListBean) {
        int size;
        // A null list is counted as zero rows, so every check below handles it like an empty page.
        if (yuerAnswerListBean.getList() == null) {
            size = 0;
        } else {
            size = yuerAnswerListBean.getList().size();

        }
        // Page 1 replaces the whole list, whether it is the first load or a refresh. Later pages
        // are appended only when they bring rows.
        if (currtPage1 == 1) {
            yuerAnswerAdapter.setNewData(yuerAnswerListBean.getList());
        } else {
            if (size > 0) {
                yuerAnswerAdapter.addData(yuerAnswerListBean.getList());
            }
        }

        // For example, a page of 7 rows is shorter than 10, so loadMoreEnd stops further paging. A
        // full page of 10 keeps paging on, and if the next page then returns 0 rows, paging ends
        // there.
        if (size < 10) {
            yuerAnswerAdapter.loadMoreEnd();
        } else {
            yuerAnswerAdapter.loadMoreComplete();
        }
        if (size == 0) {
            yuerAnswerAdapter.setEmptyView(R.layout.empty_page_search, (ViewGroup) recy_wendaList.getParent());
        }
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }

        // Turns load-more back on after onRefresh switched it off for the page 1 request.
        yuerAnswerAdapter.setEnableLoadMore(true);
    }

    @Override
    public void onResume() {
        super.onResume();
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
        currtPage1 = 1;
        if (yuerAnswerAdapter != null) {
            // Blocks load-more while page 1 is loading, so the cursor cannot be advanced before
            // the refreshed data replaces the list.
            yuerAnswerAdapter.setEnableLoadMore(false);
        }
        initYuerAnswerList(text, currtPage1, Ansewrtype);
    }

    @Override
    public void requestError(String responeThrowable) {
        super.requestError(responeThrowable);
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        // Rolls back the cursor that onLoadMoreRequested advanced. For example, if the request for
        // page 3 fails, the cursor returns to 2, so the next load-more asks for 3 again. Page 1 is
        // never taken below 1.
        if (currtPage1 > 1) {
            currtPage1 = currtPage1 - 1;
        }
        yuerAnswerAdapter.loadMoreFail();
    }

    @Override
    public void logInError() {
        // Stops the spinner and marks load-more as failed, but leaves currtPage1 as it is.
        super.logInError();
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        yuerAnswerAdapter.loadMoreFail();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The cursor is advanced before the request, because the result handler reads it to choose
        // appending over replacing.
        currtPage1 = currtPage1 + 1;
        LogUtils.i("走了");
        initYuerAnswerList(text, currtPage1, Ansewrtype);

    }
}
