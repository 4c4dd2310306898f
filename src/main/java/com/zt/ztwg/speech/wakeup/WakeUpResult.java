package com.zt.ztwg.speech.wakeup;

/**
 * 唤醒结果 (IWakeupListener's callbacks carry it; no wake-up engine runs in this app)
 */
public class WakeUpResult {
}
