/*
 * Course tab: a horizontal category strip, a banner carousel and a vertically paged course list
 * inside pull-to-refresh. Three view models are created lazily with this fragment as presenter.
 * Their results come back through GetBannerList, GetFenLeiList and GetProductList, and failures
 * through requestError and logInError. Paging state is shared between these callbacks: onRefresh
 * resets to page 1, onLoadMoreRequested steps forward before requesting, and the error handlers
 * step back. Banner and categories are fetched again on each refresh and each time the fragment is
 * shown again.
 */
package com.zt.ztwg.home.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.sys.ActivityNavigator;
import com.common.sys.SystemBarTintManager;
import com.common.view.convenientbanner.ConvenientBanner;
import com.common.view.convenientbanner.holder.CBViewHolderCreator;
import com.common.view.convenientbanner.listener.OnItemClickListener;
import com.zt.data.home.model.FenLeiListBean;
import com.zt.data.home.model.ProductBean;
import com.zt.data.home.model.ProductListBean;
import com.zt.data.home.model.SysBannerBean;
import com.zt.viewmodel.home.GetBannerViewModel;
import com.zt.viewmodel.home.GetProductFenLeiViewModel;
import com.zt.viewmodel.home.GetProductListViewModel;
import com.zt.viewmodel.home.presenter.GetBannerPresenter;
import com.zt.viewmodel.home.presenter.GetFenLeiPresenter;
import com.zt.viewmodel.home.presenter.GetProductListPresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.base.BaseFragment;
import com.zt.ztwg.home.activity.FenLeiActivity;
import com.zt.ztwg.home.activity.KeChengDetailActivity;
import com.zt.ztwg.home.adapter.KeChengFenLeiAdapter;
import com.zt.ztwg.home.adapter.KeCheng_MainAdapter;
import com.zt.ztwg.view.NestedSwipeRefreshLayout;
import com.zt.ztwg.view.OrderListImageHolderView;
import com.zt.ztwg.view.RecycleViewDivider;
import com.zt.ztwg.web.DefaultWebActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程页
 */
public class KeChengFragment extends BaseFragment implements GetBannerPresenter, GetProductListPresenter, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, GetFenLeiPresenter {


    private GetProductListViewModel getProductListViewModel;
    private RecyclerView recy_list, recy_list_kecheng;
    private NestedSwipeRefreshLayout mSwipeRefresh;

    /**
     * 1-based page number sent with the next course request, using a page size of 10.
     */
    private int currtPage = 1;
    /**
     * True only while a load-more request is in flight. It tells the error handlers whether the
     * page increment must be undone.
     */
    private boolean loadingMore = false;

