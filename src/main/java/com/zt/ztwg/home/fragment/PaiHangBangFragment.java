/*
 * Shows a ranking board: a banner carousel, the current user's own ranking card and a list of
 * ranked users, filtered by a time period and a list category. The fragment passes itself to two
 * view models and implements their presenter interfaces, so banner and ranking results come back
 * through GetBannerList and GetPaiHangBangList. The fields dateType and classType hold the current
 * filters; the radio listeners, onHiddenChanged and onRefresh all end in initNet, which requests
 * the list for whatever those two fields hold at that moment. Pull-to-refresh works only while the
 * app bar is fully expanded, and the refresh indicator is stopped by the list callback and by the
 * two error callbacks.
 */
package com.zt.ztwg.home.fragment;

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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.common.cache.ACache;
import com.common.sys.ActivityNavigator;
import com.common.sys.SystemBarTintManager;
import com.common.view.convenientbanner.ConvenientBanner;
import com.common.view.convenientbanner.holder.CBViewHolderCreator;
import com.common.view.convenientbanner.listener.OnItemClickListener;
import com.zt.data.home.model.PaiHangBangListBean;
import com.zt.data.home.model.PaiHangUserInfoBean;
import com.zt.data.home.model.SysBannerBean;
import com.zt.data.home.model.UserInfoBean;
import com.zt.viewmodel.home.GetBannerViewModel;
import com.zt.viewmodel.home.GetPaiHangBangListViewModel;
import com.zt.viewmodel.home.presenter.GetBannerPresenter;
import com.zt.viewmodel.home.presenter.GetPaiHangBangListPresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.base.BaseFragment;
import com.zt.ztwg.home.activity.KechengDetail_NewActivity;
import com.zt.ztwg.home.adapter.PaiHangBangAdapter;
import com.zt.ztwg.home.dialog.ToBeVipDialog;
import com.zt.ztwg.shequ.activity.RenWuListActivity;
import com.zt.ztwg.view.NestedSwipeRefreshLayout;
import com.zt.ztwg.view.OrderListImageHolderView;
import com.zt.ztwg.web.DefaultWebActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：排行榜
 */

