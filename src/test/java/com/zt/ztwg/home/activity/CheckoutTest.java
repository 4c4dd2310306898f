/*
 * Covers the checkout screen reached through Shop.checkout, which logs in, opens a course and taps
 * buy. Payment is simulated in a fixed order. First the order is created by tapping pay, and its
 * private orderSeq is read by reflection. Then TestServer marks that order paid, and only then is
 * the payment callback broadcast, so the app's follow-up finds it paid. Other tests cover the
 * address requirement for delivered goods, picking an address and paying by a balance that is too
 * small, and a membership purchase that ends on the result screen.
 */
package com.zt.ztwg.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.TabHost;
import android.widget.TextView;

import com.common.cache.ACache;
import com.zt.testsupport.TestServer;
import com.zt.ztwg.huiyuan.activity.ToBeVipActivity;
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

/** Checkout (结算台): a course bought by WeChat and paid by the test, the balance and address checks. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.zt.ztwg")
public class CheckoutTest {

    /**
     * Resets TestServer once for the class.
     */
    @BeforeClass
    public static void server() {
        TestServer.fresh();
    }

    @Test
    public void buyACourseByWeChatThenPaid() {
        // The price line shows the course's 99.0 price on the pay button.
        ToPayMentActivity pay = Shop.checkout("13800000001", "123456", "p-101");
        assertEquals("立即支付 ￥99.0", ((TextView) pay.findViewById(R.id.tv_shijiPrice)).getText().toString());
        Ui.click(pay.findViewById(R.id.rela_pay));
        // orderSeq is private and becomes non-null once the order has been created.
        Ui.idleUntil(() -> ReflectionHelpers.getField(pay, "orderSeq") != null);
        String orderSeq = ReflectionHelpers.getField(pay, "orderSeq");
        // The screen stays open while waiting for the payment callback.
        assertTrue(!pay.isFinishing());

        // Marking the order paid before the broadcast lets the app's check after errCode 0 see a
        // paid order and finish the screen.
        TestServer.markOrderPaid(orderSeq);
        LocalBroadcastManager.getInstance(pay).sendBroadcast(new Intent("com.ztwg.weichatPay").putExtra("errCode", 0));
        Ui.idleUntil(pay::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deliveryNeedsAnAddress() {
        // This account has no saved address, and course p-104 needs delivery, so paying stops at
        // once with a toast.
        ToPayMentActivity pay = Shop.checkout("13800000002", "654321", "p-104");
        Ui.click(pay.findViewById(R.id.rela_pay));
        assertEquals("请添加收货地址", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickAnAddressThenTooLittleBalance() {
        ToPayMentActivity pay = Shop.checkout("13800000001", "123456", "p-104");
        // The address row starts the address list in pick mode; the list is built from the
        // recorded intent.
        Ui.click(pay.findViewById(R.id.rela_addr));
        Intent pick = shadowOf(pay).getNextStartedActivity();
        AddrMangeActivity addresses = Robolectric.buildActivity(AddrMangeActivity.class, pick).setup().get();
        RecyclerView rows = addresses.findViewById(R.id.listview);
        Ui.idleUntil(() -> Shop.size(rows) > 0);
        // Tapping a row sets the list's result, which is fed back to the pay screen below.
        Ui.click(Shop.row(rows, 0));
        shadowOf(pay).receiveResult(pick, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("北京市 北京市 东城区 示例路1号", ((TextView) pay.findViewById(R.id.tv_addr)).getText().toString());

        // With balance chosen as the payment method, paying is refused with the 余额不足 toast.
        Ui.click(pay.findViewById(R.id.rela_yue));
        Ui.click(pay.findViewById(R.id.rela_pay));
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void becomeAMemberThenPaid() {
        // This account is not yet a member.
        HomeActivity home = Shop.home("13800000003", "111111");
        TabHost tabs = home.findViewById(android.R.id.tabhost);
        Ui.click(home.findViewById(R.id.image_kaitongVip));   // 开通VIP on the 我的 tab
        // The 开通VIP button shows a dialog whose image_to starts the membership purchase screen.
        ToBeVipActivity vip = Shop.open(ShadowDialog.getLatestDialog().findViewById(R.id.image_to), ToBeVipActivity.class);
        // productDetailBean is private; the buy button is tapped only after it has loaded.
        Ui.idleUntil(() -> ReflectionHelpers.getField(vip, "productDetailBean") != null);
        Ui.click(vip.findViewById(R.id.rela_toVip));
        ToPayMentActivity pay = Robolectric.buildActivity(ToPayMentActivity.class, shadowOf(vip).getNextStartedActivity()).setup().get();
        TextView address = pay.findViewById(R.id.tv_addr);
        // The address text filling in marks the pay screen as loaded.
        Ui.idleUntil(() -> address.getText().length() > 0);
        assertEquals("购买会员", pay.getToolBarHelper().getToolbarTitle().getText().toString());
        // Moves home to tab 0, so that reaching tab 3 later shows the home screen switched tabs on
        // its own.
        tabs.setCurrentTab(0);
        Ui.click(pay.findViewById(R.id.rela_pay));
        Ui.idleUntil(() -> ReflectionHelpers.getField(pay, "orderSeq") != null);

        TestServer.markOrderPaid(ReflectionHelpers.getField(pay, "orderSeq"));
        LocalBroadcastManager.getInstance(pay).sendBroadcast(new Intent("com.ztwg.weichatPay").putExtra("errCode", 0));
        // Waits for the pay screen to start its next activity after the callback.
        Ui.idleUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        assertEquals(PayResultActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        // The membership level is cached under uservip.
        assertEquals("L-1", ACache.get(pay).getAsString("uservip"));
        assertEquals(3, tabs.getCurrentTab());   // the home screen rebuilt its tabs on membership
    }
}
