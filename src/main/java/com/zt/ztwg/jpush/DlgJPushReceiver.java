/*
 * Handles JPush broadcasts and routes opened notifications to the matching list screen. When a
 * notification arrives, it only logs the alert text, and only if the extra payload is non-empty.
 * When a notification is opened, parseExtraData turns the extra JSON into a JPushBean and
 * dispenseEvent sends push type "B" to the work list and "A" to the message list. Each target
 * first checks the cached access_token and posts a login event on RxBus when it is missing. The
 * helpers reuse the context stored by onReceive, so they depend on onReceive running first.
 */
package com.zt.ztwg.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.common.cache.ACache;
import com.common.string.LogUtils;
import com.common.sys.ActivityNavigator;
import com.common.utils.RxBus;
import com.zt.ztwg.app.MApp;
import com.zt.ztwg.home.activity.AllMessageListActivity;
import com.zt.ztwg.home.activity.WorkListActivity;
import com.zt.ztwg.jpush.bean.JPushBean;

import java.util.Set;

import cn.jpush.android.api.JPushInterface;

public class DlgJPushReceiver extends BroadcastReceiver {

    private static final String TAG = "DlgJPushReceiver";

    /**
     * Holds the context from the latest onReceive call; the navigation helpers read it for ACache
     * and for starting activities.
     */
    private Context mContext;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();

        mContext = context;

        LogUtils.i("tuisong=" + intent.getAction());

        // Without extras there is no payload to inspect, so neither action is handled.
        if (bundle == null) {
            return;
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Set<String> keys = bundle.keySet();
            // Only the EXTRA_EXTRA key matters here: an empty payload ends handling, otherwise
            // just the alert is logged and nothing is opened on receipt.
            for (String key : keys) {
                if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                    if (TextUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_EXTRA))) {
                        Log.i(TAG, "This message has no Extra data");
                        return;
                    } else {
                        LogUtils.i("tuisong=" + bundle.getString(JPushInterface.EXTRA_ALERT));
                    }
                }
            }
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Log.d(TAG, "用户点击打开了通知");
            //解析data参数
            parseExtraData(bundle);
        }
    }

    /**
     * 解析data参数
     *
     * @param bundle
     */
    private void parseExtraData(Bundle bundle) {
        // Scanning the keys means a bundle without EXTRA_EXTRA falls through silently; the break
        // stops after the first match.
        Set<String> keys = bundle.keySet();
        for (String key : keys) {
            if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                String extraData = bundle.getString(JPushInterface.EXTRA_EXTRA);
                Log.i(TAG, "extraData：" + extraData);

                if (TextUtils.isEmpty(extraData)) {
                    Log.i(TAG, "This message has no Extra data");
                    return;
                }

                // Malformed JSON or any failure during dispatch is caught and logged, so a bad
                // payload does not crash the receiver.
                try {
                    JPushBean jPushBean = JSON.parseObject(extraData, JPushBean.class);
                    dispenseEvent(jPushBean);
                } catch (Exception e) {
                    Log.i(TAG, "通知消息事件分发出现异常:" + e.getMessage());
                }

                break;
            }
        }
    }

    /**
     * 通知消息事件分发
     * @param jPushBean
     */
    private void dispenseEvent(JPushBean jPushBean) {
        // A null or empty pushType opens nothing, and any value other than "A" or "B" is ignored
        // as well.
        if(TextUtils.isEmpty(jPushBean.getPushType())){
            return;
        }

        if(jPushBean.getPushType().equals("B")){
            goToWorkList();
        }else if(jPushBean.getPushType().equals("A")){
            goToMessageList();
        }

    }

    /**
     * 跳转到任务列表页
     */
    private void goToWorkList(){
        // An empty cached token means no logged-in session, so a login request is posted on RxBus
        // instead of opening the list.
        String token = ACache.get(mContext).getAsString("access_token");
        if(TextUtils.isEmpty(token)){
            if (MApp.getInstance().isBackground()) {
                RxBus.get().post("LOGIN_RXBUS", "去登录");
            } else {
                RxBus.get().post("LOGIN_RXBUS", "去登录");
            }
            return;
        }

        // A receiver context has no activity task, so FLAG_ACTIVITY_NEW_TASK is needed when the
        // app is in the background; in the foreground the app's navigator opens the screen on the
        // current stack.
        if (MApp.getInstance().isBackground()) {
            Intent workListIntent = new Intent(mContext, WorkListActivity.class);
            mContext.startActivities(new Intent[]{workListIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)});
        } else {
            Intent intent = new Intent();
            ActivityNavigator.navigator().navigateTo(WorkListActivity.class, intent);
        }

    }

    /**
     * 跳转到消息列表页
     */
    private void goToMessageList(){
        // Uses the same token check and two-path launch as goToWorkList, but targets
        // AllMessageListActivity.
        String token = ACache.get(mContext).getAsString("access_token");
        if(TextUtils.isEmpty(token)){
            if (MApp.getInstance().isBackground()) {
                RxBus.get().post("LOGIN_RXBUS", "去登录");
            } else {
                RxBus.get().post("LOGIN_RXBUS", "去登录");
            }
            return;
        }

        if (MApp.getInstance().isBackground()) {
            Intent allMessageIntent = new Intent(mContext, AllMessageListActivity.class);
            mContext.startActivities(new Intent[]{allMessageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)});
        } else {
            Intent intent = new Intent();
            ActivityNavigator.navigator().navigateTo(AllMessageListActivity.class, intent);
        }

    }


}
