/*
 * Shows, in a vertical list, the items of one task whose taskBool is "B". The task key comes from
 * the fragment arguments. When the user is logged in, each onResume refetches the item list.
 * getZuoyeList clears the shown list and filters the response into it. When the response list is
 * not empty, it also switches between the empty layout and the list. Tapping an item's
 * re_zhuxiangti child opens AnswerDetailDetailActivity for that item's taskSeq.
 */
package com.zt.ztwg.studentswork.fragment;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zt.data.studentshomework.model.ZuoyeBean;
import com.zt.data.studentshomework.model.ZuoyeListBean;
import com.zt.viewmodel.homework.GetZuoListViewModel;
import com.zt.viewmodel.homework.presenter.GetZuoyeListPresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseFragment;
import com.zt.ztwg.studentswork.activity.AnswerDetailDetailActivity;
import com.zt.ztwg.studentswork.adapter.RecordAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 已完成作业一级界面
 * <p>
 * 做错(做错)
 */
public class ErrorRecordFragment extends BaseFragment implements GetZuoyeListPresenter {
    /**
     * Built over Cuowulist with the mode string "cuo". Rows are the filtered items, indexed the
     * same way as Cuowulist.
     */
    private RecordAdapter errorRecordAdapter;
    private RecyclerView recy_list;
    //空页面
    private RelativeLayout rela_kong;
    /**
     * The adapter's backing list. It is filled and cleared in place, so the adapter always reads
     * this same instance.
     */
    private List<ZuoyeBean> Cuowulist = new ArrayList<>();
    /**
     * Read in onCreate from the fragment arguments, which must have been set. A missing or empty
     * value makes initNet skip the request.
     */
    private String taskRelationSeq;
    private GetZuoListViewModel getZuoListViewModel;
    /**
     * Released and set to null only in onDestroy, not when the view is destroyed.
     */
    MediaPlayer mMediaPlayer;
    private List<ZuoyeBean> zuoyelist = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        taskRelationSeq = bundle.getString("taskRelationSeq");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.fragment_cuowu_work, null);
        initView(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the working copy of the previous response. The displayed Cuowulist stays until
        // the new result arrives.
        zuoyelist.clear();
        errorRecordAdapter.notifyDataSetChanged();
        if (isLogIn()) {
            initNet();
        }
    }

    private void initView(View view) {
        // A recreated view calls initView again without onDestroy in between, so any earlier
        // player is freed before a new one is made.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
        mMediaPlayer = MediaPlayer.create(mContext, R.raw.voice_btn);
        recy_list = (RecyclerView) view.findViewById(R.id.recy_list);
        rela_kong = (RelativeLayout) view.findViewById(R.id.rela_kong);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recy_list.setLayoutManager(linearLayoutManager);
        errorRecordAdapter = new RecordAdapter(getActivity(), R.layout.items_record, Cuowulist, "cuo");
        recy_list.setAdapter(errorRecordAdapter);

        errorRecordAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    //主项题
                    case R.id.re_zhuxiangti:
                        mMediaPlayer.start();
                        Intent zhuxiangti = new Intent(mContext, AnswerDetailDetailActivity.class);
                        // position indexes Cuowulist, the list the adapter displays.
                        zhuxiangti.putExtra("taskSeq", Cuowulist.get(position).getTaskSeq());
                        mContext.startActivity(zhuxiangti);
                        break;
                }
            }
        });
    }

    private void initNet() {
        if (getZuoListViewModel == null) {
            getZuoListViewModel = new GetZuoListViewModel(mContext, this, this);
        }
        // With an empty key no request is made, and the list keeps its current rows.
        if (!TextUtils.isEmpty(taskRelationSeq)) {
            getZuoListViewModel.getZuoList(taskRelationSeq);
        }
    }

    @Override
    public void getZuoyeList(ZuoyeListBean zuoyeListBean) {
        zuoyelist.clear();
        Cuowulist.clear();
        // The adapter is told right after clearing, so stale rows disappear even if the response
        // turns out null or empty.
        errorRecordAdapter.notifyDataSetChanged();

        if (zuoyeListBean != null) {
            // getList() must be non-null here. Only a non-empty list updates the visibility.
            if (zuoyeListBean.getList().size() > 0) {
                zuoyelist.addAll(zuoyeListBean.getList());
                if (zuoyelist.size() > 0) {
                    for (ZuoyeBean zuoye : zuoyelist) {
                        // Example: taskBool values A, B, B keep two rows.
                        if (zuoye.getTaskBool().equals("B")) {
                            Cuowulist.add(zuoye);
                        }
                    }
                }
                if (Cuowulist.size() > 0) {
                    rela_kong.setVisibility(View.GONE);//隐藏
                    recy_list.setVisibility(View.VISIBLE);
                } else {
                    rela_kong.setVisibility(View.VISIBLE);
                    recy_list.setVisibility(View.GONE);
                }

                // This notify only runs for a non-empty response. The other cases rely on the
                // notify made after clearing.
                errorRecordAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void requestError(String err) {
        // Adds nothing to the base handling. The current rows and visibility are left as they are.
        super.requestError(err);
    }

    @Override
    public void onDestroy() {
        // The view model is released only if initNet ever created it. The player is then freed as
        // well.
        super.onDestroy();
        //防止内存泄漏
        if (getZuoListViewModel != null) {
            getZuoListViewModel.onDestroy();
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
