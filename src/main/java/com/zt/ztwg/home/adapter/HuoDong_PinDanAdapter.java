/*
 * Binds open group-purchase rows: a join button registered as a child click, a display name, the
 * group price, how many people are still missing, and a MyDigitalClock fed with the remaining
 * time. The name and the price are written only when present; otherwise the recycled row's text
 * stays.
 */
package com.zt.ztwg.home.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zt.data.home.model.PinTuanIng;
import com.zt.ztwg.R;
import com.zt.ztwg.view.MyDigitalClock;

public class HuoDong_PinDanAdapter extends BaseQuickAdapter<PinTuanIng, BaseViewHolder> {

    Context context;

    public HuoDong_PinDanAdapter(Context cont, int layoutResId) {
        super(layoutResId);
        this.context = cont;
    }

    @Override
    protected void convert(BaseViewHolder helper, PinTuanIng item) {
        //立即参团

        helper.addOnClickListener(R.id.btn_cantuan);

        // 用户名
        if (!TextUtils.isEmpty(item.getUserName())) {
            helper.setText(R.id.tv_name, item.getUserName());
        } else if (!TextUtils.isEmpty(item.getUserAccount())) { // 用户账号后四位
            String str = item.getUserAccount();
            // At most the last four characters are shown: "abcdef12" gives "ef12". A
            // three-character account "abc" is shown in full because the start index is clamped at
            // 0.
            helper.setText(R.id.tv_name, str.substring(Math.max(0, str.length() - 4), str.length()));
        }

        //拼团价格
        if (!TextUtils.isEmpty(item.getCollagePrice())) {
            helper.setText(R.id.tv_tuanprice, "\uffe5" + item.getCollagePrice());
        }

        if (!TextUtils.isEmpty("" + item.getCollageNumber()) && !TextUtils.isEmpty("" + item.getCurrentNumber())) {
            // Missing members are the group size minus the current count, e.g. 5 and 3 give
            // "还差2人成团".
            int tuancount = item.getCollageNumber() - item.getCurrentNumber();
            helper.setText(R.id.tv_tuan_chacount, "还差" + tuancount + "人成团");
        }


        MyDigitalClock item_clock = helper.getView(R.id.clock);
        if (!TextUtils.isEmpty("" + item.getSurplusDate())) {

            // The remaining value is multiplied by 1000 and parsed as a long, e.g. 90 becomes
            // 90000, which is passed as the first setEndTime argument.
            long mTime = Long.parseLong("" + item.getSurplusDate() * 1000);

            // Only a positive remaining time starts the clock. Zero or less sets the clock to zero,
            // so a reused row does not keep its previous time.
            if (mTime - 0L > 0L) {
                item_clock.setClockListener(new MyDigitalClock.ClockListener() {
                    @Override
                    public void remainFiveMinutes() {

                    }

                    @Override
                    public void timeEnd() {

                    }
                });

                item_clock.setEndTime(mTime, 0L);
            } else {
                item_clock.setEndTime(0L, 0L);
            }


        }


    }

}
