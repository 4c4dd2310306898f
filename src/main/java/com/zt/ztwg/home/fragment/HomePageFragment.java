/*
 * Builds the home screen: a banner carousel, a horizontal row of three category images, a paged
 * list of recommended experts, and a one-off popup dialog. onCreateView wires the views and then
 * starts three view-model requests, whose results come back through the presenter callbacks
 * GetBannerList, GetPopubList and GetTuiJianExpertList, with failures reported through
 * requestError and logInError. currtPage is shared by onRefresh, onLoadMoreRequested, requestError
 * and the expert callback, which replaces the list on page 1 and appends on later pages. The
 * cached "uservip" value decides which image ima_kaitong shows and where its clicks and the
 * question button lead.
 */
package com.zt.ztwg.home.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.cache.ACache;
import com.common.string.LogUtils;
import com.common.sys.ActivityNavigator;
import com.common.sys.SystemBarTintManager;
import com.common.utils.DialogUtils;
import com.common.view.convenientbanner.ConvenientBanner;
import com.common.view.convenientbanner.holder.CBViewHolderCreator;
import com.common.view.convenientbanner.listener.OnItemClickListener;
import com.zt.data.home.model.ExpertListBean;
import com.zt.data.home.model.PopubBean;
import com.zt.data.home.model.PopubListBean;
import com.zt.data.home.model.SysBannerBean;
import com.zt.viewmodel.home.GetBannerViewModel;
import com.zt.viewmodel.home.GetPopupListViewModel;
import com.zt.viewmodel.home.GetTuiJianExpertListViewModel;
import com.zt.viewmodel.home.presenter.GetBannerPresenter;
import com.zt.viewmodel.home.presenter.GetPopubListPresenter;
import com.zt.viewmodel.home.presenter.GetTuiJianExpertListPresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.base.BaseFragment;
import com.zt.ztwg.expertzixun.activity.ExpertInfoDatailActivity;
import com.zt.ztwg.expertzixun.activity.ExpertShowActivity;
import com.zt.ztwg.expertzixun.adapter.ExperShowAdapter;
import com.zt.ztwg.home.activity.InviteVipActivity;
import com.zt.ztwg.home.activity.KechengDetail_NewActivity;
import com.zt.ztwg.home.adapter.SanWeiDuAdapter;
import com.zt.ztwg.home.dialog.MainTuiSongDialog;
import com.zt.ztwg.home.dialog.ToBeVipDialog;
import com.zt.ztwg.huiyuan.activity.ToBeVipActivity;
import com.zt.ztwg.studentswork.activity.GoWorkActivity;
import com.zt.ztwg.view.OrderListImageHolderView;
import com.zt.ztwg.web.DefaultWebActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class HomePageFragment extends BaseFragment implements GetBannerPresenter,View.OnClickListener,GetTuiJianExpertListPresenter
,SwipeRefreshLayout.OnRefreshListener,BaseQuickAdapter.RequestLoadMoreListener, AppBarLayout.OnOffsetChangedListener
,GetPopubListPresenter{
    /**
     * Drawable ids for the category row, filled in initView; their order gives positions 0, 1 and
     * 2, which onBigClick turns into expertId "D", "B" and "C".
     */
    ArrayList<Integer> list = new ArrayList<>();
    private ConvenientBanner mBanner;
    private ImageView image_workList,ima_kaitong,image_tiwen;
    private GetBannerViewModel getBannerViewModel;
    private RecyclerView recy_list,recy_zhuanjia;
    private SanWeiDuAdapter sanWeiDuAdapter;
    String vip;
    private String spreadCode;
    String expertId;
    private SwipeRefreshLayout mSwipeRefresh;
    private AppBarLayout appbar;
    private LinearLayout lin_expertmore;
    private GetTuiJianExpertListViewModel getTuiJianExpertListViewModel;
    /**
     * 1-based page of the expert list: reset to 1 on view creation and refresh, raised by
     * load-more, and lowered again when a load-more request fails.
     */
    private int currtPage = 1;
    private ExperShowAdapter experShowAdapter;
    private MainTuiSongDialog mainTuiSongDialog;
    private PopubBean popubBean;
    private GetPopupListViewModel getPopupListViewModel;
    private CollapsingToolbarLayout collapsingtobar;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mActivity is kept only when the host context is a BaseActivity; onHiddenChanged later
        // hands mActivity to SystemBarTintManager.
        if (mContext instanceof BaseActivity) {
            mActivity = (BaseActivity) mContext;
        }
    }

    int pos;
    protected Dialog dialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Resetting to page 1 before the first request makes GetTuiJianExpertList treat the first
        // response as a replacement of the list, not an append.
        currtPage = 1;
        View view = inflater.inflate(R.layout.fragment_homepage, null);
        initView(view);
        initBanner();
        initPopubList();
        initTuiJianExpertList(currtPage);
        return view;
    }

    private void initPopubList() {
        // Created lazily and then kept, so the repeated calls from onRefresh reuse the same view
        // model.
        if (getPopupListViewModel == null) {
            getPopupListViewModel = new GetPopupListViewModel(mContext, this, this);
        }
        getPopupListViewModel.GetPopupList();

    }

    private void initBanner() {
        // The same lazy creation as the popup view model; onRefresh calls this method again and
        // reuses the instance.
        if (getBannerViewModel == null) {
            getBannerViewModel = new GetBannerViewModel(mContext, this, this);
        }
        getBannerViewModel.GetBannerList("B");
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs each time the fragment becomes visible again: it re-applies the white status bar
        // tint and refreshes the membership image, because the VIP state may have changed while
        // the fragment was hidden.
        if (hidden==false) {
            if (Build.VERSION.SDK_INT >= 19) {
                // 创建状态栏的管理实例
                tintManager = new SystemBarTintManager(mActivity);
                // 激活状态栏设置
                tintManager.setStatusBarTintEnabled(true);
                // 设置一个颜色给系统栏
                tintManager.setStatusBarTintResource(setStatusBarColor());
            }
            // A non-empty "uservip" entry counts as a member, who sees the invite image; anyone
            // else sees the image for opening a membership. onResume repeats this check.
            vip = ACache.get(mContext).getAsString("uservip");
            if (!TextUtils.isEmpty(vip)) {
                ima_kaitong.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.yaoqing_gg_bg));
            } else {
                ima_kaitong.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.home_kaitong));
            }
        }
    }

    private int setStatusBarColor() {
        return android.R.color.white;
    }

    private SystemBarTintManager tintManager;
    private void initView(View view) {
        // The order of these three entries fixes which expertId each category position opens.
        list.add(R.mipmap.sy_jkzd);
        list.add(R.mipmap.sy_czgz);
        list.add(R.mipmap.sy_jyff);
        ima_kaitong = (ImageView) view.findViewById(R.id.ima_kaitong);

        image_tiwen=view.findViewById(R.id.image_tiwen);
        mSwipeRefresh=view.findViewById(R.id.swipe_refresh);
        recy_list = (RecyclerView) view.findViewById(R.id.recy_list);
        lin_expertmore=view.findViewById(R.id.lin_expertmore);
        recy_zhuanjia = (RecyclerView) view.findViewById(R.id.recy_zhuanjia);
        // The expert list scrolls vertically; the category row set up below scrolls horizontally.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recy_zhuanjia.setLayoutManager(manager);
        mBanner = (ConvenientBanner) view.findViewById(R.id.banner);
        image_workList = (ImageView) view.findViewById(R.id.image_workList);
        appbar = view.findViewById(R.id.appbar);
        collapsingtobar=view.findViewById(R.id.collapsingtobar);

        image_workList.setOnClickListener(this);
        ima_kaitong.setOnClickListener(this);
        image_tiwen.setOnClickListener(this);
        lin_expertmore.setOnClickListener(this);
        mSwipeRefresh.setOnRefreshListener(this);
        //设置状态栏遮罩颜色
        collapsingtobar.setStatusBarScrimColor(getResources().getColor(R.color.white));
        // The offset callback lets pull-to-refresh start only while the app bar is fully expanded.
        appbar.addOnOffsetChangedListener(this);
        LinearLayoutManager manager1 = new LinearLayoutManager(mContext);
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        recy_list.setLayoutManager(manager1);
        sanWeiDuAdapter = new SanWeiDuAdapter(mContext, list);
        recy_list.setAdapter(sanWeiDuAdapter);
        sanWeiDuAdapter.setOnItemClickLitener(new SanWeiDuAdapter.OnItemClickLitener() {
            @Override
            public void onBigClick(int position) {
                LogUtils.i("你点击了=="+position);
                // isFastDoubleClick from the base class drops rapid repeat taps, so only one
                // activity is started.
                if (!isFastDoubleClick()) {
                    Intent intent = new Intent(mContext, ExpertShowActivity.class);
                    // Example: tapping position 1 sets expertId "B" and sends position "1" as a
                    // string. expertId is a field, so any position outside 0 to 2 would reuse the
                    // previous value.
                    if (position == 0) {
                        expertId="D";
                    } else if (position == 1) {
                        expertId="B";
                    } else if(position == 2){
                        expertId="C";
                    }
                    intent.putExtra("expertId",expertId);
                    intent.putExtra("position", position+"");
                    startActivity(intent);
                }
            }
        });

        experShowAdapter = new ExperShowAdapter(mContext, R.layout.items_expert_list);
        recy_zhuanjia.setAdapter(experShowAdapter);
        // Binds load-more to recy_zhuanjia; scrolling near its end calls onLoadMoreRequested.
        experShowAdapter.setOnLoadMoreListener(this, recy_zhuanjia);
        experShowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!isFastDoubleClick()) {
                    Intent intent = new Intent(mContext, ExpertInfoDatailActivity.class);
                    // The expert's sequence number is read from the adapter's current data at the
                    // tapped position, and it is sent with relationType "B".
                    intent.putExtra("expertSeq",experShowAdapter.getData().get(position).getExpertSeq());
                    intent.putExtra("relationType","B");
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    public void GetBannerList(SysBannerBean sysBannerBean) {
        final List<SysBannerBean.BannerBean> banners=sysBannerBean.getList();
        // A null or empty banner list hides the carousel completely.
        if (banners == null||banners.size() <= 0) {
            mBanner.setVisibility(View.GONE);
        } else {//轮播图有数据
            mBanner.setVisibility(View.VISIBLE);
            List<String> imageUrls = new ArrayList<>();
            // Icon URLs are collected in list order, so a carousel position indexes the same entry
            // in banners inside the click handler.
            for (SysBannerBean.BannerBean bannerBean : banners) {
                imageUrls.add(bannerBean.getActivityIcon());
            }
            mBanner.setPages(
                    new CBViewHolderCreator() {
                        @Override
                        public OrderListImageHolderView createHolder() {
                            return new OrderListImageHolderView();
                        }
                    }, imageUrls)
                    //设置自动切换（同时设置了切换时间间隔）
                    .startTurning(3000)
                    .setPointViewVisible(true)
                    .setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            if (!isFastDoubleClick()) {
                                // An activityJump of "A" opens a web page using the banner's title
                                // and URL; "B" opens course detail with productSeq; an empty or
                                // any other value ignores the tap.
                                if (!TextUtils.isEmpty(banners.get(position).getActivityJump())) {
                                    if ("A".equals(banners.get(position).getActivityJump())) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("TITLE_NAME", banners.get(position).getActivityTitle());
                                        bundle.putString("H5_URL", banners.get(position).getActivityUrl());
                                        ActivityNavigator.navigator().navigateTo(DefaultWebActivity.class, bundle);

                                    } else if ("B".equals(banners.get(position).getActivityJump())) {
                                        Intent intent=new Intent(getActivity(), KechengDetail_NewActivity.class);
                                        intent.putExtra("productSeq",banners.get(position).getProductSeq());
                                        startActivity(intent);
                                    }

                                }
                            }

                        }
                    })
                    //设置指示器的方向
                    .setPageIndicator(new int[]{R.mipmap.service_unfoncus, R.mipmap.service_focused})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
            // With a single image the carousel stops the 3000 ms auto-switching and turns off
            // looping, so it does not scroll onto a copy of the same picture.
            if (imageUrls.size() == 1) {
                mBanner.stopTurning();
                mBanner.setCanLoop(false);
            }
            // Keeps one page on each side of the current page alive inside the carousel's
            // ViewPager.
            mBanner.getViewPager().setOffscreenPageLimit(1);
        }
    }

    @Override
    public void onClick(View view) {
        // Handles the four views registered in initView, and each branch is guarded against double
        // taps.
        switch (view.getId()) {
            case R.id.image_workList:
                if (!isFastDoubleClick()) {
                    startActivity(new Intent(getActivity(), GoWorkActivity.class));
                }
                break;
            case R.id.ima_kaitong:
                if (!isFastDoubleClick()) {
                    // The cache is read again at click time, so the branch follows the current
                    // membership state, not the value stored in the field earlier.
                    vip = ACache.get(mContext).getAsString("uservip");
                    spreadCode = ACache.get(mContext).getAsString("spreadCode");
                    // Members go to the invite screen carrying their cached spreadCode;
                    // non-members go to the membership purchase screen.
                    if (vip != null && !TextUtils.isEmpty(vip)) {
                        Intent intent = new Intent(getContext(), InviteVipActivity.class);
                        intent.putExtra("spreadCode", spreadCode);
                        startActivity(intent);
                    } else {
                        startActivity(new Intent(getActivity(), ToBeVipActivity.class));
                    }
                }
                break;
            case R.id.image_tiwen:
                if (!isFastDoubleClick()){
                    vip = ACache.get(mContext).getAsString("uservip");
                    // Only members may open the expert list, and they open it on the first
                    // category ("D", position "0"); non-members get ToBeVipDialog.
                    if (vip != null && !TextUtils.isEmpty(vip)) {
                        Intent intent1 = new Intent(mContext, ExpertShowActivity.class);
                        intent1.putExtra("expertId","D");
                        intent1.putExtra("position", "0");
                        startActivity(intent1);
                    }else {
                        ToBeVipDialog addTags = new ToBeVipDialog(mContext);
                        addTags.show();
                    }

                }
                break;
            case R.id.lin_expertmore:
                if (!isFastDoubleClick()){
                    // "More experts" opens the same screen as the first category.
                    Intent intent=new Intent(mContext,ExpertShowActivity.class);
                    intent.putExtra("expertId","D");
                    intent.putExtra("position", "0");
                    startActivity(intent);
                }
                break;
        }
    }

    private void initTuiJianExpertList(int page) {
        if (getTuiJianExpertListViewModel == null) {
            getTuiJianExpertListViewModel = new GetTuiJianExpertListViewModel(mContext, this, this);
        }
        // Each request asks for 10 items; GetTuiJianExpertList relies on this size when it decides
        // whether more pages exist.
        getTuiJianExpertListViewModel.GetTuiJianExpertList(page,10);
        // The loading dialog is stored in dialog, and requestComplete or requestError dismisses
        // it.
        dialog=DialogUtils.showLoadingDialog(mContext);
    }
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is 0 only when the app bar is fully expanded and negative while it is
        // collapsing, for example -50, which disables the swipe.
        if (verticalOffset >= 0) {
            mSwipeRefresh.setEnabled(true);
        } else {
            mSwipeRefresh.setEnabled(false);
        }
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
        // Refresh restarts at page 1 and turns off load-more until the response arrives, so a
        // load-more cannot raise currtPage at the same time; GetTuiJianExpertList turns it back
        // on. The banner is reloaded too, but the popup is not.
        currtPage = 1;
        if (experShowAdapter != null) {
            experShowAdapter.setEnableLoadMore(false);
        }
        initBanner();
        initTuiJianExpertList(currtPage);
    }

    @Override
    public void requestComplete() {
        super.requestComplete();
        // Closes the loading dialog opened by initTuiJianExpertList once a request finishes.
        if(dialog !=null && dialog.isShowing()){
            dialog.dismiss();
        }
    }

    @Override
    public void requestError(String error) {
        super.requestError(error);
        if(dialog !=null && dialog.isShowing()){
            dialog.dismiss();
        }
        // Stops the pull-to-refresh spinner if the failed request came from a refresh.
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        // A failed load-more moves the page back. Example: page 2 fails, currtPage returns to 1,
        // and the next load-more asks for page 2 again.
        if (experShowAdapter.isLoading() && currtPage > 1) {
            currtPage--;
        }
        // Marks the load-more footer as failed so the user can retry.
        experShowAdapter.loadMoreFail();
    }

    @Override
    public void logInError() {
        super.logInError();
        // On a login error the spinner is stopped and load-more is marked failed; the page number
        // is left unchanged.
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        experShowAdapter.loadMoreFail();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers returning from another activity, while onHiddenChanged covers switching between
        // fragments; both pick the same image from the cached VIP state.
        vip = ACache.get(mContext).getAsString("uservip");
        if (!TextUtils.isEmpty(vip)) {
            ima_kaitong.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.yaoqing_gg_bg));
        } else {
            ima_kaitong.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.home_kaitong));
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The page number is raised before the request, and requestError lowers it again if this
        // page fails.
        currtPage++;
        initTuiJianExpertList(currtPage);
    }

    @Override
    public void GetTuiJianExpertList(ExpertListBean bean) {

        // A null list is counted as 0 items, so the checks below do not dereference it.
        int count = bean.getList() == null ?0 : bean.getList().size();
        // Page 1, from the first load or a refresh, replaces the data; later pages are appended
        // only when they contain items.
        if (currtPage == 1) {
            experShowAdapter.setNewData(bean.getList());
        } else {
            if (count > 0) {
                experShowAdapter.addData(bean.getList());
            }
        }
        // Fewer than 10 items means the last page, so load-more ends. Example: 7 items ends it;
        // exactly 10 items leaves it open, and the next request may return 0 items, which then
        // ends it.
        if (count < 10) {
            experShowAdapter.loadMoreEnd();
        } else {
            experShowAdapter.loadMoreComplete();
        }
        if(count == 0){
            // The empty page is attached whenever a response has no items, using the parent of
            // recy_zhuanjia as the container.
            experShowAdapter.setEmptyView(R.layout.empty_page, (ViewGroup) recy_zhuanjia.getParent());
        }
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        // Turns load-more back on after onRefresh turned it off.
        experShowAdapter.setEnableLoadMore(true);
    }

    @Override
    public void GetPopubList(PopubListBean bean) {
        // Only the first popup in the list is considered, and only when its popupState is "A".
        if(bean!=null&&bean.getList()!=null&&bean.getList().size()>0) {
            popubBean = bean.getList().get(0);
            if (!TextUtils.isEmpty(popubBean.getPopupState()) && popubBean.getPopupState().equals("A")) {
                // Uses the vip field last read from the cache by onResume, onHiddenChanged or
                // onClick, without reading the cache again.
                if (!TextUtils.isEmpty(vip)) {//会员
                    // Members do not see popups whose jump type is "C". For both members and
                    // non-members, a popup without an icon is not shown.
                    if (!"C".equals(popubBean.getPopupJump())) {//活动跳转不弹窗；  icon若为空则不弹窗
                        if(!TextUtils.isEmpty(popubBean.getPopupIcon())) {
                            mainTuiSongDialog = new MainTuiSongDialog(mContext, popubBean);
                            mainTuiSongDialog.show();
                        }
                    }
                } else {//非会员--icon若为空则不弹窗
                    if(!TextUtils.isEmpty(popubBean.getPopupIcon())) {
                        mainTuiSongDialog = new MainTuiSongDialog(mContext, popubBean);
                        mainTuiSongDialog.show();
                    }
                }

            }
        }
    }
}
