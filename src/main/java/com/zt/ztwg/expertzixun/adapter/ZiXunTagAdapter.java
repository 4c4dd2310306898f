/*
 * Shows tags in a BaseQuickAdapter and highlights the row whose position equals selectItem.
 * Because convert gets only the bean, onBindViewHolder saves the position in pos just before super
 * calls convert, and convert compares the two. setSelectItem only stores the index, so the caller
 * must refresh the adapter afterwards.
 */
package com.zt.ztwg.expertzixun.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zt.data.home.model.ZiXunTagBean;
import com.zt.ztwg.R;

import java.util.List;

public class ZiXunTagAdapter extends BaseQuickAdapter<ZiXunTagBean, BaseViewHolder> {
    String type;

    Context context;

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Position of the row now being bound, written just before convert runs.
     */
    private int  pos=-1;
    /**
     * -1 means no tag is highlighted.
     */
    private int selectItem=-1;

    public ZiXunTagAdapter(Context context,int layoutResId, @Nullable List<ZiXunTagBean> data) {
        super(layoutResId, data);
        this.context = context;
    }
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Must come before super, which calls convert with the position already saved.
        pos=position;
        super.onBindViewHolder(holder, position);
    }
    /**
     * No notify here; highlights change only when rows are bound again.
     */
    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }

    @Override
    protected void convert(BaseViewHolder helper, ZiXunTagBean home_banners) {

        helper.setText(R.id.tv_content, home_banners.getTagname());
        RelativeLayout rela_bg=helper.getView(R.id.rela_bg);
        // The selected row gets the zixun_lv_kuang_bg frame and app_text_lv text. Every other row
        // is reset to the other pair, which clears the highlight left on a reused row.
        if(pos==selectItem){
            rela_bg.setBackgroundResource(R.drawable.zixun_lv_kuang_bg);
            helper.setTextColor(R.id.tv_content, mContext.getResources().getColor(R.color.app_text_lv));
        }else{
            rela_bg.setBackgroundResource(R.drawable.zixun_hei_kuang_bg);
            helper.setTextColor(R.id.tv_content, mContext.getResources().getColor(R.color.app_text_b5b5b5));

        }


    }
}
