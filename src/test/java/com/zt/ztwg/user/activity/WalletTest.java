/*
 * Covers the wallet screens against the shared test server: recharging by a preset tile and by a
 * typed amount, the income and spending tabs of the balance detail, buying a course from the
 * balance, and withdrawal copying an account name. No real payment happens. The tests credit the
 * server through TestServer.addBalance and post the WeChat pay result broadcast themselves. The
 * list helper reads whichever fragment is currently in the detail screen's content container, so
 * callers drain the main looper after switching tabs before calling it.
 */
package com.zt.ztwg.user.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.zt.testsupport.TestServer;
import com.zt.testsupport.Ui;
import com.zt.ztwg.R;
import com.zt.ztwg.home.activity.HomeActivity;
import com.zt.ztwg.home.activity.KeChengDetailActivity;
import com.zt.ztwg.home.activity.Shop;
import com.zt.ztwg.home.activity.TiXianActivity;
import com.zt.ztwg.home.activity.ToPayMentActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The wallet: recharge, the balance's income and spending, withdrawal. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.zt.ztwg")
public class WalletTest {

    @BeforeClass
    public static void server() {
        TestServer.fresh();
    }

    @Test
    public void rechargeByPresetOrTypedAmount() {
        // The recharge screen is built from the intent that the home screen's 充值 view started, so
        // it receives the same extras. The controller is kept so the screen can be paused and
        // resumed later.
        ActivityController<RechargeActivity> screen = Robolectric.buildActivity(RechargeActivity.class,
                Shop.started(Shop.home("13800000002", "654321").findViewById(R.id.rela_chongzhi), RechargeActivity.class)).setup();
        RechargeActivity recharge = screen.get();
        TextView balance = recharge.findViewById(R.id.tv_yue);
        // The balance text fills in once the server answers. Its value later serves as the
        // baseline.
        Ui.idleUntil(() -> balance.getText().length() > 0);
        Ui.click(recharge.findViewById(R.id.rela_queren));
        // With no amount chosen, confirming only toasts 请选择充值金额 (choose an amount).
        assertEquals("请选择充值金额", ShadowToast.getTextOfLatestToast());
        Ui.click(recharge.findViewById(R.id.tv_2));
        // Reads the private xjin field by reflection. The amount charged must equal the tile's
        // label without its trailing 元.
        assertEquals(((TextView) recharge.findViewById(R.id.tv_2)).getText().toString(), ReflectionHelpers.getField(recharge, "xjin") + "元");   // the tile charges what it shows
        Ui.click(recharge.findViewById(R.id.rela_queren));   // 50 by WeChat pay: requested, unpaid
        Ui.click(recharge.findViewById(R.id.rela_iput));
        ((EditText) recharge.findViewById(R.id.edit_jin_e)).setText("66");
        Ui.click(recharge.findViewById(R.id.rela_queren));   // 66 likewise
        // Drains the main looper so the work queued by both confirms runs before the balance
        // baseline is read.
        shadowOf(Looper.getMainLooper()).idle();
        String before = balance.getText().toString();

        TestServer.addBalance("13800000002", "66");   // as WeChat pay would, for the test's own recharge
        // Same action and errCode extra that WXPayEntryActivity broadcasts, as
        // WXPayEntryActivityTest checks. An errCode of 0 leads to the 支付成功 toast.
        LocalBroadcastManager.getInstance(recharge).sendBroadcast(new Intent("com.ztwg.weichatPay").putExtra("errCode", 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // Pausing and resuming brings the new balance onto the screen. The wait below holds until
        // the text differs from the baseline.
        screen.pause().resume();
        Ui.idleUntil(() -> !balance.getText().toString().equals(before));
        // Example: a baseline of 12.5 plus 66 gives 78.5, and setScale(2) turns it into 78.50.
        // setScale without a rounding mode throws if the baseline has more than two decimals.
        assertEquals(new java.math.BigDecimal(before).add(new java.math.BigDecimal("66")).setScale(2).toPlainString(), balance.getText().toString());
    }

    @Test
    public void balanceIncomeAndSpending() {
        HomeActivity home = Shop.home("13800000001", "123456");
        // Credited after home opens but before the detail screen does, so the first income row is
        // this 30 recharge.
        TestServer.addBalance("13800000001", "30");
        BalanceDetailActivity detail = Shop.open(home.findViewById(R.id.rela_yue), BalanceDetailActivity.class);
        RecyclerView income = list(detail);
        assertEquals("用户充值", ((TextView) Shop.row(income, 0).findViewById(R.id.tv_content)).getText().toString());
        assertEquals("+30.00", ((TextView) Shop.row(income, 0).findViewById(R.id.tv_count)).getText().toString());

        Ui.click(detail.findViewById(R.id.rb_zhichu));
        // The 支出 tab swaps the fragment in R.id.content. Draining the looper lets list find the
        // spending fragment rather than the income one.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView spending = list(detail);
        assertEquals("提现", ((TextView) Shop.row(spending, 0).findViewById(R.id.tv_content)).getText().toString());
        assertEquals("-20.00", ((TextView) Shop.row(spending, 0).findViewById(R.id.tv_count)).getText().toString());
        // The time is compared as exact text in yyyy-MM-dd HH:mm:ss form.
        assertEquals("2024-03-05 09:30:00", ((TextView) Shop.row(spending, 0).findViewById(R.id.tv_time)).getText().toString());
    }

    /** 单独购买 on the older course detail hands checkout the price; paid from the balance, it is a purchase in the balance detail. */
    @Test
    public void buyAloneFromTheOlderCourseDetailWithTheBalance() {
        HomeActivity home = Shop.home("13800000002", "654321");
        TestServer.addBalance("13800000002", "99");
        KeChengDetailActivity course = Robolectric.buildActivity(KeChengDetailActivity.class, new Intent().putExtra("productSeq", "p-101")).setup().get();
        // Waiting for the price text ensures the product data has arrived before 单独购买 is tapped.
        Ui.idleUntil(() -> ((TextView) course.findViewById(R.id.tv_dd_price)).length() > 0);
        ActivityController<ToPayMentActivity> checkout = Robolectric.buildActivity(ToPayMentActivity.class,
                Shop.started(course.findViewById(R.id.rela_dandu), ToPayMentActivity.class)).setup();
        ToPayMentActivity pay = checkout.get();
        // The pay button shows the price handed over by the detail screen, formatted as 99.0
        // rather than with two decimals.
        assertEquals("立即支付 ￥99.0", ((TextView) pay.findViewById(R.id.tv_shijiPrice)).getText().toString());
        // The balance on checkout loads separately, so the test waits for it before choosing to
        // pay from it.
        Ui.idleUntil(() -> ((TextView) pay.findViewById(R.id.tv_yue)).length() > 0);
        Ui.click(pay.findViewById(R.id.rela_yue));
        Ui.click(pay.findViewById(R.id.rela_pay));
        // The payment is over once the checkout finishes itself.
        Ui.idleUntil(pay::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        checkout.destroy();   // as the finished screen is, which lets go of its WeChat pay receiver

        // Opened afresh from home, so the detail loads after the purchase and lists it first.
        RecyclerView rows = list(Shop.open(home.findViewById(R.id.rela_yue), BalanceDetailActivity.class));
        assertEquals("购买商品", ((TextView) Shop.row(rows, 0).findViewById(R.id.tv_content)).getText().toString());
        // Here the amount has two decimals and a minus sign, unlike the 99.0 on the pay button.
        assertEquals("-99.00", ((TextView) Shop.row(rows, 0).findViewById(R.id.tv_count)).getText().toString());
    }

    private static RecyclerView list(BalanceDetailActivity detail) {
        // Idling first lets a pending fragment transaction commit. Otherwise findFragmentById
        // could still return the previous tab's fragment.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = detail.getSupportFragmentManager().findFragmentById(R.id.content);
        RecyclerView list = shown.getView().findViewById(R.id.recy_list);
        // Returns only after the server's rows arrive, so callers can read row 0 right away.
        Ui.idleUntil(() -> Shop.size(list) > 0);
        return list;
    }

    @Test
    public void withdrawCopiesTheAccountName() {
        // Only the clipboard is checked here, not whatever the tap launches afterwards.
        TiXianActivity withdraw = Shop.open(Shop.home("13800000001", "123456").findViewById(R.id.rela_tixian), TiXianActivity.class);
        Ui.click(withdraw.findViewById(R.id.rela_go));   // then the mini program through the WeChat SDK
        ClipboardManager clipboard = (ClipboardManager) withdraw.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("示例公众号", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
