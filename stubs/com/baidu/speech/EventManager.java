package com.baidu.speech;

// Stand-in for the Baidu speech SDK (not served): the recognizer's input events.
public interface EventManager {
    void registerListener(EventListener listener);

    void unregisterListener(EventListener listener);

    void send(String name, String params, byte[] data, int offset, int length);
}
