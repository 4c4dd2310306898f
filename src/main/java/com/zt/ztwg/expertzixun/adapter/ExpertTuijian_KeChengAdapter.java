/*
 * Lists recommended courses with a title, a short description and a rounded cover image. Each bind
 * sets every view, replacing empty text with an empty string and an empty image URL with the
 * default picture. This way recycled rows keep nothing from earlier items.
 */
package com.zt.ztwg.expertzixun.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.glideUtils.GlideRoundTransform;
import com.zt.data.home.model.ReProductBean;
import com.zt.ztwg.R;

public class ExpertTuijian_KeChengAdapter extends BaseQuickAdapter<ReProductBean, BaseViewHolder> {
    Context context;

    public ExpertTuijian_KeChengAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReProductBean item) {
        // Empty fields clear the text, so a recycled view never keeps the text it already had.
        if (!TextUtils.isEmpty(item.getProductName())) {
            helper.setText(R.id.tv_title, item.getProductName());
        } else {
            helper.setText(R.id.tv_title, "");
        }
        if (!TextUtils.isEmpty(item.getProductSketch())) {
            helper.setText(R.id.tv_content, item.getProductSketch());
        } else {
            helper.setText(R.id.tv_content, "");
        }

        if (!TextUtils.isEmpty(item.getProductImage())) {
            ImageView ima = helper.getView(R.id.ima_pic);

            // RESULT caches the center-cropped, corner-rounded bitmap (radius argument 4). The
            // square default shows while loading and the error picture shows on failure.
            Glide.with(context).load(item.getProductImage())
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .placeholder(R.mipmap.default_fang_bg).error(R.mipmap.default_jiao_error)
                    .transform(new CenterCrop(context),new GlideRoundTransform(context, 4)).into(ima);
        } else {
            ImageView ima = helper.getView(R.id.ima_pic);
            // Cancels any pending load on this recycled view before showing the default, so a late
            // image from an earlier item cannot replace it.
            Glide.clear(ima);
            ima.setImageResource(R.mipmap.default_fang_bg);
        }

    }
}
