/*
 * Builds the community home screen: a banner carousel, a row of shortcut entries, and two
 * switchable paged lists (headline articles and parenting Q&A), each sortable by hottest or
 * newest. onCreateView binds the views, then sends the banner, both list and popup requests, plus
 * a user-info sync when no unionId is cached. Each request goes through a view model that is
 * created once and reports back to one of the presenter callbacks on this fragment. The fields
 * ytype, touTiaotype, Ansewrtype, currtPage1 and currtPage2 are shared state: refresh, load-more
 * and sort changes set them before a request, and the list callbacks read the page number again to
 * decide between replacing and appending rows. Pull-to-refresh works only while the app bar is
 * fully expanded.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.cache.ACache;
import com.common.sys.ActivityNavigator;
import com.common.sys.SystemBarTintManager;
import com.common.view.convenientbanner.ConvenientBanner;
import com.common.view.convenientbanner.holder.CBViewHolderCreator;
import com.common.view.convenientbanner.listener.OnItemClickListener;
import com.zt.data.home.model.PopubBean;
import com.zt.data.home.model.PopubListBean;
import com.zt.data.home.model.SysBannerBean;
import com.zt.data.home.model.TouTiaoListBean;
import com.zt.data.home.model.YuerAnswerListBean;
import com.zt.data.user.model.LoginInPyBean;
import com.zt.viewmodel.home.GetBannerViewModel;
import com.zt.viewmodel.home.GetPopupListViewModel;
import com.zt.viewmodel.home.GetYuerAnswerListViewModel;
import com.zt.viewmodel.home.HomeTouTiaoListViewModel;
import com.zt.viewmodel.home.presenter.GetBannerPresenter;
import com.zt.viewmodel.home.presenter.GetPopubListPresenter;
import com.zt.viewmodel.home.presenter.GetTouTiaoListPresenter;
import com.zt.viewmodel.home.presenter.GetYuerAnswerListPresenter;
import com.zt.viewmodel.user.SynUserInfoViewModel;
import com.zt.viewmodel.user.presenter.SynUserInfoPresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.base.BaseFragment;
import com.zt.ztwg.expertzixun.activity.WenExpertListActivity;
import com.zt.ztwg.home.activity.AllMessageListActivity;
import com.zt.ztwg.home.activity.AlreadyZiXunActivity;
import com.zt.ztwg.home.activity.KechengDetail_NewActivity;
import com.zt.ztwg.home.adapter.HomeTouTiaoAdapter;
import com.zt.ztwg.home.adapter.YuerAnswerAdapter;
import com.zt.ztwg.home.dialog.MainTuiSongDialog;
import com.zt.ztwg.shequ.activity.TouTiaoDetailActivity;
import com.zt.ztwg.shequ.activity.ZhuLiReusltDetailActivity;
import com.zt.ztwg.view.OrderListImageHolderView;
import com.zt.ztwg.web.DefaultWebActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own listener for clicks, pull-to-refresh, load-more and app-bar offset, and as the
 * presenter for every view model it creates, so each network result lands in one of the callback
 * methods below on this same instance.
 */
public class HomeSheQuFragment extends BaseFragment implements View.OnClickListener, GetBannerPresenter, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, GetPopubListPresenter, GetYuerAnswerListPresenter, SynUserInfoPresenter, GetTouTiaoListPresenter, AppBarLayout.OnOffsetChangedListener {

    /**
     * Selected tab, either "toutiao" or "answer"; onRefresh and onLoadMoreRequested branch on it,
     * and any other value makes both of them do nothing.
     */
    private String ytype = "toutiao";//默认头条作为初始化原则
    /**
     * Sort key sent with every headline request; rg_toutiao sets it to "Hottest" or "Newest", and
     * it is kept across refreshes and load-more.
     */
    private String touTiaotype = "Hottest";//默认最热作为初始化原则
    /**
     * Sort key sent with every Q&A request; rg_yuerwenda sets it to "Hottest" or "Newest", and it
     * is kept across refreshes and load-more.
     */
    private String Ansewrtype = "Hottest";//默认最热作为初始化原则
    /**
     * Read from ACache in onCreateView; when it is empty the user-info sync runs, and userInfoData
     * writes the fetched value back to the cache.
     */
    String unionId;
    /**
     * Cached "uservip" value, reloaded on resume and whenever the hidden state changes;
     * GetPopubList rereads the cache itself before using it.
     */
    String vip;
    private LinearLayout lin_zhuanjinbi;//转进币
    private LinearLayout lin_message;//消息
    private RelativeLayout rela_search;//搜索
    private LinearLayout lin_tozixun;//提问
    private LinearLayout lin_myzixun;//我的咨询
    private LinearLayout lin_dayjihua;//答疑计划
    private ConvenientBanner mBanner;

