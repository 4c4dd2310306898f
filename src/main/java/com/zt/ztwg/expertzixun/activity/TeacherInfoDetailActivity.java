/*
 * Shows one teacher's profile, loaded by the id passed in the intent, and lets the user follow or
 * unfollow the teacher and open the qualifications screen. onCreate reads the teacherSeq and
 * relationType extras, then intitView requests the detail, binds the views and sets up the
 * horizontal course strip. The GetTeacherDetail callback fills the header, tags, course list and
 * qualification list, and stores followObjSeq and is_collect. Those two fields drive the follow
 * button: onClick picks add or delete from is_collect, and the two success callbacks flip
 * is_collect and restyle the button. followObjSeq is only known once the detail callback has run.
 */
package com.zt.ztwg.expertzixun.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.string.LogUtils;
import com.zt.data.home.model.TeacherCourseBean;
import com.zt.data.home.model.TeacherDatailBean;
import com.zt.data.home.model.TeacherZiZhiBean;
import com.zt.viewmodel.home.AddGuanZhuViewModel;
import com.zt.viewmodel.home.DeleteGuanZhuViewModel;
import com.zt.viewmodel.home.GetTeacherDetailViewModel;
import com.zt.viewmodel.home.presenter.AddGuanZhuPresenter;
import com.zt.viewmodel.home.presenter.DeleteGuanZhuPresenter;
import com.zt.viewmodel.home.presenter.GetTeacherDetailPresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.expertzixun.adapter.TeacherKeChengAdapter;
import com.zt.ztwg.home.activity.KechengDetail_NewActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as the presenter for all three view models, each of which is built with this activity as
 * its arguments.
 */
public class TeacherInfoDetailActivity extends BaseActivity implements View.OnClickListener, GetTeacherDetailPresenter, AddGuanZhuPresenter, DeleteGuanZhuPresenter {
    private GetTeacherDetailViewModel getTeacherDetailViewModel;
    private AddGuanZhuViewModel addGuanZhuViewModel;
    private DeleteGuanZhuViewModel deleteGuanZhuViewModel;

    /**
     * Emptied and then replaced by the bean's own list on each detail callback, so after the first
     * reply this field and the adapter hold the same list reference.
     */
    List<TeacherCourseBean> kechengList = new ArrayList<>();
    List<String> taglist = new ArrayList<>();
    private TeacherKeChengAdapter teacherKeChengAdapter;
    private String teacherSeq;//专家id
    /**
     * Taken from the loaded bean, not from the intent, and used as the target id for both follow
     * and unfollow.
     */
    private String followObjSeq;//专家id
    /**
     * Forwarded unchanged to the follow request and to the qualifications screen.
     */
    private String relationType;
    private TeacherDatailBean teacherDatailBean;

