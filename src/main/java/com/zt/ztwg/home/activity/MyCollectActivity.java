/*
 * Lists the user's collected items in pages of ten, with pull-to-refresh, load-more and removal of
 * a collection. onResume and a pull-down both call onRefresh, which resets to page 1 and requests
 * through GetMyCollectionListViewModel. Load-more works out the next page from the number of rows
 * already shown. GetMyCollectionList replaces or appends rows and tells the adapter whether more
 * pages remain. Removing an item goes through DeleteCollectionViewModel; on success the whole list
 * reloads from page 1.
 */
package com.zt.ztwg.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zt.data.home.model.CollectionListBean;
import com.zt.data.home.model.MyCollectBean;
import com.zt.data.home.model.MyCollectionBean;
import com.zt.viewmodel.home.DeleteCollectionViewModel;
import com.zt.viewmodel.home.GetMyCollectionListViewModel;
import com.zt.viewmodel.home.presenter.DeleteCollectionPresenter;
import com.zt.viewmodel.home.presenter.GetMyCollectionListPresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.home.adapter.MyCollectAdapter;
import com.zt.ztwg.utils.ToastUtils;
import com.zt.ztwg.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏
 */
public class MyCollectActivity extends BaseActivity implements
        GetMyCollectionListPresenter,
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        DeleteCollectionPresenter{

    private RecyclerView recy_list;
    private SwipeRefreshLayout mSwipeRefresh;
    private MyCollectAdapter myCollectAdapter;
    private List<MyCollectBean> list = new ArrayList<>();//数据源
    /**
     * Shared between request and response: GetMyCollectionList reads it to choose between
     * replacing and appending, so it must still hold the requested page when the response arrives.
     */
    private int currtPage = 1;//加载页数

    private GetMyCollectionListViewModel getMyCollectionListViewModel;
    private DeleteCollectionViewModel deleteCollectionViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collect);
        getToolBarHelper().setToolbarTitle("我的收藏");
        setSwipeBackEnable(false);
        initView();
    }

    /**
     * 加载控件
     */
    private void initView() {
        recy_list = findViewById(R.id.recy_list);
        mSwipeRefresh = findViewById(R.id.swipe_refresh);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recy_list.setLayoutManager(manager);
        myCollectAdapter = new MyCollectAdapter(this,R.layout.items_mycollect2);
        // Ties load-more to recy_list, so scrolling to the bottom calls onLoadMoreRequested.
        myCollectAdapter.setOnLoadMoreListener(this, recy_list);
        recy_list.setAdapter(myCollectAdapter);
        //添加分割线
        recy_list.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.VERTICAL, R.drawable.divider_line));
        mSwipeRefresh.setOnRefreshListener(this);

        // The adapter reports the item whose delete control was used; only its collection number
        // is sent to the server.
        myCollectAdapter.setOnOperateListener(new MyCollectAdapter.onOperateListener() {
            @Override
            public void onDel(MyCollectionBean data) {
                deleteCollection(data.getCollectionSeq());
            }
        });

        //点击事件监听
        myCollectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.rela_lookDatail:
                        if (!isFastDoubleClick()){
                            Intent intent = new Intent(MyCollectActivity.this, KechengDetail_NewActivity.class);
                            // Opens the course detail for the tapped row's product number.
                            intent.putExtra("productSeq",myCollectAdapter.getData().get(position).getProductSeq());
                            startActivity(intent);
                        }
                        break;
                }
            }
        });
    }

    /**
     * 取消收藏
     * @param collectionSeq 收藏编号
     */
    private void deleteCollection(String collectionSeq){
        if (deleteCollectionViewModel == null){
            deleteCollectionViewModel = new DeleteCollectionViewModel(this,this,this);
        }
        deleteCollectionViewModel.DeleteCollection(collectionSeq);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // autoRefresh only queues the spinner; onRefresh starts the request right away, so both
        // run on every resume.
        autoRefresh();
        onRefresh();
    }

    /**
     * 下拉刷新时展示动画
     */
    private void autoRefresh() {
        if (mSwipeRefresh != null) {
            // Posting defers setRefreshing(true) until the view's queued work runs, instead of
            // calling it directly during onResume.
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
        if (myCollectAdapter != null){
            // Load-more is off while page 1 loads, so a scroll to the bottom cannot request
            // another page at the same time; GetMyCollectionList turns it back on.
            myCollectAdapter.setEnableLoadMore(false);
        }
        initNet();
    }

    /**
     * 请求网络数据
     */
    private void initNet() {
        if (getMyCollectionListViewModel == null){
            getMyCollectionListViewModel = new GetMyCollectionListViewModel(this,this,this);
        }
        getMyCollectionListViewModel.getMyCollectionList(currtPage,10);
    }

    @Override
    public void requestError(String msg) {
        super.requestError(msg);
        // Stops the spinner and marks load-more as failed. currtPage needs no rollback because
        // onLoadMoreRequested recomputes it from the row count.
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        myCollectAdapter.loadMoreFail();
    }

    @Override
    public void logInError() {
        super.logInError();
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        myCollectAdapter.loadMoreFail();
    }

    @Override
    public void onLoadMoreRequested() {
        // The next page comes from the rows shown. For example, 20 rows gives 20 / 10 + 1 = 3.
        currtPage = myCollectAdapter.getData().size() / 10 + 1;
        initNet();
    }

    @Override
    public void GetMyCollectionList(CollectionListBean collectionListBean) {
        int size = 0;
        // A null list counts as zero rows; collectionListBean itself is dereferenced without a
        // null check.
        if (collectionListBean.getList() == null){
            size = 0;
        }else {
            size = collectionListBean.getList().size();
        }

        // Page 1 replaces every row; later pages append, and only when they bring rows.
        if (currtPage == 1){
            myCollectAdapter.setNewData(collectionListBean.getList());
        }else {
            if (size > 0){
                myCollectAdapter.addData(collectionListBean.getList());
            }
        }
        // Fewer than 10 rows marks the last page. For example, 7 rows calls loadMoreEnd and stops
        // further requests, while exactly 10 calls loadMoreComplete and allows another page.
        if (size < 10){
            myCollectAdapter.loadMoreEnd();
        }else {
            myCollectAdapter.loadMoreComplete();
        }
        // The empty page is set whenever this response had no rows, on any page.
        if (size == 0){
            myCollectAdapter.setEmptyView(R.layout.empty_page,(ViewGroup) recy_list.getParent());
        }
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        // Turns back on the load-more that onRefresh turned off.
        myCollectAdapter.setEnableLoadMore(true);
    }

    @Override
    public void onSuAdDeleteCollectionSuccess(boolean success) {
        // After a successful removal, the list reloads from page 1 with the spinner; a false
        // result changes nothing.
        if (success){
            ToastUtils.showShort(mContext,"取消收藏成功");
            autoRefresh();
            onRefresh();
        }
    }
}
