/*
 * Sends the broadcast the push library emits when a notification is tapped, and records which
 * activity the app starts in response. The tap helper clears earlier starts, broadcasts the extra
 * JSON to the app's own package, idles the main looper and returns the started class name, or
 * null. Without a saved token every type goes to the start screen. After logging in, type A opens
 * the message list, type B opens the homework list, and an unknown type or empty extra starts
 * nothing.
 */
package com.zt.ztwg.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.zt.testsupport.TestServer;
import com.zt.testsupport.Ui;
import com.zt.ztwg.home.activity.AllMessageListActivity;
import com.zt.ztwg.home.activity.StartUpPageActivity;
import com.zt.ztwg.home.activity.WorkListActivity;
import com.zt.ztwg.login.activity.ThirdLoginActivity;

import cn.jpush.android.api.JPushInterface;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A tapped push notification opens the message or homework list, or the start screen without a token. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * The application sends the broadcasts and records every activity started.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Resets TestServer once for the class.
     */
    @BeforeClass
    public static void server() {
        TestServer.fresh();
    }

    /** What JPush broadcasts when the user taps a notification carrying the given extra JSON. */
    private String tap(String extra) {
        // Clearing earlier starts makes the read below see only this tap's result.
        shadowOf(app).clearNextStartedActivities();
        // The app's package as category and as target package makes the app's receiver for this
        // action get the intent; the JSON goes in EXTRA_EXTRA.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).addCategory(app.getPackageName())
                .setPackage(app.getPackageName()).putExtra(JPushInterface.EXTRA_EXTRA, extra));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        // null means the tap started nothing.
        return started == null ? null : started.getComponent().getClassName();
    }

    @Test
    public void aTappedNotificationOpensItsListOrTheStartScreen() {
        // The login screen supplies the activity Ui.logIn works on.
        ThirdLoginActivity screen = Robolectric.buildActivity(ThirdLoginActivity.class).setup().get();
        // With no token cached, even type B opens the start screen.
        assertEquals(StartUpPageActivity.class.getName(), tap("{\"pushType\":\"B\"}"));   // no token: log in first
        Ui.logIn(screen, "13800000001", "123456");
        assertEquals(AllMessageListActivity.class.getName(), tap("{\"pushType\":\"A\"}"));
        assertEquals(WorkListActivity.class.getName(), tap("{\"pushType\":\"B\"}"));
        // An unknown type and an empty extra both start nothing.
        assertNull(tap("{\"pushType\":\"C\"}"));
        assertNull(tap(""));
    }
}
