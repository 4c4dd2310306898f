/*
 * Integer codes shared as constants; interface fields are implicitly public, static and final.
 */
package com.zt.ztwg.tts.baidu;

/**
 * 常量设定
 */
public interface MainHandlerConstant {
    public static final int PRINT = 0;

    public static final int UI_CHANGE_INPUT_TEXT_SELECTION = 1;

    public static final int UI_CHANGE_SYNTHES_TEXT_SELECTION = 2;

    public static final int INIT_SUCCESS = 2;

}
