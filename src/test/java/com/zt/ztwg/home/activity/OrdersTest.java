/*
 * Checks the order list's seven state tabs as an order moves from unpaid to paid to cancelled. The
 * counts helper clicks every tab in TABS order and joins the row counts into one digit string. The
 * tab helper returns the list of the freshly shown page once its adapter has something to show. A
 * failed repeat payment from the detail screen leaves the counts unchanged. The TestServer mark
 * and the cancel confirmation then move the order between tabs.
 */
package com.zt.ztwg.home.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zt.testsupport.TestServer;
import com.zt.testsupport.Ui;
import com.zt.ztwg.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** My orders (我的订单): the seven tabs by state, an order's detail and paying it again, cancelling a completed order. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.zt.ztwg")
public class OrdersTest {

    /**
     * Tab ids in the order counts reads them: all, to pay, to complete, completed, cancelled,
     * under review, paid.
     */
    private static final int[] TABS = {R.id.rb_quanbu, R.id.rb_daipay, R.id.re_daiwancheng, R.id.rb_wancheng,
            R.id.rb_cancel, R.id.rb_daishenhe, R.id.rb_yizhifu};

    @BeforeClass
    public static void server() {
        TestServer.fresh();
    }

    /** The order list of a tab (its page made anew), once it has loaded. */
    private static RecyclerView tab(OrderManagerActivity orders, int tab) {
        Ui.click(orders.findViewById(tab));
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = orders.getSupportFragmentManager().findFragmentById(R.id.content);
        RecyclerView list = shown.getView().findViewById(R.id.recy_list);
        Ui.idleUntil(() -> list.getAdapter().getItemCount() > 0);   // its rows, or the empty page
        return list;
    }

    /**
     * Appends each tab's row count in TABS order; for example "1110000" means one order under all,
     * to pay and to complete.
     */
    private static String counts(OrderManagerActivity orders) {
        StringBuilder b = new StringBuilder();
        for (int t : TABS) b.append(Shop.size(tab(orders, t)));
        return b.toString();
    }

    @Test
    public void ordersByStatePayAgainAndCancel() {
        // Tapping pay creates an unpaid order for course p-102; orderSeq is read later to mark it
        // paid.
        ToPayMentActivity pay = Shop.checkout("13800000002", "654321", "p-102");
        Ui.click(pay.findViewById(R.id.rela_pay));
        Ui.idleUntil(() -> ReflectionHelpers.getField(pay, "orderSeq") != null);

        OrderManagerActivity orders = Robolectric.buildActivity(OrderManagerActivity.class).setup().get();
        assertEquals("1110000", counts(orders));
        // The single order shows as 待支付 under the all tab.
        assertEquals("待支付", ((TextView) Shop.row(tab(orders, R.id.rb_quanbu), 0).findViewById(R.id.tv_state)).getText().toString());
        Ui.click(Shop.row(tab(orders, R.id.rb_daipay), 0));
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, shadowOf(orders).getNextStartedActivity()).setup().get();
        TextView state = detail.findViewById(R.id.tv_state);
        Ui.idleUntil(() -> state.getText().length() > 0);
        assertEquals("待支付", state.getText().toString());
        Ui.click(detail.findViewById(R.id.btn_pay));   // WeChat pay requested again; the order stays unpaid
        shadowOf(Looper.getMainLooper()).idle();
        // errCode -1 reports a failed payment, and the detail screen starts the result screen
        // showing 支付失败.
        LocalBroadcastManager.getInstance(detail).sendBroadcast(new Intent("com.ztwg.weichatPay").putExtra("errCode", -1));
        shadowOf(Looper.getMainLooper()).idle();
        PayResultActivity failed = Robolectric.buildActivity(PayResultActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        assertEquals("支付失败", ((TextView) failed.findViewById(R.id.tv_result)).getText().toString());
        assertEquals("1110000", counts(orders));

        // With the order marked paid, a new orders screen sees it under all, completed and paid:
        // "1001001".
        TestServer.markOrderPaid(ReflectionHelpers.getField(pay, "orderSeq"));
        orders = Robolectric.buildActivity(OrderManagerActivity.class).setup().get();
        assertEquals("1001001", counts(orders));
        Ui.click(Shop.row(tab(orders, R.id.rb_wancheng), 0).findViewById(R.id.btn_canncel));
        Dialog confirm = ShadowDialog.getLatestDialog();
        ViewGroup buttons = confirm.findViewById(R.id.alert_buttons);
        // The first child of alert_buttons is the confirm button.
        Ui.click(buttons.getChildAt(0));   // 确定
        // String.valueOf turns a missing toast into "null", so the wait keeps going instead of
        // throwing.
        Ui.idleUntil(() -> "取消成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // Cancelling moves the order from completed to under review, and it stays under all and
        // paid: "1000011".
        assertEquals("1000011", counts(orders));
    }
}
