/*
 * Drives the yes/no service through the signal dispatcher with START signals and checks which
 * fragment ends up in the interaction's container. The service is built on a container in a
 * FragmentActivity after a live id is set in AppGlobal and the fragment manager is handed to
 * InteractTransactionWrapper. The main looper is stepped one task at a time, and each wait loop
 * stops after 50 tasks. When a wait runs out, the assertions after it report what was found
 * instead of the test hanging.
 */
package com.tormetra.lele.interact.interact.yesorno.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garrora.service_provider.ServiceProvider;
import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.synenix.signal.dispatcher.SignalModel;
import com.synenix.signal.dispatcher.dispatcher.SignalMessageDispatcher;
import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.base.view.InteractTransactionWrapper;
import com.tormetra.lele.interact.interact.yesorno.view.YesNoFragment;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.LiveInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The teacher's yes/no question: its START signal opens the question with its two answers in the interaction's container. */
@RunWith(RobolectricTestRunner.class)
public class InteractYesNoSignalConsumerTest {

    /**
     * Kept in a field so tearDown can release it even after a failed assertion.
     */
    private InteractYesNoServiceImpl service;

    @After
    public void tearDown() {
        if (service != null) {
            service.release();
        }
        // The dispatcher instance outlives each test, so it is released here between tests.
        SignalMessageDispatcher.getInstance().release();
        OnlineStart.restore();
    }

    @Test
    public void aStartSignalOpensTheQuestion() throws Exception {
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        // A release build: no caller check on service lookups (the lookups from the services' inner listeners).
        ServiceProvider.getInstance().setDebug(false);
        LiveInfo live = new LiveInfo();
        live.liveId = "88";
        AppGlobal.getInstance().setmLiveInfo(live);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(View.generateViewId());
        activity.setContentView(container);
        // As the live class screen does before it builds its services.
        InteractTransactionWrapper.getInstance().setFragmentManager(activity.getSupportFragmentManager());
        service = new InteractYesNoServiceImpl(container);

        SignalModel model = new SignalModel();
        model.type = "yesNo";
        model.channel = "1";
        // queIds is a JSON array written as a string, not a JSONArray.
        model.data = new JSONObject().put("parentType", "interaction").put("type", "yesNo").put("module", "START").put("online_trace_id", "yes-no-1")
                .put("body", new JSONObject().put("actId", 301).put("queIds", "[\"q7\"]"));
        SignalMessageDispatcher.getInstance().requestDispatchMessage(model);
        // The question's animations keep posting frames, so the main looper is stepped a task at a time
        // until the question is shown, not idled.
        Fragment shown = null;
        // Stops at the first task after which the container holds a fragment whose view has been
        // created, or after 50 tasks.
        for (int i = 0; i < 50 && (shown == null || shown.getView() == null); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            shown = activity.getSupportFragmentManager().findFragmentById(container.getId());
        }
        // String.valueOf(shown) puts what was found, or "null", into the failure message.
        assertTrue(String.valueOf(shown), shown instanceof YesNoFragment);
        assertNotNull(shown.requireView().findViewById(R.id.item_green));
        assertNotNull(shown.requireView().findViewById(R.id.item_pink));
    }

    @Test
    public void aStartAfterOneWithoutActIdOpensTheNextQuestion() throws Exception {
        OnlineStart.agreePolicy();
        ServiceProvider.getInstance().setDebug(false);
        LiveInfo live = new LiveInfo();
        live.liveId = "88";
        AppGlobal.getInstance().setmLiveInfo(live);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(View.generateViewId());
        activity.setContentView(container);
        InteractTransactionWrapper.getInstance().setFragmentManager(activity.getSupportFragmentManager());
        service = new InteractYesNoServiceImpl(container);

        // A START whose body has no actId, then the next question's START.
        JSONObject[] bodies = {
                new JSONObject().put("queIds", "[\"q7\"]"),
                new JSONObject().put("actId", 301).put("queIds", "[\"q7\"]")};
        // Holds the fragment shown after each START into the next round, so the wait can tell a
        // new question from the previous one.
        Fragment shown = null;
        for (int n = 0; n < bodies.length; n++) {
            SignalModel model = new SignalModel();
            model.type = "yesNo";
            model.channel = "1";
            // Each signal gets its own trace id from n.
            model.data = new JSONObject().put("parentType", "interaction").put("type", "yesNo").put("module", "START").put("version", "0.0")
                    .put("online_trace_id", "yes-no-" + n).put("body", bodies[n]);
            SignalMessageDispatcher.getInstance().requestDispatchMessage(model);
            // Stepped as above, until this START's question has replaced the one before.
            Fragment before = shown;
            shown = null;
            // The loop also keeps waiting while the container still holds the previous START's
            // fragment. For the first START, before is null, so any fragment with a view ends the
            // wait.
            for (int i = 0; i < 50 && (shown == null || shown == before || shown.getView() == null); i++) {
                shadowOf(Looper.getMainLooper()).runOneTask();
                shown = activity.getSupportFragmentManager().findFragmentById(container.getId());
            }
        }
        assertTrue(String.valueOf(shown), shown instanceof YesNoFragment);
        // The test expects the second START's question to be the one shown, with its actId 301
        // read back as the string "301".
        assertEquals("301", ((YesNoFragment) shown).interactModel.getActId());
    }
}
