/*
 * Drives the home screen's version check against TestServer under Robolectric. The first test
 * covers the prompt's text, the download into the cache directory and the install intent. The
 * second covers how an ignored or already installed version keeps the prompt away. The check shows
 * its dialog only after background work, so awaitPrompt idles through Ui.idleUntil and then finds
 * the dialog with showing, which searches Robolectric's record of shown dialogs. TestServer is
 * reset once for the whole class, not before each test.
 */
package com.zt.ztwg.home;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.zt.testsupport.TestServer;
import com.zt.testsupport.Ui;
import com.zt.ztwg.R;
import com.zt.ztwg.home.activity.HomeActivity;
import com.zt.ztwg.home.activity.SettingsActivity;
import com.zt.ztwg.home.dialog.UpdateDialog;

import java.io.File;
import java.nio.file.Files;
import java.security.Permission;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The version check of the home screen against the stand-in server's version data (1.0.1; the app is 1.0.0). */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    /**
     * Runs once before any test in the class, so both tests share one server state.
     */
    @BeforeClass
    public static void server() {
        TestServer.fresh();
    }

    /** The update prompt, once the check has shown it (the home screen's own popups may show after it). */
    private static UpdateDialog awaitPrompt() {
        // Waits until an UpdateDialog is showing; the second lookup then fetches that same dialog
        // to return it.
        Ui.idleUntil(() -> showing(UpdateDialog.class) != null);
        return showing(UpdateDialog.class);
    }

    /**
     * Returns the first recorded dialog whose runtime class is exactly type and that is still
     * showing, or null. Because the match is on the exact class, a ProgressDialog (a subclass of
     * AlertDialog) never answers a request for AlertDialog.
     */
    private static <T extends Dialog> T showing(Class<T> type) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.getClass() == type && dialog.isShowing()) return type.cast(dialog);
        }
        return null;
    }

    @Test
    public void newerVersionIsPromptedDownloadedAndInstalled() throws Exception {
        // The activity is kept for its cache directory and for the activity starts Robolectric
        // records on it.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        UpdateDialog prompt = awaitPrompt();
        assertEquals("发现新版本1.0.1", ((TextView) prompt.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("1. 课程目录可直接播放\n2. 修复已知问题", ((TextView) prompt.findViewById(R.id.tv_content)).getText().toString());

        // Tapping image_to starts the download; the start toast is read at once, and the progress
        // dialog is captured before any idling.
        prompt.findViewById(R.id.image_to).performClick();
        assertEquals("下载开始", ShadowToast.getTextOfLatestToast());
        ProgressDialog progress = showing(ProgressDialog.class);
        // Waits for the plain AlertDialog that asks to install; the exact-class match in showing
        // skips the ProgressDialog still on screen.
        Ui.idleUntil(() -> showing(AlertDialog.class) != null);
        assertEquals("下载完成", ShadowToast.getTextOfLatestToast());
        // By the time the install question shows, the progress dialog has reached 100 and been
        // dismissed.
        assertEquals(100, progress.getProgress());
        assertFalse(progress.isShowing());
        File apk = new File(home.getCacheDir(), "update_1.0.1.apk");
        // The cached file must hold the server's package body exactly, read as UTF-8 text.
        assertEquals("placeholder package ztwg-1.0.1.apk", new String(Files.readAllBytes(apk.toPath()), UTF_8));

        // Installing hands the package to the system installer and then exits the process: the exit is blocked here.
        SecurityManager blockExit = new SecurityManager() {
            // Allows every other permission check, so that installing this manager and running the
            // rest of the test go on as before.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // Turns the app's process exit into a SecurityException that the try block below
                // catches.
                throw new SecurityException("exit " + status);
            }
        };
        AlertDialog ask = showing(AlertDialog.class);
        // The manager is installed only around the click, and the finally block removes it even
        // when fail is reached.
        System.setSecurityManager(blockExit);
        try {
            ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The exit may run from a posted task, so the main looper is idled inside the try.
            shadowOf(Looper.getMainLooper()).idle();
            // Reached only if no exit was attempted.
            fail("installing did not exit");
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(null);
        }
        // The installer intent is recorded on the home activity before the exit is attempted.
        Intent install = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The package is handed over as a content URI from the app's file provider under cache,
        // not as a file path.
        assertEquals("content://zt.com.ztwg.fileProvider/cache/update_1.0.1.apk", install.getDataString());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertNull(shadowOf(home).getNextStartedActivity());   // the installer is started once
    }

    /**
     * Ignoring the offered version suppresses the prompt on later home screens but not on the
     * settings version row; installing the same version suppresses it everywhere.
     */
    @Test
    public void ignoredVersionIsPromptedAgainOnlyFromTheVersionRow() {
        Robolectric.buildActivity(HomeActivity.class).setup();
        UpdateDialog prompt = awaitPrompt();
        // ima_close dismisses the prompt and records the ignore, as the toast shows.
        prompt.findViewById(R.id.ima_close).performClick();
        assertFalse(prompt.isShowing());
        assertEquals("忽略此版本更新", ShadowToast.getTextOfLatestToast());

        // Clearing the recorded toasts and dialogs leaves later lookups with only what the second
        // home screen produces.
        ShadowToast.reset();
        ShadowDialog.reset();
        Robolectric.buildActivity(HomeActivity.class).setup();
        // The second screen's check ends at the ignore message, waited for through Ui.toast, and
        // no prompt follows.
        Ui.toast("忽略此版本更新");
        assertNull(showing(UpdateDialog.class));

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The version row checks again and prompts even for the ignored 1.0.1.
        settings.findViewById(R.id.rela_version).performClick();
        awaitPrompt();

        // Once 1.0.1 is installed, the same version is not offered.
        ShadowDialog.reset();
        // Sets the installed version name in Robolectric's package manager to 1.0.1, equal to the
        // server's version.
        shadowOf(settings.getPackageManager()).getInternalMutablePackageInfo(settings.getPackageName()).versionName = "1.0.1";
        Robolectric.buildActivity(HomeActivity.class).setup();
        // No prompt is expected, so there is nothing to wait for; the looper is idled for 1500 ms
        // of wall-clock time before the absence is asserted.
        long end = System.currentTimeMillis() + 1500;
        Ui.idleUntil(() -> System.currentTimeMillis() > end);
        assertNull(showing(UpdateDialog.class));
    }
}
