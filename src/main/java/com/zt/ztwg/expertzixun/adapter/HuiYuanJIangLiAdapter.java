/*
 * Binds each IncomeBean into one row of an income list: a type label, the amount with a plus sign,
 * the deal price and a trimmed time. Each field is set only when its source string is non-empty;
 * otherwise the view keeps the text it already had.
 */
package com.zt.ztwg.expertzixun.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zt.data.home.model.IncomeBean;
import com.zt.ztwg.R;

/**
 * 类功能描述：会员奖励Adapter
 */
public class HuiYuanJIangLiAdapter extends BaseQuickAdapter<IncomeBean, BaseViewHolder> {

    Context context;

    public HuiYuanJIangLiAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final IncomeBean item) {

        if (!TextUtils.isEmpty(item.getAccountType())){
            // Only type "E" shows as member promotion reward. Any other non-empty type, including
            // an unknown code, shows as purchase share income.
            if (item.getAccountType().equals("E")){
                helper.setText(R.id.tv_stype,"会员推广奖励");
            }else {
                helper.setText(R.id.tv_stype,"购买分成收入");
            }
        }
        if (!TextUtils.isEmpty(item.getAccountAmount())){
            helper.setText(R.id.tv_price,"+"+item.getAccountAmount());   //金额
        }
        if (!TextUtils.isEmpty(item.getProductPrice())){
            helper.setText(R.id.tv_chengjiao_price,"成交金额¥"+item.getProductPrice());
        }
        if (!TextUtils.isEmpty(item.getaTime())){
            //消息时间
            String aTime = item.getaTime();
            // replace removes every ".0" in the string, not only a trailing one, so "12:30:00.0"
            // becomes "12:30:00".
            String time = aTime.replace(".0", "");
            helper.setText(R.id.tv_time,time);
        }

    }
}
