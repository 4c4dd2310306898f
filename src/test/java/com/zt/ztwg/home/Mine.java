package com.zt.ztwg.home;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.common.cache.ACache;
import com.zt.testsupport.Ui;
import com.zt.ztwg.home.fragment.MineNewFragment;
import com.zt.ztwg.web.DefaultWebActivity;

import org.robolectric.Robolectric;

/** The course screens' entries on the 我的 page (MineNewFragment, the home screen's last tab), reached after logging in. */
final class Mine {

    private Mine() {
    }

    /** Logs in and shows 我的, which caches the user's share ratios that the course screens read. */
    static DefaultWebActivity logIn(String account, String password) {
        Intent blank = new Intent().putExtra("TITLE_NAME", "").putExtra("H5_URL", "about:blank");
        DefaultWebActivity host = Robolectric.buildActivity(DefaultWebActivity.class, blank).setup().get();
        Ui.logIn(host, account, password);
        ACache.get(host).remove("minProportion");
        show(host, new MineNewFragment());
        Ui.idleUntil(() -> ACache.get(host).getAsString("minProportion") != null);
        return host;
    }

    /** Logs in, taps an entry of 我的 and returns the screen it starts. */
    static Intent open(String account, String password, int entryId) {
        DefaultWebActivity host = logIn(account, password);
        host.findViewById(entryId).performClick();
        return shadowOf(host).getNextStartedActivity();
    }

    /** Shows a page that the home screen would hold on a plain screen. */
    static <T extends Fragment> T show(DefaultWebActivity host, T page) {
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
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
