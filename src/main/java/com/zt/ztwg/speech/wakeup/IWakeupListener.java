/*
 * Callbacks for wake-up events: a matched word, stop, an error, and audio chunks.
 */
package com.zt.ztwg.speech.wakeup;

public interface IWakeupListener {

    void onSuccess(String word, WakeUpResult result);

    void onStop();

    void onError(int errorCode, String errorMessge, WakeUpResult result);

    void onASrAudio(byte[] data, int offset, int length);

}
