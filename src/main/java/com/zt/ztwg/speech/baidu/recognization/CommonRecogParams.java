package com.zt.ztwg.speech.baidu.recognization;

import android.content.Context;

/**
 * 识别参数 (TestActivity passes its own map to MyRecognizer.start; this holds none)
 */
public class CommonRecogParams {

    public CommonRecogParams(Context context) {
    }
}
