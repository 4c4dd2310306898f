/*
 * Robolectric tests of the account screens reached from the home screen's 我的 tab, all run against
 * the TestServer setup made once for the class. mine() logs in through ThirdLoginActivity and
 * opens HomeActivity on that tab, and settings() goes on from there to SettingsActivity. Shop.open
 * follows a tap to the screen it starts. Results are checked through toasts, the ACache entries
 * the app writes, SharedPreferences, started Intents and written files. The password test restores
 * the first account's password before it ends, because the other tests log in with it.
 */
package com.zt.ztwg.home;

import static com.zt.testsupport.Ui.click;
import static com.zt.testsupport.Ui.toast;
import static com.zt.testsupport.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.common.cache.ACache;
import com.zt.testsupport.TestServer;
import com.zt.testsupport.Ui;
import com.zt.ztwg.R;
import com.zt.ztwg.home.activity.ChooseAddrActivity;
import com.zt.ztwg.home.activity.HomeActivity;
import com.zt.ztwg.home.activity.SettingsActivity;
import com.zt.ztwg.home.activity.Shop;
import com.zt.ztwg.home.activity.UpdatePwdActivity;
import com.zt.ztwg.login.activity.ThirdLoginActivity;
import com.zt.ztwg.studentswork.activity.FeedBackActivity;
import com.zt.ztwg.user.activity.CropHeadIconActivity;
import com.zt.ztwg.user.activity.UserInfoActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 7-11, from the 我的 tab: change the password, log out, edit the profile, call customer service, feedback. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.zt.ztwg")   // the screens' double-click guards then read Robolectric's clock
public class AccountTest {

