/*
 * Shows one consulted question with the answers of up to three experts: the asker's text and time,
 * then for each expert a header, an answer, a reply thread, recommended courses and a read-only
 * star score. onCreate reads the intent extras, builds every view and adapter, and sets visibility
 * from the evaluation state. Each onResume asks the view model for the record and shows a loading
 * dialog. The view model delivers the data through GetYiTiWenDetail, which sorts the experts into
 * the three slots. It signals the end of the request through requestComplete or requestError, and
 * both of these close the dialog.
 */
package com.zt.ztwg.expertzixun.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.utils.DialogUtils;
import com.zt.data.home.model.AnswerBean;
import com.zt.data.home.model.AnswerDetailsBean;
import com.zt.data.home.model.ExpertAmswerListBean;
import com.zt.data.home.model.ReProductBean;
import com.zt.data.home.model.RecordExtBean;
import com.zt.viewmodel.home.GetYiTiWenDetailNewPresenter;
import com.zt.viewmodel.home.GetYiTiWenDetail_NewViewModel;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.expertzixun.adapter.ExpertTuijian_KeChengAdapter;
import com.zt.ztwg.expertzixun.adapter.HuiFu_detail_Adapter;
import com.zt.ztwg.home.activity.AnswerToEvaluateActivity;
import com.zt.ztwg.home.activity.KechengDetail_NewActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：专家问答详情
 */
public class ExpertAnswerDetailActivity extends BaseActivity implements View.OnClickListener, GetYiTiWenDetailNewPresenter {

    /**
     * Experts shown in slots 1, 2 and 3. Slot 1 holds the entry whose appoint flag is "A". Slots 2
     * and 3 take the other entries in the order the response gives them. These fields are never
     * reset, so a slot keeps its last expert across refreshes.
     */
    ExpertAmswerListBean Zhubean, Zhubean2, Zhubean3;