    private CircleImageView iv_head;
    private TextView tv_name;
    private TextView tv_tag;
    private TextView tv_jianjie;
    private TextView tv_shanchang;
    private TextView tv_kechengCount;
    private LinearLayout lin_tag;
    private LinearLayout lin_zhuanjiaKecheng;
    private TextView tv_guanzhu;
    private RecyclerView recy_list_kecheng;
    /**
     * True means the teacher is followed; it only changes through the detail callback or a
     * successful follow or unfollow reply.
     */
    private boolean is_collect = false;
    private LinearLayout lin_lookZiZhi;
    /**
     * Replaced by the bean's list when the detail arrives; before that it is the empty list
     * created here.
     */
    List<TeacherZiZhiBean> teacherQualList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_info_detail);
        getToolBarHelper().setToolbarTitle("专家详情");
        // getStringExtra returns null when the caller did not put the extra.
        teacherSeq = getIntent().getStringExtra("teacherSeq");
        relationType = getIntent().getStringExtra("relationType");
        setSwipeBackEnable(false);
        intitView();
        intitOnClickListener();
    }

    private void intitView() {
        if (getTeacherDetailViewModel == null) {
            // Created once and reused for any later request from this activity.
            getTeacherDetailViewModel = new GetTeacherDetailViewModel(this, this, this);
        }
        getTeacherDetailViewModel.GetTeacherDetail(teacherSeq);

        iv_head = findViewById(R.id.iv_head);
        tv_name = findViewById(R.id.tv_name);
        tv_tag = findViewById(R.id.tv_tag);
        lin_tag = findViewById(R.id.lin_tag);
        tv_guanzhu = findViewById(R.id.tv_guanzhu);
        tv_jianjie = findViewById(R.id.tv_jianjie);
        tv_shanchang = findViewById(R.id.tv_shanchang);
        lin_lookZiZhi = findViewById(R.id.lin_lookZiZhi);
        tv_kechengCount = findViewById(R.id.tv_kechengCount);
        recy_list_kecheng = findViewById(R.id.recy_list_kecheng);
        lin_zhuanjiaKecheng = findViewById(R.id.lin_zhuanjiaKecheng);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // Lays the courses out as a horizontal strip.
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recy_list_kecheng.setLayoutManager(linearLayoutManager);
        recy_list_kecheng.setNestedScrollingEnabled(false);
        if (teacherKeChengAdapter == null) {
            teacherKeChengAdapter = new TeacherKeChengAdapter(this, R.layout.items_expert_kecheng);
        }

        recy_list_kecheng.setAdapter(teacherKeChengAdapter);
        teacherKeChengAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!isFastDoubleClick()) {
                    Intent intent = new Intent(TeacherInfoDetailActivity.this, KechengDetail_NewActivity.class);
                    // The position indexes the adapter's current data, which is the course list
                    // set in GetTeacherDetail.
                    intent.putExtra("productSeq", teacherKeChengAdapter.getData().get(position).getProductSeq());
                    startActivity(intent);
                }
            }
        });
    }

    private void intitOnClickListener() {
        tv_guanzhu.setOnClickListener(this);
        lin_lookZiZhi.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_guanzhu:
                if (!isFastDoubleClick()) {
                    // Follows when not followed, otherwise unfollows.
                    if (!is_collect) {
                        addGuanZhu();
                    } else {
                        deleteGuanzhu();
                    }
                }
                break;
            case R.id.lin_lookZiZhi:
                if (!isFastDoubleClick()) {
                    LogUtils.i("大小AAA=" + teacherQualList.size());
                    Intent intent1 = new Intent(this, CheckCertifyActivity.class);
                    intent1.putExtra("relationType", relationType);
                    // The runtime list must implement Serializable for this cast to succeed. The
                    // initial ArrayList does; after loading, it is whatever list type the bean
                    // returns.
                    intent1.putExtra("teacherQualList", (Serializable) teacherQualList);
                    startActivity(intent1);
                }
                break;
        }
    }

    private void addGuanZhu() {
        if (addGuanZhuViewModel == null) {
            addGuanZhuViewModel = new AddGuanZhuViewModel(this, this, this);
        }
        // Sends followObjSeq, which stays null until GetTeacherDetail has run.
        addGuanZhuViewModel.AddGuanZhu(relationType, followObjSeq);
    }

    private void deleteGuanzhu() {
        if (deleteGuanZhuViewModel == null) {
            deleteGuanZhuViewModel = new DeleteGuanZhuViewModel(this, this, this);
        }
        // Unfollow sends only the target id, with no relation type.
        deleteGuanZhuViewModel.DeleteGuanZhu(followObjSeq);
    }

    @Override
    public void GetTeacherDetail(TeacherDatailBean bean) {
        teacherDatailBean = bean;
        kechengList.clear();
        if (bean != null) {
            // Only non-null beans are applied; a null bean still clears the course list above but
            // leaves every view as it was.
            followObjSeq = bean.getTeacherSeq();
            if (!TextUtils.isEmpty(bean.getTeacherHead())){
                // Loads only when a head URL is present, resized to 200x200, with the same
                // placeholder and error image and no fade-in. An empty URL keeps the layout's
                // default image.
                Glide.with(TeacherInfoDetailActivity.this).load(bean.getTeacherHead()).fitCenter().diskCacheStrategy(DiskCacheStrategy.SOURCE).override(200, 200).placeholder(R.mipmap.wode_touxiang).error(R.mipmap.wode_touxiang).dontAnimate().into(iv_head);
            }
            // Each empty field leaves the layout's text unchanged rather than clearing it.
            if (!TextUtils.isEmpty(bean.getTeacherName())){
                tv_name.setText(bean.getTeacherName());
            }
            if (!TextUtils.isEmpty(bean.getTeacherTit())){
                tv_tag.setText(bean.getTeacherTit());
            }
            if (!TextUtils.isEmpty(bean.getTeacherDir())){
                tv_shanchang.setText("擅长方向：" + bean.getTeacherDir());
            }
            if (!TextUtils.isEmpty(bean.getTeacherIntr())){
                tv_jianjie.setText("个人简介：" + bean.getTeacherIntr());
            }
            // "A" shows the follow style with is_collect false, and "B" shows the followed style
            // with is_collect true. Any other value leaves both the button and is_collect
            // untouched.
            if (!TextUtils.isEmpty(bean.getFollowBool())){
                if (bean.getFollowBool().equals("A")) {
                    tv_guanzhu.setText("+关注");
                    tv_guanzhu.setTextColor(mContext.getResources().getColor(R.color.white));
                    tv_guanzhu.setBackgroundResource(R.drawable.bg_bantuoyuan_lv);
                    is_collect = false;
                } else if (bean.getFollowBool().equals("B")) {
                    tv_guanzhu.setText("已关注");
                    tv_guanzhu.setTextColor(mContext.getResources().getColor(R.color.color99));
                    tv_guanzhu.setBackgroundResource(R.drawable.bg_bantuoyuan_e2);
                    is_collect = true;
                }
            }
            if (!TextUtils.isEmpty(bean.getTeacherLabel())){
                // Splits the comma-separated labels, e.g. "a,b" gives ["a","b"]. A label of just
                // "," splits to an empty array, so the size check below skips building tag views.
                taglist = new ArrayList<>(Arrays.asList(bean.getTeacherLabel().split(",")));
                if (taglist.size() > 0) {
                    initMarksView();
                }
            }

            kechengList.clear();
            // Replaces the field with the bean's list, so the size check below reads the server
            // data directly.
            kechengList = bean.getTeacherCourseList();
            // With no courses, the whole course section is hidden instead of showing an empty
            // strip.
            if (kechengList.size() > 0) {
                lin_zhuanjiaKecheng.setVisibility(View.VISIBLE);
                tv_kechengCount.setText("专家课程 (" + kechengList.size() + ")");
                teacherKeChengAdapter.setNewData(kechengList);
                teacherKeChengAdapter.notifyDataSetChanged();
            } else {
                lin_zhuanjiaKecheng.setVisibility(View.GONE);
            }
            teacherQualList = bean.getTeacherQualList();
        }

    }

    private void initMarksView() {
        // Clears old tag views so that a repeated detail callback does not append duplicates.
        lin_tag.removeAllViews();
        for (int i = 0; i < taglist.size(); i++) {
            View view = View.inflate(this, R.layout.items_tag, null);
            TextView lableName = (TextView) view.findViewById(R.id.tv_tag_name);
            lableName.setText(taglist.get(i));
            // Each label view carries its index as a tag, and its row view carries the Boolean
            // false.
            lableName.setTag(i);
            view.setTag(false);
            lin_tag.addView(view);
        }
    }

    @Override
    public void onSuAddGuanZhuSuccess(boolean isSuccess) {
        // On failure nothing changes, so the button keeps its previous state and the next tap
        // tries the same action again.
        if (isSuccess) {
            is_collect = true;
            tv_guanzhu.setText("已关注");
            tv_guanzhu.setTextColor(mContext.getResources().getColor(R.color.color99));
            tv_guanzhu.setBackgroundResource(R.drawable.bg_bantuoyuan_e2);
        }
    }

    @Override
    public void onSuAdDeleteGuanSuccess(boolean isSuccess) {
        // Mirrors the follow-success styling in reverse, so the next tap follows again.
        if (isSuccess) {
            is_collect = false;
            tv_guanzhu.setText("+关注");
            tv_guanzhu.setTextColor(mContext.getResources().getColor(R.color.white));
            tv_guanzhu.setBackgroundResource(R.drawable.bg_bantuoyuan_lv);
        }
    }
}
