/*
 * Wraps one Baidu speech event manager of type "asr": the constructor creates it and registers the
 * given listener, so every engine callback goes to that listener. The other methods turn parameter
 * maps into fastjson strings and send them as engine commands, and release cancels recognition
 * before unregistering the listener.
 */
package com.zt.ztwg.speech.baidu.control;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;
import com.baidu.speech.asr.SpeechConstant;
import com.baidu.speech.utils.LogUtil;
import com.zt.ztwg.speech.baidu.recognization.MessageStatusRecogListener;

import java.util.Map;

/**
 * 语音识别: the Baidu "asr" event manager with the listener registered on it
 */
public class MyRecognizer {
    private EventManager asr;
    private MessageStatusRecogListener listener;

    public MyRecognizer(Context context, MessageStatusRecogListener listener) {
        this.listener = listener;
        asr = EventManagerFactory.create(context, "asr");
        asr.registerListener(listener);
    }

    public void loadOfflineEngine(Map<String, Object> params) {
        // The offline parameter map, such as the one from OfflineRecogParams, goes in as JSON with
        // no data bytes.
        asr.send(SpeechConstant.ASR_KWS_LOAD_ENGINE, JSON.toJSONString(params), null, 0, 0);
    }

    public void start(Map<String, Object> params) {
        String json = JSON.toJSONString(params);
        LogUtil.i("识别参数：" + json);
        asr.send(SpeechConstant.ASR_START, json, null, 0, 0);
    }

    public void release() {
        asr.send(SpeechConstant.ASR_CANCEL, "{}", null, 0, 0);
        asr.unregisterListener(listener);
    }
}
