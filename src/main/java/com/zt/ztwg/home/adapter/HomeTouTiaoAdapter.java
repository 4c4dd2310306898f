/*
 * Binds feed rows that hold two layout blocks: an article block with either a three-image strip or
 * a single image, and a second block shown for any other article type. Title, time and view count
 * go into all three copies of each text view, so whichever block is visible shows them. Images
 * load through Glide with a center crop followed by GlideRoundTransform, and the transformed
 * result is cached on disk.
 */
package com.zt.ztwg.home.adapter;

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
import com.zt.data.home.model.TouTiaoBean;
import com.zt.data.home.model.TouTiaoImage;
import com.zt.ztwg.R;

public class HomeTouTiaoAdapter extends BaseQuickAdapter<TouTiaoBean, BaseViewHolder> {

    Context context;

    public HomeTouTiaoAdapter(Context cont, int layoutResId) {
        super(layoutResId);
        this.context = cont;
    }

    @Override
    protected void convert(BaseViewHolder helper, TouTiaoBean item) {

        // All four image views are fetched first: pic1 to pic3 belong to the multi-image strip and
        // pic4 to the single-image layout.
        ImageView image_pic1 = helper.getView(R.id.image_pic1);
        ImageView image_pic2 = helper.getView(R.id.image_pic2);
        ImageView image_pic3 = helper.getView(R.id.image_pic3);
        ImageView image_pic4 = helper.getView(R.id.image_pic4);

        if (!TextUtils.isEmpty(item.getArticleType())) {
            // Type "A" shows Lin_wenzhang and hides lin_yinpin. Any other non-empty type does the
            // reverse, and an empty type touches neither.
            if (item.getArticleType().equals("A")){
                helper.setGone(R.id.Lin_wenzhang,true);
                helper.setGone(R.id.lin_yinpin,false);

                // With a null image list neither image layout has its visibility set, so a
                // recycled row keeps its previous layout.
                if (item.getArticleImgList() != null) {
                    // With three or more images, pic1 to pic3 are filled from indexes 0 to 2 and
                    // any extra images are ignored; five images still show only the first three.
                    if (item.getArticleImgList().size() >= 3) {   // 三张

                        helper.setGone(R.id.lin_morepic,true);
                        helper.setGone(R.id.lin_dan_gepic,false);

                        Glide.with(context).load(item.getArticleImgList().get(0).getArticleImgUrl()).diskCacheStrategy(DiskCacheStrategy.RESULT).transform
                                (new BitmapTransformation[]{new CenterCrop(context), new GlideRoundTransform(context, 4)}).into(image_pic1);
                        Glide.with(context).load(item.getArticleImgList().get(1).getArticleImgUrl()).diskCacheStrategy(DiskCacheStrategy.RESULT).transform
                                (new BitmapTransformation[]{new CenterCrop(context), new GlideRoundTransform(context, 4)}).into(image_pic2);
                        Glide.with(context).load(item.getArticleImgList().get(2).getArticleImgUrl()).diskCacheStrategy(DiskCacheStrategy.RESULT).transform
                                (new BitmapTransformation[]{new CenterCrop(context), new GlideRoundTransform(context, 4)}).into(image_pic3);

                    } else { // 一张图片

                        helper.setGone(R.id.lin_morepic,false); // 多张图片布局
                        helper.setGone(R.id.lin_dan_gepic,true); // 单独的图片布局

                        // With one or two images only the first one is shown, in pic4. An empty
                        // list goes to the else branch.
                        if (!item.getArticleImgList().isEmpty()) {
                            Glide.with(context).load(item.getArticleImgList().get(0).getArticleImgUrl()).diskCacheStrategy(DiskCacheStrategy.RESULT).transform
                                    (new BitmapTransformation[]{new CenterCrop(context), new GlideRoundTransform(context, 4)}).into(image_pic4);
                        } else {
                            // Clearing cancels any pending load started for this view's previous
                            // row, so an old image cannot arrive later; the null drawable then
                            // blanks the view.
                            Glide.clear(image_pic4);
                            image_pic4.setImageDrawable(null);
                        }
                    }
                }
            }else {
                helper.setGone(R.id.Lin_wenzhang,false);
                helper.setGone(R.id.lin_yinpin,true);
            }
        }


        if (!TextUtils.isEmpty(item.getArticleTitle())) {
            helper.setText(R.id.tv_title1, item.getArticleTitle());
            helper.setText(R.id.tv_title2, item.getArticleTitle());
            helper.setText(R.id.tv_title3, item.getArticleTitle());
        }

        if (!TextUtils.isEmpty(item.getcTime())) {
            // Every ".0" is removed, e.g. "12:30:45.0" becomes "12:30:45".
            String s = item.getcTime().replace(".0", "");
            helper.setText(R.id.tv_time1,s);
            helper.setText(R.id.tv_time2, s);
            helper.setText(R.id.tv_time3, s);
        }

        // The count is a string and is shown as is.
        if (!TextUtils.isEmpty(item.getArticleNum())) {
            helper.setText(R.id.lookCount1, item.getArticleNum());
            helper.setText(R.id.lookCount2, item.getArticleNum());
            helper.setText(R.id.lookCount3, item.getArticleNum());
        }
    }
}
