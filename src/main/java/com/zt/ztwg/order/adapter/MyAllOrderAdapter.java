/*
 * Binds each OrderBean to one order-list row: the title, the "实付：…元" paid amount and the sketch
 * text. It sets a state label and shows or hides the pay and cancel buttons from the order-state
 * and pay-state codes, then loads the product image through Glide. Taps on the two buttons reach
 * the child-click listener set by the hosting screen, which tells them apart by view id.
 */
package com.zt.ztwg.order.adapter;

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
import com.zt.data.home.model.OrderBean;
import com.zt.ztwg.R;

import java.util.List;

public class MyAllOrderAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder>{
    /**
     * Context kept for the Glide request and for building the image transforms.
     */
    Context context;
    public MyAllOrderAdapter(Context context,int layoutResId, @Nullable List<OrderBean> data) {
        super(layoutResId, data);
        this.context=context;
    }


    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {
        // Each text field is written only when it is non-empty; otherwise the view is left as it
        // was.
        if (!TextUtils.isEmpty(item.getProductName())){
            helper.setText(R.id.tv_title,item.getProductName());
        }
        if (!TextUtils.isEmpty(item.getOrderAmount())){
            helper.setText(R.id.tv_price,"实付："+item.getOrderAmount()+"元");
        }
        if (!TextUtils.isEmpty(item.getProductSketch())){
            helper.setText(R.id.tv_content,item.getProductSketch());
        }
        // Without these registrations, taps on the pay and cancel buttons would not reach the
        // hosting screen's OnItemChildClickListener.
        helper.addOnClickListener(R.id.btn_pay);
        helper.addOnClickListener(R.id.btn_canncel);
        // setGone(id, true) shows a view and false hides it. So order state A with pay state A
        // shows only pay, state B shows only cancel, and C or D hide both. An unknown state, or
        // state A with a pay state other than A or B, leaves the label and buttons untouched.
        if (!TextUtils.isEmpty(item.getOrderState())){
            if ("A".equals(item.getOrderState())){//待支付
                if ("A".equals(item.getPayState())){
                    helper.setText(R.id.tv_state,"待支付");
                    helper.setGone(R.id.btn_pay,true);
                    helper.setGone(R.id.btn_canncel,false);
                }else if ("B".equals(item.getPayState())){
                    helper.setText(R.id.tv_state,"待完成");
                    helper.setGone(R.id.btn_pay,false);
                    helper.setGone(R.id.btn_canncel,false);
                }
            }else if ("B".equals(item.getOrderState())){//已完成
                helper.setText(R.id.tv_state,"已完成");
                helper.setGone(R.id.btn_pay,false);
                helper.setGone(R.id.btn_canncel,true);
            }else if ("C".equals(item.getOrderState())){//已取消
                helper.setText(R.id.tv_state,"已取消");
                helper.setGone(R.id.btn_pay,false);
                helper.setGone(R.id.btn_canncel,false);
            }else if ("D".equals(item.getOrderState())){//待审核
                helper.setText(R.id.tv_state,"待审核");
                helper.setGone(R.id.btn_pay,false);
                helper.setGone(R.id.btn_canncel,false);
            }

        }
        // Glide caches the transformed result on disk, shows a placeholder while loading and an
        // error image on failure. It center-crops before rounding the corners with radius 4, so
        // the rounding applies to the cropped image.
        if (!TextUtils.isEmpty(item.getProductImage())){
            ImageView imageView=helper.getView(R.id.image_tu);
            Glide.with(context).load(item.getProductImage())
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .placeholder(R.mipmap.default_jiao_bg)
                    .error(R.mipmap.default_jiao_error)
                    .transform(new CenterCrop(context),new GlideRoundTransform(context, 4))
                    .into(imageView);
        }
    }
}
