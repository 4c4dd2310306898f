/*
 * Covers the sign-in paths against TestServer: WeChat login on a device with or without the WeChat
 * package, phone login from the home screen's member tab with its field checks, registration with
 * an SMS code and referral code, password reset, and binding a phone then a referrer after a
 * third-party login. Outcomes are read from the app's ACache entries, the toasts and the home
 * screen's tabs. The shown helper finds a dialog by type, and openLoginFromVipTab reaches the
 * login dialog through tab 1 of a logged-out home screen. TestServer.smsCode provides the code the
 * server issued for a number.
 */
package com.zt.ztwg.login;

import static com.zt.testsupport.Ui.click;
import static com.zt.testsupport.Ui.toast;
import static com.zt.testsupport.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.common.cache.ACache;
import com.zt.testsupport.TestServer;
import com.zt.testsupport.Ui;
import com.zt.ztwg.R;
import com.zt.ztwg.home.activity.HomeActivity;
import com.zt.ztwg.home.dialog.ForgetPwdDialog;
import com.zt.ztwg.home.dialog.LoginDialog;
import com.zt.ztwg.home.dialog.RegisterDialog;
import com.zt.ztwg.home.fragment.MineNewFragment;
import com.zt.ztwg.home.fragment.VIPFragment;
import com.zt.ztwg.home.fragment.WorkListFragment;
import com.zt.ztwg.login.activity.BindPhoneActivity;
import com.zt.ztwg.login.activity.BindSupSpreadActivity;
import com.zt.ztwg.login.activity.ThirdLoginActivity;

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

