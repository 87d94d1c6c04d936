package com.garrora.xol.base.business.bridgewebview;

import com.garrora.xes.app.resource.widget.webview.jsbridge.Message;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xol.base.business.bridgewebview.x5.X5BridgeWebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BridgeWebViewTest {
    private BridgeWebView webView;
    private WebViewClient client;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        // Built after agreePolicy so the classroom module is set up as the app starts it. The
        // client is taken from the view so the tests can call it directly.
        webView = new BridgeWebView(app);
        client = webView.getWebViewClient();
    }

    @After
    public void tearDown() {
        OnlineStart.restore();
    }

    private String lastScript() {
        // Native talks to the page only by loading javascript: URLs, so the last loaded URL is the
        // last script sent.
        return shadowOf(webView.getSystemWebView()).getLastLoadedUrl();
    }

    /** The page navigates to yy:// (messages queued), native fetches the queue, the page returns it. */
    private void pageSends(String messagesJson) throws Exception {
        assertTrue(client.shouldOverrideUrlLoading(webView, "yy://__QUEUE_MESSAGE__/"));
        assertEquals("javascript:WebViewJavascriptBridge._fetchQueue();", lastScript());
        // The queue comes back URL-encoded inside the URL, after the return/_fetchQueue/ prefix.
        assertTrue(client.shouldOverrideUrlLoading(webView,
                "yy://return/_fetchQueue/" + URLEncoder.encode(messagesJson, "UTF-8")));
    }

    @Test
    public void aLinkWithAPercentSignIsLoadedByTheX5BridgeView() {
        X5BridgeWebView x5 = new X5BridgeWebView(RuntimeEnvironment.getApplication());
        // false: the client leaves the https link, bare trailing % included, to the view to load.
        assertFalse(x5.getWebViewClient().shouldOverrideUrlLoading(x5, "https://m.example.com/report?score=100%"));
    }

    @Test
    public void aPageCallOfANativeHandlerIsAnsweredToThePage() throws Exception {
        List<String> received = new ArrayList<>();
        webView.registerHandler("userDataOnChange", (data, function) -> {
            received.add(data);
            function.onCallBack("saved");
        });
        // Marks the page as loaded, so native messages are sent as scripts from here on.
        client.onPageFinished(webView, "file:///android_asset/course-bridge/index.html");

        pageSends("[{\"handlerName\":\"userDataOnChange\",\"data\":\"A\",\"callbackId\":\"cb_1\"}]");

        // The handler got the message's data; its callback answers "saved" to the page.
        assertEquals(List.of("A"), received);
        String script = lastScript();
        // The answer goes back through _handleMessageFromNative. Its JSON sits inside a quoted
        // script string, so the quotes show up as \".
        assertTrue(script, script.startsWith("javascript:WebViewJavascriptBridge._handleMessageFromNative('"));
        assertTrue(script, script.contains("\\\"responseId\\\":\\\"cb_1\\\"") && script.contains("\\\"responseData\\\":\\\"saved\\\""));
    }

    @Test
    public void aCallMadeBeforeThePageLoadedWaitsAndThePagesAnswerReachesTheCallback() throws Exception {
        List<String> answers = new ArrayList<>();
        webView.callHandler("renderQuestion", "{}", answers::add);
        // Before the page finished, callHandler queues the message in the startup list instead of
        // loading a script.
        assertEquals(1, webView.getStartupMessage().size());
        Message waiting = webView.getStartupMessage().get(0);
        assertEquals("renderQuestion", waiting.getHandlerName());

        client.onPageFinished(webView, "file:///android_asset/course-bridge/index.html");
        // Finishing the page sends the queued messages and sets the startup list to null.
        assertNull(webView.getStartupMessage());

        // The page answers with responseId equal to the callbackId callHandler generated, which
        // routes "rendered" to answers::add.
        pageSends("[{\"responseId\":\"" + waiting.getCallbackId() + "\",\"responseData\":\"rendered\"}]");
        assertEquals(List.of("rendered"), answers);
    }
}
