/*
 * Builds a new map on each call, so callers may add keys to it; only DECODER is set, to 2.
 */
package com.zt.ztwg.speech.baidu.recognization.offline;

import com.baidu.speech.asr.SpeechConstant;

import java.util.HashMap;
import java.util.Map;

/**
 * 离线命令词参数
 */
public class OfflineRecogParams {

    public static Map<String, Object> fetchOfflineParams() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put(SpeechConstant.DECODER, 2);
        return map;
    }
}
