/*
 * Drives a chapter audio player screen: it takes a serialized chapter list and a start index from
 * its Intent, binds MusicService with the same data, and then reacts to UpdateUI events from
 * EventBus and a "CANPALY" message from RxBus. The current track is tracked in two places, the
 * local position used for titles and the service reached through myBinder, so prev, next and
 * auto-advance each move both together. A rotating cover animator is rebuilt on each manual track
 * change and started when a new duration arrives while currentPosition is 0. Leaving the screen
 * posts "ISSTOP" on RxBus, and onDestroy releases the receiver, the binding and the subscription.
 */
package com.zt.ztwg.user.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.common.string.LogUtils;
import com.common.utils.RxBus;
import com.zt.data.home.model.MuLuBean;
import com.zt.viewmodel.home.UpdateChaptStateViewModel;
import com.zt.viewmodel.home.presenter.UpdateChapterStatePresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.base.ToolBarType;
import com.zt.ztwg.musicplayer.MusicService;
import com.zt.ztwg.musicplayer.bean.UpdateUI;
import com.zt.ztwg.musicplayer.receiver.MusicReceiver;
import com.zt.ztwg.musicplayer.utils.AppUtils;
import com.zt.ztwg.musicplayer.utils.TimeUtils;
import com.zt.ztwg.utils.ToastUtils;
import com.zt.ztwg.view.MyAnimatorUpdateListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.Subscription;

