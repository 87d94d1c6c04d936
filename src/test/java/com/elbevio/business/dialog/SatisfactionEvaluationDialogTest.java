/*
 * Opens SatisfactionEvaluationDialog with an evaluation id and source, checks the URL its web view
 * loads against the host set on Business, then closes the dialog with the close button. The main
 * looper is idled after show and after the click, so posted work runs before each assertion.
 */
package com.elbevio.business.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import com.elbevio.business.Business;
import com.elbevio.business.R;
import com.tencent.smtt.sdk.WebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SatisfactionEvaluationDialogTest {
    @Test
    public void loadsTheEvaluationPageAndClosesOnTheCloseButton() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The app's start sets Business up on a pool thread (BusinessTask); the test's host goes in after it.
        long until = System.currentTimeMillis() + 10000;
        // Polls every 10 ms for at most 10 s and does not fail on timeout.
        while (Business.getInstance().getApplication() != activity.getApplication() && System.currentTimeMillis() < until) {
            Thread.sleep(10);
        }
        // The host only forms the start of the expected URL; the check compares strings, so no
        // page needs to load.
        Business.getInstance().host("http://127.0.0.1:9");
        SatisfactionEvaluationDialog dialog = new SatisfactionEvaluationDialog(activity);
        dialog.setEvaluationId("42", "abc");
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());

        WebView web = dialog.findViewById(R.id.webview_dialog);
        // Example: id "42" and source "abc" give host +
        // /h5/satisfaction?evaluationId=42&source=abc.
        assertEquals("http://127.0.0.1:9/h5/satisfaction?evaluationId=42&source=abc",
                shadowOf(web.getSystemWebView()).getLastLoadedUrl());

        dialog.findViewById(R.id.img_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
