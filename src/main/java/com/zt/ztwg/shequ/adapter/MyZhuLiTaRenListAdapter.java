/*
 * Fills a row for each ZhuLiBean with answer text, state marker, initiator name, trimmed time and
 * help count, and writes a view only when its field is non-empty. The initiator is the first
 * non-empty of userParent, nickName and the account's last four characters, each shown after the
 * 发起人： prefix.
 */
package com.zt.ztwg.shequ.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zt.data.home.model.ZhuLiBean;
import com.zt.ztwg.R;

public class MyZhuLiTaRenListAdapter  extends BaseQuickAdapter<ZhuLiBean, BaseViewHolder> {
    Context context;
    public MyZhuLiTaRenListAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder holder, ZhuLiBean item) {
        if (!TextUtils.isEmpty(item.getAnswerContent())) {
            holder.setText(R.id.tv_question,item.getAnswerContent());
        }
        if (!TextUtils.isEmpty(item.getAssistanceState())) {
           // "A" shows tv_state and "B" hides it. Other values keep whatever visibility the
           // recycled row had.
           if (item.getAssistanceState().equals("A")){
               holder.setGone(R.id.tv_state,false);
           }else  if  (item.getAssistanceState().equals("B")){
               holder.setGone(R.id.tv_state,true);
           }
        }
        if (!TextUtils.isEmpty(item.getUserParent())) {
            holder.setText(R.id.tv_name,"发起人："+item.getUserParent());
        }else {
            if (!TextUtils.isEmpty(item.getNickName())) {
                holder.setText(R.id.tv_name,"发起人："+item.getNickName());
            }else {
                // When all three name fields are empty, tv_name keeps its previous text.
                if (!TextUtils.isEmpty(item.getUserAccount())) {
                    String name = item.getUserAccount();
                    // An account shorter than four characters is shown whole. "abcdefgh"
                    // shows as "efgh".
                    holder.setText(R.id.tv_name,"发起人："+name.substring(Math.max(0, name.length() - 4),name.length()));
                }
            }
        }


        if (!TextUtils.isEmpty(item.getlTime())) {
            String type = item.getlTime();
            // Every ".0" is removed, so "08:15:00.0" becomes "08:15:00".
            type =  type.replace(".0","");
            holder.setText(R.id.tv_time,type);
        }
        if (!TextUtils.isEmpty(item.getHelpCount())) {
            holder.setText(R.id.tv_zhuliCount,item.getHelpCount());
        }


    }
}
