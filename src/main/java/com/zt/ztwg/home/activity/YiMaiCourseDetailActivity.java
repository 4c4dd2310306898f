/*
 * Shows a course's details: takes courseSeq from the intent, asks GetCourseDetailViewModel for the
 * course, and receives the result in GetCourseDetail. That callback stores the teacher image URL,
 * the HTML description and the chapter list, loads the image, and shows the intro fragment. The
 * radio group switches between the intro and chapter-list fragments, handing each one the latest
 * stored values as arguments. A tab switch made before the callback arrives therefore passes null
 * strings and the initial empty list.
 */
package com.zt.ztwg.home.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zt.data.home.model.CourseDetailBean;
import com.zt.data.home.model.MuLuBean;
import com.zt.viewmodel.home.GetCourseDetailViewModel;
import com.zt.viewmodel.home.presenter.GetCourseDetailPresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.home.fragment.JIanjie_YiMaiFragment;
import com.zt.ztwg.home.fragment.MuLu_YiMaiFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class YiMaiCourseDetailActivity extends BaseActivity implements GetCourseDetailPresenter {

    private RadioButton rb_mulu, rb_jianjie;
    private RadioGroup rg_btn;
    private MuLu_YiMaiFragment muLu_yiMaiFragment;
    private JIanjie_YiMaiFragment jIanjie_yiMaiFragment;
    private ImageView ima_tu;


    private FrameLayout content;

    /**
     * Null until GetCourseDetail runs, then passed to the intro fragment under "htmlurl".
     */
    private String ProductMessage;//产品介绍

    /**
     * Starts as an empty list and is replaced by the response's list, which may be null; that is
     * why the chapter tab checks it.
     */
    private List<MuLuBean> courseChapterList = new ArrayList<MuLuBean>();


    private CourseDetailBean courseDetailBean;
    private GetCourseDetailViewModel getCourseDetailViewModel;
    private String courseSeq;
    private String teacherImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yi_mai_course);
        getToolBarHelper().setToolbarTitle("课程详情");
        // When the extra is missing or empty, no request is sent and the content area stays empty.
        courseSeq = getIntent().getStringExtra("courseSeq");
        setSwipeBackEnable(false);

        inintView();
        intNet();

    }

    /**
     * The view model is created once with this activity as each of its three arguments, and it
     * only queries when courseSeq has text.
     */
    private void intNet() {
        if (getCourseDetailViewModel == null) {
            getCourseDetailViewModel = new GetCourseDetailViewModel(this, this, this);
        }
        if (!TextUtils.isEmpty(courseSeq)) {
            getCourseDetailViewModel.GetCourseDetail(courseSeq);
        }
    }

    private void inintView() {

        ima_tu = (ImageView) findViewById(R.id.ima_tu);

        rg_btn = (RadioGroup) findViewById(R.id.rg_btn);
        rb_jianjie = (RadioButton) findViewById(R.id.rb_jianjie);
        rb_mulu = (RadioButton) findViewById(R.id.rb_mulu);
        content = (FrameLayout) findViewById(R.id.content);

        // Each branch sets the two text colours, builds a fresh Bundle, reuses the cached fragment
        // instance, sets its arguments, and adds it under its own tag.
        rg_btn.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.rb_jianjie) {

                    rb_jianjie.setTextColor(getResources().getColor(R.color.app_text_lv));
                    rb_mulu.setTextColor(getResources().getColor(R.color.app_text_33));


                    Bundle bundle = new Bundle();
                    bundle.putString("htmlurl", ProductMessage);
                    if (jIanjie_yiMaiFragment == null) {
                        jIanjie_yiMaiFragment = new JIanjie_YiMaiFragment();
                    }
                    jIanjie_yiMaiFragment.setArguments(bundle);
                    addFragment(R.id.content, jIanjie_yiMaiFragment, "jianjie");
                }
                if (i == R.id.rb_mulu) {

                    rb_mulu.setTextColor(getResources().getColor(R.color.app_text_lv));
                    rb_jianjie.setTextColor(getResources().getColor(R.color.app_text_33));


                    Bundle bundle = new Bundle();
                    if (muLu_yiMaiFragment == null) {
                        muLu_yiMaiFragment = new MuLu_YiMaiFragment();
                    }
                    // The list is only put in the bundle when it is not null. The cast requires
                    // the actual list object to be Serializable, as the initial ArrayList is.
                    if (courseChapterList != null) {
                        bundle.putSerializable("list", (Serializable) courseChapterList);
                    }
                    // Teacher image and courseSeq go to the chapter fragment even when they are
                    // still null.
                    bundle.putString("teacherImage", teacherImage);
                    bundle.putString("courseSeq", courseSeq);
                    muLu_yiMaiFragment.setArguments(bundle);
                    addFragment(R.id.content, muLu_yiMaiFragment, "mulu");


                }
            }
        });


    }

    @Override
    public void GetCourseDetail(CourseDetailBean courseDetailBean) {
        // The bean is stored even when null, but everything else is skipped in that case, so
        // earlier values stay in place.
        this.courseDetailBean = courseDetailBean;
        if (courseDetailBean != null) {
            teacherImage = courseDetailBean.getTeacherImage();
            ProductMessage = courseDetailBean.getCourseDetails();
            courseChapterList = courseDetailBean.getCourseChapterList();

            // The image is loaded only for a non-empty URL. A placeholder shows while it loads,
            // the same image appears on failure, and the fade animation is disabled.
            if (!TextUtils.isEmpty(courseDetailBean.getTeacherImage())) {
                Glide.with(mContext).load(courseDetailBean.getTeacherImage())
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .error(R.mipmap.default_fang_bg).placeholder(R.mipmap.default_fang_bg)
                        .dontAnimate()
                        .into(ima_tu);
            }

            // Applies the intro tab's colours without changing which radio button is checked in
            // the group.
            rb_jianjie.setTextColor(getResources().getColor(R.color.app_text_lv));
            rb_mulu.setTextColor(getResources().getColor(R.color.app_text_33));

            // Builds the same intro arguments as the tab listener, so the description is shown as
            // soon as the data arrives.
            Bundle bundle = new Bundle();
            bundle.putString("htmlurl", ProductMessage);
            if (jIanjie_yiMaiFragment == null) {
                jIanjie_yiMaiFragment = new JIanjie_YiMaiFragment();
            }
            jIanjie_yiMaiFragment.setArguments(bundle);
            addFragment(R.id.content, jIanjie_yiMaiFragment, "jianjie");
        }
    }
}
