/*
 * Shows a banner carousel above a paged, pull-to-refresh article list for one article module,
 * whose id and title come from the fragment arguments. onCreateView wires the views, then asks two
 * view models for banner data and page 1 of the list. The results come back into this fragment
 * through GetBannerList, GetTouTiaoList, requestError and logInError. The shared currtPage field
 * drives paging: refresh resets it to 1, load-more raises it before the request, and requestError
 * lowers it after a failed later page.
 */
package com.zt.ztwg.home.fragment;

import android.content.Intent;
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
import com.common.view.convenientbanner.ConvenientBanner;
import com.common.view.convenientbanner.holder.CBViewHolderCreator;
import com.common.view.convenientbanner.listener.OnItemClickListener;
import com.zt.data.home.model.SysBannerBean;
import com.zt.data.home.model.TouTiaoBean;
import com.zt.data.home.model.TouTiaoListBean;
import com.zt.viewmodel.home.GetBannerViewModel;
import com.zt.viewmodel.home.HomeTouTiaoListViewModel;
import com.zt.viewmodel.home.presenter.GetBannerPresenter;
import com.zt.viewmodel.home.presenter.GetTouTiaoListPresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.base.BaseFragment;
import com.zt.ztwg.home.activity.KechengDetail_NewActivity;
import com.zt.ztwg.home.adapter.HomeTouTiaoAdapter;
import com.zt.ztwg.shequ.activity.TouTiaoDetailActivity;
import com.zt.ztwg.view.OrderListImageHolderView;
import com.zt.ztwg.web.DefaultWebActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as presenter for both view models and as the refresh and load-more listener, so every
 * network result and every paging trigger arrives at this one instance.
 */
public class ArticleFragment extends BaseFragment implements GetBannerPresenter, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener,GetTouTiaoListPresenter{

    private   ConvenientBanner mBanner;//头部轮播
    private   RecyclerView recy_toutiaoList;
    private   String articleModelSeq;
    //下拉刷新
    private SwipeRefreshLayout mSwipeRefresh;
    private HomeTouTiaoAdapter homeTouTiaoAdapter;

    /**
     * Nothing in this class changes this value, so every list request sends "Newest".
     */
    private String touTiaotype = "Newest";//文章类型，Newest为最新文章
    /**
     * 1-based page number sent with each list request. GetTouTiaoList reads it to decide whether
     * to replace or append.
     */
    private int currtPage = 1;
    private String title;

    private GetBannerViewModel getBannerViewModel;
    private HomeTouTiaoListViewModel homeTouTiaoListViewModel;
    //头条的bean
    private TouTiaoBean touTiaoBean;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mActivity is assigned here only when the host context is a BaseActivity.
        if (mContext instanceof BaseActivity) {
            mActivity = (BaseActivity) mContext;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_article, null);
        initView(view);

