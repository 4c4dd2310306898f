/*
 * Binds GrowthBean records to rows with alternating backgrounds, an asset font, a trimmed
 * timestamp, the message and the points gained. onBindViewHolder stores the position in pos before
 * delegating, and convert, which the base class calls during that delegation, reads pos to choose
 * the background.
 */
package com.zt.ztwg.studentswork.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zt.data.studentshomework.model.GrowthBean;
import com.zt.ztwg.R;

import java.util.List;

public class GrowthRecordAdapter extends BaseQuickAdapter<GrowthBean,BaseViewHolder> {
    /**
     * Holds the last position passed to onBindViewHolder; it is -1 until the first bind.
     */
    private int pos = -1;
    private Context context;
    public GrowthRecordAdapter(Context context, int layoutResId, @Nullable List<GrowthBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // pos must be set before super, because super runs convert, which reads it.
        pos = position;
        super.onBindViewHolder(holder, position);

    }

    @Override
    protected void convert(BaseViewHolder helper, GrowthBean item) {
        RelativeLayout item_rela=(RelativeLayout)helper.getView(R.id.rela_bg);
        // Odd positions get jilu_bai_bg and even ones get jilu_huang_bg.
        if (pos % 2 == 1){
            item_rela.setBackground(context.getResources().getDrawable(R.mipmap.jilu_bai_bg));
        }else {
            item_rela.setBackground(context.getResources().getDrawable(R.mipmap.jilu_huang_bg));
        }
        Typeface typeFace = Typeface.createFromAsset(context.getAssets(), "fonts/tongyongziti.ttf");
        helper.setTypeface(R.id.tv_time,typeFace);
        helper.setTypeface(R.id.tv_content,typeFace);
        helper.setTypeface(R.id.tv_count,typeFace);

        // Every ".0" is removed, so "HH:mm:ss.0" ends as "HH:mm:ss". A null cTime throws
        // NullPointerException.
        String time=item.getcTime().replace(".0","");
        helper.setText(R.id.tv_time,time);
        helper.setText(R.id.tv_content,item.getGradeMessage());
        // Only a trailing ".0" is removed: "5.0" shows "+5分", while "5.5" shows "+5.5分".
        String count=item.getGradeNum().replaceAll("\\.0$","");
        helper.setText(R.id.tv_count,"+"+count+"分");

    }
}
