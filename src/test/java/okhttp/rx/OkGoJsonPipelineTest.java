/*
 * Runs the request chain against a JDK HttpServer on a free local port, with each test setting the
 * status and body to answer. The handler records every request's method, content type and body, so
 * tests can check what was sent as well as what came back. One test covers a JSON post that turns
 * into a typed JsonResponse only on subscription. The other covers a 500 reply reaching
 * BaseSubscrlber as the message its presenter's requestError receives.
 */
package okhttp.rx;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.http.okgo.OkGo;
import com.sun.net.httpserver.HttpServer;
import com.zt.data.home.model.HaiBaoListBean;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseSubscrlber;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import rx.Observable;

/** The app's request chain (OkGo.post + JsonConvert + RxAdapter) against a local HTTP server. */
public class OkGoJsonPipelineTest {
    private HttpServer server;
    /**
     * Filled by the server thread, one "METHOD content-type body" entry per request.
     */
    private final List<String> requests = new ArrayList<>();
    /**
     * Status and body for every reply; tests set them before sending.
     */
    private int status = 200;
    private String reply = "";

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which url reads back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                // Reads byte by byte until read returns -1, so the whole body is recorded.
                for (int b; (b = in.read()) >= 0; ) body.write(b);
            }
            // Headers.getFirst gives null when Content-Type is absent, and that null is
            // concatenated as the text "null".
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Content-Type")
                    + " " + body.toString("UTF-8"));
            byte[] out = reply.getBytes(StandardCharsets.UTF_8);
            // The length is the UTF-8 byte count. For an empty reply it is 0, which HttpServer
            // treats as a chunked response.
            exchange.sendResponseHeaders(status, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        // A delay of 0 stops at once, without waiting for exchanges still running.
        server.stop(0);
    }

    private String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/app-api/poster/getPosterList.json";
    }

    @Test
    public void jsonPostBecomesTypedResponseOnSubscription() {
        reply = "{\"returnCode\":\"000000\",\"returnMsg\":\"成功\",\"data\":{\"list\":[{\"posterSeq\":\"7\",\"posterUrl\":\"http://x/p.png\"}]}}";
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", "abc");
        // The trailing {} makes an anonymous subclass of JsonConvert, which keeps the full generic
        // type in its superclass signature.
        Observable<JsonResponse<HaiBaoListBean>> obs = OkGo.<JsonResponse<HaiBaoListBean>>post(url())
                .upJson(JSON.toJSONString(map))
                .getCall(new JsonConvert<JsonResponse<HaiBaoListBean>>() {}, RxAdapter.<JsonResponse<HaiBaoListBean>>create());
        // Building the Observable sends nothing; the request starts only on subscription.
        assertEquals(0, requests.size());

        // toBlocking().single() subscribes and waits for exactly one item.
        JsonResponse<HaiBaoListBean> response = obs.toBlocking().single();
        // upJson sends the string as the body with the content type
        // application/json;charset=utf-8.
        assertEquals("[POST application/json;charset=utf-8 {\"token\":\"abc\"}]", requests.toString());
        assertEquals("000000", response.getReturnCode());
        assertEquals("http://x/p.png", response.getData().getList().get(0).getPosterUrl());
    }

    @Test
    public void httpErrorReachesTheSubscriberAsMyHttpException() {
        status = 500;
        final List<String> errors = new ArrayList<>();
        BasePresenter presenter = new BasePresenter() {
            public void requestStart() {}
            public void requestComplete() {}
            public void requestNext(String code) {}
            public void requestError(String msg) { errors.add(msg); }
            public void logInError() {}
        };
        HashMap<String, String> params = new HashMap<>();
        params.put("userAccount", "13800000000");
        // Params go out form-encoded. The assertions right after subscribe use no wait, so the
        // call and its error complete before subscribe returns.
        OkGo.post(url()).params(params).getCall(new JsonConvert<JsonResponse<Object>>() {}, RxAdapter.<JsonResponse<Object>>create())
                .subscribe(new BaseSubscrlber<JsonResponse<Object>, Object>(presenter) {
                    public void requestNext(Object o) {}
                    public void requestNextCode(Object code) {}
                });
        assertEquals("[POST application/x-www-form-urlencoded userAccount=13800000000]", requests.toString());
        // The status code ends the message given to requestError, in parentheses.
        assertEquals("[服务器异常,请稍后重试(500)]", errors.toString());
    }
}
