/*
 * Shows a course's chapter list and opens VoiceActivity for a chapter that has chapter content; a
 * chapter without it only gets a toast. The list first comes from the "list" argument and is
 * handed to the adapter. On every onResume, intNet asks the view model for the course detail by
 * courseSeq. The GetCourseDetail callback then clears and refills that same list, stores
 * teacherImage and notifies the adapter. A row tap and a tap on its image_bofang child build the
 * same intent, carrying the row position, the whole chapter list and teacherImage.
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
import com.common.string.LogUtils;
import com.zt.data.home.model.CourseDetailBean;
import com.zt.data.home.model.MuLuBean;
import com.zt.viewmodel.home.GetCourseDetailViewModel;
import com.zt.viewmodel.home.presenter.GetCourseDetailPresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.base.BaseFragment;
import com.zt.ztwg.home.adapter.GouMaiMuLuAdapter;
import com.zt.ztwg.user.activity.VoiceActivity;
import com.zt.ztwg.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MuLu_YiMaiFragment extends BaseFragment implements GetCourseDetailPresenter {

    /**
     * Created on the first intNet call and reused on every later resume.
     */
    private GetCourseDetailViewModel getCourseDetailViewModel;
    //目录
    private List<MuLuBean> list = new ArrayList<>();
    private RecyclerView recy_mulu_list;
    private GouMaiMuLuAdapter muLuAdapter;
    /**
     * Filled from the "list" argument and given to the adapter; GetCourseDetail clears and refills
     * it, and it is sent whole to VoiceActivity as the "url" extra.
     */
    private List<MuLuBean> courseChapterList;
    /**
     * Stays null until a non-null course detail arrives, so a tap before that sends a null
     * teacherImage extra.
     */
    private String teacherImage;

    String courseSeq;
    CourseDetailBean courseDetailBean;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() returns null when no Bundle was set, so the fragment must be created with
        // arguments holding courseSeq and list.
        courseSeq = getArguments().getString("courseSeq");
        LogUtils.i("走onCreate");
        if (mContext instanceof BaseActivity) {
            mActivity = (BaseActivity) mContext;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mulu_yimai, null);
        initView(view);
        LogUtils.i("走onCreateView");
        return view;
    }

    private void initView(View view) {
        // Unchecked cast: the "list" argument must be a Serializable List of MuLuBean, and since
        // generics are not checked at runtime, a wrong element type only fails when a row is read.
        courseChapterList = (List<MuLuBean>) getArguments().getSerializable("list");
        recy_mulu_list = view.findViewById(R.id.recy_mulu_list);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        recy_mulu_list.setLayoutManager(linearLayoutManager1);
        // Nested scrolling is turned off, so this RecyclerView does not start nested scrolls with
        // its parent.
        recy_mulu_list.setNestedScrollingEnabled(false);
        muLuAdapter = new GouMaiMuLuAdapter(mContext, R.layout.items_kecheng_mulu_yimai, courseChapterList);
        recy_mulu_list.setAdapter(muLuAdapter);
        muLuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps that isFastDoubleClick rejects are ignored.
                if (!isFastDoubleClick()) {
                    //这个判断  有没有音频地址 没有就不播放
                    if (!TextUtils.isEmpty(muLuAdapter.getData().get(position).getChapterContent())) {
                        Intent intent = new Intent(mContext, VoiceActivity.class);
                        // The position travels as a string, e.g. the third row gives "2", and
                        // indexes into the full list sent as "url".
                        intent.putExtra("position", position + "");
                        intent.putExtra("url", (Serializable) courseChapterList);
                        intent.putExtra("isform", "goumai");
                        intent.putExtra("teacherImage", teacherImage);
                        startActivity(intent);
                    } else {
                        ToastUtils.showShort(mContext,"该章节没有音频");
                    }
                }
            }
        });
        // Only image_bofang reacts, repeating the row-tap logic; any other child id falls through
        // the switch and does nothing.
        muLuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.image_bofang:
                        if (!isFastDoubleClick()) {
                            //这个判断  有没有音频地址 没有就不播放
                            if (!TextUtils.isEmpty(muLuAdapter.getData().get(position).getChapterContent())) {
                                Intent intent = new Intent(mContext, VoiceActivity.class);
                                intent.putExtra("position", position + "");
                                intent.putExtra("url", (Serializable) courseChapterList);
                                intent.putExtra("isform", "goumai");
                                intent.putExtra("teacherImage", teacherImage);
                                startActivity(intent);
                            } else {
                                ToastUtils.showShort(mContext,"该章节没有音频");
                            }
                        }
                        break;
                }
            }
        });
    }

    /**
     * Skips the request when courseSeq is null or empty, leaving the list as the argument supplied
     * it.
     */
    private void intNet() {
        if (getCourseDetailViewModel == null) {
            getCourseDetailViewModel = new GetCourseDetailViewModel(getActivity(), this, this);
        }
        if (!TextUtils.isEmpty(courseSeq)){
            getCourseDetailViewModel.GetCourseDetail(courseSeq);
        }
    }
    /**
     * Refetches on every resume, for example when returning from VoiceActivity, which is why
     * GetCourseDetail clears the list first.
     */
    @Override
    public void onResume() {
        super.onResume();
        LogUtils.i("走resume");
        intNet();
    }

    @Override
    public void GetCourseDetail(CourseDetailBean courseDetailBean) {
        this.courseDetailBean = courseDetailBean;
        if (courseDetailBean != null) {
            teacherImage = courseDetailBean.getTeacherImage();
            LogUtils.i("teacherImage==" + teacherImage);
            // A null chapter list counts as zero chapters.
            int chapNum = (courseDetailBean.getCourseChapterList() == null ? 0 : courseDetailBean.getCourseChapterList().size());
            // Clearing before addAll keeps repeated resumes from appending the same chapters
            // again; e.g. 5 chapters fetched on two resumes stay 5 rows, not 10.
            courseChapterList.clear();
            if (chapNum > 0) {
                //目录
                courseChapterList.addAll(courseDetailBean.getCourseChapterList());
            } else if (chapNum == 0) {
                // Reached only when chapNum is 0; the empty page is attached to the RecyclerView's
                // parent.
                muLuAdapter.setEmptyView(R.layout.empty_page, (ViewGroup) recy_mulu_list.getParent());
            }
            // Runs in both branches, so the adapter also redraws after a clear that added no rows.
            muLuAdapter.notifyDataSetChanged();
        }
    }
}
