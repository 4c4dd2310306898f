/*
 * Binds each TeacherCourseBean into a course tile whose width is a third of the display width less
 * a fixed gap, with a rounded, center-cropped cover and the course name. Both the image and the
 * title are reset when their data is empty, so a reused row shows no leftover content from another
 * course.
 */
package com.zt.ztwg.expertzixun.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.glideUtils.GlideRoundTransform;
import com.zt.data.home.model.TeacherCourseBean;
import com.zt.ztwg.R;

/**
 * 类功能描述：专家课程Adapter
 */
public class TeacherKeChengAdapter extends BaseQuickAdapter<TeacherCourseBean, BaseViewHolder> {

    Context context;

    public TeacherKeChengAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TeacherCourseBean item) {

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The fixed 200 is in pixels, and the split uses integer division. For example, 1080 - 200
        // = 880 and 880 / 3 = 293 pixels per tile.
        int width = wm.getDefaultDisplay().getWidth()-200;
        LinearLayout linearLayout = helper.getView(R.id.lin_bg);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
        layoutParams.width = width/3;
        linearLayout.setLayoutParams(layoutParams);
        ImageView kechengImge = helper.getView(R.id.ima_kecheng_pic);
        // CenterCrop runs before GlideRoundTransform, so the radius-4 corners are rounded on the
        // already cropped image. RESULT caching stores the transformed bitmap on disk.
        if (!TextUtils.isEmpty(item.getProductImage())){
            //课程图片
            Glide.with(context).load(item.getProductImage())
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .placeholder(R.mipmap.default_fang_bg)
                    .error(R.mipmap.default_jiao_error)
                    .transform(new BitmapTransformation[]{new CenterCrop(context),new GlideRoundTransform(context,4)})
                    .into(kechengImge);

        } else {
            // Clearing cancels any pending Glide load on this reused view, so a late result cannot
            // replace the default image set on the next line.
            Glide.clear(kechengImge);
            kechengImge.setImageResource(R.mipmap.default_fang_bg);
        }
        if (!TextUtils.isEmpty(item.getProductName())){
            helper.setText(R.id.tv_title,item.getProductName());  //名称
        } else {
            helper.setText(R.id.tv_title, "");
        }


    }
}