    private RadioGroup rg_btn;//tab切换按钮
    private RadioButton rb_toutiao;//头条
    private RadioButton rb_wenda;//育儿问答

    private RadioGroup rg_toutiao;
    private RadioButton rb_ziure1;//最热
    private RadioButton rb_zuixin1;//最新

    private RadioGroup rg_yuerwenda;
    private RadioButton rb_ziure2;//最热
    private RadioButton rb_zuixin2;//最新

    private RecyclerView recy_toutiaoList;//头条列表
    private RecyclerView recy_wendaList;//育儿问答

    private AppBarLayout appbar;
    private CollapsingToolbarLayout collapsingtobar;
    private SwipeRefreshLayout mSwipeRefresh;

    private GetBannerViewModel getBannerViewModel;
    private HomeTouTiaoListViewModel homeTouTiaoListViewModel;
    private HomeTouTiaoAdapter homeTouTiaoAdapter;

    private GetYuerAnswerListViewModel getYuerAnswerListViewModel;
    private YuerAnswerAdapter yuerAnswerAdapter;

    private GetPopupListViewModel getPopupListViewModel;
    private SynUserInfoViewModel synUserInfoViewModel;
    /**
     * First entry of the most recent popup list; the push dialog is built from it.
     */
    private PopubBean popubBean;
    private MainTuiSongDialog mainTuiSongDialog;
    /**
     * 1-based page of the headline list, with 10 rows per page; it is reset to 1 on refresh or a
     * sort change, incremented on load-more, and read again in GetTouTiaoList to choose between
     * replacing and appending.
     */
    private int currtPage1 = 1;
    /**
     * 1-based page of the Q&A list, with the same rules as currtPage1; GetYuerAnswerList reads it
     * when each reply arrives.
     */
    private int currtPage2 = 1;
    /**
     * Recreated each time the fragment becomes visible, on KitKat and later only.
     */
    private SystemBarTintManager tintManager;

    /**
     * Stores the context in mActivity when it is a BaseActivity; onHiddenChanged hands mActivity
     * to the status bar tint manager.
     */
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
        View view = inflater.inflate(R.layout.fragment_homeshequ, null);
        // Views and adapters must exist before the requests below are sent, because every callback
        // writes into the adapters and the refresh layout set up in initView.
        initView(view);
        initBanner();
        // The first load of each list uses the default "Hottest" key and page 1, and shows no
        // spinner; the callbacks stop the spinner only when it is showing.
        initToutiaoList(touTiaotype);
        initYuerAnswerList(Ansewrtype);
        unionId = ACache.get(mContext).getAsString("unionId");
        // The user-info sync runs only when no unionId is cached, so once userInfoData has stored
        // one, later creations of this fragment skip it.
        if (TextUtils.isEmpty(unionId)) {
            initGetUserInfo();
        }
        initPopubList();


