/*
 * Draws options as bordered rows, each styled from its own selected flag, so any number of rows
 * can show as selected at once. The adapter holds no selection state and reads the flags only when
 * binding.
 */
package com.zt.ztwg.expertzixun.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zt.data.home.model.OptionsBean;
import com.zt.ztwg.R;

import java.util.List;

public class DuoXuanAdapter extends BaseQuickAdapter <OptionsBean,BaseViewHolder> {
    Context context;
    public DuoXuanAdapter(Context context, int layoutResId, @Nullable List<OptionsBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OptionsBean item) {
        helper.setText(R.id.tv_content,item.getOptionContent());
        RelativeLayout rela_bg= (RelativeLayout) helper.getView(R.id.rela_bg);
        // Selected options get the green border and text, and all others get grey. Both properties
        // are set in both branches so a recycled row never keeps its previous look.
        boolean isSelect=item.getSelect();
        if(isSelect){
            rela_bg.setBackgroundResource(R.drawable.zixun_lv_kuang_bg);
            helper.setTextColor(R.id.tv_content,mContext.getResources().getColor(R.color.app_text_lv));
        }else {
            rela_bg.setBackgroundResource(R.drawable.zixun_hei_kuang_bg);
            helper.setTextColor(R.id.tv_content,mContext.getResources().getColor(R.color.app_text_b5b5b5));
        }
    }
}
