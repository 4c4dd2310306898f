/*
 * Runs the evaluation screen for one answered consultation. It reads the AnswerDetailsBean passed
 * under the intent extra "bean". The user picks an overall score by tapping one of five face
 * images and scores three categories with RatingBars, and all four scores start at 5. If the
 * bean's evaluate state is "B", every input is disabled and the stored scores and text are shown
 * instead. The four score fields are shared between the click handler, the rating listeners and
 * submit(), which validates them with the text and hands them to SubmitZiXunEvaluateViewModel.
 * When the success callback reports true, it shows a toast and opens HomeActivity.
 */
package com.zt.ztwg.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zt.data.home.model.AnswerDetailsBean;
import com.zt.viewmodel.home.SubmitZiXunEvaluateViewModel;
import com.zt.viewmodel.home.presenter.SubmitZiXunEvaluatePresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.utils.ToastUtils;
import com.zt.ztwg.view.ContainsEmojiEditText;

public class AnswerToEvaluateActivity extends BaseActivity implements View.OnClickListener, SubmitZiXunEvaluatePresenter {
    private TextView tv_chengdu, tv_btn, tv_chengzhang, tv_jiaoyu, tv_jiankang;
    private ImageView image_hencha, image_yiban, image_manyi, image_fenchangmanyi, image_wanmei;
    private RelativeLayout rela_submit;
    private ContainsEmojiEditText edit_content;
    private String content;
    /**
     * Starts at 5 to match the preselected 完美 image set in initView, and is changed only by
     * tapping a face image in onClick, which assigns 1 to 5. submit() rejects 0 here.
     */
    private int mainEvaluate = 5;//整体评价：1很差，2一般，3满意，4非常满意，5完美
    /**
     * Each of these three scores is written only by its RatingBar listener, and becomes 0 when
     * that bar is moved to zero stars, which makes submit() stop with a toast.
     */
    private int growEvaluate = 5;//成长解答评价：1很差，2一般，3满意，4非常满意，5完美
    private int teachEvaluate = 5;//教育解答评价：1很差，2一般，3满意，4非常满意，5完美
    private int healthEvaluate = 5;//健康解答评价：1很差，2一般，3满意，4非常满意，5完美
    private RatingBar ratingbar_chengzhang, ratingbar_jiaoyu, ratingbar_jiankang;
    /**
     * Whole-star value of each RatingBar's latest rating, used to choose the label text. In the
     * read-only case it is loaded from the bean instead.
     */
    private int chengzhang, jiaoyu, jiankang;
    private AnswerDetailsBean answerDetailsBean;
    private SubmitZiXunEvaluateViewModel submitZiXunEvaluateViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_to_evaluate);
        getToolBarHelper().setToolbarTitle("评价");
        setSwipeBackEnable(false);
        // May be null if the extra is absent; initView and submit() both check for null before
        // using it.
        answerDetailsBean = (AnswerDetailsBean) getIntent().getSerializableExtra("bean");
        // Must run after the bean is read, because initView branches on its evaluate state; click
        // listeners are attached afterwards.
        initView();
        initOnClickListener();
    }

    private void initView() {
        edit_content = (ContainsEmojiEditText) findViewById(R.id.edit_content);
        image_hencha = (ImageView) findViewById(R.id.image_hencha);
        image_yiban = (ImageView) findViewById(R.id.image_yiban);
        image_manyi = (ImageView) findViewById(R.id.image_manyi);
        image_fenchangmanyi = (ImageView) findViewById(R.id.image_fenchangmanyi);
        image_wanmei = (ImageView) findViewById(R.id.image_wanmei);
        tv_chengdu = (TextView) findViewById(R.id.tv_chengdu);
        tv_chengzhang = (TextView) findViewById(R.id.tv_chengzhang);
        tv_jiaoyu = (TextView) findViewById(R.id.tv_jiaoyu);
        tv_jiankang = (TextView) findViewById(R.id.tv_jiankang);
        ratingbar_chengzhang = (RatingBar) findViewById(R.id.ratingbar_chengzhang);
        ratingbar_jiaoyu = (RatingBar) findViewById(R.id.ratingbar_jiaoyu);
        ratingbar_jiankang = (RatingBar) findViewById(R.id.ratingbar_jiankang);
        rela_submit = (RelativeLayout) findViewById(R.id.rela_submit);
        tv_btn = (TextView) findViewById(R.id.tv_btn);
        // These defaults (face 5, all bars 5, all labels 完美) mirror the initial values of the four
        // score fields, so an untouched form submits all fives.
        image_wanmei.setImageDrawable(getResources().getDrawable(R.mipmap.wanmei_xuanzhong));
        ratingbar_chengzhang.setRating(5);
        ratingbar_jiaoyu.setRating(5);
        ratingbar_jiankang.setRating(5);
        tv_chengdu.setText("完美");
        tv_chengzhang.setText("完美");
        tv_jiaoyu.setText("完美");
        tv_jiankang.setText("完美");
        // With a null bean, an empty state, or a state other than "A" or "B", neither branch runs,
        // so the defaults above stay in place and the submit view's enabled state is left
        // untouched.
        if (answerDetailsBean != null && !TextUtils.isEmpty(answerDetailsBean.getEvaluateState())) {
            if (answerDetailsBean.getEvaluateState().equals("A")) {//待评价
                rela_submit.setEnabled(true);
                rela_submit.setBackgroundColor(getResources().getColor(R.color.app_text_lv));
                tv_btn.setText("提交");
            } else if (answerDetailsBean.getEvaluateState().equals("B")) {//已评价
                // Read-only mode: the submit view and every input are disabled, and the stored
                // answers are displayed. Disabled views deliver no clicks, so onClick cannot
                // change the face selection here.
                rela_submit.setEnabled(false);
                rela_submit.setBackgroundColor(getResources().getColor(R.color.app_text_99));
                tv_btn.setText("已评价");
                image_hencha.setEnabled(false);
                image_yiban.setEnabled(false);
                image_manyi.setEnabled(false);
                image_fenchangmanyi.setEnabled(false);
                image_wanmei.setEnabled(false);
                ratingbar_chengzhang.setEnabled(false);
                ratingbar_jiaoyu.setEnabled(false);
                ratingbar_jiankang.setEnabled(false);
                edit_content.setClickable(false);
                edit_content.setEnabled(false);
                edit_content.setFocusable(false);
                if (!TextUtils.isEmpty(answerDetailsBean.getEvaluateContent())) {
                    edit_content.setText(answerDetailsBean.getEvaluateContent());
                    // Puts the cursor at the end of the restored text.
                    edit_content.setSelection(answerDetailsBean.getEvaluateContent().length());
                }
                // These setRating calls run before the listeners are attached further down, so
                // they do not fire them; the labels are therefore set by hand below, and the
                // growEvaluate, teachEvaluate and healthEvaluate fields keep their defaults.
                ratingbar_chengzhang.setRating(answerDetailsBean.getGrowEvaluate());
                ratingbar_jiaoyu.setRating(answerDetailsBean.getTeachEvaluate());
                ratingbar_jiankang.setRating(answerDetailsBean.getHealthEvaluate());

                chengzhang = answerDetailsBean.getGrowEvaluate();
                jiaoyu = answerDetailsBean.getTeachEvaluate();
                jiankang = answerDetailsBean.getHealthEvaluate();
                // An int concatenated with "" is never empty, so this check always passes. For
                // example, a stored grow score of 3 sets the label to 满意, while a value outside 0
                // to 5 leaves the 完美 text set earlier.
                if (!TextUtils.isEmpty(chengzhang + "")) {
                    if (chengzhang == 0) {
                        tv_chengzhang.setText("");
                    } else if (chengzhang == 1) {
                        tv_chengzhang.setText("很差");
                    } else if (chengzhang == 2) {
                        tv_chengzhang.setText("一般");
                    } else if (chengzhang == 3) {
                        tv_chengzhang.setText("满意");
                    } else if (chengzhang == 4) {
                        tv_chengzhang.setText("非常满意");
                    } else if (chengzhang == 5) {
                        tv_chengzhang.setText("完美");
                    }
                }

                // Same mapping as above, for the education score label.
                if (!TextUtils.isEmpty(jiaoyu + "")) {
                    if (jiaoyu == 0) {
                        tv_jiaoyu.setText("");
                    } else if (jiaoyu == 1) {
                        tv_jiaoyu.setText("很差");
                    } else if (jiaoyu == 2) {
                        tv_jiaoyu.setText("一般");
                    } else if (jiaoyu == 3) {
                        tv_jiaoyu.setText("满意");
                    } else if (jiaoyu == 4) {
                        tv_jiaoyu.setText("非常满意");
                    } else if (jiaoyu == 5) {
                        tv_jiaoyu.setText("完美");
                    }
                }

                // Same mapping again, for the health score label.
                if (!TextUtils.isEmpty(jiankang + "")) {
                    if (jiankang == 0) {
                        tv_jiankang.setText("");
                    } else if (jiankang == 1) {
                        tv_jiankang.setText("很差");
                    } else if (jiankang == 2) {
                        tv_jiankang.setText("一般");
                    } else if (jiankang == 3) {
                        tv_jiankang.setText("满意");
                    } else if (jiankang == 4) {
                        tv_jiankang.setText("非常满意");
                    } else if (jiankang == 5) {
                        tv_jiankang.setText("完美");
                    }
                }

                // Exactly one face gets its selected drawable for values 1 to 5; 0 shows all five
                // unselected and clears the text. Any other value leaves the default 完美 selection
                // from the top of initView.
                if (answerDetailsBean.getMainEvaluate() == 0) {
                    image_hencha.setImageDrawable(getResources().getDrawable(R.mipmap.hencha_weixuanzhong));
                    image_yiban.setImageDrawable(getResources().getDrawable(R.mipmap.yiban_weixuanzhong));
                    image_manyi.setImageDrawable(getResources().getDrawable(R.mipmap.mamyi_weixuanzhong));
                    image_fenchangmanyi.setImageDrawable(getResources().getDrawable(R.mipmap.feichangmanyi_weixuanzhong));
                    image_wanmei.setImageDrawable(getResources().getDrawable(R.mipmap.wanmei_weixuanzhong));
                    tv_chengdu.setText("");
                } else if (answerDetailsBean.getMainEvaluate() == 1) {
                    image_hencha.setImageDrawable(getResources().getDrawable(R.mipmap.hencha_xuanzhong));
                    image_yiban.setImageDrawable(getResources().getDrawable(R.mipmap.yiban_weixuanzhong));
                    image_manyi.setImageDrawable(getResources().getDrawable(R.mipmap.mamyi_weixuanzhong));
                    image_fenchangmanyi.setImageDrawable(getResources().getDrawable(R.mipmap.feichangmanyi_weixuanzhong));
                    image_wanmei.setImageDrawable(getResources().getDrawable(R.mipmap.wanmei_weixuanzhong));
                    tv_chengdu.setText("很差");
                } else if (answerDetailsBean.getMainEvaluate() == 2) {
                    image_hencha.setImageDrawable(getResources().getDrawable(R.mipmap.hencha_weixuanzhong));
                    image_yiban.setImageDrawable(getResources().getDrawable(R.mipmap.yiban_xuanzhong));
                    image_manyi.setImageDrawable(getResources().getDrawable(R.mipmap.mamyi_weixuanzhong));
                    image_fenchangmanyi.setImageDrawable(getResources().getDrawable(R.mipmap.feichangmanyi_weixuanzhong));
                    image_wanmei.setImageDrawable(getResources().getDrawable(R.mipmap.wanmei_weixuanzhong));
                    tv_chengdu.setText("一般");
                } else if (answerDetailsBean.getMainEvaluate() == 3) {
                    image_hencha.setImageDrawable(getResources().getDrawable(R.mipmap.hencha_weixuanzhong));
                    image_yiban.setImageDrawable(getResources().getDrawable(R.mipmap.yiban_weixuanzhong));
                    image_manyi.setImageDrawable(getResources().getDrawable(R.mipmap.manyi_xuanzhong));
                    image_fenchangmanyi.setImageDrawable(getResources().getDrawable(R.mipmap.feichangmanyi_weixuanzhong));
                    image_wanmei.setImageDrawable(getResources().getDrawable(R.mipmap.wanmei_weixuanzhong));
                    tv_chengdu.setText("满意");
                } else if (answerDetailsBean.getMainEvaluate() == 4) {
                    image_hencha.setImageDrawable(getResources().getDrawable(R.mipmap.hencha_weixuanzhong));
                    image_yiban.setImageDrawable(getResources().getDrawable(R.mipmap.yiban_weixuanzhong));
                    image_manyi.setImageDrawable(getResources().getDrawable(R.mipmap.mamyi_weixuanzhong));
                    image_fenchangmanyi.setImageDrawable(getResources().getDrawable(R.mipmap.feichangmanyi_xuanzhong));
                    image_wanmei.setImageDrawable(getResources().getDrawable(R.mipmap.wanmei_weixuanzhong));
                    tv_chengdu.setText("非常满意");
                } else if (answerDetailsBean.getMainEvaluate() == 5) {
                    image_hencha.setImageDrawable(getResources().getDrawable(R.mipmap.hencha_weixuanzhong));
                    image_yiban.setImageDrawable(getResources().getDrawable(R.mipmap.yiban_weixuanzhong));
                    image_manyi.setImageDrawable(getResources().getDrawable(R.mipmap.mamyi_weixuanzhong));
                    image_fenchangmanyi.setImageDrawable(getResources().getDrawable(R.mipmap.feichangmanyi_weixuanzhong));
                    image_wanmei.setImageDrawable(getResources().getDrawable(R.mipmap.wanmei_xuanzhong));
                    tv_chengdu.setText("完美");
                }

            }
        }

        // The float rating is truncated to an int, so for example 3.5 becomes 3, giving the label
        // 满意 and growEvaluate 3. The fromUser flag is ignored, so any rating change made after
        // this registration also updates the score.
        ratingbar_chengzhang.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                chengzhang = (int) rating;
                if (chengzhang == 0) {
                    tv_chengzhang.setText("");
                    growEvaluate = 0;
                } else if (chengzhang == 1) {
                    tv_chengzhang.setText("很差");
                    growEvaluate = 1;
                } else if (chengzhang == 2) {
                    tv_chengzhang.setText("一般");
                    growEvaluate = 2;
                } else if (chengzhang == 3) {
                    tv_chengzhang.setText("满意");
                    growEvaluate = 3;
                } else if (chengzhang == 4) {
                    tv_chengzhang.setText("非常满意");
                    growEvaluate = 4;
                } else if (chengzhang == 5) {
                    growEvaluate = 5;
                    tv_chengzhang.setText("完美");
                }
            }
        });

        // Same truncation and label mapping as the growth bar, writing teachEvaluate.
        ratingbar_jiaoyu.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                jiaoyu = (int) rating;
                if (jiaoyu == 0) {
                    tv_jiaoyu.setText("");
                    teachEvaluate = 0;
                } else if (jiaoyu == 1) {
                    tv_jiaoyu.setText("很差");
                    teachEvaluate = 1;
                } else if (jiaoyu == 2) {
                    tv_jiaoyu.setText("一般");
                    teachEvaluate = 2;
                } else if (jiaoyu == 3) {
                    tv_jiaoyu.setText("满意");
                    teachEvaluate = 3;
                } else if (jiaoyu == 4) {
                    tv_jiaoyu.setText("非常满意");
                    teachEvaluate = 4;
                } else if (jiaoyu == 5) {
                    tv_jiaoyu.setText("完美");
                    teachEvaluate = 5;
                }
            }
        });

        // Same truncation and label mapping again, writing healthEvaluate.
        ratingbar_jiankang.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                jiankang = (int) rating;
                if (jiankang == 0) {
                    tv_jiankang.setText("");
                    healthEvaluate = 0;
                } else if (jiankang == 1) {
                    tv_jiankang.setText("很差");
                    healthEvaluate = 1;
                } else if (jiankang == 2) {
                    tv_jiankang.setText("一般");
                    healthEvaluate = 2;
                } else if (jiankang == 3) {
                    tv_jiankang.setText("满意");
                    healthEvaluate = 3;
                } else if (jiankang == 4) {
                    tv_jiankang.setText("非常满意");
                    healthEvaluate = 4;
                } else if (jiankang == 5) {
                    tv_jiankang.setText("完美");
                    healthEvaluate = 5;
                }
            }
        });
    }

    /**
     * Only the five faces and the submit area go through onClick; the RatingBars report through
     * the change listeners set in initView.
     */
    private void initOnClickListener() {
        image_hencha.setOnClickListener(this);
        image_yiban.setOnClickListener(this);
        image_manyi.setOnClickListener(this);
        image_fenchangmanyi.setOnClickListener(this);
        image_wanmei.setOnClickListener(this);
        rela_submit.setOnClickListener(this);
    }

    /**
     * Each face case repeats one pattern: the tapped face gets its selected drawable, the other
     * four get their unselected one, and the label and mainEvaluate take that face's level from 1
     * for 很差 up to 5 for 完美.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_hencha:
                // Tapping 很差 gives mainEvaluate 1.
                image_hencha.setImageDrawable(getResources().getDrawable(R.mipmap.hencha_xuanzhong));
                image_yiban.setImageDrawable(getResources().getDrawable(R.mipmap.yiban_weixuanzhong));
                image_manyi.setImageDrawable(getResources().getDrawable(R.mipmap.mamyi_weixuanzhong));
                image_fenchangmanyi.setImageDrawable(getResources().getDrawable(R.mipmap.feichangmanyi_weixuanzhong));
                image_wanmei.setImageDrawable(getResources().getDrawable(R.mipmap.wanmei_weixuanzhong));
                tv_chengdu.setText("很差");
                mainEvaluate = 1;
                break;
            case R.id.image_yiban:
                // Tapping 一般 gives mainEvaluate 2.
                image_hencha.setImageDrawable(getResources().getDrawable(R.mipmap.hencha_weixuanzhong));
                image_yiban.setImageDrawable(getResources().getDrawable(R.mipmap.yiban_xuanzhong));
                image_manyi.setImageDrawable(getResources().getDrawable(R.mipmap.mamyi_weixuanzhong));
                image_fenchangmanyi.setImageDrawable(getResources().getDrawable(R.mipmap.feichangmanyi_weixuanzhong));
                image_wanmei.setImageDrawable(getResources().getDrawable(R.mipmap.wanmei_weixuanzhong));
                tv_chengdu.setText("一般");
                mainEvaluate = 2;
                break;
            case R.id.image_manyi:
                // Tapping 满意 gives mainEvaluate 3.
                image_hencha.setImageDrawable(getResources().getDrawable(R.mipmap.hencha_weixuanzhong));
                image_yiban.setImageDrawable(getResources().getDrawable(R.mipmap.yiban_weixuanzhong));
                image_manyi.setImageDrawable(getResources().getDrawable(R.mipmap.manyi_xuanzhong));
                image_fenchangmanyi.setImageDrawable(getResources().getDrawable(R.mipmap.feichangmanyi_weixuanzhong));
                image_wanmei.setImageDrawable(getResources().getDrawable(R.mipmap.wanmei_weixuanzhong));
                tv_chengdu.setText("满意");
                mainEvaluate = 3;
                break;
            case R.id.image_fenchangmanyi:
                // Tapping 非常满意 gives mainEvaluate 4.
                image_hencha.setImageDrawable(getResources().getDrawable(R.mipmap.hencha_weixuanzhong));
                image_yiban.setImageDrawable(getResources().getDrawable(R.mipmap.yiban_weixuanzhong));
                image_manyi.setImageDrawable(getResources().getDrawable(R.mipmap.mamyi_weixuanzhong));
                image_fenchangmanyi.setImageDrawable(getResources().getDrawable(R.mipmap.feichangmanyi_xuanzhong));
                image_wanmei.setImageDrawable(getResources().getDrawable(R.mipmap.wanmei_weixuanzhong));
                tv_chengdu.setText("非常满意");
                mainEvaluate = 4;
                break;
            case R.id.image_wanmei:
                // Tapping 完美 gives mainEvaluate 5, the same state initView starts in.
                image_hencha.setImageDrawable(getResources().getDrawable(R.mipmap.hencha_weixuanzhong));
                image_yiban.setImageDrawable(getResources().getDrawable(R.mipmap.yiban_weixuanzhong));
                image_manyi.setImageDrawable(getResources().getDrawable(R.mipmap.mamyi_weixuanzhong));
                image_fenchangmanyi.setImageDrawable(getResources().getDrawable(R.mipmap.feichangmanyi_weixuanzhong));
                image_wanmei.setImageDrawable(getResources().getDrawable(R.mipmap.wanmei_xuanzhong));
                tv_chengdu.setText("完美");
                mainEvaluate = 5;
                break;
            case R.id.rela_submit:
                // submit() runs only when isFastDoubleClick from the base class returns false, so
                // a tap it flags is dropped.
                if (!isFastDoubleClick()) {
                    submit();
                }
                break;
        }
    }

    /**
     * The checks run in a fixed order and only the first failure is reported. For example,
     * growEvaluate 0 together with empty text shows only the 成长 toast. The text is trimmed first,
     * so input made only of spaces counts as empty. When every check passes but the bean is null,
     * nothing happens and no message is shown.
     */
    private void submit() {
        content = edit_content.getText().toString().trim();
        if (mainEvaluate == 0) {
            ToastUtils.showShort(mContext, "请对专家进行评价");
        } else if (growEvaluate == 0) {
            ToastUtils.showShort(mContext, "请对成长解答进行评价");
        } else if (teachEvaluate == 0) {
            ToastUtils.showShort(mContext, "请对教育解答进行评价");
        } else if (healthEvaluate == 0) {
            ToastUtils.showShort(mContext, "请对健康解答进行评价");
        } else if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort(mContext, "请输入你想说的");
        } else if (answerDetailsBean != null) {
            // The view model is created on the first valid submit and reused after that.
            if (submitZiXunEvaluateViewModel == null) {
                submitZiXunEvaluateViewModel = new SubmitZiXunEvaluateViewModel(this, this, this);
            }
            // The bean's record sequence is sent along with the four scores and the trimmed text;
            // the result comes back through onSubmitZiXunEvaluateSuccess.
            submitZiXunEvaluateViewModel.SubmitZiXunEvaluate(answerDetailsBean.getRecordSeq(), mainEvaluate, growEvaluate, teachEvaluate, healthEvaluate, content);
        }
    }


    //提交
    @Override
    public void onSubmitZiXunEvaluateSuccess(boolean b) {
        // A false result does nothing, leaving the form as it is. On true, HomeActivity is started
        // with a plain intent and this activity is not finished here.
        if (b) {
            ToastUtils.showShort(mContext, "评价成功");
            Intent intent = new Intent(this, HomeActivity.class);
            startActivity(intent);
        }
    }
}
