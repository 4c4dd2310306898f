/*
 * Loads question records from GetYiTiWenListViewModel ten per page into a vertical RecyclerView
 * with pull-to-refresh and load-more. onRefresh resets currtPage to 1 and turns load-more off,
 * onLoadMoreRequested raises it, and both go through initNet; the view model then calls
 * GetYiTiWenList on success or requestError and logInError on failure, which stop the spinner and
 * settle the load-more footer. Refreshes start from onResume and whenever the fragment becomes
 * visible. A row tap chooses a detail screen from the row's recordState and evaluateState. When a
 * response has no rows, an empty page whose button opens ExpertShowActivity becomes the adapter's
 * empty view.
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
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.sys.SystemBarTintManager;
import com.zt.data.home.model.YiTiWenListBean;
import com.zt.viewmodel.home.GetYiTiWenListViewModel;
import com.zt.viewmodel.home.presenter.GetYiTiWenListPresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.base.BaseFragment;
import com.zt.ztwg.expertzixun.activity.ExpertAnswerDetailActivity;
import com.zt.ztwg.expertzixun.activity.ExpertShowActivity;
import com.zt.ztwg.expertzixun.activity.NoAnswerDetailActivity;
import com.zt.ztwg.expertzixun.adapter.My_ZiXunAdapter;

/**
 * Được tư vấn
 */

public class AlreadyZiXunFragment extends BaseFragment implements GetYiTiWenListPresenter, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {// yiZiXun

    private SystemBarTintManager tintManager;
    private SwipeRefreshLayout mSwipeRefresh;
    private RecyclerView recy_list;
    private My_ZiXunAdapter my_ziXunAdapter;
    private GetYiTiWenListViewModel getYiTiWenListViewModel;
    /**
     * Page number of the latest request, starting at 1; page 1 replaces the adapter data and
     * higher pages append, and requestError steps it back after a failed load-more.
     */
    private int currtPage=1;
    /**
     * Reassigned each time GetYiTiWenList inflates a new empty view.
     */
    private RelativeLayout rela_zixun_btn;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(mContext instanceof BaseActivity){
            mActivity = (BaseActivity) mContext;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout root gets no layout params from the
        // container.
        View view = inflater.inflate(R.layout.fragment_yizixun, null);
        initView(view);
        return view;
    }

    private void initView(View view) {
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            tintManager = new SystemBarTintManager(mActivity);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(setStatusBarColor());
        }

