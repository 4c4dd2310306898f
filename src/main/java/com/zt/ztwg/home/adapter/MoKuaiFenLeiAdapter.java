/*
 * Binds WZMoKuaiBean items as a row of tabs. Each tab's width depends on the item count given to
 * setDateSize, and the tab at selectItem is drawn in the highlight color with its underline shown.
 * onBindViewHolder records the position in pos before delegating to the base class, which then
 * calls convert, so convert can compare that position with selectItem. Callers set the size and
 * selected index, then refresh the adapter to repaint.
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
import com.zt.data.home.model.WZMoKuaiBean;
import com.zt.ztwg.R;

/**
 * desc   : 模块分类的adapter
 */
public class MoKuaiFenLeiAdapter extends BaseQuickAdapter<WZMoKuaiBean, BaseViewHolder> {

    private int pos = -1;

    /**
     * -1 matches no position, since positions start at 0, so no tab is highlighted until
     * setSelectItem is called.
     */
    private int selectItem = -1;
    Context context;

    public MoKuaiFenLeiAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Must run before super, because super calls convert, which reads pos.
        this.pos = position;
        super.onBindViewHolder(holder, position);
    }

    /**
     * size starts at 0 and must be set to a positive count through setDateSize before binding,
     * since fewer than 5 items divide the width by size.
     */
    int size, width;

    public void setDateSize(int size) {
        this.size = size;
    }

    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }


    @Override
    protected void convert(BaseViewHolder helper, WZMoKuaiBean item) {

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Example on a 1080-pixel screen: with 6 items, (1080 - 120) / 4 = 240 pixels each; with 3
        // items, 1080 / 3 = 360 pixels each.
        if (size >= 5) {
            //宽
            width = (wm.getDefaultDisplay().getWidth() - 120) / 4;
        } else {
            //宽
            width = (wm.getDefaultDisplay().getWidth()) / size;
        }


        RelativeLayout rela = helper.getView(R.id.rela_kuang);
        LinearLayout.LayoutParams paramsd = (LinearLayout.LayoutParams) rela.getLayoutParams();
        paramsd.width = width;
        rela.setLayoutParams(paramsd);

        if (!TextUtils.isEmpty(item.getArticleModelName())) {
            helper.setText(R.id.tv_fenleiName, item.getArticleModelName());
        }

        // rela_kuang is registered as a child-click view, so a tab tap reaches the owner's child
        // click listener, which can call setSelectItem.
        helper.addOnClickListener(R.id.rela_kuang);


        TextView tv_fenleiName = helper.getView(R.id.tv_fenleiName);
        if (pos == selectItem) {
            // mContext here is the BaseQuickAdapter's own context field, not the context given to
            // the constructor.
            tv_fenleiName.setTextColor(mContext.getResources().getColor(R.color.app_text_lv));
            // setGone with true shows the underline only on the selected tab.
            helper.setGone(R.id.tv_line, true);
        } else {
            tv_fenleiName.setTextColor(mContext.getResources().getColor(R.color.app_text_33));
            helper.setGone(R.id.tv_line, false);
        }


    }


}
