package com.elbevio.jazhanghui.activity.mvp.evaluation;

import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.waitFor;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.wasAsked;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.elbevio.business.abstraction.feedback.IAPPEvaluationGuidanceManager;
import com.elbevio.business.spi.ISPIExtKt;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.JzhScreenServer;
import com.garrora.xes.app.common.utils.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/**
 * The app-rating guide as its callers reach it (the SPI the launcher and a changed student ask the server through,
 * and the setting, teacher and order screens show it by): a signed-in student's app that has run a while shows what the
 * server offers, and a close records the showing.
 */
@RunWith(RobolectricTestRunner.class)
public class AppEvaluationGuidanceTest {
    private static final String GUIDE = "/backend-service/m/homebase/marketscore/getGuidePopContent";

    @Test
    public void theGuideTheServerOffersShowsOnAScreenAndItsCloseIsRecorded() throws Exception {
        JzhScreenServer.start();
        JzhScreenServer.signIn();
        // a student of its own: the guide keeps what it asked for the last student (other screens' tests ask too)
        PreferenceUtil.put("uid", "u_guide");
        JzhScreenServer.answers.put(GUIDE, JzhScreenServer.ok("{\"popupStatus\":1,\"propContent\":"
                + "{\"subtitle\":\"喜欢我们的课程吗？\",\"goodCommentEntrance\":\"去鼓励一下\"}}"));
        Dialog[] shown = new Dialog[1];
        Field started = AppEvaluationGuidanceManager.class.getDeclaredField("startTime");
        started.setAccessible(true);
        Object startedBefore = started.get(null);
        try {
            // the app's own lookup (ISPIExt, the app's META-INF/services registration)
            IAPPEvaluationGuidanceManager guide = ISPIExtKt.getImplementation(IAPPEvaluationGuidanceManager.class);
            assertTrue(guide instanceof AppEvaluationGuidanceManagerWrapper);
            IAPPEvaluationGuidanceManager app = guide;
            guide.requestGuidanceInfo();
            assertTrue(waitFor(() -> wasAsked(GUIDE)));
            // the guide waits until the app has run 30 s (of real time, counted from its first use): started 31 s ago
            started.set(null, System.currentTimeMillis() - 31_000);
            Activity screen = JzhScreenServer.caller();
            assertTrue(waitFor(() -> {
                app.tryShowAPPEvaluationGuidance(screen);
                return (shown[0] = ShadowDialog.getLatestDialog()) != null && shown[0].isShowing();
            }));
            assertEquals("喜欢我们的课程吗？", ((TextView) shown[0].findViewById(R.id.tv_message)).getText().toString());

            // a close asks again: nothing more to offer (what later tests' screens would show)
            JzhScreenServer.answers.remove(GUIDE);
            shown[0].findViewById(R.id.img_close).performClick();
            assertTrue(waitFor(() -> wasAsked("/backend-service/m/homebase/marketscore/savePopupRecord")));
        } finally {
            if (shown[0] != null && shown[0].isShowing()) {
                shown[0].dismiss();
            }
            started.set(null, startedBefore);
            JzhScreenServer.stop();
        }
    }
}
