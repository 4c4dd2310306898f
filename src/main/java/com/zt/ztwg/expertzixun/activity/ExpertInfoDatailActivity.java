/*
 * Shows one expert's profile, picked by the "expertSeq" extra, and lets the user follow or
 * unfollow them, view their credentials, open their courses and answered cases, or start a
 * consultation. onCreate reads the extras, then intitView fires the detail request and wires two
 * lists. The reply arrives in GetExpertDetail, which fills the header, tags and lists and stores
 * followObjSeq, expertId and the detail bean. onClick later uses that stored state. The follow
 * button's look and is_collect change on the detail reply and on the follow and unfollow success
 * callbacks.
 */
package com.zt.ztwg.expertzixun.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.cache.ACache;
import com.zt.data.home.model.ExpertAnswerBean;
import com.zt.data.home.model.ExpertCourseBean;
import com.zt.data.home.model.ExpertDetailBean;
import com.zt.data.home.model.ExpertZiZhiBean;
import com.zt.viewmodel.home.AddGuanZhuViewModel;
import com.zt.viewmodel.home.DeleteGuanZhuViewModel;
import com.zt.viewmodel.home.GetExpertDetailViewModel;
import com.zt.viewmodel.home.presenter.AddGuanZhuPresenter;
import com.zt.viewmodel.home.presenter.DeleteGuanZhuPresenter;
import com.zt.viewmodel.home.presenter.GetExpertDetailPresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.expertzixun.adapter.ExperAnswerAnLiAdapter;
import com.zt.ztwg.expertzixun.adapter.ExperKeChengAdapter;
import com.zt.ztwg.home.activity.KechengDetail_NewActivity;
import com.zt.ztwg.home.dialog.ToBeVipDialog;
import com.zt.ztwg.shequ.activity.ZhuLiReusltDetailActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ExpertInfoDatailActivity extends BaseActivity implements View.OnClickListener, GetExpertDetailPresenter, AddGuanZhuPresenter, DeleteGuanZhuPresenter {

    private CircleImageView iv_head;
    private TextView tv_name, tv_guanzhu, tv_tag, tv_jianjie, tv_shanchang, tv_kechengCount, tv_zhuanjiaName, tv_huidaCount, tv_huidaCount2, tv_ganxieCount;
    private LinearLayout lin_lookZiZhi;
    private RecyclerView recy_list_kecheng, recy_list_anli;
    private ExperKeChengAdapter experKeChengAdapter;
    private ExperAnswerAnLiAdapter experAnswerAnLiAdapter;
    private RelativeLayout rela_zixun;
    /**
     * Membership marker read once from ACache in intitView; null or empty means non-member, and it
     * is not re-read while the screen stays open.
     */
    String vip;

    private String expertSeq;
    private String relationType;
    private ExpertDetailBean expertDetailBean;
    private String name, touxiang, chenghao, expertId;
    /**
     * Mirrors the follow button: set from FollowBool in the detail reply and from the
     * follow/unfollow callbacks, and read by onClick to choose which request to send.
     */
    private boolean is_collect = false;

    private GetExpertDetailViewModel getExpertDetailViewModel;
    private AddGuanZhuViewModel addGuanZhuViewModel;
    private DeleteGuanZhuViewModel deleteGuanZhuViewModel;
    private LinearLayout lin_zhuanjiaKecheng, lin_zhuanjiaAnLi, lin_tag;
    private String followObjSeq;//关注对象
    /**
     * These lists start empty so the credentials screen gets an empty list when tapped before any
     * detail reply; GetExpertDetail replaces them with the bean's lists.
     */
    private List<ExpertZiZhiBean> expertQualList = new ArrayList<>();
    private List<ExpertCourseBean> expertCourseList = new ArrayList<>();
    private List<ExpertAnswerBean> answerList = new ArrayList<>();
    List<String> taglist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expert_info_datail);
        getToolBarHelper().setToolbarTitle("专家详情");

        // Either extra may be null when the caller omits it; expertSeq is sent as-is to the detail
        // request.
        expertSeq = getIntent().getStringExtra("expertSeq");
        relationType = getIntent().getStringExtra("relationType");
        setSwipeBackEnable(false);
        intitView();
        intitOnClickListener();
    }

    private void intitView() {
        // ACache.getAsString returns null when nothing was cached under "uservip", which the
        // consult click treats the same as empty.
        vip = ACache.get(mContext).getAsString("uservip");

        // The view model is created once and gets this activity as its presenter, so the reply
        // comes back through GetExpertDetail.
        if (getExpertDetailViewModel == null)
            getExpertDetailViewModel = new GetExpertDetailViewModel(this, this, this);
        getExpertDetailViewModel.GetExpertDetail(expertSeq);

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
        recy_list_anli = findViewById(R.id.recy_list_anli);
        rela_zixun = findViewById(R.id.rela_zixun);

        tv_zhuanjiaName = findViewById(R.id.tv_zhuanjiaName);
        lin_zhuanjiaKecheng = findViewById(R.id.lin_zhuanjiaKecheng);
        lin_zhuanjiaAnLi = findViewById(R.id.lin_zhuanjiaAnLi);
        tv_huidaCount = findViewById(R.id.tv_huidaCount);
        tv_huidaCount2 = findViewById(R.id.tv_huidaCount2);
        tv_ganxieCount = findViewById(R.id.tv_ganxieCount);

        //课程
        LinearLayoutManager freelinearLayoutManager = new LinearLayoutManager(mContext);
        // Courses scroll sideways as a single row, while cases stack vertically below.
        freelinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recy_list_kecheng.setLayoutManager(freelinearLayoutManager);
        // Nested scrolling is disabled so this RecyclerView does not join nested scrolling with an
        // enclosing scroll parent.
        recy_list_kecheng.setNestedScrollingEnabled(false);

        //案例
        LinearLayoutManager baselinearLayoutManager = new LinearLayoutManager(mContext);
        baselinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy_list_anli.setLayoutManager(baselinearLayoutManager);
        recy_list_anli.setNestedScrollingEnabled(false);

        experAnswerAnLiAdapter = new ExperAnswerAnLiAdapter(this, R.layout.items_experanswer_anli);
        recy_list_anli.setAdapter(experAnswerAnLiAdapter);
        experAnswerAnLiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Drops repeated taps that isFastDoubleClick flags, so one tap opens only one
                // detail screen.
                if (isFastDoubleClick())
                    return;
                Intent intent = new Intent(mContext, ZhuLiReusltDetailActivity.class);
                // The row is looked up by position in the adapter's current data, so it always
                // matches what was tapped even after setNewData swapped the list.
                intent.putExtra("recordSeq", experAnswerAnLiAdapter.getData().get(position).getRecordSeq());
                mContext.startActivity(intent);
            }
        });

        experKeChengAdapter = new ExperKeChengAdapter(this, R.layout.items_expert_kecheng);
        recy_list_kecheng.setAdapter(experKeChengAdapter);
        experKeChengAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isFastDoubleClick())
                    return;
                Intent intent = new Intent(ExpertInfoDatailActivity.this, KechengDetail_NewActivity.class);
                // Courses open their detail screen keyed by productSeq, while cases above are
                // keyed by recordSeq.
                intent.putExtra("productSeq", experKeChengAdapter.getData().get(position).getProductSeq());
                startActivity(intent);
            }
        });
    }

    private void intitOnClickListener() {
        // Only these three views route through onClick; list rows use their own adapter listeners.
        tv_guanzhu.setOnClickListener(this);
        lin_lookZiZhi.setOnClickListener(this);
        rela_zixun.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_guanzhu:
                if (isFastDoubleClick())
                    return;
                // Follows when not followed, otherwise unfollows.
                if (!is_collect) {//关注
                    addGuanZhu();
                } else {
                    deleteGuanzhu();
                }

                break;
            case R.id.lin_lookZiZhi:
                if (isFastDoubleClick())
                    return;

                Intent it = new Intent(ExpertInfoDatailActivity.this, CheckCertifyActivity.class);
                it.putExtra("relationType", relationType);
                // The cast needs the list's runtime class to be Serializable, as ArrayList is; the
                // list is the empty default or whatever the detail bean returned.
                it.putExtra("expertQualList", (Serializable) expertQualList);
                startActivity(it);
                break;

            case R.id.rela_zixun:
                if (isFastDoubleClick())
                    return;

                // Members go straight to the consultation screen; anyone else gets the membership
                // dialog instead.
                if (!TextUtils.isEmpty(vip)) {

                    Intent intent = new Intent(ExpertInfoDatailActivity.this, ExpertZiXunActivity.class);
                    // expertId travels under the key "answerType" and expertSeq under
                    // "appointSeq"; both are null until a detail reply has arrived.
                    intent.putExtra("answerType", expertId);
                    intent.putExtra("appointSeq", expertSeq);
                    intent.putExtra("expertDetailBean", expertDetailBean);
                    startActivity(intent);
                } else {
                    new ToBeVipDialog(mContext).show();
                }

                break;
        }
    }

    //关注
    private void addGuanZhu() {
        if (addGuanZhuViewModel == null) {
            addGuanZhuViewModel = new AddGuanZhuViewModel(this, this, this);
        }
        // followObjSeq comes from the detail reply, so before that reply the request is sent with
        // null.
        addGuanZhuViewModel.AddGuanZhu(relationType, followObjSeq);
    }

    //取消关注
    private void deleteGuanzhu() {
        if (deleteGuanZhuViewModel == null) {
            deleteGuanZhuViewModel = new DeleteGuanZhuViewModel(this, this, this);
        }
        // Unlike the follow request, unfollow needs only the target's seq, not relationType.
        deleteGuanZhuViewModel.DeleteGuanZhu(followObjSeq);
    }


    @Override
    public void GetExpertDetail(ExpertDetailBean entity) {
        // Clearing first means a null entity leaves all three lists empty while the views keep
        // whatever they showed before.
        expertDetailBean = entity;
        expertCourseList.clear();
        answerList.clear();
        expertQualList.clear();
        if (expertDetailBean != null) {
            expertId = expertDetailBean.getExpertId();
            followObjSeq = expertDetailBean.getExpertSeq();

            if (!TextUtils.isEmpty(expertDetailBean.getExpertHead())) {
                touxiang = expertDetailBean.getExpertHead();
                // A fixed 200x200 request with one mipmap as both placeholder and error image;
                // when the head URL is empty the image view is left untouched.
                Glide.with(this).load(expertDetailBean.getExpertHead())
                        .fitCenter().diskCacheStrategy(DiskCacheStrategy.SOURCE).override(200, 200)
                        .placeholder(R.mipmap.wode_touxiang).error(R.mipmap.wode_touxiang).dontAnimate()
                        .into(iv_head);
            }

            if (!TextUtils.isEmpty(expertDetailBean.getExpertName())) {
                tv_name.setText(expertDetailBean.getExpertName());
                name = expertDetailBean.getExpertName();
            }

            if (!TextUtils.isEmpty(expertDetailBean.getExpertTit())) {
                tv_tag.setText(expertDetailBean.getExpertTit());
                chenghao = expertDetailBean.getExpertTit();
            }


            if (!TextUtils.isEmpty(expertDetailBean.getExpertDir())) {
                // Each text field is only written when the server value is non-empty, so layout
                // defaults remain for missing fields.
                tv_shanchang.setText("擅长方向：" + expertDetailBean.getExpertDir());
            }

            if (!TextUtils.isEmpty(expertDetailBean.getExpertMsg())) {
                tv_jianjie.setText("个人简介：" + expertDetailBean.getExpertMsg());
            }

            if (!TextUtils.isEmpty(expertDetailBean.getExpertNum())) {
                tv_huidaCount.setText(expertDetailBean.getExpertNum());
                tv_huidaCount2.setText(expertDetailBean.getExpertNum());
            }

            if (!TextUtils.isEmpty(expertDetailBean.getThankCount())) {
                tv_ganxieCount.setText(expertDetailBean.getThankCount());
            }

            //是否关注 A  未关注   B  已关注
            if (!TextUtils.isEmpty(expertDetailBean.getFollowBool())) {
                // Any value other than "A" or "B" leaves is_collect and the button as they were.
                if (expertDetailBean.getFollowBool().equals("A")) {//未关注
                    tv_guanzhu.setText("+关注");
                    tv_guanzhu.setTextColor(mContext.getResources().getColor(R.color.white));
                    tv_guanzhu.setBackgroundResource(R.drawable.bg_bantuoyuan_lv);
                    is_collect = false;
                } else if (expertDetailBean.getFollowBool().equals("B")) {//已关注
                    tv_guanzhu.setText("已关注");
                    tv_guanzhu.setTextColor(mContext.getResources().getColor(R.color.color99));
                    tv_guanzhu.setBackgroundResource(R.drawable.bg_bantuoyuan_e2);
                    is_collect = true;
                }
            }

            if (!TextUtils.isEmpty(expertDetailBean.getExpertLabel())) {
                // Splitting "a,b" gives two tags; a string of only commas such as ",," gives an
                // empty array, so the size check skips building tag views.
                taglist = new ArrayList<>(Arrays.asList(expertDetailBean.getExpertLabel().split(",")));
                if (taglist.size() > 0)
                    initMarksView();
            }

            //课程
            expertCourseList = expertDetailBean.getExpertCourseList();
            // The course section shows the count in its header, e.g. three courses give "专家课程
            // (3)", and is hidden entirely when there are none.
            if (expertCourseList.size() > 0) {
                lin_zhuanjiaKecheng.setVisibility(View.VISIBLE);
                tv_kechengCount.setText("专家课程 (" + expertCourseList.size() + ")");
                experKeChengAdapter.setNewData(expertCourseList);
                experKeChengAdapter.notifyDataSetChanged();
            } else {
                lin_zhuanjiaKecheng.setVisibility(View.GONE);
            }
            //案例
            answerList = expertDetailBean.getAnswerList();
            // The case section has no count header; it is just shown with data or hidden when
            // empty.
            if (answerList.size() > 0) {
                lin_zhuanjiaAnLi.setVisibility(View.VISIBLE);
                experAnswerAnLiAdapter.setNewData(answerList);
                experAnswerAnLiAdapter.notifyDataSetChanged();
            } else {
                lin_zhuanjiaAnLi.setVisibility(View.GONE);
            }
            //资质
            expertQualList = expertDetailBean.getExpertQualList();
        }
    }

    //初始化专家标签
    private void initMarksView() {
        // Old tag views are removed first so a repeated detail reply does not duplicate tags.
        lin_tag.removeAllViews();
        for (int i = 0; i < taglist.size(); i++) {
            View view = View.inflate(this, R.layout.items_tag, null);

            TextView tv_tag_name = view.findViewById(R.id.tv_tag_name);
            tv_tag_name.setText(taglist.get(i));
            // The text view is tagged with its index and the row with false; nothing here reads
            // either tag back.
            tv_tag_name.setTag(i);
            view.setTag(false);
            lin_tag.addView(view);
        }
    }

    /************************************关注专家******************************************/
    @Override
    public void onSuAddGuanZhuSuccess(boolean entity) {
        // A false result changes nothing, so the button keeps its "+关注" state and a later tap
        // retries the follow.
        if (entity) {
            is_collect = true;
            tv_guanzhu.setText("已关注");
            tv_guanzhu.setTextColor(mContext.getResources().getColor(R.color.color99));
            tv_guanzhu.setBackgroundResource(R.drawable.bg_bantuoyuan_e2);
        }
    }

    @Override
    public void onSuAdDeleteGuanSuccess(boolean entity) {
        // Mirrors the follow callback: only a true result flips the state back to unfollowed and
        // restores the green "+关注" look.
        if (entity) {
            is_collect = false;
            tv_guanzhu.setText("+关注");
            tv_guanzhu.setTextColor(mContext.getResources().getColor(R.color.white));
            tv_guanzhu.setBackgroundResource(R.drawable.bg_bantuoyuan_lv);
        }
    }
}
