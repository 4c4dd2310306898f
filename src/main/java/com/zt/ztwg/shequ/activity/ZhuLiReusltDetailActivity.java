/*
 * Shows the detail of one question record: the asker's info, up to three helpers' avatars and up
 * to three expert answers, each with its own follow-up list, in a locked or unlocked layout chosen
 * by the record's unlock state. onCreate reads the vip value and unionId from ACache and recordSeq
 * from the Intent, binds the views and three list adapters, then asks
 * GetYiTiWenDetail_SheQuViewModel for the record. The result comes back through
 * GetYiTiWenSheQuDetail, which puts the answer whose appointBool is "A" in slot 1 and the first
 * two other answers in slots 2 and 3. A tap on a like icon stores the slot number in isclick and
 * calls AddThankViewModel, and onAddThankSuccess uses isclick to disable that icon and show the
 * count plus one. A tap on any unlock area opens a JieSuoDialog whose confirm button opens a
 * WXShareZhuLiDialog for the same recordSeq.
 */
package com.zt.ztwg.shequ.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.common.cache.ACache;
import com.zt.data.home.model.ExpertAmswerListBean;
import com.zt.data.home.model.HelpUserBean;
import com.zt.data.home.model.RecordExtBean;
import com.zt.data.home.model.SheQuAnswerDetailsBean;
import com.zt.viewmodel.home.AddThankViewModel;
import com.zt.viewmodel.home.GetYiTiWenDetail_SheQuViewModel;
import com.zt.viewmodel.home.presenter.AddThankPresenter;
import com.zt.viewmodel.home.presenter.GetYiTiWenDetailSheQuPresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.home.dialog.JieSuoDialog;
import com.zt.ztwg.home.dialog.ToBeVipDialog;
import com.zt.ztwg.home.dialog.WXShareZhuLiDialog;
import com.zt.ztwg.huiyuan.activity.ToBeVipActivity;
import com.zt.ztwg.shequ.adapter.SheQuHuiFu_detail_Adapter;
import com.zt.ztwg.utils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own click listener and receives both view models' results through the two
 * presenter interfaces it implements, so the fields below are state shared between the code that
 * sends requests and the callbacks that handle them.
 */
public class ZhuLiReusltDetailActivity extends BaseActivity implements View.OnClickListener, GetYiTiWenDetailSheQuPresenter, AddThankPresenter {
    /**
     * Raw value cached under "uservip"; initView treats any non-empty string as a member and null
     * or "" as a non-member.
     */
    String vip;
    /**
     * Record key from the Intent extra "recordSeq"; it is sent with the detail request and the
     * thank request, and passed to every share dialog.
     */
    private String recordSeq;
    /**
     * Read from the ACache key "unionId" and sent only with the detail request.
     */
    String unionId;
    private CircleImageView iv_head;
    private TextView tv_name;
    private TextView tv_time;
    private TextView tv_question;
    private LinearLayout rela_jiesuo;
    private ImageView image_kaitong;
    private RecyclerView recy_list_main;
    private CircleImageView image_tou1;
    private CircleImageView image_tou2;
    private CircleImageView image_tou3;
    private LinearLayout Lin_kaitongvip;
    private TextView line_xian;
    private LinearLayout lin_weiHuiYuan;
    private LinearLayout lin_bootom;
    private LinearLayout lin_answer1;
    private LinearLayout lin_answer2;
    private LinearLayout lin_answer3;
    private TextView tv_answer1;
    private TextView tv_answer2;
    private TextView tv_answer3;
    private RecyclerView recy_list_dier;
    private RecyclerView recy_list_disan;
    /**
     * Replaced by the bean's helper list in GetYiTiWenSheQuDetail; at most its first three entries
     * are drawn.
     */
    List<HelpUserBean> helpingList = new ArrayList<>();
    List<ExpertAmswerListBean> expertAnswerList = new ArrayList<>();
    /**
     * Answers whose appointBool is not "A", in the order the server lists them: index 0 fills slot
     * 2, index 1 fills slot 3, and any later entries are not shown.
     */
    List<ExpertAmswerListBean> FuexpertAnswerList = new ArrayList<>();
    /**
     * Kept from the last detail callback so onAddThankSuccess can read the same count strings the
     * slots were filled from.
     */
    private SheQuAnswerDetailsBean answerDetailsBean;
    private CircleImageView iv_head1;
    private TextView tv_zhuanjiaName1;
    private TextView tv_form1;
    private TextView tv_ganxieCount1;
    private RelativeLayout rela_jiesuo1;
    private CircleImageView iv_head2;
    private TextView tv_zhuanjiaName2;
    private TextView tv_form2;
    private TextView tv_ganxieCount2;
    private RelativeLayout rela_jiesuo2;
    private CircleImageView iv_head3;
    private TextView tv_zhuanjiaName3;
    private TextView tv_form3;
    private TextView tv_ganxieCount3;
    private RelativeLayout rela_jiesuo3;
    /**
     * One adapter per answer slot, each listing that expert's follow-up records.
     */
    private SheQuHuiFu_detail_Adapter sheQuHuiFu_detail_adapter1;
    private SheQuHuiFu_detail_Adapter sheQuHuiFu_detail_adapter2;
    private SheQuHuiFu_detail_Adapter sheQuHuiFu_detail_adapter3;
    private ImageView image_dianzan1;
    private ImageView image_dianzan2;
    private ImageView image_dianzan3;
    private TextView tv_time1;
    private TextView tv_time2;
    private TextView tv_time3;
    /**
     * tv_time4, tv_time5 and tv_time6 receive the same answer times as tv_time1, tv_time2 and
     * tv_time3; the first three are hidden in unlock state "A" and shown in "B".
     */
    private TextView tv_time4;
    private TextView tv_time6;
    private TextView tv_time5;
    private GetYiTiWenDetail_SheQuViewModel getYiTiWenDetail_sheQuViewModel;
    private AddThankViewModel addThankViewModel;
    /**
     * Beans for the three answer slots: Zhubean is the appointed answer, Zhubean2 and Zhubean3 the
     * first two others; each stays null when no such answer exists and is not reset by later
     * callbacks.
     */
    ExpertAmswerListBean Zhubean;
    ExpertAmswerListBean Zhubean2;
    ExpertAmswerListBean Zhubean3;
    /**
     * Expert ids of the three slots, copied from the slot beans in the detail callback.
     */
    private String expertSeq1, expertSeq2, expertSeq3;
    private String thankState1, thankState2, thankState3;
    /**
     * Answer type of the slot whose like icon was tapped last; it is what addThank sends.
     */
    private String thankType;
    /**
     * Counts parsed from the details bean when a like succeeds; the view shows each plus one.
     */
    private int zancount1, zancount2, zancount3;
    /**
     * "1", "2" or "3", set just before a thank request is sent; onAddThankSuccess uses it to pick
     * the icon and counter to update, and it is null until the first like request.
     */
    private String isclick;
    /**
     * Follow-up records of each slot, replaced by the slot bean's getRecordExtList() and handed to
     * that slot's adapter.
     */
    private List<RecordExtBean> zhurecordExtList = new ArrayList<>();
    private List<RecordExtBean> zhurecordExtList2 = new ArrayList<>();
    private List<RecordExtBean> zhurecordExtList3 = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: setContentView must come before initView because the views are looked up
        // in that layout, and initView must come before initTiWenDetail so the callback finds
        // bound views and adapters; unionId and recordSeq are read first because the request sends
        // them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhu_li_reuslt_detail);
        getToolBarHelper().setToolbarTitle("专家解答");
        vip = ACache.get(mContext).getAsString("uservip");
        unionId = ACache.get(mContext).getAsString("unionId");
        recordSeq = getIntent().getStringExtra("recordSeq");