    /**
     * Points at the response's own expert list after each GetYiTiWenDetail, so the ArrayList made
     * here is only a placeholder until the first response arrives.
     */
    List  <ExpertAmswerListBean> expertAnswerList =new ArrayList< >();
    private RecyclerView recy_list_main,recy_list_dier,recy_list_disan;
    private RecyclerView  recy_list_main_tuijian,recy_list_dier_tuijian,recy_list_disan_tuijian;
    private LinearLayout lin_main_tuijian,lin_dier_tuijian,lin_disan_tuijian;
    /*回复对应的*/
    private List<RecordExtBean> zhurecordExtList = new ArrayList<>();
    /**
     * Reply records for slots 2 and 3; each one is replaced by the list from its slot's expert
     * bean when that slot is filled.
     */
    private List<RecordExtBean> zhurecordExtList2 = new ArrayList<>();
    private List<RecordExtBean> zhurecordExtList3 = new ArrayList<>();
    /**
     * Recommended-course lists for slots 1, 2 and 3, taken from each expert bean's product list.
     */
    List<ReProductBean> zhureProductList =new ArrayList<>();
    List<ReProductBean> zhureProductList2=new ArrayList<>();
    List<ReProductBean> zhureProductList3=new ArrayList<>();
    /**
     * Reply-thread adapters for slots 1 to 3; all of them are created in intitView and fed in
     * GetYiTiWenDetail.
     */
    private HuiFu_detail_Adapter main_hiufui_adapter,main_hiufui_adapter2,main_hiufui_adapter3;
    /**
     * Course adapters for slots 1 to 3; a tap on a row opens the course detail screen for that
     * row's productSeq.
     */
    private ExpertTuijian_KeChengAdapter main_tuijian_adapter,main_tuijian_adapter2,main_tuijian_adapter3;
    /**
     * rela_pingjia is the single entry to the evaluation screen, while rela_pingjia1 to 3 hold
     * each slot's score row. Which of these are visible depends on evaluateState.
     */
    private RelativeLayout rela_zixun1,rela_zixun2,rela_zixun3,rela_pingjia,rela_pingjia1,rela_pingjia2,rela_pingjia3;
    private TextView tv_jixu_zixun1,tv_jixu_zixun2,tv_jixu_zixun3;
    private AnswerDetailsBean answerDetailsBean;
    private AnswerBean answerBean;
    private RatingBar ratingbar1,ratingbar2,ratingbar3;
    private TextView tv_questions,tv_time,tv_zhuanjiaName1,tv_zhuanjiaName2,tv_zhuanjiaName3,tv_zhuanjiaChengHao1,tv_zhuanjiaChengHao2,tv_zhuanjiaChengHao3,tv_time1,tv_time2,tv_time3,tv_answer1,tv_answer2,tv_answer3;
    private TextView tv_form1,tv_form2,tv_form3;
    private CircleImageView iv_head1,iv_head2,iv_head3;
    /**
     * Expert ids for each slot, passed to the continue-consult screen. They stay null until a
     * response fills their slot.
     */
    private String expertSeq1,expertSeq2,expertSeq3;
    /**
     * Record id from the intent. An empty value stops onResume from making any request.
     */
    private String recordSeq;
    /**
     * Evaluation state from the intent. "A" and "B" switch between the evaluate/continue controls
     * and the score rows.
     */
    private String evaluateState;
    private GetYiTiWenDetail_NewViewModel getYiTiWenDetail_newViewModel;
    protected Dialog dialog;
    /**
     * Scores shown by the three rating bars. The value 5 stays in place for any slot that no
     * response has filled.
     */
    private int  Evaluate1 =5, Evaluate2 =5, Evaluate3 =5;
    int scroeHeight;//ratingbar图片需要的高度
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expert_answer_detail);
        getToolBarHelper().setToolbarTitle("问题详情");
        // Question bean from the caller. It fills the question header, and its getRecordSeq is
        // what the continue-consult clicks send.
        answerBean = (AnswerBean) getIntent().getSerializableExtra("bean");
        recordSeq = getIntent().getStringExtra("recordSeq");
        evaluateState = getIntent().getStringExtra("evaluateState");
        // Turns off the base class's swipe-back gesture on this screen.
        setSwipeBackEnable(false);
        // Views must exist before intitOnClickListener attaches handlers to them, so this order
        // matters.
        intitView();
        intitOnClickListener();
    }

    /**
     * 类描述：初始化界面
     */
    private void intitView() {
        /*问题*/
        tv_questions = (TextView) findViewById(R.id.tv_questions);
        tv_time = (TextView) findViewById(R.id.tv_time);

        recy_list_main= (RecyclerView) findViewById(R.id.recy_list_main);
        lin_main_tuijian= (LinearLayout) findViewById(R.id.lin_main_tuijian);
        recy_list_main_tuijian= (RecyclerView) findViewById(R.id.recy_list_main_tuijian);
        rela_zixun1= (RelativeLayout) findViewById(R.id.rela_zixun1);
        tv_jixu_zixun1= (TextView) findViewById(R.id.tv_jixu_zixun1);
        rela_pingjia1= (RelativeLayout) findViewById(R.id.rela_pingjia1);
        ratingbar1= (RatingBar) findViewById(R.id.ratingbar1);
        rela_pingjia2= (RelativeLayout) findViewById(R.id.rela_pingjia2);
        ratingbar2= (RatingBar) findViewById(R.id.ratingbar2);
        rela_pingjia3= (RelativeLayout) findViewById(R.id.rela_pingjia3);
        ratingbar3= (RatingBar) findViewById(R.id.ratingbar3);
        // Disabled rating bars only display the server score and cannot be dragged by the user.
        ratingbar1.setEnabled(false);
        ratingbar2.setEnabled(false);
        ratingbar3.setEnabled(false);
        try {
            // Uses the pixel height of the selected-star bitmap as the height of the rating bars.
            // If decoding throws, including a null bitmap from decodeResource, scroeHeight stays 0
            // and the layout sizes are left as they are.
            scroeHeight = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.wujiaoxing_xuanzhong2).getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (scroeHeight!=0){//防止图片高度为0的情况
            // The cast to RelativeLayout.LayoutParams assumes each rating bar sits directly inside
            // a RelativeLayout.
            RelativeLayout.LayoutParams params= (RelativeLayout.LayoutParams) ratingbar1.getLayoutParams();
            params.width= RelativeLayout.LayoutParams.WRAP_CONTENT;
            params.height=scroeHeight;
            ratingbar1.setLayoutParams(params);

            RelativeLayout.LayoutParams params2= (RelativeLayout.LayoutParams) ratingbar2.getLayoutParams();
            params2.width= RelativeLayout.LayoutParams.WRAP_CONTENT;
            params2.height=scroeHeight;
            ratingbar2.setLayoutParams(params2);

            RelativeLayout.LayoutParams params3= (RelativeLayout.LayoutParams) ratingbar3.getLayoutParams();
            params3.width= RelativeLayout.LayoutParams.WRAP_CONTENT;
            params3.height=scroeHeight;
            ratingbar3.setLayoutParams(params3);
        }
        //回复
        LinearLayoutManager guide_Manager = new LinearLayoutManager(mContext);
        guide_Manager.setOrientation(LinearLayoutManager.VERTICAL);
        recy_list_main.setLayoutManager(guide_Manager);
        main_hiufui_adapter = new HuiFu_detail_Adapter(this, R.layout.items_question_huifu_datail);
        recy_list_main.setAdapter(main_hiufui_adapter);
        recy_list_main.setHasFixedSize(true);
        recy_list_main.setNestedScrollingEnabled(false);

        LinearLayoutManager guide_Manager2 = new LinearLayoutManager(mContext);
        guide_Manager2.setOrientation(LinearLayoutManager.VERTICAL);
        recy_list_main_tuijian.setLayoutManager(guide_Manager2);
        main_tuijian_adapter = new ExpertTuijian_KeChengAdapter(this, R.layout.items_tuijian_kecheng);
        recy_list_main_tuijian.setAdapter(main_tuijian_adapter);
        recy_list_main_tuijian.setHasFixedSize(true);
        recy_list_main_tuijian.setNestedScrollingEnabled(false);
        // isFastDoubleClick drops a repeated tap, so one click opens only one course screen. The
        // productSeq is read from the adapter's current data at the tapped position.
        main_tuijian_adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!isFastDoubleClick()) {
                    Intent intent = new Intent(ExpertAnswerDetailActivity.this, KechengDetail_NewActivity.class);
                    intent.putExtra("productSeq", main_tuijian_adapter.getData().get(position).getProductSeq());
                    startActivity(intent);
                }
            }
        });




        //第二个专家部分
        recy_list_dier= (RecyclerView) findViewById(R.id.recy_list_dier);
        lin_dier_tuijian= (LinearLayout) findViewById(R.id.lin_dier_tuijian);
        recy_list_dier_tuijian= (RecyclerView) findViewById(R.id.recy_list_dier_tuijian);
        rela_zixun2= (RelativeLayout) findViewById(R.id.rela_zixun2);
        tv_jixu_zixun2= (TextView) findViewById(R.id.tv_jixu_zixun2);

        //回复
        LinearLayoutManager guide_Manager2_2 = new LinearLayoutManager(mContext);
        guide_Manager2_2.setOrientation(LinearLayoutManager.VERTICAL);
        recy_list_dier.setLayoutManager(guide_Manager2_2);
        main_hiufui_adapter2 = new HuiFu_detail_Adapter(this, R.layout.items_question_huifu_datail);
        recy_list_dier.setAdapter(main_hiufui_adapter2);
        recy_list_dier.setHasFixedSize(true);
        recy_list_dier.setNestedScrollingEnabled(false);

        LinearLayoutManager guide_Manager2_3 = new LinearLayoutManager(mContext);
        guide_Manager2_3.setOrientation(LinearLayoutManager.VERTICAL);
        recy_list_dier_tuijian.setLayoutManager(guide_Manager2_3);
        main_tuijian_adapter2 = new ExpertTuijian_KeChengAdapter(this, R.layout.items_tuijian_kecheng);
        recy_list_dier_tuijian.setAdapter(main_tuijian_adapter2);
        recy_list_dier_tuijian.setHasFixedSize(true);
        recy_list_dier_tuijian.setNestedScrollingEnabled(false);
        // Same as slot 1's handler, but it reads from the slot 2 adapter.
        main_tuijian_adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!isFastDoubleClick()) {
                    Intent intent = new Intent(ExpertAnswerDetailActivity.this, KechengDetail_NewActivity.class);
                    intent.putExtra("productSeq", main_tuijian_adapter2.getData().get(position).getProductSeq());
                    startActivity(intent);
                }
            }
        });

        //第三个专家部分
        recy_list_disan= (RecyclerView) findViewById(R.id.recy_list_disan);
        lin_disan_tuijian= (LinearLayout) findViewById(R.id.lin_disan_tuijian);
        recy_list_disan_tuijian= (RecyclerView) findViewById(R.id.recy_list_disan_tuijian);
        rela_zixun3= (RelativeLayout) findViewById(R.id.rela_zixun3);
        tv_jixu_zixun3= (TextView) findViewById(R.id.tv_jixu_zixun3);
        // rela_pingjia is looked up with slot 3, but it is the shared evaluation entry for the
        // whole question.
        rela_pingjia= (RelativeLayout) findViewById(R.id.rela_pingjia);

        //回复
        LinearLayoutManager guide_Manager3_2 = new LinearLayoutManager(mContext);
        guide_Manager3_2.setOrientation(LinearLayoutManager.VERTICAL);
        recy_list_disan.setLayoutManager(guide_Manager3_2);
        main_hiufui_adapter3= new HuiFu_detail_Adapter(this, R.layout.items_question_huifu_datail);
        recy_list_disan.setAdapter(main_hiufui_adapter3);
        recy_list_disan.setHasFixedSize(true);
        recy_list_disan.setNestedScrollingEnabled(false);

        LinearLayoutManager guide_Manager_3_3 = new LinearLayoutManager(mContext);
        guide_Manager_3_3.setOrientation(LinearLayoutManager.VERTICAL);
        recy_list_disan_tuijian.setLayoutManager(guide_Manager_3_3);
        main_tuijian_adapter3 = new ExpertTuijian_KeChengAdapter(this, R.layout.items_tuijian_kecheng);
        recy_list_disan_tuijian.setAdapter(main_tuijian_adapter3);
        recy_list_disan_tuijian.setHasFixedSize(true);
        recy_list_disan_tuijian.setNestedScrollingEnabled(false);
        // Same as slot 1's handler, but it reads from the slot 3 adapter.
        main_tuijian_adapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!isFastDoubleClick()) {
                    Intent intent = new Intent(ExpertAnswerDetailActivity.this, KechengDetail_NewActivity.class);
                    intent.putExtra("productSeq", main_tuijian_adapter3.getData().get(position).getProductSeq());
                    startActivity(intent);
                }
            }
        });
        /*head、name、时间*/
        iv_head1= (CircleImageView) findViewById(R.id.iv_head1);
        tv_zhuanjiaName1= (TextView) findViewById(R.id.tv_zhuanjiaName1);
        tv_zhuanjiaChengHao1= (TextView) findViewById(R.id.tv_zhuanjiaChengHao1);
        tv_time1= (TextView) findViewById(R.id.tv_time1);
        tv_form1= (TextView) findViewById(R.id.tv_form1);
        tv_answer1= (TextView) findViewById(R.id.tv_answer1);

        iv_head2= (CircleImageView) findViewById(R.id.iv_head2);
        tv_zhuanjiaName2= (TextView) findViewById(R.id.tv_zhuanjiaName2);
        tv_zhuanjiaChengHao2= (TextView) findViewById(R.id.tv_zhuanjiaChengHao2);
        tv_time2= (TextView) findViewById(R.id.tv_time2);
        tv_form2= (TextView) findViewById(R.id.tv_form2);
        tv_answer2= (TextView) findViewById(R.id.tv_answer2);

        iv_head3= (CircleImageView) findViewById(R.id.iv_head3);
        tv_zhuanjiaName3= (TextView) findViewById(R.id.tv_zhuanjiaName3);
        tv_zhuanjiaChengHao3= (TextView) findViewById(R.id.tv_zhuanjiaChengHao3);
        tv_time3= (TextView) findViewById(R.id.tv_time3);
        tv_form3= (TextView) findViewById(R.id.tv_form3);
        tv_answer3= (TextView) findViewById(R.id.tv_answer3);






        // "A" shows the evaluation entry and the three continue-consult links and hides the score
        // rows. "B" does the opposite. A null, empty or other value leaves every control as the
        // layout defines it.
        if (!TextUtils.isEmpty(evaluateState)) {
            if (evaluateState.equals("A")) {
                //A可以评价或者继续咨询
                rela_pingjia.setVisibility(View.VISIBLE);
                tv_jixu_zixun1.setVisibility(View.VISIBLE);
                tv_jixu_zixun2.setVisibility(View.VISIBLE);
                tv_jixu_zixun3.setVisibility(View.VISIBLE);
                rela_pingjia1.setVisibility(View.GONE);
                rela_pingjia2.setVisibility(View.GONE);
                rela_pingjia3.setVisibility(View.GONE);
            } else if (evaluateState.equals("B")) {
                //B显示评分，看不到评价入口和继续咨询
                rela_pingjia.setVisibility(View.GONE);
                tv_jixu_zixun1.setVisibility(View.GONE);
                tv_jixu_zixun2.setVisibility(View.GONE);
                tv_jixu_zixun3.setVisibility(View.GONE);
                rela_pingjia1.setVisibility(View.VISIBLE);
                rela_pingjia2.setVisibility(View.VISIBLE);
                rela_pingjia3.setVisibility(View.VISIBLE);
            }
        }








        // Each header field is set only when it has text, so an empty value leaves the layout's
        // default. String.replace removes every ".0" in the time string; for example "12:30:45.0"
        // becomes "12:30:45".
        if (answerBean != null) {
            if (!TextUtils.isEmpty(answerBean.getAnswerContent())) {
                tv_questions.setText(answerBean.getAnswerContent());//问题
            }
            if (!TextUtils.isEmpty(answerBean.getcTime())) {//时间
                String times = answerBean.getcTime().replace(".0", "");
                tv_time.setText(times);
            }

        }


    }

    /**
     * 类描述：点击响应函数
     */
    private void intitOnClickListener() {
        // All four controls share the onClick switch below, which tells them apart by view id.
        tv_jixu_zixun1.setOnClickListener(this);
        tv_jixu_zixun2.setOnClickListener(this);
        tv_jixu_zixun3.setOnClickListener(this);
        rela_pingjia.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The view model is created on the first resume and then reused. This activity acts as its
        // context and as both callbacks.
        if (getYiTiWenDetail_newViewModel == null) {
            getYiTiWenDetail_newViewModel = new GetYiTiWenDetail_NewViewModel(ExpertAnswerDetailActivity.this, this, this);
        }
        if(!TextUtils.isEmpty(recordSeq)){
            // The record is requested on every resume, so the page reloads after the user returns
            // from the continue-consult or evaluation screens.
            getYiTiWenDetail_newViewModel.GetYiTiWenNewDetail(recordSeq);
            // Any dialog still open is closed before a new one is shown, so that only one loading
            // dialog is on screen. requestComplete and requestError close it.
            if(dialog!=null&&dialog.isShowing()){
                dialog.dismiss();
            }
            dialog = DialogUtils.showLoadingDialog(mContext);
        }
    }

    @Override
    public void onClick(View view) {
        // The three continue-consult cases differ only in which expertSeq they send. Each uses the
        // record id of the intent's question bean, not recordSeq.
        switch (view.getId()) {
            case R.id.tv_jixu_zixun1://继续咨询-专家1
                if (!isFastDoubleClick()) {
                    Intent intent = new Intent(ExpertAnswerDetailActivity.this, ContinueTiWenActivity.class);//跳转到提问界面
                    intent.putExtra("recordSeq", answerBean.getRecordSeq());
                    intent.putExtra("expertSeq", expertSeq1);
                    startActivity(intent);
                }
                break;
            case R.id.tv_jixu_zixun2://继续咨询-专家2
                if (!isFastDoubleClick()) {
                    Intent intent = new Intent(ExpertAnswerDetailActivity.this, ContinueTiWenActivity.class);//跳转到提问界面
                    intent.putExtra("recordSeq", answerBean.getRecordSeq());
                    intent.putExtra("expertSeq", expertSeq2);
                    startActivity(intent);
                }

                break;
            case R.id.tv_jixu_zixun3://继续咨询-专家3
                if (!isFastDoubleClick()) {
                    Intent intent = new Intent(ExpertAnswerDetailActivity.this, ContinueTiWenActivity.class);//跳转到提问界面
                    intent.putExtra("recordSeq", answerBean.getRecordSeq());
                    intent.putExtra("expertSeq", expertSeq3);
                    startActivity(intent);
                }

                break;
            case R.id.rela_pingjia://评价专家
                if (!isFastDoubleClick()) {
                    Intent intent = new Intent(ExpertAnswerDetailActivity.this, AnswerToEvaluateActivity.class);//跳转到评价内容界面
                    // Sends the latest response bean, which is still null until the first
                    // GetYiTiWenDetail call has run.
                    intent.putExtra("bean", answerDetailsBean);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Non-"A" experts from the current response, in response order. It is a reused field, so it is
     * cleared on every response; otherwise each resume would append the same experts again.
     */
    List <ExpertAmswerListBean> FuexpertAnswerList =new ArrayList< >();
    @Override
    public void GetYiTiWenDetail(AnswerDetailsBean answerDetailsBean) {
        this.answerDetailsBean = answerDetailsBean;
        if (answerDetailsBean != null) {

            // The clear empties the previous response's list object before the field is pointed at
            // the new one.
            expertAnswerList.clear();
            FuexpertAnswerList.clear();

            expertAnswerList = answerDetailsBean.getExpertAnswerList();
            if (expertAnswerList.size() > 0) {
                //区分主要专家和其他专家
                for (ExpertAmswerListBean bean:expertAnswerList) {
                    if (bean.getAppointBool().equals("A")) {
                        Zhubean=bean;
                    }else{
                        FuexpertAnswerList.add(bean);
                    }
                }
                expertSeq1 = Zhubean.getExpertSeq();
                Evaluate1 = Zhubean.getEvaluate();
                // Index 0 fills slot 2 and index 1, when present, fills slot 3. A slot with no
                // entry keeps whatever it held before.
                if (FuexpertAnswerList.size()>0){
                    Zhubean2 = FuexpertAnswerList.get(0);
                    expertSeq2 = Zhubean2.getExpertSeq();
                    Evaluate2 = Zhubean2.getEvaluate();
                }
                if (FuexpertAnswerList.size()>1){
                    Zhubean3 = FuexpertAnswerList.get(1);
                    expertSeq3 = Zhubean3.getExpertSeq();
                    Evaluate3 = Zhubean3.getEvaluate();
                }

                // An int turned into a string is never empty, so all three bars always take the
                // current scores, including the value 5 or older values for unfilled slots.
                if (!TextUtils.isEmpty(""+Evaluate1)) {
                    ratingbar1.setRating(Evaluate1);
                    ratingbar2.setRating(Evaluate2);
                    ratingbar3.setRating(Evaluate3);
                }

                //***************主要专家的回复信息************
                //1.专家信息 2.回复信息 3.推荐信息
                if (!TextUtils.isEmpty( Zhubean.getExpertHead())) {
                    // Glide loads the avatar at 200x200 with a source disk cache. It shows the
                    // default avatar while loading and on failure, and dontAnimate avoids a fade
                    // into the circle view.
                    Glide.with(this).load(Zhubean.getExpertHead()).fitCenter().diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .override(200, 200)
                            .placeholder(R.mipmap.wode_touxiang).error(R.mipmap.wode_touxiang).dontAnimate().into(iv_head1);
                }
                if (!TextUtils.isEmpty(Zhubean.getExpertName())) {
                    tv_zhuanjiaName1.setText(Zhubean.getExpertName());
                }
                if (!TextUtils.isEmpty(Zhubean.getExpertTit())) {
                    tv_zhuanjiaChengHao1.setText(Zhubean.getExpertTit());
                }
                if (!TextUtils.isEmpty(Zhubean.getAnswerTime())) {//时间
                    String times = Zhubean.getAnswerTime().replace(".0", "");
                    tv_time1.setText(times);
                }
                if (!TextUtils.isEmpty(Zhubean.getAnswerContent())) {
                    tv_answer1.setText(Zhubean.getAnswerContent());
                }
                //******************1)回复信息********************
                zhurecordExtList =Zhubean.getRecordExtList();
                zhureProductList =Zhubean.getReProductList();

                if (zhurecordExtList.size()>0){
                    main_hiufui_adapter.setExpertInfoBean(Zhubean);
                    main_hiufui_adapter.setNewData(zhurecordExtList);
                    main_hiufui_adapter.notifyDataSetChanged();
                }
                //******************2)推荐课程********************
                if (zhureProductList.size()>0){
                    lin_main_tuijian.setVisibility(View.VISIBLE);
                    main_tuijian_adapter.setNewData(zhureProductList);
                    main_tuijian_adapter.notifyDataSetChanged();
                }else {
                    lin_main_tuijian.setVisibility(View.GONE);
                }




                //***************第二个专家的回复信息************
                if (Zhubean2 != null) {
                if (!TextUtils.isEmpty( Zhubean2.getExpertHead())) {
                    Glide.with(this).load(Zhubean2.getExpertHead()).fitCenter().diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .override(200, 200)
                            .placeholder(R.mipmap.wode_touxiang).error(R.mipmap.wode_touxiang).dontAnimate().into(iv_head2);
                }
                if (!TextUtils.isEmpty(Zhubean2.getExpertName())) {
                    tv_zhuanjiaName2.setText(Zhubean2.getExpertName());
                }
                if (!TextUtils.isEmpty(Zhubean2.getExpertTit())) {
                    tv_zhuanjiaChengHao2.setText(Zhubean2.getExpertTit());
                }
                if (!TextUtils.isEmpty(Zhubean2.getAnswerTime())) {//时间
                    String times = Zhubean2.getAnswerTime().replace(".0", "");
                    tv_time2.setText(times);
                }
                if (!TextUtils.isEmpty(Zhubean2.getAnswerContent())) {
                    tv_answer2.setText(Zhubean2.getAnswerContent());
                }
                //******************1)回复信息********************
                zhurecordExtList2 =Zhubean2.getRecordExtList();
                zhureProductList2 =Zhubean2.getReProductList();

                // As for slot 1, an empty reply list leaves the slot 2 adapter unchanged.
                if (zhurecordExtList2.size()>0){
                    main_hiufui_adapter2.setExpertInfoBean(Zhubean2);
                    main_hiufui_adapter2.setNewData(zhurecordExtList2);
                    main_hiufui_adapter2.notifyDataSetChanged();
                }
                //******************2)推荐课程********************
                if (zhureProductList2.size()>0){
                    lin_dier_tuijian.setVisibility(View.VISIBLE);
                    main_tuijian_adapter2.setNewData(zhureProductList2);
                    main_tuijian_adapter2.notifyDataSetChanged();
                }else{
                    lin_dier_tuijian.setVisibility(View.GONE);
                }
                }



                //***************第三个专家的回复信息************
                if (Zhubean3 != null) {
                if (!TextUtils.isEmpty( Zhubean3.getExpertHead())) {
                    Glide.with(this).load(Zhubean3.getExpertHead()).fitCenter().diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .override(200, 200)
                            .placeholder(R.mipmap.wode_touxiang).error(R.mipmap.wode_touxiang).dontAnimate().into(iv_head3);
                }
                if (!TextUtils.isEmpty(Zhubean3.getExpertName())) {
                    tv_zhuanjiaName3.setText(Zhubean3.getExpertName());
                }
                if (!TextUtils.isEmpty(Zhubean3.getExpertTit())) {
                    tv_zhuanjiaChengHao3.setText(Zhubean3.getExpertTit());
                }
                if (!TextUtils.isEmpty(Zhubean3.getAnswerTime())) {//时间
                    String times = Zhubean3.getAnswerTime().replace(".0", "");
                    tv_time3.setText(times);
                }
                if (!TextUtils.isEmpty(Zhubean3.getAnswerContent())) {
                    tv_answer3.setText(Zhubean3.getAnswerContent());
                }
                //******************1)回复信息********************
                zhurecordExtList3 =Zhubean3.getRecordExtList();
                zhureProductList3 =Zhubean3.getReProductList();

                // As for slot 1, an empty reply list leaves the slot 3 adapter unchanged.
                if (zhurecordExtList3.size()>0){
                    main_hiufui_adapter3.setExpertInfoBean(Zhubean3);
                    main_hiufui_adapter3.setNewData(zhurecordExtList3);
                    main_hiufui_adapter3.notifyDataSetChanged();
                }
                //******************2)推荐课程********************
                if (zhureProductList3.size()>0){
                    lin_disan_tuijian.setVisibility(View.VISIBLE);
                    main_tuijian_adapter3.setNewData(zhureProductList3);
                    main_tuijian_adapter3.notifyDataSetChanged();
                }else{
                    lin_disan_tuijian.setVisibility(View.GONE);
                }
                }

            }
        }
    }
    @Override
    public void requestComplete() {
        // The base handling runs first, and then the loading dialog shown in onResume is closed
        // once the request has finished.
        super.requestComplete();
        if(dialog!=null&&dialog.isShowing()){
            dialog.dismiss();
        }
    }
    @Override
    public void requestError(String error) {
        // On failure the base class handles the error text, and then the loading dialog is closed
        // so that it does not stay on screen.
        super.requestError(error);
        if(dialog!=null&&dialog.isShowing()){
            dialog.dismiss();
        }
    }

}
