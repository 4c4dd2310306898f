/*
 * Shows the Q&A tab: a paged, pull-to-refresh list of answers topped by a header row with two
 * image buttons, which open WenExpertListActivity and AlreadyZiXunActivity. No search text is
 * used. onCreateView sends no request; instead, onResume resets to page 1 and reloads each time
 * the fragment resumes, and that is how the first load happens. Requests go through
 * GetYuerAnswerListViewModel with this fragment as the presenter, so results come back to
 * GetYuerAnswerList and failures to requestError or logInError. The field currtPage1 is the shared
 * page cursor, and the result handler reads it to decide between replacing and appending rows.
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
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.string.LogUtils;
import com.zt.data.home.model.YuerAnswerListBean;
import com.zt.viewmodel.home.GetYuerAnswerListViewModel;
import com.zt.viewmodel.home.presenter.GetYuerAnswerListPresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.base.BaseFragment;
import com.zt.ztwg.expertzixun.activity.WenExpertListActivity;
import com.zt.ztwg.home.activity.AlreadyZiXunActivity;
import com.zt.ztwg.home.adapter.YuerAnswerAdapter;
import com.zt.ztwg.shequ.activity.ZhuLiReusltDetailActivity;

/**
 * 问答
 */
public class SheQuWenDaFragment extends BaseFragment implements GetYuerAnswerListPresenter, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private RecyclerView recy_wendaList;
    private YuerAnswerAdapter yuerAnswerAdapter;
    private int currtPage1 = 1;// 发布问答的数据页码
    private SwipeRefreshLayout mSwipeRefresh;//刷新
    private GetYuerAnswerListViewModel getYuerAnswerListViewModel;
    /**
     * Sent unchanged with every request, since nothing in this class reassigns it.
     */
    private String Ansewrtype = "Newest";
    private ImageView image_wen, image_huifu;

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
        View view = inflater.inflate(R.layout.fragment_shequ_wenda, null);
        initView(view);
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
        yuerAnswerAdapter.setOnLoadMoreListener(this, recy_wendaList);
        // Inflating with a null parent drops the layout size set on the root, so the width and
        // height are set here to fill the list's width.
        View headerView = getLayoutInflater().inflate(R.layout.items_wenda_tou, null);
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        image_wen = (ImageView) headerView.findViewById(R.id.image_wen);
        image_huifu = (ImageView) headerView.findViewById(R.id.image_huifu);
        // The two header buttons are found before the header is added, and they get their click
        // listeners at the end of initView.
        yuerAnswerAdapter.addHeaderView(headerView);
        yuerAnswerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!isFastDoubleClick()) {
                    Intent intent = new Intent(mContext, ZhuLiReusltDetailActivity.class);
                    // Only the record sequence is passed; the bean itself is not put in the
                    // Intent.
                    intent.putExtra("recordSeq", yuerAnswerAdapter.getData().get(position).getRecordSeq());
                    mContext.startActivity(intent);
                }
            }
        });
        image_wen.setOnClickListener(this);
        image_huifu.setOnClickListener(this);

    }

    /**
     * 获取悦安答列表
     */
    private void initYuerAnswerList(int currtPage1, String Ansewrtype) {
        if (getYuerAnswerListViewModel == null) {
            // Created once and then reused. Passing this fragment as the presenter routes every
            // response back here.
            getYuerAnswerListViewModel = new GetYuerAnswerListViewModel(mContext, this, this);
        }
        // Sends no search text. The page size of 10 must match the size < 10 check in
        // GetYuerAnswerList.
        getYuerAnswerListViewModel.GetYuerAnswerList(Ansewrtype, currtPage1, 10);
    }

    @Override
    public void GetYuerAnswerList(YuerAnswerListBean yuerAnswerListBean) {
        int size;
        // A null list counts as zero rows, so it is handled the same as an empty page.
        if (yuerAnswerListBean.getList() == null) {
            size = 0;
        } else {
            size = yuerAnswerListBean.getList().size();

        }
        // Page 1, from onResume or a refresh, replaces the whole list. Later pages are appended
        // only when they have rows.
        if (currtPage1 == 1) {
            yuerAnswerAdapter.setNewData(yuerAnswerListBean.getList());
        } else {
            if (size > 0) {
                yuerAnswerAdapter.addData(yuerAnswerListBean.getList());
            }
        }

        // For example, 4 rows means this was the last page, so loadMoreEnd stops paging. Exactly
        // 10 rows leaves paging on for one more request.
        if (size < 10) {
            yuerAnswerAdapter.loadMoreEnd();
        } else {
            yuerAnswerAdapter.loadMoreComplete();
        }
        if (size == 0) {
            // Uses the general empty_page layout, not the search-specific one used by the search
            // fragment.
            yuerAnswerAdapter.setEmptyView(R.layout.empty_page, (ViewGroup) recy_wendaList.getParent());
        }
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }

        // Turns load-more back on after onRefresh switched it off.
        yuerAnswerAdapter.setEnableLoadMore(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Going back to page 1 on every resume means that returning from a detail or header screen
        // reloads the list from the start, replacing any extra pages that were loaded.
        currtPage1 = 1;
        initYuerAnswerList(currtPage1, Ansewrtype);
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
            // Blocks load-more while page 1 is in flight, so the cursor is not advanced in the
            // meantime.
            yuerAnswerAdapter.setEnableLoadMore(false);
        }
        initYuerAnswerList(currtPage1, Ansewrtype);
    }

    @Override
    public void requestError(String responeThrowable) {
        super.requestError(responeThrowable);
        // Undoes the advance made by onLoadMoreRequested. For example, if page 2 fails, the cursor
        // returns to 1, so the next load-more asks for page 2 again.
        if (currtPage1 > 1) {
            currtPage1 = currtPage1 - 1;
        }
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        yuerAnswerAdapter.loadMoreFail();
    }

    @Override
    public void logInError() {
        super.logInError();
        // Stops the spinner and marks load-more as failed, without touching currtPage1.
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        yuerAnswerAdapter.loadMoreFail();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both ids belong to the header views that registered this listener in initView.
            case R.id.image_wen:
                if (!isFastDoubleClick()) {
                    Intent intent = new Intent(mContext, WenExpertListActivity.class);
                    mContext.startActivity(intent);
                }
                break;
            case R.id.image_huifu:
                if (!isFastDoubleClick()) {
                    Intent intent = new Intent(mContext, AlreadyZiXunActivity.class);
                    mContext.startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The cursor is advanced before the request, because GetYuerAnswerList reads it to decide
        // whether to append.
        currtPage1 = currtPage1 + 1;
        LogUtils.i("走了");
        initYuerAnswerList(currtPage1, Ansewrtype);

    }
}
