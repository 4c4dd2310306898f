package com.zt.ztwg.home;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TabHost;

import com.common.cache.ACache;
import com.zt.testsupport.Ui;
import com.zt.ztwg.home.activity.HomeActivity;

import org.robolectric.Robolectric;

/** The course screens' entries on the home screen's 我的 tab, reached after logging in. */
final class Mine {

    private Mine() {
    }

    /** Logs in on the home screen and opens 我的, which caches the user's share ratios that the course screens read. */
    static HomeActivity logIn(String account, String password) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Ui.logIn(home, account, password);
        ACache.get(home).remove("minProportion");
        ((TabHost) home.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(3).performClick();
        Ui.idleUntil(() -> ACache.get(home).getAsString("minProportion") != null);
        return home;
    }

    /** Logs in, taps an entry of 我的 and returns the screen it starts. */
    static Intent open(String account, String password, int entryId) {
        HomeActivity home = logIn(account, password);
        home.findViewById(entryId).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    /** Shows a page over the home screen, as a tab of it would be. */
    static <T extends Fragment> T show(HomeActivity home, T page) {
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }

    /** Waits out the screens' one-second guard against double taps before the next tap. */
    static void pause() {
        try {
            Thread.sleep(1001);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
