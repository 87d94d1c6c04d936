package com.garrora.xes.app.resource.widget.webview.jsbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.garrora.xes.app.resource.process.XesAppBaseShowToastBridge;
import com.garrora.xes.app.resource.process.bridge.BridgeHandlerRegistry;
import com.garrora.xes.app.resource.process.bridge.JsBridgeServiceLoader;
import com.tencent.smtt.sdk.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.util.concurrent.atomic.AtomicReference;

/** The page <-> native JS bridge: the page's calls reach the registered handlers, and answers reach their callbacks. */
@RunWith(RobolectricTestRunner.class)
public class BridgeWebViewTest {

    /**
     * Returns the last URL loaded into the wrapped system web view, as Robolectric's shadow
     * records it. It is null until something is loaded.
     */
    private static String lastLoaded(BridgeWebView webView) {
        return shadowOf(webView.getSystemWebView()).getLastLoadedUrl();
    }

    @Test
    public void aPageCallOfShowToastShowsTheToast() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BridgeHandlerRegistry.registerHandlerClass(XesAppBaseShowToastBridge.class);
        BridgeWebView webView = new BridgeWebView(app);
        // Attaches the registered handler classes to this view, so the page's showToast call below
        // has a handler to reach.
        JsBridgeServiceLoader.registerAllBridges(webView);
        WebViewClient client = webView.getWebViewClient();

        // the page notes it queued a message: native fetches the queue
        assertTrue(client.shouldOverrideUrlLoading(webView, "yy://__QUEUE_MESSAGE__/"));
        assertEquals("javascript:WebViewJavascriptBridge._fetchQueue();", lastLoaded(webView));

        // The queue holds one message: a handler name, data given as a JSON string nested inside
        // the JSON, and a callback id.
        String queue = "[{\"handlerName\":\"showToast\",\"data\":\"{\\\"content\\\":\\\"saved\\\"}\",\"callbackId\":\"cb_1\"}]";
        // The queue arrives URL-encoded after the return/_fetchQueue/ prefix, which is the path a
        // page's reply to the fetch takes.
        assertTrue(client.shouldOverrideUrlLoading(webView, "yy://return/_fetchQueue/" + URLEncoder.encode(queue, "UTF-8")));

        assertEquals("saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCallBeforeThePageLoadedIsSentWhenItHasAndItsAnswerReachesTheCallback() throws Exception {
        BridgeWebView webView = new BridgeWebView(RuntimeEnvironment.getApplication());
        AtomicReference<String> answer = new AtomicReference<>();
        webView.callHandler("getScore", "{\"id\":7}", answer::set);
        // The page has not finished loading, so the call is held and nothing has been loaded into
        // the web view yet.
        assertNull(lastLoaded(webView));

        WebViewClient client = webView.getWebViewClient();
        client.onPageFinished(webView, "https://example.test/page");
        String sent = lastLoaded(webView);
        assertTrue(sent, sent.startsWith("javascript:WebViewJavascriptBridge._handleMessageFromNative('"));
        assertTrue(sent, sent.contains("getScore"));
        // onPageFinished sends the held startup message and clears it.
        assertNull(webView.getStartupMessage());

        // Extracts the generated callback id from the escaped JSON inside the javascript: URL. The
        // pattern matches the backslash-escaped quotes around the value.
        String callbackId = sent.replaceAll(".*callbackId\\\\\":\\\\\"([^\\\\]+)\\\\\".*", "$1");
        // A responseId equal to that callback id routes the response data 42 to answer::set.
        String queue = "[{\"responseId\":\"" + callbackId + "\",\"responseData\":\"42\"}]";
        client.shouldOverrideUrlLoading(webView, "yy://__QUEUE_MESSAGE__/");
        client.shouldOverrideUrlLoading(webView, "yy://return/_fetchQueue/" + URLEncoder.encode(queue, "UTF-8"));

        assertEquals("42", answer.get());
    }
}
