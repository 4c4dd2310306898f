/*
 * A course-chapter list fragment that shows the chapters passed in its arguments and lets the user
 * open the trial chapters in VoiceActivity. initView reads the "list" and "teacherImage"
 * arguments, fills DetailMuLuAdapter with the full chapter list, and builds a separate list
 * holding only the chapters whose auditions value is "B". Tapping a row or its play icon checks
 * the chapter's auditions value. "A" shows a payment toast, while a "B" chapter that has content
 * opens VoiceActivity with the trial list and the chapter's index inside it.
 */
package com.zt.ztwg.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zt.data.home.model.MuLuBean;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.base.BaseFragment;
import com.zt.ztwg.home.adapter.DetailMuLuAdapter;
import com.zt.ztwg.user.activity.VoiceActivity;
import com.zt.ztwg.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MuLuFragment extends BaseFragment {
    private DetailMuLuAdapter muLuAdapter;
    private RecyclerView recy_mulu_list;
    private List<MuLuBean> list = new ArrayList<>();
    private String teacherImage;
    /**
     * list holds only the chapters marked "B", while courseChapterList is the full set shown by
     * the adapter.
     */
    private List<MuLuBean> courseChapterList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mActivity is reassigned only when the context is a BaseActivity.
        if (this.mContext instanceof BaseActivity) {
            this.mActivity = (BaseActivity) this.mContext;
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mulu, null);
        initView(view);
        return view;
    }


    private void initView(View view) {
        // The fragment must be created with arguments holding a non-null "list", because both the
        // adapter and the loop below use it directly.
        courseChapterList = (List<MuLuBean>) getArguments().getSerializable("list");
        teacherImage = getArguments().getString("teacherImage");

        recy_mulu_list = (RecyclerView) view.findViewById(R.id.recy_mulu_list);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recy_mulu_list.setLayoutManager(manager);
        // With nested scrolling turned off, the list does not scroll by itself and moves with its
        // parent.
        recy_mulu_list.setNestedScrollingEnabled(false);

        muLuAdapter = new DetailMuLuAdapter(mContext, R.layout.items_kechengdetail_mulu, courseChapterList);
        recy_mulu_list.setAdapter(muLuAdapter);


        // list is a field that outlives the view, so it is cleared before refilling; otherwise a
        // recreated view would add duplicate entries.
        list.clear();
        for (MuLuBean muLuBean : courseChapterList) {//试听的目录
            // equals is called on getAuditions, so every chapter needs a non-null auditions value,
            // or this loop throws.
            if (muLuBean.getAuditions().equals("B")) {
                list.add(muLuBean);
            }
        }
        muLuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isFastDoubleClick()) {
                    return;
                }
                // Chapters whose value is neither "A" nor "B" do nothing when tapped.
                if (muLuAdapter.getData().get(position).getAuditions().equals("A")) {
                    ToastUtils.showShort(mContext, "当前章节需要付费");
                } else if (muLuAdapter.getData().get(position).getAuditions().equals("B")) {//可以试听
                    if (!TextUtils.isEmpty(muLuAdapter.getData().get(position).getChapterContent())) {
                        Intent intent = new Intent(mContext, VoiceActivity.class);
                        // The index sent is the position in the trial list, not the adapter
                        // position. With chapters A, B, A, B, tapping adapter position 3 sends
                        // "1". The trial list can still include chapters with no content, and
                        // these are counted in the index.
                        intent.putExtra("position", "" + list.indexOf(muLuAdapter.getData().get(position)));
                        // The whole trial list travels as the "url" extra, cast to Serializable so
                        // it can go into the Intent.
                        intent.putExtra("url", (Serializable) list);
                        intent.putExtra("teacherImage", teacherImage);
                        startActivity(intent);
                    } else {
                        ToastUtils.showShort(mContext, "该章节没有音频");
                    }
                }
            }
        });
        muLuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.image_bofang:
                        if (isFastDoubleClick()) {
                            return;
                        }
                        if (muLuAdapter.getData().get(position).getAuditions().equals("A")) {
                            ToastUtils.showShort(mContext, "当前章节需要付费");
                        } else if (muLuAdapter.getData().get(position).getAuditions().equals("B")) {//可以试听
                            if (!TextUtils.isEmpty(muLuAdapter.getData().get(position).getChapterContent())) {
                                Intent intent = new Intent(mContext, VoiceActivity.class);
                                intent.putExtra("position", "" + list.indexOf(muLuAdapter.getData().get(position)));
                                intent.putExtra("url", (Serializable) list);
                                intent.putExtra("teacherImage", teacherImage);
                                startActivity(intent);
                            } else {
                                ToastUtils.showShort(mContext, "该章节没有音频");
                            }
                        }
                        break;
                    case R.id.image_sou:
                        ToastUtils.showShort(mContext, "当前章节需要付费");
                        break;
                }
            }
        });

    }
}