/** Jobs 2-6: WeChat login, phone login, registration, password reset, binding a phone and a referrer. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.zt.ztwg")
public class LoginTest {

    /**
     * Cache of the application context, where the app keeps the token, user name, user seq,
     * password and unionId.
     */
    private final ACache cache = ACache.get(RuntimeEnvironment.getApplication());

    /**
     * Resets TestServer once for the class.
     */
    @BeforeClass
    public static void server() {
        TestServer.fresh();
    }

    /**
     * Returns the first shown dialog that is an instance of type and still showing, subclasses
     * included; otherwise it fails with an AssertionError naming the type.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Dialog> T shown(Class<T> type) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) {
                return (T) d;
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /**
     * On a logged-out home screen, tapping tab 1 shows the login dialog instead of opening the
     * tab.
     */
    private LoginDialog openLoginFromVipTab(HomeActivity home) {
        TabHost tabHost = home.findViewById(android.R.id.tabhost);
        tabHost.getTabWidget().getChildTabViewAt(1).performClick();
        return shown(LoginDialog.class);
    }

    @Test
    public void weChatLoginWithoutWeChatShowsTheAppsMessage() {
        ThirdLoginActivity screen = Robolectric.buildActivity(ThirdLoginActivity.class).setup().get();
        // Without the package installed, the tap's toast text is empty.
        click(screen.findViewById(R.id.rela_login));
        assertEquals("", ShadowToast.getTextOfLatestToast());   // the package check's message (a hidden string)

        // Registers a minimal package record under that name in Robolectric's package manager; a
        // fresh screen is built so the check runs again.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = weChat.packageName;
        shadowOf(screen.getPackageManager()).installPackage(weChat);
        screen = Robolectric.buildActivity(ThirdLoginActivity.class).setup().get();
        click(screen.findViewById(R.id.rela_login));
        // Even with the package registered, the tap ends in the not-installed message, and no
        // token is cached.
        assertEquals("你尚未安装微信，请安装后再进行操作", ShadowToast.getTextOfLatestToast());
        assertNull(cache.getAsString("access_token"));
    }

    @Test
    public void phoneLoginFromTheVipTabCachesTheUserAndRebuildsTheTabs() {
        // Built and taken through destroy before login, to check that a destroyed home screen does
        // not react to the login.
        HomeActivity closed = Robolectric.buildActivity(HomeActivity.class).setup().pause().stop().destroy().get();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        LoginDialog dialog = openLoginFromVipTab(home);
        type(dialog, R.id.phone_text, "13800000001");
        type(dialog, R.id.psd_text, "123456");
        click(dialog.findViewById(R.id.btn_login));
        // A successful login closes the dialog.
        Ui.idleUntil(() -> !dialog.isShowing());
        assertFalse(cache.getAsString("access_token").isEmpty());
        assertEquals("13800000001", cache.getAsString("user_name"));
        assertEquals("u1001", cache.getAsString("userseq"));
        TabHost tabHost = home.findViewById(android.R.id.tabhost);
        // After login the live home screen has switched to tab 3, whose fragment under tag 我的 is
        // MineNewFragment.
        assertEquals(3, tabHost.getCurrentTab());
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("我的") instanceof MineNewFragment);
        assertEquals(0, ((TabHost) closed.findViewById(android.R.id.tabhost)).getCurrentTab());   // a closed screen rebuilds none
        // Now logged in, tab 1 opens its fragment instead of the login dialog.
        tabHost.getTabWidget().getChildTabViewAt(1).performClick();   // logged in: the tab opens
        assertEquals(1, tabHost.getCurrentTab());
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("会员") instanceof VIPFragment);
        tabHost.getTabWidget().getChildTabViewAt(2).performClick();
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("作业") instanceof WorkListFragment);
    }

    @Test
    public void phoneLoginChecksItsFieldsAndShowsTheServersRefusal() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        LoginDialog dialog = openLoginFromVipTab(home);
        View login = dialog.findViewById(R.id.btn_login);
        // Checks run one at a time before any request: empty phone, phone format, empty password,
        // then a length of 6 to 16.
        login.performClick();
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        type(dialog, R.id.phone_text, "1380000");
        login.performClick();
        assertEquals("请输入正确的电话号码", ShadowToast.getTextOfLatestToast());
        type(dialog, R.id.phone_text, "13800000001");
        login.performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(dialog, R.id.psd_text, "123");
        login.performClick();
        assertEquals("请输入6-16位密码", ShadowToast.getTextOfLatestToast());
        type(dialog, R.id.psd_text, "654321");
        // The fields pass, so the server answers; a wrong password leaves the dialog open and no
        // token cached.
        login.performClick();
        toast("账号或密码错误");
        assertTrue(dialog.isShowing());
        assertNull(cache.getAsString("access_token"));
    }

    @Test
    public void registerWithAnSmsCodeLogsIn() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(openLoginFromVipTab(home).findViewById(R.id.tv_register));
        RegisterDialog dialog = shown(RegisterDialog.class);
        type(dialog, R.id.phone_text, "13900000004");
        type(dialog, R.id.psd_text, "111111");
        // Without an SMS code the tap stops at a toast before any request.
        click(dialog.findViewById(R.id.btn_login));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // Requesting a code shows the wait layout and disables the request button for the
        // countdown.
        click(dialog.findViewById(R.id.getcode_layout));
        toast("验证码发送成功");
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.wait_layout).getVisibility());
        assertFalse(dialog.findViewById(R.id.getcode_layout).isEnabled());
        // Idles 61 s of virtual time, past the 60 s countdown, after which the button is enabled
        // again and reads 重新获取.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));   // the 60 s countdown ends
        assertEquals("重新获取", ((TextView) dialog.findViewById(R.id.getNew)).getText().toString());
        assertTrue(dialog.findViewById(R.id.getcode_layout).isEnabled());
        type(dialog, R.id.code_text, TestServer.smsCode("13900000004", "A"));
        // The server refuses an unknown referral code, and the same SMS code still works after the
        // correction.
        type(dialog, R.id.yaoqingma_text, "ZT9999");
        click(dialog.findViewById(R.id.btn_login));
        toast("推广码无效");
        type(dialog, R.id.yaoqingma_text, "ZT1001");   // corrected, with the same SMS code
        click(dialog.findViewById(R.id.btn_login));
        toast("注册成功");
        Ui.idleUntil(() -> "13900000004".equals(cache.getAsString("user_name")));
        // Registration also logs in, caching the password under pwd, and the home screen moves to
        // tab 3.
        assertEquals("111111", cache.getAsString("pwd"));
        Ui.idleUntil(() -> ((TabHost) home.findViewById(android.R.id.tabhost)).getCurrentTab() == 3);
    }

    @Test
    public void resetAForgottenPasswordThenLogIn() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(openLoginFromVipTab(home).findViewById(R.id.tv_forgetpwd));
        ForgetPwdDialog dialog = shown(ForgetPwdDialog.class);
        type(dialog, R.id.phone_text, "13800000002");
        click(dialog.findViewById(R.id.getcode_layout));
        toast("验证码发送成功");
        type(dialog, R.id.psd_text, "654321");
        // The server refuses a wrong code, and nothing is logged in.
        type(dialog, R.id.code_text, "000000");
        click(dialog.findViewById(R.id.btn_login));
        toast("验证码错误");   // the server refuses a wrong code
        assertNull(cache.getAsString("access_token"));
        type(dialog, R.id.code_text, TestServer.smsCode("13800000002", "B"));
        click(dialog.findViewById(R.id.btn_login));
        toast("修改密码成功");
        // A successful reset logs the user in with the new password and closes the dialog.
        Ui.idleUntil(() -> "13800000002".equals(cache.getAsString("user_name")));
        assertEquals("654321", cache.getAsString("pwd"));
        Ui.idleUntil(() -> !dialog.isShowing());
    }

    @Test
    public void bindAPhoneThenAReferrer() {
        // Started as after a third-party login, with the open and union ids the bind request
        // carries.
        Intent bind = new Intent(RuntimeEnvironment.getApplication(), BindPhoneActivity.class)
                .putExtra("openId", "wx-open-6").putExtra("unionId", "wx-union-6");
        BindPhoneActivity phone = Robolectric.buildActivity(BindPhoneActivity.class, bind).setup().get();
        type(phone, R.id.phone_text, "13900000006");
        click(phone.findViewById(R.id.btn_login));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        click(phone.findViewById(R.id.getcode_layout));
        toast("验证码发送成功");
        type(phone, R.id.code_text, TestServer.smsCode("13900000006", "C"));
        click(phone.findViewById(R.id.btn_login));
        Ui.idleUntil(phone::isFinishing);
        // The number belongs to no account, so binding finishes this screen and starts the
        // referrer step with the unionId passed on.
        Intent next = shadowOf(phone).getNextStartedActivity();   // a new account: the referrer step
        assertEquals(BindSupSpreadActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("wx-union-6", next.getStringExtra("unionId"));

        BindSupSpreadActivity sup = Robolectric.buildActivity(BindSupSpreadActivity.class, next).setup().get();
        // rela_wu becoming visible marks the referrer screen as loaded.
        Ui.idleUntil(() -> sup.findViewById(R.id.rela_wu).getVisibility() == View.VISIBLE);
        click(sup.findViewById(R.id.btn_login));
        // An empty invite code is refused before any request.
        assertEquals("请输入邀请码", ShadowToast.getTextOfLatestToast());
        type(sup, R.id.edit_code, "ZT1001");
        click(sup.findViewById(R.id.btn_login));
        toast("绑定成功");
        // Binding caches the user name and unionId, then starts the home screen.
        assertEquals("13900000006", cache.getAsString("user_name"));
        assertEquals("wx-union-6", cache.getAsString("unionId"));
        assertEquals(HomeActivity.class.getName(), shadowOf(sup).getNextStartedActivity().getComponent().getClassName());
    }
}
