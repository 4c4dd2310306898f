/*
 * Shows question-and-answer records, one RecordTiBean per row: the question goes in tv_wenti and
 * the answer in tv_huida.
 */
package com.zt.ztwg.home.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zt.data.home.model.RecordTiBean;
import com.zt.ztwg.R;

import java.util.List;

public class QuestionHuiGuAdapter extends BaseQuickAdapter<RecordTiBean, BaseViewHolder> {

    Context context;

    public QuestionHuiGuAdapter(Context context, int layoutResId,@Nullable List<RecordTiBean> data) {
        super(layoutResId,data);
        this.context = context;
    }

    /**
     * Each branch writes its view, so a recycled row never keeps the previous record's text.
     */
    @Override
    protected void convert(BaseViewHolder helper, RecordTiBean item) {
        // The "问：" and "答：" prefixes are added only when the text exists. An empty field clears
        // the line.
        if(!TextUtils.isEmpty(item.getSubjectMsg())){
            // With subject "Why?" and answer "Because.", the two lines read "问：Why?" and
            // "答：Because.".
            helper.setText(R.id.tv_wenti,"问："+item.getSubjectMsg());
        }else{
            helper.setText(R.id.tv_wenti,"");
        }
        if(!TextUtils.isEmpty(item.getAnswerContent())){
            helper.setText(R.id.tv_huida,"答："+item.getAnswerContent());
        }else{
            helper.setText(R.id.tv_huida,"");
        }
    }
}
