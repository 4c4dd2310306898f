/*
 * Holds HuoDongBean items for the given layout. convert sets nothing, so each row shows its layout
 * exactly as inflated, whatever the item holds.
 */
package com.zt.ztwg.home.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zt.data.home.model.HuoDongBean;

import java.util.List;

public class HuoDongAdapter extends BaseQuickAdapter<HuoDongBean, BaseViewHolder> {


    Context context;

    public HuoDongAdapter(Context cont, int layoutResId, @Nullable List<HuoDongBean> data) {
        super(layoutResId, data);
        this.context = cont;
    }

    @Override
    protected void convert(BaseViewHolder helper, HuoDongBean item) {


    }
}
