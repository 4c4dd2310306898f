/*
 * Checks the coin record screen after logging in. The test waits for the record list and lays it
 * out so rows become views. It checks that the last entry is the registration reward of +100, then
 * follows the rules link and opens the rules page from the captured intent.
 */
package com.zt.ztwg.shequ;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zt.data.studentshomework.model.IntegralBean;
import com.zt.testsupport.TestServer;
import com.zt.testsupport.Ui;
import com.zt.ztwg.R;
import com.zt.ztwg.user.activity.JInBiActivity;
import com.zt.ztwg.user.activity.JinBiGuiZeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CoinsTest {

    @BeforeClass
    public static void server() {
        TestServer.fresh();
    }

    @Test
    public void myCoinRecordAndItsRules() {
        ActivityController<JInBiActivity> controller = Robolectric.buildActivity(JInBiActivity.class).setup();
        JInBiActivity coins = controller.get();
        Ui.logIn(coins, "13800000001", "123456");
        // Pausing and resuming after logging in makes anything the screen loads on resume run
        // again with the new session.
        controller.pause().resume();
        RecyclerView recy = coins.findViewById(R.id.recy_list);
        BaseQuickAdapter<IntegralBean, ?> adapter = (BaseQuickAdapter<IntegralBean, ?>) recy.getAdapter();
        Ui.idleUntil(() -> adapter.getData().size() >= 2);
        // measure(0, 0) passes unspecified specs; the 480 by 2000 layout then creates child views
        // for the rows, which getChildAt below relies on.
        recy.measure(0, 0);
        recy.layout(0, 0, 480, 2000);
        int last = adapter.getData().size() - 1;
        assertEquals("注册奖励", adapter.getData().get(last).getIntegralMessage());
        // getChildAt(last) assumes every row fits in the 2000-pixel layout, so child index equals
        // adapter position.
        TextView count = recy.getChildAt(last).findViewById(R.id.tv_count);
        assertEquals("+100", count.getText().toString());

        coins.findViewById(R.id.tv_ok).performClick();
        Intent rules = shadowOf(coins).getNextStartedActivity();
        assertEquals(JinBiGuiZeActivity.class.getName(), rules.getComponent().getClassName());
        // Under Robolectric the click only records the intent, so the rules page is built from it
        // here.
        JinBiGuiZeActivity page = Robolectric.buildActivity(JinBiGuiZeActivity.class, rules).setup().get();
        assertEquals("金币规则", page.getToolBarHelper().getToolbarTitle().getText().toString());
    }
}
