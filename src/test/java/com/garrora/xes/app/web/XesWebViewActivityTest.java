package com.garrora.xes.app.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrora.xes.app.resource.R;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;

/** The app's web screen: opened with a page address and title, it loads the page and answers the page's bridge calls. */
@RunWith(RobolectricTestRunner.class)
public class XesWebViewActivityTest {

    /** A web screen as the app's screens subclass it, with no screen-specific bridge or monitor. */
    public static class PageActivity extends XesWebViewActivity {
        /**
         * Left empty so the screen under test adds no monitor of its own to the WebView.
         */
        @Override
        public void initX5JSMonitor(WebView webView, int p) {
        }

        /**
         * Left empty: this screen registers no bridge handlers beyond the base class's own.
         */
        @Override
        public void AddX5WebviewBridge() {
        }
    }

    @Test
    public void opensThePageAndAnswersItsPageFromCall() throws Exception {
        // The screen reads all three extras: "url" is loaded, "title" is shown in tv_title, and
        // "APP_PAGE_FROM" is the value the getPageFrom reply carries below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PageActivity.class)
                .putExtra("url", "https://example.test/report")
                .putExtra("title", "Report")
                .putExtra("APP_PAGE_FROM", "home");
        // setup() drives the activity through create, start, resume and visible, so the first page
        // load has already been issued when it returns.
        PageActivity activity = Robolectric.buildActivity(PageActivity.class, intent).setup().get();

        assertEquals("Report", ((TextView) activity.baseView.findViewById(R.id.tv_title)).getText().toString());
        // The wrapper's underlying platform WebView is the one Robolectric shadows, so the pages
        // and scripts the screen loads are read from it.
        android.webkit.WebView system = activity.mWebView.getSystemWebView();
        assertEquals("https://example.test/report", shadowOf(system).getLastLoadedUrl());

        WebViewClient client = activity.mWebView.getWebViewClient();
        // Calling onPageFinished by hand stands in for the page loading; the screen then injects
        // the bridge script, which becomes the last loaded url.
        client.onPageFinished(activity.mWebView, "https://example.test/report");
        String script = shadowOf(system).getLastLoadedUrl();
        assertTrue(script, script.startsWith("javascript:") && script.contains("window.WebViewJavascriptBridge = {"));

        // The page's ping that messages are waiting; the fetch that follows hands the queue to the
        // screen as the return url's path.
        client.shouldOverrideUrlLoading(activity.mWebView, "yy://__QUEUE_MESSAGE__/");
        // One message with a callbackId, so the screen's reply is addressed to callback "cb_1".
        String queue = "[{\"handlerName\":\"getPageFrom\",\"data\":\"{}\",\"callbackId\":\"cb_1\"}]";
        // The queue is URL-encoded because it travels inside the url; the screen decodes it before
        // parsing.
        client.shouldOverrideUrlLoading(activity.mWebView, "yy://return/_fetchQueue/" + URLEncoder.encode(queue, "UTF-8"));

        // The reply goes through _handleMessageFromNative and must name the callback and carry
        // pageFrom "home", the intent's extra.
        String answer = shadowOf(system).getLastLoadedUrl();
        assertTrue(answer, answer.startsWith("javascript:WebViewJavascriptBridge._handleMessageFromNative("));
        assertTrue(answer, answer.contains("cb_1") && answer.contains("pageFrom") && answer.contains("home"));
    }

