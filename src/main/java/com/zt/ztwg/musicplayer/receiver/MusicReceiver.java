/*
 * Writes each received broadcast's action and its "status" string extra to the debug log, and does
 * nothing else with it.
 */
package com.zt.ztwg.musicplayer.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class MusicReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("音频接收器", "action =   "+ intent.getAction() +"   status =" + intent.getStringExtra("status"));
    }
}
