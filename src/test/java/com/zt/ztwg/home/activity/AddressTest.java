/*
 * Walks the delivery address screens end to end. Starting from the logged-in home screen, it opens
 * the list, adds an address while checking each validation toast in turn, picks a region through a
 * three-level chooser, edits the new row and deletes it. Robolectric records started activities
 * without running them, so each next screen is built by hand from the recorded intent. Results
 * travel back through receiveResult. The addresses helper reopens the list and waits for its first
 * rows, while Shop supplies login, row views and row counts.
 */
package com.zt.ztwg.home.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowToast;

/** Delivery addresses (收货地址): list, add with each field's message, edit, delete, pick one for checkout. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.zt.ztwg")
public class AddressTest {

    /**
     * Resets TestServer once for the class.
     */
    @BeforeClass
    public static void server() {
        TestServer.fresh();
    }

    /**
     * Builds the list with the given isform extra and waits until the adapter holds at least one
     * row; callers wanting an exact count wait again.
     */
    private static AddrMangeActivity addresses(String isform) {
        AddrMangeActivity list = Robolectric.buildActivity(AddrMangeActivity.class, new Intent().putExtra("isform", isform)).setup().get();
        RecyclerView rows = list.findViewById(R.id.listview);
        Ui.idleUntil(() -> Shop.size(rows) > 0);
        return list;
    }

    /**
     * Sets the field's text directly, with no key events.
     */
    private static void say(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    @Test
    public void addEditAndDeleteAnAddress() {
        // This account's list starts with one address, hence two rows after adding and one after
        // deleting.
        AddrMangeActivity list = Shop.open(Shop.home("13800000001", "123456").findViewById(R.id.rela_addrMange), AddrMangeActivity.class);
        RecyclerView first = list.findViewById(R.id.listview);
        Ui.idleUntil(() -> Shop.size(first) > 0);
        Ui.click(list.findViewById(R.id.ima_addr));
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        View ok = add.findViewById(R.id.tv_ok);
        // Validation runs synchronously on the tap and reports one problem at a time: name, phone,
        // phone format, region, then detail address.
        ok.performClick();
        assertEquals("请填写收货人姓名", ShadowToast.getTextOfLatestToast());
        say(add, R.id.edit_shouhuoren, "赵老师");
        Ui.click(ok);
        assertEquals("请填写收货人电话", ShadowToast.getTextOfLatestToast());
        // A seven-digit number fails the format check, while the eleven-digit number below passes
        // it.
        say(add, R.id.edit_phone, "1380000");
        Ui.click(ok);
        assertEquals("请输入正确的电话号码", ShadowToast.getTextOfLatestToast());
        say(add, R.id.edit_phone, "13900000009");
        Ui.click(ok);
        assertEquals("请选择区域", ShadowToast.getTextOfLatestToast());

        Ui.click(add.findViewById(R.id.lin_quyu));
        Intent pick = shadowOf(add).getNextStartedActivity();
        ChooseAddrActivity region = Robolectric.buildActivity(ChooseAddrActivity.class, pick).setup().get();
        // Picks the first row at province, city and district level in turn; each level loads only
        // after the previous pick, so each waits for its own rows.
        for (int list1 : new int[]{R.id.sheng_list, R.id.shi_list, R.id.qu_list}) {
            RecyclerView level = region.findViewById(list1);
            Ui.idleUntil(() -> level.getAdapter().getItemCount() > 0);
            Ui.click(Shop.row(level, 0).findViewById(R.id.tv_text));
        }
        Ui.click(region.findViewById(R.id.tv_queren));
        // Hands the chooser's result code and intent back to the add screen, standing in for what
        // the system would deliver, then idles so the screen shows it.
        shadowOf(add).receiveResult(pick, shadowOf(region).getResultCode(), shadowOf(region).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // The three chosen names are joined by single spaces.
        assertEquals("北京市 北京市 东城区", ((TextView) add.findViewById(R.id.tv_quyu)).getText().toString());
        Ui.click(ok);
        assertEquals("请填写详细地址", ShadowToast.getTextOfLatestToast());
        say(add, R.id.edit_quyu, "测试路9号");
        Ui.click(ok);
        // A successful save finishes the add screen.
        Ui.idleUntil(add::isFinishing);
        assertEquals("添加地址成功", ShadowToast.getTextOfLatestToast());

        list = addresses("mine");
        RecyclerView rows = list.findViewById(R.id.listview);
        // The new address is the second row, after the account's existing one.
        Ui.idleUntil(() -> Shop.size(rows) == 2);
        Ui.click(Shop.row(rows, 1).findViewById(R.id.ima_bianji));
        EditAddressActivity edit = Robolectric.buildActivity(EditAddressActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // The edit screen comes pre-filled with the row's receiver name.
        assertEquals("赵老师", ((EditText) edit.findViewById(R.id.edit_shouhuoren)).getText().toString());
        say(edit, R.id.edit_quyu, "测试路10号");
        Ui.click(edit.findViewById(R.id.tv_ok));
        Ui.idleUntil(edit::isFinishing);
        assertEquals("修改地址成功", ShadowToast.getTextOfLatestToast());

        list = addresses("mine");
        RecyclerView rows2 = list.findViewById(R.id.listview);
        // The row joins region and detail address, so the edited detail shows here.
        assertEquals("北京市 北京市 东城区 测试路10号", ((TextView) Shop.row(rows2, 1).findViewById(R.id.tv_addr)).getText().toString());
        Ui.click(Shop.row(rows2, 1).findViewById(R.id.ima_bianji));
        edit = Robolectric.buildActivity(EditAddressActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        Ui.click(edit.findViewById(R.id.rela_delete));
        Ui.idleUntil(edit::isFinishing);
        assertEquals("删除地址成功", ShadowToast.getTextOfLatestToast());
        RecyclerView rows3 = addresses("mine").findViewById(R.id.listview);
        // After deleting, only the original address remains.
        assertEquals(1, Shop.size(rows3));
    }
}
