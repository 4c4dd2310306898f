/*
 * Shows the chapter list of one course. onCreate reads the course number from the Intent, and
 * every onResume asks GetCourseDetailViewModel for the course detail. This activity is the
 * presenter that receives the result. GetCourseDetail sets the toolbar title and builds a fresh
 * adapter over the chapter list. Tapping a row or its play icon opens VoiceActivity with the
 * tapped index and the whole chapter list, or shows a toast when that chapter has no content.
 */
package com.zt.ztwg.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zt.data.home.model.CourseDetailBean;
import com.zt.data.home.model.MuLuBean;
import com.zt.viewmodel.home.GetCourseDetailViewModel;
import com.zt.viewmodel.home.presenter.GetCourseDetailPresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.base.ToolBarType;
import com.zt.ztwg.home.adapter.GouMaiMuLuAdapter;
import com.zt.ztwg.user.activity.VoiceActivity;
import com.zt.ztwg.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 目录列表
 */
public class MuLuListActivity extends BaseActivity implements
        View.OnClickListener,GetCourseDetailPresenter {

    private RecyclerView recy_mulu_list;
    private GouMaiMuLuAdapter muLuAdapter;
    /**
     * Replaced on every GetCourseDetail call. The click listeners read this field when the tap
     * happens, so they pass whichever list was set last.
     */
    private List<MuLuBean> list = new ArrayList<>();//数据源

    /**
     * Read once in onCreate; when the extra is missing or empty, intNet never sends a request and
     * the list stays empty.
     */
    private String courseSeq;//课程编号
    private GetCourseDetailViewModel getCourseDetailViewModel;
    private CourseDetailBean courseDetailBean;

    private ImageView toolbar_back;
    private TextView toolbar_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The back button and title are looked up by id from this layout in initView rather than
        // taken from the base toolbar helper.
        setContentView(R.layout.activity_mu_lu_list, ToolBarType.NO);
        courseSeq = getIntent().getStringExtra("courseSeq");
        setSwipeBackEnable(false);
        // initView must run first, because initOnClickListener dereferences toolbar_back, which
        // initView assigns.
        initView();
        initOnClickListener();
    }

    /**
     * 加载控件
     */
    private void initView() {
        recy_mulu_list = findViewById(R.id.recy_mulu_list);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recy_mulu_list.setLayoutManager(manager);
        toolbar_back = findViewById(R.id.toolbar_back);
        toolbar_title = findViewById(R.id.toolbar_title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so the chapters are
        // fetched again each time the screen comes back to the foreground.
        intNet();
    }

    /**
     * 请求网络数据
     */
    private void intNet() {
        // Created once and reused on later resumes; the activity is passed in as the presenter
        // that receives GetCourseDetail.
        if (getCourseDetailViewModel == null){
            getCourseDetailViewModel = new GetCourseDetailViewModel(this,this,this);
        }
        if (!TextUtils.isEmpty(courseSeq)){
            getCourseDetailViewModel.GetCourseDetail(courseSeq);
        }
    }

    /**
     * 加载监听
     */
    private void initOnClickListener() {
        toolbar_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
        }
    }

    @Override
    public void GetCourseDetail(CourseDetailBean courseDetailBean) {
        this.courseDetailBean = courseDetailBean;
        // Empties the current adapter before anything else, so a null courseDetailBean leaves an
        // empty list on screen.
        list = new ArrayList<>();
        if (muLuAdapter != null){
            muLuAdapter.setNewData(list);
        }
        if (courseDetailBean != null){
            if (!TextUtils.isEmpty(courseDetailBean.getCourseName())){
                toolbar_title.setText(courseDetailBean.getCourseName());
            }
            // From here on, the adapter and both click listeners share this chapter list.
            list = courseDetailBean.getCourseChapterList();
            // A new adapter is built and attached on every response instead of updating the old
            // one.
            muLuAdapter = new GouMaiMuLuAdapter(mContext, R.layout.items_kecheng_mulu_yimai, list);
            //章节列表展示
            recy_mulu_list.setAdapter(muLuAdapter);
            muLuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Rapid repeat taps are ignored, so one tap opens one player screen.
                    if (!isFastDoubleClick()){
                        // A chapter counts as playable only when its chapter content is non-empty.
                        if (!TextUtils.isEmpty(muLuAdapter.getData().get(position).getChapterContent())){
                            Intent intent = new Intent(mContext,VoiceActivity.class);
                            // The index is sent as a string, e.g. position 2 becomes "2". The full
                            // chapter list goes under the key "url", cast to Serializable for the
                            // extra.
                            intent.putExtra("position",position+"");
                            intent.putExtra("url", (Serializable) list);
                            startActivity(intent);
                        }else {
                            ToastUtils.showShort(mContext,"该章节没有音频");
                        }
                    }
                }
            });
            // The play icon (image_bofang) repeats the row-click logic, so tapping the icon and
            // tapping the row give the same result.
            muLuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.image_bofang:
                            if (!isFastDoubleClick()){
                                if (!TextUtils.isEmpty(muLuAdapter.getData().get(position).getChapterContent())){
                                    Intent intent = new Intent(mContext,VoiceActivity.class);
                                    intent.putExtra("position",position+"");
                                    intent.putExtra("url", (Serializable) list);
                                    startActivity(intent);
                                }else {
                                    ToastUtils.showShort(mContext,"该章节没有音频");
                                }
                            }
                            break;
                    }
                }
            });
        }
    }
}
