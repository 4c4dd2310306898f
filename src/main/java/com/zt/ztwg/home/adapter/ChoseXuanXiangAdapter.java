/*
 * Shows each YangYuZheBean as a name and a checkbox whose checked state is copied from
 * item.getSelect() on every bind. To change a tick, callers update the bean's select flag and
 * refresh the row, because the checkbox keeps no state of its own across binds.
 */
package com.zt.ztwg.home.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zt.data.home.model.YangYuZheBean;
import com.zt.ztwg.R;

import java.util.List;

public class ChoseXuanXiangAdapter extends BaseQuickAdapter<YangYuZheBean, BaseViewHolder> {

    Context context;

    public ChoseXuanXiangAdapter(Context cont, int layoutResId, @Nullable List<YangYuZheBean> data) {
        super(layoutResId, data);
        this.context = cont;
    }

    @Override
    protected void convert(BaseViewHolder helper, YangYuZheBean item) {
        helper.setText(R.id.tv_name, item.getName());

        if (item.getSelect()) {
            helper.setChecked(R.id.checkbox, true);
        } else {
            helper.setChecked(R.id.checkbox, false);
        }


    }
}