    private KeCheng_MainAdapter keCheng_mainAdapter;
    private ConvenientBanner mBanner;
    private SystemBarTintManager tintManager;
    private GetBannerViewModel getBannerViewModel;
    private GetProductFenLeiViewModel getProductFenLeiViewModel;
    private KeChengFenLeiAdapter keChengFenLeiAdapter;
    /**
     * Latest category payload, passed whole to FenLeiActivity when a category is tapped; null
     * until the first category response arrives.
     */
    private FenLeiListBean fenLeiListBean;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mContext instanceof BaseActivity) {
            mActivity = (BaseActivity) mContext;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_kecheng, null);
        // initView must run first: autoRefresh checks mSwipeRefresh, and onRefresh touches the
        // adapter. onRefresh itself already calls initBanner and initFenLeiList, so the next two
        // lines request banner and categories a second time.
        initView(view);
        autoRefresh();
        onRefresh();
        initBanner();
        initFenLeiList();
        return view;
    }

    //初始化分类接口
    private void initFenLeiList() {
        if (getProductFenLeiViewModel == null) {
            // Created once and reused, so repeated refreshes share one view model.
            getProductFenLeiViewModel = new GetProductFenLeiViewModel(mContext, this, this);
        }
        getProductFenLeiViewModel.getFenLei();
    }

    private void initBanner() {
        // Same lazy creation as the other view models. The request passes the category code "B",
        // the same code the course list sends.
        if (getBannerViewModel == null) {
            getBannerViewModel = new GetBannerViewModel(mContext, this, this);
        }
        //获取首页banner数据
        getBannerViewModel.GetBannerList("B");
    }

    private void initView(View view) {
        // mActivity is only set in onCreate when the context is a BaseActivity, so the tint
        // manager relies on that having happened.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            tintManager = new SystemBarTintManager(mActivity);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(setStatusBarColor());
        }


        recy_list = (RecyclerView) view.findViewById(R.id.recy_list);
        recy_list_kecheng = (RecyclerView) view.findViewById(R.id.recy_list_kecheng);
        mSwipeRefresh = (NestedSwipeRefreshLayout) view.findViewById(R.id.swipe_refresh);
        //轮播图布局
        mBanner = (ConvenientBanner) view.findViewById(R.id.banner);
        //横向RecyclerView
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // Categories scroll sideways; courses scroll vertically below them.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recy_list.setLayoutManager(linearLayoutManager);
        //课程RecyclerView
        LinearLayoutManager linearLayoutManager_kecheng = new LinearLayoutManager(mContext);
        linearLayoutManager_kecheng.setOrientation(LinearLayoutManager.VERTICAL);
        recy_list_kecheng.setLayoutManager(linearLayoutManager_kecheng);
        //课程分类
        keChengFenLeiAdapter = new KeChengFenLeiAdapter(mContext, R.layout.items_fenlei_biaoqian);
        recy_list.setAdapter(keChengFenLeiAdapter);
        keChengFenLeiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), FenLeiActivity.class);
                // The tapped index is sent as a string, so position 2 arrives as "2". The bean is
                // null if categories have not loaded yet.
                intent.putExtra("bean", fenLeiListBean);
                intent.putExtra("position",  "" + position);
                startActivity(intent);
            }
        });
        keCheng_mainAdapter = new KeCheng_MainAdapter(mContext, R.layout.items_kecheng_new_main);
        recy_list_kecheng.setAdapter(keCheng_mainAdapter);
        recy_list_kecheng.addItemDecoration(new RecycleViewDivider(mContext,
                LinearLayoutManager.VERTICAL, R.drawable.divider_line));
        // The adapter calls onLoadMoreRequested when the course list is scrolled to its end.
        keCheng_mainAdapter.setOnLoadMoreListener(this, recy_list_kecheng);
        mSwipeRefresh.setOnRefreshListener(this);
        keCheng_mainAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), KeChengDetailActivity.class);
                // The position indexes the adapter's current data, which holds the pages loaded so
                // far.
                intent.putExtra("productSeq", keCheng_mainAdapter.getData().get(position).getProductSeq());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On becoming visible again, the tint is reapplied and banner and categories are
        // refetched; the course list is not reloaded.
        if (!hidden) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                tintManager = new SystemBarTintManager(mActivity);
                tintManager.setStatusBarTintEnabled(true);
                tintManager.setStatusBarTintResource(setStatusBarColor());
            }
            initBanner();
            initFenLeiList();

        }
    }

    /**
     * 首次启动时自动显示刷新状态
     */
    private void autoRefresh() {
        if (mSwipeRefresh != null) {
            // Posting waits until the layout is attached, so the spinner can show. The result and
            // error callbacks turn it off.
            mSwipeRefresh.post(new Runnable() {
                @Override
                public void run() {
                    mSwipeRefresh.setRefreshing(true);
                }
            });
        }
    }

// 刷新

    @Override
    public void onRefresh() {
        // Resets paging. Clearing loadingMore keeps a later error from decrementing the page.
        // Disabling load-more stops a scroll from firing a page-2 request mid-refresh;
        // GetProductList turns it back on.
        currtPage = 1;
        loadingMore = false;
        if (keCheng_mainAdapter != null) {
            keCheng_mainAdapter.setEnableLoadMore(false);
        }
        initNet();
        initBanner();
        initFenLeiList();
    }

    //产品列表
    private void initNet() {
        if (getProductListViewModel == null) {
            getProductListViewModel = new GetProductListViewModel(mContext, this, this);
        }
        // Asks for page currtPage with 10 items per page; that 10 matches the last-page test in
        // GetProductList.
        getProductListViewModel.GetProductList("", "", currtPage, 10, "B");
    }


    @Override
    public void requestError(String msg) {
        super.requestError(msg);
        // Errors end the refresh spinner whichever request failed.
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        // Undoes the step from onLoadMoreRequested. If page 3 fails, currtPage goes back to 2, so
        // the next load-more asks for 3 again.
        if (loadingMore) {
            loadingMore = false;
            currtPage--;
        }
        // Called for every failure, including one during a pull-to-refresh, and marks the
        // adapter's load-more as failed.
        keCheng_mainAdapter.loadMoreFail();
    }

    @Override
    public void logInError() {
        // A login failure gets the same spinner, page rollback and load-more handling as
        // requestError.
        super.logInError();
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        if (loadingMore) {
            loadingMore = false;
            currtPage--;
        }
        keCheng_mainAdapter.loadMoreFail();
    }

    private int setStatusBarColor() {
        return android.R.color.white;
    }

