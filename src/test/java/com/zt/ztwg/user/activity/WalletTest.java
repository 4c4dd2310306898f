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
import com.zt.ztwg.home.activity.AddressTest;
import com.zt.ztwg.home.activity.TiXianActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The wallet: recharge, the balance's income and spending, withdrawal. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @BeforeClass
    public static void server() {
        TestServer.fresh();
    }

    @Test
    public void rechargeByPresetOrTypedAmount() {
        Ui.logIn(Robolectric.buildActivity(RechargeActivity.class).setup().get(), "13800000002", "654321");
        ActivityController<RechargeActivity> screen = Robolectric.buildActivity(RechargeActivity.class).setup();
        RechargeActivity recharge = screen.get();
        TextView balance = recharge.findViewById(R.id.tv_yue);
        Ui.idleUntil(() -> balance.getText().length() > 0);
        recharge.findViewById(R.id.rela_queren).performClick();
        assertEquals("请选择充值金额", ShadowToast.getTextOfLatestToast());
        recharge.findViewById(R.id.tv_2).performClick();
        recharge.findViewById(R.id.rela_queren).performClick();   // 50 by WeChat pay: requested, unpaid
        recharge.findViewById(R.id.rela_iput).performClick();
        ((EditText) recharge.findViewById(R.id.edit_jin_e)).setText("66");
        recharge.findViewById(R.id.rela_queren).performClick();   // 66 likewise
        shadowOf(Looper.getMainLooper()).idle();
        String before = balance.getText().toString();

        TestServer.addBalance("13800000002", "66");   // as WeChat pay would, for the test's own recharge
        LocalBroadcastManager.getInstance(recharge).sendBroadcast(new Intent("com.ztwg.weichatPay").putExtra("errCode", 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        screen.pause().resume();
        Ui.idleUntil(() -> !balance.getText().toString().equals(before));
        assertEquals(new java.math.BigDecimal(before).add(new java.math.BigDecimal("66")).setScale(2).toPlainString(), balance.getText().toString());
    }

    @Test
    public void balanceIncomeAndSpending() {
        Ui.logIn(Robolectric.buildActivity(RechargeActivity.class).setup().get(), "13800000001", "123456");
        TestServer.addBalance("13800000001", "30");
        BalanceDetailActivity detail = Robolectric.buildActivity(BalanceDetailActivity.class).setup().get();
        RecyclerView income = list(detail);
        assertEquals("用户充值", ((TextView) AddressTest.row(income, 0).findViewById(R.id.tv_content)).getText().toString());
        assertEquals("+30.00", ((TextView) AddressTest.row(income, 0).findViewById(R.id.tv_count)).getText().toString());

        detail.findViewById(R.id.rb_zhichu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView spending = list(detail);
        assertEquals("提现", ((TextView) AddressTest.row(spending, 0).findViewById(R.id.tv_content)).getText().toString());
        assertEquals("-20.00", ((TextView) AddressTest.row(spending, 0).findViewById(R.id.tv_count)).getText().toString());
        assertEquals("2024-03-05 09:30:00", ((TextView) AddressTest.row(spending, 0).findViewById(R.id.tv_time)).getText().toString());
    }

    private static RecyclerView list(BalanceDetailActivity detail) {
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = detail.getSupportFragmentManager().findFragmentById(R.id.content);
        RecyclerView list = shown.getView().findViewById(R.id.recy_list);
        Ui.idleUntil(() -> AddressTest.size(list) > 0);
        return list;
    }

    @Test
    public void withdrawCopiesTheAccountName() {
        TiXianActivity withdraw = Robolectric.buildActivity(TiXianActivity.class).setup().get();
        withdraw.findViewById(R.id.rela_go).performClick();   // then the mini program through the WeChat SDK
        ClipboardManager clipboard = (ClipboardManager) withdraw.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("示例公众号", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
