/*
 * Shows one homework item fetched by its taskSeq. onCreate reads the taskSeq extra and asks
 * GetZuoDetailViewModel for the detail, then builds the views. The result comes back through
 * getZuoyeDetail(ZuoyeDetailBean), which puts the task content in tv_tigan. For type "B" tasks the
 * content is also drawn as a row of images in theLayout: ShowZuXiang splits it into number and
 * separator tokens, and a Handler-posted runnable hands one token per run to pintu, which adds an
 * image per operator or digit. A click sound plays on close, and onDestroy releases the player.
 */
package com.zt.ztwg.studentswork.activity;

import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zt.data.studentshomework.model.ZuoyeDetailBean;
import com.zt.viewmodel.homework.GetZuoDetailViewModel;
import com.zt.viewmodel.homework.presenter.GetZuoyeDetailPresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.base.ToolBarType;
import com.zt.ztwg.view.SingleLineZoomTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AnswerDetailDetailActivity extends BaseActivity implements GetZuoyeDetailPresenter, View.OnClickListener {
    private GetZuoDetailViewModel getZuoDetailViewModel;
    private ZuoyeDetailBean zuoyeDetailBean;
    private String taskSeq;
    private SingleLineZoomTextView tv_tigan;
    private HorizontalScrollView scroll_view;
    private ImageView image_close;
    private LinearLayout theLayout;
    /**
     * Created in initView from R.raw.voice_btn, started when closing, and released and set to null
     * in onDestroy.
     */
    MediaPlayer mMediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_detail_info, ToolBarType.NO);
        setSwipeBackEnable(false);
        getZuoyeDetail();
        initView();
        OnClickListener();
    }

    private void initView() {
        mMediaPlayer = MediaPlayer.create(this.mContext, R.raw.voice_btn);
        // Loads a font from the app's assets folder for the question text.
        Typeface mtf = Typeface.createFromAsset(this.getAssets(), "fonts/tongyongziti.ttf");
        image_close = findViewById(R.id.image_close);
        scroll_view = findViewById(R.id.scroll_view);
        theLayout = findViewById(R.id.theLayout);
        tv_tigan = findViewById(R.id.tv_tigan);
        tv_tigan.setTypeface(mtf);
    }

    private void OnClickListener() {
        image_close.setOnClickListener(this);
    }

    /**
     * Overload without arguments: reads the taskSeq extra and requests the detail only when it is
     * non-empty. The overload with a bean is the callback that receives the result.
     */
    public void getZuoyeDetail() {
        taskSeq = getIntent().getStringExtra("taskSeq");
        if (getZuoDetailViewModel == null)
            getZuoDetailViewModel = new GetZuoDetailViewModel(this, this, this);
        if (!TextUtils.isEmpty(taskSeq))
            getZuoDetailViewModel.GetZuoDetail(taskSeq);
    }

    @Override
    public void getZuoyeDetail(ZuoyeDetailBean zuoyeDetailBean) {
        this.zuoyeDetailBean = zuoyeDetailBean;
        if (zuoyeDetailBean != null) {
            tv_tigan.setText(zuoyeDetailBean.getTaskContent());
            // equals is called on getTaskType(), so the type must be non-null whenever a bean
            // arrives; only type "B" gets the image row.
            if (zuoyeDetailBean.getTaskType().equals("B"))
                ShowZuXiang(zuoyeDetailBean.getTaskContent());
        }
    }

    /**
     * Working lists shared by ShowZuXiang and pintu: yunsuanfu holds every non-digit character in
     * order, zong the combined token sequence, and digitList the digits of the token being drawn.
     */
    List<String> digitList = new ArrayList<String>();
    List<String> yunsuanfu = new ArrayList<String>();
    List<String> zong = new ArrayList<String>();
    /**
     * These belong to this instance, so each ShowZuXiang call replaces the runnable and handler
     * for this screen only.
     */
    private Runnable runnable = null;
    private Handler Zxhandler;

    /**
     * Clears the lists and theLayout left by any earlier call, then rebuilds the token list from
     * ss.
     */
    private void ShowZuXiang(String ss) {
        yunsuanfu.clear();
        zong.clear();
        digitList.clear();
        theLayout.removeAllViewsInLayout();
        // Splitting on each non-digit yields the number runs, and the matcher below collects those
        // same non-digits. For "12+3" this gives ["12","3"] and ["+"]; for "1+,2" it gives
        // ["1","","2"] and ["+",","], so an empty token sits between two adjacent separators.
        String[] digit = ss.split("\\D");

        Matcher m = Pattern.compile("\\D").matcher(ss);
        while (m.find()) {
            yunsuanfu.add(m.group());
        }

        // numbers and operators interleaved in their original order
        for (int i = 0; i < digit.length; i++) {
            zong.add(digit[i]);
            // No separator follows the last number. "12+3" becomes ["12","+","3"], and "5+"
            // becomes only ["5"], because split drops the trailing empty string.
            if (i < digit.length - 1)
                zong.add(yunsuanfu.get(i));
        }

        // A one-element array, so the anonymous runnable can advance the index between runs.
        final int[] i = {0};
        Zxhandler = new Handler();
        // Each run draws token i[0], re-posts itself with no delay, then advances. After the last
        // token, removeCallbacks cancels that pending re-post, so there are exactly zong.size()
        // runs. An empty zong makes the single run draw nothing and stop.
        runnable = new Runnable() {
            public void run() {
                if (zong.size() > 0) {
                    boolean isend = i[0] == zong.size() - 1;
                    pintu(zong.get(i[0]));
                    Zxhandler.postDelayed(this, 0);
                    i[0]++;
                    if (isend)
                        Zxhandler.removeCallbacks(runnable);
                }
            }
        };
        // A zero delay still queues the first token on the looper of the thread that created
        // Zxhandler, rather than drawing it inside this call.
        Zxhandler.postDelayed(runnable, 0);
    }

    /**
     * Appends the images for one token to theLayout. Each of + - * / and the comma maps to one
     * 110x360 image. Any other token is reduced to its digits, with one image per digit, so other
     * characters and empty tokens add nothing.
     */
    public boolean pintu(String ss) {
        digitList.clear();
        boolean issuccess = false;
        if (ss.equals("+")) {
            ImageView imageView3 = new ImageView(this);
            imageView3.setLayoutParams(new LinearLayout.LayoutParams(110, 360));
            imageView3.setImageResource(R.mipmap.yunsuan_jia);
            theLayout.addView(imageView3);
        } else if (ss.equals("-")) {
            ImageView imageView3 = new ImageView(this);
            imageView3.setLayoutParams(new LinearLayout.LayoutParams(110, 360));
            imageView3.setImageResource(R.mipmap.yunsuan_jian);
            theLayout.addView(imageView3);
        } else if (ss.equals("*")) {
            ImageView imageView3 = new ImageView(this);
            imageView3.setLayoutParams(new LinearLayout.LayoutParams(110, 360));
            imageView3.setImageResource(R.mipmap.yunsuan_cheng);
            theLayout.addView(imageView3);
        } else if (ss.equals("/")) {
            ImageView imageView3 = new ImageView(this);
            imageView3.setLayoutParams(new LinearLayout.LayoutParams(110, 360));
            imageView3.setImageResource(R.mipmap.yunsuan_chu);
            theLayout.addView(imageView3);
        } else if (ss.equals(",")) {
            ImageView imageView3 = new ImageView(this);
            imageView3.setLayoutParams(new LinearLayout.LayoutParams(110, 360));
            imageView3.setImageResource(R.mipmap.yunsuan_kongbai);
            theLayout.addView(imageView3);
        } else {
            // Removing non-digits and splitting by character turns a token like "12" into
            // ["1","2"], which gives two images in order.
            Pattern pattern = Pattern.compile("[^0-9]");
            Matcher matcher = pattern.matcher(ss);
            String digit = matcher.replaceAll("");
            int j = 0;
            while (j < digit.length()) {
                digitList.add(digit.substring(j, ++j));
            }
            for (int i = 0; i < digitList.size(); i++) {
                String id = digitList.get(i);
                if (id.equals("0")) {
                    ImageView imageView3 = new ImageView(this);
                    imageView3.setLayoutParams(new LinearLayout.LayoutParams(110, 360));
                    imageView3.setImageResource(R.mipmap.zhusuan_0);
                    theLayout.addView(imageView3);
                } else if (id.equals("1")) {
                    ImageView imageView3 = new ImageView(this);
                    imageView3.setLayoutParams(new LinearLayout.LayoutParams(110, 360));
                    imageView3.setImageResource(R.mipmap.zhusuan_1);
                    theLayout.addView(imageView3);
                } else if (id.equals("2")) {
                    ImageView imageView3 = new ImageView(this);
                    imageView3.setLayoutParams(new LinearLayout.LayoutParams(110, 360));
                    imageView3.setImageResource(R.mipmap.zhusuan_2);
                    theLayout.addView(imageView3);
                } else if (id.equals("3")) {
                    ImageView imageView3 = new ImageView(this);
                    imageView3.setLayoutParams(new LinearLayout.LayoutParams(110, 360));
                    imageView3.setImageResource(R.mipmap.zhusuan_3);
                    theLayout.addView(imageView3);
                } else if (id.equals("4")) {
                    ImageView imageView3 = new ImageView(this);
                    imageView3.setLayoutParams(new LinearLayout.LayoutParams(110, 360));
                    imageView3.setImageResource(R.mipmap.zhusuan_4);
                    theLayout.addView(imageView3);
                } else if (id.equals("5")) {
                    ImageView imageView3 = new ImageView(this);
                    imageView3.setLayoutParams(new LinearLayout.LayoutParams(110, 360));
                    imageView3.setImageResource(R.mipmap.zhusuan_5);
                    theLayout.addView(imageView3);
                } else if (id.equals("6")) {
                    ImageView imageView3 = new ImageView(this);
                    imageView3.setLayoutParams(new LinearLayout.LayoutParams(110, 360));
                    imageView3.setImageResource(R.mipmap.zhusuan_6);
                    theLayout.addView(imageView3);
                } else if (id.equals("7")) {
                    ImageView imageView3 = new ImageView(this);
                    imageView3.setLayoutParams(new LinearLayout.LayoutParams(110, 360));
                    imageView3.setImageResource(R.mipmap.zhusuan_7);
                    theLayout.addView(imageView3);
                } else if (id.equals("8")) {
                    ImageView imageView3 = new ImageView(this);
                    imageView3.setLayoutParams(new LinearLayout.LayoutParams(110, 360));
                    imageView3.setImageResource(R.mipmap.zhusuan_8);
                    theLayout.addView(imageView3);
                } else if (id.equals("9")) {
                    ImageView imageView3 = new ImageView(this);
                    imageView3.setLayoutParams(new LinearLayout.LayoutParams(110, 360));
                    imageView3.setImageResource(R.mipmap.zhusuan_9);
                    theLayout.addView(imageView3);
                }
            }
        }
        // The count covers every child in theLayout, including images from earlier tokens. So true
        // means the running total equals this token's length, e.g. a first token "12" gives 2 ==
        // 2.
        if (theLayout.getChildCount() == ss.length())
            issuccess = true;
        return issuccess;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.image_close) {  //返回
            // Taps that isFastDoubleClick reports as repeats neither replay the sound nor finish
            // again.
            if (!isFastDoubleClick()) {
                mMediaPlayer.start();
                finish();
            }
        }
    }

    /**
     * The back key is ignored; the screen is left through image_close.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        // MediaPlayer.create can return null, hence the check before releasing the player's native
        // resources.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        super.onDestroy();
    }
}
