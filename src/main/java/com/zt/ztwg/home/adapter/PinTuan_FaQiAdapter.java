/*
 * Lists group-buy options, each with a member count and price, and marks one as chosen.
 * onBindViewHolder saves the position in pos before super runs convert. convert compares pos with
 * selectItem to choose the check_1 drawable. Taps on btn_cantuan and check_1 go to the library's
 * item-child click listener.
 */
package com.zt.ztwg.home.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zt.data.home.model.PinTuanInfoBean;
import com.zt.ztwg.R;

import java.util.List;

public class PinTuan_FaQiAdapter extends BaseQuickAdapter<PinTuanInfoBean, BaseViewHolder> {

    Context context;

    public PinTuan_FaQiAdapter(Context context, int layoutResId, @Nullable List<PinTuanInfoBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * -1 matches no position, so nothing is marked until setSelectItem is called. The setter does
     * not refresh, so the mark moves only when rows are bound again.
     */
    private int selectItem = -1;

    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }


    private int pos = -1;

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        this.pos = position;
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected void convert(BaseViewHolder helper, PinTuanInfoBean item) {
        helper.addOnClickListener(R.id.btn_cantuan);
        helper.addOnClickListener(R.id.check_1);
        // With a collage number of "3" and a price of "9.9", the row reads "3人团" and "￥9.9元".
        if (!TextUtils.isEmpty(item.getCollageNumber())) {
            helper.setText(R.id.tv_tCount, item.getCollageNumber() + "人团");
        }
        if (!TextUtils.isEmpty(item.getCollagePrice())) {
            helper.setText(R.id.tv_tprice, "￥" + item.getCollagePrice() + "元");
        }

        if (pos == selectItem) {
            helper.setImageDrawable(R.id.check_1, context.getResources().getDrawable(R.mipmap.faqipintuan_xuanzhong));
        } else {
            helper.setImageDrawable(R.id.check_1, context.getResources().getDrawable(R.mipmap.faqipintuan_weixuanzhogn));
        }

    }
}
