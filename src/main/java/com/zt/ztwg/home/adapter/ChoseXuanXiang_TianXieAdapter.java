/*
 * Single-choice list: each row shows a name and a radio-style image. The image is the selected
 * icon only at the adapter position stored by setSelectItem. The position being bound is captured
 * in onBindViewHolder just before convert runs, because convert receives only the item.
 */
package com.zt.ztwg.home.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zt.data.home.model.YangYuZheBean;
import com.zt.ztwg.R;

import java.util.List;

public class ChoseXuanXiang_TianXieAdapter extends BaseQuickAdapter<YangYuZheBean, BaseViewHolder> {

    Context context;
    /**
     * -1 matches no position, so nothing is selected until setSelectItem is called.
     */
    private int selectItem = -1;
    private int pos = -1;

    public ChoseXuanXiang_TianXieAdapter(Context cont, int layoutResId, @Nullable List<YangYuZheBean> data) {
        super(layoutResId, data);
        this.context = cont;
    }


    /**
     * Only stores the index. Rows use it on their next bind, so callers refresh the list after
     * calling this.
     */
    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Must be set before super, because super calls convert and convert reads pos.
        pos = position;
        super.onBindViewHolder(holder, position);
    }


    @Override
    protected void convert(BaseViewHolder helper, YangYuZheBean item) {

        helper.setText(R.id.tv_name, item.getName());
        ImageView image = helper.getView(R.id.image);
        //判断是否是点击的Item,如果是显示选中图标,否则显示未选中图标
        if (pos == selectItem) {
            image.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.danxuankuang_xuanzhong));
        } else {
            image.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.danxuankuang_weixuanzhong));
        }


    }
}
