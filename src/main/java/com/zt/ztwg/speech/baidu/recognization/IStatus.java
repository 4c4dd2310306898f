/*
 * Recognition states; MessageStatusRecogListener sends the current one as a Handler message code.
 */
package com.zt.ztwg.speech.baidu.recognization;

/**
 * 识别状态
 */
public interface IStatus {
    int STATUS_NONE = 2;
    int STATUS_READY = 3;
    int STATUS_FINISHED = 6;
}