        return view;
    }


    /**
     * Binds every view, gives each list a vertical layout and its adapter with load-more and
     * item-click hooks, and attaches listeners to the tab group, the two sort groups and the
     * shortcut rows.
     */
    private void initView(View view) {
        lin_zhuanjinbi = (LinearLayout) view.findViewById(R.id.lin_zhuanjinbi);//转进币
        lin_message = (LinearLayout) view.findViewById(R.id.lin_message);//消息
        rela_search = (RelativeLayout) view.findViewById(R.id.rela_search);//搜索
        lin_tozixun = (LinearLayout) view.findViewById(R.id.lin_tozixun);//提问
        lin_myzixun = (LinearLayout) view.findViewById(R.id.lin_myzixun); //我的咨询
        lin_dayjihua = (LinearLayout) view.findViewById(R.id.lin_dayjihua);//答疑计划

        rg_btn = (RadioGroup) view.findViewById(R.id.rg_btn);//头条和育儿问答tabs
        rb_toutiao = (RadioButton) view.findViewById(R.id.rb_toutiao);//头条
        rb_wenda = (RadioButton) view.findViewById(R.id.rb_wenda);//育儿问答


        rg_toutiao = (RadioGroup) view.findViewById(R.id.rg_toutiao);
        rb_ziure1 = (RadioButton) view.findViewById(R.id.rb_ziure1);//最热
        rb_zuixin1 = (RadioButton) view.findViewById(R.id.rb_zuixin1);//最新

        rg_yuerwenda = (RadioGroup) view.findViewById(R.id.rg_yuerwenda);
        rb_ziure2 = (RadioButton) view.findViewById(R.id.rb_ziure2);//最热
        rb_zuixin2 = (RadioButton) view.findViewById(R.id.rb_zuixin2);//最新

        recy_toutiaoList = (RecyclerView) view.findViewById(R.id.recy_toutiaoList);//头条
        recy_wendaList = (RecyclerView) view.findViewById(R.id.recy_wendaList);//育儿问答
        mBanner = (ConvenientBanner) view.findViewById(R.id.banner);//banner
        mSwipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh);
        // A pull-down calls onRefresh, which reloads only the list that ytype currently names.
        mSwipeRefresh.setOnRefreshListener(this);
        collapsingtobar = (CollapsingToolbarLayout) view.findViewById(R.id.collapsingtobar);
        appbar = (AppBarLayout) view.findViewById(R.id.appbar);
        collapsingtobar.setStatusBarScrimColor(getResources().getColor(R.color.white));
        // Lets onOffsetChanged turn pull-to-refresh on and off as the app bar collapses and
        // expands.
        appbar.addOnOffsetChangedListener(this);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);//列表纵向滚动
        recy_toutiaoList.setLayoutManager(linearLayoutManager1);//设置布局
        homeTouTiaoAdapter = new HomeTouTiaoAdapter(mContext, R.layout.items_home_toutiao1);
        recy_toutiaoList.setAdapter(homeTouTiaoAdapter);
        // Reaching the end of this list calls onLoadMoreRequested, which advances currtPage1 only
        // while ytype is "toutiao".
        homeTouTiaoAdapter.setOnLoadMoreListener(this, recy_toutiaoList);
        homeTouTiaoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the article detail for the tapped row with its articleSeq; position
                // indexes the adapter's current data, which setNewData and addData keep in step
                // with the rows shown.
                if (!isFastDoubleClick()) {
                    Intent intent = new Intent(mContext, TouTiaoDetailActivity.class);
                    intent.putExtra("articleSeq", homeTouTiaoAdapter.getData().get(position).getArticleSeq());
                    mContext.startActivity(intent);
                }
            }
        });


        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mContext);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);//列表纵向滚动
        recy_wendaList.setLayoutManager(linearLayoutManager2);//设置布局
        yuerAnswerAdapter = new YuerAnswerAdapter(mContext, R.layout.items_home_yueranswer);
        recy_wendaList.setAdapter(yuerAnswerAdapter);
        // Reaching the end of this list calls onLoadMoreRequested, which advances currtPage2 only
        // while ytype is "answer".
        yuerAnswerAdapter.setOnLoadMoreListener(this, recy_wendaList);
        yuerAnswerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!isFastDoubleClick()) {
                    Intent intent = new Intent(mContext, ZhuLiReusltDetailActivity.class);
                    // Passes both the recordSeq and the whole row bean, so the bean type has to be
                    // Serializable or Parcelable for this putExtra call to compile.
                    intent.putExtra("recordSeq", yuerAnswerAdapter.getData().get(position).getRecordSeq());
                    intent.putExtra("bean", yuerAnswerAdapter.getData().get(position));
                    mContext.startActivity(intent);
                }
            }
        });
        //点击切换TAB
        rg_btn.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_toutiao) {//头条
                    ytype = "toutiao";
                    rb_toutiao.setTextColor(getResources().getColor(R.color.app_text_lv));
                    rb_wenda.setTextColor(getResources().getColor(R.color.app_text_8c));
                    recy_toutiaoList.setVisibility(View.VISIBLE);
                    recy_wendaList.setVisibility(View.GONE);
                    rg_toutiao.setVisibility(View.VISIBLE);
                    rg_yuerwenda.setVisibility(View.GONE);

                } else if (checkedId == R.id.rb_wenda) {//育儿问答
                    ytype = "answer";
                    rb_wenda.setTextColor(getResources().getColor(R.color.app_text_lv));
                    rb_toutiao.setTextColor(getResources().getColor(R.color.app_text_8c));
                    recy_toutiaoList.setVisibility(View.GONE);
                    recy_wendaList.setVisibility(View.VISIBLE);
                    rg_toutiao.setVisibility(View.GONE);
                    rg_yuerwenda.setVisibility(View.VISIBLE);

                }
            }
        });
        //头条更新数据
        rg_toutiao.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_ziure1) {//最热
                    rb_ziure1.setBackground(getResources().getDrawable(R.mipmap.left_hou));
                    rb_ziure1.setTextColor(getResources().getColor(R.color.white));
                    rb_zuixin1.setBackground(getResources().getDrawable(R.mipmap.right_qian));
                    rb_zuixin1.setTextColor(getResources().getColor(R.color.app_text_lv));
                    currtPage1 = 1;
                    touTiaotype = "Hottest";
                    // autoRefresh only queues the spinner; onRefresh does the actual reload, and
                    // because it branches on ytype it reloads the headline list only while that
                    // tab is selected.
                    autoRefresh();
                    onRefresh();
                    homeTouTiaoAdapter.notifyDataSetChanged();

                } else if (checkedId == R.id.rb_zuixin1) {//最新
                    rb_zuixin1.setBackground(getResources().getDrawable(R.mipmap.right_hou));
                    rb_zuixin1.setTextColor(getResources().getColor(R.color.white));
                    rb_ziure1.setBackground(getResources().getDrawable(R.mipmap.left_qian));
                    rb_ziure1.setTextColor(getResources().getColor(R.color.app_text_lv));
                    currtPage1 = 1;
                    touTiaotype = "Newest";
                    // Same flow as the hottest branch with the "Newest" key; for example,
                    // switching here while on page 3 sends page 1, "Newest", size 10, and the
                    // callback replaces the rows because currtPage1 is 1.
                    autoRefresh();
                    onRefresh();
                    homeTouTiaoAdapter.notifyDataSetChanged();
                }
            }
        });

        //育儿问答更新数据
        rg_yuerwenda.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_ziure2) {//最热
                    rb_ziure2.setBackground(getResources().getDrawable(R.mipmap.left_hou));
                    rb_ziure2.setTextColor(getResources().getColor(R.color.white));
                    rb_zuixin2.setBackground(getResources().getDrawable(R.mipmap.right_qian));
                    rb_zuixin2.setTextColor(getResources().getColor(R.color.app_text_lv));
                    currtPage2 = 1;
                    Ansewrtype = "Hottest";
                    // Same flow as the headline sort group; onRefresh reloads the Q&A list with
                    // the new key only while ytype is "answer".
                    autoRefresh();
                    onRefresh();
                    yuerAnswerAdapter.notifyDataSetChanged();

                } else if (checkedId == R.id.rb_zuixin2) {//最新
                    rb_zuixin2.setBackground(getResources().getDrawable(R.mipmap.right_hou));
                    rb_zuixin2.setTextColor(getResources().getColor(R.color.white));
                    rb_ziure2.setBackground(getResources().getDrawable(R.mipmap.left_qian));
                    rb_ziure2.setTextColor(getResources().getColor(R.color.app_text_lv));
                    currtPage2 = 1;
                    Ansewrtype = "Newest";
                    autoRefresh();
                    onRefresh();
                    yuerAnswerAdapter.notifyDataSetChanged();

                }
            }
        });

        // All six shortcut rows go to onClick, which dispatches on the view id.
        lin_zhuanjinbi.setOnClickListener(this);
        lin_message.setOnClickListener(this);
        rela_search.setOnClickListener(this);
        lin_tozixun.setOnClickListener(this);
        lin_myzixun.setOnClickListener(this);
        lin_dayjihua.setOnClickListener(this);
    }

    /**
     * Posts setRefreshing(true) to the refresh layout's queue instead of calling it directly, so
     * the spinner is set on a later pass of the UI thread; the null check covers calls made before
     * initView.
     */
    private void autoRefresh(){
        if (null != mSwipeRefresh){
            mSwipeRefresh.post(new Runnable() {
                @Override
                public void run() {
                    mSwipeRefresh.setRefreshing(true);
                }
            });
        }
    }

    /**
     * Reuses one SynUserInfoViewModel across calls; the result arrives in userInfoData.
     */
    private void initGetUserInfo() {
        if (null == synUserInfoViewModel) {
            synUserInfoViewModel = new SynUserInfoViewModel(mContext, this);
        }
        synUserInfoViewModel.SynUserInfo();
    }

    /**
     * Requests page currtPage1 with 10 rows per page; this size must match the 10 that
     * GetTouTiaoList uses to detect the last page.
     */
    private void initToutiaoList(String type) {
        if (null == homeTouTiaoListViewModel) {
            homeTouTiaoListViewModel = new HomeTouTiaoListViewModel(mContext, this, this);
        }
        homeTouTiaoListViewModel.GetTouTiaoList(type, currtPage1, 10);

    }

    /**
     * Requests page currtPage2 with 10 rows per page, matching the last-page check in
     * GetYuerAnswerList.
     */
    private void initYuerAnswerList(String type) {
        if (null == getYuerAnswerListViewModel) {
            getYuerAnswerListViewModel = new GetYuerAnswerListViewModel(mContext, this, this);
        }
        getYuerAnswerListViewModel.GetYuerAnswerList(type, currtPage2, 10);

    }

    /**
     * The popup list arrives in GetPopubList, which decides whether to show a dialog.
     */
    private void initPopubList() {
        if (null == getPopupListViewModel) {
            getPopupListViewModel = new GetPopupListViewModel(mContext, this, this);
        }
        getPopupListViewModel.GetPopupList();
    }

    /**
     * The banner list arrives in GetBannerList.
     */
    private void initBanner() {
        if (null == getBannerViewModel) {
            getBannerViewModel = new GetBannerViewModel(mContext, this, this);
        }
        getBannerViewModel.GetBannerList("B");
    }

    /**
     * When the fragment is shown again (hidden is false), re-applies a white status bar tint on
     * KitKat and later; vip is reloaded on both show and hide.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                tintManager = new SystemBarTintManager(mActivity);
                tintManager.setStatusBarTintEnabled(true);
                tintManager.setStatusBarTintResource(setStatusBarColor());
            }
        }
        vip = ACache.get(mContext).getAsString("uservip");
    }

    @Override
    public void onResume() {
        super.onResume();
        vip = ACache.get(mContext).getAsString("uservip");
    }

    /**
     * Resource id handed to the tint manager, always the platform white colour.
     */
    private int setStatusBarColor() {
        return android.R.color.white;
    }

    /**
     * Dispatches by view id; each branch acts only when isFastDoubleClick returns false, and the
     * message, ask-question and my-consultation rows each start their activity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lin_zhuanjinbi://转进币
                if (!isFastDoubleClick()) {

                }
                break;
            case R.id.lin_message://消息
                if (!isFastDoubleClick()) {
                    Intent intentmessage = new Intent(mContext, AllMessageListActivity.class);
                    mContext.startActivity(intentmessage);
                }

                break;
            case R.id.rela_search://搜索
                if (!isFastDoubleClick()) {

                }
                break;
            case R.id.lin_tozixun://提问
                if (!isFastDoubleClick()) {
                    Intent intent = new Intent(mContext, WenExpertListActivity.class);
                    mContext.startActivity(intent);
                }
                break;
            case R.id.lin_myzixun://我的咨询
                if (!isFastDoubleClick()) {
                    Intent intent = new Intent(mContext, AlreadyZiXunActivity.class);
                    mContext.startActivity(intent);
                }
                break;
            case R.id.lin_dayjihua://答疑计划

                if (!isFastDoubleClick()) {

                }
                break;
        }
    }

    @Override
    public void GetBannerList(SysBannerBean bannerBean) {
        // Shows the banner only for a non-empty list and builds the image list in the same order
        // as bannerList, so a page position in the click handler indexes the matching bean.
        final List<SysBannerBean.BannerBean> bannerList = bannerBean.getList();
        if (null != bannerList && bannerList.size() > 0) {
            mBanner.setVisibility(View.VISIBLE);
            List<String> imgList = new ArrayList<>();
            for (SysBannerBean.BannerBean bean : bannerList) {
                imgList.add(bean.getActivityIcon());
            }

            // Pages auto-advance every 3000 ms, with the two mipmap dots as a centred page
            // indicator.
            mBanner.setPages(
                    new CBViewHolderCreator() {
                        @Override
                        public OrderListImageHolderView createHolder() {
                            return new OrderListImageHolderView();
                        }
                    }, imgList)
                    .startTurning(3000)
                    .setPointViewVisible(true)
                    .setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // An empty jump code does nothing. "A" opens a web page with the
                            // banner's title and URL, "B" opens the native course detail with its
                            // productSeq, and any other code is ignored.
                            if (!isFastDoubleClick() && !TextUtils.isEmpty(bannerList.get(position).getActivityJump())) {
                                if ("A".equals(bannerList.get(position).getActivityJump())) {
                                    Bundle mBundle = new Bundle();
                                    mBundle.putString("TITLE_NAME", bannerList.get(position).getActivityTitle());
                                    mBundle.putString("H5_URL", bannerList.get(position).getActivityUrl());
                                    ActivityNavigator.navigator().navigateTo(DefaultWebActivity.class, mBundle);
                                } else if ("B".equals(bannerList.get(position).getActivityJump())) {//跳转原生课程详情
                                    Intent intent = new Intent(getActivity(), KechengDetail_NewActivity.class);
                                    intent.putExtra("productSeq", bannerList.get(position).getProductSeq());
                                    startActivity(intent);
                                }
                            }
                        }
                    })
                    .setPageIndicator(new int[]{
                            R.mipmap.service_unfoncus, R.mipmap.service_focused})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
            // With a single image, turning and looping are switched off, so a lone banner stays
            // put instead of cycling to itself.
            if (imgList.size() == 1) {
                mBanner.stopTurning();
                mBanner.setCanLoop(false);
            }
            // Keeps one page on each side of the current one alive in the pager.
            mBanner.getViewPager().setOffscreenPageLimit(1);

        } else {
            // A null or empty list hides the banner entirely.
            mBanner.setVisibility(View.GONE);
        }

    }

    /**
     * Resets the selected list to page 1 and disables its load-more until the callback turns it
     * back on, so a load-more cannot raise the shared page number while page 1 is in flight and
     * cause that reply to be appended rather than replace the list.
     */
    @Override
    public void onRefresh() {
        if (ytype.equals("toutiao")) {
            currtPage1 = 1;
            if (null != homeTouTiaoAdapter) {
                homeTouTiaoAdapter.setEnableLoadMore(false);
            }
            initToutiaoList(touTiaotype);
        } else if (ytype.equals("answer")) {
            currtPage2 = 1;
            if (null != yuerAnswerAdapter) {
                yuerAnswerAdapter.setEnableLoadMore(false);
            }
            initYuerAnswerList(Ansewrtype);
        }


    }

    /**
     * Advances the selected list's page, for example from 1 to 2, and disables load-more until the
     * reply arrives, so a second trigger cannot move ahead to page 3 before page 2 has loaded.
     */
    @Override
    public void onLoadMoreRequested() {
        if (ytype.equals("toutiao")) {
            currtPage1++;
            if (null != homeTouTiaoAdapter) {
                homeTouTiaoAdapter.setEnableLoadMore(false);
            }
            initToutiaoList(touTiaotype);
        } else if (ytype.equals("answer")) {
            currtPage2++;
            if (null != yuerAnswerAdapter) {
                yuerAnswerAdapter.setEnableLoadMore(false);
            }
            initYuerAnswerList(Ansewrtype);
        }

    }

    /**
     * Looks only at the first popup, and only when its state is "A". With no cached uservip, the
     * dialog shows whenever an icon is set; with one, it also requires that the jump code is not
     * "C". A null or empty list shows nothing.
     */
    @Override
    public void GetPopubList(PopubListBean bean) {
        if (null != bean && null != bean.getList() && bean.getList().size() > 0) {//有弹窗 显示
            popubBean = bean.getList().get(0);
            if (!TextUtils.isEmpty(popubBean.getPopupState()) && popubBean.getPopupState().equals("A")) {
                //判断是否登录
                vip = ACache.get(mContext).getAsString("uservip");
                //没登录
                if (TextUtils.isEmpty(vip)) {
                    if (!TextUtils.isEmpty(popubBean.getPopupIcon())) {
                        mainTuiSongDialog = new MainTuiSongDialog(mContext, popubBean);
                        mainTuiSongDialog.show();
                    }
                } else {//登录了
                    if (!"C".equals(popubBean.getPopupJump()) && !TextUtils.isEmpty(popubBean.getPopupIcon())) {
                        mainTuiSongDialog = new MainTuiSongDialog(mContext, popubBean);
                        mainTuiSongDialog.show();
                    }
                }
            }

        }
    }


    /**
     * list_num counts the returned rows and is 0 for a null list. On page 1 the rows replace the
     * adapter data; on later pages non-empty rows are appended. Fewer than 10 rows marks the end:
     * for example, page 2 returning 4 rows appends them and calls loadMoreEnd, while 10 rows calls
     * loadMoreComplete so the next scroll asks for page 3.
     */
    @Override
    public void GetYuerAnswerList(YuerAnswerListBean bean) {
        int list_num = 0;
        if (null == bean.getList()) {
            list_num = 0;
        } else {
            list_num = bean.getList().size();
        }
        if (currtPage2 == 1) {
            yuerAnswerAdapter.setNewData(bean.getList());
        } else { // 加载更多
            if (list_num > 0) {
                yuerAnswerAdapter.addData(bean.getList());
            }
        }
        if (list_num < 10) { // 判断list 数量不足10 不再请求分页
            yuerAnswerAdapter.loadMoreEnd();
        } else {
            yuerAnswerAdapter.loadMoreComplete();
        }
        // A reply with zero rows on any page sets the empty-page layout as the adapter's empty
        // view, placed in the list's parent.
        if (list_num == 0) {
            yuerAnswerAdapter.setEmptyView(R.layout.empty_page, (ViewGroup) recy_wendaList.getParent());
        }
        // Stops the spinner started by autoRefresh or by a pull; load-more is switched back on
        // last, undoing the disable done in onRefresh or onLoadMoreRequested.
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        yuerAnswerAdapter.setEnableLoadMore(true);

    }

    /**
     * Replaces the cached unionId with the synced value; a null bean leaves the cache unchanged.
     */
    @Override
    public void userInfoData(LoginInPyBean bean) {
        if (null != bean) {
            ACache.get(mContext).remove("unionId");
            ACache.get(mContext).put("unionId", bean.getUnionId());
        }
    }

    /**
     * Applies the same paging rules as GetYuerAnswerList to the headline adapter, using currtPage1
     * to choose between replacing and appending and the 10-row size to detect the last page.
     */
    @Override
    public void GetTouTiaoList(TouTiaoListBean bean) {
        int list_num = 0;
        if (null == bean.getList()) {
            list_num = 0;
        } else {
            list_num = bean.getList().size();
        }
        if (currtPage1 == 1) {
            homeTouTiaoAdapter.setNewData(bean.getList());
        } else { // 加载更多
            if (list_num > 0) {
                homeTouTiaoAdapter.addData(bean.getList());
            }
        }
        if (list_num < 10) { // 判断list 数量不足10 不再请求分页
            homeTouTiaoAdapter.loadMoreEnd();
        } else {
            homeTouTiaoAdapter.loadMoreComplete();
        }
        if (list_num == 0) {
            homeTouTiaoAdapter.setEmptyView(R.layout.empty_page, (ViewGroup) recy_toutiaoList.getParent());
        }
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        homeTouTiaoAdapter.setEnableLoadMore(true);

    }

    /**
     * verticalOffset is 0 when the app bar is fully expanded and negative as it collapses, so a
     * pull triggers a refresh only from the top; otherwise the swipe scrolls the app bar back open
     * first.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (verticalOffset >= 0) {//只有在appbar最大化才能使刷新生效
            mSwipeRefresh.setEnabled(true);
        } else {
            mSwipeRefresh.setEnabled(false);
        }
    }
}
