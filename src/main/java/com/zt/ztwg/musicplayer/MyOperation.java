package com.zt.ztwg.musicplayer;

interface MyOperation {
    //播放
    void play();
    //暂停
    void pause();
    //继续播放
    void moveon();
    //重新播放
    void rePlay();
    //下一首
    void nextMusic();
    //上一首
    void preciousMusic();
    //seekbar变化
    void seekToPosition(int position);
    //当前播放进度
    long getCurrentPosition();
}
