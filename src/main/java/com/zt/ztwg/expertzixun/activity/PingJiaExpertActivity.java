/*
 * Sets up the expert rating screen: one overall rating bar, three numbered rating bars, a text box
 * that rejects emoji, three numbered avatar and name slots, and a submit area. onCreate inflates
 * the layout, binds these widgets and registers the activity as the submit area's click listener.
 */
package com.zt.ztwg.expertzixun.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.view.ContainsEmojiEditText;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 评价专家
 *
 */
public class PingJiaExpertActivity extends BaseActivity implements View.OnClickListener{

    private RatingBar ratingbar_all;
    private RatingBar ratingbar_zhua1;
    private RatingBar ratingbar_zhua2;
    private RatingBar ratingbar_zhua3;
    private ContainsEmojiEditText edit_content;
    private CircleImageView iv_head1;
    private TextView tv_zhuanjiaName;
    private CircleImageView iv_head2;
    private TextView tv_zhuanjiaName2;
    private CircleImageView iv_head3;
    private TextView tv_zhuanjiaName3;
    private RelativeLayout rela_submit;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ping_jia_expert);
        getToolBarHelper().setToolbarTitle("评价");
        setSwipeBackEnable(false);
        intitView();
        intitOnClickListener();

    }

    /**
     * Looks up the widgets in activity_ping_jia_expert. It must run after setContentView, because
     * before that findViewById finds nothing and every field would stay null.
     */
    private void intitView()
    {
        ratingbar_all=(RatingBar)findViewById(R.id.ratingbar_all);
        ratingbar_zhua1=(RatingBar)findViewById(R.id.ratingbar_zhua1);
        ratingbar_zhua2=(RatingBar)findViewById(R.id.ratingbar_zhua2);
        ratingbar_zhua3=(RatingBar)findViewById(R.id.ratingbar_zhua3);
        edit_content=(ContainsEmojiEditText)findViewById(R.id.edit_content);
        iv_head1=(CircleImageView)findViewById(R.id.iv_head1);
        tv_zhuanjiaName=(TextView)findViewById(R.id.tv_zhuanjiaName);
        iv_head2=(CircleImageView)findViewById(R.id.iv_head2);
        tv_zhuanjiaName2=(TextView)findViewById(R.id.tv_zhuanjiaName2);
        iv_head3=(CircleImageView)findViewById(R.id.iv_head3);
        tv_zhuanjiaName3=(TextView)findViewById(R.id.tv_zhuanjiaName3);
        rela_submit=(RelativeLayout)findViewById(R.id.rela_submit);
    }

    /**
     * Must run after intitView, since rela_submit is assigned there and would otherwise be null.
     */
    private void intitOnClickListener()
    {
        rela_submit.setOnClickListener(this);
    }

    /**
     * Clicks are dispatched by view id; rela_submit is the only view given this listener.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.rela_submit:

                break;
        }
    }
}
