/*
 * Fills one answer row per YuerAnswerBean. Each row shows an avatar, a masked account, the answer
 * content, the expert name and title, a reply chosen by answer type, a timestamp and a thank
 * count. The avatar is requested through Glide even when its URL is empty. Every text field is
 * written only when its source value is non-empty.
 */
package com.zt.ztwg.home.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zt.data.home.model.YuerAnswerBean;
import com.zt.ztwg.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class YuerAnswerAdapter  extends BaseQuickAdapter<YuerAnswerBean, BaseViewHolder>
{
    Context context;
    public YuerAnswerAdapter(Context context,int layoutResId) {
        super(layoutResId);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, YuerAnswerBean item) {

        CircleImageView imageView2=helper.getView(R.id.iv_head);
        // The full source is kept in the disk cache and decoded at 200x200 with no fade.
        // Placeholder and error share the default head image, so a failed load looks the same as
        // one still loading.
        Glide.with(context)
                .load(item.getHeadImgUrl())
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)//缓存原图
                .override(200, 200) //最好指定特定尺寸的,也可以不指定
                .placeholder(R.mipmap.wode_touxiang)  // 加载之前显示的图片
                .error(R.mipmap.wode_touxiang)  //加载出错的时候显示的图片
                .dontAnimate()
                .into(imageView2);
        if(!TextUtils.isEmpty(item.getUserAccount())){
            String s = item.getUserAccount();
            // Keeps at most the last four characters, placed after a fixed masked prefix. For
            // example, "user01234" gives "1234", while "abc" is kept whole as "abc".
            String b=s.substring(Math.max(0,s.length()-4),s.length());
            helper.setText(R.id.tv_yonghu,"用户****"+b);
        }
        if(!TextUtils.isEmpty(item.getAnswerContent())){
            helper.setText(R.id.tv_question,""+item.getAnswerContent());
        }
        if(!TextUtils.isEmpty(item.getExpertName())){
            helper.setText(R.id.tv_name,item.getExpertName()+"|"+item.getExpertTit());
        }
        //按答案类型显示对应回复
        if(!TextUtils.isEmpty(item.getAnswerType())){
            // Types B, C and D pick getGrowAnswer, getTeachAnswer and getHealthAnswer in turn; any
            // other type leaves tv_answer as it was.
            if(item.getAnswerType().equals("B")){
                helper.setText(R.id.tv_answer,item.getGrowAnswer());
            }else if(item.getAnswerType().equals("C")){
                helper.setText(R.id.tv_answer,item.getTeachAnswer());
            }else if(item.getAnswerType().equals("D")){
                helper.setText(R.id.tv_answer,item.getHealthAnswer());
            }
        }
        if(!TextUtils.isEmpty(item.getcTime())){
            // Removes every ".0" in the string, so a trailing fraction such as "12:30:00.0"
            // becomes "12:30:00".
            String date = item.getcTime().replace(".0","");
            helper.setText(R.id.tv_date,date);
        }
        if(!TextUtils.isEmpty(item.getThankCount())){
            helper.setText(R.id.tv_ganxieCount,item.getThankCount());
        }
    }
}