public class VoiceActivity extends BaseActivity implements View.OnClickListener, UpdateChapterStatePresenter {
    /**
     * Chapter list received from the Intent and forwarded unchanged to MusicService; position
     * indexes into it.
     */
    private List<MuLuBean> list = new ArrayList<>();
    /**
     * Local copy of the track index, kept within 0..list.size()-1 by the prev, next and completion
     * handlers; it only picks the title and text shown, while the service moves its own index
     * through myBinder.
     */
    private int position = 0;
    private ImageView ima_zanting, ima_bofang, toolbar_back, ima_xia, ima_shang;
    private Context mContext;
    private SeekBar seekbar;
    /**
     * Total length in whole seconds, derived from duration in the flag-1 event.
     */
    int time;
    //  音乐播放广播TAG
    static String PALYER_TAG;
    //  通知广播接收器
    private MusicReceiver receive;
    private TextView tv_current_time, tv_time, tv_title, tv_shuoming;
    private int duration;
    public MusicService.MyBinder myBinder;
    public Notification notification;
    private NotificationManager notificationManager;
    private MyConn myConn;
    private ObjectAnimator anim;
    private CircleImageView image_tu;
    private static int status;
    private String isform;
    private UpdateChaptStateViewModel updateChaptStateViewModel;
    private RelativeLayout rela_jiazai;
    private MyAnimatorUpdateListener listener;
    /**
     * Last progress in milliseconds from a flag-3 event; a value of 0 after a track change is what
     * lets the next flag-1 event start the animator.
     */
    private int currentPosition;
    String teacherImage;
    private Subscription canPlaySubscription;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice, ToolBarType.NO);
        setSwipeBackEnable(false);
        EventBus.getDefault().register(this);
        mContext = this;
        PALYER_TAG = AppUtils.getPackageName(this);
        // The list replaces the empty default, so list.size() below reflects exactly what the
        // caller passed.
        list = (List<MuLuBean>) getIntent().getSerializableExtra("url");
        // The index arrives as a String; Integer.parseInt throws NumberFormatException if the
        // extra is missing or not a number.
        position = Integer.parseInt(getIntent().getStringExtra("position"));
        isform = getIntent().getStringExtra("isform");
        teacherImage = getIntent().getStringExtra("teacherImage");
        // initView must run first because the block below writes to tv_title and tv_shuoming.
        initView();
        // With an empty list the service is never bound, so myBinder stays null and every button
        // handler below does nothing.
        if (list.size() > 0) {
            Intent intent = new Intent(this, MusicService.class);
            //对象序列化
            intent.putExtra("url", (Serializable) list);
            LogUtils.i("postion1==" + position);
            // Sent back as a String, the same form this screen receives it in.
            intent.putExtra("position", "" + position);
            tv_title.setText(list.get(position).getChapterName());
            tv_shuoming.setText(list.get(position).getChapterContent());
            //  绑定音乐后台服务
            myConn = new MyConn();
            bindService(intent, myConn, BIND_AUTO_CREATE);
            //  注册广播接收者
            receive = new MusicReceiver();
            IntentFilter intentFilter = new IntentFilter();
            // The package name doubles as the broadcast action, so only broadcasts with that
            // action reach MusicReceiver.
            intentFilter.addAction(PALYER_TAG);
            registerReceiver(receive, intentFilter);
        }
    }

    public class MyConn implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // myBinder is set only here; until the connection completes, the null checks in the
            // click handlers ignore taps.
            myBinder = (MusicService.MyBinder) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    }

    @SuppressLint("WrongConstant")
    private void initView() {
        ima_zanting = findViewById(R.id.ima_zanting);
        ima_bofang = findViewById(R.id.ima_bofang);
        toolbar_back = findViewById(R.id.toolbar_back);
        ima_xia = findViewById(R.id.ima_xia);
        ima_shang = findViewById(R.id.ima_shang);
        rela_jiazai = findViewById(R.id.rela_jiazai);
        tv_title = findViewById(R.id.tv_title);
        tv_shuoming = findViewById(R.id.tv_shuoming);
        image_tu = findViewById(R.id.image_tu);
        if (!TextUtils.isEmpty(teacherImage)) {
            Glide.with(this).load(teacherImage)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .override(200, 200)
                    .placeholder(R.mipmap.default_jiao_bg)
                    .error(R.mipmap.default_jiao_error)
                    .dontAnimate()
                    .into(image_tu);
        }
        //初始化自定义的动画
        LinearInterpolator lin = new LinearInterpolator();
        // One full turn every 15 seconds at constant speed, restarting forever.
        anim = ObjectAnimator.ofFloat(image_tu, "rotation", 0f, 360f);
        anim.setDuration(15000);  // 所需时间
        anim.setInterpolator(lin);
        anim.setRepeatMode(ValueAnimator.RESTART);//重复播放
        anim.setRepeatCount(ValueAnimator.INFINITE);//无限循环
        // The handlers never touch anim directly; they ask this listener isPlay/isPause and call
        // its pause/play.
        listener = new MyAnimatorUpdateListener(anim);
        anim.addUpdateListener(listener);
        ima_zanting.setOnClickListener(this);
        ima_bofang.setOnClickListener(this);
        toolbar_back.setOnClickListener(this);
        ima_shang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The range check keeps list.get(position) below from being reached with an
                // out-of-range index.
                if (myBinder != null && position < list.size() && position >= 0) {
                    if (position <= 0) {
                        ToastUtils.showShort(VoiceActivity.this, "没有上一首");
                    } else {
                        if (listener.isPlay()) {
                            listener.pause();
                        }
                        // position moves before the text is refreshed, so for example position 2
                        // becomes 1 and the title comes from list.get(1).
                        position--;
                        // Resetting to 0 is what makes the next flag-1 event call anim.start() for
                        // the new track.
                        currentPosition = 0;
                        myBinder.preciousMusic();
                        // The loading overlay stays visible until a flag-3 progress event or the
                        // CANPALY message hides it.
                        rela_jiazai.setVisibility(View.VISIBLE);
                        LinearInterpolator lin = new LinearInterpolator();
                        // A fresh animator from 0 degrees replaces the field, and a new listener
                        // is bound to it, so later pause/play calls act on this one.
                        anim = ObjectAnimator.ofFloat(image_tu, "rotation", 0f, 360f);
                        anim.setDuration(15000);  // 所需时间
                        anim.setInterpolator(lin);
                        anim.setRepeatMode(ValueAnimator.RESTART);//重复播放
                        anim.setRepeatCount(ValueAnimator.INFINITE);//无限循环
                        listener = new MyAnimatorUpdateListener(anim);
                        anim.addUpdateListener(listener);

                        tv_title.setText(list.get(position).getChapterName());
                        tv_shuoming.setText(list.get(position).getChapterContent());

                    }
                }
            }
        });
        ima_xia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (myBinder != null && position < list.size() && position >= 0) {
                    // The last valid index is list.size() - 1; with 4 chapters, next stops at
                    // index 3 and shows the toast instead.
                    if (position >= list.size() - 1) {
                        ToastUtils.showShort(VoiceActivity.this, "没有下一首");
                    } else {
                        if (listener.isPlay()) {
                            listener.pause();
                        }
                        position++;
                        currentPosition = 0;
                        myBinder.nextMusic();
                        rela_jiazai.setVisibility(View.VISIBLE);

                        LinearInterpolator lin = new LinearInterpolator();
                        anim = ObjectAnimator.ofFloat(image_tu, "rotation", 0f, 360f);
                        anim.setDuration(15000);  // 所需时间
                        anim.setInterpolator(lin);
                        anim.setRepeatMode(ValueAnimator.RESTART);//重复播放
                        anim.setRepeatCount(ValueAnimator.INFINITE);//无限循环
                        listener = new MyAnimatorUpdateListener(anim);
                        anim.addUpdateListener(listener);
                        tv_title.setText(list.get(position).getChapterName());
                        tv_shuoming.setText(list.get(position).getChapterContent());

                    }
                }
            }
        });

        // Listens for the service's ready signal on the main thread; the kept Subscription is
        // released in onDestroy.
        canPlaySubscription = RxBus.get().register("CANPALY", String.class).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Action1<String>() {
                    @Override
                    public void call(String integer) {
                        // The catch also absorbs a NullPointerException if the message arrives
                        // before myBinder is connected.
                        try {
                            // Only this exact message text triggers playback; any other String on
                            // the channel is ignored.
                            if ("可以播放音乐了".equals(integer)) {
                                ima_bofang.setVisibility(View.GONE);
                                ima_zanting.setVisibility(View.VISIBLE);
                                myBinder.play();
                                rela_jiazai.setVisibility(View.GONE);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        seekbar = findViewById(R.id.seekbar);
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (myBinder != null) {
                    // SeekBar progress is in the same milliseconds as the max set from the flag-1
                    // duration, so it is passed to the service as is.
                    myBinder.seekToPosition(seekBar.getProgress());
                }
                // For example, progress 90500 becomes 90 seconds before formatting.
                tv_current_time.setText(TimeUtils.secToTime(seekBar.getProgress() / 1000));
            }
        });
        // Looked up after the listener is attached; that is fine because onStopTrackingTouch only
        // fires on a user touch after initView returns.
        tv_current_time = findViewById(R.id.tv_current_time);
        tv_time = findViewById(R.id.tv_time);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ima_zanting:
                // Without a bound service the button swap is skipped too, so the UI never shows a
                // state the service didn't receive.
                if (myBinder == null) {
                    break;
                }
                ima_zanting.setVisibility(View.GONE);
                ima_bofang.setVisibility(View.VISIBLE);
                myBinder.pause();
                if (listener.isPlay()) {
                    listener.pause();
                }
                break;
            case R.id.ima_bofang:
                if (myBinder == null) {
                    break;
                }
                ima_bofang.setVisibility(View.GONE);
                ima_zanting.setVisibility(View.VISIBLE);
                myBinder.play();
                // The animator is resumed only when it is paused, so the first play doesn't call
                // play() on an animator that hasn't started.
                if (listener.isPause()) {
                    listener.play();
                }

                break;

            case R.id.toolbar_back:
                // The stop message goes out before finish() so listeners get it while this screen
                // still exists; onBackPressed does the same.
                RxBus.get().post("ISSTOP", "停止");
                finish();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("WrongConstant")
    public void onEventMainThread(UpdateUI event) {
        int flag = event.getFlag();
        LogUtils.i("flag==" + flag);
        if (flag == 1) {
            //  设置总时长和进度条最大值
            duration = event.getAll();
            LogUtils.i("总长度==" + duration);
            seekbar.setMax(duration);
            time = duration / 1000;
            LogUtils.i("shiijan==" + time);
            LogUtils.i("shijian22==" + TimeUtils.secToTime(time));
            tv_time.setText(TimeUtils.secToTime(duration / 1000));
            // True after a manual track change or on first load, so the cover only starts turning
            // for a new track.
            if (currentPosition == 0) {
                anim.start();
            }
            if (!TextUtils.isEmpty(isform)) {
                // Built lazily once and reused for every later track.
                if (updateChaptStateViewModel == null) {
                    updateChaptStateViewModel = new UpdateChaptStateViewModel(this, this, this);
                }
                // Runs only when the caller passed a non-empty isform; it reports the chapter now
                // loaded by its chapter sequence.
                updateChaptStateViewModel.UpdateChaptState(list.get(position).getChapterSeq());
            }
        } else if (flag == 2) {
            LogUtils.i("完成了么");
            LogUtils.i("完成了么" + time);
            if (position < list.size() && position >= 0) {
                // On the last chapter nothing more is queued: the animator is paused and the play
                // button is shown again.
                if (position >= list.size() - 1) {
                    if (listener.isPlay()) {
                        listener.pause();
                    }
                    ima_zanting.setVisibility(View.GONE);
                    ima_bofang.setVisibility(View.VISIBLE);
                    ToastUtils.showShort(VoiceActivity.this, "课程您已学完,没有下一首");
                } else {
                    if (listener.isPlay()) {
                        listener.pause();
                    }
                    // Same step as the next button, but the index and text are changed before the
                    // service is told to advance.
                    position++;
                    currentPosition = 0;

                    tv_title.setText(list.get(position).getChapterName());
                    tv_shuoming.setText(list.get(position).getChapterContent());
                    myBinder.nextMusic();

                }
            }

        } else if (flag == 3) {
            // The first progress event means playback is running, so the loading overlay is hidden
            // here.
            rela_jiazai.setVisibility(View.GONE);
            //更新当前进度
            currentPosition = event.getDaqian();
            LogUtils.i("当前进度==" + currentPosition);
            tv_current_time.setText(TimeUtils.secToTime(currentPosition / 1000));
            // Progress and max share milliseconds; for example, 92500 of 185000 puts the thumb
            // halfway.
            seekbar.setProgress(currentPosition);
        }
    }

    @Override
    protected void onDestroy() {
        // Every registration made in onCreate and initView is undone here before
        // super.onDestroy().
        EventBus.getDefault().unregister(this);
        Log.d("销毁", "onDestroy()");
        if (receive != null) {
            unregisterReceiver(receive);
        }
        if (myConn != null) {
            // Only bound when the list was non-empty; myConn stays null otherwise, and that is
            // what the null check relies on.
            unbindService(myConn);
        }
        myConn = null;
        if (canPlaySubscription != null) {
            canPlaySubscription.unsubscribe();
        }
        if (notificationManager != null) {
            //  取消通知
            notificationManager.cancel(PALYER_TAG, 111);
        }
        super.onDestroy();
    }

    @Override
    public void onSuUpdateSuccess(boolean t) {

    }

    @Override
    public void onBackPressed() {
        RxBus.get().post("ISSTOP", "停止");
        super.onBackPressed();
    }
}
