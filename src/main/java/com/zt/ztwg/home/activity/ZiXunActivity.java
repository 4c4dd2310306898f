/*
 * Runs one question of an expert consultation questionnaire per screen, using the question list
 * and the index passed in the launching intent. initView fills the screen for that question,
 * either a text box or a grid of single- or multi-choice options, and the option click handlers
 * build answerContent. The next button checks required questions and submits the answer through
 * SubmitAnswerViewModel. On success, onSubmitAnswerSuccess opens a new screen for the next index
 * or, after the last question, closes the whole chain. The previous button just finishes this
 * screen, uncovering the earlier one, which is still on the stack.
 */
package com.zt.ztwg.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.string.LogUtils;
import com.common.sys.ActivityNavigator;
import com.zt.data.home.model.ExpertQuestionListBean;
import com.zt.data.home.model.ExpertQuestionsBean;
import com.zt.data.home.model.OptionsBean;
import com.zt.viewmodel.home.SubmitAnswerViewModel;
import com.zt.viewmodel.home.presenter.SubmitAnswerPresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.base.ToolBarType;
import com.zt.ztwg.user.adapter.TiChoseDanBtnAdapter;
import com.zt.ztwg.user.adapter.TiChoseDuoBtnAdapter;
import com.zt.ztwg.utils.ToastUtils;
import com.zt.ztwg.view.AlertView;
import com.zt.ztwg.view.ContainsEmojiEditText;
import com.zt.ztwg.view.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 咨询 答题 activity
 *
 */

public class ZiXunActivity extends BaseActivity implements View.OnClickListener, SubmitAnswerPresenter {
    private TextView tv_tixing, tv_content, tv_count;
    private ContainsEmojiEditText edit_content;
    private RelativeLayout rela_shang, rela_xia;
    private RecyclerView recy_list;
    private ImageView toolbar_back;
    private TextView tv_next;
    private ExpertQuestionListBean expertQuestionListBean;
    /**
     * Shared by every screen in the chain through the serialized bean, and indexed by position.
     */
    List<ExpertQuestionsBean> subjectList;
    /**
     * Zero-based index of the question this screen shows.
     */
    private int position;
    private ExpertQuestionsBean expertQuestionsBean;
    /**
     * The answer that gets submitted: trimmed text for fill-in questions, the tapped option's
     * content for single choice, and the comma-joined selections for multi choice. It stays null
     * until an answer is given.
     */
    private String answerContent;
    private SubmitAnswerViewModel submitAnswerViewModel;
    private String type;
    private TiChoseDanBtnAdapter tiChoseDanBtnAdapter;
    private TiChoseDuoBtnAdapter tiChoseDuoBtnAdapter;
    List<OptionsBean> optionList;

