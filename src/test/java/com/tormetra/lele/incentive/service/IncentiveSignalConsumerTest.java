package com.tormetra.lele.incentive.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.garrora.service_provider.ServiceProvider;
import com.synenix.signal.dispatcher.SignalModel;
import com.synenix.signal.dispatcher.dispatcher.SignalMessageDispatcher;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.UserInfo;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The incentive layer: a trophy signal of the class channel reaches the layer's encourage card, which takes
 * the student's own new stage title (other students' entries change nothing).
 */
@RunWith(RobolectricTestRunner.class)
public class IncentiveSignalConsumerTest {

    private IncentiveServiceImpl service;
    private final String statusBefore = AppGlobal.getInstance().getCourseStatusType().getName();

    @After
    public void tearDown() {
        if (service != null) {
            service.release();
        }
        SignalMessageDispatcher.getInstance().release();
        AppGlobal.getInstance().setCourseStatusType(statusBefore);
    }

    private static JSONObject win(int stuId, String title) throws Exception {
        return new JSONObject().put("stuId", stuId).put("totalWinTitle", title).put("totalWinPinYin", title + "-py")
                .put("totalWinStepSize", 5).put("interactionRightQueCount", 0).put("upgrade", false);
    }

    @Test
    public void aTrophySignalGivesTheStudentItsNewTitle() throws Exception {
        UserInfo me = new UserInfo();
        me.stuId = 42;
        AppGlobal.getInstance().setUserInfo(me);
        // A playback lesson: the layer without the live class's team task and PK panels.
        AppGlobal.getInstance().setCourseStatusType("playback");
        // As the class screens do before they build their services (it also ends the provider's debug caller check).
        ServiceProvider.getInstance().release();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        service = new IncentiveServiceImpl(container);
        shadowOf(Looper.getMainLooper()).idle();

        SignalModel model = new SignalModel();
        model.type = "LE_TOTAL_WINS_INTERACTION_RIGHT";
        model.channel = "1";
        model.data = new JSONObject().put("body", new JSONObject().put("info",
                new JSONArray().put(win(7, "other")).put(win(42, "star"))));
        SignalMessageDispatcher.getInstance().requestDispatchMessage(model);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("star", AppGlobal.getInstance().getUserInfo().tireOutTitle);
        assertEquals("star-py", AppGlobal.getInstance().getUserInfo().tireOutTitlePinYin);
        assertEquals(5, AppGlobal.getInstance().getUserInfo().totalWinStepSize);
    }
}
