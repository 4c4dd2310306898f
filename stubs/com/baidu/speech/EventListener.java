package com.baidu.speech;

// Stand-in for the Baidu speech SDK (not served): the recognizer's output events.
public interface EventListener {
    void onEvent(String name, String params, byte[] data, int offset, int length);
}
