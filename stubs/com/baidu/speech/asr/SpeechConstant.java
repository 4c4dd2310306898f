/*
 * Defines only the names and keys in use; the real class has many more.
 */
package com.baidu.speech.asr;

// Stand-in for the Baidu speech SDK (not served): event names and parameter keys of the recognizer.
public class SpeechConstant {
    public static final String ASR_START = "asr.start";
    public static final String ASR_STOP = "asr.stop";
    public static final String ASR_CANCEL = "asr.cancel";
    public static final String ASR_KWS_LOAD_ENGINE = "asr.kws.load";
    public static final String ASR_KWS_UNLOAD_ENGINE = "asr.kws.unload";

    public static final String CALLBACK_EVENT_ASR_READY = "asr.ready";
    public static final String CALLBACK_EVENT_ASR_PARTIAL = "asr.partial";
    public static final String CALLBACK_EVENT_ASR_FINISH = "asr.finish";
    public static final String CALLBACK_EVENT_ASR_EXIT = "asr.exit";

    public static final String ACCEPT_AUDIO_VOLUME = "accept-audio-volume";
    public static final String DECODER = "decoder";
}
