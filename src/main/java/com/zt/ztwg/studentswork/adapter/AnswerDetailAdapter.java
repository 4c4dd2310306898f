/*
 * Binds each ZuoyeBean to a list row, showing its task message and a right-or-wrong image picked
 * from taskBool, and sends taps on the row background to the adapter's child-click listener.
 */
package com.zt.ztwg.studentswork.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zt.data.studentshomework.model.ZuoyeBean;
import com.zt.ztwg.R;

import java.util.List;

public class AnswerDetailAdapter extends BaseQuickAdapter<ZuoyeBean,BaseViewHolder> {

    public AnswerDetailAdapter(int layoutResId, @Nullable List<ZuoyeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZuoyeBean item) {
        helper.setText(R.id.tv_ti,item.getTaskMessage());
        // "A" picks daan_dui and "B" picks daan_cuo. Any other value leaves the image as the
        // recycled row last had it, and a null taskBool throws NullPointerException.
        if (item.getTaskBool().equals("A")){
            helper.setImageDrawable(R.id.ima_duicuo,mContext.getResources().getDrawable(R.mipmap.daan_dui));
        }else if (item.getTaskBool().equals("B")){
            helper.setImageDrawable(R.id.ima_duicuo,mContext.getResources().getDrawable(R.mipmap.daan_cuo));
        }
        helper.addOnClickListener(R.id.rela_bg);
    }

}
