/*
 * Holds HuiYuanBean items for a RecyclerView built from the given layout. convert writes nothing,
 * so each row shows its views as inflated.
 */
package com.zt.ztwg.home.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zt.data.home.model.HuiYuanBean;

public class MyInviteHuiYuanAdapter extends BaseQuickAdapter<HuiYuanBean, BaseViewHolder> {

    Context context;

    public MyInviteHuiYuanAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HuiYuanBean item) {
    }
}
