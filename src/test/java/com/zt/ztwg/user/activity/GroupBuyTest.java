/*
 * Exercises group buying with two accounts against the shared test server. The first account joins
 * the first open group of product p-104, starts a new group, and is refused starting one on p-101.
 * The second account is told it has already joined p-104's group, then opens its own group's
 * detail with a QR code. The helpers are meant to be called in order: product loads a detail
 * screen and waits for its data, then join opens the group list from that screen and returns the
 * filled join dialog.
 */
package com.zt.ztwg.user.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zt.testsupport.TestServer;
import com.zt.testsupport.Ui;
import com.zt.ztwg.R;
import com.zt.ztwg.home.activity.KeChengDetailActivity;
import com.zt.ztwg.home.activity.MorePinTuanListActivity;
import com.zt.ztwg.home.activity.Shop;
import com.zt.ztwg.home.activity.ToPayMentActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Group buys (拼团): joining an open group, starting one, my groups and a group's detail. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.zt.ztwg")
public class GroupBuyTest {

    @BeforeClass
    public static void server() {
        TestServer.fresh();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /** A product's (old) detail screen, loaded. */
    private static KeChengDetailActivity product(String productSeq) {
        KeChengDetailActivity detail = Robolectric.buildActivity(KeChengDetailActivity.class, new Intent().putExtra("productSeq", productSeq)).setup().get();
        // The screen counts as loaded once the private productDetailBean field is non-null.
        // Because the field is read by reflection, renaming it breaks this helper with no compile
        // error.
        Ui.idleUntil(() -> org.robolectric.util.ReflectionHelpers.getField(detail, "productDetailBean") != null);
        return detail;
    }

    /** The open groups of a product (更多), and the join dialog of the first. */
    private static Dialog join(KeChengDetailActivity detail) {
        // Opens the open-groups list from the 更多 view and gets that screen back typed as
        // MorePinTuanListActivity.
        MorePinTuanListActivity groups = Shop.open(detail.findViewById(R.id.re_more), MorePinTuanListActivity.class);
        RecyclerView rows = groups.findViewById(R.id.recy_list);
        Ui.idleUntil(() -> Shop.size(rows) > 0);
        Ui.click(Shop.row(rows, 0).findViewById(R.id.btn_cantuan));
        // The join dialog is taken as the latest dialog shown, so no other dialog may appear
        // between the click and this line.
        Dialog join = ShadowDialog.getLatestDialog();
        TextView left = join.findViewById(R.id.tv_shengyu);
        // The remaining-places text fills in asynchronously. Returning earlier would leave callers
        // reading an empty text.
        Ui.idleUntil(() -> left.getText().length() > 0);
        return join;
    }

    @Test
    public void joinOrStartAGroup() {
        Shop.home("13800000001", "123456");
        KeChengDetailActivity detail = product("p-104");
        Dialog join = join(detail);
        assertEquals("2", text(join.findViewById(R.id.tv_shengyu)));   // of 3, the leader has joined
        assertEquals(3, ((RecyclerView) join.findViewById(R.id.recy_list)).getAdapter().getItemCount());
        // Compared as exact text, so this relies on the countdown not having ticked yet when it is
        // read.
        assertEquals("24:00:00", text(join.findViewById(R.id.clock)));
        ToPayMentActivity pay = Shop.open(join.findViewById(R.id.rela_cantuan), ToPayMentActivity.class);
        // The checkout opened by joining shows p-104's title (绘本礼盒).
        assertEquals("绘本礼盒", text(pay.findViewById(R.id.tv_title)));

        Ui.click(detail.findViewById(R.id.rela_faqiPinDan));
        // The start dialog's confirm button is found by the same rela_cantuan id as the join
        // dialog's.
        Dialog start = ShadowDialog.getLatestDialog();
        pay = Shop.open(start.findViewById(R.id.rela_cantuan), ToPayMentActivity.class);
        // A newly started group reaches checkout with orderType B in its intent.
        assertEquals("B", pay.getIntent().getStringExtra("orderType"));

        Ui.click(product("p-101").findViewById(R.id.rela_faqiPinDan));
        // On p-101 the same start button only toasts that this order cannot be group-bought.
        assertEquals("此单不可拼团", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myGroupsAndTheirDetail() {
        // The second account is already in p-104's open group on the server, so tapping join only
        // toasts 您已参加当前拼团.
        Shop.home("13800000002", "654321");
        Dialog join = join(product("p-104"));
        Ui.click(join.findViewById(R.id.rela_cantuan));
        assertEquals("您已参加当前拼团", ShadowToast.getTextOfLatestToast());

        // The my-groups list is built directly rather than reached through another screen.
        MyGroupActivity groups = Robolectric.buildActivity(MyGroupActivity.class).setup().get();
        RecyclerView rows = groups.findViewById(R.id.recy_list);
        Ui.idleUntil(() -> Shop.size(rows) > 0);
        MyGroupDetailActivity group = Shop.open(Shop.row(rows, 0), MyGroupDetailActivity.class);
        ImageView qr = group.findViewById(R.id.ima_code);
        // The placeholder is kept so the wait can detect, by identity, when the QR bitmap replaces
        // it.
        Drawable placeholder = qr.getDrawable();
        Ui.idleUntil(() -> qr.getDrawable() != placeholder);   // the group's QR code
        // The generated QR bitmap is 240 pixels wide.
        assertEquals(240, ((BitmapDrawable) qr.getDrawable()).getBitmap().getWidth());
        assertEquals("拼团中", text(group.findViewById(R.id.tv_state)));
        assertEquals("3人团", text(group.findViewById(R.id.tv_stype)));
    }
}
