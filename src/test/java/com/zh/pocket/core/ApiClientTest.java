/*
 * Runs ApiClient against a local HttpServer to check how a request bean is sent, how each reply is
 * parsed and on which thread the callback comes. setUp points the static AdConfigHelper.BASE_URL
 * at the server, and tearDown restores the saved value so later tests see the normal URL. The
 * server stores each request body and answers with whatever reply holds. request then blocks until
 * a callback fills result.
 */
package com.zh.pocket.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import ad.AdConfigHelper;
import ad.ApiClient;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;
import com.zh.pocket.AdTestEnv;
import com.zh.pocket.api.RequestCallback;
import com.zh.pocket.api.bean.AdInfoRequestBean;
import com.zh.pocket.api.bean.AdInfoResponseBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private HttpServer server;
    private String baseUrl;
    private volatile String body;
    /**
     * volatile because the server thread writes body and reads reply, while the test thread reads
     * body and writes reply.
     */
    private volatile String reply;
    /**
     * Holds either the parsed bean or the Throwable from onFailure. It is reset to null before
     * each call, so the wait sees only the new outcome.
     */
    private Object result;
    private Thread resultThread;

    @Before
    public void setUp() throws Exception {
        AdTestEnv.init(StartTest.CONFIG);
        baseUrl = AdConfigHelper.BASE_URL;
        // Port 0 lets the system choose a free port, which is read back when BASE_URL is built.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // One handler serves every path. It reads the whole body as UTF-8, then answers 200 with
        // reply's bytes and their length, even when the reply is not valid JSON.
        server.createContext("/", exchange -> {
            body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        AdConfigHelper.BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void tearDown() {
        server.stop(0);
        AdConfigHelper.BASE_URL = baseUrl;
    }

    private void request(String path) throws InterruptedException {
        AdInfoRequestBean dto = new AdInfoRequestBean();
        dto.setAdsense_id("slot");
        dto.setSource(2);
        result = null;
        ApiClient.getInstance().request(path, dto, new RequestCallback<AdInfoResponseBean>() {
            @Override
            public void onSuccess(AdInfoResponseBean response) {
                result = response;
                resultThread = Thread.currentThread();
            }

            @Override
            public void onFailure(Throwable e) {
                result = e;
                resultThread = Thread.currentThread();
            }
        });
        // Blocks until either callback has run.
        AdTestEnv.waitFor(() -> result != null);
    }

    @Test
    public void successHandsParsedDataOnMainThread() throws Exception {
        reply = "{\"code\":1,\"data\":{\"source\":3}}";
        request("ad/info");
        // The body is JSON carrying the bean's fields under their own names, plus app_package_name
        // for the app under test.
        JsonObject sent = JsonParser.parseString(body).getAsJsonObject();
        assertEquals("slot", sent.get("adsense_id").getAsString());
        assertEquals(2, sent.get("source").getAsInt());
        assertEquals("com.zh.pocket", sent.get("app_package_name").getAsString());
        assertEquals(3, ((AdInfoResponseBean) result).getSource());
        // The callback runs on the main looper's thread, not the HTTP one.
        assertSame(Looper.getMainLooper().getThread(), resultThread);
    }

    @Test
    public void failuresReachOnFailure() throws Exception {
        // A reply with code 0 fails with its own message, and an empty reply fails with "request
        // fail". A non-JSON page also reaches onFailure, even though every status here is 200.
        reply = "{\"code\":0,\"message\":\"no ad\"}";
        request("ad/info");
        assertEquals("no ad", ((Throwable) result).getMessage());
        reply = "";
        request("ad/info");
        assertEquals("request fail", ((Throwable) result).getMessage());
        assertSame(Looper.getMainLooper().getThread(), resultThread);
        reply = "<html>error</html>";
        request("ad/info");
        assertTrue(result instanceof Throwable);

        // The socket is closed before the request, so nothing listens on this port and the call
        // meets a refused connection. That failure must still come through onFailure.
        int port;
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = socket.getLocalPort();
        }
        AdConfigHelper.BASE_URL = "http://127.0.0.1:" + port + "/";
        request("ad/info");
        assertTrue(result instanceof Throwable);

        // An empty path, and a null callback, make request throw IllegalArgumentException at the
        // call instead of reporting through onFailure.
        assertThrows(IllegalArgumentException.class, () -> ApiClient.getInstance().request("", null, new RequestCallback<Object>() {
            public void onSuccess(Object o) { }
            public void onFailure(Throwable e) { }
        }));
        assertThrows(IllegalArgumentException.class, () -> ApiClient.getInstance().request("ad/info", null, null));
    }

    @Test
    public void fetchUrlReturnsBody() throws Exception {
        reply = "plain body";
        // fetchUrl blocks and returns the raw body as a string, with no JSON parsing.
        assertEquals("plain body", ApiClient.getInstance().fetchUrl(AdConfigHelper.BASE_URL + "any"));
    }
}
