/*
 * Runs one answer session for a homework set: the set id comes from intent extra taskRelationSeq,
 * GetZuoListViewModel fetches the questions, and getZuoyeList keeps the ones still to do before
 * showTi displays the first. Each confirm press records a try; a correct try or the third wrong
 * one submits the question through SubTaskViewModel. onSuTaskSuccess then counts the result and
 * advances, and requestError undoes the pending try. When index passes the end of the list, a
 * completion dialog shows the right and wrong totals and can open WorkRecord.
 */
package com.zt.ztwg.studentswork.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zt.data.studentshomework.model.ZuoyeBean;
import com.zt.data.studentshomework.model.ZuoyeListBean;
import com.zt.viewmodel.homework.GetZuoListViewModel;
import com.zt.viewmodel.homework.SubTaskViewModel;
import com.zt.viewmodel.homework.presenter.GetZuoyeListPresenter;
import com.zt.viewmodel.homework.presenter.SuTaskPresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.base.ToolBarType;
import com.zt.ztwg.studentswork.view.TuiChuAnswerDialog;
import com.zt.ztwg.studentswork.view.ZuoYeCompleteDialog;
import com.zt.ztwg.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * function:答题卡. Shows today's unanswered questions (taskState "A") one at a time; each has three
 * tries, and the answer is submitted when it is right or the tries are used up.
 */
