/*
 * Renders account ledger entries from AccountMXBean items: a trimmed timestamp, a signed amount
 * whose colour shows direction, and a description picked from the account type code. Direction and
 * type are both single-letter codes, and any code not listed leaves the row's earlier text and
 * colour as they were.
 */
package com.zt.ztwg.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zt.data.wallet.model.AccountMXBean;
import com.zt.ztwg.R;

/**
 * 用户的收益与支出
 */
public class ShouYiZhiChuAdapter extends BaseQuickAdapter<AccountMXBean, BaseViewHolder> {
    /**
     * Stored here, though the rows resolve colours through the base adapter's mContext.
     */
    private Context context;
    public ShouYiZhiChuAdapter(Context context, int layout) {
        super(layout);
        this.context = context;
    }

    /**
     * Holds the position from the latest bind; -1 until the first row is bound.
     */
    private int pos = -1;

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        // Written before the super call, because that call is what runs convert for this position.
        pos = positions;
        super.onBindViewHolder(holder, positions);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountMXBean item) {
        // Every ".0" is removed, not only a trailing one, e.g. "12:30:00.0" becomes "12:30:00".
        String sss = item.getcTime().replace(".0", "");
        helper.setText(R.id.tv_time, sss);
        TextView tv_price = helper.getView(R.id.tv_count);
        if (!TextUtils.isEmpty(item.getInOrDe())) {
            // "A" shows income in yellow_text with "+", e.g. "8.00" becomes "+8.00"; "B" shows an
            // outgoing amount in app_text_66 with "-".
            if ("A".equals(item.getInOrDe())) {
                tv_price.setTextColor(mContext.getResources().getColor(R.color.yellow_text));
                tv_price.setText("+" + item.getAccountAmount());

            } else if ("B".equals(item.getInOrDe())) {
                tv_price.setTextColor(mContext.getResources().getColor(R.color.app_text_66));
                tv_price.setText("-" + item.getAccountAmount());
            }
        }
        String accountInfo = item.getAccountType();
        if (!TextUtils.isEmpty(accountInfo)) {
            // D and G map to the same label.
            if ("A".equals(accountInfo)) {
                helper.setText(R.id.tv_content, "用户充值");
            } else if ("B".equals(accountInfo)) {
                helper.setText(R.id.tv_content, "用户提现");
            } else if ("C".equals(accountInfo)) {
                helper.setText(R.id.tv_content, "购买商品");
            } else if ("D".equals(accountInfo)) {
                helper.setText(R.id.tv_content, "商品购买分成收益");
            } else if ("E".equals(accountInfo)) {
                helper.setText(R.id.tv_content, "VIP进级");
            } else if ("F".equals(accountInfo)) {
                helper.setText(R.id.tv_content, "购买商品退款");
            } else if ("G".equals(accountInfo)) {
                helper.setText(R.id.tv_content, "商品购买分成收益");
            } else if ("H".equals(accountInfo)) {
                helper.setText(R.id.tv_content, "团队收益");
            }
        }


    }
}
