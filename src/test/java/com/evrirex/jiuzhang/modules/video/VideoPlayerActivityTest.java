/*
 * Drives the playKnowledgeVideo bridge call from the SDK home page to the video screen. The page's
 * JavaScript interface receives the request, and the page starts the video screen. The test builds
 * that screen from the captured intent and presses back. The back press must raise a confirm
 * dialog instead of finishing, and the dialog's first button then closes the screen. QaSdkStart
 * holds SDK state shared by tests, so tearDown stops it after each one.
 */
package com.evrirex.jiuzhang.modules.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.evrirex.jiuzhang.modules.QaSdkStart;
import com.evrirex.jiuzhang.modules.web.QABrowserActivity;
import com.evrirex.ubiqask.sdk.R;
import com.tencent.smtt.sdk.WebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {
    @After
    public void tearDown() throws Exception {
        QaSdkStart.stop();
    }

    /** A knowledge video asked for by the page plays in the video screen; leaving it unfinished asks first. */
    @Test
    public void leavingAnUnfinishedVideoAsksFirst() throws Exception {
        QABrowserActivity page = QaSdkStart.openHome();
        WebView webView = page.findViewById(R.id.webview);
        // The bridge is the object the page registered on the underlying system WebView under the
        // name androidMobile; calling it directly does what a script call on that name would do.
        QABrowserActivity.MathXJSBridge bridge = (QABrowserActivity.MathXJSBridge)
                shadowOf(webView.getSystemWebView()).getJavascriptInterface("androidMobile");
        // The data field is itself a JSON string, escaped twice. It holds the video address, name,
        // progress 0.2 and resource id.
        bridge.mathAiSdk("{\"type\":\"playKnowledgeVideo\",\"data\":\"{\\\"videoUrl\\\":\\\"http://127.0.0.1:8080/v.mp4\\\","
                + "\\\"videoName\\\":\\\"Fractions\\\",\\\"videoProgress\\\":0.2,\\\"resourceId\\\":\\\"r1\\\"}\"}");
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), intent.getComponent().getClassName());

        // Building from the captured intent gives the video screen exactly the extras the page
        // sent.
        VideoPlayerActivity activity = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        activity.onBackPressed();
        // Runs queued main-thread tasks so anything onBackPressed posted has run before the dialog
        // is looked up.
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Back only asked: the screen must still be open.
        assertFalse(activity.isFinishing());
        assertEquals("当前学习未完成，是否确认退出？", ((TextView) dialog.findViewById(R.id.tvContent)).getText().toString());

        // Clicking btn1 confirms the exit and must finish the screen.
        dialog.findViewById(R.id.btn1).performClick();
        assertTrue(activity.isFinishing());
    }
}
