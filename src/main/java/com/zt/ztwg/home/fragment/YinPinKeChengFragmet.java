/*
 * Shows a horizontal strip of course categories above a vertical, paged list of courses for the
 * selected category. Categories are fetched through GetProductFenLeiViewModel when the view is
 * created, and again each time the fragment is shown on API 19 and above. GetFenLeiList stores
 * them, keeps pos in range and requests page 1 of that category. Course pages of 10 come back
 * through GetProductList, and the error callbacks share currtPage with onRefresh and
 * onLoadMoreRequested. The page number is advanced before a load-more request and rolled back when
 * that load-more fails. Each course request opens a loading dialog, which requestComplete or
 * requestError dismisses.
 */
package com.zt.ztwg.home.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.sys.SystemBarTintManager;
import com.common.utils.DialogUtils;
import com.zt.data.home.model.FenLeiListBean;
import com.zt.data.home.model.ProductListBean;
import com.zt.viewmodel.home.GetProductFenLeiViewModel;
import com.zt.viewmodel.home.GetProductListViewModel;
import com.zt.viewmodel.home.presenter.GetFenLeiPresenter;
import com.zt.viewmodel.home.presenter.GetProductListPresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.base.BaseFragment;
import com.zt.ztwg.home.activity.KechengDetail_NewActivity;
import com.zt.ztwg.home.adapter.KeChengFenLeiAdapter;
import com.zt.ztwg.home.adapter.KeCheng_MainAdapter;
import com.zt.ztwg.home.adapter.MoreFenLeiAdapter;
import com.zt.ztwg.view.NestedSwipeRefreshLayout;
import com.zt.ztwg.view.RecycleViewDivider;

