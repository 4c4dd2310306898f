/*
 * Checks that WXPayEntryActivity passes a pay result on. onResp with errCode -2 arrives through
 * LocalBroadcastManager under com.ztwg.weichatPay as an int extra, and the activity then finishes.
 */
package zt.com.ztwg.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zt.ztwg.app.MApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MApp.class)
public class WXPayEntryActivityTest {

    @Test
    public void payResultReachesTheWaitingScreensAsBroadcast() {
        WXPayEntryActivity activity = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        // Starts at 99, which differs from both -2 and getIntExtra's -1 default, so a missing
        // broadcast and a missing extra can be told apart.
        final int[] errCode = {99};
        // registered as the pay screens register their WeichatReceiver
        LocalBroadcastManager.getInstance(activity).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                errCode[0] = intent.getIntExtra("errCode", -1);
            }
        }, new IntentFilter("com.ztwg.weichatPay"));
        PayResp resp = new PayResp();
        resp.errCode = -2;
        // onResp is called directly with a PayResp built here.
        activity.onResp(resp);
        // LocalBroadcastManager delivers on the main looper, so the looper is drained before the
        // receiver's result is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(-2, errCode[0]);
        assertTrue(activity.isFinishing());
    }
}
