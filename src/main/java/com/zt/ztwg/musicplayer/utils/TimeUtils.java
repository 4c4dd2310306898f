/*
 * Converts a count of seconds into "mm:ss" below one hour or "hh:mm:ss" above it. unitFormat pads
 * each part to two digits, and the hours are capped so the string never passes 99:59:59.
 */
package com.zt.ztwg.musicplayer.utils;

public class TimeUtils {

    /**
     * 秒数转时间
     */
    public static String secToTime(int time) {
        String timeStr = null;
        int hour = 0;
        int minute = 0;
        int second = 0;
        // Zero or negative input yields "00:00" rather than an empty string.
        if (time <= 0)
            return "00:00";
        else {
            minute = time / 60; //转数
            if (minute < 60) {
                second = time % 60; //转秒数，等于时间
                timeStr = unitFormat(minute) + ":" + unitFormat(second);
            } else {
                hour = minute / 60;
                if (hour > 99) //大于99时，直接显示“99：59：59“
                    return "99:59:59";
                minute = minute % 60;//时间除一小时
                // For example, 3725 gives minute 62, then hour 1 and minute 2, then second
                // 3725-3600-120 = 5, so "01:02:05".
                second = time - hour * 3600 - minute * 60;
                //这里讲时间格式转化为“00：00：00”形式，不够位的前面补“0”——unitFormat（）方法
                timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
            }
        }
        return timeStr;
    }

    /**
     * 整数格式转化
     */
    public static String unitFormat(int i) {
        String retStr = null;
        // Only 0 to 9 get a leading zero: 7 becomes "07", while 123 stays "123" and -3 stays "-3".
        if (i >= 0 && i < 10)
            retStr = "0" + Integer.toString(i);    //在整数前加“0”，如07：06：08
        else
            retStr = "" + i;
        return retStr;
    }

}
