/*
 * Binds a list of XuanXiangBean items whose convert writes nothing, so each row shows only what
 * its layout defines. setType stores a string in stple.
 */
package com.zt.ztwg.user.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zt.ztwg.user.fragment.XuanXiangBean;

import java.util.List;

public class TiChoseBtnAdapter extends BaseQuickAdapter<XuanXiangBean, BaseViewHolder> {

    Context context;
    String stple;

    public TiChoseBtnAdapter(Context context, int layoutResId, @Nullable List<XuanXiangBean> data) {
        super(layoutResId, data);
        this.context = context;
    }


    public void setType(String stple) {
        this.stple = stple;
    }


    /**
     * The row stays as inflated from layoutResId whatever the item holds.
     */
    @Override
    protected void convert(BaseViewHolder helper, XuanXiangBean item) {
    }
}
