/*
 * Shows the user's followed teachers and experts as a paged list with pull-to-refresh, load-more
 * and unfollow. Every onResume reloads page 1 through GetMyGuanZhuListViewModel, and
 * GetMyGuanZhuList replaces or appends adapter data according to currtPage. Unfollow runs from the
 * adapter's onDel through DeleteGuanZhuViewModel to onSuAdDeleteGuanSuccess, which reloads the
 * list. Tapping a row's rela_bg opens the teacher or expert detail page depending on followType.
 */
package com.zt.ztwg.expertzixun.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zt.data.home.model.GuanZhuBean;
import com.zt.data.home.model.GuanZhuListBean;
import com.zt.viewmodel.home.DeleteGuanZhuViewModel;
import com.zt.viewmodel.home.GetMyGuanZhuListViewModel;
import com.zt.viewmodel.home.presenter.DeleteGuanZhuPresenter;
import com.zt.viewmodel.home.presenter.GetMyGuanZhuListPresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.expertzixun.adapter.GuanZhuExpertAdapter;
import com.zt.ztwg.utils.ToastUtils;
import com.zt.ztwg.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:关注列表
 */

public class GuanZhuListActivity extends BaseActivity implements GetMyGuanZhuListPresenter, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, DeleteGuanZhuPresenter {
    private SwipeRefreshLayout mSwipeRefresh;
    private RecyclerView recy_list;
    private GuanZhuExpertAdapter guanZhuExpertAdapter;
    private GetMyGuanZhuListViewModel getMyGuanZhuListViewModel;
    /**
     * 1-based page of the last request; raised by onLoadMoreRequested and stepped back by
     * requestError when a load-more fails.
     */
    private  int currtPage=1;
    private List<GuanZhuBean> list=new ArrayList<>();

