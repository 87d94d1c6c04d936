/*
 * Exercises two dialog helpers on a bare Robolectric Activity: the multi-line text toast from
 * DialogNewUtils, which closes after a set time and then calls its dismiss listener, and
 * DestroyDialogNewUtils.destroyDialpgUtils, which is expected to close a two-button dialog left
 * open.
 */
package com.elbevio.cloudlearning.basewebview.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.elbevio.cloudlearning.basewebview.R;
import com.elbevio.cloudlearning.bcmpt.utils.DestroyDialogNewUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicInteger;

/** The pages' dialogs: the text toast closes itself and then runs what waits on it; a page's end closes the rest. */
@RunWith(RobolectricTestRunner.class)
public class DialogNewUtilsTest {

    @Test
    public void textToastClosesItselfThenRunsItsListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Counts listener calls, so the test can tell one run from none or several.
        AtomicInteger dismissed = new AtomicInteger();

        DialogNewUtils.getInstance().showSimpleMutipleLineTextToast(activity, "Uploaded", d -> dismissed.incrementAndGet());
        Dialog toast = ShadowDialog.getLatestDialog();
        assertEquals("Uploaded", ((TextView) toast.findViewById(R.id.toast_tips)).getText().toString());
        assertTrue(toast.isShowing());

        // Advances the main looper's clock by exactly TOAST_DURATION_MS, running the delayed close
        // and its listener without a real wait.
        ShadowLooper.idleMainLooper(DialogNewUtils.TOAST_DURATION_MS, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertFalse(toast.isShowing());
        assertEquals(1, dismissed.get());
    }

    @Test
    public void destroyingThePageClosesAnOpenQuestion() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DialogNewUtils.getInstance().showDialogOneOrDoublebtn(activity, "Quit recording?", "The video is not kept",
                true, false, "Quit", "Go on", v -> { }, d -> { });
        Dialog question = ShadowDialog.getLatestDialog();
        assertTrue(question.isShowing());

        // The test passes no reference to the dialog; this call alone is expected to close it.
        DestroyDialogNewUtils.destroyDialpgUtils();

        assertFalse(question.isShowing());
    }
}
