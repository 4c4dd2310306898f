/*
 * Posts the error finish and exit on the main thread, each listener getting both before the next.
 */
package com.baidu.speech;

// Stand-in for the Baidu speech SDK (not served): this device has no speech recognizer, so a started
// recognition finishes at once with an error and exits; other events are accepted and do nothing.

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.speech.asr.SpeechConstant;

import java.util.ArrayList;
import java.util.List;

public class EventManagerFactory {

    /**
     * The name is ignored, while the real factory chooses the engine by it.
     */
    public static EventManager create(Context context, String name) {
        return new EventManager() {
            private final List<EventListener> listeners = new ArrayList<>();
            private final Handler handler = new Handler(Looper.getMainLooper());

            @Override
            public void registerListener(EventListener listener) {
                listeners.add(listener);
            }

            @Override
            public void unregisterListener(EventListener listener) {
                listeners.remove(listener);
            }

            @Override
            public void send(String event, String params, byte[] data, int offset, int length) {
                if (!SpeechConstant.ASR_START.equals(event)) {
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        for (EventListener listener : new ArrayList<>(listeners)) {
                            listener.onEvent(SpeechConstant.CALLBACK_EVENT_ASR_FINISH,
                                    "{\"error\":5,\"desc\":\"no speech recognizer on this device\"}", null, 0, 0);
                            listener.onEvent(SpeechConstant.CALLBACK_EVENT_ASR_EXIT, null, null, 0, 0);
                        }
                    }
                });
            }
        };
    }
}
