/*
 * Shows expert courses as cells whose width is computed from the screen, each with a rounded cover
 * image and a title. On every bind, convert sizes the cell, loads or resets the image, and sets
 * the title.
 */
package com.zt.ztwg.expertzixun.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.glideUtils.GlideRoundTransform;
import com.zt.data.home.model.ExpertCourseBean;
import com.zt.ztwg.R;

public class ExperKeChengAdapter extends BaseQuickAdapter <ExpertCourseBean, BaseViewHolder>{
    Context context;
    public ExperKeChengAdapter(Context context, int layoutResId ) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpertCourseBean item) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);

        // 200 pixels are held back from the screen width before it is split into three equal
        // cells.
        int w = 200 + 0;
        int width = wm.getDefaultDisplay().getWidth() - w;
        // Integer division: a 1080-pixel-wide screen gives (1080 - 200) / 3 = 293 pixels per cell,
        // with the remainder dropped.
        int realWidth = width / 3;
        LinearLayout ll = helper.getView(R.id.lin_bg);
        LinearLayout.LayoutParams ll1 = (LinearLayout.LayoutParams) ll.getLayoutParams();
        ll1.width = realWidth;
        ll.setLayoutParams(ll1);

        // With an empty URL no load is made and the image view shows the default picture.
        if (!TextUtils.isEmpty(item.getProductImage())){

            ImageView ima=helper.getView(R.id.ima_kecheng_pic);

            // RESULT caches the image after center cropping and corner rounding (radius argument
            // 4), so later loads reuse the transformed bitmap.
            Glide.with(context).load(item.getProductImage())
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .placeholder(R.mipmap.default_fang_bg).error(R.mipmap.default_jiao_error)
                    .transform(new CenterCrop(context),new GlideRoundTransform(context, 4)).into(ima);
        } else {
            ImageView ima=helper.getView(R.id.ima_kecheng_pic);
            // Clearing cancels any load still pending for this recycled view, so an earlier item's
            // image cannot arrive after the default is set.
            Glide.clear(ima);
            ima.setImageResource(R.mipmap.default_fang_bg);
        }
        if (!TextUtils.isEmpty(item.getProductName())){
            helper.setText(R.id.tv_title,item.getProductName());
        } else {
            // An empty name clears the title so a recycled cell does not keep the previous
            // course's name.
            helper.setText(R.id.tv_title,"");
        }
    }
}
