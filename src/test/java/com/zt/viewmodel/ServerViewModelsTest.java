/*
 * Runs the app's view models against the test server and checks what reaches their presenters.
 * Each request answers on an io thread and posts its result to the main looper, so every test
 * waits in await, which idles the looper until a field filled by a callback is set. A refusal
 * message lands in error through requestError, and a rejected token sets kicked through
 * logInError. Both fields are on the test instance, which JUnit creates anew for each test method.
 */
package com.zt.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.common.cache.ACache;
import com.zt.data.home.model.AllMessageListBean;
import com.zt.data.home.model.TouTiaoListBean;
import com.zt.data.user.model.LoginInPyBean;
import com.zt.testsupport.TestServer;
import com.zt.viewmodel.home.GetAllMessageListViewModel;
import com.zt.viewmodel.home.HomeTouTiaoListViewModel;
import com.zt.viewmodel.home.presenter.GetAllMessageListPresenter;
import com.zt.viewmodel.home.presenter.GetTouTiaoListPresenter;
import com.zt.viewmodel.user.LogInViewModel;
import com.zt.viewmodel.user.presenter.LogInPyPresenter;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The app's view models against the stand-in server: login, paging, and a stale token kicked out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServerViewModelsTest {

    static {
        // A static initializer runs once, when the class is loaded, so the server is reset before
        // any of its tests and not again between them.
        TestServer.fresh();
    }

    final Context context = RuntimeEnvironment.getApplication();
    String error;
    boolean kicked;
    /**
     * Only requestError and logInError record anything; the start, completion and next callbacks
     * are ignored.
     */
    final BasePresenter base = new BasePresenter() {
        public void requestStart() {}
        public void requestComplete() {}
        public void requestNext(String code) {}
        public void requestError(String msg) { error = msg; }
        public void logInError() { kicked = true; }
    };

    /** Waits for the io thread, then runs what it posted to the main looper. */
    private void await(BooleanSupplier done) throws InterruptedException {
        // Gives up without failing after about 5 s (500 rounds of 10 ms), leaving the caller's
        // assertions to report what never arrived.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private LoginInPyBean logIn(String account, String password) throws InterruptedException {
        // A one-element array lets the lambda store the result. It stays null when the login is
        // refused, and error then holds the message.
        LoginInPyBean[] bean = new LoginInPyBean[1];
        // Cleared so that a message from an earlier call cannot end this wait early.
        error = null;
        new LogInViewModel(context, base, (LogInPyPresenter) data -> bean[0] = data).logIn(account, password);
        await(() -> bean[0] != null || error != null);
        return bean[0];
    }

    @Test
    public void registeredAccountLogsInAndWrongPasswordIsRefused() throws Exception {
        LoginInPyBean user = logIn("13800000001", "123456");
        assertEquals("13800000001", user.getUserAccount());
        assertFalse(user.getToken().isEmpty());
        assertEquals("000000", user.getBusinessCode());

        // The same account with a wrong password gives no bean, and the server's refusal text
        // arrives through requestError.
        assertNull(logIn("13800000001", "654321"));
        assertEquals("账号或密码错误", error);
    }

    @Test
    public void articleListPagesWithinItsModule() throws Exception {
        TouTiaoListBean[] pages = new TouTiaoListBean[2];
        // Pages count from 1. Module "m-1" is asked for pages 1 and 2 with 10 per page, and i is
        // copied in each round so that each lambda writes its own slot.
        for (int page = 1; page <= 2; page++) {
            int i = page - 1;
            new HomeTouTiaoListViewModel(context, (GetTouTiaoListPresenter) bean -> pages[i] = bean, base)
                    .GetTouTiaoList("m-1", "Newest", page, 10);
            await(() -> pages[i] != null);
        }
        assertEquals(10, pages[0].getList().size());
        // A full first page of 10 and a second page of 4 show the module holds 14 articles, and
        // the last one still belongs to "m-1".
        assertEquals(4, pages[1].getList().size());
        assertEquals("m-1", pages[1].getList().get(3).getArticleModelSeq());
        // Ordered newest first: the last item of page 1 has a later cTime than the first item of
        // page 2.
        assertTrue(pages[0].getList().get(9).getcTime().compareTo(pages[1].getList().get(0).getcTime()) > 0);
    }

    @Test
    public void staleTokenIsKickedOutAndIssuedTokenIsServed() throws Exception {
        AllMessageListBean[] messages = new AllMessageListBean[1];
        GetAllMessageListViewModel viewModel = new GetAllMessageListViewModel(context, bean -> messages[0] = bean, base);
        // The view model reads the token from this cache key, and a token the server does not know
        // makes it call logInError.
        ACache.get(context).put("access_token", "stale");
        viewModel.GetAllMessageList(1, 10);
        await(() -> kicked);
        assertTrue(kicked);

        // A freshly issued token goes into the same key, and the retry on the same view model gets
        // the account's 3 messages.
        ACache.get(context).put("access_token", logIn("13800000001", "123456").getToken());
        viewModel.GetAllMessageList(1, 10);
        await(() -> messages[0] != null);
        assertEquals(3, messages[0].getList().size());
    }
}