public class YinPinKeChengFragmet extends BaseFragment implements GetFenLeiPresenter, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, GetProductListPresenter {
    private RecyclerView fenlei_list;//分类
    private NestedSwipeRefreshLayout mSwipeRefresh;
    private SystemBarTintManager tintManager;
    private MoreFenLeiAdapter moreFenLeiAdapter;
    protected Dialog dialog;
    private KeChengFenLeiAdapter keChengFenLeiAdapter;
    private FenLeiListBean fenLeiListBean;
    private RecyclerView recy_kecheng;//课程
    private KeCheng_MainAdapter keCheng_mainAdapter;
    /**
     * 1-based page of the current course request: reset to 1 on refresh, category tap and category
     * reload, raised by load more, and lowered again when a load-more fails.
     */
    private int currtPage = 1;
    private GetProductFenLeiViewModel getProductFenLeiViewModel;
    private GetProductListViewModel getProductListViewModel;
    /**
     * Index of the selected category in both the category list and moreFenLeiAdapter; it persists
     * across category reloads while it is still in range.
     */
    int pos;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mActivity is set here, before onCreateView, so the tint setup in initView and
        // onHiddenChanged can pass it to SystemBarTintManager.
        if (mContext instanceof BaseActivity) {
            mActivity = (BaseActivity) mContext;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kecheng_new, null);
        initView(view);
        // The category request starts only after initView, because GetFenLeiList writes into
        // moreFenLeiAdapter and fenlei_list.
        initFenLeiList();
        return view;
    }

    private void initFenLeiList() {
        // Created once and reused when onHiddenChanged asks for categories again.
        if (getProductFenLeiViewModel == null) {
            getProductFenLeiViewModel = new GetProductFenLeiViewModel(mContext, this, this);
        }
        getProductFenLeiViewModel.getFenLei();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (Build.VERSION.SDK_INT >= 19) {
            tintManager = new SystemBarTintManager(mActivity);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(setStatusBarColor());
            // Categories are fetched again each time the fragment becomes visible, which also
            // reloads page 1 of the selected category through GetFenLeiList.
            if (!hidden) {
                initFenLeiList();
            }
        }
    }

    private void initView(View view) {
        // View lookup, both adapters and their listeners are set up only inside this API 19 check,
        // together with the status bar tint.
        if (Build.VERSION.SDK_INT >= 19) {
            tintManager = new SystemBarTintManager(mActivity);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(setStatusBarColor());
            mSwipeRefresh = view.findViewById(R.id.swipe_refresh);
            fenlei_list = view.findViewById(R.id.fenlei_list);
            recy_kecheng = view.findViewById(R.id.recy_kecheng);
            mSwipeRefresh.setOnRefreshListener(this);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);//水平排列
            fenlei_list.setLayoutManager(manager);
            moreFenLeiAdapter = new MoreFenLeiAdapter(mContext, R.layout.items_more_fenlei_biaoqian);
            fenlei_list.setAdapter(moreFenLeiAdapter);

            // Highlights the first category before any data arrives, matching the initial pos of
            // 0.
            moreFenLeiAdapter.setSelectItem(0);
            moreFenLeiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int pos) {
                    if (!isFastDoubleClick()) {
                        switch (view.getId()) {
                            case R.id.rela_kuang:
                                // A tap stores the tapped index, resets paging to page 1, shows
                                // the spinner and requests that category. Then the strip is
                                // redrawn so the highlight moves.
                                YinPinKeChengFragmet.this.pos = pos;
                                currtPage = 1;
                                // The spinner is posted to the view's queue, so it shows even
                                // though onRefresh is called directly rather than by a pull
                                // gesture.
                                autoRefresh();
                                onRefresh();
                                moreFenLeiAdapter.setSelectItem(pos);
                                moreFenLeiAdapter.notifyDataSetChanged();
                                break;
                        }
                    }
                }
            });

            LinearLayoutManager manager1 = new LinearLayoutManager(mContext);
            manager1.setOrientation(LinearLayoutManager.VERTICAL);
            recy_kecheng.setLayoutManager(manager1);
            keCheng_mainAdapter = new KeCheng_MainAdapter(mContext, R.layout.items_home_kecheng);
            recy_kecheng.setAdapter(keCheng_mainAdapter);
            recy_kecheng.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.drawable.divider_line));
            keCheng_mainAdapter.setOnLoadMoreListener(this, recy_kecheng);
            keCheng_mainAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.rela_waikuang:
                            if (!isFastDoubleClick()) {
                                Intent intent = new Intent(getActivity(), com.zt.ztwg.home.activity.KechengDetail_NewActivity.class);
                                // The position indexes the adapter's current data, and the
                                // course's productSeq is handed to the detail screen as an extra.
                                intent.putExtra("productSeq", keCheng_mainAdapter.getData().get(position).getProductSeq());
                                startActivity(intent);
                            }
                            break;
                    }
                }
            });
        }
    }


    @Override
    public void GetFenLeiList(FenLeiListBean fenLeiListBean) {
        // A null result is ignored, so the current categories and courses stay on screen.
        if (fenLeiListBean == null) {
            return;
        }
        this.fenLeiListBean = fenLeiListBean;
        // Example: pos is 5 and the reload returns 3 categories, so pos and the highlight fall
        // back to the first category.
        if (fenLeiListBean.getList() != null && pos >= fenLeiListBean.getList().size()) {
            pos = 0;
            moreFenLeiAdapter.setSelectItem(0);
        }
        // only load products when the selected category exists
        if (fenLeiListBean.getList() != null && pos < fenLeiListBean.getList().size()) {
            // Courses are requested from page 1 before the strip is refilled.
            currtPage = 1;
            initNet(fenLeiListBean.getList().get(pos).getProductClassSeq());
        }
        // Clearing before addData makes each reload replace the strip instead of appending to it.
        moreFenLeiAdapter.getData().clear();
        int count = fenLeiListBean.getList() == null ? 0 : fenLeiListBean.getList().size();

        moreFenLeiAdapter.addData(fenLeiListBean.getList());

        if (count == 0) {
            moreFenLeiAdapter.setEmptyView(R.layout.empty_page, (ViewGroup) fenlei_list.getParent());
        }

        moreFenLeiAdapter.setEnableLoadMore(true);
    }

    private void initNet(String productClassSeq) {
        if (getProductListViewModel == null) {
            getProductListViewModel = new GetProductListViewModel(mContext, this, this);
        }
        // Page size 10 here is the threshold GetProductList uses to decide whether another page
        // exists. The dialog opened after the request is closed in requestComplete or
        // requestError.
        getProductListViewModel.GetProductList(productClassSeq, "", currtPage, 10, "B");
        dialog = DialogUtils.showLoadingDialog(mContext);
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
        currtPage = 1;
        // With no categories loaded yet, or pos past the end, the spinner is stopped and no
        // request is sent.
        if (pos >= moreFenLeiAdapter.getData().size()) {
            mSwipeRefresh.setRefreshing(false);
            return;
        }
        // Load more is switched off while page 1 loads, so the list cannot ask for a further page
        // meanwhile. GetProductList switches it back on.
        if (keCheng_mainAdapter != null)
            keCheng_mainAdapter.setEnableLoadMore(false);

        initNet(moreFenLeiAdapter.getData().get(pos).getProductClassSeq());
    }

    @Override
    public void requestComplete() {
        super.requestComplete();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void requestError(String msg) {
        super.requestError(msg);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        // Only a failed load-more rolls the page back. Example: the request for page 3 fails,
        // currtPage returns to 2, and the next load-more asks for page 3 again. A failed refresh
        // stays at page 1.
        if (currtPage > 1 && keCheng_mainAdapter.isLoading()) {
            currtPage--;
        }
        // Marks the load-more footer as failed, so the list stops waiting for the page.
        keCheng_mainAdapter.loadMoreFail();
    }

    @Override
    public void logInError() {
        super.logInError();
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        // Same rollback as in requestError, so a retried load-more asks for the same page.
        if (currtPage > 1 && keCheng_mainAdapter.isLoading()) {
            currtPage--;
        }
        keCheng_mainAdapter.loadMoreFail();
    }

    @Override
    public void onLoadMoreRequested() {
        // Without a selected category there is nothing to page, so the footer is ended at once.
        if (pos >= moreFenLeiAdapter.getData().size()) {
            keCheng_mainAdapter.loadMoreEnd();
            return;
        }
        // Advanced before the request; the error callbacks lower it again if the request fails.
        currtPage++;
        initNet(moreFenLeiAdapter.getData().get(pos).getProductClassSeq());
    }


    @Override
    public void GetProductList(ProductListBean model) {
        int count = model.getList() == null ? 0 : model.getList().size();

        // Page 1 replaces the list and later pages append. Example: page 1 brings 10 rows, so
        // loadMoreComplete keeps paging open; page 2 brings 4, which are appended for 14 rows, and
        // loadMoreEnd closes paging.
        if (currtPage == 1) {
            keCheng_mainAdapter.setNewData(model.getList());
        } else if (count > 0) {
            keCheng_mainAdapter.addData(model.getList());
        }

        if (count < 10) {
            keCheng_mainAdapter.loadMoreEnd();
        } else {
            keCheng_mainAdapter.loadMoreComplete();
        }


        // An empty page also installs the empty layout in the course list's parent.
        if (count == 0) {
            keCheng_mainAdapter.setEmptyView(R.layout.empty_page, (ViewGroup) recy_kecheng.getParent());
        }
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        // Re-enables the load more that onRefresh switched off.
        keCheng_mainAdapter.setEnableLoadMore(true);

    }

    /**
     * Colour resource used for the status bar tint in initView and onHiddenChanged.
     */
    private int setStatusBarColor() {
        return android.R.color.white;
    }
}
