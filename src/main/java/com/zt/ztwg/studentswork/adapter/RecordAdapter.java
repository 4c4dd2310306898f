/*
 * Binds each ZuoyeBean answer record to a row. taskType and ordStyle choose between the
 * re_putongti and re_zhuxiangti layouts, and the stem, correct answer and content are shown in an
 * asset font. The comma-separated respondAnswer entries are joined into tv_cuowu1. duicuo, fixed
 * at construction, decides how many entries appear: with "dui" one fewer entry is shown, and a
 * single entry hides the mark.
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

public class RecordAdapter extends BaseQuickAdapter<ZuoyeBean,BaseViewHolder> {
    Context context;
    /**
     * Only ever compared with "dui". It must not be null, since convert calls equals on it.
     */
    String duicuo;
    public RecordAdapter(Context context,int layoutResId, @Nullable List<ZuoyeBean> data,String duicuo) {
        super(layoutResId, data);
        this.context=context;
        this.duicuo=duicuo;
    }

    @Override
    protected void convert(BaseViewHolder helper, ZuoyeBean item) {
        // setGone(id, true) shows a view and false hides it. Type "A" shows re_putongti for
        // ordStyle "A" or "B", and any other ordStyle leaves both views as the recycled row had
        // them. Any type other than "A" or "B" hides both.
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

        // "6*3" shows as "6X3" and "8/2" as "8 ÷2".
        String timu=item.getTaskContent().replaceAll("\\*","X").replaceAll("/"," ÷");
        helper.setText(R.id.tv_timu,timu);

        // Taps on re_zhuxiangti go to the adapter's child-click listener.
        helper.addOnClickListener(R.id.re_zhuxiangti);

        if (!TextUtils.isEmpty(item.getRespondAnswer())){
            helper.setGone(R.id.ima_cuowu,true);

            // split drops trailing empty strings, so "3," has length 1. Four or more entries match
            // no branch and leave tv_cuowu1 as it was.
            String[] answerss=item.getRespondAnswer().split(",");

            if (answerss.length==1){
                // With "dui", both the mark and tv_cuowu1 are hidden; otherwise both are shown
                // with the single entry.
                helper.setGone(R.id.ima_cuowu,!duicuo.equals("dui"));
                helper.setGone(R.id.tv_cuowu1,!duicuo.equals("dui"));
                helper.setText(R.id.tv_cuowu1,answerss[0]);

            }else if (answerss.length==2){
                // Given "3,5", the row shows "3" with "dui" and "3 5" otherwise.
                if(duicuo.equals("dui")){
                    helper.setGone(R.id.tv_cuowu1,true);
                    helper.setText(R.id.tv_cuowu1,answerss[0]);
                }else {
                    helper.setGone(R.id.tv_cuowu1,true);
                    helper.setText(R.id.tv_cuowu1,answerss[0]+" "+answerss[1]);
                }

            }else if (answerss.length==3){

                if(duicuo.equals("dui")){
                    helper.setGone(R.id.tv_cuowu1,true);
                    helper.setText(R.id.tv_cuowu1,answerss[0]+" "+answerss[1]);
                }else {
                    helper.setGone(R.id.tv_cuowu1,true);
                    helper.setText(R.id.tv_cuowu1,answerss[0]+" "+answerss[1]+" "+answerss[2]);
                }

            }
        }else {
            // tv_cuowu1 is not touched here, so a recycled row may keep its earlier visibility and
            // text.
            helper.setGone(R.id.ima_cuowu,false);
        }

    }
}
