/*
 * Test screen for speech recognition. It asks for whichever of the audio, network, phone-state and
 * storage permissions it lacks, builds a recognizer wired to a status listener, and starts a fresh
 * recognition on each button press. Results reach the screen through RxBus on the GETYYINJIEGUO
 * tag, observed on the main thread and written into tv_jieguo. onDestroy drops that subscription
 * and releases the recognizer.
 */
package com.zt.ztwg.home.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.speech.utils.LogUtil;
import com.common.utils.RxBus;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.speech.baidu.control.MyRecognizer;
import com.zt.ztwg.speech.baidu.recognization.CommonRecogParams;
import com.zt.ztwg.speech.baidu.recognization.IStatus;
import com.zt.ztwg.speech.baidu.recognization.MessageStatusRecogListener;
import com.zt.ztwg.speech.baidu.recognization.offline.OfflineRecogParams;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscription;
import rx.functions.Action1;

public class TestActivity extends BaseActivity implements IStatus {
    private static final String TAG = "ActivityRecog";

    private Button btn;
    private TextView tv_jieguo;
    private Subscription subscription;
    protected boolean enableOffline = false; // 测试离线命令词，需要改成true

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        initPermission();
        btn = (Button) findViewById(R.id.btn);
        tv_jieguo = (TextView) findViewById(R.id.tv_jieguo);
        initRecog();


        // Delivery is switched to the main thread because the text view must be updated there. Any
        // exception while logging or setting the text is printed and caught inside call, so the
        // subscription keeps receiving.
        subscription = RxBus.get().register2("GETYYINJIEGUO", String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        try {
                            LogUtil.i("----------->" + s);
                            tv_jieguo.setText(s);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });


        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startRough();
            }
        });
    }


    // 识别器
    protected MyRecognizer myRecognizer;
    protected CommonRecogParams apiParams;
    // 识别状态
    protected int status;

    /**
     * 初始化正式识别
     */
    protected void initRecog() {
        // Any earlier recognizer is released before a new one is built, so the field never holds
        // an unreleased instance that has been replaced.
        if (myRecognizer != null) {
            myRecognizer.release();
            myRecognizer = null;
        }

        MessageStatusRecogListener listener = new MessageStatusRecogListener(handler);
        myRecognizer = new MyRecognizer(this, listener);

        apiParams = new CommonRecogParams(this);

        status = 2;

        if (enableOffline) { // 测试离线命令词时开启, 在线时请关闭
            myRecognizer.loadOfflineEngine(OfflineRecogParams.fetchOfflineParams());
        }
    }

    /**
     * 开始粗识别
     */
    protected void startRough() {
        // Each press discards the current recognizer and builds a new one. The new instance is
        // started with just this map, without apiParams or the offline engine load done in
        // initRecog.
        if (myRecognizer != null) {
            myRecognizer.release();
            myRecognizer = null;
        }

        Map<String, Object> map = new LinkedHashMap<String, Object>();

        map.put("accept-audio-volume", false);//关闭音量回调
        MessageStatusRecogListener listener = new MessageStatusRecogListener(handler);

        myRecognizer = new MyRecognizer(this, listener);
        myRecognizer.start(map);
    }

    protected Handler handler;

    /**
     * android 6.0 以上需要动态申请权限
     */
    private void initPermission() {
        String permissions[] = {Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.INTERNET,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        ArrayList<String> toApplyList = new ArrayList<String>();

        // Collects only the permissions not yet granted; when all are granted, nothing is
        // requested.
        for (String perm : permissions) {
            if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(this, perm)) {
                toApplyList.add(perm);
                // 进入到这里代表没有权限.

            }
        }
        String tmpList[] = new String[toApplyList.size()];
        if (!toApplyList.isEmpty()) {
            // Requests the missing permissions together under request code 123. The array is sized
            // to the list, so toArray fills it in place.
            ActivityCompat.requestPermissions(this, toApplyList.toArray(tmpList), 123);
        }

    }

    @Override
    protected void onDestroy() {
        // The subscription is dropped and the recognizer released before super.onDestroy, so no
        // further bus results reach the destroyed view.
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        if (myRecognizer != null) {
            myRecognizer.release();
            myRecognizer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // 此处为android 6.0以上动态授权的回调
    }

}
