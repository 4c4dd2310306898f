package com.zt.ztwg.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v4.content.LocalBroadcastManager;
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
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Checkout (结算台): a course bought by WeChat and paid by the test, the balance and address checks. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    @BeforeClass
    public static void server() {
        TestServer.fresh();
    }

    /** Opens checkout from a course's detail screen as the user does (购买), logged in as the given account. */
    static ToPayMentActivity checkout(String account, String password, String productSeq) {
        KechengDetail_NewActivity detail = Robolectric.buildActivity(KechengDetail_NewActivity.class,
                new Intent().putExtra("productSeq", productSeq)).setup().get();
        Ui.logIn(detail, account, password);
        // what the Mine tab caches from the user's profile once logged in
        ACache.get(detail).put("proportion", "0.1");
        ACache.get(detail).put("minProportion", "0.05");
        detail.getDetail();
        TextView price = detail.findViewById(R.id.tv_price);
        Ui.idleUntil(() -> price.getText().length() > 0);
        detail.findViewById(R.id.rela_topay).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(ToPayMentActivity.class.getName(), intent.getComponent().getClassName());
        ToPayMentActivity pay = Robolectric.buildActivity(ToPayMentActivity.class, intent).setup().get();
        TextView balance = pay.findViewById(R.id.tv_yue);
        Ui.idleUntil(() -> balance.getText().length() > 0);
        return pay;
    }

    @Test
    public void buyACourseByWeChatThenPaid() {
        ToPayMentActivity pay = checkout("13800000001", "123456", "p-101");
        assertEquals("立即支付 ￥99.0", ((TextView) pay.findViewById(R.id.tv_shijiPrice)).getText().toString());
        pay.findViewById(R.id.rela_pay).performClick();
        Ui.idleUntil(() -> ReflectionHelpers.getField(pay, "orderSeq") != null);
        String orderSeq = ReflectionHelpers.getField(pay, "orderSeq");
        assertTrue(!pay.isFinishing());

        TestServer.markOrderPaid(orderSeq);
        LocalBroadcastManager.getInstance(pay).sendBroadcast(new Intent("com.ztwg.weichatPay").putExtra("errCode", 0));
        Ui.idleUntil(pay::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deliveryNeedsAnAddress() {
        ToPayMentActivity pay = checkout("13800000002", "654321", "p-104");
        pay.findViewById(R.id.rela_pay).performClick();
        assertEquals("请添加收货地址", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickAnAddressThenTooLittleBalance() {
        ToPayMentActivity pay = checkout("13800000001", "123456", "p-104");
        pay.findViewById(R.id.rela_addr).performClick();
        Intent pick = shadowOf(pay).getNextStartedActivity();
        AddrMangeActivity addresses = Robolectric.buildActivity(AddrMangeActivity.class, pick).setup().get();
        RecyclerView rows = addresses.findViewById(R.id.listview);
        Ui.idleUntil(() -> AddressTest.size(rows) > 0);
        AddressTest.row(rows, 0).performClick();
        shadowOf(pay).receiveResult(pick, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("北京市 北京市 东城区 示例路1号", ((TextView) pay.findViewById(R.id.tv_addr)).getText().toString());

        pay.findViewById(R.id.rela_yue).performClick();
        pay.findViewById(R.id.rela_pay).performClick();
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void becomeAMemberThenPaid() {
        ToBeVipActivity first = Robolectric.buildActivity(ToBeVipActivity.class).setup().get();
        Ui.logIn(first, "13800000003", "111111");
        ToBeVipActivity vip = Robolectric.buildActivity(ToBeVipActivity.class).setup().get();
        Ui.idleUntil(() -> ReflectionHelpers.getField(vip, "productDetailBean") != null);
        vip.findViewById(R.id.rela_toVip).performClick();
        ToPayMentActivity pay = Robolectric.buildActivity(ToPayMentActivity.class, shadowOf(vip).getNextStartedActivity()).setup().get();
        TextView address = pay.findViewById(R.id.tv_addr);
        Ui.idleUntil(() -> address.getText().length() > 0);
        assertEquals("购买会员", pay.getToolBarHelper().getToolbarTitle().getText().toString());
        pay.findViewById(R.id.rela_pay).performClick();
        Ui.idleUntil(() -> ReflectionHelpers.getField(pay, "orderSeq") != null);

        TestServer.markOrderPaid(ReflectionHelpers.getField(pay, "orderSeq"));
        LocalBroadcastManager.getInstance(pay).sendBroadcast(new Intent("com.ztwg.weichatPay").putExtra("errCode", 0));
        Ui.idleUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        assertEquals(PayResultActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        assertEquals("L-1", ACache.get(pay).getAsString("uservip"));
    }
}
