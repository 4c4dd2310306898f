/*
 * Binds one invited member to a list row. The avatar is loaded with Glide, using a default image.
 * The display name is the first non-empty of userParent and nickname, falling back to the last
 * four characters of the account. A VIP badge shows for a non-zero level grade, and the
 * registration time is shown with ".0" removed.
 */
package com.zt.ztwg.huiyuan.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zt.data.home.model.HuiYuanBean;
import com.zt.ztwg.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class YaoQingAdapter extends BaseQuickAdapter<HuiYuanBean, BaseViewHolder> {
    Context context;
    public YaoQingAdapter( Context context,int layoutResId) {
        super(layoutResId);
        this.context=context;
    }



    @Override
    protected void convert(BaseViewHolder helper,HuiYuanBean bean) {
        CircleImageView iv_head=(CircleImageView)helper.getView(R.id.iv_head);
        // The avatar is sized to 200×200 with its source image cached on disk. The default avatar
        // shows while loading and on failure, and there is no animation, so recycled rows do not
        // flash.
        Glide.with(context).load(bean.getHeadImgUrl()).fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .override(200, 200).placeholder(R.mipmap.wode_touxiang).error(R.mipmap.wode_touxiang).dontAnimate().into(iv_head);
        if(!TextUtils.isEmpty(bean.getUserParent())){
            helper.setText(R.id.tv_name,bean.getUserParent());
        }else{
            if(!TextUtils.isEmpty(bean.getNickName())){
                helper.setText(R.id.tv_name,bean.getNickName());
            }else{
                //显示账号后四位
                String phone = bean.getUserAccount();
                // Math.max keeps the start at 0 for short accounts: "123456789" gives "6789" and
                // "12" stays "12".
                helper.setText(R.id.tv_name, phone.substring(Math.max(0, phone.length() - 4), phone.length()));
            }
        }
        // The level grade decides the badge: 0 hides it, and any other value shows it (setGone's
        // true means visible).
        if(TextUtils.isEmpty(bean.getLevelGrade()+"")){
            helper.setGone(R.id.image_vip,false);
        }else{
           if(bean.getLevelGrade()==0){
               helper.setGone(R.id.image_vip,false);
           }else{
               helper.setGone(R.id.image_vip,true);
           }
        }
       // Every ".0" is removed, e.g. "10:20:30.0" becomes "10:20:30".
       String time= bean.getcTime().replace(".0","");
        helper.setText(R.id.tv_time,"注册时间: "+time);

    }
}
