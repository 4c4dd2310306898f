package cn.jpush.android.service;

// Stand-in for the JPush client SDK (not served): a subclass declared in the manifest for the action
// cn.jpush.android.intent.RECEIVE_MESSAGE gets the answers to JPushInterface's tag/alias requests.

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        JPushMessage message = (JPushMessage) intent.getSerializableExtra(JPushInterface.EXTRA_MESSAGE);
        String operation = intent.getStringExtra(JPushInterface.EXTRA_OPERATION);
        if (message == null) {
            return;
        }
        if ("alias".equals(operation)) {
            onAliasOperatorResult(context, message);
        } else if ("check".equals(operation)) {
            onCheckTagOperatorResult(context, message);
        } else {
            onTagOperatorResult(context, message);
        }
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
    }
}
