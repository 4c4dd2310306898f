/*
 * Shows a horizontally scrolling, paged list of tasks, requested 10 at a time with the filter "B",
 * with pull-to-refresh and loading of the next page at the end of the list. When the user is
 * logged in, onResume shows the spinner and calls onRefresh, which resets currtPage to 1 and calls
 * initNet. Results come back through getTastDateList, and failures through requestError or
 * logInError. currtPage is the state they share: the scroll listener raises it before a request,
 * the error path lowers it, and the result handler uses it to choose between replacing and
 * appending. Tapping an item plays a click sound and opens WorkRecord.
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
import com.zt.ztwg.studentswork.activity.WorkRecord;
import com.zt.ztwg.studentswork.adapter.CompleteWorkAdapter;
import com.zt.ztwg.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 已完成全部作业（一级界面）
 */
public class CompleteWorkFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, GetTaskDatePresenter {
    private SwipeRefreshLayout mSwipeRefresh;
    //空页面
    private RelativeLayout rela_kong;
    private RecyclerView recy_list;
    private CompleteWorkAdapter completeWorkAdapter;
    /**
     * Created in initView and started on each item tap. Released and set to null in onDestroyView,
     * so a tap can only reach it while the view exists.
     */
    MediaPlayer mMediaPlayer;
    /**
     * Initial backing list given to the adapter. Later pages go through setNewData and addData, so
     * item taps read the adapter's getData() instead of this field.
     */
    private List<TaskBean> list = new ArrayList<>();
    private GetTaskDataListViewModel getZuoListViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.fragment_complete_work, null);
        initView(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh only shows the spinner. onRefresh does the actual fetch, so both are needed
        // for the spinner to match the running request.
        if (isLogIn()) {
            autoRefresh();
            onRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        super.onDestroyView();
    }

    private void initView(View view) {
        mMediaPlayer = MediaPlayer.create(mContext, R.raw.voice_btn);
        mSwipeRefresh = view.findViewById(R.id.swipe_refresh);
        rela_kong = view.findViewById(R.id.rela_kong);

        recy_list = view.findViewById(R.id.recy_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // Must stay a horizontal LinearLayoutManager: EndlessRecyclerOnScrollListener casts to
        // LinearLayoutManager and reads the direction from dx.
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recy_list.setLayoutManager(linearLayoutManager);
        completeWorkAdapter = new CompleteWorkAdapter(getActivity(), R.layout.item_work_complete, list);
        recy_list.setAdapter(completeWorkAdapter);
        mSwipeRefresh.setOnRefreshListener(this);

        completeWorkAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mMediaPlayer.start();
                Intent in = new Intent(mContext, WorkRecord.class);
                // All three extras come from the tapped row of the adapter's current data, which
                // holds every page loaded so far.
                in.putExtra("taskRelationSeq", completeWorkAdapter.getData().get(position).getTaskRelationSeq());
                in.putExtra("taskMessage", completeWorkAdapter.getData().get(position).getTaskMessage());
                in.putExtra("cTime", completeWorkAdapter.getData().get(position).getcTime());
                mContext.startActivity(in);
            }
        });
        //横向滑到最后一项时加载下一页
        recy_list.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Raised before the request. If the request fails, requestError lowers it again,
                // so a failed page 2 returns to 1 and the next scroll asks for page 2 again.
                currtPage++;
                //加载更多
                initNet();
            }
        });
    }

    /**
     * Page number sent with each request. Page 1 replaces the adapter data, and any higher page
     * appends to it.
     */
    private int currtPage = 1;

    private void initNet() {
        if (getZuoListViewModel == null) {
            getZuoListViewModel = new GetTaskDataListViewModel(mContext, this, this);
        }
        // The page size of 10 must match the size < 10 last-page check in getTastDateList, or the
        // end of the list will be detected wrongly.
        getZuoListViewModel.getTaskDataList(10, currtPage, "B");
    }

    private void autoRefresh() {
        if (mSwipeRefresh != null) {
            mSwipeRefresh.post(new Runnable() {
                @Override
                public void run() {
                    // Posted to the view's queue so the spinner is set after the current layout
                    // pass, not during view creation.
                    mSwipeRefresh.setRefreshing(true);
                }
            });
        }
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        currtPage = 1;
        if (completeWorkAdapter != null) {
            // Load-more stays off until getTastDateList turns it back on once the refreshed page
            // has arrived.
            completeWorkAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        }
        initNet();
    }

    /**
     * 网络请求失败时调用
     */
    public void requestError(String err) {
        ToastUtils.showShort(mContext, "当前网络异常,请稍后重试");
        // Only pages above 1 are rolled back, so currtPage never drops below 1.
        if (currtPage > 1) {
            currtPage--;
        }
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        // Marks the pending load-more as failed, which the adapter can show as a retry state. This
        // is also done after a failed refresh.
        completeWorkAdapter.loadMoreFail();
    }

    @Override
    public void logInError() {
        super.logInError();
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        completeWorkAdapter.loadMoreFail();
    }

    @Override
    public void getTastDateList(TaskDateBean taskBean) {
        // A null list counts as size 0, so the later checks never dereference it.
        int size = taskBean.getList() == null ? 0 : taskBean.getList().size();
        if (currtPage == 1) {
            // On page 1 the data is replaced even when the list is empty or null, which clears any
            // earlier pages on refresh.
            completeWorkAdapter.setNewData(taskBean.getList());
        } else {
            if (size > 0) {
                completeWorkAdapter.addData(taskBean.getList());
            }
        }
        //判断是否是最后一页  PAGE_SIZE = 10
        if (size < 10) {
            // Example: a page with 7 items gives size 7 < 10, so loadMoreEnd marks the end. A full
            // page of 10 calls loadMoreComplete, and another page may follow.
            completeWorkAdapter.loadMoreEnd();//没有跟多了
        } else {
            completeWorkAdapter.loadMoreComplete();//完成这次请求
        }
        if (size == 0) {
            // The empty view is set whenever a page returns nothing, including a later empty page.
            // It is attached to the RecyclerView's parent.
            completeWorkAdapter.setEmptyView(R.layout.zuoye_kong, (ViewGroup) recy_list.getParent());
        }
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        // Re-enables the load-more that onRefresh disabled, now that the request has finished.
        completeWorkAdapter.setEnableLoadMore(true);
    }


    /**
     * Calls onLoadMore when scrolling settles with the last item fully visible, but only if the
     * last scroll moved toward later items. It does not check whether a request is already running
     * or whether the end was reached.
     */
    public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
        private boolean isSlidingToLeft = false;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // 当不滚动时
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                //获取最后一个完全显示的ItemPosition
                int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                // Example: with 10 items, the last fully visible position must be 9 (10 − 1) to
                // count as the end.
                int totalItemCount = manager.getItemCount();
                // 判断是否滚动到底部
                if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLeft) {
                    //加载更多功能的代码
                    onLoadMore();
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Overwritten on every scroll event, so the final event before the list goes idle
            // decides the direction. dx > 0 means the content moved toward higher positions.
            isSlidingToLeft = dx > 0;
        }

        public abstract void onLoadMore();
    }
}
