/*
 * Shows withdrawal records from TiXianBean items, each row giving the time, the amount as an
 * outgoing figure and a fixed withdrawal label.
 */
package com.zt.ztwg.user.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zt.data.wallet.model.TiXianBean;
import com.zt.ztwg.R;

/**
 * 用户的提现支出
 */
public class ZhiChuAdapter extends BaseQuickAdapter<TiXianBean, BaseViewHolder> {
    private Context context;
    public ZhiChuAdapter(Context context, int layout) {
        super(layout);
        this.context = context;
    }

    /**
     * Holds the position from the latest bind; convert here uses only the item.
     */
    private int pos = -1;

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        pos = positions;
        super.onBindViewHolder(holder, positions);
    }

    @Override
    protected void convert(BaseViewHolder helper, TiXianBean item) {
        // Every ".0" is removed, e.g. "12:30:00.0" becomes "12:30:00".
        String sss = item.getaTime().replace(".0", "");
        helper.setText(R.id.tv_time, sss);
        // The amount is always shown as outgoing, e.g. "50" becomes "-50".
        helper.setText(R.id.tv_count, "-" + item.getAmount());
        helper.setText(R.id.tv_content, "提现");


    }
}
