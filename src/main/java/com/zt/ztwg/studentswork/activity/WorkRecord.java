/*
 * Shows the homework record for one task, identified by the taskRelationSeq read from the starting
 * Intent. Two radio tabs swap an error-record fragment and a correct-record fragment inside
 * R.id.content. Each fragment is built once with that seq in its arguments and then reused. A back
 * image finishes the activity. An evaluation image asks QueryTaskEvaluateViewModel for the task's
 * evaluation, and the activity, as presenter, receives the result in setQueryTaskEvalute, which
 * may open EvaluateBabyActivity. Sound players and the view model are cleaned up in onDestroy.
 */
package com.zt.ztwg.studentswork.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zt.data.studentshomework.model.EvaluateDateBean;
import com.zt.viewmodel.homework.QueryTaskEvaluateViewModel;
import com.zt.viewmodel.homework.presenter.QueryTaskEvalutePresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.base.ToolBarType;
import com.zt.ztwg.studentswork.fragment.CorrectRecordFragment;
import com.zt.ztwg.studentswork.fragment.ErrorRecordFragment;

/**
 * 描述：作业记录
 */
public class WorkRecord extends BaseActivity implements View.OnClickListener, QueryTaskEvalutePresenter {
    private RadioButton rb_unfinished, rb_complete;
    private RadioGroup rg_workGroup;
    private ErrorRecordFragment errorRecordFragment;
    private CorrectRecordFragment correctRecordFragment;
    private String TAG_UNFINISHED = "TAG_UNFINISHED";
    private String TAG_COMPLETE = "TAG_COMPLETE";
    private ImageView ima_back, ima_pingjia;
    MediaPlayer mMediaPlayer,huadongMediaPlayer;//按钮音效
    /**
     * Created lazily on the first evaluation tap and reused after that; it stays null if that
     * button is never tapped, which onDestroy checks for.
     */
    private QueryTaskEvaluateViewModel queryTaskEvaluateViewModel;//查询评价
    /**
     * Holds the last result delivered to setQueryTaskEvalute, including a null one.
     */
    private EvaluateDateBean evaluateDateBean;
    private String taskRelationSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_record, ToolBarType.Home);
        // This must be read before intinView, because each fragment's argument bundle copies the
        // value when the fragment is built; it is null if the Intent lacks the extra.
        taskRelationSeq = getIntent().getStringExtra("taskRelationSeq");
        setSwipeBackEnable(false);
        intinView();
        initOnClickListener();
    }

    private void intinView() {
        mMediaPlayer = MediaPlayer.create(this, R.raw.voice_btn);
        huadongMediaPlayer= MediaPlayer.create(this, R.raw.voice_huadong);
        Typeface typefaces = Typeface.createFromAsset(this.getAssets(), "fonts/tongyongziti.ttf");
        rb_unfinished = findViewById(R.id.rb_unfinished);
        rb_complete = findViewById(R.id.rb_complete);
        rg_workGroup = findViewById(R.id.rg_workGroup);
        ima_back = findViewById(R.id.ima_back);
        ima_pingjia = findViewById(R.id.ima_pingjia);
        rb_unfinished.setTypeface(typefaces);
        rb_complete.setTypeface(typefaces);
        // The error-record fragment is created and shown first, with the task seq passed through
        // its arguments rather than a setter.
        if (errorRecordFragment == null) {
            errorRecordFragment = new ErrorRecordFragment();
            Bundle args = new Bundle();
            args.putString("taskRelationSeq", taskRelationSeq);
            errorRecordFragment.setArguments(args);
        }
        addFragment(R.id.content, errorRecordFragment, TAG_UNFINISHED);
        rg_workGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Unlike the growth and coin screens, tab changes here have no login check: every
                // change plays the slide sound, restyles both buttons and adds the fragment.
                if (checkedId == R.id.rb_unfinished) {
                    huadongMediaPlayer.start();
                    rb_unfinished.setBackground(getResources().getDrawable(R.mipmap.radio_xuan));
                    rb_complete.setBackground(null);
                    if (errorRecordFragment == null) {
                        errorRecordFragment = new ErrorRecordFragment();
                        Bundle args = new Bundle();
                        args.putString("taskRelationSeq", taskRelationSeq);
                        errorRecordFragment.setArguments(args);
                    }
                    addFragment(R.id.content, errorRecordFragment, TAG_UNFINISHED);
                }
                if (checkedId == R.id.rb_complete) {
                    huadongMediaPlayer.start();
                    rb_complete.setBackground(getResources().getDrawable(R.mipmap.radio_xuan));
                    rb_unfinished.setBackground(null);
                    // The correct-record fragment is built only on the first switch to this tab,
                    // so its arguments hold the seq read in onCreate.
                    if (correctRecordFragment == null) {
                        correctRecordFragment = new CorrectRecordFragment();
                        Bundle args = new Bundle();
                        args.putString("taskRelationSeq", taskRelationSeq);
                        correctRecordFragment.setArguments(args);
                    }
                    addFragment(R.id.content, correctRecordFragment, TAG_COMPLETE);
                }

            }
        });

    }

    private void initOnClickListener() {
        ima_back.setOnClickListener(this);
        ima_pingjia.setOnClickListener(this);
    }

    //点击事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ima_back:
                if (isFastDoubleClick()) {
                    return;
                } else {
                    mMediaPlayer.start();
                    finish();
                }
                break;
            case R.id.ima_pingjia:
                if (isFastDoubleClick()) {
                    return;
                } else {
                    mMediaPlayer.start();
                    if (queryTaskEvaluateViewModel == null) {
                        // The activity is passed three times to the view model and also serves as
                        // the QueryTaskEvalutePresenter that receives the result.
                        queryTaskEvaluateViewModel = new QueryTaskEvaluateViewModel(this, this, this);
                    }
                    // Every accepted tap sends a new query for the same seq; the reply arrives in
                    // setQueryTaskEvalute.
                    queryTaskEvaluateViewModel.QueryTaskEvaluate(taskRelationSeq);
                }
                break;

        }

    }

    /**
     * 查询评价成功之后
     */
    @Override
    public void setQueryTaskEvalute(EvaluateDateBean beans) {
        evaluateDateBean = beans;
        // A null bean or an empty parentBool returns without navigating, and any parentBool value
        // other than "A" or "B" also opens nothing.
        if (evaluateDateBean == null || TextUtils.isEmpty(evaluateDateBean.getParentBool())) {
            return;
        }
        if (evaluateDateBean.getParentBool().equals("A")) {
            // For "A" the evaluation page opens with empty parentContent and parentLevel strings.
            Intent intent = new Intent(this, EvaluateBabyActivity.class);
            intent.putExtra("taskRelationSeq", taskRelationSeq);
            intent.putExtra("parentContent","");
            intent.putExtra("parentLevel", "");
            startActivity(intent);
        } else if (evaluateDateBean.getParentBool().equals("B")) {
            // For "B" the stored parent content and level are passed; the level is turned into a
            // String by concatenating it with "", so a numeric 3 becomes "3".
            Intent intent = new Intent(this, EvaluateBabyActivity.class);
            intent.putExtra("taskRelationSeq", taskRelationSeq);
            intent.putExtra("parentContent", evaluateDateBean.getParentContent());
            intent.putExtra("parentLevel", evaluateDateBean.getParentLevel() + "");
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view model's onDestroy is called only if an evaluation tap created it; here
        // super.onDestroy runs before this cleanup and before the players are released.
        if (queryTaskEvaluateViewModel != null) {
            queryTaskEvaluateViewModel.onDestroy();
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (huadongMediaPlayer != null) {
            huadongMediaPlayer.release();
            huadongMediaPlayer = null;
        }
    }
}
