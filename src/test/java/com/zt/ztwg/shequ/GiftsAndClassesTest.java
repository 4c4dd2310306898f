/*
 * Covers sign-up flows started while logged in. A class offer dialog leads to the class screen,
 * where signing up shows a confirmation dialog and swaps two panels. Then a new subscription
 * screen loads a saved address and phone, and the training camp screen shows its title.
 */
package com.zt.ztwg.shequ;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zt.testsupport.TestServer;
import com.zt.testsupport.Ui;
import com.zt.ztwg.R;
import com.zt.ztwg.home.activity.MuYuKeTangActivity;
import com.zt.ztwg.home.activity.SubscriptionBookActivity;
import com.zt.ztwg.home.activity.XunLianYingActivity;
import com.zt.ztwg.home.dialog.GetMuYuKeTangOkDialog;
import com.zt.ztwg.home.dialog.ToGetXiaoBanKeDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GiftsAndClassesTest {

    @BeforeClass
    public static void server() {
        TestServer.fresh();
    }

    @Test
    public void signUpForTheClassThenTheMagazineAndTheCamp() {
        SubscriptionBookActivity book = Robolectric.buildActivity(SubscriptionBookActivity.class).setup().get();
        Ui.logIn(book, "13800000001", "123456");
        // The second argument reaches the class screen and shows in tv_shengyuCount as "20".
        new ToGetXiaoBanKeDialog(book, "B", "20").show();
        ShadowDialog.getLatestDialog().findViewById(R.id.image_to).performClick();
        // The dialog's button starts the class screen; its captured intent is used to build that
        // screen.
        Intent intent = shadowOf(book).getNextStartedActivity();
        MuYuKeTangActivity muYu = Robolectric.buildActivity(MuYuKeTangActivity.class, intent).setup().get();
        assertEquals("20", ((TextView) muYu.findViewById(R.id.tv_shengyuCount)).getText().toString());
        // Before sign-up lin_baimingqian is visible; after the click below the test expects
        // lin_baiminghou to be visible.
        assertEquals(View.VISIBLE, muYu.findViewById(R.id.lin_baimingqian).getVisibility());
        muYu.findViewById(R.id.rela_baoming).performClick();
        // The confirmation dialog appears only after sign-up returns, so the test idles for it.
        Ui.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof GetMuYuKeTangOkDialog);
        Dialog ok = ShadowDialog.getLatestDialog();
        assertTrue(ok.isShowing());
        assertEquals(View.VISIBLE, muYu.findViewById(R.id.lin_baiminghou).getVisibility());
        ok.findViewById(R.id.ima_close).performClick();
        // Tapping close dismisses the confirmation dialog.
        assertTrue(!ok.isShowing());

        // A second subscription screen, built after the login above, fills in the address and
        // phone once loaded.
        book = Robolectric.buildActivity(SubscriptionBookActivity.class).setup().get();
        TextView addr = book.findViewById(R.id.tv_addr);
        Ui.idleUntil(() -> addr.getText().length() > 0);
        assertEquals("北京市东城区示例路100号", addr.getText().toString());
        assertEquals("01055501234", ((TextView) book.findViewById(R.id.tv_phone)).getText().toString());

        XunLianYingActivity camp = Robolectric.buildActivity(XunLianYingActivity.class).setup().get();
        assertEquals("神童训练营", camp.getToolBarHelper().getToolbarTitle().getText().toString());
    }
}
