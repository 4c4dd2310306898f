/*
 * Fetches a course list ten rows per page and shows it in a vertical RecyclerView with
 * pull-to-refresh and load-more. onResume and onHiddenChanged show the spinner and call onRefresh,
 * which resets currtPage to 1, turns load-more off and asks GetCourseListViewModel for that page;
 * onLoadMoreRequested advances currtPage and makes the same request. The view model answers
 * through GetCourseList on success or through requestError and logInError on failure, and each of
 * these stops the spinner and settles the adapter's load-more footer. currtPage is the state
 * shared by all of them: it decides whether a response replaces the list or is appended. Tapping a
 * row opens YiMaiCourseDetail_NewActivity with that row's courseSeq.
 */
package com.zt.ztwg.home.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.sys.SystemBarTintManager;
import com.zt.data.home.model.CourseListBean;
import com.zt.viewmodel.home.GetCourseListViewModel;
import com.zt.viewmodel.home.presenter.GetCourseListPresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.base.BaseFragment;
import com.zt.ztwg.home.activity.YiMaiCourseDetail_NewActivity;
import com.zt.ztwg.home.adapter.MaiKeChengAdapter;
import com.zt.ztwg.view.RecycleViewDivider;

/**
 * Già mua
 */

public class AlreadyBoughtFragment extends BaseFragment implements GetCourseListPresenter, SwipeRefreshLayout.OnRefreshListener,BaseQuickAdapter.RequestLoadMoreListener {// yiPay

    private SystemBarTintManager tintManager;
    private SwipeRefreshLayout mSwipeRefresh;
    private RecyclerView recy_list;
    private MaiKeChengAdapter maiKeChengAdapter;
    private GetCourseListViewModel getCourseListViewModel;
    /**
     * Page number of the latest request, starting at 1; page 1 replaces the adapter data and
     * higher pages append, and requestError steps it back after a failed load-more.
     */
    private int currtPage=1;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mActivity is only set when the host context is a BaseActivity; initView builds the
        // SystemBarTintManager from it.
        if(mContext instanceof BaseActivity){
            mActivity = (BaseActivity) mContext;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout root gets no layout params from the
        // container.
        View view = inflater.inflate(R.layout.fragment_yipay, null);
        initView(view);
        return view;
    }

    private void initView(View view) {
        // The status bar tint is applied only on API 19 and above, using the white resource from
        // setStatusBarColor.
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            tintManager = new SystemBarTintManager(mActivity);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(setStatusBarColor());
        }

        recy_list = view.findViewById(R.id.recy_list);
        mSwipeRefresh =view.findViewById(R.id.swipe_refresh);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recy_list.setLayoutManager(layoutManager);
        maiKeChengAdapter=new MaiKeChengAdapter(getActivity(),R.layout.items_yigoumaikecheng);
        recy_list.setAdapter(maiKeChengAdapter);
        recy_list.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.drawable.divider_line));

        // Binding the listener to recy_list lets the adapter call onLoadMoreRequested when the
        // list is scrolled to its end.
        maiKeChengAdapter.setOnLoadMoreListener(this, recy_list);

        mSwipeRefresh.setOnRefreshListener(this);

       maiKeChengAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap is ignored when isFastDoubleClick reports a rapid repeat, so one tap opens
                // a single detail screen.
                if (!isFastDoubleClick()) {
                    Intent intent = new Intent(getActivity(), YiMaiCourseDetail_NewActivity.class);
                    intent.putExtra("courseSeq", maiKeChengAdapter.getData().get(position).getCourseSeq());
                    startActivity(intent);
                }
            }
        });

    }




    @Override
    public void onResume() {
        super.onResume();
        // setRefreshing(true) alone does not call the OnRefreshListener, so onRefresh is called
        // directly to send the request.
        autoRefresh();
        onRefresh();
    }

    private void autoRefresh() {
        if (mSwipeRefresh != null) {
            // Posted to the view's queue so the spinner is turned on after the current pass rather
            // than inside the lifecycle callback.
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
        currtPage=1;
        if(maiKeChengAdapter!=null){
            // Turning load-more off while page 1 is loading keeps onLoadMoreRequested from raising
            // currtPage before that response arrives; GetCourseList turns it back on.
            maiKeChengAdapter.setEnableLoadMore(false);
        }
        initNet();
    }

    private void initNet() {
        if(getCourseListViewModel==null)
            getCourseListViewModel=new GetCourseListViewModel(getActivity(),this,this);
        // The page size of 10 must match the size < 10 end-of-list check in GetCourseList.
        getCourseListViewModel.GetCourseList(currtPage,10);
    }

    @Override
    public void requestError(String msg) {
        super.requestError(msg);
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        // A failed load-more undoes its increment: if page 3 fails, currtPage goes back to 2 and
        // the next load-more asks for page 3 again. Page 1 is never lowered to 0.
        if (currtPage > 1) {
            currtPage--;
        }
        maiKeChengAdapter.loadMoreFail();
    }

    @Override
    public void logInError() {
        super.logInError();
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        maiKeChengAdapter.loadMoreFail();
    }

    @Override
    public void onLoadMoreRequested() {
        currtPage++;
        initNet();
    }

    @Override
    public void GetCourseList(CourseListBean courseListBean) {
        int size=0;
        // A null list counts as zero rows.
        if(courseListBean.getList() == null){
            size=0;
        }else{
            size = courseListBean.getList().size();
        }
        if (currtPage == 1) {
            maiKeChengAdapter.setNewData(courseListBean.getList());
        } else {
            if (size > 0) {
                maiKeChengAdapter.addData(courseListBean.getList());
            }
        }
        // A short page marks the end: 7 rows calls loadMoreEnd and no more pages are requested,
        // while exactly 10 calls loadMoreComplete, so the next page is still asked for.
        if (size < 10) {
            maiKeChengAdapter.loadMoreEnd();
        } else {
            maiKeChengAdapter.loadMoreComplete();
        }

        if(size == 0){
            maiKeChengAdapter.setEmptyView(R.layout.empty_page, (ViewGroup)recy_list.getParent());
        }
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        // Load-more is turned back on after every successful response, undoing the switch-off in
        // onRefresh.
        maiKeChengAdapter.setEnableLoadMore(true);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The tint manager is rebuilt and the white tint reapplied, and page 1 is reloaded, on
        // each hidden change.
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            tintManager = new SystemBarTintManager(mActivity);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(setStatusBarColor());
        }
        autoRefresh();
        onRefresh();
    }


    private int setStatusBarColor(){
        int setColor=android.R.color.white;
        return setColor;
    }



}
