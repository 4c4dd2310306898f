/*
 * Builds the expert Q&A screen: a horizontal strip of three category images and a vertical, paged
 * list of recommended experts. Tapping a category opens ExpertShowActivity with a category code,
 * and tapping an expert opens their detail screen. currtPage is shared by refresh, load-more, the
 * error callbacks and the result callback, which reads it to decide between replacing and
 * appending data. Pages hold 10 items, and a shorter page ends load-more. Pull-to-refresh is
 * enabled only while the app bar is fully expanded.
 */
package com.zt.ztwg.expertzixun.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.string.LogUtils;
import com.common.utils.DialogUtils;
import com.zt.data.home.model.ExpertBean;
import com.zt.data.home.model.ExpertListBean;
import com.zt.viewmodel.home.GetTuiJianExpertListViewModel;
import com.zt.viewmodel.home.presenter.GetTuiJianExpertListPresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.expertzixun.adapter.ExperShowAdapter;
import com.zt.ztwg.home.adapter.SanWeiDuAdapter;

import java.util.ArrayList;

public class WenExpertListActivity extends BaseActivity implements View.OnClickListener, GetTuiJianExpertListPresenter, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, AppBarLayout.OnOffsetChangedListener {

    /**
     * One-based page number. It is bumped before a load-more request, stepped back on
     * requestError, and reset to 1 on refresh.
     */
    private int currtPage = 1;
    private GetTuiJianExpertListViewModel getTuiJianExpertListViewModel;
    private ExperShowAdapter experShowAdapter;
    private SanWeiDuAdapter sanWeiDuAdapter;
    private SwipeRefreshLayout mSwipeRefresh;
    private RecyclerView recy_list;
    private RecyclerView recy_zhuanjia;
    private AppBarLayout appbar;
    private CollapsingToolbarLayout collapsingtobar;
    /**
     * The image order must match the position-to-expertId mapping in onBigClick.
     */
    ArrayList<Integer> list = new ArrayList<>();
    String expertId;
    private LinearLayout lin_expertmore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wen_expert_list);
        getToolBarHelper().setToolbarTitle("问专家");
        setSwipeBackEnable(false);
        intitView();
        initTuiJianExpertList(currtPage);
    }

    private void intitView() {

        list.add(R.mipmap.sy_jkzd);//健康指导
        list.add(R.mipmap.sy_czgz);
        list.add(R.mipmap.sy_jyff);//教育辅导
        mSwipeRefresh = findViewById(R.id.swipe_refresh);
        recy_list = findViewById(R.id.recy_list);
        lin_expertmore = findViewById(R.id.lin_expertmore);

        recy_zhuanjia = findViewById(R.id.recy_zhuanjia);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recy_zhuanjia.setLayoutManager(linearLayoutManager);

        appbar = findViewById(R.id.appbar);
        collapsingtobar = findViewById(R.id.collapsingtobar);

        lin_expertmore.setOnClickListener(this);
        mSwipeRefresh.setOnRefreshListener(this);
        collapsingtobar.setStatusBarScrimColor(getResources().getColor(R.color.white));
        appbar.addOnOffsetChangedListener(this);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext);
        linearLayoutManager1.setOrientation(RecyclerView.HORIZONTAL);
        recy_list.setLayoutManager(linearLayoutManager1);

        sanWeiDuAdapter = new SanWeiDuAdapter(mContext, list);
        recy_list.setAdapter(sanWeiDuAdapter);

        sanWeiDuAdapter.setOnItemClickLitener(new SanWeiDuAdapter.OnItemClickLitener() {
            @Override
            public void onBigClick(int position) {
                LogUtils.i("你点击了==" + position);
                if (!isFastDoubleClick()) {
                    Intent intent = new Intent(mContext, ExpertShowActivity.class);
                    // Position 0 maps to "D", 1 to "B" and 2 to "C". Any other position keeps the
                    // previous expertId, which is null the first time.
                    if (position == 0) {
                        expertId = "D";//健康指导
                    } else if (position == 1) {
                        expertId = "B";
                    } else if (position == 2) {
                        expertId = "C";//教育辅导
                    }
                    intent.putExtra("expertId", expertId);
                    intent.putExtra("position", "" + position);
                    startActivity(intent);
                }
            }
        });


        experShowAdapter = new ExperShowAdapter(mContext, R.layout.items_expert_list);
        recy_zhuanjia.setAdapter(experShowAdapter);

        // Load-more is triggered when recy_zhuanjia scrolls to its end.
        experShowAdapter.setOnLoadMoreListener(this, recy_zhuanjia);

        experShowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!isFastDoubleClick()) {
                    Intent intent = new Intent(mContext, ExpertInfoDatailActivity.class);
                    intent.putExtra("expertSeq", experShowAdapter.getData().get(position).getExpertSeq());
                    // The relation type for experts opened from this list is always "B".
                    intent.putExtra("relationType", "B");
                    startActivity(intent);
                }
            }
        });

    }

    private void initTuiJianExpertList(int pageNu) {
        if (getTuiJianExpertListViewModel == null) {
            getTuiJianExpertListViewModel = new GetTuiJianExpertListViewModel(mContext, this, this);
        }
        // The page size of 10 must match the size < 10 end-of-data check in GetTuiJianExpertList.
        getTuiJianExpertListViewModel.GetTuiJianExpertList(pageNu, 10);
        // Each request shows a new loading dialog into the inherited dialog field.
        // requestComplete, requestError or onRefresh dismisses it.
        dialog = DialogUtils.showLoadingDialog(mContext);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // An offset of 0 means the app bar is fully expanded. Any negative offset, e.g. -50 while
        // collapsing, disables the swipe so the pull gesture scrolls the bar instead.
        if (verticalOffset >= 0) {
            mSwipeRefresh.setEnabled(true);
        } else {
            mSwipeRefresh.setEnabled(false);
        }
    }

    private void autoRefresh() {
        if (mSwipeRefresh != null) {
            // Posting defers setRefreshing until the view's message queue runs, after layout.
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
        if (experShowAdapter != null && experShowAdapter.isLoading()) {
            // A page-2 reply is still pending: drop it so it cannot arrive as page 1.
            getTuiJianExpertListViewModel.onDestroy();
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        // Restarts from page 1, and load-more stays off until the result callback turns it back
        // on. This stops a scroll to the end from starting page 2 while page 1 is loading.
        currtPage = 1;
        if (experShowAdapter != null) {
            experShowAdapter.setEnableLoadMore(false);
        }
        initTuiJianExpertList(currtPage);
    }

    @Override
    public void requestComplete() {
        super.requestComplete();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void requestError(String message) {
        super.requestError(message);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        // Rolls back the failed page so the next load-more requests it again, e.g. page 3 fails,
        // currtPage goes to 2, and the next load-more asks for 3. Page 1 is never decremented.
        if (currtPage > 1) {
            currtPage--;
        }
        // Called for any failure, including a failed refresh.
        experShowAdapter.loadMoreFail();
    }

    @Override
    public void logInError() {
        super.logInError();
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        // Ends the spinner and marks load-more as failed, so the adapter can offer a retry.
        experShowAdapter.loadMoreFail();
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request; requestError undoes it if the request fails.
        currtPage++;
        initTuiJianExpertList(currtPage);
    }

    @Override
    public void GetTuiJianExpertList(ExpertListBean bean) {
        // A null list counts as zero items.
        int size = (bean.getList() == null ? 0 : bean.getList().size());
        // Page 1 replaces the adapter data, while later pages append only when they carry items.
        if (currtPage == 1) {
            experShowAdapter.setNewData(bean.getList());
        } else {
            if (size > 0) {
                experShowAdapter.addData(bean.getList());
            }
        }
        // A short page ends paging, e.g. 7 items calls loadMoreEnd. A full page of 10 allows one
        // more request, and if that returns 0 items paging ends then.
        if (size < 10) {
            experShowAdapter.loadMoreEnd();//加载完成
        } else {
            experShowAdapter.loadMoreComplete();
        }
        if (size == 0) {
            experShowAdapter.setEmptyView(R.layout.empty_page, (ViewGroup) recy_zhuanjia.getParent());
        }
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        // Re-enables load-more after onRefresh turned it off.
        experShowAdapter.setEnableLoadMore(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lin_expertmore:
                if (!isFastDoubleClick()) {
                    //全部专家
                    Intent intent = new Intent(mContext, ExpertShowActivity.class);
                    // The all-experts entry opens the same screen as the first category, with "D"
                    // at position "0".
                    intent.putExtra("expertId", "D");
                    intent.putExtra("position", "0");
                    startActivity(intent);
                }
                break;
        }
    }

}
