/*
 * Binds IntegralBean records to rows that show a trimmed timestamp, the message, and the whole
 * number of points earned with a leading plus sign.
 */
package com.zt.ztwg.studentswork.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zt.data.studentshomework.model.IntegralBean;
import com.zt.ztwg.R;

import java.util.List;

public class JInBiRecordAdapter extends BaseQuickAdapter<IntegralBean,BaseViewHolder> {
    private int pos = -1;
    private Context context;
    public JInBiRecordAdapter(Context context, int layoutResId, @Nullable List<IntegralBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        pos = position;
        super.onBindViewHolder(holder, position);

    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralBean item) {
        RelativeLayout item_rela=(RelativeLayout)helper.getView(R.id.rela_bg);
        // Every ".0" is removed, which drops the fractional seconds from "HH:mm:ss.0".
        String time=item.getcTime().replace(".0","");
        helper.setText(R.id.tv_time,time);
        helper.setText(R.id.tv_content,item.getIntegralMessage());
        // The value is floored, then ".0" is stripped: "12.7" becomes 12.0, then "12.0", then
        // "12", shown as "+12". A non-numeric integralNum throws NumberFormatException.
        String count=(Math.floor( Double.parseDouble(item.getIntegralNum()))+"").replace(".0","");
        helper.setText(R.id.tv_count,"+"+count);

    }
}
