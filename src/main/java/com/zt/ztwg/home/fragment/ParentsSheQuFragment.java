package com.zt.ztwg.home.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.cache.ACache;
import com.common.string.LogUtils;
import com.common.sys.SystemBarTintManager;
import com.common.utils.RxBus;
import com.zt.data.home.model.PopubBean;
import com.zt.data.home.model.PopubListBean;
import com.zt.data.home.model.WZMoKuaiBean;
import com.zt.data.home.model.WZMoKuaiListBean;
import com.zt.data.user.model.LoginInPyBean;
import com.zt.viewmodel.home.GetMoKuaiListViewModel;
import com.zt.viewmodel.home.GetPopupListViewModel;
import com.zt.viewmodel.home.presenter.GetPopubListPresenter;
import com.zt.viewmodel.home.presenter.GetWZMoKuaiListPresenter;
import com.zt.viewmodel.user.SynUserInfoViewModel;
import com.zt.viewmodel.user.presenter.SynUserInfoPresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.base.BaseFragment;
import com.zt.ztwg.home.activity.AllMessageListActivity;
import com.zt.ztwg.home.adapter.EmployeeCardAdapter;
import com.zt.ztwg.home.adapter.MoKuaiFenLeiAdapter;
import com.zt.ztwg.home.dialog.MainTuiSongDialog;
import com.zt.ztwg.shequ.activity.RenWuListActivity;
import com.zt.ztwg.shequ.activity.SearchArticleActivity;
import com.zt.ztwg.shequ.activity.XinShouLiBaoActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Home community tab. The horizontal category strip and the ViewPager are kept in step by index:
 * one page per module from the server, plus a trailing 问答社区 page.
 */
public class ParentsSheQuFragment extends BaseFragment implements View.OnClickListener,SynUserInfoPresenter, GetWZMoKuaiListPresenter, GetPopubListPresenter,ViewPager.OnPageChangeListener {

