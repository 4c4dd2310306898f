/*
 * Shows a two-button AlertView in a plain activity, taps the last button, and checks that the
 * listener gets index 1 and that the dialog closes.
 */
package com.zt.ztwg.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;

import com.zt.ztwg.R;
import com.zt.ztwg.app.MApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = MApp.class)
public class AlertViewTest {

    @Test
    public void reportsTheIndexOfThePressedButton() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // -9 cannot be a button index, so a listener that is never called fails the assertion.
        final int[] pressed = {-9};
        new AlertView(null, "确定要退出吗?", null, null, new String[]{"确定", "取消"}, activity, AlertView.Style.Alert,
                new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        pressed[0] = position;
                    }
                }).show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup buttons = (ViewGroup) dialog.findViewById(R.id.alert_buttons);
        // The last child of alert_buttons is taken as 取消. Its reported position, 1, is that
        // label's index in the button array.
        buttons.getChildAt(buttons.getChildCount() - 1).performClick();   // "取消"
        assertEquals(1, pressed[0]);
        assertFalse(dialog.isShowing());
    }
}
