/*
 * Binds each finished TaskBean to a row. It applies an asset font, shows the message, date and
 * stage, and turns the correctRate and speedRate fractions into percentage labels plus bars whose
 * width follows the percentage. The static date helpers below parse cTime with per-thread
 * SimpleDateFormat instances. convert calls them only to log whether the task is from today and
 * its timestamp.
 */
package com.zt.ztwg.studentswork.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.speech.utils.LogUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zt.data.studentshomework.model.TaskBean;
import com.zt.ztwg.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CompleteWorkAdapter extends BaseQuickAdapter<TaskBean,BaseViewHolder> {
    /**
     * Held for asset access; convert loads the font through it.
     */
    private Context context;
    public CompleteWorkAdapter(Context context,int layoutResId, @Nullable List<TaskBean> data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskBean item) {
        // The font is read from assets again on every bind.
        Typeface typeFace = Typeface.createFromAsset(context.getAssets(), "fonts/tongyongziti.ttf");
       helper.setTypeface(R.id.tv_time,typeFace);


        helper.setTypeface(R.id.tv_zhengque_info,typeFace);
        helper.setTypeface(R.id.tv_zhengquelv,typeFace);
        helper.setTypeface(R.id.tv_sulv_info,typeFace);
        helper.setTypeface(R.id.tv_sulv,typeFace);
        helper.setTypeface(R.id.tv_jieduan,typeFace);
        helper.setTypeface(R.id.tv_ti,typeFace);
        helper.setText(R.id.tv_ti,item.getTaskMessage());
        if (!TextUtils.isEmpty(item.getcTime())){
            // Only the literal midnight part is removed, so "yyyy-MM-dd 00:00:00.0" becomes the
            // date with a trailing space, while any other time is shown whole.
            String time=item.getcTime().replaceAll("00:00:00.0","");
            helper.setText(R.id.tv_time,time);
        } else {
            helper.setText(R.id.tv_time,"");
        }
        helper.setText(R.id.tv_jieduan,item.getStage()+"阶");

        LogUtil.i("==="+item.getCorrectRate());
        if (!TextUtils.isEmpty(item.getCorrectRate())){
            RelativeLayout rela_zhengque=(RelativeLayout)helper.getView(R.id.re_zhengque);
            // correctRate is a fraction: "0.856" becomes 85.6, truncates to 85, shows "85%" and
            // sets the bar to 170 pixels. A non-numeric value throws NumberFormatException.
            double d_zhendequ=Double.parseDouble(item.getCorrectRate());

            d_zhendequ=d_zhendequ*100;
            int i=(int)(float) d_zhendequ;
            helper.setText(R.id.tv_zhengquelv,i+"%");
            // 条的宽度按百分比的两倍设置
            RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) rela_zhengque.getLayoutParams();
            linearParams.width = i*2;
            rela_zhengque.setLayoutParams(linearParams);
        }

        // The speed bar tv_sulv_tu uses the same scaling: "0.5" gives "50%" and a width of 100
        // pixels.
        if (!TextUtils.isEmpty(item.getSpeedRate())){
            TextView tv_sulv_tu=(TextView)helper.getView(R.id.tv_sulv_tu);
            double d_sulv=Double.parseDouble(item.getSpeedRate());
            d_sulv=d_sulv*100;
            int redPx1=(int)(float) d_sulv;
            helper.setText(R.id.tv_sulv,redPx1+"%");
            RelativeLayout.LayoutParams linearParams1 = (RelativeLayout.LayoutParams) tv_sulv_tu.getLayoutParams();
            linearParams1.width = redPx1*2;
            tv_sulv_tu.setLayoutParams(linearParams1);
        }

        // The results are only logged. If dateToStamp cannot parse cTime, the exception is caught
        // and printed, while isToday itself returns false instead of throwing.
        try {
            if (!TextUtils.isEmpty(item.getcTime())) {
                LogUtil.i("isToday=="+isToday(item.getcTime())+" stamp=="+dateToStamp(item.getcTime()));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * SimpleDateFormat keeps mutable parse state, so each thread gets its own full date-time
     * instance.
     */
    private static final ThreadLocal<SimpleDateFormat> dateFormater = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }
    };

    /**
     * This date-only pattern lets isToday compare calendar days while ignoring the time of day.
     */
    private static final ThreadLocal<SimpleDateFormat> dateFormater2 = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd");
        }
    };
    //判断选择的日期是否是今天
    public static boolean isToday(String str) {
        boolean b = false;
        // toDate yields null for text it cannot parse, which leaves b false.
        Date time = toDate(str);
        Date today = new Date();
        if (time != null) {
            String nowDate = dateFormater2.get().format(today);
            String timeDate = dateFormater2.get().format(time);
            // Any time on today's calendar date matches, because both sides are formatted without
            // hours.
            if (nowDate.equals(timeDate)) {
                b = true;
            }
        }
        return b;
    }

    /**
     * DateFormat.parse(String) stops where the pattern ends, so a trailing ".0" is accepted. Text
     * it cannot parse returns null instead of throwing.
     */
    public static Date toDate(String sdate) {
        try {
            return dateFormater.get().parse(sdate);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 日期转换成时间戳
     */
    public static String dateToStamp(String date) throws ParseException {
        // Returns epoch milliseconds as a decimal string, using a new formatter rather than the
        // thread-local one. Parse failures reach the caller as ParseException.
        String res = String.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date).getTime());
        return res;
    }


}
