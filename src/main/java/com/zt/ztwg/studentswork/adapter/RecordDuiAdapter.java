/*
 * Binds each ZuoyeBean answer record to a row. taskType and ordStyle choose between the
 * re_putongti and re_zhuxiangti layouts, and the stem, correct answer and content are shown in an
 * asset font. Up to two comma-separated respondAnswer entries each get their own text view beside
 * the ima_cuowu mark. Every mark and answer view is hidden before the answers are examined, so a
 * recycled row keeps no entries from an earlier item.
 */
package com.zt.ztwg.studentswork.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zt.data.studentshomework.model.ZuoyeBean;
import com.zt.ztwg.R;

import java.util.List;

public class RecordDuiAdapter extends BaseQuickAdapter<ZuoyeBean,BaseViewHolder> {
    Context context;
    String duicuo;
    public RecordDuiAdapter(Context context,int layoutResId, @Nullable List<ZuoyeBean> data,String duicuo) {
        super(layoutResId, data);
        this.context=context;
        this.duicuo=duicuo;
    }

    @Override
    protected void convert(BaseViewHolder helper, ZuoyeBean item) {
        // setGone(id, true) shows a view and false hides it. Type "A" with ordStyle "A" or "B"
        // shows only re_putongti, and any other ordStyle leaves both as recycled. Types other than
        // "A" or "B" hide both.
        if(item.getTaskType().equals("A")){
            if(item.getOrdStyle().equals("A")){
                helper.setGone(R.id.re_putongti,true);
                helper.setGone(R.id.re_zhuxiangti,false);
            }else if(item.getOrdStyle().equals("B")){
                helper.setGone(R.id.re_putongti,true);
                helper.setGone(R.id.re_zhuxiangti,false);
            }
        }else if(item.getTaskType().equals("B")){
            helper.setGone(R.id.re_putongti,false);
            helper.setGone(R.id.re_zhuxiangti,true);
        }else
        {
            helper.setGone(R.id.re_putongti,false);
            helper.setGone(R.id.re_zhuxiangti,false);
        }
        // The font is read from assets again on every bind.
        Typeface typeFace = Typeface.createFromAsset(context.getAssets(), "fonts/tongyongziti.ttf");
        helper.setTypeface(R.id.tv_tihao,typeFace);
        helper.setTypeface(R.id.tv_tigan,typeFace);
        helper.setTypeface(R.id.tv_tihao,typeFace);
        helper.setTypeface(R.id.tv_timu,typeFace);
        helper.setTypeface(R.id.tv_look,typeFace);
        helper.setTypeface(R.id.tv_zhengque,typeFace);
        helper.setTypeface(R.id.tv_cuowu1,typeFace);
        helper.setTypeface(R.id.tv_cuowu2,typeFace);
        helper.setTypeface(R.id.tv_cuowu3,typeFace);
        helper.setText(R.id.tv_tigan,item.getTaskMessage());
        helper.setText(R.id.tv_zhengque,item.getTaskAnswer());
        // "*" becomes "X" and "/" becomes " ÷", so "8/2" reads "8 ÷2".
        String timu=item.getTaskContent().replaceAll("\\*","X").replaceAll("/"," ÷");
        helper.setText(R.id.tv_timu,timu);

        // Taps on re_zhuxiangti reach the adapter's child-click listener.
        helper.addOnClickListener(R.id.re_zhuxiangti);

        // This reset comes first; only the branches below turn views back on.
        helper.setGone(R.id.ima_cuowu,false);
        helper.setGone(R.id.tv_cuowu1,false);
        helper.setGone(R.id.tv_cuowu2,false);
        helper.setGone(R.id.tv_cuowu3,false);
        if (!TextUtils.isEmpty(item.getRespondAnswer())){
            // split drops trailing empty strings, so "4," counts as one entry. Three or more
            // entries match no branch and stay hidden.
            String[] answerss=item.getRespondAnswer().split(",");
            if (answerss.length==1){
                helper.setGone(R.id.ima_cuowu,true);
                helper.setGone(R.id.tv_cuowu1,true);
                helper.setGone(R.id.tv_cuowu2,false);
                helper.setGone(R.id.tv_cuowu3,false);
                helper.setText(R.id.tv_cuowu1,answerss[0]);

            }else if (answerss.length==2){
                // Given "3,5", "3" goes in tv_cuowu1 and "5" in tv_cuowu2, with the mark shown.
                helper.setGone(R.id.ima_cuowu,true);
                helper.setGone(R.id.tv_cuowu1,true);
                helper.setGone(R.id.tv_cuowu2,true);
                helper.setGone(R.id.tv_cuowu3,false);
                helper.setText(R.id.tv_cuowu1,answerss[0]);
                helper.setText(R.id.tv_cuowu2,answerss[1]);

            }
        }else {
            // The reset is repeated for an empty or null respondAnswer.
            helper.setGone(R.id.ima_cuowu,false);
            helper.setGone(R.id.tv_cuowu1,false);
            helper.setGone(R.id.tv_cuowu2,false);
            helper.setGone(R.id.tv_cuowu3,false);
        }

    }
}
