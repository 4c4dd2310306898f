/*
 * Binds chapter rows with a title, a read-state label whose background changes with it, and a play
 * button. The play button is always visible and registered as a child click, so taps on it reach
 * the host's child-click listener along with the row position.
 */
package com.zt.ztwg.home.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zt.data.home.model.MuLuBean;
import com.zt.ztwg.R;

import java.util.List;

public class GouMaiMuLuAdapter extends BaseQuickAdapter<MuLuBean, BaseViewHolder> {

    Context context;

    public GouMaiMuLuAdapter(Context cont, int layoutResId, @Nullable List<MuLuBean> data) {
        super(layoutResId, data);
        this.context = cont;
    }


    @Override
    protected void convert(BaseViewHolder helper, MuLuBean item) {

        if (!TextUtils.isEmpty(item.getChapterName())) {
            helper.setText(R.id.tv_title, item.getChapterName());
        }

        RelativeLayout image_state = helper.getView(R.id.rela_biaoji);

        // State A writes 未 读 over mine_kecheng_biaqian and state B writes 已 读 over
        // mine_yinpin_biaoqian. An empty or other state leaves both the label and the background
        // unchanged.
        if (!TextUtils.isEmpty(item.getReadState())) {
            //是否看过   A 未读  B 已读
            if (item.getReadState().equals("A")) {
                helper.setText(R.id.tv_state, "未 读");
                image_state.setBackground(mContext.getResources().getDrawable(R.mipmap.mine_kecheng_biaqian));
            } else if (item.getReadState().equals("B")) {
                image_state.setBackground(mContext.getResources().getDrawable(R.mipmap.mine_yinpin_biaoqian));
                helper.setText(R.id.tv_state, "已 读");
            }
        }

        helper.setGone(R.id.image_bofang, true);

        //*****************  播放状态
        helper.addOnClickListener(R.id.image_bofang);


    }
}
