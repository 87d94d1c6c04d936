/*
 * Opens the survey sheet in a bare activity and checks that its web view loaded the given address.
 * It then feeds the web view's client the two URLs a page's bridge call produces, to imitate the
 * page asking to close. The first URL only signals that a message is queued. The second carries
 * the queue as URL-encoded JSON naming the close handler. Idling the main looper after each stage
 * lets the fragment transaction and the posted handler run.
 */
package com.garrora.xes.app.common.ktx.mvvm.nps.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.tencent.smtt.sdk.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;
import java.util.concurrent.atomic.AtomicInteger;

/** The NPS survey sheet: it loads the survey page, and the page's close call tells the screen and closes the sheet. */
@RunWith(RobolectricTestRunner.class)
public class NPSHalfScreenDialogTest {

    @Test
    public void loadsTheSurveyAndClosesOnThePagesCloseCall() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NPSHalfScreenDialog dialog = NPSHalfScreenDialog.showDialog("https://example.test/nps?id=3",
                activity.getSupportFragmentManager());
        // Counting callback runs lets the assertion tell one call apart from several calls or
        // none.
        AtomicInteger closed = new AtomicInteger();
        dialog.setCallBack(closed::incrementAndGet);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("https://example.test/nps?id=3", shadowOf(dialog.webView.getSystemWebView()).getLastLoadedUrl());

        WebViewClient client = dialog.webView.getWebViewClient();
        client.shouldOverrideUrlLoading(dialog.webView, "yy://__QUEUE_MESSAGE__/");
        String queue = "[{\"handlerName\":\"xesApp_base_closeNPS_Alert\",\"data\":\"{}\"}]";
        client.shouldOverrideUrlLoading(dialog.webView, "yy://return/_fetchQueue/" + URLEncoder.encode(queue, "UTF-8"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, closed.get());
        assertFalse(dialog.isAdded());
    }
}
