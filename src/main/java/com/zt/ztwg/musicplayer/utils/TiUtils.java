/*
 * Turns a count of seconds into a zero-padded clock string. It gives "mm:ss" below one hour and
 * "hh:mm:ss" below one day, and an empty string for anything else.
 */
package com.zt.ztwg.musicplayer.utils;

public class TiUtils {
    public static String getTime(int seconds){
        String time ="";
        // Negative input returns the empty string at once.
        if (seconds<0){
            return time;
        }
        // Under a minute, the minutes part is always "00": 7 gives "00:07" and 42 gives "00:42".
        if (seconds<60){
            if (seconds<10){
                time="00:0"+seconds;
            }else {
                time="00:"+seconds;
            }
        }else if (seconds<60*60){
            // For example, 754 gives minute 12 and second 34, so "12:34".
            int minute=seconds/60;
            int secod=seconds%60;
            StringBuilder buffer =new StringBuilder();
            if (minute<10){
                buffer.append("0"+minute);
            }else {
                buffer.append(""+minute);
            }
            buffer.append(":");
            if (secod<10){
                buffer.append("0" + secod);
            }else {
                buffer.append(""+secod);
            }
            return buffer.toString();
        }else if (seconds<60*60*24){
            int hour=seconds/(60*60);
            // For example, 3725 gives hour 1, minute (3725-3600)/60 = 2 and second 3725%60 = 5, so
            // "01:02:05".
            int minute=(seconds-hour*60*60)/60;
            int second=seconds%60;
            StringBuilder buffer=new StringBuilder();
            if (hour<10){
                buffer.append("0" +hour);
            }else {
                buffer.append(""+hour);
            }
            buffer.append(":");
            if (minute<10){
                buffer.append("0"+minute);
            }else {
                buffer.append(""+minute);
            }
            buffer.append(":");
            if (second<10){
                buffer.append("0" +second);
            }else {
                buffer.append(""+second);
            }
            return buffer.toString();
        }
        // Only 86400 seconds (one day) or more reach here, and they return the empty string.
        return time;
    }
}
