/*
 * Shows the user's asked questions as a paged list that reloads from page one on every resume and
 * grows by pages of 10 when the end is reached. onRefresh and onLoadMoreRequested set currtPage
 * and call initNet. The reply arrives in GetYiTiWenList, which replaces or appends adapter data
 * and decides whether more pages exist, while requestError and logInError stop the spinner and
 * mark the load as failed. A separate chain starts from rela_go: user info is fetched, and only
 * when both fill role and baby raiser are set are the expert questions fetched and handed to
 * ZiXunActivity.
 */
package com.zt.ztwg.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.utils.DialogUtils;
import com.zt.data.home.model.AnswerBean;
import com.zt.data.home.model.ExpertQuestionListBean;
import com.zt.data.home.model.YiTiWenListBean;
import com.zt.data.home.model.ZiXunUserInfoBean;
import com.zt.viewmodel.home.GetExpertQuestionsViewModel;
import com.zt.viewmodel.home.GetYiTiWenListViewModel;
import com.zt.viewmodel.home.GetZiXunUserInfoViewModel;
import com.zt.viewmodel.home.presenter.GetExpertQuestionsListPresenter;
import com.zt.viewmodel.home.presenter.GetYiTiWenListPresenter;
import com.zt.viewmodel.home.presenter.GetZiXunUserInfoPresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.base.ToolBarType;
import com.zt.ztwg.home.adapter.My_QuestionAdapter;
import com.zt.ztwg.utils.ToastUtils;

/**
 * 描述 询问内容的列表
 */