    private LinearLayout lin_zhuanjinbi;
    private RelativeLayout lin_message;
    private RecyclerView fenlei_list;
    private MoKuaiFenLeiAdapter moKuaiFenLeiAdapter;
    private GetMoKuaiListViewModel getMoKuaiListViewModel;
    List<WZMoKuaiBean> moKuaiList=new ArrayList<>();
    String unionId;
    private SynUserInfoViewModel synUserInfoViewModel;
    private RelativeLayout rela_search;
    private EmployeeCardAdapter mCardAdapter;
    ArticleFragment articleFragment;
    private ViewPager mOddViewpager;
    private ImageView ima_red;
    private ImageView image_libao;
    private  int newsNum;//未读消息数字
    private List<Fragment>mFragments=new ArrayList<Fragment>();
    private MainTuiSongDialog mainTuiSongDialog;
    private GetPopupListViewModel getPopupListViewModel;
    private PopubBean popubBean;
    private Subscription wenDaSubscription;
    SheQuWenDaFragment sheQuWenDaFragment;
    String vip;
    private SystemBarTintManager tintManager;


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
        View view = inflater.inflate(R.layout.fragment_shouye, null);
        initView(view);
        initMoKuai();
        // A user-info request goes out only when no unionId is cached. userInfoData stores the
        // result, so later view creations skip the request.
        unionId = ACache.get(mContext).getAsString("unionId");
        if (TextUtils.isEmpty(unionId)) {
            initGetUserInfo();  //获取用户信息
        }
        initPopubList();//加载弹框
        return view;
    }

    @Override
    public void onDestroyView() {
        wenDaSubscription.unsubscribe();
        super.onDestroyView();
    }

    private void initView(View view) {
        lin_zhuanjinbi=view.findViewById(R.id.lin_zhuanjinbi);//赚进币
        lin_message=view.findViewById(R.id.lin_message);//消息中心
        rela_search=view.findViewById(R.id.rela_search);//搜索
        fenlei_list=view.findViewById(R.id.fenlei_list);//分类
        ima_red=view.findViewById(R.id.ima_red);//红点
        mOddViewpager=view.findViewById(R.id.odd_viewpager);
        image_libao=view.findViewById(R.id.image_libao);
        // The fragment instance, and this list, can outlive its view. The list is emptied here and
        // refilled only when the module list arrives.
        mFragments.clear();

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        fenlei_list.setLayoutManager(layoutManager);
        moKuaiFenLeiAdapter=new MoKuaiFenLeiAdapter(mContext,R.layout.items_wenzhang_fenlei_biaoqian);
        fenlei_list.setAdapter(moKuaiFenLeiAdapter);
        // The first tab is highlighted before any data arrives, to match setCurrentItem(0) after
        // loading.
        moKuaiFenLeiAdapter.setSelectItem(0);
        moKuaiFenLeiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!isFastDoubleClick()) {
                    LogUtils.i("postion=="+position);
                    if(view.getId()==R.id.rela_kuang){
                        // The page jumps without animation. The tab highlight is set here
                        // directly, and also by onPageSelected when the page changes.
                        mOddViewpager.setCurrentItem(position,false);
                        moKuaiFenLeiAdapter.setSelectItem(position);
                        moKuaiFenLeiAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        lin_zhuanjinbi.setOnClickListener(this);
        lin_message.setOnClickListener(this);
        rela_search.setOnClickListener(this);
        image_libao.setOnClickListener(this);

        // A "问答社区" event jumps to the last page. That page is the Q&A page because GetMoKuaiList
        // always appends it at the end.
        wenDaSubscription = RxBus.get().register2("WENDASHEQU", String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        if(s.equals("问答社区")){
                            // Before the modules load the list is empty and there is no last index
                            // to jump to.
                            if(moKuaiList!=null&&moKuaiList.size()>0) {
                                mOddViewpager.setCurrentItem(moKuaiList.size() - 1, false);
                                moKuaiFenLeiAdapter.setSelectItem(moKuaiList.size() - 1);
                                moKuaiFenLeiAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }


    /**
     * 获取弹框列表
     */
    private void initPopubList() {
        if (getPopupListViewModel == null) {
            getPopupListViewModel = new GetPopupListViewModel(mContext, this,this);
        }
        getPopupListViewModel.GetPopupList();
    }


    /**
     * 获取模块列表
     */
    private void initMoKuai() {
        if (getMoKuaiListViewModel == null) {
            getMoKuaiListViewModel = new GetMoKuaiListViewModel(mContext, this,this);
        }
        getMoKuaiListViewModel.GetMoKuaiList();
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // The tint is reapplied each time the tab is shown again. It needs KITKAT or later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                tintManager = new SystemBarTintManager(mActivity);
                tintManager.setStatusBarTintEnabled(true);
                tintManager.setStatusBarTintResource(setStatusBarColor());//通知栏所需颜色
            }
            // The unread count is cached as a decimal string. When it is absent or empty, the red
            // dot keeps its current state.
            if (!TextUtils.isEmpty(ACache.get(mContext).getAsString("newsNum"))) {//未读消点
                newsNum = Integer.parseInt(ACache.get(mContext).getAsString("newsNum"));
                if (newsNum > 0) {
                    ima_red.setVisibility(View.VISIBLE);
                } else {
                    ima_red.setVisibility(View.GONE);
                }
            }
        }
        // The vip flag is refreshed on every visibility change, hidden or shown.
        vip=ACache.get(mContext).getAsString("uservip");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.lin_zhuanjinbi:
                if (!isFastDoubleClick()){
                    Intent intent=new Intent(mContext, RenWuListActivity.class);
                    intent.putExtra("isform","shouye");
                    intent.putExtra("smallClassState",ACache.get(mContext).getAsString("smallClassState"));
                    intent.putExtra("smallNum",ACache.get(mContext).getAsString("smallNum"));
                    mContext.startActivity(intent);
                }
                break;
            case R.id.lin_message:
                if (!isFastDoubleClick()){
                    Intent intent1=new Intent(mContext, AllMessageListActivity.class);
                    mContext.startActivity(intent1);
                }
                break;
            case R.id.rela_search://搜索
                if (!isFastDoubleClick()){
                    Intent intent2=new Intent(mContext, SearchArticleActivity.class);
                    mContext.startActivity(intent2);
                }
                break;
            case R.id.image_libao://礼包
                if (!isFastDoubleClick()){
                    Intent intent=new Intent(mContext, XinShouLiBaoActivity.class);
                    mContext.startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    //获取信息
    private void initGetUserInfo() {
        if (synUserInfoViewModel == null) {
            synUserInfoViewModel = new SynUserInfoViewModel(mContext, this);
        }
        synUserInfoViewModel.SynUserInfo();
    }
    @Override
    public void userInfoData(LoginInPyBean loginInPyBean) {
        // A null result leaves the cached unionId as it was.
        if (loginInPyBean != null) {
            ACache.get(mContext).remove("unionId");
            ACache.get(mContext).put("unionId", loginInPyBean.getUnionId());
        }
    }
    @Override
    public void GetMoKuaiList(WZMoKuaiListBean wzMoKuaiListBean) {
        // Both lists are emptied first. moKuaiList is then replaced by the response's own list,
        // which receives the extra Q&A entry.
        moKuaiList.clear();
        mFragments.clear();
        if(wzMoKuaiListBean!=null) {
            moKuaiList=wzMoKuaiListBean.getList();
            // An empty module list adds no Q&A tab and leaves the pager and the tab strip
            // untouched.
            if(moKuaiList.size()>0) {
                // The Q&A entry is always last. For example, 3 modules give 4 tabs with Q&A at
                // index 3, which is the size() - 1 the RxBus handler uses.
                WZMoKuaiBean wenDaList = new WZMoKuaiBean();
                wenDaList.setArticleModelName("问答社区");
                moKuaiList.add(wenDaList);
                moKuaiFenLeiAdapter.setNewData(moKuaiList);
                moKuaiFenLeiAdapter.setDateSize(moKuaiList.size());
                moKuaiFenLeiAdapter.notifyDataSetChanged();
                for (int i = 0; i < moKuaiList.size(); i++) {
                    // Pages are chosen by name. Order is kept, so a position indexes both
                    // mFragments and the tab adapter.
                    if (moKuaiList.get(i).getArticleModelName().equals("问答社区")) {
                        sheQuWenDaFragment = new SheQuWenDaFragment();
                        mFragments.add(sheQuWenDaFragment);
                    } else {
                        articleFragment = new ArticleFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("articleModelSeq", moKuaiList.get(i).getArticleModelSeq());
                        bundle.putString("title", moKuaiList.get(i).getArticleModelName());
                        articleFragment.setArguments(bundle);
                        mFragments.add(articleFragment);
                    }
                }
                // The child fragment manager is used because the pages are nested inside this
                // fragment.
                mCardAdapter = new EmployeeCardAdapter(getChildFragmentManager(),mFragments);
                mOddViewpager.setAdapter(mCardAdapter);
                mOddViewpager.addOnPageChangeListener(this);
                // The limit equals the tab count, so every page stays alive once it has been
                // created.
                mOddViewpager.setOffscreenPageLimit(moKuaiList.size());
                mOddViewpager.setCurrentItem(0,false);
            }
        }
    }

    @Override
    public void GetPopubList(PopubListBean popubListBean) {
        if(popubListBean!=null&&popubListBean.getList()!=null&&popubListBean.getList().size()>0) {
            // Only the first popup in the list is considered.
            popubBean = popubListBean.getList().get(0);
            // The popup shows only for state "A" with a non-empty icon. When a vip flag is cached,
            // jump type "C" is skipped as well.
            if(!TextUtils.isEmpty(popubBean.getPopupState())&&popubBean.getPopupState().equals("A")){
                vip = ACache.get(mContext).getAsString("uservip");
                if (!TextUtils.isEmpty(vip)) {
                    if(!"C".equals(popubBean.getPopupJump())&&!TextUtils.isEmpty(popubBean.getPopupIcon())) {
                        mainTuiSongDialog = new MainTuiSongDialog(mContext, popubBean);
                        mainTuiSongDialog.show();
                    }
                } else {
                    if(!TextUtils.isEmpty(popubBean.getPopupIcon())){
                        mainTuiSongDialog = new MainTuiSongDialog(mContext, popubBean);
                        mainTuiSongDialog.show();
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume covers returning from another activity, such as the message list. Tab switching
        // is handled in onHiddenChanged.
        if (!TextUtils.isEmpty(ACache.get(mContext).getAsString("newsNum"))) {//未读消点
            newsNum = Integer.parseInt(ACache.get(mContext).getAsString("newsNum"));
            if (newsNum > 0) {
                ima_red.setVisibility(View.VISIBLE);
            } else {
                ima_red.setVisibility(View.GONE);
            }
        }
    }
    private int setStatusBarColor() {
        return android.R.color.white;
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
    @Override
    public void onPageSelected(int position) {
        // Keeps the tab highlight in step when the user swipes between pages.
        moKuaiFenLeiAdapter.setSelectItem(position);
        moKuaiFenLeiAdapter.notifyDataSetChanged();
    }
    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
