/*
 * Lists cities by name and highlights one. onBindViewHolder saves the position in pos before super
 * runs convert. convert compares pos with selectItem to choose the text color and background
 * drawable. Taps on tv_text go to the library's item-child click listener.
 */
package com.zt.ztwg.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zt.data.studentshomework.model.ShiBean;
import com.zt.ztwg.R;

import java.util.List;

public class ShiAdapter extends BaseQuickAdapter<ShiBean, BaseViewHolder> {

    Context context;

    public ShiAdapter(Context context, int layoutResId, @Nullable List<ShiBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * -1 matches no position, so no city is highlighted at first. The setter does not refresh, so
     * a new value applies only to rows bound later.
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
    protected void convert(BaseViewHolder helper, ShiBean item) {
        helper.setText(R.id.tv_text, item.getCityName());
        helper.addOnClickListener(R.id.tv_text);
        LinearLayout lin_bg = helper.getView(R.id.lin_bg);
        // Both branches set the color and the background, so a reused view cannot keep an earlier
        // row's highlight.
        if (pos == selectItem) {
            helper.setTextColor(R.id.tv_text, Color.parseColor("#4aca6d"));
            lin_bg.setBackground(context.getResources().getDrawable(R.drawable.lv_kuang_bg));
        } else {
            helper.setTextColor(R.id.tv_text, Color.parseColor("#666666"));
            lin_bg.setBackground(context.getResources().getDrawable(R.drawable.hei_kuang_bg));
        }
    }
}
