/*
 * Binds CourseBean items for the user's courses, showing the title, the total lecture count and a
 * progress line. The progress line gives the read count and the percentage read out of the total.
 * Each item also gets an avatar and a "name:title" caption, taken from the teacher fields for
 * relation type "A" and from the expert fields for "B". Items with an empty or other relation type
 * get neither an image load nor a caption.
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
import com.zt.data.home.model.CourseBean;
import com.zt.ztwg.R;

import java.text.NumberFormat;

public class MaiKeChengAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {


    Context context;

    public MaiKeChengAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBean item) {
        if(!TextUtils.isEmpty(item.getCourseName())){
            helper.setText(R.id.tv_title,item.getCourseName());
        }

        // String concatenation never yields an empty string, so the lecture count is always
        // written.
        if(!TextUtils.isEmpty(item.getTotalCount()+"")){
            helper.setText(R.id.tv_gong,"共"+item.getTotalCount()+"讲");
        }

        // The "null" comparison skips items whose read count prints as null; the isEmpty part
        // never rejects anything.
        if(!TextUtils.isEmpty(item.getReadCount()+"")&&!"null".equals(item.getReadCount()+"")){
            // NumberFormat.getInstance follows the device locale, so the decimal and grouping
            // separators vary by locale.
            NumberFormat numberFormat = NumberFormat.getInstance();
            // 设置精确到小数点后2位
            numberFormat.setMaximumFractionDigits(2);
            // Float division never throws, even with a zero total. Example: 3 read of 8 gives 37.5
            // and prints "37.5"; 1 of 3 gives 33.333… and prints "33.33".
            String result = numberFormat.format((float) item.getReadCount() / (float) item.getTotalCount() * 100);

            helper.setText(R.id.tv_jindu,"进度："+item.getReadCount()+"讲 | "+result+"%");
        }

        ImageView ima_pic = helper.getView(R.id.ima_pic);
        if(!TextUtils.isEmpty(item.getRelationType())){
            if(item.getRelationType().equals("A")){
                // CenterCrop runs first, then GlideRoundTransform with argument 4. Results are
                // disk-cached after transformation, with default_jiao_bg shown while loading.
                Glide.with(context).load(item.getTeacherHead())
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .placeholder(R.mipmap.default_jiao_bg)
                        .error(R.mipmap.default_jiao_error)
                        .transform(new CenterCrop(context), new GlideRoundTransform(context, 4))
                        .into(ima_pic);
                // The caption needs both name and title; if either is empty, the previous text
                // stays.
                if(!TextUtils.isEmpty(item.getTeacherName())&&!TextUtils.isEmpty(item.getTeacherTit())){
                    helper.setText(R.id.tv_zhuanjiaChengHao,item.getTeacherName()+":"+item.getTeacherTit());
                }
            }else if(item.getRelationType().equals("B")){
                Glide.with(context).load(item.getExpertHead())
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .placeholder(R.mipmap.default_jiao_bg)
                        .error(R.mipmap.default_jiao_error)
                        .transform(new CenterCrop(context), new GlideRoundTransform(context, 4))
                        .into(ima_pic);
                if(!TextUtils.isEmpty(item.getExpertName())&&!TextUtils.isEmpty(item.getExpertTit())){
                    helper.setText(R.id.tv_zhuanjiaChengHao,item.getExpertName()+":"+item.getExpertTit());
                }
            }
        }




    }


}
