/*
 * Shows a paged list of invited members, filtered by radio tabs: all (""), "A" or "B". The fields
 * leveType and currtPage hold the state that every request uses. A tab change or pull-to-refresh
 * goes back to page 1 and requests again, and load-more asks for the next page. GetMyLeveList
 * replaces the rows for page 1 and appends them otherwise, then decides from the row count whether
 * more pages exist. A request error undoes the page increment and marks the load-more as failed.
 */
package com.zt.ztwg.huiyuan.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zt.data.home.model.HuiYuanListBean;
import com.zt.viewmodel.home.GetMyLeveListViewModel;
import com.zt.viewmodel.home.presenter.GetMyLeveListPresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.huiyuan.adapter.YaoQingAdapter;

/**
 * 邀请列表
 */
public class YaoQingListActivity extends BaseActivity implements GetMyLeveListPresenter, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Page of the latest request, starting at 1; load-more raises it and requestError lowers it
     * again.
     */
    private int currtPage=1;
    /**
     * Filter sent with each request: "" for all, "A" or "B" from the tabs.
     */
    private String leveType="";
    private SwipeRefreshLayout mSwipeRefresh;
    private RecyclerView recy_list;
    private YaoQingAdapter yaoQingAdapter;
    private RadioGroup rg_btn;
    private RadioButton rb_all,rb_huiyuan,rb_fei_huiyuan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yao_qing_list);
        getToolBarHelper().setToolbarTitle("会员列表");
        setSwipeBackEnable(false);//禁止左滑退出
        intitView();
        // First load uses page 1 and the "all" filter, without showing the refresh spinner.
        initNet(leveType);
    }

    private void intitView() {
        rg_btn= (RadioGroup) findViewById(R.id.rg_btn);
        rb_all= (RadioButton) findViewById(R.id.rb_all);
        rb_huiyuan= (RadioButton) findViewById(R.id.rb_huiyuan);
        rb_fei_huiyuan= (RadioButton) findViewById(R.id.rb_fei_huiyuan);
        mSwipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        recy_list= (RecyclerView) findViewById(R.id.recy_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recy_list.setLayoutManager(layoutManager);
        yaoQingAdapter=new YaoQingAdapter(this,R.layout.items_yaoqing_huiyuan);
        recy_list.setAdapter(yaoQingAdapter);
        yaoQingAdapter.setOnLoadMoreListener(this,recy_list);
        mSwipeRefresh.setOnRefreshListener(this);
        rg_btn.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
              // Each branch highlights the checked tab, greys the other two, sets the filter and
              // reloads from page 1.
              if(checkedId==R.id.rb_all){
                  rb_all.setTextColor(getResources().getColor(R.color.app_text_lv));
                  rb_huiyuan.setTextColor(getResources().getColor(R.color.app_text_33));
                  rb_fei_huiyuan.setTextColor(getResources().getColor(R.color.app_text_33));
                  leveType="";
                  currtPage=1;
                  // Shows the spinner, then onRefresh sends the request; the old rows stay until
                  // the response replaces them.
                  autoRefresh();
                  onRefresh();
                  yaoQingAdapter.notifyDataSetChanged();
              }
                if(checkedId==R.id.rb_huiyuan){
                    rb_all.setTextColor(getResources().getColor(R.color.app_text_33));
                    rb_huiyuan.setTextColor(getResources().getColor(R.color.app_text_lv));
                    rb_fei_huiyuan.setTextColor(getResources().getColor(R.color.app_text_33));
                    leveType="A";
                    currtPage=1;
                    autoRefresh();
                    onRefresh();
                    yaoQingAdapter.notifyDataSetChanged();
                }
                if(checkedId==R.id.rb_fei_huiyuan){
                    rb_all.setTextColor(getResources().getColor(R.color.app_text_33));
                    rb_huiyuan.setTextColor(getResources().getColor(R.color.app_text_33));
                    rb_fei_huiyuan.setTextColor(getResources().getColor(R.color.app_text_lv));
                    leveType="B";
                    currtPage=1;
                    autoRefresh();
                    onRefresh();
                    yaoQingAdapter.notifyDataSetChanged();

                }

            }
        });

    }
    @Override
    public void onResume() {
        super.onResume();
    }
    private void autoRefresh() {
        if (mSwipeRefresh != null) {

            // Posted to the view's queue, so the spinner is set after any pending layout rather
            // than during it.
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
        // Going back to page 1 makes GetMyLeveList replace the rows instead of appending.
        currtPage=1;
        if(yaoQingAdapter!=null){
            // Stops a load-more from firing while the refresh request runs; GetMyLeveList turns it
            // back on.
            yaoQingAdapter.setEnableLoadMore(false);
        }
        initNet(leveType);

    }

    private void initNet(String leveType) {
        if(getMyLeveListViewModel==null){
            getMyLeveListViewModel=new GetMyLeveListViewModel(this,this,this);
        }
        // The page size of 10 must match the "size < 10" end-of-list test in GetMyLeveList.
        getMyLeveListViewModel.GetMyLeveList(currtPage,10,leveType);

    }

    @Override
    public void requestError(String msg) {
        super.requestError(msg);
        if(mSwipeRefresh.isRefreshing()){
            mSwipeRefresh.setRefreshing(false);
        }
        // Undoes the increment made in onLoadMoreRequested, so a retry asks for the same page;
        // e.g. page 3 fails, currtPage returns to 2, and the next load-more asks for 3 again.
        if(currtPage>1){
            currtPage--;
        }
        yaoQingAdapter.loadMoreFail();
    }

    @Override
    public void logInError() {
        super.logInError();
        if(mSwipeRefresh.isRefreshing()){
            mSwipeRefresh.setRefreshing(false);
        }
        yaoQingAdapter.loadMoreFail();
    }

    private GetMyLeveListViewModel getMyLeveListViewModel;
    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request; requestError rolls it back if the request fails.
        currtPage++;
        initNet(leveType);
    }

    @Override
    public void GetMyLeveList(HuiYuanListBean bean) {
        int size=0;
        // A null list counts as zero rows.
        if(bean.getList()==null){
            size=0;
        }else{
            size=bean.getList().size();
        }
        if (currtPage == 1) {//第一页
            yaoQingAdapter.setNewData(bean.getList());
        } else {
             if (size > 0) {
                 yaoQingAdapter.addData(bean.getList());
             }

            }
        // A short page means the last one, e.g. 7 rows ends loading. A full page of 10 keeps
        // load-more active, even if the next page turns out to be empty.
        if (size< 10) {
            yaoQingAdapter.loadMoreEnd();
        } else {//是否有下一页
            yaoQingAdapter.loadMoreComplete();
        }
        //展示空页面
        if(size==0){
            // Shows the empty layout inside the RecyclerView's parent when this response had no
            // rows.
            yaoQingAdapter.setEmptyView(R.layout.empty_page, (ViewGroup) recy_list.getParent());
        }
        if(mSwipeRefresh.isRefreshing()){
            mSwipeRefresh.setRefreshing(false);
        }
        // Turns load-more back on after it was disabled in onRefresh.
        yaoQingAdapter.setEnableLoadMore(true);
    }

}
