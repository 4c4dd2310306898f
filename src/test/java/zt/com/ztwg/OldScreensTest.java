/*
 * Drives the start, login, register and password-reset screens against the shared test server.
 * Each screen is checked through its toasts, the next activity it starts, and what it stores in
 * ACache. Most flows end in opensHome, which waits until the screen's next started activity is
 * HomeActivity. Register and reset first request an SMS code, then read that code back from the
 * test server.
 */
package zt.com.ztwg;

import static com.zt.testsupport.Ui.click;
import static com.zt.testsupport.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import com.common.cache.ACache;
import com.zt.testsupport.TestServer;
import com.zt.testsupport.Ui;
import com.zt.ztwg.home.activity.HomeActivity;
import com.zt.ztwg.login.activity.ThirdLoginActivity;
import com.zt.ztwg.studentswork.activity.FeedBackActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import zt.com.ztwg.login.activity.ChoseLoginActivity;
import zt.com.ztwg.login.activity.ForgetPwdActivity;
import zt.com.ztwg.login.activity.RegisterActivity;
import zt.com.ztwg.main.activity.StartPageActivity;

/** The other version's start, login, register and reset screens, started by their intents. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.zt.ztwg", "zt.com.ztwg"})   // the double-click guards then read Robolectric's clock
public class OldScreensTest {

    // Shares the Robolectric application with the screens, so the cache reads what they stored.
    private final Application app = RuntimeEnvironment.getApplication();
    private final ACache cache = ACache.get(app);

    @BeforeClass
    public static void server() {
        TestServer.fresh();
    }

    /** Robolectric's media player decodes nothing: every sound counts as a one-second clip (the screens' click sound). */
    @Before
    public void sounds() {
        // The provider ignores its argument, so every data source gets the same empty MediaInfo.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    private static void opensHome(Activity screen) {
        Ui.idleUntil(() -> {
            Intent next = shadowOf(screen).peekNextStartedActivity();
            // peek leaves the intent queued, so later passes of the wait can look again. Only the
            // class name is compared.
            return next != null && HomeActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    @Test
    public void startPageLogsInWithTheCachedAccount() {
        StartPageActivity start = Robolectric.buildActivity(StartPageActivity.class).setup().get();
        click(start.findViewById(R.id.btn_into));
        // Advances the clock two seconds so any delayed start would have run before the test
        // asserts that nothing started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(start).getNextStartedActivity());   // logged out: nothing happens
        click(start.findViewById(R.id.ima_fankui));
        // Without the storage permissions the feedback icon only toasts. Granting them on the
        // application lets the next tap open FeedBackActivity.
        assertEquals("请开启相关权限", ShadowToast.getTextOfLatestToast());
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(start.findViewById(R.id.ima_fankui));
        assertEquals(FeedBackActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());

        // Logging in through ThirdLoginActivity stores a token. That token is kept to show the
        // start page fetches a new one rather than reusing it.
        Ui.logIn(Robolectric.buildActivity(ThirdLoginActivity.class).setup().get(), "13800000001", "123456");
        String token = cache.getAsString("access_token");
        StartPageActivity again = Robolectric.buildActivity(StartPageActivity.class).setup().get();
        click(again.findViewById(R.id.btn_into));
        opensHome(again);
        assertTrue(!token.equals(cache.getAsString("access_token")));   // a fresh login
    }

    @Test
    public void choseLoginChecksItsFieldsThenLogsIn() {
        ChoseLoginActivity login = Robolectric.buildActivity(ChoseLoginActivity.class).setup().get();
        View button = login.findViewById(R.id.btn_login);
        button.performClick();
        // Checks run in order: an empty phone number is reported before the password is looked at.
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.phone_text, "13800000001");
        // Five digits is one short of the 6 to 16 range the toast names.
        type(login, R.id.psd_text, "12345");
        button.performClick();
        assertEquals("请输入6-16位密码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.psd_text, "123456");
        button.performClick();
        opensHome(login);
        // A successful login stores the phone number as user_name.
        assertEquals("13800000001", cache.getAsString("user_name"));
        click(login.findViewById(R.id.tv_register));
        // Tapping register finishes the login screen.
        assertTrue(login.isFinishing());
    }

    @Test
    public void registerThenLogIn() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.phone_text, "13900000013");
        click(register.findViewById(R.id.getcode_layout));
        Ui.toast("验证码发送成功");
        type(register, R.id.psd_text, "131313");
        click(register.findViewById(R.id.btn_login));
        // With phone and password filled in, a missing code is reported before the agreement box
        // is checked.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // The code for this phone is read from the test server, so the test never needs to know it
        // in advance.
        type(register, R.id.code_text, TestServer.smsCode("13900000013", "A"));
        click(register.findViewById(R.id.btn_login));
        assertEquals("请阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        ((CheckBox) register.findViewById(R.id.check_type)).setChecked(true);
        click(register.findViewById(R.id.btn_login));
        opensHome(register);
        assertEquals("13900000013", cache.getAsString("user_name"));
    }

    @Test
    public void resetThePasswordThenLogIn() {
        ForgetPwdActivity reset = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        type(reset, R.id.phone_text, "13800000002");
        click(reset.findViewById(R.id.getcode_layout));
        Ui.toast("验证码发送成功");
        type(reset, R.id.psd_text, "654321");
        type(reset, R.id.code_text, TestServer.smsCode("13800000002", "B"));
        // With the phone, new password and code filled in, one tap resets the password, logs in,
        // and finishes the screen.
        click(reset.findViewById(R.id.btn_login));
        opensHome(reset);
        assertEquals("13800000002", cache.getAsString("user_name"));
        assertTrue(reset.isFinishing());
    }
}
