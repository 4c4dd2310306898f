package com.zt.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.zt.data.home.model.SysBannerBean;
import com.zt.data.user.model.LoginInPyBean;
import com.zt.viewmodel.home.GetBannerViewModel;
import com.zt.viewmodel.home.presenter.GetBannerPresenter;
import com.zt.viewmodel.user.LogInViewModel;
import com.zt.viewmodel.user.presenter.LogInPyPresenter;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The view models against a local HTTP server: envelope to presenter, error codes, offline cache. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataLayerTest {
    static final AtomicInteger logins = new AtomicInteger();

    static {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/app-api/", exchange -> {
                boolean login = exchange.getRequestURI().getPath().endsWith("/user/login.json");
                if (login) {
                    logins.incrementAndGet();
                }
                String body = login
                        ? "{\"returnCode\":\"000000\",\"returnMsg\":\"ok\",\"data\":{\"token\":\"t1\",\"userSeq\":\"7\",\"proportion\":0.5}}"
                        : "{\"returnCode\":\"100001\",\"returnMsg\":\"无数据\"}";
                byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            });
            server.start();
            System.setProperty("ztwg.api.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/app-api");
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    LoginInPyBean loggedIn;
    SysBannerBean banner;
    String error;

    final BasePresenter base = new BasePresenter() {
        public void requestStart() {}
        public void requestComplete() {}
        public void requestNext(String code) {}
        public void requestError(String msg) { error = msg; }
        public void logInError() {}
    };

    /** Waits for the io thread, then runs what it posted to the main looper. */
    private void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void logIn(Context context) throws InterruptedException {
        loggedIn = null;
        new LogInViewModel(context, base, (LogInPyPresenter) data -> loggedIn = data).logIn("13800000000", "123456");
        await(() -> loggedIn != null);
    }

    @Test
    public void loginReachesPresenterWithParsedBean() throws Exception {
        logIn(RuntimeEnvironment.getApplication());
        assertNotNull(loggedIn);
        assertEquals("t1", loggedIn.getToken());
        assertEquals(0.5, loggedIn.getProportion(), 0);
    }

    @Test
    public void nonSuccessCodeReachesRequestError() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        new GetBannerViewModel(context, (GetBannerPresenter) bean -> banner = bean, base).GetBannerList("A");
        await(() -> error != null);
        assertNotNull(error);
        assertNull(banner);
    }

    @Test
    public void offlineLoginIsServedFromCache() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        logIn(context);
        int hits = logins.get();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        logIn(context);
        assertEquals(hits, logins.get());
        assertEquals("t1", loggedIn.getToken());
    }
}
