/*
 * Renders income records, one IncomeBean per row: order number, product name, quantity, settlement
 * state, estimated income, amount paid and a product image. Each view is written only when its
 * source string is non-empty. No clicks are handled here.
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
import com.zt.data.home.model.IncomeBean;
import com.zt.ztwg.R;

public class MyIncomeAdapter extends BaseQuickAdapter<IncomeBean, BaseViewHolder> {

    Context context;

    public MyIncomeAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeBean item) {
        if (!TextUtils.isEmpty(item.getOrderNum())) {
            helper.setText(R.id.tv_bianhaoNum, item.getOrderNum());
        }
        if (!TextUtils.isEmpty(item.getProductName())) {
            helper.setText(R.id.tv_title, item.getProductName());
        }
        // One quantity feeds two views: with a buy count of "3", tv_shuliang reads "x3" and
        // tv_jian reads "共3件商品".
        if (!TextUtils.isEmpty(item.getBuyNum())) {
            helper.setText(R.id.tv_shuliang, "x" + item.getBuyNum());
            helper.setText(R.id.tv_jian, "共" + item.getBuyNum() + "件商品");
        }
        // State codes map to labels: "A" to "已结算", "B" to "冻结" and "C" to "已退款". The comparison is
        // case-sensitive. Any other non-empty code leaves tv_state as it was.
        if (!TextUtils.isEmpty(item.getAccountState())) {
            if (item.getAccountState().equals("A")) {
                helper.setText(R.id.tv_state,"已结算");
            }else if (item.getAccountState().equals("B")){
                helper.setText(R.id.tv_state,"冻结");
            }else if (item.getAccountState().equals("C")){
                helper.setText(R.id.tv_state,"已退款");
            }
        }

        // The account amount fills two views. With "12.50", tv_shouru reads "预估收入￥12.50" and
        // tv_price reads "￥12.50". The paid amount below comes from a separate field.
        if (!TextUtils.isEmpty(item.getAccountAmount())) {
            helper.setText(R.id.tv_shouru, "预估收入￥" + item.getAccountAmount());
            helper.setText(R.id.tv_price, "￥" + item.getAccountAmount());
        }
        if (!TextUtils.isEmpty(item.getOrderAmount())) {
            helper.setText(R.id.tv_shifujine, "实付金额￥" + item.getOrderAmount());
        }

        // The image chain matches the collection list: result cached on disk, placeholder and
        // error images, then CenterCrop followed by GlideRoundTransform with argument 4.
        if (!TextUtils.isEmpty(item.getProductImage())) {
            ImageView ivLogo = helper.getView(R.id.ima_pic);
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
    }
}
