/*
 * Launches StartUpPageActivity and checks which screen it opens after its delay, with and without
 * a cached token. launch() idles the main looper for 2.1 s, then expects the splash to be
 * finishing and returns the intent it started. In the token case, Ui.logIn first writes
 * access_token into ACache.
 */
package com.zt.ztwg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.common.cache.ACache;
import com.zt.testsupport.TestServer;
import com.zt.testsupport.Ui;
import com.zt.ztwg.home.activity.HomeActivity;
import com.zt.ztwg.home.activity.StartUpPageActivity;
import com.zt.ztwg.login.activity.ThirdLoginActivity;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher waits 2 s, then opens the WeChat login screen or, with a cached token, the home screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void server() {
        TestServer.fresh();
    }

    private Intent launch() {
        StartUpPageActivity splash = Robolectric.buildActivity(StartUpPageActivity.class).setup().get();
        // Before the delay has passed, nothing has been started.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        // 2100 ms covers the 2 s wait with 100 ms to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void withoutTokenTheWeChatLoginOpens() {
        assertEquals(ThirdLoginActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void withTokenHomeOpensAndTheUserIsSynced() {
        ACache cache = ACache.get(RuntimeEnvironment.getApplication());
        Ui.logIn(Robolectric.buildActivity(ThirdLoginActivity.class).setup().get(), "13800000001", "123456");
        // smallClassState is removed after login, so when it reappears it proves the home screen
        // fetched the user's data again rather than keeping a value from the login. smallNum is
        // then expected to be cached as well.
        cache.remove("smallClassState");
        assertEquals(HomeActivity.class.getName(), launch().getComponent().getClassName());
        Ui.idleUntil(() -> cache.getAsString("smallClassState") != null);
        assertNotNull(cache.getAsString("smallNum"));
    }
}
