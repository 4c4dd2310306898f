/*
 * Shows each AnswerBean as a row with a status label and a timestamp. Rows get no click wiring.
 */
package com.zt.ztwg.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zt.data.home.model.AnswerBean;
import com.zt.ztwg.R;

public class My_QuestionAdapter extends BaseQuickAdapter<AnswerBean, BaseViewHolder> {

    Context context;

    public My_QuestionAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerBean item) {
        // Record state "C" sets "已解答" in app_text_lv. Any other non-empty state sets "未解答" in
        // yellow_text2. An empty state leaves the label unchanged. Colors come from the library's
        // mContext.
        TextView tv = helper.getView(R.id.tv_jiedaState);
        if(!TextUtils.isEmpty(item.getRecordState())){
            if(item.getRecordState().equals("C")){
                tv.setText("已解答");
                tv.setTextColor(mContext.getResources().getColor(R.color.app_text_lv));
            }else{
                tv.setText("未解答");
                tv.setTextColor(mContext.getResources().getColor(R.color.yellow_text2));
            }
        }
        if (!TextUtils.isEmpty(item.getcTime())) {
            // replace removes every ".0" in the string, so "10:30:00.0" becomes "10:30:00".
            String datatime = item.getcTime().replace(".0", "");
            helper.setText(R.id.tv_Date, datatime);
        }
    }
}