public class AnswerSheetActivity extends BaseActivity implements View.OnClickListener,
        GetZuoyeListPresenter, SuTaskPresenter {
    private ImageView image_close;
    private TextView tv_tihao, tv_timu;
    private EditText et_answer;
    private RelativeLayout btn_ok;
    private String taskRelationSeq;
    private GetZuoListViewModel getZuoListViewModel;
    private SubTaskViewModel subTaskViewModel;
    private List<ZuoyeBean> zuoyelist = new ArrayList<>();
    /**
     * Click sound played on confirm and on close; created in intitView and released in onDestroy.
     */
    MediaPlayer mMediaPlayer;
    /**
     * The shown question, its tries so far (comma-separated, as respondAnswer is stored) and when
     * it was shown.
     */
    private int index = 0;
    private List<String> answers = new ArrayList<>();
    private long startTime;
    /**
     * Totals for the completion dialog, raised only after the server accepts a submission.
     */
    private int correctCount = 0, wrongCount = 0;
    /**
     * While an answer is being submitted the button does nothing, so one question is sent once.
     */
    private boolean submitting = false;
    /**
     * Correctness of the answer in flight, kept so onSuTaskSuccess knows which total to raise.
     */
    private boolean lastDui;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_sheet, ToolBarType.NO);
        setSwipeBackEnable(false);
        intitView();
        // Views are set up first because the list callback writes straight into them.
        inintDate();
    }

    @Override
    protected void onDestroy() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        super.onDestroy();
    }

    private void intitView() {
        mMediaPlayer = MediaPlayer.create(this, R.raw.voice_btn);
        image_close = (ImageView) findViewById(R.id.image_close);
        tv_tihao = (TextView) findViewById(R.id.tv_tihao);
        tv_timu = (TextView) findViewById(R.id.tv_timu);
        et_answer = (EditText) findViewById(R.id.et_answer);
        btn_ok = (RelativeLayout) findViewById(R.id.btn_ok);
        image_close.setOnClickListener(this);
        btn_ok.setOnClickListener(this);
    }

    private void inintDate() {
        taskRelationSeq = getIntent().getStringExtra("taskRelationSeq");
        getZuoListViewModel = new GetZuoListViewModel(this, this, this);
        subTaskViewModel = new SubTaskViewModel(this, this, this);
        // Without a set id nothing is fetched and the sheet stays blank.
        if (!TextUtils.isEmpty(taskRelationSeq)) {
            getZuoListViewModel.getZuoList(taskRelationSeq);
        }
    }

    @Override
    public void getZuoyeList(ZuoyeListBean zuoyeListBean) {
        if (zuoyeListBean != null && zuoyeListBean.getList() != null) {
            // Clearing first makes a repeated response replace the list instead of appending
            // duplicates.
            zuoyelist.clear();
            for (ZuoyeBean bean : zuoyeListBean.getList()) {
                if ("A".equals(bean.getTaskState())) {
                    zuoyelist.add(bean);
                }
            }
            index = 0;
            showTi();
        }
    }

    private void showTi() {
        // An empty filtered list lands here at once and shows the completion dialog with the
        // current totals.
        if (index >= zuoyelist.size()) {
            showComplete();
            return;
        }
        ZuoyeBean bean = zuoyelist.get(index);
        // Each question starts with no tries and a fresh clock.
        answers.clear();
        startTime = System.currentTimeMillis();
        tv_tihao.setText("第" + (index + 1) + "题/共" + zuoyelist.size() + "题");
        // Stored expressions use * and /, shown as X and ÷ with a trailing equals sign; for
        // example 6*3 displays as 6X3=.
        tv_timu.setText(bean.getTaskContent().replaceAll("\\*", "X").replaceAll("/", "÷") + "=");
        et_answer.setText("");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_close:
                // Close goes through onBackPressed, so it asks before leaving as back does.
                mMediaPlayer.start();
                onBackPressed();
                break;
            case R.id.btn_ok:
                // The index check stops presses after the last question from reading past the end
                // of the list.
                if (submitting || index >= zuoyelist.size()) return;
                String answer = et_answer.getText().toString().trim();
                // An empty input shows a hint and does not use up a try.
                if (TextUtils.isEmpty(answer)) {
                    ToastUtils.showShort(mContext, "请输入答案");
                    return;
                }
                mMediaPlayer.start();
                ZuoyeBean bean = zuoyelist.get(index);
                answers.add(answer);
                // The match is exact text against taskAnswer after trimming the input, so 5.0 does
                // not match 5.
                boolean dui = answer.equals(bean.getTaskAnswer());
                // Example: two wrong tries leave sizes 1 and 2, showing 2 and then 1 chances left;
                // the third wrong try falls through and submits with result B.
                if (!dui && answers.size() < 3) {
                    et_answer.setText("");
                    ToastUtils.showShort(mContext, "答错了，还有" + (3 - answers.size()) + "次机会");
                    return;
                }
                submitting = true;
                lastDui = dui;
                // Whole seconds since showTi, truncated, so 2.9 seconds gives 2.
                int taskTime = (int) ((System.currentTimeMillis() - startTime) / 1000);
                // Result is A when right and B when wrong; every try goes as one comma-joined
                // string, for example 7,9,8.
                subTaskViewModel.SubTask(bean.getTaskSeq(), taskRelationSeq, dui ? "A" : "B", taskTime,
                        TextUtils.join(",", answers));
                break;
        }
    }

    @Override
    public void onSuTaskSuccess(boolean b) {
        if (b) {
            // Only a true result clears the flag and advances; a false result leaves submitting
            // set.
            submitting = false;
            if (lastDui) {
                correctCount++;
            } else {
                wrongCount++;
            }
            index++;
            showTi();
        }
    }

    /**
     * A failed submit can be sent again: its last try is taken back.
     */
    @Override
    public void requestError(String error) {
        super.requestError(error);
        if (submitting) {
            submitting = false;
            // Removing the last try lets the same input be sent again without costing a chance;
            // errors from the list fetch find submitting false and change nothing.
            answers.remove(answers.size() - 1);
        }
    }

    private void showComplete() {
        final ZuoYeCompleteDialog completeDialog = new ZuoYeCompleteDialog(this);
        completeDialog.show();
        completeDialog.setinfo(correctCount, wrongCount);
        completeDialog.setOnOnCloseOnClickListener(new ZuoYeCompleteDialog.OnCloseOnClickListener() {
            @Override
            public void OnClick(View v) {
                completeDialog.dismiss();
                // Close ends the sheet; the next button opens WorkRecord for the same set instead.
                finish();
            }
        });
        completeDialog.setOnNextOnClickListener(new ZuoYeCompleteDialog.OnNextOnClickListener() {
            @Override
            public void OnClick(View v) {
                completeDialog.dismiss();
                Intent intent = new Intent(AnswerSheetActivity.this, WorkRecord.class);
                intent.putExtra("taskRelationSeq", taskRelationSeq);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Leaving asks first: the left button goes on answering, the right one leaves.
     */
    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the screen directly; only the dialog's right
        // button finishes it.
        final TuiChuAnswerDialog tuiChuAnswerDialog = new TuiChuAnswerDialog(this);
        tuiChuAnswerDialog.setOnNextOnClickListener(new TuiChuAnswerDialog.OnNextOnClickListener() {
            @Override
            public void OnClick(View v) {
                tuiChuAnswerDialog.dismiss();
            }
        });
        tuiChuAnswerDialog.setOnOnCloseOnClickListener(new TuiChuAnswerDialog.OnCloseOnClickListener() {
            @Override
            public void OnClick(View v) {
                tuiChuAnswerDialog.dismiss();
                finish();
            }
        });
        tuiChuAnswerDialog.show();
    }
}
