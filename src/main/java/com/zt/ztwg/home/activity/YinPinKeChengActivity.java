/*
 * Lists the courses of one chosen category, with the categories in a horizontal bar above.
 * onCreate requests the categories, and GetFenLeiList fills the bar and asks for the first page of
 * the category at index pos. GetProductList then replaces or appends rows depending on currtPage.
 * That page counter is shared by onRefresh, onLoadMoreRequested, requestError and GetProductList,
 * and every request goes through initNet with a page size of 10. Tapping a category resets to page
 * 1, and tapping a course opens KechengDetail_NewActivity with its productSeq.
 */
package com.zt.ztwg.home.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.utils.DialogUtils;
import com.zt.data.home.model.FenLeiListBean;
import com.zt.data.home.model.KeChengFenLeiBean;
import com.zt.data.home.model.ProductBean;
import com.zt.data.home.model.ProductListBean;
import com.zt.viewmodel.home.GetProductFenLeiViewModel;
import com.zt.viewmodel.home.GetProductListViewModel;
import com.zt.viewmodel.home.presenter.GetFenLeiPresenter;
import com.zt.viewmodel.home.presenter.GetProductListPresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.home.adapter.KeChengFenLeiAdapter;
import com.zt.ztwg.home.adapter.KeCheng_MainAdapter;
import com.zt.ztwg.home.adapter.MoreFenLeiAdapter;
import com.zt.ztwg.view.NestedSwipeRefreshLayout;
import com.zt.ztwg.view.RecycleViewDivider;

/**
 * 音频课程的分类列表页面
 */