    private DeleteGuanZhuViewModel deleteGuanZhuViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guan_zhu_list);
        getToolBarHelper().setToolbarTitle("关注列表");
        setSwipeBackEnable(false);
        intitView();
    }



    private void intitView() {
        recy_list=(RecyclerView)findViewById(R.id.recy_list);
        mSwipeRefresh=(SwipeRefreshLayout)findViewById(R.id.swipe_refresh);

        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy_list.setLayoutManager(linearLayoutManager);
        guanZhuExpertAdapter=new GuanZhuExpertAdapter(this,R.layout.items_expert_guanzhu);
        recy_list.setAdapter(guanZhuExpertAdapter);
        recy_list.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.drawable.divider_line));

        mSwipeRefresh.setOnRefreshListener(this);
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the list scrolls
        // to its footer.
        guanZhuExpertAdapter.setOnLoadMoreListener(this, recy_list);//绑定RecyclerView

        guanZhuExpertAdapter.setOnOperateListener(new GuanZhuExpertAdapter.onOperateListener() {
            @Override
            public void onDel(GuanZhuBean guanBean) {
                // Only followSeq is sent; the row stays on screen until the reload that follows a
                // successful delete.
                deleteGuanzhu(guanBean.getFollowSeq());
            }
        });
        //如果是老师，跳转老师详情界面；如果是专家，跳转专家详情界面
        guanZhuExpertAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    // Only rela_bg clicks are handled. followType "A" opens
                    // TeacherInfoDetailActivity as teacherSeq and "B" opens
                    // ExpertInfoDatailActivity as expertSeq, both passing followObjSeq. An empty
                    // or other type does nothing.
                    case R.id.rela_bg:
                        if(!isFastDoubleClick()){
                             if(!TextUtils.isEmpty(guanZhuExpertAdapter.getData().get(position).getFollowType())){
                                 if(guanZhuExpertAdapter.getData().get(position).getFollowType().equals("A")){
                                     //跳转老师详情
                                     Intent intent=new Intent(GuanZhuListActivity.this,TeacherInfoDetailActivity.class);
                                     intent.putExtra("relationType","A");
                                     intent.putExtra("teacherSeq",guanZhuExpertAdapter.getData().get(position).getFollowObjSeq());
                                     startActivity(intent);
                                 }else if(guanZhuExpertAdapter.getData().get(position).getFollowType().equals("B")){
                                     //跳转专家详情
                                     Intent intent=new Intent(GuanZhuListActivity.this,ExpertInfoDatailActivity.class);
                                     intent.putExtra("relationType","B");
                                     intent.putExtra("expertSeq",guanZhuExpertAdapter.getData().get(position).getFollowObjSeq());
                                     startActivity(intent);
                                 }

                             }
                        }
                        break;
                }
            }
        });



    }


    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate means the first display and every return from a
        // detail page both fetch page 1 again, replacing what was shown.
        autoRefresh();
        onRefresh();
    }

    /**
     * 自动触发刷新耗时操作
     */
    private void autoRefresh() {
        if (mSwipeRefresh != null) {
            // post runs setRefreshing(true) later on the UI thread, after work already queued
            // there.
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
        // Page 1 makes GetMyGuanZhuList replace the data, and load-more stays off until that
        // callback turns it back on, so a scroll cannot start a parallel request.
        currtPage=1;
        //下拉刷新，需要重新设置是否可以上拉加载
        if(guanZhuExpertAdapter!=null){
            guanZhuExpertAdapter.setEnableLoadMore(false);
        }
        initNet();
    }

    private void initNet() {
        if(getMyGuanZhuListViewModel==null){
            getMyGuanZhuListViewModel=new GetMyGuanZhuListViewModel(this,this,this);
        }
        // Page size 10 is the number GetMyGuanZhuList compares against to detect the last page.
        getMyGuanZhuListViewModel.GetMyGuanZhuList(currtPage,10);
    }

    private void deleteGuanzhu(String followSeq){
        if(deleteGuanZhuViewModel==null){
            deleteGuanZhuViewModel=new DeleteGuanZhuViewModel(this,this,this);
        }
        deleteGuanZhuViewModel.DeleteGuanZhu(followSeq);
    }


    @Override
    public void GetMyGuanZhuList(GuanZhuListBean guanZhuListBean) {
        // A null list counts as zero items, so it is handled like an empty page.
        int  listSize=guanZhuListBean.getList()==null?0:guanZhuListBean.getList().size();
        // Page 1 replaces the adapter data; a later page is appended only when it has items.
        if (currtPage == 1) {
            guanZhuExpertAdapter.setNewData(guanZhuListBean.getList());
        } else {
            if (listSize > 0) {
                guanZhuExpertAdapter.addData(guanZhuListBean.getList());
            }
        }

        //当一页小于Size时，最后一页
        if (listSize < 10) {
            guanZhuExpertAdapter.loadMoreEnd();
        } else {
            //完成本次上拉刷新
            guanZhuExpertAdapter.loadMoreComplete();
        }

        //集合没有数据，显示空页面
        if (listSize==0) {
            // Set whenever a page comes back empty, including a later page after earlier ones were
            // shown.
            guanZhuExpertAdapter.setEmptyView(R.layout.empty_page, (ViewGroup) recy_list.getParent());
        }
        //下拉刷新请求结束后，需要掉用此方法
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        // Runs after every successful page, undoing the disable done in onRefresh.
        guanZhuExpertAdapter.setEnableLoadMore(true);
    }

    @Override
    public void requestError(String Message) {
        super.requestError(Message);
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        // isLoading limits the step-back to a failed load-more: if page 2 fails while the footer
        // is loading, currtPage returns to 1 so the next load-more asks for page 2 again.
        if (currtPage > 1 && guanZhuExpertAdapter.isLoading()) {
            currtPage--;
        }
        //失败显示错误图
        guanZhuExpertAdapter.loadMoreFail();
    }

    @Override
    public void logInError() {
        super.logInError();
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        //失败显示错误图
        guanZhuExpertAdapter.loadMoreFail();
    }

    @Override
    public void onLoadMoreRequested() {
        // Advanced before the request so GetMyGuanZhuList sees a page above 1 and appends.
        currtPage++;
        initNet();
    }

    @Override
    public void onSuAdDeleteGuanSuccess(boolean flag) {
        // A false flag does nothing; on true the list shows the spinner and reloads from page 1 so
        // the removed entry disappears.
        if(flag){
            ToastUtils.showShort(mContext,"取消关注成功");
            autoRefresh();
            onRefresh();
        }
    }
}
