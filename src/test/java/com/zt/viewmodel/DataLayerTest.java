/*
 * Logs in twice through LogInViewModel with the same account: once online against the test server,
 * and once with no active network. The second login must still give the first token, so its answer
 * has to come from what the first one cached on disk.
 */
package com.zt.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.zt.data.user.model.LoginInPyBean;
import com.zt.testsupport.TestServer;
import com.zt.viewmodel.user.LogInViewModel;
import com.zt.viewmodel.user.presenter.LogInPyPresenter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The factories' choice of source: offline, a cached key is answered from disk. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataLayerTest {

    /**
     * Puts the server data back to its starting state and drops RxBus subscribers left by earlier
     * classes, once before this class runs.
     */
    @BeforeClass
    public static void server() {
        TestServer.fresh();
    }

    LoginInPyBean loggedIn;

    /**
     * Every callback here does nothing. Only the LogInPyPresenter callback, which sets loggedIn,
     * tells a login has ended.
     */
    final BasePresenter base = new BasePresenter() {
        public void requestStart() {}
        public void requestComplete() {}
        public void requestNext(String code) {}
        public void requestError(String msg) {}
        public void logInError() {}
    };

    private void logIn(Context context) throws InterruptedException {
        // Cleared so that the second login waits for its own answer instead of seeing the first
        // one's bean.
        loggedIn = null;
        new LogInViewModel(context, base, (LogInPyPresenter) data -> loggedIn = data).logIn("13800000001", "123456");
        // At most 500 rounds of 10 ms, about 5 s. The looper is idled each round because the
        // answer is posted to the main thread from an io thread.
        for (int i = 0; i < 500 && loggedIn == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(loggedIn);
    }

    @Test
    public void offlineLoginIsServedFromCache() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        logIn(context);
        String token = loggedIn.getToken();
        // With no active network info, ConnectivityManager reports no connection, and that is what
        // turns the second login away from the server.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        logIn(context);
        assertEquals(token, loggedIn.getToken());
    }
}
