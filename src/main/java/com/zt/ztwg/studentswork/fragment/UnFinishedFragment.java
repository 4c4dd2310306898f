/*
 * Shows pending tasks in a horizontally scrolling, pull-to-refresh list that
 * GetTaskDataListViewModel loads in pages of 10. Tapping a task plays a short sound and opens
 * GoAnswerActivity with that task's fields. A swipe, or a resume when isLogIn() allows it, resets
 * currtPage to 1 and reloads. The inner EndlessRecyclerOnScrollListener advances the page when the
 * list comes to rest on its last item after a scroll with positive dx. The presenter callbacks
 * apply the results: getTastDateList replaces or appends rows, and requestError steps the page
 * back. The MediaPlayer is created with the view and released in onDestroyView.
 */
package com.zt.ztwg.studentswork.fragment;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zt.data.studentshomework.model.TaskBean;
import com.zt.data.studentshomework.model.TaskDateBean;
import com.zt.viewmodel.homework.GetTaskDataListViewModel;
import com.zt.viewmodel.homework.presenter.GetTaskDatePresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseFragment;
import com.zt.ztwg.studentswork.activity.GoAnswerActivity;
import com.zt.ztwg.studentswork.adapter.UnFinisheedWorkAdapter;
import com.zt.ztwg.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class UnFinishedFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, GetTaskDatePresenter {

    private SwipeRefreshLayout mSwipeRefresh;
    private RecyclerView recy_list;
    private RelativeLayout rela_kong;

    private UnFinisheedWorkAdapter unFinisheedWorkAdapter;
    private GetTaskDataListViewModel getZuoListViewModel;
    private List<TaskBean> list = new ArrayList<>();

    private int currtPage = 1;
    /**
     * Created in initView and released and nulled in onDestroyView, so it lasts for one view
     * lifetime.
     */
    MediaPlayer mMediaPlayer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.fragment_unfinshed_work, null);
        initView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rows already loaded are rebound on return to the fragment, before any reload starts.
        // Nothing happens when there is no data.
        if (unFinisheedWorkAdapter != null && unFinisheedWorkAdapter.getData() != null && unFinisheedWorkAdapter.getData().size() > 0){
            unFinisheedWorkAdapter.notifyDataSetChanged();
        }
        // When not logged in, no spinner or request starts, and the list keeps whatever it shows.
        if (!isLogIn())return;
        autoRefresh();
        onRefresh();
    }
    private void initView(View view){
        mMediaPlayer = MediaPlayer.create(mContext, R.raw.voice_btn);
        mSwipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh);
        recy_list = (RecyclerView)view.findViewById(R.id.recy_list);
        rela_kong = (RelativeLayout)view.findViewById(R.id.rela_kong);
        mSwipeRefresh.setOnRefreshListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // In a horizontal layout, dx is the scroll delta that the end-detection listener below
        // checks.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recy_list.setLayoutManager(linearLayoutManager);
        unFinisheedWorkAdapter = new UnFinisheedWorkAdapter(getActivity(), R.layout.item_work_unfinished,list);
        recy_list.setAdapter(unFinisheedWorkAdapter);
        // Here load-more comes from this scroll listener, not from the adapter's load-more
        // callback. Each time it fires, it advances currtPage and requests that page.
        recy_list.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                currtPage++;
                initNet();
            }
        });
        unFinisheedWorkAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rapid repeated taps are ignored, so the sound and the activity start once per
                // tap burst.
                if (isFastDoubleClick()){
                    return;
                }
                mMediaPlayer.start();
                Intent intent = new Intent(mContext, GoAnswerActivity.class);
                // Each extra is read from the adapter's current data at the tapped position, which
                // getTastDateList last set.
                intent.putExtra("taskMessage", unFinisheedWorkAdapter.getData().get(position).getTaskMessage());
                intent.putExtra("taskRelationSeq", unFinisheedWorkAdapter.getData().get(position).getTaskRelationSeq());
                intent.putExtra("beadNum", unFinisheedWorkAdapter.getData().get(position).getBeadNum());
                intent.putExtra("ordNum", unFinisheedWorkAdapter.getData().get(position).getOrdNum());
                mContext.startActivity(intent);
            }
        });
    }

    private void initNet(){

        if (getZuoListViewModel == null){
            getZuoListViewModel = new GetTaskDataListViewModel(mContext, this,this);
        }
        // Requests 10 tasks for the current currtPage, with "A" as the third argument.
        getZuoListViewModel.getTaskDataList(10, currtPage, "A");

    }
    private void autoRefresh(){
        if (mSwipeRefresh != null){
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
        currtPage =1;
        if (unFinisheedWorkAdapter != null){
            unFinisheedWorkAdapter.setEnableLoadMore(false);
        }
        initNet();
    }

    @Override
    public void requestError(String errorMessage){
        // Unlike logInError, this does not call the superclass handler; it shows its own short
        // toast instead.
        ToastUtils.showShort(mContext,"当前网络异常,请稍后重试");
        // Undoes the load-more increment so the failed page is asked for again. Page 1 is never
        // lowered.
        if (currtPage > 1) {
            currtPage--;
        }

        if (mSwipeRefresh.isRefreshing()){
            mSwipeRefresh.setRefreshing(false);
        }
        unFinisheedWorkAdapter.loadMoreFail();
    }

    @Override
    public void logInError() {
        super.logInError();
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        unFinisheedWorkAdapter.loadMoreFail();
    }


    @Override
    public void getTastDateList(TaskDateBean taskBeans) {
        // A null list counts as an empty page.
        int size = taskBeans.getList() == null ? 0 : taskBeans.getList().size();
        // Page 1 replaces the data, even with null. Later pages are appended only when they are
        // non-empty.
        if (currtPage == 1){
            unFinisheedWorkAdapter.setNewData(taskBeans.getList());
        }else {
            if (size > 0){
                unFinisheedWorkAdapter.addData(taskBeans.getList());

            }
        }
        // A page shorter than the requested 10 is taken as the last: a page of 4 calls
        // loadMoreEnd, and a page of 10 calls loadMoreComplete.
        if (size < 10){
            unFinisheedWorkAdapter.loadMoreEnd();
        }else {
            unFinisheedWorkAdapter.loadMoreComplete();

        }
        if (size == 0){
            // An empty response on any page installs the zuoye_kong empty layout in recy_list's
            // parent.
            unFinisheedWorkAdapter.setEmptyView(R.layout.zuoye_kong,(ViewGroup)recy_list.getParent());
        }
        if (mSwipeRefresh.isRefreshing()){
            mSwipeRefresh.setRefreshing(false);
        }
        // Restores the load-more state that onRefresh turned off.
        unFinisheedWorkAdapter.setEnableLoadMore(true);

    }

    /**
     * Calls onLoadMore when a horizontal list stops on its last item after a forward scroll.
     * Subclasses only supply what loading means.
     */
    public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

        /**
         * Holds the direction of the latest onScrolled call. It starts false, so a list that was
         * never scrolled does not trigger load-more.
         */
        private boolean isSlidingToLeft = false;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // The cast requires a LinearLayoutManager, which initView sets.
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // 当不滚动时
            // 获取最后一个完全显示的itemPosition
            int lastItemPosition = manager.findLastCompletelyVisibleItemPosition();
            // onLoadMore runs only when three things hold: scrolling has stopped, the last fully
            // visible position is the final item (itemCount 10 means position 9), and the latest
            // scroll had positive dx.
            int itemCount = manager.getItemCount();
            //如果状态变换 则调用onloadmore() 方法
            if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastItemPosition == (itemCount - 1)) && isSlidingToLeft)
                onLoadMore();
        }
        //滑动时回调 dy 纵向   dx 横向
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // Positive dx means the content moved toward later items. Zero or negative dx clears
            // the flag, so a stop after scrolling back does not load.
            isSlidingToLeft = dx > 0;
        }

        public abstract void onLoadMore();
    }
}
