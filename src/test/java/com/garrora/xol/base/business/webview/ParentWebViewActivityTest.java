/*
 * Launches ParentWebViewActivity through its companion start() from a plain caller activity, then
 * builds the page from the intent the caller fired. The first test checks the title, the URL
 * loaded into the system web view inside the wrapper, that JavaScript is on, and that back
 * finishes the page. The second test calls the system web view's clients by hand. An HTTP 500 on
 * the main frame followed by full progress must leave the error overlay visible, and only retry
 * hides it.
 */
package com.garrora.xol.base.business.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garrora.xol.base.business.R;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ParentWebViewActivityTest {

    @Test
    public void startShowsThePageUnderItsNameAndBackClosesIt() {
        // As the class dispatch screen does: ParentWebViewActivity.start(this, title, url).
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ParentWebViewActivity.Companion.start(caller, "Class guide", "https://example.org/guide");
        // Robolectric records the intent that start() asked the caller to launch but does not
        // start it, so the page is built from this intent below.
        Intent intent = shadowOf(caller).getNextStartedActivity();

        ParentWebViewActivity page = Robolectric.buildActivity(ParentWebViewActivity.class, intent).setup().get();

        assertEquals("Class guide", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        // The page's web view is expected as the first child of content_container. Loads are
        // recorded on the shadow of the system web view it wraps.
        WebView webView = (WebView) ((FrameLayout) page.findViewById(R.id.content_container)).getChildAt(0);
        assertEquals("https://example.org/guide", shadowOf(webView.getSystemWebView()).getLastLoadedUrl());
        // Scripts run only while the page is in front.
        assertTrue(webView.getSettings().getJavaScriptEnabled());

        page.findViewById(R.id.iv_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aPageTheServerFailsKeepsItsRetryOverlayUntilRetried() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ParentWebViewActivity.Companion.start(caller, "Class guide", "https://example.org/guide");
        ParentWebViewActivity page = Robolectric.buildActivity(ParentWebViewActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        WebView webView = (WebView) ((FrameLayout) page.findViewById(R.id.content_container)).getChildAt(0);
        // The shadow of this platform WebView holds the clients the page registered, so the test
        // can call their callbacks directly.
        android.webkit.WebView system = webView.getSystemWebView();

        // The server answers the page itself with 500; the load still runs on to 100 %.
        shadowOf(system).getWebViewClient().onReceivedHttpError(system, mainFrame("https://example.org/guide"),
                new WebResourceResponse("text/html", "utf-8", 500, "Internal Server Error", Collections.emptyMap(), null));
        // This comes after the error, so the overlay must still be visible once the load reports
        // 100.
        shadowOf(system).getWebChromeClient().onProgressChanged(system, 100);
        assertEquals(View.VISIBLE, page.findViewById(R.id.error_container).getVisibility());

        // Retry hides the overlay. Whether it also reloads the page is not checked.
        page.findViewById(R.id.tv_retry).performClick();
        assertEquals(View.GONE, page.findViewById(R.id.error_container).getVisibility());
    }

    /** The request of a page's own document, as the web view reports it. */
    private static WebResourceRequest mainFrame(String url) {
        // A minimal request: isForMainFrame returning true is what matters, and the URL, GET
        // method, no redirect, no gesture and empty headers fill out the rest of the interface.
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return Uri.parse(url);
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
