/*
 * Fills product rows with each ProductBean's name, price and cover image, writing each one only
 * when it is non-empty. Images load through Glide with a center crop and then a radius-4 rounded
 * transform. A placeholder shows while loading and an error image on failure.
 */
package com.zt.ztwg.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.glideUtils.GlideRoundTransform;
import com.zt.data.home.model.ProductBean;
import com.zt.ztwg.R;

public class Vip_LiBaoAdapter extends BaseQuickAdapter<ProductBean,BaseViewHolder>
{
    Context context;
    /**
     * No starting list is taken; rows reach the adapter through the base class after it is built.
     */
    public Vip_LiBaoAdapter(Context context,int layoutResId) {
        super(layoutResId);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductBean item) {
        // An empty name, price or image URL leaves whatever the recycled row's view already shows,
        // because nothing is written or cleared in that case.
        if(!TextUtils.isEmpty(item.getProductName())){
            helper.setText(R.id.tv_title,item.getProductName());
        }
        if(!TextUtils.isEmpty(item.getProductPrice())){
            helper.setText(R.id.tv_price,item.getProductPrice());
        }
        if(!TextUtils.isEmpty(item.getProductImage())) {
            ImageView imageView = helper.getView(R.id.ima_pic);
            Glide.with(context)
                    .load(item.getProductImage())
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .placeholder(R.mipmap.default_jiao_bg)
                    .error(R.mipmap.default_jiao_error)
                    .transform(new CenterCrop(context),new GlideRoundTransform(context,4))
                    .into(imageView);
        }

    }
}
