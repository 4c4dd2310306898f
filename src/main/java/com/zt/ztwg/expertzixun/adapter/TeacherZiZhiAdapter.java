/*
 * Shows each expert qualification as a single image by loading the bean's teacherQualUrl with
 * Glide into R.id.image_zizhi.
 */
package com.zt.ztwg.expertzixun.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zt.data.home.model.TeacherZiZhiBean;
import com.zt.ztwg.R;

/**
 * 类功能描述：专家资质Adapter
 */
public class TeacherZiZhiAdapter extends BaseQuickAdapter<TeacherZiZhiBean, BaseViewHolder> {

    Context context;

    public TeacherZiZhiAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TeacherZiZhiBean item) {

        ImageView zizhi_pic = helper.getView(R.id.image_zizhi);
        // The URL goes to Glide as it is, with no placeholder. fitCenter scales the whole image to
        // fit inside the view, and SOURCE caching keeps the original download on disk.
        Glide.with(context).load(item.getTeacherQualUrl())
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(zizhi_pic);
    }
}