    /**
     * Multi-choice selections in the order they were tapped, not the order of the list.
     */
    private ArrayList<OptionsBean> mSelectData = new ArrayList<OptionsBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zi_xun, ToolBarType.NO);
        setSwipeBackEnable(false);
        expertQuestionListBean = (ExpertQuestionListBean) getIntent().getSerializableExtra("bean");
        // The index arrives as a decimal string, which is how onSubmitAnswerSuccess puts it, so
        // parseInt can read it directly.
        position = Integer.parseInt(getIntent().getStringExtra("position"));
        if (expertQuestionListBean != null) {
            subjectList = expertQuestionListBean.getSubjectList();
            // subjectList must hold at least position + 1 entries, or get throws.
            expertQuestionsBean = subjectList.get(position);
        }
        initView();
    }


    private void initView() {
        tv_tixing = findViewById(R.id.tv_tixing);
        tv_content = findViewById(R.id.tv_content);
        tv_count = findViewById(R.id.tv_count);
        edit_content = findViewById(R.id.edit_content);
        rela_shang = findViewById(R.id.rela_shang);
        rela_xia = findViewById(R.id.rela_xia);
        tv_next = findViewById(R.id.tv_next);
        toolbar_back = findViewById(R.id.toolbar_back);
        recy_list = findViewById(R.id.recy_list);
        GridLayoutManager manager = new GridLayoutManager(this, 3);//可以多列
        recy_list.setLayoutManager(manager);
        // Enter key presses are consumed so the box stays single-line; IME actions arrive with a
        // null event and return false, so their default handling still runs.
        edit_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int keyCode, KeyEvent event) {
                //屏蔽掉回车事件
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                } else {
                    return false;
                }

            }
            //输入框禁止换行事件;
        });
        // setOnClickListener makes a view clickable, so the setClickable(false) below must come
        // after this line to take effect on the first question.
        rela_shang.setOnClickListener(this);
        rela_xia.setOnClickListener(this);
        toolbar_back.setOnClickListener(this);
        if (expertQuestionsBean != null) {
            if (!TextUtils.isEmpty(expertQuestionsBean.getSubjectBool())) {
                if (expertQuestionsBean.getSubjectBool().equals("A")) {//必填
                    tv_tixing.setText("必填");
                } else if (expertQuestionsBean.getSubjectBool().equals("B")) {//选填
                    tv_tixing.setText("选填");
                }
            }
            if (!TextUtils.isEmpty(expertQuestionsBean.getSubjectType())) {
                if (expertQuestionsBean.getSubjectType().equals("A")) {//填空题
                    type = "(填空题)";
                } else if (expertQuestionsBean.getSubjectType().equals("B")) {//单选题
                    type = "(单选题)";
                } else if (expertQuestionsBean.getSubjectType().equals("C")) {//多选题
                    type = "(多选题)";
                }
            }
            if (!TextUtils.isEmpty(expertQuestionsBean.getSubjectMsg())) {
                tv_content.setText(expertQuestionsBean.getSubjectMsg() + type);
            }
            // Int addition happens before string concatenation, so position 2 of 5 questions shows
            // "3/5".
            tv_count.setText(position + 1 + "/" + subjectList.size());
            if (position == 0) {
                rela_shang.setBackgroundColor(getResources().getColor(R.color.app_text_99));
                rela_shang.setClickable(false);
            } else {
                rela_shang.setClickable(true);
                rela_shang.setBackgroundColor(getResources().getColor(R.color.btn_yellow_bg));
            }
            // The last question keeps the same submit path; only the label changes, and
            // onSubmitAnswerSuccess then closes the chain.
            if (position == subjectList.size() - 1) {
                tv_next.setText("提交");
            }
            if (!TextUtils.isEmpty(expertQuestionsBean.getSubjectType())) {

                if (expertQuestionsBean.getSubjectType().equals("A")) {//填空题

                    edit_content.setVisibility(View.VISIBLE);
                    recy_list.setVisibility(View.GONE);
                } else if (expertQuestionsBean.getSubjectType().equals("B")) {//单选题

                    edit_content.setVisibility(View.GONE);
                    recy_list.setVisibility(View.VISIBLE);
                    optionList = expertQuestionsBean.getOptionList();
                    if (optionList != null && optionList.size() > 0) {
                        tiChoseDanBtnAdapter = new TiChoseDanBtnAdapter(mContext, R.layout.items_dan_btn_ti, optionList);
                        recy_list.setAdapter(tiChoseDanBtnAdapter);
                        tiChoseDanBtnAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                tiChoseDanBtnAdapter.setSelectItem(position);
                                // Single choice keeps only the latest tap, so answerContent is
                                // simply overwritten each time.
                                answerContent = tiChoseDanBtnAdapter.getData().get(position).getOptionContent();
                                tiChoseDanBtnAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                } else if (expertQuestionsBean.getSubjectType().equals("C")) {//多选题

                    edit_content.setVisibility(View.GONE);
                    recy_list.setVisibility(View.VISIBLE);
                    optionList = expertQuestionsBean.getOptionList();
                    if (optionList != null && optionList.size() > 0) {
                        tiChoseDuoBtnAdapter = new TiChoseDuoBtnAdapter(mContext, R.layout.items_dan_btn_ti, optionList);
                        recy_list.setAdapter(tiChoseDuoBtnAdapter);
                        tiChoseDuoBtnAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // The selected flag on the option bean drives the adapter's
                                // display, and mSelectData records the same choice for building
                                // the answer; both must be updated together.
                                if (optionList.get(position).getSelect()) {
                                    optionList.get(position).setSelect(false);
                                    LogUtils.i("zouyici");
                                    mSelectData.remove(optionList.get(position));
                                    tiChoseDuoBtnAdapter.notifyDataSetChanged();
                                } else {
                                    optionList.get(position).setSelect(true);
                                    LogUtils.i("zouyici2");
                                    mSelectData.add(optionList.get(position));
                                    tiChoseDuoBtnAdapter.notifyDataSetChanged();
                                }
                                // Rebuilds answerContent after every toggle, so it always matches
                                // the current selection.
                                setTextView();

                            }
                        });
                    }

                }
            }

        }
    }

    /**
     * Joins the selected options' contents with commas and then strips the one trailing comma; for
     * example, selections "x" then "y" give "x,y," and then "x,y". No selection gives an empty
     * string.
     */
    public void setTextView() {
        answerContent = "";
        for (OptionsBean optionsBean : mSelectData) {
            answerContent = answerContent + optionsBean.getOptionContent() + ",";
        }
        if (answerContent.length() > 0 && answerContent.substring(answerContent.length() - 1, answerContent.length()).equals(",")) {
            answerContent = answerContent.substring(0, answerContent.length() - 1);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rela_shang) {//上一题
            if (isFastDoubleClick()) {
                return;
            }
            if (position == 0) {
                return;
            }
            // No new screen is started; finishing this one uncovers the earlier question's screen,
            // which stayed on the stack.
            finish();


        } else if (id == R.id.rela_xia) {//下一题
            if (isFastDoubleClick()) {
                return;
            }
            if (position > subjectList.size() - 1) {
                return;
            }
            // The fill-in answer is read from the text box at submit time, since the text box has
            // no listener that updates answerContent.
            if ("A".equals(expertQuestionsBean.getSubjectType())) {//填空题
                answerContent = edit_content.getText().toString().trim();
            }
            //判断是否满足条件 title 选项必填 options 选填
            if (!TextUtils.isEmpty(expertQuestionsBean.getSubjectBool()) && expertQuestionsBean.getSubjectBool().equals("A")) {//此题是必填
                if (!TextUtils.isEmpty(expertQuestionsBean.getSubjectType())) {
                    if (expertQuestionsBean.getSubjectType().equals("A")) {//填空题
                        answerContent = edit_content.getText().toString().trim();
                        if (TextUtils.isEmpty(answerContent)) {
                            ToastUtils.showShort(mContext, "请填写内容");
                            return;
                        }
                    } else {
                        // TextUtils.isEmpty treats null as empty, so a required choice question
                        // with no option tapped yet is blocked here.
                        if (TextUtils.isEmpty(answerContent)) {
                            ToastUtils.showShort(mContext, "请选择答案");
                            return;
                        }
                    }
                }


            }
            // Created on the first submit and reused for later submits from this screen.
            if (submitAnswerViewModel == null) {
                submitAnswerViewModel = new SubmitAnswerViewModel(this, this, this);
            }
            // An optional question with nothing chosen is submitted with answerContent as it
            // stands, which may be null or empty.
            submitAnswerViewModel.SubmitAnswer(expertQuestionListBean.getRecordSeq(), expertQuestionsBean.getSubjectSeq(), answerContent);

        } else if (id == R.id.toolbar_back) {//左上退出
            new AlertView("确定要退出吗?", "退出后需要重新答题哦~", null, null, new String[]{"确定", "取消"}, mContext, AlertView.Style.Alert, new OnItemClickListener() {

                @Override
                public void onItemClick(Object o, int p) {
                    // Index 1 is the second button, which cancels; any other index exits.
                    if (p == 1) {
                        return;
                    }
                    ActivityNavigator.navigator();
                    // position + 1 matches the number of question screens from the first through
                    // this one.
                    ActivityNavigator.finishLast(position + 1);
                }
            }).show();
        }
    }

    @Override
    public void onBackPressed() {
        new AlertView("确定要退出吗?", "退出后需要重新答题哦~", null, null, new String[]{"确定", "取消"}, mContext, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int p) {
                if (p == 1) {
                    return;
                }
                ActivityNavigator.navigator();
                ActivityNavigator.finishLast(position + 1);
            }
        }).show();

    }

    @Override
    public void onSubmitAnswerSuccess(boolean success) {
        if (success) {

            if (position < subjectList.size() - 1) {
                int nextquesition = position + 1;
                // This screen is not finished, so pressing previous on the new screen returns
                // here.
                Intent intent = new Intent(this, ZiXunActivity.class);
                intent.putExtra("bean", expertQuestionListBean);
                intent.putExtra("position", nextquesition + "");
                startActivity(intent);
            } else if (position == subjectList.size() - 1) {//当前页面是最后一页，就清除所有的的
                ActivityNavigator.navigator();
                ActivityNavigator.finishLast(position + 1);
            }

        } else {
            // On failure the user stays on this question and can submit again.
            ToastUtils.showShort(mContext, "答题失败");
        }
    }
}
