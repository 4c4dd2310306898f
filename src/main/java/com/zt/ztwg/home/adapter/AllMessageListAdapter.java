/*
 * Binds message rows: a dot image driven by the read state, the news title and a creation time.
 * Empty fields are skipped, so the row keeps whatever the layout or a recycled row already held.
 */
package com.zt.ztwg.home.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zt.data.home.model.AllMessageBean;
import com.zt.ztwg.R;

public class AllMessageListAdapter extends BaseQuickAdapter<AllMessageBean, BaseViewHolder> {

    Context context;

    public AllMessageListAdapter(Context cont, int layoutResId) {
        super(layoutResId);
        this.context = cont;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AllMessageBean allMessageBean) {
        if (!TextUtils.isEmpty(allMessageBean.getReadState())) {
            // "A" shows the dot and "B" hides it. The outer empty check keeps equals from running
            // on a null state.
            if (allMessageBean.getReadState().equals("A")) {
                baseViewHolder.setGone(R.id.image_dian, true);
            } else if (allMessageBean.getReadState().equals("B")) {
                baseViewHolder.setGone(R.id.image_dian, false);
            }
        }

        if (!TextUtils.isEmpty(allMessageBean.getNewsTitle())) {
            baseViewHolder.setText(R.id.tv_title, allMessageBean.getNewsTitle());
        }

        if (!TextUtils.isEmpty(allMessageBean.getcTime())) {
            // Every ".0" is removed, so "12:30:45.0" is shown as "12:30:45".
            String s = allMessageBean.getcTime().replace(".0", "");
            baseViewHolder.setText(R.id.time, s);
        }

    }
}
