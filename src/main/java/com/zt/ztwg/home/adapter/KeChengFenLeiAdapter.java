/*
 * Binds each KeChengFenLeiBean to one cell of a list backed by BaseQuickAdapter. Each cell's outer
 * box is resized to a quarter of seven-eighths of the screen width, its icon is loaded through
 * Glide from the bean's icon URL, and its label shows the class name. The Context passed to the
 * constructor serves both the window service lookup and Glide.
 */
package com.zt.ztwg.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zt.data.home.model.KeChengFenLeiBean;
import com.zt.ztwg.R;

/**
 * desc   :  课程分类的adapter
 */
public class KeChengFenLeiAdapter extends BaseQuickAdapter<KeChengFenLeiBean, BaseViewHolder> {


    Context context;

    public KeChengFenLeiAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, KeChengFenLeiBean item) {
        // The display is queried again on every bind, so the width follows the current screen
        // width whenever a row is rebound.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        //宽
        int width = (wm.getDefaultDisplay().getWidth() - wm.getDefaultDisplay().getWidth() / 8) / 4;

        RelativeLayout rela = helper.getView(R.id.rela_kuang);
        // The cast requires rela_kuang to sit inside a LinearLayout; any other parent makes this
        // line throw ClassCastException.
        LinearLayout.LayoutParams paramsd = (LinearLayout.LayoutParams) rela.getLayoutParams();
        paramsd.width = width;
        rela.setLayoutParams(paramsd);

        ImageView ima_fenlei = helper.getView(R.id.ima_fenlei);
        // With an empty icon URL no load is started, so the ImageView keeps whatever it already
        // showed.
        if (!TextUtils.isEmpty(item.getProductClassIcon())) {
            // Glide decodes at 700x700 and fitCenter scales the result to fit inside the view. The
            // placeholder shows while loading and the error image on a failed load.
            Glide.with(context).load(item.getProductClassIcon())
                    .fitCenter()
                    .override(700,700)
                    .placeholder(R.mipmap.default_fang_bg)
                    .error(R.mipmap.default_jiao_error)
                    .into(ima_fenlei);
        }

        // The name is only written when non-empty, so an empty name leaves the existing text in
        // place.
        if (!TextUtils.isEmpty(item.getProductClassName())) {
            helper.setText(R.id.tv_fenleiName, item.getProductClassName());
        }


    }


}
