/*
 * Shows qualification images, one per row, each loaded by Glide from the item's URL.
 */
package com.zt.ztwg.expertzixun.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zt.data.home.model.ExpertZiZhiBean;
import com.zt.ztwg.R;

public class ExpertZiZhiAdapter extends BaseQuickAdapter<ExpertZiZhiBean, BaseViewHolder> {
    Context context;

    public ExpertZiZhiAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpertZiZhiBean item) {
        ImageView ima=helper.getView(R.id.image_zizhi);

        // fitCenter keeps the whole image visible, and SOURCE caches the downloaded original
        // rather than the resized result.
        Glide.with(context)
                .load(item.getAdminQualUrl())
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(ima);
    }
}
