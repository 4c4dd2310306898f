/*
 * Shows each RenWuBean task as a title, a sketch, a button label and a current/total points count.
 * The button is enabled only while current points are below the total. Taps on rela_btn go to the
 * adapter's child-click listener.
 */
package com.zt.ztwg.shequ.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zt.data.home.model.RenWuBean;
import com.zt.ztwg.R;

public class UserRenWuAdapter extends BaseQuickAdapter<RenWuBean, BaseViewHolder> {
    Context context ;

    public UserRenWuAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder holder, RenWuBean item) {
        holder.addOnClickListener(R.id.rela_btn);
        RelativeLayout rela_btn = (RelativeLayout) holder.getView(R.id.rela_btn);
        TextView tv_count = holder.getView(R.id.tv_count);
        TextView tv_btnName = holder.getView(R.id.tv_btnName);

            if (!TextUtils.isEmpty(item.getMissionMsg())) {
                holder.setText(R.id.tv_rwTitle, item.getMissionMsg());
            }
            if (!TextUtils.isEmpty(item.getMissionSketch())) {
                holder.setText(R.id.tv_rwContent, item.getMissionSketch());
            }
            if (!TextUtils.isEmpty(item.getMissionButton())) {
                holder.setText(R.id.tv_btnName, item.getMissionButton());
            }
        // Adding "" always gives a non-empty string, whatever the total is, so this block runs for
        // every row.
        if (!TextUtils.isEmpty(item.getTotalIntegral()+"")) {
            holder.setText(R.id.tv_count, item.getCurrentIntegral()+"");
            holder.setText(R.id.tv_allcount, "/"+item.getTotalIntegral()+"");
            // With current 5 and total 5, the task counts as done: the count turns green, the
            // button is disabled, and it gets a grey frame and grey label. At 3 of 5, the button
            // stays enabled with a green frame.
            if (item.getCurrentIntegral() >= item.getTotalIntegral()){
                tv_count.setTextColor(mContext.getResources().getColor(R.color.app_text_lv));
                rela_btn.setEnabled(false);
                rela_btn.setBackground(mContext.getResources().getDrawable(R.drawable.bg_bantuoyuan_qiandao_hui_kuang_14));
                tv_btnName.setTextColor(mContext.getResources().getColor(R.color.app_text_66));
            }else {
                // Both branches set the enabled state, background and colors, so a recycled row
                // never keeps the look of a finished task.
                rela_btn.setEnabled(true);
                tv_count.setTextColor(mContext.getResources().getColor(R.color.app_text_26));
                rela_btn.setBackground(mContext.getResources().getDrawable(R.drawable.bg_bantuoyuan_lv_kuang_14));
                tv_btnName.setTextColor(mContext.getResources().getColor(R.color.app_text_lv));
            }
        }

    }
}
