/*
 * Binds KeChengFenLeiBean items as selectable category boxes, each a quarter of the screen width
 * less 120 pixels. The selected one is shown in the highlight color with its underline visible.
 * onBindViewHolder saves the position before the base class calls convert, and convert compares
 * that saved position with the index set through setSelectItem. Changing the selection only
 * repaints after the adapter is refreshed.
 */
package com.zt.ztwg.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zt.data.home.model.KeChengFenLeiBean;
import com.zt.ztwg.R;

/**
 * desc   :  分类选择的adapter
 */
public class MoreFenLeiAdapter extends BaseQuickAdapter<KeChengFenLeiBean, BaseViewHolder> {

    private int pos = -1;

    /**
     * Starts at -1, which matches no row, so nothing is highlighted until setSelectItem is called.
     */
    private int selectItem = -1;
    Context context;

    public MoreFenLeiAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Set before super.onBindViewHolder, because convert runs inside that call and reads pos.
        this.pos = position;
        super.onBindViewHolder(holder, position);
    }

    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }


    @Override
    protected void convert(BaseViewHolder helper, KeChengFenLeiBean item) {

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        //宽
        int width = (wm.getDefaultDisplay().getWidth() - 120) / 4;

        RelativeLayout rela = helper.getView(R.id.rela_kuang);
        LinearLayout.LayoutParams paramsd = (LinearLayout.LayoutParams) rela.getLayoutParams();
        paramsd.width = width;
        rela.setLayoutParams(paramsd);


        if (!TextUtils.isEmpty(item.getProductClassName())) {
            helper.setText(R.id.tv_fenleiName, item.getProductClassName());
        }

        // Makes the box report taps to the owner's item child click listener.
        helper.addOnClickListener(R.id.rela_kuang);

        TextView tv_fenleiName = helper.getView(R.id.tv_fenleiName);
        // Only the row whose position equals selectItem gets the app_text_lv color and a visible
        // underline; every other row gets app_text_33 with the underline hidden.
        if (pos == selectItem) {
            tv_fenleiName.setTextColor(mContext.getResources().getColor(R.color.app_text_lv));
            helper.setGone(R.id.tv_line, true);
        } else {
            tv_fenleiName.setTextColor(mContext.getResources().getColor(R.color.app_text_33));
            helper.setGone(R.id.tv_line, false);
        }

    }


}
