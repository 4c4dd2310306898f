/*
 * Shows paged article search results with pull-to-refresh and load-more. The search text is read
 * from the arguments in onCreate, and the module seq in onCreateView. Each request goes through
 * HomeTouTiaoListViewModel with this fragment as its presenter, so results return to
 * GetTouTiaoList and failures to requestError. The shared field currtPage links requests to
 * callbacks: it decides whether a response replaces or appends the list, and it is rolled back
 * when a request fails. Tapping a row opens the article detail screen for that row's article seq.
 */
package com.zt.ztwg.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zt.data.home.model.TouTiaoBean;
import com.zt.data.home.model.TouTiaoListBean;
import com.zt.viewmodel.home.HomeTouTiaoListViewModel;
import com.zt.viewmodel.home.presenter.GetTouTiaoListPresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.base.BaseFragment;
import com.zt.ztwg.home.adapter.HomeTouTiaoAdapter;
import com.zt.ztwg.shequ.activity.TouTiaoDetailActivity;

public class SearchArticleFragment extends BaseFragment implements  SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, GetTouTiaoListPresenter{

    private RecyclerView recy_toutiaoList;
    private HomeTouTiaoAdapter homeTouTiaoAdapter;
    private HomeTouTiaoListViewModel homeTouTiaoListViewModel;
    /**
     * Passed unchanged on every request; nothing here changes it.
     */
    private String touTiaotype="Newest";
    private SwipeRefreshLayout mSwipeRefresh;
    private String articleModelSeq;
    /**
     * One-based page number. Refresh resets it and load-more increments it before requesting.
     */
    private int currtPage=1;
    private TouTiaoBean touTiaoBean;
    String text;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mContext instanceof BaseActivity) {
            mActivity = (BaseActivity) mContext;
        }
        // Read here so it is already set when onCreateView sends the first request.
        text=getArguments().getString("searchText");
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_article, null);
        initView(view);
        articleModelSeq=getArguments().getString("articleModelSeq");
        initToutiaoList(text,articleModelSeq,touTiaotype);//得到模块的头条列表
        return view;
    }
    private void initView(View view) {
        recy_toutiaoList=view.findViewById(R.id.recy_toutiaoList);
        mSwipeRefresh = view.findViewById(R.id.swipe_refresh);// 头条刷新
        mSwipeRefresh.setOnRefreshListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy_toutiaoList.setLayoutManager(layoutManager);
        homeTouTiaoAdapter=new HomeTouTiaoAdapter(mContext,R.layout.items_home_toutiao1);
        recy_toutiaoList.setAdapter(homeTouTiaoAdapter);
        homeTouTiaoAdapter.setOnLoadMoreListener(this,recy_toutiaoList);
        homeTouTiaoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores rapid repeat taps so the detail screen is not opened twice.
                if (!isFastDoubleClick()) {
                    Intent intent=new Intent(mContext, TouTiaoDetailActivity.class);
                    intent.putExtra("articleSeq",homeTouTiaoAdapter.getData().get(position).getArticleSeq());
                    mContext.startActivity(intent);
                }
            }
        });
    }
    //获取头条列表
    private void initToutiaoList(String text,String articleModelSeq,String type) {
        // Created lazily once, then reused by refresh and load-more.
        if (homeTouTiaoListViewModel == null) {
            homeTouTiaoListViewModel = new HomeTouTiaoListViewModel(mContext, this,this);
        }
        // The page size of 10 must match the size threshold used in GetTouTiaoList.
        homeTouTiaoListViewModel.GetTouTiaoList(text,articleModelSeq,type,currtPage,10);
    }
    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the next response replace the list instead of appending to it.
        currtPage = 1;
        if(homeTouTiaoAdapter!=null) {
            // Load-more is turned back on at the end of GetTouTiaoList.
            homeTouTiaoAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        }
        initToutiaoList(text,articleModelSeq, touTiaotype);
    }
    @Override
    public void onLoadMoreRequested() {
        currtPage ++;
        initToutiaoList(text,articleModelSeq, touTiaotype);
    }
    //获得列表
    @Override
    public void GetTouTiaoList(TouTiaoListBean touTiaoListBean) {
        int size =0;
        // A null list counts as size 0.
        if(touTiaoListBean.getList()==null){
            size=0;
        }else{
            size=touTiaoListBean.getList().size();
        }
        if(currtPage==1){
            homeTouTiaoAdapter.setNewData(touTiaoListBean.getList());
        }else{
            if (size>0) {
                homeTouTiaoAdapter.addData(touTiaoListBean.getList());
            }
        }

        // A short page marks the end. For example, 4 items ends loading. Exactly 10 items allows
        // another request, and if that request returns 0 items, loading ends.
        if(size<10){
            homeTouTiaoAdapter.loadMoreEnd();
        }else{
            homeTouTiaoAdapter.loadMoreComplete();
        }
        // The empty-search layout is set whenever a response has no items, including pages after
        // the first.
        if(size==0) {
            homeTouTiaoAdapter.setEmptyView(R.layout.empty_page_search, (ViewGroup) recy_toutiaoList.getParent());
        }
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        homeTouTiaoAdapter.setEnableLoadMore(true);
    }

    @Override
    public void requestError(String message) {
        super.requestError(message);
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        // Undoes the increment from onLoadMoreRequested, so the next load-more asks for the same
        // page again. For example, if page 2 fails, the counter returns to 1 and the next
        // load-more requests page 2 again.
        if (currtPage > 1) {
            currtPage--;
        }
        homeTouTiaoAdapter.loadMoreFail();
    }
}
