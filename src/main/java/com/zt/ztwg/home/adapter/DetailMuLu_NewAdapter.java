/*
 * Binds chapter rows with a title and a state icon. Whether the icon shows depends on the yigou
 * string set through setYiGou, which applies to every row alike.
 */
package com.zt.ztwg.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zt.data.home.model.MuLuBean;
import com.zt.ztwg.R;

public class DetailMuLu_NewAdapter extends BaseQuickAdapter<MuLuBean, BaseViewHolder> {

    Context context;

    private String yigou;

    /**
     * The value is read during each bind, so changing it after rows are drawn needs a list refresh
     * before it takes effect.
     */
    public void setYiGou(String yigou) {
        this.yigou = yigou;
    }

    public DetailMuLu_NewAdapter(Context cont, int layoutResId) {
        super(layoutResId);
        this.context = cont;

    }

    @Override
    protected void convert(BaseViewHolder helper, MuLuBean item) {
        if (!TextUtils.isEmpty(item.getChapterName())) {
            helper.setText(R.id.tv_title, item.getChapterName());
        }

        ImageView image = helper.getView(R.id.ima_state);
        // An empty or null yigou picks the icon from the auditions flag. Any non-empty value sets
        // the icon GONE for every row.
        if (TextUtils.isEmpty(yigou)) {

            if (!TextUtils.isEmpty(item.getAuditions())) {
                if ("A".equals(item.getAuditions())) {  //         是否试听 A锁  B试听
                    image.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ke_detail_suo));

                } else if ("B".equals(item.getAuditions())) {
                    image.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ke_detail_shiting));
                }
            }

        }else {
            image.setVisibility(View.GONE);
        }
    }

}
