/*
 * Keeps a recognition state from Baidu engine callbacks: ready sets STATUS_READY, finish sets
 * STATUS_FINISHED and exit returns to STATUS_NONE, while partial events only produce RxBus posts.
 * After every event, including names it does not handle, the current status goes to the handler,
 * so the handler can receive the same status several times in a row.
 */
package com.zt.ztwg.speech.baidu.recognization;

import android.os.Handler;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.speech.EventListener;
import com.baidu.speech.asr.SpeechConstant;
import com.common.utils.RxBus;

/**
 * 识别回调: posts the final text (or the error) on RxBus "GETYYINJIEGUO" and, when a handler is
 * given, the status to it.
 */
public class MessageStatusRecogListener implements EventListener, IStatus {
    private Handler handler;
    private int status = STATUS_NONE;

    public MessageStatusRecogListener(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onEvent(String name, String params, byte[] data, int offset, int length) {
        if (SpeechConstant.CALLBACK_EVENT_ASR_READY.equals(name)) {
            status = STATUS_READY;
        } else if (SpeechConstant.CALLBACK_EVENT_ASR_PARTIAL.equals(name)) {
            JSONObject json = JSON.parseObject(params);
            JSONArray results = json.getJSONArray("results_recognition");
            // Only final results are posted; intermediate hypotheses are dropped, as are missing
            // or empty results arrays, and only the first candidate string is sent.
            if ("final_result".equals(json.getString("result_type")) && results != null && !results.isEmpty()) {
                RxBus.get().post("GETYYINJIEGUO", results.getString(0));
            }
        } else if (SpeechConstant.CALLBACK_EVENT_ASR_FINISH.equals(name)) {
            status = STATUS_FINISHED;
            // A finish event can carry no params, and then no error text is posted.
            JSONObject json = params == null ? null : JSON.parseObject(params);
            if (json != null && json.getIntValue("error") != 0) {
                // The error text carries both the numeric code and the engine's desc field.
                RxBus.get().post("GETYYINJIEGUO", "识别错误，错误码：" + json.getIntValue("error") + "，" + json.getString("desc"));
            }
        } else if (SpeechConstant.CALLBACK_EVENT_ASR_EXIT.equals(name)) {
            status = STATUS_NONE;
        }
        if (handler != null) {
            handler.sendEmptyMessage(status);
        }
    }
}
