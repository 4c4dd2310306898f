/*
 * Lists expert answers, showing each answer's text in the row's content view.
 */
package com.zt.ztwg.expertzixun.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zt.data.home.model.ExpertAnswerBean;
import com.zt.ztwg.R;

public class ExperAnswerAnLiAdapter extends BaseQuickAdapter<ExpertAnswerBean, BaseViewHolder> {
    Context context;

    private int pos;

    public ExperAnswerAnLiAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Records the bound position before delegating to the helper adapter, which then calls
        // convert for the item at that position.
        this.pos = position;
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpertAnswerBean item) {
        helper.setText(R.id.tv_content,item.getAnswerContent());
    }
}
