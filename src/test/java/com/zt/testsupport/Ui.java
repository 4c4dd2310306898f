package com.zt.testsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.common.cache.ACache;
import com.zt.ztwg.R;
import com.zt.ztwg.home.dialog.LoginDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the screen tests share: waiting for the stand-in server's answers, and logging in as a user does. */
public final class Ui {

    private Ui() {
    }

    /** Runs the main looper until the condition holds (the app's requests answer on io threads); at most 30 s. */
    public static void idleUntil(BooleanSupplier done) {
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out waiting", done.getAsBoolean());
    }

    /** Waits until the latest toast shows the text; if it never does, fails showing the toast there is. */
    public static void toast(String text) {
        try {
            idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            assertEquals(text, ShadowToast.getTextOfLatestToast());
        }
    }

    /** Types the text into an EditText of a screen or a dialog. */
    public static void type(Object screen, int id, String text) {
        View v = screen instanceof Dialog ? ((Dialog) screen).findViewById(id) : ((Activity) screen).findViewById(id);
        ((EditText) v).setText(text);
    }

    /**
     * Clicks as a user does, a second after the last click: the screens drop a second tap within one second
     * (their double-click guards read the clock that test classes with instrumentedPackages = "com.zt.ztwg" step).
     */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
    }

    /** Logs in through the app's LoginDialog on the given screen and waits until the token is cached. */
    public static void logIn(Activity activity, String account, String password) {
        TestServer.start();
        final Context context = activity;
        LoginDialog dialog = new LoginDialog(activity);
        dialog.setIsonClickVip("shouye");   // as the app's callers set it (its login answer reads it)
        dialog.show();
        ((EditText) dialog.findViewById(R.id.phone_text)).setText(account);
        ((EditText) dialog.findViewById(R.id.psd_text)).setText(password);
        dialog.findViewById(R.id.btn_login).performClick();
        idleUntil(() -> ACache.get(context).getAsString("access_token") != null);
        ShadowDialog.reset();
    }
}