        mSwipeRefresh = view.findViewById(R.id.swipe_refresh);
        recy_list = view.findViewById(R.id.recy_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recy_list.setLayoutManager(layoutManager);
        my_ziXunAdapter=new My_ZiXunAdapter(getActivity(),R.layout.items_myzixun);
        // Binding the listener to recy_list lets the adapter call onLoadMoreRequested when the
        // list is scrolled to its end.
        my_ziXunAdapter.setOnLoadMoreListener(this,recy_list);
        recy_list.setAdapter(my_ziXunAdapter);
        mSwipeRefresh.setOnRefreshListener(this);



        my_ziXunAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap is ignored when isFastDoubleClick reports a rapid repeat.
                if (!isFastDoubleClick()) {
                    final String recordState = my_ziXunAdapter.getData().get(position).getRecordState();// Trạng thái ghi âm：（A:Chưa được trả lời,B:Chuyên gia chưa trả lời,C:Chuyên gia đã trả lời）
                    String evaluateState = my_ziXunAdapter.getData().get(position).getEvaluateState();// Trạng thái đánh giá：（A:Chưa đánh giá,B:Đã đánh giá)
                    // An empty or null recordState opens nothing. States A and B both open
                    // NoAnswerDetailActivity, with the whole row as the "bean" extra; putExtra
                    // accepts it only as a Serializable or Parcelable.
                    if(!TextUtils.isEmpty(recordState)){
                        if(recordState.equals("A")){
                            Intent intent = new Intent(getActivity(), NoAnswerDetailActivity.class);
                            intent.putExtra("bean", my_ziXunAdapter.getData().get(position));
                            startActivity(intent);
                        }else if(recordState.equals("B")){
                            Intent intent = new Intent(getActivity(), NoAnswerDetailActivity.class);
                            intent.putExtra("bean", my_ziXunAdapter.getData().get(position));
                            startActivity(intent);
                        }else if(recordState.equals("C")){
                            // Only evaluateState A or B opens ExpertAnswerDetailActivity, which
                            // gets the row, its recordSeq and the evaluateState itself; any other
                            // value opens nothing.
                            if(evaluateState.equals("A")){
                                Intent intent = new Intent(getActivity(), ExpertAnswerDetailActivity.class);
                                intent.putExtra("bean", my_ziXunAdapter.getData().get(position));
                                intent.putExtra("recordSeq", my_ziXunAdapter.getData().get(position).getRecordSeq());
                                intent.putExtra("evaluateState",evaluateState);
                                startActivity(intent);
                            }else if(evaluateState.equals("B")){
                                Intent intent = new Intent(getActivity(), ExpertAnswerDetailActivity.class);
                                intent.putExtra("bean", my_ziXunAdapter.getData().get(position));
                                intent.putExtra("recordSeq", my_ziXunAdapter.getData().get(position).getRecordSeq());
                                intent.putExtra("evaluateState",evaluateState);
                                startActivity(intent);
                            }

                        }
                    }
                }
            }
        });

    }



    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The tint manager is rebuilt and the white tint reapplied on every visibility change,
        // hidden or shown.
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            tintManager = new SystemBarTintManager(mActivity);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(setStatusBarColor());
        }
        // Page 1 is reloaded only when the fragment becomes visible.
        if (!hidden) {
            autoRefresh();
            onRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // setRefreshing(true) alone does not call the OnRefreshListener, so onRefresh is called
        // directly to send the request.
        autoRefresh();
        onRefresh();
    }

    private void initNet() {
        // The view model is created on the first request and reused, with this fragment passed as
        // both of its callback arguments.
        if(getYiTiWenListViewModel==null)
            getYiTiWenListViewModel=new GetYiTiWenListViewModel(getActivity(),this,this);
        // The page size of 10 must match the size < 10 end-of-list check in GetYiTiWenList.
        getYiTiWenListViewModel.GetYiTiWenList(currtPage,10);
    }

    @Override
    public void requestError(String msg) {
        super.requestError(msg);
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        // A failed load-more undoes its increment: if page 3 fails, currtPage returns to 2 and the
        // next load-more asks for page 3 again. Page 1 is never lowered to 0.
        if (currtPage > 1) {
            currtPage--;
        }
        // The footer is set to its failed state on any request error, including a failed refresh
        // of page 1.
        my_ziXunAdapter.loadMoreFail();
    }

    @Override
    public void logInError() {
        super.logInError();
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
       my_ziXunAdapter.loadMoreFail();
    }


    @Override
    public void onLoadMoreRequested() {
        currtPage++;
        initNet();
    }

    @Override
    public void GetYiTiWenList(YiTiWenListBean yiTiWenListBean) {
        int size=0;
        // A null list counts as zero rows.
        if(yiTiWenListBean.getList() == null){
            size=0;
        }else{
            size =yiTiWenListBean.getList().size();
        }
        // Page 1 replaces all rows, even with an empty or null list; later pages are appended only
        // when they hold rows.
        if (currtPage == 1) {
            my_ziXunAdapter.setNewData(yiTiWenListBean.getList());
        } else {
            if (size > 0) {
               my_ziXunAdapter.addData(yiTiWenListBean.getList());
            }
        }
        // A short page marks the end: 4 rows calls loadMoreEnd and stops further requests, while
        // exactly 10 calls loadMoreComplete, so the next page is still asked for.
        if (size < 10) {
            my_ziXunAdapter.loadMoreEnd();
        } else {
            my_ziXunAdapter.loadMoreComplete();
        }


        if(size == 0){
            // A fresh empty view is inflated for each empty response, with recy_list's parent
            // supplying layout params but attachToRoot false, so the adapter alone places it.
            View view = LayoutInflater.from(mContext).inflate(R.layout.empty_page_zixun, (ViewGroup)recy_list.getParent(),false);
            rela_zixun_btn = view.findViewById(R.id.rela_zixun_btn);

            rela_zixun_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isFastDoubleClick()) {
                        Intent intent = new Intent(getActivity(), ExpertShowActivity.class);
                        // Both extras are fixed strings passed to ExpertShowActivity.
                        intent.putExtra("expertId","D");
                        intent.putExtra("position","0");
                        startActivity(intent);
                    }
                }
            });

            my_ziXunAdapter.setEmptyView(view);
        }

        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        // Load-more is turned back on after every successful response, undoing the switch-off in
        // onRefresh.
        my_ziXunAdapter.setEnableLoadMore(true);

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
        if(my_ziXunAdapter!=null){
            // Turning load-more off while page 1 is loading keeps onLoadMoreRequested from raising
            // currtPage before that response arrives; GetYiTiWenList turns it back on.
            my_ziXunAdapter.setEnableLoadMore(false);
        }
        initNet();
    }
    private int setStatusBarColor(){
        int setColor=android.R.color.white;
        return setColor;
    }

}
