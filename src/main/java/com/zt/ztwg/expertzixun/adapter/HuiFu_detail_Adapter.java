/*
 * Shows a question-and-answer thread with one record per row, drawn either as the user's own
 * message or as the expert's reply. For user records the head image URL is read from the ACache.
 * For expert records the name, title and head come from the bean given to setExpertInfoBean, so
 * that bean must be set before any expert record is bound. Every row also shows its creation time
 * with ".0" removed.
 */
package com.zt.ztwg.expertzixun.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.cache.ACache;
import com.zt.data.home.model.ExpertAmswerListBean;
import com.zt.data.home.model.RecordExtBean;
import com.zt.ztwg.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HuiFu_detail_Adapter extends BaseQuickAdapter<RecordExtBean, BaseViewHolder> {
    Context context;
    /**
     * Expert shown on every reply row. One bean serves all rows.
     */
    ExpertAmswerListBean expertbean;
    /**
     * Head image URL for user rows, read again from the cache on each bind.
     */
    private String touxiang;

    public HuiFu_detail_Adapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    public void setExpertInfoBean(ExpertAmswerListBean expertbean){
        this.expertbean=expertbean;

    }

    @Override
    protected void convert(BaseViewHolder helper, RecordExtBean item) {

        CircleImageView ima = helper.getView(R.id.iv_head);
        //区分A ,B类型，ExtType，A 表示用户，B 表示专家
        if (!TextUtils.isEmpty(item.getExtType())) {
            if (item.getExtType().equals("A")) {

                // Read from the ACache under the key "touxiang".
                touxiang = ACache.get(mContext).getAsString("touxiang");

                Glide.with(context)
                        .load(touxiang)
                        .fitCenter()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .override(200, 200)
                        .placeholder(R.mipmap.wode_touxiang)
                        .error(R.mipmap.wode_touxiang)
                        .dontAnimate()
                        .into(ima);
                helper.setGone(R.id.tv_zhuanjiaChengHao,false);//若是用户则隐藏专家称号
                // User rows get a fixed action text and a fixed name label in place of the
                // expert's name.
                helper.setText(R.id.tv_form,"提出了问题");
                helper.setText(R.id.tv_zhuanjiaName,"我");
                if(!TextUtils.isEmpty(item.getContentInfo())){
                    helper.setText(R.id.tv_answer,item.getContentInfo());
                }
            } else if (item.getExtType().equals("B")) {
                helper.setGone(R.id.tv_zhuanjiaChengHao,true);//若是专家则显示专家称号
                // The expert's head, name and title are each applied only when the bean's value is
                // non-empty.
                if(!TextUtils.isEmpty(expertbean.getExpertHead())){
                    Glide.with(context)
                            .load(expertbean.getExpertHead())
                            .fitCenter()
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .override(200, 200)
                            .placeholder(R.mipmap.wode_touxiang)
                            .error(R.mipmap.wode_touxiang)
                            .dontAnimate()
                            .into(ima);
                }

                if (!TextUtils.isEmpty(expertbean.getExpertName())) {
                    helper.setText(R.id.tv_zhuanjiaName,expertbean.getExpertName());
                }

                if (!TextUtils.isEmpty(expertbean.getExpertTit())){
                    helper.setText(R.id.tv_zhuanjiaChengHao,expertbean.getExpertTit());
                }

                if(!TextUtils.isEmpty(item.getContentInfo())){
                    helper.setText(R.id.tv_answer,item.getContentInfo());
                }
            }
        }

        if (!TextUtils.isEmpty(item.getcTime())) {
            String s = item.getcTime();
            // replace removes every ".0" in the string, so "10:15:30.0" becomes "10:15:30".
            s = s.replace(".0", "");
            helper.setText(R.id.tv_time,s);
        }
    }
}