public class YinPinKeChengActivity extends BaseActivity implements GetFenLeiPresenter, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, GetProductListPresenter {
    private GetProductFenLeiViewModel getProductFenLeiViewModel;
    private FenLeiListBean fenLeiListBean;
    protected Dialog dialog;
    private RecyclerView fenlei_list;
    private MoreFenLeiAdapter moreFenLeiAdapter;
    /**
     * Index of the selected category in moreFenLeiAdapter's data. It starts at 0, matching
     * setSelectItem(0), and onRefresh and onLoadMoreRequested use it to pick the category.
     */
    int pos;
    private KeCheng_MainAdapter keCheng_mainAdapter;
    /**
     * 1-based page number. GetProductList treats page 1 as a replacement of the course list and
     * any later page as an append.
     */
    private int currtPage = 1;
    private NestedSwipeRefreshLayout mSwipeRefresh;
    private GetProductListViewModel getProductListViewModel;
    private RecyclerView recy_kecheng;
    private KeChengFenLeiAdapter keChengFenLeiAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yinpinkecheng);
        getToolBarHelper().setToolbarTitle("家长课程");
        setSwipeBackEnable(false);
        initView();
        initFenLeiList();
    }

    //获取课程的分类
    private void initFenLeiList() {
        if (getProductFenLeiViewModel == null) {
            getProductFenLeiViewModel = new GetProductFenLeiViewModel(mContext, YinPinKeChengActivity.this, this);
        }
        getProductFenLeiViewModel.getFenLei();
    }

    private void initView() {
        mSwipeRefresh = findViewById(R.id.swipe_refresh);
        fenlei_list = findViewById(R.id.fenlei_list);
        recy_kecheng = findViewById(R.id.recy_kecheng);
        mSwipeRefresh.setOnRefreshListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        fenlei_list.setLayoutManager(linearLayoutManager);
        moreFenLeiAdapter = new MoreFenLeiAdapter(mContext, R.layout.items_more_fenlei_biaoqian);
        fenlei_list.setAdapter(moreFenLeiAdapter);
        //默认选中第一个
        moreFenLeiAdapter.setSelectItem(0);
        moreFenLeiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!isFastDoubleClick()) {
                    switch (view.getId()) {
                        case R.id.rela_kuang:
                            // The order of these steps matters. pos and the page are set first so
                            // onRefresh requests the new category; autoRefresh shows the spinner;
                            // the selection highlight is updated last.
                            pos = position;
                            currtPage = 1;
                            autoRefresh();
                            onRefresh();
                            moreFenLeiAdapter.setSelectItem(position);
                            moreFenLeiAdapter.notifyDataSetChanged();
                            break;
                    }
                }
            }
        });


        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mContext);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        recy_kecheng.setLayoutManager(linearLayoutManager2);
        keCheng_mainAdapter = new KeCheng_MainAdapter(mContext, R.layout.items_home_kecheng);
        recy_kecheng.setAdapter(keCheng_mainAdapter);
        recy_kecheng.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.drawable.divider_line));
        keCheng_mainAdapter.setOnLoadMoreListener(this, recy_kecheng);
        keCheng_mainAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rela_waikuang://课程详情
                        if (!isFastDoubleClick()) {
                            Intent intent = new Intent(YinPinKeChengActivity.this, KechengDetail_NewActivity.class);
                            // The productSeq is taken from the adapter's current data at the
                            // tapped position.
                            intent.putExtra("productSeq", keCheng_mainAdapter.getData().get(position).getProductSeq());
                            startActivity(intent);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void GetFenLeiList(FenLeiListBean bean) {
        if (bean != null) {
            fenLeiListBean = bean;
            //网络请求当前分类的课程
            if (bean.getList() != null && pos < bean.getList().size()) {
                initNet(bean.getList().get(pos).getProductClassSeq());
            }
        }

        // The category bar is emptied and refilled with the new list; when it is empty, the
        // empty_page layout is shown in its place.
        moreFenLeiAdapter.getData().clear();
        int size = bean.getList() == null ? 0 : bean.getList().size();
        moreFenLeiAdapter.addData(bean.getList());
        if (size == 0) {
            moreFenLeiAdapter.setEmptyView(R.layout.empty_page, (ViewGroup) fenlei_list.getParent());
        }
        moreFenLeiAdapter.setEnableLoadMore(true);


    }

    /**
     * Always asks for 10 items per page, the same number GetProductList uses to detect the last
     * page, and opens a loading dialog that requestComplete or requestError dismisses.
     */
    private void initNet(String classSeq) {
        if (getProductListViewModel == null) {
            getProductListViewModel = new GetProductListViewModel(mContext, this, this);
        }
        getProductListViewModel.GetProductList(classSeq, "", currtPage, 10, "B");
        dialog = DialogUtils.showLoadingDialog(mContext);
    }

    private void autoRefresh() {
        if (mSwipeRefresh != null) {
            // Posting defers setRefreshing(true) to the view's message queue instead of applying
            // it during the click.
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
        // Without a category at index pos there is nothing to reload, so only the spinner is
        // stopped.
        if (pos >= moreFenLeiAdapter.getData().size()) {
            mSwipeRefresh.setRefreshing(false);
            return;
        }
        currtPage = 1;
        if (keCheng_mainAdapter != null) {
            keCheng_mainAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        }
        // Reads the selected category from the adapter's data. The check above skips the reload
        // while the category list does not contain index pos.
        initNet(moreFenLeiAdapter.getData().get(pos).getProductClassSeq());
    }

    @Override
    public void requestComplete() {
        super.requestComplete();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * On failure the loading dialog and the spinner are stopped. The load-more attempt is marked
     * as failed and the page number goes back so paging can be retried.
     */
    @Override
    public void requestError(String msg) {
        super.requestError(msg);
        // For example, if load-more for page 3 fails, currtPage drops back to 2 and the next
        // onLoadMoreRequested asks for page 3 again; page 1 is never lowered.
        if (currtPage > 1) {
            currtPage = currtPage - 1;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        keCheng_mainAdapter.loadMoreFail();
    }

    @Override
    public void logInError() {
        // Unlike requestError, this leaves currtPage and the loading dialog untouched.
        super.logInError();
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        keCheng_mainAdapter.loadMoreFail();
    }

    @Override
    public void onLoadMoreRequested() {
        //当前页 +1
        currtPage = currtPage + 1;
        initNet(moreFenLeiAdapter.getData().get(pos).getProductClassSeq());
    }

    @Override
    public void GetProductList(ProductListBean bean) {
        //多个课程
        int size = bean.getList() == null ? 0 : bean.getList().size();
        // Page 1 always replaces the list, even with an empty result, while later pages append
        // only non-empty results.
        if (currtPage == 1) {
            keCheng_mainAdapter.setNewData(bean.getList());
        } else {
            if (size > 0) {
                keCheng_mainAdapter.addData(bean.getList());
            }
        }
        // Fewer than 10 items marks the end of paging; exactly 10 keeps load-more open. For
        // example, a category with 20 courses needs a third, empty request before paging ends.
        if (size < 10) {
            keCheng_mainAdapter.loadMoreEnd();
        } else {
            keCheng_mainAdapter.loadMoreComplete();
        }
        if (size == 0) {
            keCheng_mainAdapter.setEmptyView(R.layout.empty_page, (ViewGroup) recy_kecheng.getParent());
        }
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        // Turns load-more back on after onRefresh disabled it for the pull-down.
        keCheng_mainAdapter.setEnableLoadMore(true);
    }


}
