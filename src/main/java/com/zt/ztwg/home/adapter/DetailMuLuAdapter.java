/*
 * Binds chapter rows: a title plus a locked or audition state taken from the auditions flag. Both
 * the play button and the lock are registered as child clicks, so the host can tell which one was
 * tapped.
 */
package com.zt.ztwg.home.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zt.data.home.model.MuLuBean;
import com.zt.ztwg.R;

import java.util.List;

public class DetailMuLuAdapter extends BaseQuickAdapter<MuLuBean, BaseViewHolder> {

    Context context;


    public DetailMuLuAdapter(Context cont, int layoutResId, @Nullable List<MuLuBean> data) {
        super(layoutResId, data);
        this.context = cont;
    }


    @Override
    protected void convert(BaseViewHolder helper, MuLuBean item) {

        if (!TextUtils.isEmpty(item.getChapterName())) {
            helper.setText(R.id.tv_title, item.getChapterName());
        }

        if (!TextUtils.isEmpty(item.getAuditions())) {
            if ("A".equals(item.getAuditions())) {  //         是否试听 A锁  B试听
                // Locked state: the badge and the play button go GONE and the lock shows.
                helper.setGone(R.id.rela_biaoji, false);//   标签
                helper.setGone(R.id.image_sou, true);//    锁
                helper.setGone(R.id.image_bofang, false);//  播放按钮
            } else if ("B".equals(item.getAuditions())) {
                // Audition state: the badge and the play button show and the lock goes GONE. Any
                // other flag leaves all three as the recycled row had them.
                helper.setGone(R.id.rela_biaoji, true);    //   标签
                helper.setGone(R.id.image_bofang, true);   //播放按钮
                helper.setGone(R.id.image_sou, false);  //    锁
            }
        }

        // Both are registered on every bind, whichever of the two is visible.
        helper.addOnClickListener(R.id.image_bofang);
        helper.addOnClickListener(R.id.image_sou);
    }
}