public class MyQuestionListActivity extends BaseActivity implements View.OnClickListener, GetExpertQuestionsListPresenter, GetZiXunUserInfoPresenter, GetYiTiWenListPresenter, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private ImageView toolbar_back;
    private TextView tv_ok;
    private RecyclerView recy_list;
    private SwipeRefreshLayout mSwipeRefresh;

    /**
     * Each view model is built on first use and then reused, with this activity passed as its
     * presenter so results come back to the callbacks below.
     */
    private GetExpertQuestionsViewModel getExpertQuestionsViewModel;
    private GetZiXunUserInfoViewModel getZiXunUserInfoViewModel;
    private GetYiTiWenListViewModel getYiTiWenListViewModel;

    private My_QuestionAdapter myQuestionAdapter;
    private RelativeLayout rela_go;
    /**
     * onRefresh resets this to 1 and onLoadMoreRequested raises it; requestError lowers it again
     * when a load-more fails.
     */
    private int currtPage = 1;  //第几页

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_question_list, ToolBarType.NO);
        setSwipeBackEnable(false);
        initView();
        initOnClickListener();
    }

    /**
     * 询问
     */
    public void getQuestions() {
        if (getExpertQuestionsViewModel == null)
            getExpertQuestionsViewModel = new GetExpertQuestionsViewModel(this, this, this);
        // The result arrives in ExpertQuestionsList.
        getExpertQuestionsViewModel.GetExpertQuestions();
    }

    private void initView() {
        toolbar_back = (ImageView) findViewById(R.id.toolbar_back);
        tv_ok = (TextView) findViewById(R.id.tv_ok);
        rela_go = (RelativeLayout) findViewById(R.id.rela_go);
        recy_list = (RecyclerView) findViewById(R.id.recy_list);
        mSwipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy_list.setLayoutManager(linearLayoutManager);

        myQuestionAdapter = new My_QuestionAdapter(mContext, R.layout.items_question_answered);

        // Reaching the end of recy_list makes the adapter call onLoadMoreRequested.
        myQuestionAdapter.setOnLoadMoreListener(this, recy_list);
        recy_list.setAdapter(myQuestionAdapter);
        mSwipeRefresh.setOnRefreshListener(this);

        myQuestionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!isFastDoubleClick()) {
                    Intent intent = new Intent(mContext, ZiXunResultActivity.class);
                    // Passes the tapped row's recordSeq so ZiXunResultActivity opens that record;
                    // the tap is ignored while isFastDoubleClick returns true.
                    intent.putExtra("recordSeq", myQuestionAdapter.getData().get(position).getRecordSeq());
                    startActivity(intent);
                }
            }
        });


    }

    private void initOnClickListener() {
        toolbar_back.setOnClickListener(this);
        tv_ok.setOnClickListener(this);
        rela_go.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.tv_ok:
                if (!isFastDoubleClick()) {
                    Intent intent = new Intent(this, TiWenUserInfoActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rela_go:
                if (!isFastDoubleClick()) {
                    if (getZiXunUserInfoViewModel == null)
                        getZiXunUserInfoViewModel = new GetZiXunUserInfoViewModel(this, MyQuestionListActivity.this, this);
                    // The loading dialog is kept in the inherited dialog field while the user-info
                    // request runs.
                    dialog = DialogUtils.showLoadingDialog(mContext);
                    getZiXunUserInfoViewModel.GetZiXunUserInfo();
                }
                break;
        }
    }

    /**
     * 自动刷新
     **/
    @Override
    protected void onResume() {
        super.onResume();
        // autoRefresh only shows the spinner, because setRefreshing does not call the refresh
        // listener, so onRefresh is invoked directly to start the page-1 load; this runs on every
        // return to the screen.
        autoRefresh();
        onRefresh();
    }

    private void autoRefresh() {
        if (mSwipeRefresh != null) {
            // Posted so the spinner is set once the view has been laid out, not during onResume
            // itself.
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
        if (myQuestionAdapter != null) {
            // Load-more is off while page 1 loads, so a scroll cannot start a second request at
            // the same time; GetYiTiWenList turns it back on.
            myQuestionAdapter.setEnableLoadMore(false);
        }
        initNet();
    }

    /**
     * 初始化网络请求
     */
    private void initNet() {
        if (getYiTiWenListViewModel == null)
            getYiTiWenListViewModel = new GetYiTiWenListViewModel(this, this, this);
        // Always asks for 10 rows; GetYiTiWenList compares against the same 10 to decide whether
        // another page exists.
        getYiTiWenListViewModel.GetYiTiWenList(currtPage, 10);
    }

    @Override
    public void requestError(String msg) {
        super.requestError(msg);
        if (mSwipeRefresh.isRefreshing())
            mSwipeRefresh.setRefreshing(false);
        // Only a failed load-more rolls the page back: if loading page 3 fails, currtPage returns
        // to 2, so the next load-more asks for page 3 again. A failed refresh stays at 1.
        if (currtPage > 1 && myQuestionAdapter.isLoading())
            currtPage = currtPage - 1;
        myQuestionAdapter.loadMoreFail();
    }

    @Override
    public void logInError() {
        super.logInError();
        if (mSwipeRefresh.isRefreshing())
            mSwipeRefresh.setRefreshing(false);
        myQuestionAdapter.loadMoreFail();
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances the page before the request, so a failure has to undo this in requestError.
        currtPage = currtPage + 1;
        initNet();
    }

    @Override
    public void ExpertQuestionsList(ExpertQuestionListBean result) {
        if (result != null) {
            // The expert question list goes to ZiXunActivity as the bean extra, with position
            // passed as the string "0"; a null result opens nothing.
            Intent intent = new Intent(this, ZiXunActivity.class);
            intent.putExtra("bean", result);
            intent.putExtra("position", "0");
            startActivity(intent);
        }

    }

    @Override
    public void GetZiXunUserInfo(ZiXunUserInfoBean result) {
        if (result != null) {
            // Both fields must be non-empty (TextUtils.isEmpty treats null and "" alike) before
            // questions are fetched; otherwise the user is asked to complete their info.
            if (!TextUtils.isEmpty(result.getFillRole()) && !TextUtils.isEmpty(result.getBabyRaiser())) {
                getQuestions();
            } else {
                ToastUtils.showShort(mContext, "请点击右上角完善信息");
            }
        }
    }

    @Override
    public void GetYiTiWenList(YiTiWenListBean result) {
        // page is the number of rows returned, with a null list counted as 0.
        int page = 0;
        if (result.getList() == null) {
            page = 0;
        } else {
            page = result.getList().size();
        }
        // Page 1 replaces the adapter data, so a refresh drops older rows; later pages append only
        // when they carry rows.
        if (currtPage == 1) {
            myQuestionAdapter.setNewData(result.getList());
        } else {
            if (page > 0)
                myQuestionAdapter.addData(result.getList());
        }
        // A short page ends paging: 7 rows means no more pages, while exactly 10 rows lets the
        // next scroll request another page, even if that page comes back empty.
        if (page < 10) {
            myQuestionAdapter.loadMoreEnd();
        } else {
            myQuestionAdapter.loadMoreComplete();
        }
        if (page == 0) {
            // The empty_page layout is attached as the empty view whenever this reply has no rows.
            myQuestionAdapter.setEmptyView(R.layout.empty_page, (ViewGroup) recy_list.getParent());
        }
        if (mSwipeRefresh.isRefreshing())
            mSwipeRefresh.setRefreshing(false);
        // Re-enabled last, after onRefresh disabled it for the page-1 load.
        myQuestionAdapter.setEnableLoadMore(true);
    }
}
