/*
 * Static logger that writes INFO and ERROR messages to logcat and, when a Handler is registered,
 * also posts each message to it so a UI can show the log. The single ENABLE flag turns both
 * outputs off together.
 */
package com.zt.ztwg.speech.baidu.recognization.util;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

public class Logger {

    //直接控制台输出
    private static final String INFO = "INFO";
    private static final String ERROR = "ERROR";

    private static final String TAG = "Logger";
    private static boolean ENABLE = true;

    private static Handler handler; // handler 将log消息通知到ui


    public static void info(String msg) {
        info(TAG, msg);
    }

    public static void info(String tag, String msg) {
        log(INFO, tag, msg);
    }

    public static void error(String msg) {
        error(TAG, msg);
    }

    public static void error(String tag, String msg) {
        log(ERROR, tag, msg);
    }

    public static void setHandler(Handler handler) {
        Logger.handler = handler;
    }

    /**
     * The handler receives "[level]msg\n", e.g. info("ready") sends "[INFO]ready\n"; the tag goes
     * only to logcat.
     */
    private static void log(String level, String tag, String msg) {
        if (!ENABLE) {
            return;
        }
        if (level.equals(INFO)) {
            Log.i(tag, msg);
        } else if (level.equals(ERROR)){
            Log.e(tag, msg);
        }
        if (handler != null) {
            // Only obj is set on the pooled Message, so the receiving handler must read the text
            // from obj.
            Message message = Message.obtain();
            message.obj = "[" + level + "]" + msg + "\n";
            handler.sendMessage(message);
        }
    }

    public static void setEnable(boolean enable) {
        ENABLE = enable;
    }
}