        // The fragment must be created with arguments, since getArguments() returns null otherwise
        // and this line throws.
        articleModelSeq = getArguments().getString("articleModelSeq");
        title = getArguments().getString("title");
        // Both requests run after initView because their callbacks write into mBanner and the
        // adapter.
        initBanner();
        initToutiaoList(articleModelSeq,touTiaotype);
        return view;
    }

    private void initView(View view) {
        recy_toutiaoList = view.findViewById(R.id.recy_toutiaoList);
        mSwipeRefresh = view.findViewById(R.id.swipe_refresh);
        mSwipeRefresh.setOnRefreshListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //设置布局管理器
        recy_toutiaoList.setLayoutManager(layoutManager);

        homeTouTiaoAdapter = new HomeTouTiaoAdapter(mContext, R.layout.items_home_toutiao1);
        recy_toutiaoList.setAdapter(homeTouTiaoAdapter);

        // The banner sits in the adapter's header view so it scrolls with the list. mBanner points
        // into that header.
        View inflate = getLayoutInflater().inflate(R.layout.items_tou, null);
        inflate.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mBanner = inflate.findViewById(R.id.banner);
        homeTouTiaoAdapter.addHeaderView(inflate);

        homeTouTiaoAdapter.setOnLoadMoreListener(this, recy_toutiaoList);

        homeTouTiaoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (!isFastDoubleClick()) {
                    Intent intent = new Intent(mContext, TouTiaoDetailActivity.class);
                    intent.putExtra("articleSeq", homeTouTiaoAdapter.getData().get(i).getArticleSeq());
                    intent.putExtra("title", title);
                    mContext.startActivity(intent);

                }
            }
        });
    }

    private void initToutiaoList(String articleModelSeq,String touTiaotype) {
        // The view model is created once and reused by refresh and load-more.
        if(homeTouTiaoListViewModel==null){
            homeTouTiaoListViewModel=new HomeTouTiaoListViewModel(mContext,this,this);
        }
        // The page size of 10 here must match the size < 10 check in GetTouTiaoList, or paging
        // would end too early or never.
        homeTouTiaoListViewModel.GetTouTiaoList(articleModelSeq,touTiaotype,currtPage,10);
    }

    //初始化轮播图图片
    private void initBanner() {
        if(getBannerViewModel==null){
            getBannerViewModel=new GetBannerViewModel(mContext,this,this);
        }
        getBannerViewModel.GetBannerList("B");
    }

    @Override
    public void GetBannerList(SysBannerBean sysBannerBean) {
        final List<SysBannerBean.BannerBean> bannerList = sysBannerBean.getList();
        // A null or empty banner list hides the banner entirely.
        if (bannerList != null && bannerList.size() > 0) {
            mBanner.setVisibility(View.VISIBLE);
            List<String> iconUrls = new ArrayList();
            for (SysBannerBean.BannerBean bean : bannerList) {
                iconUrls.add(bean.getActivityIcon());
            }
            //自定义你的Holder
            mBanner.setPages(new CBViewHolderCreator() {
                @Override
                public OrderListImageHolderView createHolder() {
                    return new OrderListImageHolderView();
                }
            }, iconUrls).startTurning(3000)
                    .setPointViewVisible(true).setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    if (!isFastDoubleClick()) {
                        // An empty jump value does nothing. "A" opens the item's URL in the in-app
                        // web page, "B" opens the course detail with its productSeq, and any other
                        // value is ignored.
                        if (!TextUtils.isEmpty(bannerList.get(position).getActivityJump())) {
                            if ("A".equals(bannerList.get(position).getActivityJump())) {
                                //在内置网页页面打开链接
                                Bundle bundle = new Bundle();
                                bundle.putString("TITLE_NAME", bannerList.get(position).getActivityTitle());
                                bundle.putString("H5_URL", bannerList.get(position).getActivityUrl());
                                ActivityNavigator.navigator().navigateTo(DefaultWebActivity.class, bundle);
                            } else if ("B".equals(bannerList.get(position).getActivityJump())) {
                                Intent intent = new Intent(getActivity(), KechengDetail_NewActivity.class);
                                intent.putExtra("productSeq", bannerList.get(position).getProductSeq());
                                startActivity(intent);
                            }
                        }
                    }

                }
            }).setPageIndicator(new int[]{R.mipmap.service_unfoncus, R.mipmap.service_focused}).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign
                    .CENTER_HORIZONTAL);

            // With a single image, turning and looping are switched off so that one page does not
            // cycle onto itself.
            if (iconUrls.size()==1){
                mBanner.stopTurning();
                mBanner.setCanLoop(false);
            }
            mBanner.getViewPager().setOffscreenPageLimit(1);
        } else {
            mBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void requestError(String message) {
        super.requestError(message);
        // The refresh spinner is stopped on any failed request, so it cannot stay spinning.
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        // Undoes the increment made in onLoadMoreRequested. For example, if page 3 fails,
        // currtPage goes back to 2 and the next load-more asks for page 3 again. Page 1 is never
        // lowered.
        if (currtPage > 1) {
            currtPage--;
        }

        homeTouTiaoAdapter.loadMoreFail();

    }

    @Override
    public void logInError() {
        // Stops the spinner and fails load-more like requestError, but leaves currtPage unchanged.
        super.logInError();
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }

        homeTouTiaoAdapter.loadMoreFail();

    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes GetTouTiaoList replace the list instead of appending.
        currtPage = 1;
        if (homeTouTiaoAdapter != null) {
            homeTouTiaoAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        }
        initToutiaoList(articleModelSeq,touTiaotype);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request. requestError lowers it again if the request
        // fails.
        currtPage++;
        initToutiaoList(articleModelSeq,touTiaotype);
    }


    @Override
    public void GetTouTiaoList(TouTiaoListBean touTiaoListBean) {
        // A null list is counted as zero items.
        int size = touTiaoListBean.getList() == null ? 0 : touTiaoListBean.getList().size();
        if (currtPage == 1) {
            // Page 1 replaces all data, so a refresh drops pages loaded earlier.
            homeTouTiaoAdapter.setNewData(touTiaoListBean.getList());

        } else {
            if (size > 0) {
                homeTouTiaoAdapter.addData(touTiaoListBean.getList());

            }
        }
        // A short page means the server has nothing more. For example, 7 items against a page size
        // of 10 calls loadMoreEnd, and no further pages are requested.
        if (size <10) {
            //不足一页说明没有更多数据
            homeTouTiaoAdapter.loadMoreEnd();
        } else {
            homeTouTiaoAdapter.loadMoreComplete();
        }

        if (size == 0) {
            // An empty result on any page installs the empty-page layout in the list's parent.
            homeTouTiaoAdapter.setEmptyView(R.layout.empty_page, (ViewGroup) recy_toutiaoList.getParent());
        }

        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        // Turns load-more back on after onRefresh switched it off for the refresh.
        homeTouTiaoAdapter.setEnableLoadMore(true);

    }
}
