/*
 * Adapts a list of SheQuDaTiBean to rows built from the given layout. convert writes nothing into
 * the row, so each row appears exactly as its layout defines it.
 */
package com.zt.ztwg.shequ.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zt.data.home.model.SheQuDaTiBean;

public class SheQu_MainAdapter extends BaseQuickAdapter<SheQuDaTiBean, BaseViewHolder> {
    Context context ;

    public SheQu_MainAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, SheQuDaTiBean item) {
    }
}
