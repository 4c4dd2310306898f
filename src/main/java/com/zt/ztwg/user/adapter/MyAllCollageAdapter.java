/*
 * Binds each MyCollageBean to one row of a BaseQuickAdapter list, filling title, price, group
 * state, product kind, time, group size and a rounded product image inside convert. Each field is
 * written only when its source string is non-empty, so a recycled row whose bean lacks a field
 * keeps the text the previous bean left there. The pay and cancel buttons are registered as child
 * click targets, so their taps go to the screen's item-child click listener rather than being
 * handled here.
 */
package com.zt.ztwg.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.glideUtils.GlideRoundTransform;
import com.zt.data.home.model.MyCollageBean;
import com.zt.ztwg.R;

/**
 * 所有拼团的
 */
public class MyAllCollageAdapter extends BaseQuickAdapter<MyCollageBean,BaseViewHolder> {

    /**
     * Passed to Glide.with so image loads are tied to this context.
     */
    Context context;

    public MyAllCollageAdapter(Context context,int layoutResId)
    {
        super(layoutResId);
        this.context  = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCollageBean item) {
        if(!TextUtils.isEmpty(item.getProductName()))
        {
            helper.setText(R.id.tv_title,item.getProductName());
        }
        if(!TextUtils.isEmpty(item.getCollagePrice()))
        {
            // The price string is wrapped as given, e.g. "12.5" becomes "￥12.5元".
            helper.setText(R.id.tv_price,"￥"+item.getCollagePrice()+"元");
        }
        // Registered on every bind, so a recycled row routes button taps for whichever bean it
        // currently shows.
        helper.addOnClickListener(R.id.btn_pay);
        helper.addOnClickListener(R.id.btn_canncel);
        if(!TextUtils.isEmpty(item.getCollageState()))
        {
            // Only "A" counts as still running; any other non-empty state shows the ended label.
            if("A".equals(item.getCollageState()))
            {
                helper.setText(R.id.tv_state,"拼团中");
            }else {
                helper.setText(R.id.tv_state,"拼团结束");
            }
        }
        if(!TextUtils.isEmpty(item.getProductType()))
        {
            // Codes other than A, B and C leave tv_content unchanged.
            if("A".equals(item.getProductType()))
            {
                helper.setText(R.id.tv_content,"核销商品");
            }else  if("B".equals(item.getProductType()))
            {
                helper.setText(R.id.tv_content,"课程商品");
            }else  if("C".equals(item.getProductType()))
            {
                helper.setText(R.id.tv_content,"普通商品");
            }
        }
        if(!TextUtils.isEmpty(item.getoTime())){
            // For example "12:30:00.0" becomes "12:30:00".
            String stme = item.getoTime();
            // 去掉时间末尾的两个字符
            String sss =  stme.substring(0,stme.length() - 2);
            helper.setText(R.id.tv_time,sss);
        }

        if(!TextUtils.isEmpty(item.getCollageNumber()))
        {
            // The count is shown as given, e.g. "3" becomes "3人团".
            helper.setText(R.id.tv_stype,item.getCollageNumber()+"人团");
        }
        if (!TextUtils.isEmpty(item.getProductImage())) {
            ImageView imageView = helper.getView(R.id.image_tu);
            // The placeholder shows while loading and the error image on failure; CenterCrop runs
            // before GlideRoundTransform with radius 4, so the image is cropped to the view and
            // then its corners are rounded.
            Glide.with(context).load(item.getProductImage()).diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .placeholder(R.mipmap.default_jiao_bg)//设置图片加载显示的效果
                    .error(R.mipmap.default_jiao_error)//失败
                    .transform(new BitmapTransformation[]{new CenterCrop(context), new GlideRoundTransform(context, 4)})//圆角
                    .into(imageView);
        }
    }
}
