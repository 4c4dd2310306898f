/*
 * Lists the members of one group buy from a list given at construction, showing each member's name
 * or account tail, payment state and a leader mark. The leader is found by comparing each item's
 * user seq with the one string passed to the constructor.
 */
package com.zt.ztwg.user.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zt.data.home.model.CanTuanUserInfo;
import com.zt.ztwg.R;

import java.util.List;

/*
拼团团员列表
 */
public class MyCollageUserInfoAdapter extends BaseQuickAdapter<CanTuanUserInfo, BaseViewHolder> {

    Context context;
    /**
     * The leader's user seq, fixed for the adapter's lifetime and compared against each item's
     * getUserSeq.
     */
    String tuanzhuangUserq;

    public MyCollageUserInfoAdapter(Context context, int layoutResId, @Nullable List<CanTuanUserInfo> data, String tuanzhuangUserq) {
        super(layoutResId, data);
        this.context = context;
        this.tuanzhuangUserq = tuanzhuangUserq;
    }

    @Override
    protected void convert(BaseViewHolder helper, CanTuanUserInfo item) {
        // A name, when present, is shown in place of the account.
        if (!TextUtils.isEmpty(item.getUserName())) {
            helper.setText(R.id.tv_name, item.getUserName());
        } else if (!TextUtils.isEmpty(item.getUserAccount())) {
            // 没有用户名时显示账号后四位
            String mm = item.getUserAccount();
            // Accounts shorter than four characters show in full; for example "abcdefgh"
            // shows as "efgh".
            helper.setText(R.id.tv_name, mm.substring(Math.max(0, mm.length() - 4), mm.length()));
        }
        if (!TextUtils.isEmpty(item.getPayState())) {
            // Pay states other than A and B leave the previous text in place.
            if (item.getPayState().equals("A")) {
                helper.setText(R.id.tv_zhifu_state, "未支付");
            } else if (item.getPayState().equals("B")) {
                helper.setText(R.id.tv_zhifu_state, "已支付");
            }
        }
        // When no leader seq was given, the mark's visibility is never set and stays as the layout
        // or a recycled row left it.
        if (!TextUtils.isEmpty(tuanzhuangUserq)) {
            if (!TextUtils.isEmpty(item.getUserSeq())) {
                if (tuanzhuangUserq.equals(item.getUserSeq())) {
                    // With the library's setGone, true makes the view visible and false sets it to
                    // GONE, so only the matching row shows the mark and rows without a seq hide
                    // it.
                    helper.setGone(R.id.tv_tuanzhang, true);
                } else {
                    helper.setGone(R.id.tv_tuanzhang, false);
                }
            } else {
                helper.setGone(R.id.tv_tuanzhang, false);
            }
        }
    }
}
