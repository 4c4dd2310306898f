/*
 * Binds ProductBean items to course cards showing title, sale count, summary, price, cover image
 * and a teacher or expert caption. The constructor reads the cached "uservip" value once and picks
 * a ratio from "proportion" when it is non-empty, or from "minProportion" otherwise. Every row
 * reuses that ratio, held in bili, to split its price into an earned share and a remaining price.
 * The same vip value decides whether lin_zhuan is shown. Both are fixed at construction, so later
 * cache changes only take effect in a new adapter.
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
import com.common.cache.ACache;
import com.common.glideUtils.GlideRoundTransform;
import com.zt.data.home.model.ProductBean;
import com.zt.ztwg.R;

import java.math.BigDecimal;

/**
 * desc   : 课程页面的adapter
 */
public class KeCheng_MainAdapter extends BaseQuickAdapter<ProductBean, BaseViewHolder> {


    Context context;
    /**
     * Cached vip marker; only whether it is empty is used.
     */
    String vip;
    /**
     * Ratio applied to each product price; chosen once in the constructor.
     */
    double bili;

    public KeCheng_MainAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
        // Double.parseDouble throws on a null or non-numeric string, so the selected cache key
        // must hold a number before this adapter is built.
        vip = ACache.get(context).getAsString("uservip");
        if(!TextUtils.isEmpty(vip)){
            bili = Double.parseDouble(ACache.get(context).getAsString("proportion"));
        }else{
            bili = Double.parseDouble(ACache.get(context).getAsString("minProportion"));
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductBean item) {
        if (!TextUtils.isEmpty(item.getProductName())) {
            helper.setText(R.id.tv_title, item.getProductName());
        }
        // Registers rela_waikuang as a child-click view, so taps on the card reach the owner's
        // item child click listener rather than being handled here.
        helper.addOnClickListener(R.id.rela_waikuang);

        // Concatenating with "" always yields a non-empty string, so this branch runs for every
        // item.
        if (!TextUtils.isEmpty(item.getSaleNum() + "")) {
            helper.setText(R.id.tv_goumaiCount, item.getSaleNum() + "人已购买");
        }
        if(!TextUtils.isEmpty(vip)){
            // In BaseQuickAdapter, setGone with true makes the view visible and false hides it, so
            // lin_zhuan shows only for a non-empty vip value.
            helper.setGone(R.id.lin_zhuan,true);
        }else{
            helper.setGone(R.id.lin_zhuan,false);
        }

        if (!TextUtils.isEmpty(item.getProductSketch())) {
            helper.setText(R.id.tv_content, item.getProductSketch());
        }

        if (!TextUtils.isEmpty(item.getProductPrice())) {
            helper.setText(R.id.tv_price, "￥" + item.getProductPrice());
            // new BigDecimal(String) throws NumberFormatException if the price text is not a plain
            // number.
            BigDecimal value = new BigDecimal(item.getProductPrice());
            // new BigDecimal(double) keeps the exact binary value of bili, and HALF_UP rounding to
            // 2 places then settles it. Example: price "99.00" with bili 0.1 gives 9.90, shown as
            // "赚￥9.9" because doubleValue drops trailing zeros.
            BigDecimal zhuan =value.multiply(new BigDecimal(bili)).setScale(2, BigDecimal.ROUND_HALF_UP);
            helper.setText(R.id.zhuan_price, "赚￥" + zhuan.doubleValue());
            // Continuing the example, 99.00 - 9.90 = 89.10, shown as "￥89.1".
            BigDecimal vi =value.subtract(zhuan).setScale(2,BigDecimal.ROUND_HALF_UP);
            helper.setText(R.id.vip_price, "￥" + vi.doubleValue());
        }

        if (!TextUtils.isEmpty(item.getProductImage())) {
            ImageView ima_pic = helper.getView(R.id.ima_pic);
            // CenterCrop runs before GlideRoundTransform with argument 4, because Glide applies
            // transformations in the order given.
            Glide.with(context).load(item.getProductImage())
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .placeholder(R.mipmap.default_fang_bg)
                    .error(R.mipmap.default_jiao_error)
                    .transform(new CenterCrop(context), new GlideRoundTransform(context, 4))
                    .into(ima_pic);
        }

        if (!TextUtils.isEmpty(item.getRelationType())) {
            // Type "A" takes the teacher fields and "B" the expert fields; any other value leaves
            // the caption unchanged.
            if ("A".equals(item.getRelationType())) {
                helper.setText(R.id.tv_zhuanjiaName, item.getTeacherName() + ":" + item.getTeacherTit());
            } else if ("B".equals(item.getRelationType())) {
                helper.setText(R.id.tv_zhuanjiaName, item.getExpertName() + ":" + item.getExpertTit());
            }
        }


    }


}
