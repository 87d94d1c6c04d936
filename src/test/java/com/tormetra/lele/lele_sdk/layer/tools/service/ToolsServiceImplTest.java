/*
 * Builds the tools service on a FrameLayout with the student id "4021" taken from the trial-class
 * start data. It reports a first microphone state, which must add the speak button to the layer. A
 * "pressSpeakAuthorized" signal naming this student as unauthorized must change the tip to say
 * press-to-speak is off. tearDown releases the service and the shared dispatcher.
 */
package com.tormetra.lele.lele_sdk.layer.tools.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.synenix.signal.dispatcher.SignalModel;
import com.synenix.signal.dispatcher.dispatcher.SignalMessageDispatcher;
import com.tormetra.lele.lele_sdk.R;
import com.tormetra.lele.lele_sdk.introductory_class.handler.IntroductoryDataHandler;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The class's tools layer: the first microphone state brings the press-to-speak button in, the teacher's
 * "pressSpeakAuthorized" signal for this student tells them speaking is off, and an interaction on screen hides the button.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolsServiceImplTest {

    /**
     * Kept as a field so tearDown can release it. It stays null if the test fails before the
     * service is built.
     */
    private ToolsServiceImpl tools;

    @After
    public void tearDown() {
        if (tools != null) {
            tools.release();
        }
        SignalMessageDispatcher.getInstance().release();
        OnlineStart.restore();
    }

    @Test
    public void theTeachersSpeakSwitchReachesTheButtonAndAnInteractionHidesIt() throws Exception {
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        // uid "4021" must match the stuId in the signal below, or the signal would not be about
        // this student.
        new IntroductoryDataHandler().handleData(new Intent().putExtra("uid", "4021").putExtra("chapterId", "chapter-7"));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout layer = new FrameLayout(activity);
        activity.setContentView(layer);
        tools = new ToolsServiceImpl(layer);

        // The first mic state is what brings the speak button into the layer. Before this call,
        // the lookup below would find nothing.
        tools.setMicStateMode(false, "");
        View button = layer.findViewById(R.id.iv_speak_layout);
        assertNotNull(button);

        SignalModel signal = new SignalModel();
        signal.type = ToolsSignalConsumer.TYPE_PRESS_SPEAK_AUTHORIZED;
        signal.channel = "1";
        // The student list sits under "body". Its entry's stuId 4021 and status "unauthorized"
        // pick the tip asserted below.
        signal.data = new JSONObject().put("body", new JSONObject().put("students",
                new JSONArray().put(new JSONObject().put("stuId", 4021).put("status", "unauthorized"))));
        SignalMessageDispatcher.getInstance().requestDispatchMessage(signal);
        shadowOf(Looper.getMainLooper()).idle();
        // The expected text says press-to-speak permission is off.
        assertEquals("按住发言权限已关闭", ((TextView) layer.findViewById(R.id.tv_tips)).getText().toString());

        // false hides the button's parent holder, not the button itself, so visibility is read on
        // the parent.
        tools.handleOnOperateViewDisplay(false);
        View holder = (View) button.getParent();
        assertEquals(View.GONE, holder.getVisibility());
    }
}