        // Turns off BaseActivity's swipe-back for this screen.
        setSwipeBackEnable(false);
        initView();

        initTiWenDetail();
        initOnClickListener();
    }

    /**
     * Binds the header, the non-member block, the three answer slots (avatar, name, label, like
     * icon, count, answer text, answer container, lock overlay, times, follow-up list) and the
     * lists, and sets the VIP entry's visibility once from vip.
     */
    private void initView() {
        iv_head = findViewById(R.id.iv_head);
        tv_name = findViewById(R.id.tv_name);
        tv_time = findViewById(R.id.tv_time);
        tv_question = findViewById(R.id.tv_question);
        image_kaitong = findViewById(R.id.image_kaitong);//专家回复解除上方
        lin_weiHuiYuan = findViewById(R.id.lin_weiHuiYuan);//专家回复解除上方
        image_tou1 = findViewById(R.id.image_tou1);//专家回复解除上方
        image_tou2 = findViewById(R.id.image_tou2);//专家回复解除上方
        image_tou3 = findViewById(R.id.image_tou3);//专家回复解除上方
        lin_bootom = findViewById(R.id.lin_bootom);//专家回复解除底部
        Lin_kaitongvip = findViewById(R.id.Lin_kaitongvip);//点击开通vip
        rela_jiesuo = findViewById(R.id.rela_jiesuo);//点击解除上方
        line_xian = findViewById(R.id.line_xian);

        iv_head1 = findViewById(R.id.iv_head1);
        tv_zhuanjiaName1 = findViewById(R.id.tv_zhuanjiaName1);
        tv_form1 = findViewById(R.id.tv_form1);
        image_dianzan1 = findViewById(R.id.image_dianzan1);
        tv_ganxieCount1 = findViewById(R.id.tv_ganxieCount1);
        tv_answer1 = findViewById(R.id.tv_answer1);
        lin_answer1 = findViewById(R.id.lin_answer1);
        rela_jiesuo1 = findViewById(R.id.rela_jiesuo1);//主辅专家回复1
        tv_time1 = findViewById(R.id.tv_time1);
        recy_list_main = findViewById(R.id.recy_list_main);

        iv_head2 = findViewById(R.id.iv_head2);
        tv_zhuanjiaName2 = findViewById(R.id.tv_zhuanjiaName2);
        tv_form2 = findViewById(R.id.tv_form2);
        image_dianzan2 = findViewById(R.id.image_dianzan2);
        tv_ganxieCount2 = findViewById(R.id.tv_ganxieCount2);
        tv_answer2 = findViewById(R.id.tv_answer2);
        lin_answer2 = findViewById(R.id.lin_answer2);
        rela_jiesuo2 = findViewById(R.id.rela_jiesuo2);//主辅专家回复2
        tv_time2 = findViewById(R.id.tv_time2);
        recy_list_dier = findViewById(R.id.recy_list_dier);

        iv_head3 = findViewById(R.id.iv_head3);
        tv_zhuanjiaName3 = findViewById(R.id.tv_zhuanjiaName3);
        tv_form3 = findViewById(R.id.tv_form3);
        image_dianzan3 = findViewById(R.id.image_dianzan3);
        tv_ganxieCount3 = findViewById(R.id.tv_ganxieCount3);
        tv_answer3 = findViewById(R.id.tv_answer3);
        lin_answer3 = findViewById(R.id.lin_answer3);
        rela_jiesuo3 = findViewById(R.id.rela_jiesuo3);//主辅专家回复3
        tv_time3 = findViewById(R.id.tv_time3);
        recy_list_disan = findViewById(R.id.recy_list_disan);

        tv_time4 = findViewById(R.id.tv_time4);
        tv_time5 = findViewById(R.id.tv_time5);
        tv_time6 = findViewById(R.id.tv_time6);


        // Each list gets its own vertical LinearLayoutManager and its own adapter built on
        // items_shequ_zhuiwen, since a layout manager belongs to a single RecyclerView.
        // setHasFixedSize(true) tells RecyclerView that adapter changes do not change its own
        // size, and turning nested scrolling off lets the list move with its parent instead of
        // scrolling on its own.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy_list_main.setLayoutManager(linearLayoutManager);
        sheQuHuiFu_detail_adapter1 = new SheQuHuiFu_detail_Adapter(this, R.layout.items_shequ_zhuiwen);
        recy_list_main.setAdapter(sheQuHuiFu_detail_adapter1);
        recy_list_main.setHasFixedSize(true);
        recy_list_main.setNestedScrollingEnabled(false);
        //第二专家,追问布局
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mContext);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        recy_list_dier.setLayoutManager(linearLayoutManager2);
        sheQuHuiFu_detail_adapter2 = new SheQuHuiFu_detail_Adapter(this, R.layout.items_shequ_zhuiwen);
        recy_list_dier.setAdapter(sheQuHuiFu_detail_adapter2);
        recy_list_dier.setHasFixedSize(true);
        recy_list_dier.setNestedScrollingEnabled(false);
        //第三专家,追问布局
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(mContext);
        linearLayoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
        recy_list_disan.setLayoutManager(linearLayoutManager3);
        sheQuHuiFu_detail_adapter3 = new SheQuHuiFu_detail_Adapter(this, R.layout.items_shequ_zhuiwen);
        recy_list_disan.setAdapter(sheQuHuiFu_detail_adapter3);
        recy_list_disan.setHasFixedSize(true);
        recy_list_disan.setNestedScrollingEnabled(false);

        // Any non-empty cached vip hides image_kaitong; null or "" shows it. This runs only here,
        // so a value refreshed in onResume does not change the icon.
        if (!TextUtils.isEmpty(vip)) {
            //用户为vip,隐藏vip入口
            image_kaitong.setVisibility(View.GONE);
        } else {
            image_kaitong.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Builds the view model on the first call and reuses it afterward; because the activity is
     * passed in as the presenter, the result arrives in GetYiTiWenSheQuDetail.
     */
    private void initTiWenDetail() {
        if (getYiTiWenDetail_sheQuViewModel == null) {
            getYiTiWenDetail_sheQuViewModel = new GetYiTiWenDetail_SheQuViewModel(this, this, this);
        }
        getYiTiWenDetail_sheQuViewModel.GetYiTiWenSheQuDetail(unionId, recordSeq);
    }

    /**
     * Built lazily like the detail view model; sends recordSeq with the tapped slot's answer type,
     * and the outcome arrives in onAddThankSuccess.
     */
    private void addThank(String answerType) {
        if (addThankViewModel == null) {
            addThankViewModel = new AddThankViewModel(this, this, this);
        }
        addThankViewModel.AddThank(recordSeq, answerType);
    }

    /**
     * The like icons get this listener before any data has arrived; each like handler reads its
     * slot bean when tapped.
     */
    private void initOnClickListener() {
        rela_jiesuo.setOnClickListener(this);
        image_kaitong.setOnClickListener(this);
        rela_jiesuo1.setOnClickListener(this);
        rela_jiesuo2.setOnClickListener(this);
        rela_jiesuo3.setOnClickListener(this);
        Lin_kaitongvip.setOnClickListener(this);

        image_dianzan1.setOnClickListener(this);
        image_dianzan2.setOnClickListener(this);
        image_dianzan3.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Every branch first checks BaseActivity's isFastDoubleClick() and does nothing when it
        // returns true.
        switch (v.getId()) {
            // Confirming the JieSuoDialog opens a WXShareZhuLiDialog for this recordSeq and then
            // closes the JieSuoDialog; the three per-answer lock overlays below run the same
            // steps.
            case R.id.rela_jiesuo://点击解锁专家咨询信息
                if (!isFastDoubleClick()) {
                    // Declared final so the anonymous listener can dismiss this dialog.
                    final JieSuoDialog jieSuoDialog = new JieSuoDialog(this);
                    jieSuoDialog.setOnOkOnClickListener(new JieSuoDialog.OnOkOnClickListener() {
                        @Override
                        public void OnClick(View v) {
                            WXShareZhuLiDialog wxShareZhuLiDialog = new WXShareZhuLiDialog(ZhuLiReusltDetailActivity.this, recordSeq);
                            wxShareZhuLiDialog.show();
                            jieSuoDialog.dismiss();
                        }
                    });
                    jieSuoDialog.show();
                }
                break;
            // image_kaitong opens ToBeVipActivity, while Lin_kaitongvip further down shows a
            // ToBeVipDialog instead.
            case R.id.image_kaitong://开通vip
                if (!isFastDoubleClick()) {
                    startActivity(new Intent(this, ToBeVipActivity.class));
                }
                break;
            case R.id.rela_jiesuo1://点击解锁专家回复1
                if (!isFastDoubleClick()) {
                    final JieSuoDialog jieSuoDialog = new JieSuoDialog(this);
                    jieSuoDialog.setOnOkOnClickListener(new JieSuoDialog.OnOkOnClickListener() {
                        @Override
                        public void OnClick(View v) {
                            WXShareZhuLiDialog wxShareZhuLiDialog = new WXShareZhuLiDialog(ZhuLiReusltDetailActivity.this, recordSeq);
                            wxShareZhuLiDialog.show();
                            jieSuoDialog.dismiss();
                        }
                    });
                    jieSuoDialog.show();
                }
                break;
            case R.id.rela_jiesuo2://点击解锁专家回复2
                if (!isFastDoubleClick()) {
                    final JieSuoDialog jieSuoDialog = new JieSuoDialog(this);
                    jieSuoDialog.setOnOkOnClickListener(new JieSuoDialog.OnOkOnClickListener() {
                        @Override
                        public void OnClick(View v) {
                            WXShareZhuLiDialog wxShareZhuLiDialog = new WXShareZhuLiDialog(ZhuLiReusltDetailActivity.this, recordSeq);
                            wxShareZhuLiDialog.show();
                            jieSuoDialog.dismiss();
                        }
                    });
                    jieSuoDialog.show();
                }
                break;
            case R.id.rela_jiesuo3://点击解锁专家回复3
                if (!isFastDoubleClick()) {
                    final JieSuoDialog jieSuoDialog = new JieSuoDialog(this);
                    jieSuoDialog.setOnOkOnClickListener(new JieSuoDialog.OnOkOnClickListener() {
                        @Override
                        public void OnClick(View v) {
                            WXShareZhuLiDialog wxShareZhuLiDialog = new WXShareZhuLiDialog(ZhuLiReusltDetailActivity.this, recordSeq);
                            wxShareZhuLiDialog.show();
                            jieSuoDialog.dismiss();
                        }
                    });
                    jieSuoDialog.show();
                }
                break;
            case R.id.Lin_kaitongvip://解锁专家回复,点击去开通。
                if (!isFastDoubleClick()) {
                    ToBeVipDialog toBeVipDialog = new ToBeVipDialog(this);
                    toBeVipDialog.show();
                }
                break;
            // thankType comes from the slot's bean; a null or empty answer type sends nothing.
            // isclick is set only when a request is actually sent, so it always names the slot of
            // the most recent request.
            case R.id.image_dianzan1://点赞1
                if (!isFastDoubleClick()) {
                    thankType = Zhubean.getAnswerType();
                    if (!TextUtils.isEmpty(thankType)) {
                        isclick = "1";
                        addThank(thankType);
                    }
                }
                break;
            case R.id.image_dianzan2://点赞2
                if (!isFastDoubleClick()) {
                    thankType = Zhubean2.getAnswerType();
                    if (!TextUtils.isEmpty(thankType)) {
                        isclick = "2";
                        addThank(thankType);
                    }
                }
                break;
            case R.id.image_dianzan3://点赞3
                if (!isFastDoubleClick()) {
                    thankType = Zhubean3.getAnswerType();
                    if (!TextUtils.isEmpty(thankType)) {
                        isclick = "3";
                        addThank(thankType);
                    }
                }
                break;

        }
    }

    /**
     * Re-reads vip when the screen returns to the foreground; only the field changes and no view
     * is updated here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        vip = ACache.get(mContext).getAsString("uservip");
    }

    @Override
    public void GetYiTiWenSheQuDetail(SheQuAnswerDetailsBean answerDetailsBean) {
        // Fills the whole screen from one details bean; a null bean leaves every view as it was
        // after the lists are cleared.
        this.answerDetailsBean = answerDetailsBean;
        helpingList.clear();
        expertAnswerList.clear();
        // FuexpertAnswerList is only appended to below, so it has to be emptied first or a
        // repeated callback would add each non-appointed answer a second time.
        FuexpertAnswerList.clear();
        if (answerDetailsBean != null) {
            if (!TextUtils.isEmpty(answerDetailsBean.getHeadImgUrl())) {
                Glide.with(this).load(answerDetailsBean.getHeadImgUrl()).fitCenter().diskCacheStrategy(DiskCacheStrategy.SOURCE).override(200, 200).placeholder(R.mipmap.wode_touxiang)//正在加载中默认显示图片
                        .error(R.mipmap.wode_touxiang).dontAnimate().into(iv_head);
            }
            if (!TextUtils.isEmpty(answerDetailsBean.getUserAccount())) {
                String userAccount = answerDetailsBean.getUserAccount();
                // Masks the account down to its last four characters: "abcdef" shows as
                // "用户****cdef", and for an account of three characters or fewer Math.max keeps the
                // start index at 0, so "abc" is shown whole.
                tv_name.setText("用户****" + userAccount.substring(Math.max(0, userAccount.length() - 4), userAccount.length()));
            }
            if (!TextUtils.isEmpty(answerDetailsBean.getcTime())) {
                // replace removes every ".0" in the string, not only a trailing one, so
                // "12:30:00.0" becomes "12:30:00".
                String cTime = answerDetailsBean.getcTime().replace(".0", "");
                tv_time.setText(cTime);
            }
            if (!TextUtils.isEmpty(answerDetailsBean.getAnswerContent())) {
                tv_question.setText(answerDetailsBean.getAnswerContent());
            }

            //回复解锁状态
            if (!TextUtils.isEmpty(answerDetailsBean.getUnlockState())) {
                if (answerDetailsBean.getUnlockState().equals("A")) {
                    //显示专家回复,隐藏解锁布局
                    lin_weiHuiYuan.setVisibility(View.GONE);
                    lin_answer1.setVisibility(View.VISIBLE);
                    rela_jiesuo1.setVisibility(View.GONE);
                    tv_time1.setVisibility(View.GONE);
                    tv_time2.setVisibility(View.GONE);
                    tv_time3.setVisibility(View.GONE);
                    lin_answer2.setVisibility(View.VISIBLE);
                    rela_jiesuo2.setVisibility(View.GONE);
                    lin_answer3.setVisibility(View.VISIBLE);
                    rela_jiesuo3.setVisibility(View.GONE);
                    lin_bootom.setVisibility(View.GONE);
                    line_xian.setVisibility(View.GONE);
                } else if (answerDetailsBean.getUnlockState().equals("B")) {
                    //显示解锁布局,隐藏专家回复
                    lin_weiHuiYuan.setVisibility(View.VISIBLE);
                    lin_answer1.setVisibility(View.GONE);
                    rela_jiesuo1.setVisibility(View.VISIBLE);
                    lin_answer2.setVisibility(View.GONE);
                    rela_jiesuo2.setVisibility(View.VISIBLE);
                    lin_answer3.setVisibility(View.GONE);
                    rela_jiesuo3.setVisibility(View.VISIBLE);
                    tv_time1.setVisibility(View.VISIBLE);
                    tv_time2.setVisibility(View.VISIBLE);
                    tv_time3.setVisibility(View.VISIBLE);
                    lin_bootom.setVisibility(View.VISIBLE);
                    line_xian.setVisibility(View.VISIBLE);
                }
            }
            //助力人头像
            helpingList = answerDetailsBean.getHelpingList();
            // One helper fills image_tou1, two fill the first two avatars, and three or more fill
            // all three using only the first three entries; an empty or null list loads nothing
            // and the default images stay.
            if (helpingList != null) {
                if (helpingList.size() == 1) {
                    Glide.with(this).load(helpingList.get(0).getHeadImgUrl()).fitCenter().diskCacheStrategy(DiskCacheStrategy.SOURCE).override(200, 200).placeholder(R.mipmap.zhuli_touxiang)//正在加载中默认显示图片
                            .error(R.mipmap.zhuli_touxiang).dontAnimate().into(image_tou1);
                } else if (helpingList.size() == 2) {
                    Glide.with(this).load(helpingList.get(0).getHeadImgUrl()).fitCenter().diskCacheStrategy(DiskCacheStrategy.SOURCE).override(200, 200).placeholder(R.mipmap.zhuli_touxiang)//正在加载中默认显示图片
                            .error(R.mipmap.zhuli_touxiang).dontAnimate().into(image_tou1);
                    Glide.with(this).load(helpingList.get(1).getHeadImgUrl()).fitCenter().diskCacheStrategy(DiskCacheStrategy.SOURCE).override(200, 200).placeholder(R.mipmap.zhuli_touxiang)//正在加载中默认显示图片
                            .error(R.mipmap.zhuli_touxiang).dontAnimate().into(image_tou2);
                } else if (helpingList.size() >= 3) {
                    Glide.with(this).load(helpingList.get(0).getHeadImgUrl()).fitCenter().diskCacheStrategy(DiskCacheStrategy.SOURCE).override(200, 200).placeholder(R.mipmap.zhuli_touxiang)//正在加载中默认显示图片
                            .error(R.mipmap.zhuli_touxiang).dontAnimate().into(image_tou1);
                    Glide.with(this).load(helpingList.get(1).getHeadImgUrl()).fitCenter().diskCacheStrategy(DiskCacheStrategy.SOURCE).override(200, 200).placeholder(R.mipmap.zhuli_touxiang)//正在加载中默认显示图片
                            .error(R.mipmap.zhuli_touxiang).dontAnimate().into(image_tou2);
                    Glide.with(this).load(helpingList.get(2).getHeadImgUrl()).fitCenter().diskCacheStrategy(DiskCacheStrategy.SOURCE).override(200, 200).placeholder(R.mipmap.zhuli_touxiang)//正在加载中默认显示图片
                            .error(R.mipmap.zhuli_touxiang).dontAnimate().into(image_tou3);
                }
            }

            //专家回复列表
            expertAnswerList = answerDetailsBean.getExpertAnswerList();
            // Each answer whose appointBool is "A" is assigned to Zhubean, so if several are
            // marked "A" the last one wins; every other answer is appended to FuexpertAnswerList
            // in order.
            if (expertAnswerList.size() > 0) {
                for (ExpertAmswerListBean answerListBean : expertAnswerList) {
                    //判断答案,是否是主专业回复
                    if (answerListBean.getAppointBool().equals("A")) {//主专家
                        Zhubean = answerListBean;
                    } else {
                        FuexpertAnswerList.add(answerListBean);
                    }
                }
                expertSeq1 = Zhubean != null ? Zhubean.getExpertSeq() : null;
                // With other answers [x, y, z], Zhubean2 = x, Zhubean3 = y and z is not shown;
                // with only [x], Zhubean3 is set to null and slot 3 is skipped below.
                if (FuexpertAnswerList.size() > 0) {
                    Zhubean2 = FuexpertAnswerList.get(0);
                    Zhubean3 = FuexpertAnswerList.size() > 1 ? FuexpertAnswerList.get(1) : null;
                    expertSeq2 = Zhubean2.getExpertSeq();
                    expertSeq3 = Zhubean3 != null ? Zhubean3.getExpertSeq() : null;
                }

                // Each slot block runs only when its bean is non-null; the three blocks are the
                // same apart from the views and adapter they write to.
                if (Zhubean != null) {
                /*点赞与非点赞展示*/
                thankState1 = Zhubean.getThankState();
                if (!TextUtils.isEmpty(thankState1)) {
                    if (thankState1.equals("A")) {
                        image_dianzan1.setEnabled(false);
                        image_dianzan1.setImageDrawable(getResources().getDrawable(R.mipmap.shequ_dianzan_hou));
                    } else if (thankState1.equals("B")) {
                        image_dianzan1.setEnabled(true);
                    }
                }

                //主专家回复布局1
                if (!TextUtils.isEmpty(Zhubean.getExpertHead())) {
                    Glide.with(this).load(Zhubean.getExpertHead()).placeholder(R.mipmap.wode_touxiang)//正在加载中默认显示图片
                            .error(R.mipmap.wode_touxiang).dontAnimate().into(iv_head1);
                }
                if (!TextUtils.isEmpty(Zhubean.getExpertName())) {
                    // Shown as name and title joined by "|", and only when the name is non-empty.
                    tv_zhuanjiaName1.setText(Zhubean.getExpertName() + "|" + Zhubean.getExpertTit());
                }
                if (!TextUtils.isEmpty(Zhubean.getAnswerTime())) {
                    String answerTime = Zhubean.getAnswerTime().replace(".0", "");
                    tv_time1.setText(answerTime);
                    // The same trimmed time goes to tv_time1 and tv_time4.
                    tv_time4.setText(answerTime);
                }
                if (!TextUtils.isEmpty(Zhubean.getAnswerContent())) {
                    tv_answer1.setText(Zhubean.getAnswerContent());
                }
                // The answer type picks both the label and which record-wide count is shown: "B"
                // uses growCount, "C" teachCount and "D" healthCount. The counts belong to the
                // whole record, so two slots with the same type show the same number; any other
                // type leaves the label and count unset.
                if (!TextUtils.isEmpty(Zhubean.getAnswerType())) {
                    if (Zhubean.getAnswerType().equals("B")) {
                        tv_form1.setText("输出成长分析报告");
                        tv_ganxieCount1.setText(answerDetailsBean.getGrowCount());
                    } else if (Zhubean.getAnswerType().equals("C")) {
                        tv_form1.setText("输出家长教子指导方案");
                        tv_ganxieCount1.setText(answerDetailsBean.getTeachCount());
                    } else if (Zhubean.getAnswerType().equals("D")) {
                        tv_form1.setText("输出健康改善方案");
                        tv_ganxieCount1.setText(answerDetailsBean.getHealthCount());
                    }
                }
                //追问
                zhurecordExtList.clear();
                zhurecordExtList = Zhubean.getRecordExtList();
                if (zhurecordExtList.size() > 0) {
                    sheQuHuiFu_detail_adapter1.setExpertInfoBean(Zhubean);
                    sheQuHuiFu_detail_adapter1.setTiwenUserInfoBean(answerDetailsBean);
                    sheQuHuiFu_detail_adapter1.setNewData(zhurecordExtList);
                    sheQuHuiFu_detail_adapter1.notifyDataSetChanged();
                }
                }


                /*点赞与非点赞展示*/
                if (Zhubean2 != null) {
                // Same like-state handling as slot 1, applied to image_dianzan2.
                thankState2 = Zhubean2.getThankState();
                if (!TextUtils.isEmpty(thankState2)) {
                    if (thankState2.equals("A")) {
                        image_dianzan2.setEnabled(false);
                        image_dianzan2.setImageDrawable(getResources().getDrawable(R.mipmap.shequ_dianzan_hou));
                    } else if (thankState2.equals("B")) {
                        image_dianzan2.setEnabled(true);
                    }
                }
                //辅专家回复布局2
                if (!TextUtils.isEmpty(Zhubean2.getExpertHead())) {
                    Glide.with(this).load(Zhubean2.getExpertHead()).placeholder(R.mipmap.wode_touxiang)//正在加载中默认显示图片
                            .error(R.mipmap.wode_touxiang).dontAnimate().into(iv_head2);
                }
                if (!TextUtils.isEmpty(Zhubean2.getExpertName())) {
                    tv_zhuanjiaName2.setText(Zhubean2.getExpertName() + "|" + Zhubean2.getExpertTit());
                }
                if (!TextUtils.isEmpty(Zhubean2.getAnswerTime())) {
                    String answerTime = Zhubean2.getAnswerTime().replace(".0", "");
                    tv_time2.setText(answerTime);
                    tv_time5.setText(answerTime);

                }
                if (!TextUtils.isEmpty(Zhubean2.getAnswerContent())) {
                    tv_answer2.setText(Zhubean2.getAnswerContent());
                }

                if (!TextUtils.isEmpty(Zhubean2.getAnswerType())) {
                    if (Zhubean2.getAnswerType().equals("B")) {
                        tv_form2.setText("输出成长分析报告");
                        tv_ganxieCount2.setText(answerDetailsBean.getGrowCount());
                    } else if (Zhubean2.getAnswerType().equals("C")) {
                        tv_form2.setText("输出家长教子指导方案");
                        tv_ganxieCount2.setText(answerDetailsBean.getTeachCount());
                    } else if (Zhubean2.getAnswerType().equals("D")) {
                        tv_form2.setText("输出健康改善方案");
                        tv_ganxieCount2.setText(answerDetailsBean.getHealthCount());
                    }
                }
                //追问
                zhurecordExtList2.clear();
                // Slot 2's follow-ups, handed to adapter 2 only when there is at least one record.
                zhurecordExtList2 = Zhubean2.getRecordExtList();
                if (zhurecordExtList2.size() > 0) {
                    sheQuHuiFu_detail_adapter2.setExpertInfoBean(Zhubean2);
                    sheQuHuiFu_detail_adapter2.setTiwenUserInfoBean(answerDetailsBean);
                    sheQuHuiFu_detail_adapter2.setNewData(zhurecordExtList2);
                    sheQuHuiFu_detail_adapter2.notifyDataSetChanged();
                }
                }
                if (Zhubean3 != null) {
                /*点赞与非点赞展示*/
                thankState3 = Zhubean3.getThankState();
                if (!TextUtils.isEmpty(thankState3)) {
                    if (thankState3.equals("A")) {
                        image_dianzan3.setEnabled(false);
                        image_dianzan3.setImageDrawable(getResources().getDrawable(R.mipmap.shequ_dianzan_hou));
                    } else if (thankState3.equals("B")) {
                        image_dianzan3.setEnabled(true);
                    }
                }
                //辅专家回复布局3
                if (!TextUtils.isEmpty(Zhubean3.getExpertHead())) {
                    Glide.with(this).load(Zhubean3.getExpertHead()).placeholder(R.mipmap.wode_touxiang)//正在加载中默认显示图片
                            .error(R.mipmap.wode_touxiang).dontAnimate().into(iv_head3);
                }
                if (!TextUtils.isEmpty(Zhubean3.getExpertName())) {
                    tv_zhuanjiaName3.setText(Zhubean3.getExpertName() + "|" + Zhubean3.getExpertTit());
                }
                if (!TextUtils.isEmpty(Zhubean3.getAnswerTime())) {
                    String answerTime = Zhubean3.getAnswerTime().replace(".0", "");
                    tv_time3.setText(answerTime);
                    tv_time6.setText(answerTime);
                }
                if (!TextUtils.isEmpty(Zhubean3.getAnswerContent())) {
                    tv_answer3.setText(Zhubean3.getAnswerContent());
                }
                if (!TextUtils.isEmpty(Zhubean3.getAnswerType())) {
                    if (Zhubean3.getAnswerType().equals("B")) {
                        tv_form3.setText("输出成长分析报告");
                        tv_ganxieCount3.setText(answerDetailsBean.getGrowCount());
                    } else if (Zhubean3.getAnswerType().equals("C")) {
                        tv_form3.setText("输出家长教子指导方案");
                        tv_ganxieCount3.setText(answerDetailsBean.getTeachCount());
                    } else if (Zhubean3.getAnswerType().equals("D")) {
                        tv_form3.setText("输出健康改善方案");
                        tv_ganxieCount3.setText(answerDetailsBean.getHealthCount());
                    }
                }
                //追问
                zhurecordExtList3.clear();
                // Slot 3's follow-ups, handed to adapter 3 only when there is at least one record.
                zhurecordExtList3 = Zhubean3.getRecordExtList();
                if (zhurecordExtList3.size() > 0) {
                    sheQuHuiFu_detail_adapter3.setExpertInfoBean(Zhubean3);
                    sheQuHuiFu_detail_adapter3.setTiwenUserInfoBean(answerDetailsBean);
                    sheQuHuiFu_detail_adapter3.setNewData(zhurecordExtList3);
                    sheQuHuiFu_detail_adapter3.notifyDataSetChanged();
                }
                }
            }

        }

    }

    @Override
    public void onAddThankSuccess(boolean isSuccess) {
        // A false result does nothing; on success isclick picks the slot whose icon is disabled
        // and whose counter is raised.
        if (isSuccess) {
            ToastUtils.showShort(mContext, "点赞成功");
            if (isclick.equals("1")) {
                image_dianzan1.setEnabled(false);
                image_dianzan1.setImageDrawable(getResources().getDrawable(R.mipmap.shequ_dianzan_hou));
                if (!TextUtils.isEmpty(Zhubean.getAnswerType())) {
                    if (Zhubean.getAnswerType().equals("B")) {
                        // The base count is parsed again from the details bean string, not from
                        // the text view, and the view shows it plus one: a growCount of "7" is
                        // displayed as "8". The string must be a decimal integer for parseInt to
                        // succeed.
                        zancount1 = Integer.parseInt(answerDetailsBean.getGrowCount());
                        tv_ganxieCount1.setText((zancount1 + 1) + "");
                    } else if (Zhubean.getAnswerType().equals("C")) {
                        zancount1 = Integer.parseInt(answerDetailsBean.getTeachCount());
                        tv_ganxieCount1.setText((zancount1 + 1) + "");
                    } else if (Zhubean.getAnswerType().equals("D")) {
                        zancount1 = Integer.parseInt(answerDetailsBean.getHealthCount());
                        tv_ganxieCount1.setText((zancount1 + 1) + "");
                    }
                }
            } else if (isclick.equals("2")) {
                // Slot 2 uses the same steps, with Zhubean2's answer type choosing the count.
                image_dianzan2.setEnabled(false);
                image_dianzan2.setImageDrawable(getResources().getDrawable(R.mipmap.shequ_dianzan_hou));
                if (!TextUtils.isEmpty(Zhubean2.getAnswerType())) {
                    if (Zhubean2.getAnswerType().equals("B")) {
                        zancount2 = Integer.parseInt(answerDetailsBean.getGrowCount());
                        tv_ganxieCount2.setText((zancount2 + 1) + "");
                    } else if (Zhubean2.getAnswerType().equals("C")) {
                        zancount2 = Integer.parseInt(answerDetailsBean.getTeachCount());
                        tv_ganxieCount2.setText((zancount2 + 1) + "");
                    } else if (Zhubean2.getAnswerType().equals("D")) {
                        zancount2 = Integer.parseInt(answerDetailsBean.getHealthCount());
                        tv_ganxieCount2.setText((zancount2 + 1) + "");
                    }
                }
            } else if (isclick.equals("3")) {
                // Slot 3 uses the same steps, with Zhubean3's answer type choosing the count.
                image_dianzan3.setEnabled(false);
                image_dianzan3.setImageDrawable(getResources().getDrawable(R.mipmap.shequ_dianzan_hou));
                if (!TextUtils.isEmpty(Zhubean3.getAnswerType())) {
                    if (Zhubean3.getAnswerType().equals("B")) {
                        zancount3 = Integer.parseInt(answerDetailsBean.getGrowCount());
                        tv_ganxieCount3.setText((zancount3 + 1) + "");
                    } else if (Zhubean3.getAnswerType().equals("C")) {
                        zancount3 = Integer.parseInt(answerDetailsBean.getTeachCount());
                        tv_ganxieCount3.setText((zancount3 + 1) + "");
                    } else if (Zhubean3.getAnswerType().equals("D")) {
                        zancount3 = Integer.parseInt(answerDetailsBean.getHealthCount());
                        tv_ganxieCount3.setText((zancount3 + 1) + "");
                    }
                }

            }
        }
    }


}