public class PaiHangBangFragment extends BaseFragment implements GetBannerPresenter, View.OnClickListener, GetPaiHangBangListPresenter, AppBarLayout.OnOffsetChangedListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Created on the first initBanner call and reused by every later banner request.
     */
    private GetBannerViewModel getBannerViewModel;
    private GetPaiHangBangListViewModel getPaiHangBangListViewModel;
    private ConvenientBanner mBanner;

    private LinearLayout lin_zhuanjinbi;
    private RadioGroup rg_btn;
    private RadioButton rb_benzhou;
    private RadioButton rb_shangzhou;
    private RadioButton rb_all;
    private RelativeLayout lin_tishi;
    private RelativeLayout lin_tishi_weishang;
    private RadioGroup rg_btn2;
    private RadioButton rb_zong;
    private RadioButton rb_jiazhang;
    private TextView tv_baoNicheng;
    private TextView tv_jiazhangNicheng;
    private RadioButton rb_baobei;
    private LinearLayout lin_bg;
    private TextView tv_paihang;
    private CircleImageView iv_head;
    private TextView tv_baoniCheng;
    private TextView tv_jzniCheng;
    private RelativeLayout rela_baobei;
    private RelativeLayout rela_jiazhang;
    private TextView tv_jinbi;
    private TextView tv_xiaoqu;
    private NestedSwipeRefreshLayout mSwipeRefresh;
    private PaiHangBangAdapter paiHangBangAdapter;
    private RecyclerView recy_list;
    private UserInfoBean userInfo;
    private AppBarLayout appbar;
    private CollapsingToolbarLayout collapsingtobar;
    /**
     * Rebuilt every time the fragment is shown again in onHiddenChanged.
     */
    private SystemBarTintManager tintManager;
    /**
     * 时间类型 (A本周 B上周 C全部)
     */
    private String dateType = "A";
    /**
     * List category sent with every ranking request and given to the adapter: "A" total, "B"
     * parents, "C" children, matching the rg_btn2 buttons and the card layout chosen in
     * GetPaiHangBangList.
     */
    private String classType = "A";
    /**
     * Replaced by a fresh list on every non-null response, then by the response's list when one is
     * present.
     */
    List<PaiHangUserInfoBean> rankingList=new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext is inherited from BaseFragment; mActivity is set only when that context is a
        // BaseActivity, and onHiddenChanged later hands mActivity to SystemBarTintManager.
        if (mContext instanceof BaseActivity)
            mActivity = (BaseActivity) mContext;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so layout parameters on the layout's root are not applied.
        // initView must run before the two requests because their callbacks write into the views
        // it looks up.
        View view = inflater.inflate(R.layout.fragment_paihangbang, null);
        initView(view);
        initBanner();
        initNet();
        return view;
    }

    /**
     * Builds the view model only once, then requests the ranking list using the current dateType
     * and classType; the result arrives in GetPaiHangBangList.
     */
    private void initNet() {
        if (getPaiHangBangListViewModel == null) {
            getPaiHangBangListViewModel = new GetPaiHangBangListViewModel(mContext, this, this);
        }
        getPaiHangBangListViewModel.GetPaiHangBangList(dateType, classType);
    }

    private void initView(View view) {
        mBanner = view.findViewById(R.id.banner);
        lin_zhuanjinbi = view.findViewById(R.id.lin_zhuanjinbi);
        rg_btn = view.findViewById(R.id.rg_btn);
        rb_benzhou = view.findViewById(R.id.rb_benzhou);
        rb_shangzhou = view.findViewById(R.id.rb_shangzhou);
        rb_all = view.findViewById(R.id.rb_all);
        lin_tishi = view.findViewById(R.id.lin_tishi);
        lin_tishi_weishang = view.findViewById(R.id.lin_tishi_weishang);
        rg_btn2 = view.findViewById(R.id.rg_btn2);
        rb_zong = view.findViewById(R.id.rb_zong);
        rb_jiazhang = view.findViewById(R.id.rb_jiazhang);
        rb_baobei = view.findViewById(R.id.rb_baobei);
        tv_baoNicheng = view.findViewById(R.id.tv_baoNicheng);//宝昵称
        tv_jiazhangNicheng = view.findViewById(R.id.tv_jiazhangNicheng);//家长昵称
        lin_bg = view.findViewById(R.id.lin_bg);
        tv_paihang = view.findViewById(R.id.tv_paihang);//排行
        iv_head = view.findViewById(R.id.iv_head);//用户头像
        tv_baoniCheng = view.findViewById(R.id.tv_baoniCheng);//宝昵称
        tv_jzniCheng = view.findViewById(R.id.tv_jzniCheng);//家长昵称
        rela_baobei = view.findViewById(R.id.rela_baobei);//宝
        rela_jiazhang = view.findViewById(R.id.rela_jiazhang);//家长
        tv_jinbi = view.findViewById(R.id.tv_jinbi);//葫芦币数量
        tv_xiaoqu = view.findViewById(R.id.tv_xiaoqu);//校区名称
        mSwipeRefresh = view.findViewById(R.id.swipe_refresh);//下拉刷新布局
        appbar = view.findViewById(R.id.appbar);//APPBar
        collapsingtobar = view.findViewById(R.id.collapsingtobar);
        recy_list = view.findViewById(R.id.recy_list);//展示列表
        // Sets the colour the collapsing toolbar draws behind the status bar once the bar has
        // collapsed.
        collapsingtobar.setStatusBarScrimColor(getResources().getColor(R.color.white));
        // onOffsetChanged uses this listener to switch pull-to-refresh on or off as the app bar
        // scrolls.
        appbar.addOnOffsetChangedListener(this);
        mSwipeRefresh.setOnRefreshListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recy_list.setLayoutManager(manager);
        paiHangBangAdapter = new PaiHangBangAdapter(mContext, R.layout.items_paihangbang_info);
        recy_list.setAdapter(paiHangBangAdapter);
        lin_zhuanjinbi.setOnClickListener(this);
        lin_tishi.setOnClickListener(this);
        lin_tishi_weishang.setOnClickListener(this);
        // Each branch highlights the chosen button (filled background, white text), resets the
        // other two to the outline style, stores the period code and refetches; for example,
        // checking rb_shangzhou sets dateType to "B" and requests ("B", classType).
        rg_btn.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {//时间类型的选择
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_benzhou) {
                    rb_benzhou.setBackground(mContext.getResources().getDrawable(R.drawable.paihangbang_quan_lv_kuang_bg));
                    rb_benzhou.setTextColor(mContext.getResources().getColor(R.color.white));
                    rb_shangzhou.setBackground(mContext.getResources().getDrawable(R.drawable.paihangbang_lv_kuang_bg));
                    rb_shangzhou.setTextColor(mContext.getResources().getColor(R.color.app_text_lv));
                    rb_all.setBackground(mContext.getResources().getDrawable(R.drawable.paihangbang_lv_kuang_bg));
                    rb_all.setTextColor(mContext.getResources().getColor(R.color.app_text_lv));

                    dateType = "A";
                    initNet();
                }
                if (checkedId == R.id.rb_shangzhou) {
                    rb_benzhou.setBackground(mContext.getResources().getDrawable(R.drawable.paihangbang_lv_kuang_bg));
                    rb_benzhou.setTextColor(mContext.getResources().getColor(R.color.app_text_lv));
                    rb_shangzhou.setBackground(mContext.getResources().getDrawable(R.drawable.paihangbang_quan_lv_kuang_bg));
                    rb_shangzhou.setTextColor(mContext.getResources().getColor(R.color.white));
                    rb_all.setBackground(mContext.getResources().getDrawable(R.drawable.paihangbang_lv_kuang_bg));
                    rb_all.setTextColor(mContext.getResources().getColor(R.color.app_text_lv));

                    dateType = "B";
                    initNet();
                }
                if (checkedId == R.id.rb_all) {
                    rb_benzhou.setBackground(mContext.getResources().getDrawable(R.drawable.paihangbang_lv_kuang_bg));
                    rb_benzhou.setTextColor(mContext.getResources().getColor(R.color.app_text_lv));
                    rb_shangzhou.setBackground(mContext.getResources().getDrawable(R.drawable.paihangbang_lv_kuang_bg));
                    rb_shangzhou.setTextColor(mContext.getResources().getColor(R.color.app_text_lv));
                    rb_all.setBackground(mContext.getResources().getDrawable(R.drawable.paihangbang_quan_lv_kuang_bg));
                    rb_all.setTextColor(mContext.getResources().getColor(R.color.white));
                    dateType = "C";
                    initNet();
                }
            }
        });
        // Besides recolouring the three buttons, each branch shows only the list header labels
        // that fit the category: the parent list hides the child nickname label, the child list
        // hides the parent nickname label, and the total list shows both.
        rg_btn2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {//榜单类型的选择（总分、家长、宝贝）
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_zong) {
                    rb_zong.setTextColor(getResources().getColor(R.color.app_text_lv));
                    rb_jiazhang.setTextColor(getResources().getColor(R.color.app_text_26));
                    rb_baobei.setTextColor(getResources().getColor(R.color.app_text_26));
                    tv_jiazhangNicheng.setVisibility(View.VISIBLE);
                    tv_baoNicheng.setVisibility(View.VISIBLE);
                    classType = "A";

                    initNet();
                }
                if (checkedId == R.id.rb_jiazhang) {
                    rb_zong.setTextColor(getResources().getColor(R.color.app_text_26));
                    rb_jiazhang.setTextColor(getResources().getColor(R.color.app_text_lv));
                    rb_baobei.setTextColor(getResources().getColor(R.color.app_text_26));
                    tv_jiazhangNicheng.setVisibility(View.VISIBLE);
                    tv_baoNicheng.setVisibility(View.GONE);
                    classType = "B";

                    initNet();
                }
                if (checkedId == R.id.rb_baobei) {
                    rb_zong.setTextColor(getResources().getColor(R.color.app_text_26));
                    rb_jiazhang.setTextColor(getResources().getColor(R.color.app_text_26));
                    rb_baobei.setTextColor(getResources().getColor(R.color.app_text_lv));
                    tv_jiazhangNicheng.setVisibility(View.GONE);
                    tv_baoNicheng.setVisibility(View.VISIBLE);
                    classType = "C";
                    initNet();
                }
            }
        });
    }

    /**
     * Creates the banner view model once and always asks for the banner list with the fixed code
     * "C"; the result arrives in GetBannerList.
     */
    private void initBanner() {
        if (getBannerViewModel == null) {
            getBannerViewModel = new GetBannerViewModel(mContext, this, this);
        }
        getBannerViewModel.GetBannerList("C");
    }



    /**
     * Runs only when a show or hide transition happens, not on first creation, which onCreateView
     * already loads. Each time the fragment becomes visible again it re-applies the white status
     * bar tint (API 19 and up) and reloads both banner and ranking list.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                tintManager = new SystemBarTintManager(mActivity);
                tintManager.setStatusBarTintEnabled(true);
                tintManager.setStatusBarTintResource(setStatusBarColor());// 通知栏所需颜色
            }
            initBanner();
            initNet();
        }
    }

    @Override
    public void GetBannerList(SysBannerBean banner) {
        // Uses the response without a null check on banner; only the inner list is checked.
        final List<SysBannerBean.BannerBean> bean = banner.getList();

        if (bean != null && bean.size() > 0) {

            mBanner.setVisibility(View.VISIBLE);
            // Image URLs are collected in the same order as bean, so the position given to the
            // click listener indexes both lists.
            List<String> proslist = new ArrayList<>();
            for (SysBannerBean.BannerBean bannerBean : bean) {
                proslist.add(bannerBean.getActivityIcon());
            }
            // Pages turn automatically every 3000 ms, with centred page indicator dots that use
            // the two mipmap images.
            mBanner.setPages(
                    new CBViewHolderCreator() {
                        @Override
                        public OrderListImageHolderView createHolder() {
                            return new OrderListImageHolderView();
                        }
                    }, proslist).startTurning(3000)
                    .setPointViewVisible(true)
                    .setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // A click that counts as a fast double click is dropped.
                            if (isFastDoubleClick()) {
                            } else {
                                // A jump code of "A" opens a web page with the banner's title and
                                // URL, and "B" opens the course detail screen with the banner's
                                // productSeq. An empty jump code or any other value does nothing.
                                if (!TextUtils.isEmpty(bean.get(position).getActivityJump())) {
                                    if ("A".equals(bean.get(position).getActivityJump())) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("TITLE_NAME", bean.get(position).getActivityTitle());
                                        bundle.putString("H5_URL", bean.get(position).getActivityUrl());
                                        ActivityNavigator.navigator().navigateTo(DefaultWebActivity.class, bundle);
                                    } else if ("B".equals(bean.get(position).getActivityJump())) {
                                        Intent intent = new Intent(getActivity(), KechengDetail_NewActivity.class);
                                        intent.putExtra("productSeq", bean.get(position).getProductSeq());
                                        startActivity(intent);
                                    }
                                }
                            }
                        }
                    })
                    .setPageIndicator(new int[]{R.mipmap.service_unfoncus, R.mipmap.service_focused})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

            // With a single image the carousel stops turning and looping, so the one page stays
            // still.
            if (proslist.size() == 1) {
                mBanner.stopTurning();
                mBanner.setCanLoop(false);
            }
            // Keeps one page on each side of the current page alive in the ViewPager.
            mBanner.getViewPager().setOffscreenPageLimit(1);
        } else {
            // A null or empty banner list hides the carousel.
            mBanner.setVisibility(View.GONE);
        }
    }

    /**
     * The task-entry view and the "not ranked" prompt both open the task list with the same
     * extras; the guest prompt opens the VIP dialog. Every branch ignores fast double clicks.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lin_zhuanjinbi://任务页面
                if (!isFastDoubleClick()) {
                    Intent intent = new Intent(mContext, RenWuListActivity.class);
                    intent.putExtra("isform","mine");
                    // smallClassState and smallNum are read from the ACache store at click time
                    // and passed on to the task list screen.
                    intent.putExtra("smallClassState", ACache.get(mContext).getAsString("smallClassState"));
                    intent.putExtra("smallNum", ACache.get(mContext).getAsString("smallNum"));
                    mContext.startActivity(intent);
                }
                break;
            case R.id.lin_tishi:
                if (!isFastDoubleClick()) {
                    new ToBeVipDialog(mContext).show();
                }
                break;
            case R.id.lin_tishi_weishang://去任务页面
                if (!isFastDoubleClick()) {
                    Intent intent = new Intent(mContext, RenWuListActivity.class);
                    intent.putExtra("isform","mine");
                    intent.putExtra("smallClassState", ACache.get(mContext).getAsString("smallClassState"));
                    intent.putExtra("smallNum", ACache.get(mContext).getAsString("smallNum"));
                    mContext.startActivity(intent);
                }
                break;
        }
    }

    /**
     * A null response changes nothing, including the refresh indicator.
     */
    @Override
    public void GetPaiHangBangList(PaiHangBangListBean response) {
        if (response != null) {
            // Reset to a fresh list before any branch runs. When the response has a non-null list,
            // the field is then replaced by that list.
            rankingList = new ArrayList<>();
            if (response.getUserInfo() != null) {
                lin_bg.setVisibility(View.VISIBLE);
                userInfo = response.getUserInfo();//个人信息
                //宝贝和家长
                if (classType.equals("A")) {// 全部
                    rela_baobei.setVisibility(View.VISIBLE);
                    rela_jiazhang.setVisibility(View.VISIBLE);
                } else if (classType.equals("B")) {//家长
                    rela_baobei.setVisibility(View.GONE);
                    rela_jiazhang.setVisibility(View.VISIBLE);
                } else if (classType.equals("C")) {//宝贝
                    rela_baobei.setVisibility(View.VISIBLE);
                    rela_jiazhang.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(userInfo.getRanking() + "")) {
                    tv_paihang.setText(userInfo.getRanking() + "");//"我的"排名
                }
                if (!TextUtils.isEmpty(userInfo.getHeadImgUrl())) {
                    // The avatar is requested at 200x200 with the default avatar as placeholder
                    // and error image, the source is kept in the disk cache and no fade animation
                    // is used.
                    Glide.with(mContext)
                            .load(userInfo.getHeadImgUrl())
                            .fitCenter()
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .override(200, 200)
                            .placeholder(R.mipmap.wode_touxiang).error(R.mipmap.wode_touxiang)
                            .dontAnimate()
                            .into(iv_head);
                }
                // Empty child nickname, parent nickname or campus name is shown as "无".
                if (!TextUtils.isEmpty(userInfo.getUserName())) {
                    tv_baoniCheng.setText(userInfo.getUserName());//宝贝昵称
                } else {
                    tv_baoniCheng.setText("无");//宝贝昵称
                }
                if (!TextUtils.isEmpty(userInfo.getUserParent())) {
                    tv_jzniCheng.setText(userInfo.getUserParent());//家长昵称
                } else {
                    tv_jzniCheng.setText("无");
                }
                if (!TextUtils.isEmpty(userInfo.getIntegral() + "")) {
                    tv_jinbi.setText(userInfo.getIntegral() + "");//葫芦币数量
                }
                if (!TextUtils.isEmpty(userInfo.getCampusName())) {
                    tv_xiaoqu.setText(userInfo.getCampusName());//校区
                } else {
                    tv_xiaoqu.setText("无");
                }
            } else {
                lin_bg.setVisibility(View.GONE);
            }
            //控制空白页面
            if (!TextUtils.isEmpty(response.getUserIdentity())) {
                if (response.getUserIdentity().equals("A")) {//游客
                    lin_tishi.setVisibility(View.VISIBLE);
                    lin_tishi_weishang.setVisibility(View.GONE);
                    lin_bg.setVisibility(View.GONE);
                } else {//家长
                    if (response.getUserInfo() != null) {
                        lin_tishi.setVisibility(View.GONE);
                        lin_tishi_weishang.setVisibility(View.GONE);
                        lin_bg.setVisibility(View.VISIBLE);
                    } else {
                        lin_tishi.setVisibility(View.GONE);
                        lin_bg.setVisibility(View.GONE);
                        lin_tishi_weishang.setVisibility(View.VISIBLE);
                    }
                }
            }
            // A null ranking list leaves the adapter's data and the refresh indicator unchanged.
            if (response.getRankingList() != null) {
                // A non-empty list replaces the adapter data, passes the current category to the
                // adapter and stops the refresh indicator if it is spinning.
                if (response.getRankingList().size() > 0) {
                    rankingList = response.getRankingList();
                    paiHangBangAdapter.setNewData(rankingList);
                    paiHangBangAdapter.setClassType(classType);
                    paiHangBangAdapter.notifyDataSetChanged();
                    if (mSwipeRefresh.isRefreshing())
                        mSwipeRefresh.setRefreshing(false);
                } else {
                    // An empty list goes through the same steps and then adds the empty page
                    // layout to the RecyclerView's parent.
                    rankingList=response.getRankingList();
                    paiHangBangAdapter.setNewData(rankingList);
                    paiHangBangAdapter.setClassType(classType);
                    paiHangBangAdapter.notifyDataSetChanged();
                    if (mSwipeRefresh.isRefreshing())
                        mSwipeRefresh.setRefreshing(false);
                    paiHangBangAdapter.setEmptyView(R.layout.empty_page, (ViewGroup) recy_list.getParent());
                }
            }
        }
    }

    /**
     * The offset is 0 while the app bar is fully expanded and negative once it starts to collapse,
     * so a pull gesture starts a refresh only from the top of the page; for example, an offset of
     * -40 disables it.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        if (i >= 0) {
            mSwipeRefresh.setEnabled(true);
        } else {
            mSwipeRefresh.setEnabled(false);
        }
    }

    /**
     * Runs the inherited error handling, then stops a running refresh indicator so a failed
     * request does not leave it spinning.
     */
    @Override
    public void requestError(String message) {
        super.requestError(message);
        if (mSwipeRefresh.isRefreshing())
            mSwipeRefresh.setRefreshing(false);
    }

    /**
     * Same as requestError: inherited handling first, then the refresh indicator is stopped.
     */
    @Override
    public void logInError() {
        super.logInError();
        if (mSwipeRefresh.isRefreshing())
            mSwipeRefresh.setRefreshing(false);
    }

    /**
     * Turns off the adapter's load-more, then reloads the banner and the ranking list with the
     * current filters; the indicator is stopped when the list callback or an error callback
     * arrives.
     */
    @Override
    public void onRefresh() {
        if (paiHangBangAdapter != null) {
            paiHangBangAdapter.setEnableLoadMore(false);
        }
        initBanner();
        initNet();
    }

    /**
     * Returns the platform white colour resource that onHiddenChanged passes to the tint manager.
     */
    private int setStatusBarColor() {
        return android.R.color.white;
    }
}
