/*
 * Shows the result of one consultation record as two tabs: the expert's answer and a review of the
 * questionnaire. onCreate reads recordSeq and starts the GetYiTiWenDetailViewModel request before
 * the views exist. The GetYiTiWenDetail callback stores the returned bean and shows the
 * expert-answer fragment. The radio group then swaps between the two fragments, passing each the
 * stored bean in its arguments.
 */
package com.zt.ztwg.home.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zt.data.home.model.YiTiWenDetailBean;
import com.zt.viewmodel.home.GetYiTiWenDetailViewModel;
import com.zt.viewmodel.home.presenter.GetYiTiWenDetailPresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.home.fragment.QuestionHuiGuFragmenti;
import com.zt.ztwg.home.fragment.ZhuanJIaJIeDaFragment;

/**
 * description: 专家解答  问卷回顾 tablayout 用于切换
 *
 */

public class ZiXunResultActivity extends BaseActivity implements GetYiTiWenDetailPresenter{
    private RadioGroup rg_btn;
    private RadioButton rb_jieda, rb_huigu;
    private FrameLayout content;
    private ZhuanJIaJIeDaFragment zhuanJIaJIeDaFragment;
    private QuestionHuiGuFragmenti questionHuGuFragmenti;
    private String recordSeq;
    private GetYiTiWenDetailViewModel getYiTiWenDetailViewModel;

    /**
     * Set only by the GetYiTiWenDetail callback; a tab switched before the callback arrives passes
     * null to its fragment.
     */
    private YiTiWenDetailBean yiTiWenDetailBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zi_xun_result);
        getToolBarHelper().setToolbarTitle("咨询结果");
        setSwipeBackEnable(false);
        recordSeq = getIntent().getStringExtra("recordSeq");
        inNet();
        initView();
    }

    /**
     * With an empty recordSeq no request is made, so the callback never runs and no fragment is
     * added until a tab is checked.
     */
    public void inNet(){
        if (getYiTiWenDetailViewModel == null){
            getYiTiWenDetailViewModel = new GetYiTiWenDetailViewModel(this,this,this);
        }
        if (!TextUtils.isEmpty(recordSeq)){
            getYiTiWenDetailViewModel.GetYiTiWenDetail(recordSeq);
        }
    }

    private void initView() {
        rg_btn = findViewById(R.id.rg_btn);
        rb_jieda = findViewById(R.id.rb_jieda);
        rb_huigu = findViewById(R.id.rb_huigu);
        content = findViewById(R.id.content);
        // Each fragment is created once and reused on later switches, but it gets a fresh argument
        // bundle every time so it always carries the latest bean.
        rg_btn.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked tab turns app_text_lv and the other app_text_33, so exactly one tab
                // is highlighted.
                if (checkedId == R.id.rb_jieda) {//专家解答
                    rb_jieda.setTextColor(getResources().getColor(R.color.app_text_lv));
                    rb_huigu.setTextColor(getResources().getColor(R.color.app_text_33));
                    Bundle bundle = new Bundle();
                    if (zhuanJIaJIeDaFragment == null) {
                        zhuanJIaJIeDaFragment = new ZhuanJIaJIeDaFragment();
                    }
                    bundle.putSerializable("bean",yiTiWenDetailBean);
                    zhuanJIaJIeDaFragment.setArguments(bundle);
                    addFragment(R.id.content, zhuanJIaJIeDaFragment, "jieda");
                }

                if (checkedId == R.id.rb_huigu) {//问卷回顾
                    rb_huigu.setTextColor(getResources().getColor(R.color.app_text_lv));
                    rb_jieda.setTextColor(getResources().getColor(R.color.app_text_33));
                    Bundle bundle = new Bundle();
                    if (questionHuGuFragmenti == null) {
                        questionHuGuFragmenti = new QuestionHuiGuFragmenti();
                    }
                    bundle.putSerializable("bean",yiTiWenDetailBean);
                    questionHuGuFragmenti.setArguments(bundle);
                    addFragment(R.id.content, questionHuGuFragmenti, "huigu");
                }

            }
        });
    }

    @Override
    public void GetYiTiWenDetail(YiTiWenDetailBean yiTiWenDetailBean) {
        this.yiTiWenDetailBean = yiTiWenDetailBean;
        // A null result adds no fragment, leaving the content area as it was.
        if (yiTiWenDetailBean != null){
            Bundle bundle = new Bundle();
            if (zhuanJIaJIeDaFragment == null) {
                zhuanJIaJIeDaFragment = new ZhuanJIaJIeDaFragment();
            }
            bundle.putSerializable("bean",yiTiWenDetailBean);
            zhuanJIaJIeDaFragment.setArguments(bundle);
            addFragment(R.id.content, zhuanJIaJIeDaFragment, "jieda");
        }
    }
}
