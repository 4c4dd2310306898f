/*
 * Collects the user's answers to a server-provided questionnaire and passes them on to
 * TiWenUserInfoActivity. getQuestions asks GetExpertQuestionsViewModel for the subjects,
 * ExpertQuestionsList shows them through ZiXunAdapter, and the adapter hands back its answer map
 * through onDateChange. The Next button checks each subject against that map. When nothing stops
 * the check, it forwards the map together with answerType, appointSeq and expertDetailBean taken
 * from the launching Intent.
 */
package com.zt.ztwg.expertzixun.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zt.data.home.model.ExpertDetailBean;
import com.zt.data.home.model.ExpertQuestionListBean;
import com.zt.data.home.model.ExpertQuestionsBean;
import com.zt.viewmodel.home.GetExpertQuestionsViewModel;
import com.zt.viewmodel.home.presenter.GetExpertQuestionsListPresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.expertzixun.adapter.ZiXunAdapter;
import com.zt.ztwg.home.activity.TiWenUserInfoActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExpertZiXunActivity extends BaseActivity implements View.OnClickListener, GetExpertQuestionsListPresenter, ZiXunAdapter.OnChangeDateListener {
    private RecyclerView recy_list;
    private RelativeLayout rela_next;
    private GetExpertQuestionsViewModel getExpertQuestionsViewModel;
    private TextView tv_tiCount;
    ZiXunAdapter ziXunAdapter;
    /**
     * Answers keyed by subject sequence number; it starts empty and is swapped for the adapter's
     * map on each onDateChange, so before any change every subject counts as unanswered.
     */
    Map<String, Object> huidamap = new HashMap<>();
    /**
     * Filled from the server in ExpertQuestionsList; while it is empty the check loop below finds
     * nothing and Next goes straight on.
     */
    List<ExpertQuestionsBean> subjectList = new ArrayList<>();
    String answerType;
    String appointSeq;
    StringBuffer buf;
    private ExpertDetailBean expertDetailBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expert_zi_xun);
        getToolBarHelper().setToolbarTitle("完善信息");
        setSwipeBackEnable(false);
        answerType = getIntent().getStringExtra("answerType");
        appointSeq = getIntent().getStringExtra("appointSeq");
        expertDetailBean = (ExpertDetailBean) getIntent().getSerializableExtra("expertDetailBean");
        getQuestions();
        intitView();
        intitOnClickListener();
    }

    public void getQuestions() {
        if (getExpertQuestionsViewModel == null) {
            // Created once and reused; the activity serves as both context and callback receiver.
            getExpertQuestionsViewModel = new GetExpertQuestionsViewModel(this, this, this);
        }
        getExpertQuestionsViewModel.GetExpertQuestions();
    }

    private void intitView() {
        recy_list = (RecyclerView) findViewById(R.id.recy_list);
        rela_next = (RelativeLayout) findViewById(R.id.rela_next);
        tv_tiCount = (TextView) findViewById(R.id.tv_tiCount);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy_list.setLayoutManager(linearLayoutManager);
    }

    private void intitOnClickListener() {
        rela_next.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rela_next:
                //下一步，编号提交
                if (!isFastDoubleClick()) {
                    buf = new StringBuffer("");
                    // A subject is unanswered when its key is missing or maps to an empty string.
                    // subjectBool "A" shows a toast and stops, "B" lets the loop continue, and any
                    // other value or unknown type stops silently. E.g. a blank type-C subject with
                    // subjectBool "A" shows "请选择…" and no Intent is sent.
                    for (int i = 0; i < subjectList.size(); i++) {
                        Object obj = huidamap.get(subjectList.get(i).getSubjectSeq());
                        if (obj==null||TextUtils.isEmpty(obj.toString())) {
                            //未作答：必填项提示并中止，选填项跳过，其余情况直接中止
                            if (subjectList.get(i).getSubjectType().equals("B") || subjectList.get(i).getSubjectType().equals("C")) {
                                if (subjectList.get(i).getSubjectBool().equals("A")) {
                                    Toast.makeText(this, "请选择" + subjectList.get(i).getSubjectMsg(), Toast.LENGTH_LONG).show();
                                    return;
                                } else if (!subjectList.get(i).getSubjectBool().equals("B")) {
                                    return;
                                }
                            }else if(subjectList.get(i).getSubjectType().equals("A")){
                                if (subjectList.get(i).getSubjectBool().equals("A")) {
                                    Toast.makeText(this, "请填写" + subjectList.get(i).getSubjectMsg(), Toast.LENGTH_LONG).show();
                                    return;
                                } else if (!subjectList.get(i).getSubjectBool().equals("B")) {
                                    return;
                                }
                            }else {
                                return;
                            }
                        }
                    }
                    Intent intent = new Intent(this, TiWenUserInfoActivity.class);
                    // The cast succeeds only if the map last passed by the adapter is
                    // Serializable; the initial HashMap is.
                    intent.putExtra("huidamap", (Serializable) huidamap);
                    intent.putExtra("answerType", answerType);
                    intent.putExtra("appointSeq", appointSeq);
                    intent.putExtra("expertDetailBean", expertDetailBean);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void ExpertQuestionsList(ExpertQuestionListBean expertQuestionListBean) {
        // A null result changes nothing, and an empty subject list leaves the count text and the
        // adapter unset.
        if (expertQuestionListBean != null) {
            subjectList = expertQuestionListBean.getSubjectList();
            if (subjectList.size() > 0) {
                tv_tiCount.setText("请完善以下信息 共" + subjectList.size() + "项");
                ziXunAdapter = new ZiXunAdapter(ExpertZiXunActivity.this, subjectList);
                recy_list.setAdapter(ziXunAdapter);
                ziXunAdapter.setOnChangeDateListener(this);
            }
        }
    }


    @Override
    public void onDateChange(Map<String, Object> map) {
        // Kept by reference, so the Next button reads whatever this map holds at click time.
        huidamap = map;
    }
}
