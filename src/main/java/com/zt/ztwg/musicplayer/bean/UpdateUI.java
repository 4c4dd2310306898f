package com.zt.ztwg.musicplayer.bean;

/**
 * EventBus event from MusicService to VoiceActivity. flag 1: all = duration (ms); flag 2: playback
 * completed; flag 3: daqian = current position (ms).
 */
public class UpdateUI {
    private int all;
    private int flag;
    private int daqian;
    private String msg;

    public UpdateUI(int all, int flag) {
        this.all = all;
        this.flag = flag;
    }

    public UpdateUI(String msg, int flag) {
        this.msg = msg;
        this.flag = flag;
    }

    public UpdateUI(int daqian, int flag, String msg) {
        this.daqian = daqian;
        this.flag = flag;
        this.msg = msg;
    }

    public int getAll() {
        return all;
    }

    public int getFlag() {
        return flag;
    }

    public int getDaqian() {
        return daqian;
    }
}
