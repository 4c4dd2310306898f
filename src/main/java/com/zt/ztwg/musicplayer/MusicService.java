/*
 * Bound Service that plays a list of MuLuBean chapters through one MediaPlayer. onBind reads the
 * list and start index from the intent, prepares that chapter asynchronously and returns a
 * MyBinder, whose methods drive playback. Readiness and completion are reported as EventBus
 * UpdateUI events (kind 1 with duration, kind 2 on completion) plus an RxBus "CANPALY" post, and
 * play starts a thread that posts the position as kind 3 about once a second. The isStopThread
 * flag is shared by that thread, the RxBus "ISSTOP" subscription, onUnbind and track changes. play
 * should follow the "CANPALY" signal, since MediaPlayer cannot start before preparation finishes.
 */
package com.zt.ztwg.musicplayer;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import com.common.string.LogUtils;
import com.common.utils.RxBus;
import com.zt.data.home.model.MuLuBean;
import com.zt.ztwg.musicplayer.bean.UpdateUI;

import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class MusicService extends Service {

    private MediaPlayer mediaPlayer;

    /**
     * Whole playlist from the bind intent; postion indexes into it.
     */
    private List<MuLuBean> list;
    /**
     * Total length in milliseconds from the last completed preparation.
     */
    int duration;
    /**
     * Written on the main thread and read by the progress thread to end its loop.
     */
    boolean isStopThread;
    private String url;
  int postion;// 播放当前文件的位置

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("", "onCreate()");
        mediaPlayer = new MediaPlayer();
        // Subscription is delivered on the main thread, the same thread that drives the player
        // elsewhere.
        RxBus.get().register("ISSTOP",String.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        try {
                            if("".equals(s)){
                                // Ends the progress loop and stops playback for the matching
                                // message.
                                isStopThread=true;//停止更新
                                LogUtils.i("nimeia"+isStopThread);
                                if (mediaPlayer.isPlaying()) {
                                    //停止播放音频
                                    mediaPlayer.stop();
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        Log.d("", "onBind()");
        isStopThread=false;

        // The "url" extra carries the entire chapter list, not a single address.
        list = (List<MuLuBean>) intent.getSerializableExtra("url");

        // The index arrives as a string; a missing or non-numeric extra makes parseInt throw.
        postion=Integer.parseInt(intent.getStringExtra("position"));
        LogUtils.i("postion2=="+postion);

        //设置播放源文件
        try {
            // Reset returns the player to its idle state so setDataSource is legal even after
            // earlier use.
            mediaPlayer.reset();//重置为初始态
            mediaPlayer.setDataSource(list.get(postion).getChapterContent());
            //是否循环播放
            mediaPlayer.setLooping(false);
            //异步准备
            mediaPlayer.prepareAsync();
            //准备完成的监听
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {//mp中存在音乐或视频

                    // Duration is read only here, once preparation has completed.
                    duration = mp.getDuration();
                    //更新音乐总时长
                    EventBus.getDefault().post(new UpdateUI(duration,1));
                    RxBus.get().post("CANPALY","可以播放音乐了");
                }
            });

            //播放结束后的事件
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    //发送信息更新UI层
                    EventBus.getDefault().post(new UpdateUI("",2));
                }
            }   );

        } catch (IOException e) {
            e.printStackTrace();
        }

        // A new binder is returned per bind; all binders share this service's player and state.
        return new MyBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.d("", "onUnbind()");

        //停止更新滚动条信息
        isStopThread = true;



        //正在播放时释放播放器
        if(mediaPlayer.isPlaying()){
            //释放音频播放资源
            mediaPlayer.release();
            // The player is nulled only when it was playing; otherwise the existing instance is
            // kept.
            mediaPlayer = null;
        }

        return super.onUnbind(intent);
    }

    /**
     * Binder handed to clients; every method acts on the outer service's player and index.
     */
    public class MyBinder extends Binder implements MyOperation {

        @Override
        public void play() {
            // Each call starts another progress thread in addition to any already running.
            Log.d("", "play()");
            //播放音乐
            MusicService.this.mediaPlayer.start();
            //另开一个线程更新进度，循环结束条件由isStopThread控制
            updateSeekBar();
        }

        @Override
        public void pause() {
            Log.d("", "pause()");
            // No-op when nothing is playing.
            if(MusicService.this.mediaPlayer.isPlaying()){
                //暂停音乐
                MusicService.this.mediaPlayer.pause();
            }
        }

        @Override
        public void moveon() {
            // Same as play but without starting a progress thread.
            Log.d("", "moveon()");
            //继续播放，单纯的暂停和播放
            MusicService.this.mediaPlayer.start();
        }

        @Override
        public void rePlay() {
            Log.d("", "rePlay()");
            MusicService.this.mediaPlayer.start();
        }

        @Override
        public void nextMusic() {
            //已是最后一首时不进行下一首
            if (mediaPlayer != null && postion < list.size() && postion >= 0) {
                if (postion < list.size() - 1) {
                    // Also reset inside iniMediaPlayerFile, so the player is idle either way.
                    mediaPlayer.reset();

                    postion++;
                    iniMediaPlayerFile(postion);
                }
            }


        }

        @Override
        public void preciousMusic() {
            //已是第一首时不进行前一首
            if (mediaPlayer != null && postion < list.size() && postion >= 0) {
                if (postion > 0) {
                    mediaPlayer.reset();

                    postion--;
                    iniMediaPlayerFile(postion);
                }
            }


        }

        /**
         * Only prepares the chosen chapter; playback waits for a later play call after "CANPALY".
         */
        private void iniMediaPlayerFile(int position) {
            //只要进行下一首或者前一首，就可以吧线程停止条件定为false
            isStopThread = false;


            //初始化播放器
            try {
                mediaPlayer.reset();
                mediaPlayer.setDataSource(list.get(position).getChapterContent());
                LogUtils.i("url==="+list.get(position).getChapterContent());
                mediaPlayer.setLooping(false);
                //异步准备
                mediaPlayer.prepareAsync();
                //监听事件
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // 重新设置当前音乐文件的总时长
                        duration = mp.getDuration();
                        //更新音乐总时长
                        EventBus.getDefault().post(new UpdateUI(duration,1));
                        RxBus.get().post("CANPALY","可以播放音乐了");


                    }
                });

                //增加播放结束后的事件
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        //发送信息更新UI层
                        EventBus.getDefault().post(new UpdateUI("",2));
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        /**
         * Loops until isStopThread is true, posting the position roughly every second; the inner
         * check skips a post if stop was set meanwhile.
         */
        private void updateSeekBar() {


            new Thread() {
                @Override
                public void run() {
                    LogUtils.i("nimeia2"+isStopThread);
                    while (!isStopThread) {
                        //每秒钟更新一次音频播放进度信息
                        try {
                            int currentPosition = mediaPlayer.getCurrentPosition();
                            LogUtils.i("nimeia3"+isStopThread);
                            //发送信息更新UI层
                            if(!isStopThread) {
                                EventBus.getDefault().post(new UpdateUI(currentPosition, 3, "dangqian"));
                            }
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }.start();
        }

        @Override
        public void seekToPosition(int position) {
            // Position is in milliseconds, the unit MediaPlayer uses.
            mediaPlayer.seekTo(position);
        }

        @Override
        public long getCurrentPosition() {
            //始终返回0
            return 0;
        }
    }
}
