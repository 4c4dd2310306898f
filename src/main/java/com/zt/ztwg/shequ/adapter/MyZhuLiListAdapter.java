/*
 * Fills a row for each ZhuLiBean with its answer text, state marker, trimmed time and help count.
 * A view is written only when its field is non-empty.
 */
package com.zt.ztwg.shequ.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zt.data.home.model.ZhuLiBean;
import com.zt.ztwg.R;

public class MyZhuLiListAdapter  extends BaseQuickAdapter<ZhuLiBean, BaseViewHolder> {
    Context context;
    public MyZhuLiListAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder holder, ZhuLiBean item) {
        if (!TextUtils.isEmpty(item.getAnswerContent())) {
            holder.setText(R.id.tv_question,item.getAnswerContent());
        }
        if (!TextUtils.isEmpty(item.getAssistanceState())) {
           // "A" shows tv_state and "B" hides it. Any other value leaves the visibility the
           // recycled row already had.
           if (item.getAssistanceState().equals("A")){
               holder.setGone(R.id.tv_state,false);
           }else  if  (item.getAssistanceState().equals("B")){
               holder.setGone(R.id.tv_state,true);
           }
        }

        if (!TextUtils.isEmpty(item.getlTime())) {
            String type = item.getlTime();
            // Every ".0" is removed, so "12:30:00.0" shows as "12:30:00".
            type =  type.replace(".0","");
            holder.setText(R.id.tv_time,type);
        }
        if (!TextUtils.isEmpty(item.getHelpCount())) {
            holder.setText(R.id.tv_zhuliCount,item.getHelpCount());
        }
    }
}
