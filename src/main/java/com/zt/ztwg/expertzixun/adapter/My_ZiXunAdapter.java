/*
 * Fills one consultation row from an AnswerBean. It loads the expert's avatar through Glide into a
 * circular image, sets the expert's name, title and answer text, and sets a status label whose
 * text and color come from the record state and the evaluation state. The Context given to the
 * constructor serves both Glide and the color resource lookups.
 */
package com.zt.ztwg.expertzixun.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zt.data.home.model.AnswerBean;
import com.zt.ztwg.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class My_ZiXunAdapter extends BaseQuickAdapter<AnswerBean, BaseViewHolder> {

    Context context;

    public My_ZiXunAdapter(Context context,int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final AnswerBean item) {
        CircleImageView imageView = helper.getView(R.id.iv_head);
        // Glide runs only when a head URL exists. It caches the source image on disk and scales it
        // to 200 by 200. It shows the default avatar while loading and on error, and dontAnimate
        // turns off the load animation.
        if (!TextUtils.isEmpty(item.getExpertHead())){
            Glide.with(context).load(item.getExpertHead())
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .override(200, 200)
                    .placeholder(R.mipmap.wode_touxiang)
                    .error(R.mipmap.wode_touxiang)
                    .dontAnimate()
                    .into(imageView);
        }
        if (!TextUtils.isEmpty(item.getExpertName())){
            helper.setText(R.id.tv_zhuanjiaName,item.getExpertName());
        }
        if (!TextUtils.isEmpty(item.getExpertTit())){
            helper.setText(R.id.tv_zhuanjiaChengHao,item.getExpertTit());
        }

        if (!TextUtils.isEmpty(item.getAnswerContent())){
            helper.setText(R.id.tv_tiwenContent, item.getAnswerContent());
        }
        TextView secondDescTv = helper.getView(R.id.tv_state);
        // States A and B both show waiting for reply in the app_text_99 color. State C defers to
        // the evaluation state: A shows replied in app_text_lv and B shows finished in
        // btn_yellow_bg. Any other value leaves the label as it was.
        if (!TextUtils.isEmpty(item.getRecordState())){
            if (item.getRecordState().equals("A")){
                secondDescTv.setText("等待回复");
                secondDescTv.setTextColor(context.getResources().getColor(R.color.app_text_99));
            }else if (item.getRecordState().equals("B")){
                secondDescTv.setText("等待回复");
                secondDescTv.setTextColor(context.getResources().getColor(R.color.app_text_99));
            }else if (item.getRecordState().equals("C")){
                if (item.getEvaluateState().equals("A")){
                    secondDescTv.setText("已回复");
                    secondDescTv.setTextColor(context.getResources().getColor(R.color.app_text_lv));
                }else if (item.getEvaluateState().equals("B")){
                    secondDescTv.setText("已完成");
                    secondDescTv.setTextColor(context.getResources().getColor(R.color.btn_yellow_bg));
                }
            }
        }

    }
}
