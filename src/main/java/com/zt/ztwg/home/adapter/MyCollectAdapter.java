/*
 * Binds collected-product records to list rows. convert writes the title, sketch, price and image
 * of each MyCollectionBean. A tap on rela_lookDatail goes to the library's item-child click
 * listener. A tap on btnDelete calls the onOperateListener given to setOnOperateListener, passing
 * the bean that row shows.
 */
package com.zt.ztwg.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.glideUtils.GlideRoundTransform;
import com.zt.data.home.model.MyCollectionBean;
import com.zt.ztwg.R;

public class MyCollectAdapter extends BaseQuickAdapter<MyCollectionBean, BaseViewHolder> {

    Context context;
    /**
     * This field is read when the tap happens, not when the row is bound, so a listener set later
     * still gets deletes. While it is null, delete taps do nothing.
     */
    private onOperateListener mOnOperateListener;

    public void setOnOperateListener(onOperateListener mOnOperateListener) {
        this.mOnOperateListener = mOnOperateListener;
    }

    public interface onOperateListener {
        void onDel(MyCollectionBean bean);

    }

    public MyCollectAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    /**
     * Each text view is written only when its value is non-empty, so an empty value leaves the
     * view as the layout or a previous binding left it.
     */
    @Override
    protected void convert(BaseViewHolder helper, final MyCollectionBean item) {
        helper.addOnClickListener(R.id.rela_lookDatail);
        if (!TextUtils.isEmpty(item.getProductName())) {
            helper.setText(R.id.tv_title, item.getProductName());
        }
        if (!TextUtils.isEmpty(item.getProductSketch())) {
            helper.setText(R.id.tv_content, item.getProductSketch());
        }
        if (!TextUtils.isEmpty(item.getProductPrice())) {
            helper.setText(R.id.tv_price, item.getProductPrice());
        }
        if (!TextUtils.isEmpty(item.getProductImage())) {
            ImageView ivLogo = helper.getView(R.id.ima_pic);
            // Glide keeps the transformed result in its disk cache and shows default_jiao_bg while
            // loading and default_jiao_error on failure. CenterCrop runs first, then
            // GlideRoundTransform with argument 4.
            Glide.with(context)
                    .load(item.getProductImage())
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .placeholder(R.mipmap.default_jiao_bg)
                    .error(R.mipmap.default_jiao_error)
                    .transform(new BitmapTransformation[]{
                            new CenterCrop(context),
                            new GlideRoundTransform(context, 4)
                    })
                    .into(ivLogo);
        }
        // Each bind sets a new listener that captures this item, so a recycled view deletes the
        // bean it currently shows.
        helper.getView(R.id.btnDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnOperateListener != null) {
                    mOnOperateListener.onDel(item);
                }
            }
        });
    }
}
