/*
 * Shows a question that is waiting for an answer, taken from an AnswerBean passed in the intent
 * under "bean". It displays the expert's avatar, name, title and label tags, the question text and
 * its time. Each field is set only when the bean exists and that value is non-empty, so missing
 * values leave what the layout already shows. Tapping the expert area opens
 * ExpertInfoDatailActivity for that expert.
 */
package com.zt.ztwg.expertzixun.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zt.data.home.model.AnswerBean;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 待回答 问题详情
 *
 */
public class NoAnswerDetailActivity extends BaseActivity  implements View.OnClickListener{

    private CircleImageView iv_head;
    private TextView tv_name;
    private TextView tv_zhuanjiaChengHao;
    private LinearLayout lin_tag;
    private RelativeLayout rela_zhuanjiaInfo;
    private AnswerBean answerBean;
    private TextView tv_questions;
    private TextView tv_time;
    List<String> taglist=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_answer_detail);
        getToolBarHelper().setToolbarTitle("问题详情");
        // Null when the extra is absent; intitView and onClick both check for that before using
        // it.
        answerBean=(AnswerBean) getIntent().getSerializableExtra("bean");
        setSwipeBackEnable(false);
        intitView();
        intitOnClickListener();

    }

    private void intitView()
    {
        iv_head=(CircleImageView)findViewById(R.id.iv_head);
        tv_name=(TextView)findViewById(R.id.tv_name);
        tv_zhuanjiaChengHao=(TextView)findViewById(R.id.tv_zhuanjiaChengHao);
        lin_tag=(LinearLayout)findViewById(R.id.lin_tag);
        rela_zhuanjiaInfo=(RelativeLayout)findViewById(R.id.rela_zhuanjiaInfo);
        tv_questions=(TextView)findViewById(R.id.tv_questions);
        tv_time=(TextView)findViewById(R.id.tv_time);
        if(answerBean!=null)
        {
            if(!TextUtils.isEmpty(answerBean.getExpertHead())) {
                // Loads the avatar at 200x200, with the default head image as both placeholder and
                // error image, and without the load animation.
                Glide.with(mContext).load(answerBean.getExpertHead()).fitCenter().diskCacheStrategy(DiskCacheStrategy.SOURCE).override(200, 200)
                        .placeholder(R.mipmap.wode_touxiang).error(R.mipmap.wode_touxiang).dontAnimate().into(iv_head);
            }
            if(!TextUtils.isEmpty(answerBean.getExpertName()))
            {
                tv_name.setText(answerBean.getExpertName());
            }
            if(!TextUtils.isEmpty(answerBean.getExpertTit()))
            {
                tv_zhuanjiaChengHao.setText(answerBean.getExpertTit());
            }
            if(!TextUtils.isEmpty(answerBean.getAnswerContent()))
            {
                tv_questions.setText(answerBean.getAnswerContent());
            }
            if(!TextUtils.isEmpty(answerBean.getcTime()))
            {
                String dataTime = answerBean.getcTime();
                // Removes every ".0" in the string, so a timestamp with a trailing ".0" fraction
                // is shown without it.
                String strDate = dataTime.replace(".0","");
                tv_time.setText(strDate);
            }
            // Resets any tags left from an earlier fill before parsing the new labels.
            taglist.clear();
            if(!TextUtils.isEmpty(answerBean.getExpertLabel()))
            {
                // Comma-separated labels become tags, so "a,b" gives two. String.split drops
                // trailing empty pieces, and copying the result into an ArrayList makes the list
                // resizable.
                taglist = new ArrayList<String>(Arrays.asList(answerBean.getExpertLabel().split(",")));
                if(taglist.size()>0)
                {
                    initMarksView();
                }
            }
        }
    }

    private void intitOnClickListener()
    {
        rela_zhuanjiaInfo.setOnClickListener(this);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.rela_zhuanjiaInfo:
                // Repeat taps that isFastDoubleClick flags are ignored, as are taps with no bean.
                // The expert is identified by the bean's appointSeq, sent as "expertSeq" together
                // with relationType "B".
                if (!isFastDoubleClick() && answerBean != null) {
                    Intent intent = new Intent(this, ExpertInfoDatailActivity.class);
                    intent.putExtra("expertSeq", answerBean.getAppointSeq());
                    intent.putExtra("relationType","B");
                    startActivity(intent);
                }
                break;
        }
    }
    /**
     * 生成标签
     */
    private void initMarksView()
    {
        // Old tag views are cleared first so a rebuild does not duplicate them. Each inflated tag
        // stores its list index as the tag of its text view and false as the tag of its root view.
        lin_tag.removeAllViews();
        for (int x=0;x<taglist.size();x++)
        {
            View popView = View.inflate(this, R.layout.items_tag, null);
            TextView tv_tag_name = (TextView) popView.findViewById(R.id.tv_tag_name);
            tv_tag_name.setText(taglist.get(x));
            tv_tag_name.setTag(x);
            popView.setTag(false);
            lin_tag.addView(popView);
        }
    }
}
