/*
 * Binds recommended-course items into list rows through BaseQuickAdapter, which calls convert once
 * for each row it shows. Each row gets the course name and a cover image. The stored context
 * drives Glide loads that center-crop the image and then round it with radius 4. Glide shows one
 * placeholder while loading and another image on failure.
 */
package com.zt.ztwg.home.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.glideUtils.GlideRoundTransform;
import com.zt.data.home.model.TuiJIanProductBean;
import com.zt.ztwg.R;

import java.util.List;

/**
 * 推荐课程适配器
 */

public class TuiJianKeAdapter extends BaseQuickAdapter<TuiJIanProductBean,BaseViewHolder>
{
    /**
     * Context passed to every Glide.with call in convert, held for as long as the adapter lives.
     */
    Context context;

    public TuiJianKeAdapter(Context context,int layout,@Nullable List<TuiJIanProductBean> data)
    {
        // Each row inflates the given layout resource; a null data list goes straight to the base
        // adapter.
        super(layout,data);
        this.context=context;

    }

    /**
     * Binds one recommended course. An empty name clears the title and an empty image URL
     * clears any pending load and shows the placeholder.
     */
    @Override
    protected void convert(BaseViewHolder helper, TuiJIanProductBean item) {
        if(!TextUtils.isEmpty(item.getProductName())){
            helper.setText(R.id.tv_title,item.getProductName());
        } else {
            // The title is written even when empty, so a recycled row never keeps an earlier
            // course's name.
            helper.setText(R.id.tv_title,"");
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
        } else {
            ImageView imageView = helper.getView(R.id.ima_pic);
            // Clearing first cancels any Glide request still bound to this recycled view, so a
            // late image from an earlier row cannot replace the placeholder.
            Glide.clear(imageView);
            imageView.setImageResource(R.mipmap.default_jiao_bg);
        }
    }
}
