/*
 * Lists TypeBean options by name, giving the first row its own background and coloring the row
 * whose name matches the type passed to the constructor. onBindViewHolder stores the row's
 * position in pos just before the base class calls convert, so convert knows which row it is
 * filling.
 */
package com.zt.ztwg.shequ.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zt.data.home.model.TypeBean;
import com.zt.ztwg.R;

public class ChoseTypeAdapter  extends BaseQuickAdapter<TypeBean, BaseViewHolder> {
    Context context ;

    private String type;

    private int pos = -1;

    public ChoseTypeAdapter(Context context, int layoutResId,String type) {
        super(layoutResId);
        this.context = context;
        this.type = type;
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // This must come before super, because super calls convert, which reads pos.
        pos = position;
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeBean item) {
         TextView tv = (TextView) helper.getView(R.id.tv_content);

        tv.setText(item.getName());

        if (pos == 0){
            tv.setBackground(context.getResources().getDrawable(R.mipmap.chose_bg_shang));
        }else {
            tv.setBackground(context.getResources().getDrawable(R.mipmap.chose_bg_xia));
        }
         // The match is by exact string equality with the item's name.
         if(type.equals(item.getName())) {
             tv.setTextColor(context.getResources().getColor(R.color.app_text_lv));
        }else {
             tv.setTextColor(context.getResources().getColor(R.color.app_text_26));
         }

    }
}
