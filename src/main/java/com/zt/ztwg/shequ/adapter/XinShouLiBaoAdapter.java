/*
 * Shows each new-user gift product as a card with image, name, sketch and an original price drawn
 * with strike-through. Text and the image are written only when their fields are non-empty.
 */
package com.zt.ztwg.shequ.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zt.data.home.model.XinShouLiBaoBean;
import com.zt.ztwg.R;

public class XinShouLiBaoAdapter  extends BaseQuickAdapter<XinShouLiBaoBean, BaseViewHolder> {
    Context context;
    public XinShouLiBaoAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }



    @Override
    protected void convert(BaseViewHolder helper, XinShouLiBaoBean item) {

        ImageView img = (ImageView) helper.getView(R.id.ima_pic);
        if (!TextUtils.isEmpty(item.getProductImage())) {
            // Glide shows default_fang_bg while loading and on failure. dontAnimate skips the
            // fade, so the image appears at once.
            Glide.with(context).load(item.getProductImage()).placeholder(R.mipmap.default_fang_bg).error(R.mipmap.default_fang_bg).dontAnimate().into(img);

        }

        if (!TextUtils.isEmpty(item.getProductName())) {
            helper.setText(R.id.tv_title,item.getProductName());
        }
        if (!TextUtils.isEmpty(item.getProductSketch())) {
            helper.setText(R.id.tv_jieshao,item.getProductSketch());
        }

        TextView yuanjia = (TextView) helper.getView(R.id.tv_yuanjia);
        if (!TextUtils.isEmpty(item.getProductPrice())) {
            // The price gets a currency sign and a space in front, so "99" reads "￥ 99".
            yuanjia.setText("￥ "+item.getProductPrice());
            // Adds strike-through while keeping the paint's other flags.
            yuanjia.getPaint().setFlags(yuanjia.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}
