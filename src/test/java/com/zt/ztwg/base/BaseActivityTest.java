/*
 * Checks two helpers of BaseActivity, isFastDoubleClick and isLogIn, on a DefaultWebActivity
 * opened with a title and a blank page. The application here is MApp, not the bare Application
 * that other tests use.
 */
package com.zt.ztwg.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.common.cache.ACache;
import com.zt.ztwg.app.MApp;
import com.zt.ztwg.web.DefaultWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MApp.class)
public class BaseActivityTest {

    private BaseActivity open() {
        Intent intent = new Intent().putExtra("TITLE_NAME", "活动").putExtra("H5_URL", "about:blank");
        return Robolectric.buildActivity(DefaultWebActivity.class, intent).setup().get();
    }

    @Test
    public void secondClickWithinASecondIsRejected() throws InterruptedException {
        BaseActivity activity = open();
        // The TITLE_NAME extra is shown as the toolbar title.
        assertEquals("活动", activity.getToolBarHelper().getToolbarTitle().getText().toString());
        // The first call returns false and starts the window. A call 20 ms later returns true, and
        // after 1010 ms more, past the one-second window, false again. The waits are real sleeps,
        // as the guard here follows wall time.
        assertFalse(activity.isFastDoubleClick());
        Thread.sleep(20);
        assertTrue(activity.isFastDoubleClick());
        Thread.sleep(1010);
        assertFalse(activity.isFastDoubleClick());
    }

    @Test
    public void loggedInOnlyWithCachedToken() {
        BaseActivity activity = open();
        // isLogIn follows only the cached access_token. Removing it gives false, any value such as
        // "token-1" gives true, and removing it again gives false. The first removal also clears
        // whatever an earlier test left.
        ACache.get(activity).remove("access_token");
        assertFalse(activity.isLogIn());
        ACache.get(activity).put("access_token", "token-1");
        assertTrue(activity.isLogIn());
        ACache.get(activity).remove("access_token");
        assertFalse(activity.isLogIn());
    }
}
