/*
 * Binds each unfinished TaskBean to a row showing the task message, its date and its stage, all in
 * a font loaded from assets on every bind. View types come straight from the base class, so every
 * row uses the layout passed to the constructor.
 */
package com.zt.ztwg.studentswork.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zt.data.studentshomework.model.TaskBean;
import com.zt.ztwg.R;

import java.util.List;

public class UnFinisheedWorkAdapter extends BaseQuickAdapter<TaskBean,BaseViewHolder> {
    private final int TEXT_TYPE = 1;
    private int mTextLayoutResId ;
    /**
     * Used for asset access when convert loads the font.
     */
    private Context context;

    public UnFinisheedWorkAdapter(Context context,int layoutResId, @Nullable List<TaskBean> data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);

    }

    @Override
    protected void convert(BaseViewHolder helper, TaskBean item) {
        Typeface typeFace = Typeface.createFromAsset(context.getAssets(), "fonts/tongyongziti.ttf");
        helper.setTypeface(R.id.tv_ti,typeFace);
        helper.setTypeface(R.id.tv_jieduan,typeFace);
        helper.setTypeface(R.id.tv_time,typeFace);
        helper.setText(R.id.tv_ti,item.getTaskMessage());
        if (!TextUtils.isEmpty(item.getcTime())){
           // Only a midnight "00:00:00.0" time is removed. When cTime is empty, tv_time is cleared
           // below.
           String time=item.getcTime().replaceAll("00:00:00.0","");
            helper.setText(R.id.tv_time,time);
        } else {
            helper.setText(R.id.tv_time,"");
        }
       // Appends the 阶 suffix to the stage. Through string concatenation, a null stage shows as
       // "null阶".
       helper.setText(R.id.tv_jieduan,item.getStage()+"阶");

    }
}
