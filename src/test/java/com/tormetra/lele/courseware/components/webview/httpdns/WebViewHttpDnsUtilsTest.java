/*
 * Serves two loopback paths that 302-redirect to each other. It checks that
 * WebViewHttpDnsUtils.shouldInterceptRequest, called without a WebView, gives up on this loop and
 * returns null after contacting the server more than once. The request is a minimal anonymous
 * WebResourceRequest: a main-frame GET with no headers that is not itself a redirect.
 */
package com.tormetra.lele.courseware.components.webview.httpdns;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.webkit.WebResourceRequest;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebViewHttpDnsUtilsTest {
    private HttpServer server;
    /**
     * Counts requests across the server's handler threads.
     */
    private final AtomicInteger hits = new AtomicInteger();

    @Before
    public void setUp() throws Exception {
        // two pages that redirect to each other
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/a", exchange -> redirect(exchange, "/b"));
        server.createContext("/b", exchange -> redirect(exchange, "/a"));
        server.start();
    }

    private void redirect(HttpExchange exchange, String location) throws IOException {
        hits.incrementAndGet();
        exchange.getResponseHeaders().add("Location", location);
        // A length of -1 sends the headers with no body, and close ends the exchange so the client
        // reads the redirect at once.
        exchange.sendResponseHeaders(302, -1);
        exchange.close();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * The timeout stops a redirect loop that never ends from hanging the run.
     */
    @Test(timeout = 120_000)
    public void aRedirectLoopIsHandedBackToTheWebView() {
        Uri uri = Uri.parse("http://127.0.0.1:" + server.getAddress().getPort() + "/a");

        // Returning null from shouldInterceptRequest leaves the load to the WebView itself.
        assertNull(WebViewHttpDnsUtils.shouldInterceptRequest(null, request(uri)));
        // More than one hit shows at least one redirect was followed before the helper gave up.
        assertTrue(hits.get() > 1);
    }

    private static WebResourceRequest request(Uri uri) {
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return uri;
            }

            @Override
            public boolean isForMainFrame() {
                return true;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return false;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }
}
