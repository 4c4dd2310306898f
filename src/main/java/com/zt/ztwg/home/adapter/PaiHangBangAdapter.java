/*
 * Fills a ranking list. onBindViewHolder saves the adapter position in pos, then calls super,
 * which runs convert. convert uses that position to stripe rows. setClassType chooses which of two
 * name columns show. It must be called before the first bind, because convert calls equals on it.
 * The rank picks a drawable or a number. The avatar, names and campus fall back to defaults.
 */
package com.zt.ztwg.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zt.data.home.model.PaiHangUserInfoBean;
import com.zt.ztwg.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PaiHangBangAdapter extends BaseQuickAdapter<PaiHangUserInfoBean, BaseViewHolder> {

    Context context;

    public PaiHangBangAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }


    /**
     * This value holds the position of the bind in progress. Each call overwrites it, and convert
     * reads it inside the same call.
     */
    private int pos = -1;

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        this.pos = position;
        super.onBindViewHolder(holder, position);
    }


    public void setClassType(String classType) {
        this.classType = classType;
    }

    private String classType;

    @Override
    protected void convert(BaseViewHolder helper, PaiHangUserInfoBean item) {
        LinearLayout lin_bg = helper.getView(R.id.lin_bg);
        // Even positions get app_text_fff4f6f4 and odd positions get white, so position 0 is
        // tinted, 1 is white and 2 is tinted again.
        if (pos % 2 == 1) {
            lin_bg.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        } else {
            lin_bg.setBackgroundColor(mContext.getResources().getColor(R.color.app_text_fff4f6f4));
        }

        // setGone(id, true) shows the view. "A" shows rela_baobei and rela_jiazhang. "B" hides
        // rela_baobei, and "C" hides rela_jiazhang. Any other value leaves both as the recycled
        // row had them.
        if (classType.equals("A")) {
            helper.setGone(R.id.rela_baobei, true);
            helper.setGone(R.id.rela_jiazhang, true);
        } else if (classType.equals("B")) {
            helper.setGone(R.id.rela_baobei, false);
            helper.setGone(R.id.rela_jiazhang, true);
        } else if (classType.equals("C")) {
            helper.setGone(R.id.rela_baobei, true);
            helper.setGone(R.id.rela_jiazhang, false);
        }

        // Appending "" turns the int rank into text such as "7", so this block runs for every
        // item. Ranks 1 to 3 hide tv_paihang and show their drawable in image_mingci. Any other
        // rank shows the number instead. The number is written in every case.
        if (!TextUtils.isEmpty(item.getRanking() + "")) {
            if (item.getRanking() == 1) {
                helper.setGone(R.id.tv_paihang, false);
                helper.setGone(R.id.image_mingci, true);
                helper.setImageDrawable(R.id.image_mingci, mContext.getResources().getDrawable(R.mipmap.diyiming));
            } else if (item.getRanking() == 2) {
                helper.setGone(R.id.tv_paihang, false);
                helper.setGone(R.id.image_mingci, true);
                helper.setImageDrawable(R.id.image_mingci, mContext.getResources().getDrawable(R.mipmap.dierming));
            } else if (item.getRanking() == 3) {
                helper.setGone(R.id.tv_paihang, false);
                helper.setGone(R.id.image_mingci, true);
                helper.setImageDrawable(R.id.image_mingci, mContext.getResources().getDrawable(R.mipmap.disanming));
            } else {
                helper.setGone(R.id.tv_paihang, true);
                helper.setGone(R.id.image_mingci, false);
            }
            helper.setText(R.id.tv_paihang, item.getRanking() + "");
        }

        CircleImageView cir_ima = helper.getView(R.id.iv_head);
        // The avatar is fit-centered into a 200 by 200 request, its source is cached on disk, and
        // it appears without animation. wode_touxiang is used while loading, on error and when no
        // URL is given.
        if (!TextUtils.isEmpty(item.getHeadImgUrl())) {
            Glide.with(mContext)
                    .load(item.getHeadImgUrl())
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .override(200, 200)
                    .placeholder(R.mipmap.wode_touxiang)
                    .error(R.mipmap.wode_touxiang)
                    .dontAnimate()
                    .into(cir_ima);
        } else {
            cir_ima.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.wode_touxiang));
        }


        // An empty value shows "无" instead of keeping stale text. The campus field below does the
        // same.
        if (!TextUtils.isEmpty(item.getUserName())) {
            helper.setText(R.id.tv_baoniCheng, item.getUserName());
        } else {
            helper.setText(R.id.tv_baoniCheng, "无");
        }

        if (!TextUtils.isEmpty(item.getUserParent())) {
            helper.setText(R.id.tv_jzniCheng, item.getUserParent());
        } else {
            helper.setText(R.id.tv_jzniCheng, "无");
        }

        // As with the rank, the points plus "" is never empty, so tv_jinbi is always written.
        if (!TextUtils.isEmpty(item.getIntegral() + "")) {
            helper.setText(R.id.tv_jinbi, item.getIntegral() + "");
        }

        if (!TextUtils.isEmpty(item.getCampusName())) {
            helper.setText(R.id.tv_xiaoqu, item.getCampusName());
        } else {
            helper.setText(R.id.tv_xiaoqu, "无");
        }


    }
}
