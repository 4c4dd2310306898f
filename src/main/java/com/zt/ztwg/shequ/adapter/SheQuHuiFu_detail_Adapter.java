package com.zt.ztwg.shequ.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zt.data.home.model.ExpertAmswerListBean;
import com.zt.data.home.model.RecordExtBean;
import com.zt.data.home.model.SheQuAnswerDetailsBean;
import com.zt.ztwg.R;

/**
 * Shows follow-up records. Type "A" rows take their name from the asker bean, and type "B" rows
 * take the expert's name; both show the record's own text.
 */
public class SheQuHuiFu_detail_Adapter  extends BaseQuickAdapter<RecordExtBean, BaseViewHolder> {
    Context context;
    private SheQuAnswerDetailsBean yuerAnswerBean;
    private String touxiang;
    ExpertAmswerListBean expertbean;

    public SheQuHuiFu_detail_Adapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }


    public void setTiwenUserInfoBean(SheQuAnswerDetailsBean bean){
        this.yuerAnswerBean = bean;
    }
    public void setExpertInfoBean(ExpertAmswerListBean expbean){
        this.expertbean = expbean;
    }


    @Override
    protected void convert(BaseViewHolder holder, RecordExtBean item) {
         if (!TextUtils.isEmpty(item.getExtType())) {
            if (item.getExtType().equals("A")){
                // "A" rows take the asker's name from yuerAnswerBean and their text from the record.
                if (!TextUtils.isEmpty(yuerAnswerBean.getUserAccount())) {
                    String name = yuerAnswerBean.getUserAccount();
                    // The last four characters are shown, or the whole account if shorter.
                    // "abcdefgh" shows as "用户****efgh".
                    holder.setText(R.id.tv_name,"用户****"+name.substring(Math.max(0, name.length() - 4),name.length()));
                }
                holder.setText(R.id.tv_state,"追问");
                if (!TextUtils.isEmpty(item.getContentInfo())) {
                    holder.setText(R.id.tv_answer,item.getContentInfo());
                }

            }else if (item.getExtType().equals("B")){
                if (!TextUtils.isEmpty(expertbean.getExpertName())) {
                    holder.setText(R.id.tv_name,expertbean.getExpertName()+" | "+expertbean.getExpertTit());
                }
                holder.setText(R.id.tv_state,"回答");
                if (!TextUtils.isEmpty(item.getContentInfo())) {
                    holder.setText(R.id.tv_answer,item.getContentInfo());
                }
            }
        }
        // The time is set for every row whatever its type. Every ".0" is stripped from it.
        if (!TextUtils.isEmpty(item.getcTime())) {
            String type = item.getcTime();
            type =  type.replace(".0","");
            holder.setText(R.id.tv_time,type);
        }

    }
}
