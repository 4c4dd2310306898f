/*
 * Shows single-choice answer options, writing each OptionsBean's text and highlighting the one row
 * whose position equals selectItem. The selection is kept by position in the adapter, not in the
 * beans. setSelectItem only stores the index; rows restyle when they are next bound, so the caller
 * must trigger a rebind after changing it.
 */
package com.zt.ztwg.user.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zt.data.home.model.OptionsBean;
import com.zt.ztwg.R;

import java.util.List;

/*
单选题
 */
public class TiChoseDanBtnAdapter extends BaseQuickAdapter<OptionsBean, BaseViewHolder> {

    Context context;
    String stple;

    public TiChoseDanBtnAdapter(Context context, int layoutResId, @Nullable List<OptionsBean> data) {
        super(layoutResId, data);
        this.context = context;
    }


    public void setType(String stple) {
        this.stple = stple;
    }


    /**
     * Position of the row currently being bound, read by convert to decide the highlight.
     */
    private int pos = -1;

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        // Must be set before super, because super runs convert, which compares pos with
        // selectItem.
        pos = positions;
        super.onBindViewHolder(holder, positions);
    }

    /**
     * -1 matches no position, since positions start at 0, so no row is highlighted until one is
     * chosen.
     */
    private int selectItem = -1;

    public void setSelectItem(int tyles) {
        this.selectItem = tyles;
    }

    @Override
    protected void convert(BaseViewHolder helper, OptionsBean item) {
        helper.setText(R.id.tv_content, item.getOptionContent());
        RelativeLayout relativeLayout = helper.getView(R.id.rela_bg);
        // With selectItem 2, only the row at position 2 gets the filled background and white text;
        // both branches set the style, so a recycled view never keeps an old highlight.
        if (pos == selectItem) {
            relativeLayout.setBackgroundResource(R.drawable.dati_lv_quan_kuang_bg);
            helper.setTextColor(R.id.tv_content, mContext.getResources().getColor(R.color.white));
        } else {
            relativeLayout.setBackgroundResource(R.drawable.dati_lv_kuang_bg);
            helper.setTextColor(R.id.tv_content, mContext.getResources().getColor(R.color.app_text_lv));
        }
    }
}