//加载更多

    @Override
    public void onLoadMoreRequested() {
        // The page advances before the request is sent; the error handlers roll it back if it
        // fails.
        currtPage++;
        loadingMore = true;
        initNet();
    }


    //课程banner
    @Override
    public void GetBannerList(SysBannerBean bannerListBean) {
        // The response object is used without a null check; only its list is checked.
        final List<SysBannerBean.BannerBean> list = bannerListBean.getList();
        if (list != null && list.size() > 0) {
            mBanner.setVisibility(View.VISIBLE);
            List<String> imageUrls = new ArrayList<>();
            for (SysBannerBean.BannerBean bannerBean : list
                    ) {
                // One image URL per banner, in list order, so a page index maps straight back to
                // list.
                imageUrls.add(bannerBean.getActivityIcon());
            }
            mBanner.setPages(new CBViewHolderCreator() {
                @Override
                public OrderListImageHolderView createHolder() {
                    return new OrderListImageHolderView();
                }
            }, imageUrls)
                    //开始自动翻页
                    .startTurning(2000)
                    //显示指示器
                    .setPointViewVisible(true)
                    .setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // activityJump "A" opens a web page with the banner's title and URL,
                            // and "B" opens course details by productSeq. Any other or empty value
                            // ignores the tap.
                            if (!TextUtils.isEmpty(list.get(position).getActivityJump())) {
                                if ("A".equals(list.get(position).getActivityJump())) {
                                    //跳转网页
                                    Bundle extras = new Bundle();
                                    extras.putString("TITLE_NAME", list.get(position).getActivityTitle());
                                    extras.putString("H5_URL", list.get(position).getActivityUrl());
                                    ActivityNavigator.navigator().navigateTo(DefaultWebActivity.class, extras);
                                } else if ("B".equals(list.get(position).getActivityJump())) {
                                    //进入课程详情
                                    Intent intent = new Intent(getActivity(), KeChengDetailActivity.class);
                                    intent.putExtra("productSeq", list.get(position).getProductSeq());
                                    startActivity(intent);
                                }
                            }
                        }
                    })
                    .setPageIndicator(new int[]{R.mipmap.service_unfoncus, R.mipmap.service_focused})
                    //设置指示器的方向
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

            // With one image, auto-turning and looping are stopped so the single page does not
            // cycle onto itself.
            if (imageUrls.size() == 1) {
                mBanner.stopTurning();
                mBanner.setCanLoop(false);
            }
            // Keeps one page on each side of the visible one alive.
            mBanner.getViewPager().setOffscreenPageLimit(1);
        } else {
            // A null or empty banner list hides the carousel entirely.
            mBanner.setVisibility(View.GONE);
        }

    }


    //课程列表
    @Override
    public void GetProductList(ProductListBean productListBean) {
        // Cleared on success, so a later error does not roll back a page that already arrived.
        loadingMore = false;
        List<ProductBean> list = productListBean.getList();
        // A null list counts as size 0.
        int size = (list == null ? 0 : list.size());
        if (currtPage == 1) {
            // Page 1 replaces the list; later pages append, and only when they hold items.
            keCheng_mainAdapter.setNewData(productListBean.getList());
        } else {
            if (size > 0) {
                keCheng_mainAdapter.addData(productListBean.getList());
            }
        }
        // A short page means the end: 7 items calls loadMoreEnd and stops further requests, while
        // exactly 10 calls loadMoreComplete and allows the next page.
        if (size < 10) {
            keCheng_mainAdapter.loadMoreEnd();
        } else {
            keCheng_mainAdapter.loadMoreComplete();
        }

        if (size == 0) {
            // The empty view is shown for any zero-size page, attached under the category strip's
            // parent.
            keCheng_mainAdapter.setEmptyView(R.layout.empty_page, (ViewGroup) recy_list.getParent());

        }
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        // Turns load-more back on after onRefresh disabled it.
        keCheng_mainAdapter.setEnableLoadMore(true);
    }
    //课程分类
    @Override
    public void GetFenLeiList(FenLeiListBean fenLeiListBean) {
        if (fenLeiListBean == null) {
            // A null response leaves the previous categories and stored bean in place.
            return;
        }
        this.fenLeiListBean = fenLeiListBean;
        // Setting new data replaces the categories, so repeated refreshes and re-shows do
        // not stack duplicates.
        int size = (fenLeiListBean.getList() == null ? 0 : fenLeiListBean.getList().size());
        // Replacing the data, not appending it, keeps the strip from filling with duplicate
        // categories on refreshes and re-shows.
        keChengFenLeiAdapter.setNewData(fenLeiListBean.getList());
        if (size == 0) {
            keChengFenLeiAdapter.setEmptyView(R.layout.empty_page, (ViewGroup) recy_list.getParent());

        }
        // Turns load-more on for the category adapter, which has no load-more listener set here.
        keChengFenLeiAdapter.setEnableLoadMore(true);
    }

}
