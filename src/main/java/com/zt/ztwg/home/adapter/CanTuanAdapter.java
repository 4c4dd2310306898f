/*
 * Lays out one cell per group-purchase member and sizes each cell from the screen width. The
 * avatar depends on whether the member has an account. A leader badge appears for the member whose
 * userSeq matches the leader id passed in. That id is fixed at construction, while the display
 * width is read again on every bind.
 */
package com.zt.ztwg.home.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zt.data.home.model.CanTuanUserInfo;
import com.zt.ztwg.R;

import java.util.List;

public class CanTuanAdapter  extends BaseQuickAdapter<CanTuanUserInfo, BaseViewHolder> {
    Context context;
    List<CanTuanUserInfo> data;
    int collageNumber;
    // 团长userSeq
    private String tuanzhuangUserq;



    public CanTuanAdapter(Context cont, int layoutResId, @Nullable List<CanTuanUserInfo> data, int collageNumber,String tuanzhuegUserq) {
        super(layoutResId, data);
        this.context = cont;
        this.data = data;
        this.tuanzhuangUserq=tuanzhuegUserq;
        this.collageNumber = collageNumber;

    }


    @Override
    protected void convert(BaseViewHolder helper, CanTuanUserInfo item) {
        WindowManager wm1 = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width1 = wm1.getDefaultDisplay().getWidth();
        // Integer math takes four fifths of the screen width and splits it in three, e.g. 1080 →
        // 216 → 864 → 288 px per cell.
        int width_item = width1 / 5 * 4 / 3;

        LinearLayout view = helper.getView(R.id.liearlayout);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.width = width_item;
        view.setLayoutParams(params);

        // 无账号时显示默认头像
        if (!TextUtils.isEmpty(item.getUserAccount())) {
            // A non-empty account selects the logged-in avatar; an empty or null account falls to
            // the else branch.
            helper.setImageDrawable(R.id.ima_touxiang, mContext.getResources().getDrawable(R.mipmap.wode_touxiang_login));
        } else {
            helper.setImageDrawable(R.id.ima_touxiang, mContext.getResources().getDrawable(R.mipmap.cantuan_moren_touxiang));
        }

        // With no leader id the badge visibility is not touched at all. A member with no userSeq
        // never gets the badge.
        if (!TextUtils.isEmpty(tuanzhuangUserq)) {
            if (!TextUtils.isEmpty(item.getUserSeq())) {
                if (tuanzhuangUserq.equals(item.getUserSeq())) {
                    helper.setGone(R.id.tv_tuanzhuang, true);
                } else {
                    helper.setGone(R.id.tv_tuanzhuang, false);
                }
            }else {
                helper.setGone(R.id.tv_tuanzhuang, false);
            }
        }

    }

}
