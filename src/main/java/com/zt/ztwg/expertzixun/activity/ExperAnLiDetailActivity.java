/*
 * Shows one expert case taken from the intent: its background, question and answer, with the
 * expert's avatar, name and title. All of these values are passed in as extras, and nothing is
 * loaded from the network except the avatar image.
 */
package com.zt.ztwg.expertzixun.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zt.data.home.model.ExpertCaseBean;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 专家案例详情
 */
public class ExperAnLiDetailActivity extends BaseActivity {
    private CircleImageView iv_head;
    private TextView tv_beijing;
    private TextView tv_questions;
    private TextView tv_answer;
    private TextView tv_name;
    private TextView tv_tag;
    private String name;
    private String chenghao;
    private String touxiang;
    /**
     * Serialized case from the "bean" extra. When it is null, the views keep their layout
     * defaults.
     */
    private ExpertCaseBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exper_an_li_detail);
        getToolBarHelper().setToolbarTitle("专家案例");
        setSwipeBackEnable(false);
        intitView();
    }

    private void intitView() {
        name = getIntent().getStringExtra("name");
        chenghao = getIntent().getStringExtra("chenghao");
        touxiang = getIntent().getStringExtra("touxiang");
        bean = (ExpertCaseBean) getIntent().getSerializableExtra("bean");
        iv_head = (CircleImageView) findViewById(R.id.iv_head);
        tv_beijing = (TextView) findViewById(R.id.tv_beijing);
        tv_questions = (TextView) findViewById(R.id.tv_questions);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_tag = (TextView) findViewById(R.id.tv_tag);
        tv_answer = (TextView) findViewById(R.id.tv_answer);
        // Name, title and avatar are only applied when a case is present, even though they come
        // from separate extras.
        if (bean!=null){
            tv_beijing.setText(bean.getBackground());
            tv_questions.setText(bean.getSubject());
            tv_answer.setText(bean.getAnswer());
            // Loads the avatar path or URL at 200 by 200 pixels and caches the full-size source.
            // The default avatar is used both while loading and on failure, with no fade-in.
            Glide.with(this).load(touxiang)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE) // 缓存全尺寸
                    .override(200, 200)
                    .placeholder(R.mipmap.wode_touxiang)
                    .error(R.mipmap.wode_touxiang)
                    .dontAnimate()// 取消动画
                    .into(iv_head);
            tv_name.setText(name);
            tv_tag.setText(chenghao);
        }

    }



}
