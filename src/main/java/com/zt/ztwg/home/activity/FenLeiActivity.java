/*
 * Shows the products of one category, with a horizontal strip of sibling categories above a
 * vertical product list. The launch intent supplies the category list and the starting index. The
 * fields `pos` (selected category) and `currtPage` (page number) are shared by every request path:
 * first load, pull-to-refresh, tapping a category, and load-more. Each path ends in `initNet`,
 * which asks the view model for one page of 10 products. The reply comes back through
 * `GetProductList`, or through `requestError`/`logInError`. Those callbacks fill or extend the
 * list, set the load-more state, and stop the refresh spinner.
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
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zt.data.home.model.FenLeiListBean;
import com.zt.data.home.model.KeChengFenLeiBean;
import com.zt.data.home.model.ProductListBean;
import com.zt.viewmodel.home.GetProductListViewModel;
import com.zt.viewmodel.home.presenter.GetProductListPresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.base.ToolBarType;
import com.zt.ztwg.home.adapter.KeCheng_MainAdapter;
import com.zt.ztwg.home.adapter.MoreFenLeiAdapter;
import com.zt.ztwg.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class FenLeiActivity extends BaseActivity implements View.OnClickListener, GetProductListPresenter, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private ImageView toolbar_back;
    private FenLeiListBean fenLeiListBean;
    private SwipeRefreshLayout mSwipeRefresh;
    private GetProductListViewModel getProductListViewModel;
    private TextView toolbar_title;
    private List<KeChengFenLeiBean> list = new ArrayList<>();
    private KeCheng_MainAdapter keCheng_mainAdapter;
    private RecyclerView recy_list, fenlei_list;
    /**
     * One-based page number of the next or last request. Load-more increments it, refresh and
     * category taps reset it to 1, and a failed request rolls it back.
     */
    private int currtPage = 1;
    private MoreFenLeiAdapter moreFenLeiAdapter;
    /**
     * Index of the selected category in the strip adapter's data. `onRefresh` and
     * `onLoadMoreRequested` read it to pick which class id to request.
     */
    int pos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fen_lei, ToolBarType.NO);
        setSwipeBackEnable(false);
        fenLeiListBean = (FenLeiListBean) getIntent().getSerializableExtra("bean");
        // The position arrives as a string extra. `Integer.parseInt` throws
        // `NumberFormatException` if the extra is missing or not numeric.
        pos = Integer.parseInt(getIntent().getStringExtra("position"));
        initView();
        initOnClickListener();
    }

    private void initView() {
        mSwipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);// 下拉刷新组件
        recy_list = (RecyclerView) findViewById(R.id.recy_list);

        //初始化列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy_list.setLayoutManager(layoutManager);
        keCheng_mainAdapter = new KeCheng_MainAdapter(mContext, R.layout.items_kecheng_new_main);
        recy_list.setAdapter(keCheng_mainAdapter);
        recy_list.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.drawable.divider_line));
        // Binds load-more to `recy_list`, so scrolling to its end calls `onLoadMoreRequested`.
        keCheng_mainAdapter.setOnLoadMoreListener(this, recy_list);
        mSwipeRefresh.setOnRefreshListener(this);
        keCheng_mainAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(FenLeiActivity.this, KeChengDetailActivity.class);
                // Reads the product id from the adapter's current data, so the tapped position
                // always matches what is shown, even after pages are appended.
                intent.putExtra("productSeq", keCheng_mainAdapter.getData().get(position).getProductSeq());
                startActivity(intent);
            }
        });


        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        fenlei_list = (RecyclerView) findViewById(R.id.fenlei_list);//分类列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        fenlei_list.setLayoutManager(linearLayoutManager);
        toolbar_back = (ImageView) findViewById(R.id.toolbar_back);
        moreFenLeiAdapter = new MoreFenLeiAdapter(mContext, R.layout.items_more_fenlei_biaoqian);
        fenlei_list.setAdapter(moreFenLeiAdapter);
        // Without a bean, the strip stays empty, no request is sent, and the category tap listener
        // is never attached.
        if (fenLeiListBean != null) {
            moreFenLeiAdapter.setNewData(fenLeiListBean.getList());
            moreFenLeiAdapter.setSelectItem(pos);
            // `pos` must be a valid index into the bean's list; it sets both the title and the
            // class id of the first request.
            toolbar_title.setText(fenLeiListBean.getList().get(pos).getProductClassName());
            fenlei_list.scrollToPosition(pos);
            initNet(fenLeiListBean.getList().get(pos).getProductClassSeq());
            moreFenLeiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.rela_kuang://分类的点击事件
                            // `pos` is set before `onRefresh` so that the request uses the newly
                            // tapped category rather than the old one.
                            pos = position;
                            currtPage = 1;
                            // Shows the spinner by hand, because calling `onRefresh` directly does
                            // not start the SwipeRefreshLayout animation.
                            autoRefresh();
                            onRefresh();
                            moreFenLeiAdapter.setSelectItem(position);
                            toolbar_title.setText(moreFenLeiAdapter.getData().get(position).getProductClassName());
                            moreFenLeiAdapter.notifyDataSetChanged();
                            break;
                    }
                }
            });
        }
    }

    /**
     * 初始化网络请求
     */
    private void initNet(String productClassSeq) {
        if (getProductListViewModel == null) {
            // The view model is created once, on the first request, and reused for every later
            // page and category.
            getProductListViewModel = new GetProductListViewModel(mContext, this, this);
        }
        // An empty class id sends no request, so none of the result callbacks will run for it.
        if (!TextUtils.isEmpty(productClassSeq)) {
            // Asks for page `currtPage` with a fixed page size of 10; `GetProductList` relies on
            // that same 10 to detect the last page.
            getProductListViewModel.GetProductList(productClassSeq, "", currtPage, 10, "B");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void initOnClickListener() {
        toolbar_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back://返回
                finish();
                break;
        }
    }

    private void autoRefresh() {
        if (mSwipeRefresh != null) {
            // Posted to the view's queue, so `setRefreshing` runs even if the layout has not been
            // laid out yet.
            mSwipeRefresh.post(new Runnable() {
                @Override
                public void run() {
                    mSwipeRefresh.setRefreshing(true);
                }
            });
        }
    }

    /**
     * 获取产品列表
     *
     * @param productListBean
     */
    @Override
    public void GetProductList(ProductListBean productListBean) {
        // A null list counts as 0 items, so the paging and empty-page checks below still work.
        int sizea = (productListBean.getList() == null ? 0 : productListBean.getList().size());
        //加载更多
        if (currtPage == 1) {
            // Page 1 replaces the whole list, which clears the previous category's items. Later
            // pages append, and only when they are non-empty.
            keCheng_mainAdapter.setNewData(productListBean.getList());
        } else if (sizea > 0) {
            keCheng_mainAdapter.addData(productListBean.getList());
        }

        //加载完成状态
        if (sizea < 10) {
            keCheng_mainAdapter.loadMoreEnd();
        } else {
            keCheng_mainAdapter.loadMoreComplete();
        }
        //缺省页
        if (sizea == 0) {
            // The empty view is attached to the list's parent so it can occupy the list's place.
            keCheng_mainAdapter.setEmptyView(R.layout.empty_page, (ViewGroup) recy_list.getParent());
        }

        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }

        // Re-enables load-more, which `onRefresh` disabled to stop a load-more request racing the
        // page-1 refresh.
        keCheng_mainAdapter.setEnableLoadMore(true);
    }

    @Override
    public void onRefresh() {
        currtPage = 1;
        if (keCheng_mainAdapter != null) {
            keCheng_mainAdapter.setEnableLoadMore(false);
        }
        initNet(moreFenLeiAdapter.getData().get(pos).getProductClassSeq());
    }

    /**
     * 请求失败
     *
     * @param code
     */
    @Override
    public void requestError(String code) {
        super.requestError(code);
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        // Undoes the increment from `onLoadMoreRequested`, so the next attempt asks for the same
        // page. For example, a failed page 3 sets the value back to 2, and the retry requests 3
        // again.
        if (currtPage > 1) {
            currtPage--;
        }
        keCheng_mainAdapter.loadMoreFail();
    }


    @Override
    public void logInError() {
        super.logInError();
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        // Stops the spinner and puts the list footer into its failed state, like `requestError`.
        keCheng_mainAdapter.loadMoreFail();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request. `requestError` steps it back if that request
        // fails.
        currtPage++;
        initNet(moreFenLeiAdapter.getData().get(pos).getProductClassSeq());
    }
}
