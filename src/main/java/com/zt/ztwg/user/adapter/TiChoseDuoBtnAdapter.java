/*
 * Shows multiple-choice answer options, writing each OptionsBean's text and highlighting every
 * item whose select flag is true. Because the choice lives in the beans, any number of rows can be
 * highlighted and the highlight follows the item, not its position. A caller that flips a flag
 * must trigger a rebind for the row to change.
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
多选题
 */
public class TiChoseDuoBtnAdapter extends BaseQuickAdapter<OptionsBean, BaseViewHolder> {

    Context context;

    public TiChoseDuoBtnAdapter(Context context, int layoutResId, @Nullable List<OptionsBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OptionsBean item) {
        helper.setText(R.id.tv_content, item.getOptionContent());
        RelativeLayout relativeLayout = helper.getView(R.id.rela_bg);
        // Both branches set the background and text colour, so a recycled view never keeps the
        // previous item's highlight.
        if (item.getSelect()) {
            relativeLayout.setBackgroundResource(R.drawable.dati_lv_quan_kuang_bg);
            helper.setTextColor(R.id.tv_content, mContext.getResources().getColor(R.color.white));
        } else {
            relativeLayout.setBackgroundResource(R.drawable.dati_lv_kuang_bg);
            helper.setTextColor(R.id.tv_content, mContext.getResources().getColor(R.color.app_text_lv));
        }
    }
}
