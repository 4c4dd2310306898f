/*
 * Lists expert cases, labelling each row with a running case number followed by the case subject.
 */
package com.zt.ztwg.expertzixun.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zt.data.home.model.ExpertCaseBean;
import com.zt.ztwg.R;

public class ExperAnLiAdapter extends BaseQuickAdapter<ExpertCaseBean, BaseViewHolder> {
    Context context;

    private int pos;

    public ExperAnLiAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Stored before super runs because the helper adapter calls convert from inside
        // onBindViewHolder, and convert has no position argument.
        this.pos = position;
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpertCaseBean item) {

        // The number is one-based: position 0 shows the prefix with 1, and position 2 shows it
        // with 3.
        helper.setText(R.id.tv_anliNum, "案例" + (pos + 1));
        helper.setText(R.id.tv_anliContent, item.getSubject());
    }
}