    @Test
    public void backClosesUntilThePageLoadedThenAsksThePageWhenItAskedTo() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PageActivity.class)
                .putExtra("url", "https://example.test/exam");
        // This instance never gets onPageFinished and no backWebViewConfirm, so back simply
        // finishes it.
        PageActivity loading = Robolectric.buildActivity(PageActivity.class, intent).setup().get();
        loading.onBackPressed();
        assertTrue(loading.isFinishing());

        // A fresh instance with the same intent for the case where the page has loaded and asked
        // to confirm back.
        PageActivity activity = Robolectric.buildActivity(PageActivity.class, intent).setup().get();
        WebViewClient client = activity.mWebView.getWebViewClient();
        client.onPageFinished(activity.mWebView, "https://example.test/exam");
        client.shouldOverrideUrlLoading(activity.mWebView, "yy://__QUEUE_MESSAGE__/");
        // No callbackId: the message only sets the page's back state, and its data is a JSON
        // string inside JSON, hence the doubled escapes.
        String queue = "[{\"handlerName\":\"backWebViewConfirm\",\"data\":\"{\\\"state\\\":1}\"}]";
        client.shouldOverrideUrlLoading(activity.mWebView, "yy://return/_fetchQueue/" + URLEncoder.encode(queue, "UTF-8"));

        // With state 1 registered, back does not finish; it calls the page's xesApp_webview_back
        // handler through h5RegisterHandler instead.
        activity.onBackPressed();
        assertTrue(!activity.isFinishing());
        String sent = shadowOf(activity.mWebView.getSystemWebView()).getLastLoadedUrl();
        assertTrue(sent, sent.contains("h5RegisterHandler") && sent.contains("xesApp_webview_back"));
    }

    @Test
    public void thePagesShareContentShowsTheShareButton() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PageActivity.class)
                .putExtra("url", "https://example.test/poster");
        PageActivity activity = Robolectric.buildActivity(PageActivity.class, intent).setup().get();
        // Idling the main looper lets posted work run before the share item's visibility is read.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(!activity.mMenuToolbar.findItem(com.garrora.xes.app.web.R.id.menu_share).isVisible());

        WebViewClient client = activity.mWebView.getWebViewClient();
        client.shouldOverrideUrlLoading(activity.mWebView, "yy://__QUEUE_MESSAGE__/");
        // Only a shareTitle is given; the last assertion shows that mShareBean's shareURL then
        // holds the page's own url.
        String queue = "[{\"handlerName\":\"setShareContent\",\"data\":\"{\\\"shareTitle\\\":\\\"Poster\\\"}\"}]";
        client.shouldOverrideUrlLoading(activity.mWebView, "yy://return/_fetchQueue/" + URLEncoder.encode(queue, "UTF-8"));

        assertTrue(activity.mMenuToolbar.findItem(com.garrora.xes.app.web.R.id.menu_share).isVisible());
        assertEquals("https://example.test/poster", activity.mShareBean.shareURL);
    }

    @Test
    public void eachCopiedLinkOfAChannelPageCarriesOneChannelId() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PageActivity.class)
                .putExtra("url", "https://example.test/poster");
        PageActivity activity = Robolectric.buildActivity(PageActivity.class, intent).setup().get();
        WebViewClient client = activity.mWebView.getWebViewClient();
        client.shouldOverrideUrlLoading(activity.mWebView, "yy://__QUEUE_MESSAGE__/");
        // shareParam true with shareTypes [3]: per the assertion below, the board's first entry
        // copies the url with a channel_id query parameter.
        String content = "{\\\"shareTitle\\\":\\\"Poster\\\",\\\"shareURL\\\":\\\"https://example.test/poster\\\","
                + "\\\"shareParam\\\":true,\\\"shareTypes\\\":[3]}";
        String queue = "[{\"handlerName\":\"setShareContent\",\"data\":\"" + content + "\"}]";
        client.shouldOverrideUrlLoading(activity.mWebView, "yy://return/_fetchQueue/" + URLEncoder.encode(queue, "UTF-8"));

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Two rounds: if the id were added to the stored url itself, the second copy would carry
        // it twice and the exact-string check would fail.
        for (int i = 0; i < 2; i++) {
            client.shouldOverrideUrlLoading(activity.mWebView, "yy://__QUEUE_MESSAGE__/");
            String show = "[{\"handlerName\":\"showShareView\",\"data\":\"{}\"}]";
            client.shouldOverrideUrlLoading(activity.mWebView, "yy://return/_fetchQueue/" + URLEncoder.encode(show, "UTF-8"));
            // showShareView opens the share board as a dialog; the first child of its ll_share row
            // is the entry that puts the link on the clipboard.
            Dialog board = ShadowDialog.getLatestDialog();
            LinearLayout row = board.findViewById(com.garrora.xes.app.share.R.id.ll_share);
            row.getChildAt(0).performClick();
            assertEquals("https://example.test/poster?channel_id=复制链接",
                    clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        }
    }
}