    /**
     * Same Application the screens run in. cache reads the ACache store where the token, user id
     * and password are kept.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final ACache cache = ACache.get(app);

    @BeforeClass
    public static void server() {
        TestServer.fresh();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Logs in, opens the home screen and its 我的 tab. */
    private HomeActivity mine(String account, String password) {
        Ui.logIn(Robolectric.buildActivity(ThirdLoginActivity.class).setup().get(), account, password);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((TabHost) home.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(3).performClick();
        return home;
    }

    /**
     * Always signs in as the first account.
     */
    private SettingsActivity settings() {
        return Shop.open(mine("13800000001", "123456").findViewById(R.id.rela_settings), SettingsActivity.class);
    }

    private static void confirm() {
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.alert_buttons)).getChildAt(0).performClick();   // 确定
    }

    /**
     * Used at the end of the password test to set the first account back to 123456.
     */
    private void changePassword(String oldPassword, String newPassword) {
        UpdatePwdActivity screen = Robolectric.buildActivity(UpdatePwdActivity.class).setup().get();
        type(screen, R.id.psd_jiu, oldPassword);
        type(screen, R.id.psd_xin, newPassword);
        type(screen, R.id.queding_xin, newPassword);
        click(screen.findViewById(R.id.btn_ok));
        // The screen finishes only after the change is accepted, so the toast is read after the
        // wait.
        Ui.idleUntil(screen::isFinishing);
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changeThePasswordFromSettings() {
        // Each click shows the next check still failing. In order: empty old password, empty new
        // password, a 5-character new password below the 6-16 range, no confirmation, then a
        // confirmation of 1234568 against 1234567. With matching entries the server decides: it
        // rejects 000000 as the old password and accepts 123456.
        UpdatePwdActivity screen = Shop.open(settings().findViewById(R.id.btn_forgetpwd), UpdatePwdActivity.class);
        View ok = screen.findViewById(R.id.btn_ok);
        click(ok);
        assertEquals("请输入旧密码", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.psd_jiu, "123456");
        click(ok);
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.psd_xin, "12345");
        click(ok);
        assertEquals("请输入6-16位新密码", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.psd_xin, "1234567");
        click(ok);
        assertEquals("确定新密码", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.queding_xin, "1234568");
        click(ok);
        assertEquals("新密码和确认新密码应保持一致", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.psd_jiu, "000000");
        type(screen, R.id.queding_xin, "1234567");
        click(ok);
        toast("旧密码错误");
        type(screen, R.id.psd_jiu, "123456");
        click(ok);
        toast("修改密码成功");
        // On success the new password is stored in the cache under pwd.
        assertEquals("1234567", cache.getAsString("pwd"));
        changePassword("1234567", "123456");   // the server now takes the new one as the old
    }

    @Test
    public void logOutFromSettings() {
        SettingsActivity settings = settings();
        // Login is expected to add the tag u1001 to the jpush_stub preferences. Logging out
        // removes it, clears the cached token and user id, and starts ThirdLoginActivity.
        assertTrue(app.getSharedPreferences("jpush_stub", Context.MODE_PRIVATE).getStringSet("tags", null).contains("u1001"));
        click(settings.findViewById(R.id.btn_logOut));
        confirm();
        assertNull(cache.getAsString("access_token"));
        assertNull(cache.getAsString("userseq"));
        assertFalse(app.getSharedPreferences("jpush_stub", Context.MODE_PRIVATE).getStringSet("tags", null).contains("u1001"));
        assertEquals(ThirdLoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    private View row(Activity screen, int list, int position) {
        RecyclerView recycler = screen.findViewById(list);
        // Waits until the adapter has an item at position, then lets the main looper run 100 ms so
        // the RecyclerView lays it out. findViewHolderForAdapterPosition returns null for an item
        // that has no laid-out holder yet.
        Ui.idleUntil(() -> recycler.getAdapter().getItemCount() > position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return recycler.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_text);
    }

    @Test
    public void editTheProfileWithARegionPickedFromTheList() {
        UserInfoActivity info = Shop.open(mine("13800000002", "654321").findViewById(R.id.iamge_edit), UserInfoActivity.class);
        Ui.idleUntil(() -> "13800000002".equals(text(info, R.id.edit_phonenumber)));   // pre-filled from the server
        // Clearing the name first shows it is required. Age 21 is then rejected as outside 1-20,
        // and 9 is accepted.
        type(info, R.id.edit_jiazhangName, "");
        click(info.findViewById(R.id.tv_ok));
        assertEquals("请输入家长昵称", ShadowToast.getTextOfLatestToast());
        type(info, R.id.edit_jiazhangName, "李爸爸");
        type(info, R.id.edit_baoage, "21");
        click(info.findViewById(R.id.tv_ok));
        assertEquals("请输入正确年龄(1-20)", ShadowToast.getTextOfLatestToast());
        type(info, R.id.edit_baoage, "9");

        ChooseAddrActivity addr = Shop.open(info.findViewById(R.id.rela_quyuSelect), ChooseAddrActivity.class);
        click(row(addr, R.id.sheng_list, 1));   // 上海市
        // Confirming with only a province chosen asks for a city. With a city but no district, it
        // asks for a district.
        click(addr.findViewById(R.id.tv_queren));
        assertEquals("请选择市", ShadowToast.getTextOfLatestToast());
        // The city list must hold its single entry before its row 0 is tapped.
        Ui.idleUntil(() -> ((RecyclerView) addr.findViewById(R.id.shi_list)).getAdapter().getItemCount() == 1);
        click(row(addr, R.id.shi_list, 0));
        click(addr.findViewById(R.id.tv_queren));
        assertEquals("请选择区", ShadowToast.getTextOfLatestToast());
        // Waiting for row 0 to read 黄浦区, not just for a row to exist, makes sure the tap lands on
        // the district list for the chosen city.
        Ui.idleUntil(() -> "黄浦区".equals(((TextView) row(addr, R.id.qu_list, 0)).getText().toString()));
        click(row(addr, R.id.qu_list, 0));
        click(addr.findViewById(R.id.tv_queren));
        assertTrue(addr.isFinishing());
        // Robolectric does not pass a built activity's result back to the activity that started
        // it, so the picker's result Intent is handed to info by hand. tv_quyu then joins
        // province, city and district with spaces.
        shadowOf(info).receiveResult(new Intent(info, ChooseAddrActivity.class), Activity.RESULT_OK, shadowOf(addr).getResultIntent());
        assertEquals("上海市 上海市 黄浦区", text(info, R.id.tv_quyu));

        click(info.findViewById(R.id.tv_ok));
        toast("修改成功");
        assertTrue(info.isFinishing());
        // A fresh profile screen loads the values again, so the name, region and age are checked
        // as saved, not as typed.
        UserInfoActivity again = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        Ui.idleUntil(() -> "李爸爸".equals(text(again, R.id.edit_jiazhangName)));
        assertEquals("上海市 上海市 黄浦区", text(again, R.id.tv_quyu));
        assertEquals("9", text(again, R.id.edit_baoage));
    }

    @Test
    public void aPickedPictureIsCroppedToASquareForTheProfile() throws Exception {
        File picked = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // The 800 x 400 source is not square; the crop screen is expected to show it as 300 x
            // 300.
            Bitmap.createBitmap(800, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // as UserInfoActivity starts it for a picked or taken picture (nothing opens the picker: iv_head has no listener)
        Intent intent = new Intent(app, CropHeadIconActivity.class).putExtra("path", picked.getAbsolutePath());
        CropHeadIconActivity crop = Robolectric.buildActivity(CropHeadIconActivity.class, intent).setup().get();
        Bitmap shown = ((BitmapDrawable) ((ImageView) crop.findViewById(R.id.iv_crop)).getDrawable()).getBitmap();
        assertEquals(300, shown.getWidth());
        assertEquals(300, shown.getHeight());
        click(crop.findViewById(R.id.tv_ok));
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // The result Intent's data points at the cropped file, which must not be empty.
        File cropped = new File(shadowOf(crop).getResultIntent().getData().getPath());
        assertTrue(cropped.length() > 0);
    }

    @Test
    public void callCustomerServiceOnlyWithThePermission() {
        SettingsActivity settings = settings();
        // Without CALL_PHONE the confirmed call only raises a toast. After the permission is
        // granted, the same steps start an ACTION_CALL Intent with the tel: number.
        click(settings.findViewById(R.id.rela_kefu));
        confirm();
        toast("请开启打电话权限");
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        click(settings.findViewById(R.id.rela_kefu));
        confirm();
        Intent call = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:01055501234", call.getDataString());
    }

    @Test
    public void feedbackSavesTheQrCodeOrReportsWeChatMissing() {
        FeedBackActivity feedback = Shop.open(settings().findViewById(R.id.rela_fankui), FeedBackActivity.class);
        // From here Robolectric checks started Intents against the activities it knows. With no
        // com.tencent.mm activity registered, the long click reports that the app is missing.
        shadowOf(app).checkActivities(true);
        feedback.findViewById(R.id.ima_code).performLongClick();
        assertEquals("检查到您手机没有安装微信，请安装后直接粘贴公众号搜索", ShadowToast.getTextOfLatestToast());

        // Registering LauncherUI with a MAIN/LAUNCHER filter makes the package resolvable, and the
        // same long click then saves the QR code.
        ComponentName weChat = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(weChat);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(weChat, launcher);
        feedback.findViewById(R.id.ima_code).performLongClick();
        assertEquals("二维码已保存，请扫码关注", ShadowToast.getTextOfLatestToast());
        // The image is expected in a folder named after the package under the public Pictures
        // directory, which should hold exactly one file.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), app.getPackageName());
        assertEquals(1, saved.list().length);
    }
}
