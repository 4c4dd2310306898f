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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zt.testsupport.TestServer;
import com.zt.testsupport.Ui;
import com.zt.ztwg.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Delivery addresses (收货地址): list, add with each field's message, edit, delete, pick one for checkout. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    @BeforeClass
    public static void server() {
        TestServer.fresh();
    }

    /** The row's view at a position, once the list has laid it out. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static int size(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** Clicks as a user does, past the screens' one-second double-click guard. */
    public static void click(View view) {
        try {
            Thread.sleep(1001);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        view.performClick();
    }

    private static AddrMangeActivity addresses(String isform) {
        AddrMangeActivity list = Robolectric.buildActivity(AddrMangeActivity.class, new Intent().putExtra("isform", isform)).setup().get();
        RecyclerView rows = list.findViewById(R.id.listview);
        Ui.idleUntil(() -> size(rows) > 0);
        return list;
    }

    private static void say(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    @Test
    public void addEditAndDeleteAnAddress() {
        Ui.logIn(Robolectric.buildActivity(AddrMangeActivity.class).setup().get(), "13800000001", "123456");
        AddrMangeActivity list = addresses("mine");
        list.findViewById(R.id.ima_addr).performClick();
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        View ok = add.findViewById(R.id.tv_ok);
        ok.performClick();
        assertEquals("请填写收货人姓名", ShadowToast.getTextOfLatestToast());
        say(add, R.id.edit_shouhuoren, "赵老师");
        click(ok);
        assertEquals("请填写收货人电话", ShadowToast.getTextOfLatestToast());
        say(add, R.id.edit_phone, "1380000");
        click(ok);
        assertEquals("请输入正确的电话号码", ShadowToast.getTextOfLatestToast());
        say(add, R.id.edit_phone, "13900000009");
        click(ok);
        assertEquals("请选择区域", ShadowToast.getTextOfLatestToast());

        click(add.findViewById(R.id.lin_quyu));
        Intent pick = shadowOf(add).getNextStartedActivity();
        ChooseAddrActivity region = Robolectric.buildActivity(ChooseAddrActivity.class, pick).setup().get();
        for (int list1 : new int[]{R.id.sheng_list, R.id.shi_list, R.id.qu_list}) {
            RecyclerView level = region.findViewById(list1);
            Ui.idleUntil(() -> level.getAdapter().getItemCount() > 0);
            row(level, 0).findViewById(R.id.tv_text).performClick();
        }
        region.findViewById(R.id.tv_queren).performClick();
        shadowOf(add).receiveResult(pick, shadowOf(region).getResultCode(), shadowOf(region).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("北京市 北京市 东城区", ((TextView) add.findViewById(R.id.tv_quyu)).getText().toString());
        click(ok);
        assertEquals("请填写详细地址", ShadowToast.getTextOfLatestToast());
        say(add, R.id.edit_quyu, "测试路9号");
        click(ok);
        Ui.idleUntil(add::isFinishing);
        assertEquals("添加地址成功", ShadowToast.getTextOfLatestToast());

        list = addresses("mine");
        RecyclerView rows = list.findViewById(R.id.listview);
        Ui.idleUntil(() -> size(rows) == 2);
        row(rows, 1).findViewById(R.id.ima_bianji).performClick();
        EditAddressActivity edit = Robolectric.buildActivity(EditAddressActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("赵老师", ((EditText) edit.findViewById(R.id.edit_shouhuoren)).getText().toString());
        say(edit, R.id.edit_quyu, "测试路10号");
        edit.findViewById(R.id.tv_ok).performClick();
        Ui.idleUntil(edit::isFinishing);
        assertEquals("修改地址成功", ShadowToast.getTextOfLatestToast());

        list = addresses("mine");
        RecyclerView rows2 = list.findViewById(R.id.listview);
        assertEquals("北京市 北京市 东城区 测试路10号", ((TextView) row(rows2, 1).findViewById(R.id.tv_addr)).getText().toString());
        row(rows2, 1).findViewById(R.id.ima_bianji).performClick();
        edit = Robolectric.buildActivity(EditAddressActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        edit.findViewById(R.id.rela_delete).performClick();
        Ui.idleUntil(edit::isFinishing);
        assertEquals("删除地址成功", ShadowToast.getTextOfLatestToast());
        RecyclerView rows3 = addresses("mine").findViewById(R.id.listview);
        assertEquals(1, size(rows3));
    }
}
