/*
 * Exercises NetHelper's Retrofit against a JDK HttpServer on a free local port. The Domain-Name
 * header sends the request to the address registered with RetrofitUrlManager, and the
 * Xes-Net-Cache header names the query parameters that form the cache key. The single test makes
 * one live call and counts server hits. It then stops the server, repeats the call with a
 * different t, and expects the same data flagged isNetCache.
 */
package com.garrora.xes.app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.garrora.xes.app.net.retrofit_url.RetrofitUrlManager;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Flowable;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/** The app's network layer over real HTTP to a server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class NetHelperTest {
    /**
     * The Domain-Name value must match the name given to putDomain in the test; "id" names the
     * only query parameter in the cache key, so t may differ between calls.
     */
    interface Api {
        @Headers({"Domain-Name:test_domain", "Xes-Net-Cache:id"})
        @GET("/course/info")
        Flowable<BaseResponse<String>> info(@Query("id") String id, @Query("t") long t);
    }

    private HttpServer server;
    /**
     * Counts requests the server actually receives, so a live answer can be told apart from a
     * cached one.
     */
    private final AtomicInteger hits = new AtomicInteger();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, read back through getAddress().getPort(); a
        // backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/course/info", exchange -> {
            hits.incrementAndGet();
            // Extracts the id query value with a regex, e.g. "id=42&t=1" becomes "42", so the body
            // echoes which id was asked for.
            String id = exchange.getRequestURI().getQuery().replaceAll(".*id=([^&]*).*", "$1");
            // The body has BaseResponse's shape; the test expects isSuccess to accept status "0".
            byte[] body = ("{\"status\":\"0\",\"msg\":\"ok\",\"data\":\"course " + id + "\"}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json;charset=utf-8");
            // The length sent must equal the bytes written below, since a positive length declares
            // a fixed-length body.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @After
    public void tearDown() {
        // The test stops the server and sets it to null mid-run, so this guard skips a second
        // stop.
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void namedDomainIsCalledAndItsAnswerServedFromCacheWhenOffline() {
        String local = "http://127.0.0.1:" + server.getAddress().getPort();
        RetrofitUrlManager.getInstance().putDomain("test_domain", local);
        // Two-second timeouts and no retry keep the offline call short once the server is gone.
        NetOptions options = new NetOptions().setConnectTimeout(2).setReadTimeout(2).setWriteTimeout(2)
                .setTimeUnit(TimeUnit.SECONDS).setRetry(false).setUserId(() -> "u1");
        // The base URL is a host that does not exist: only the Domain-Name switch reaches the server.
        Retrofit retrofit = NetHelper.getInstance().createRetrofit(RuntimeEnvironment.getApplication(),
                "http://unused.invalid/", options);
        Api api = retrofit.create(Api.class);

        BaseResponse<String> first = api.info("42", 1).blockingFirst();
        // Exactly one hit shows the first answer came over the network.
        assertEquals(1, hits.get());
        assertTrue(first.isSuccess());
        assertEquals("course 42", first.getData());
        assertFalse(first.isNetCache);

        // With the server stopped, any network attempt fails, so the next answer can only come
        // from the cache.
        server.stop(0);
        server = null;
        // Other values of t are not part of the cache key ("Xes-Net-Cache:id").
        BaseResponse<String> offline = api.info("42", 2).blockingFirst();
        assertEquals("course 42", offline.getData());
        assertTrue(offline.isNetCache);
    }
}
