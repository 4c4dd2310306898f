/*
 * Banner page holder: createView makes one stretched ImageView and UpdateUI loads the given
 * address into it with Glide, so createView must run first for each holder.
 */
package com.zt.ztwg.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.common.view.convenientbanner.holder.Holder;

/**
 * A banner page: an image loaded from its address.
 */
public class OrderListImageHolderView implements Holder<String> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        Glide.with(context).load(data).into(imageView);
    }
}
