/*
 * Feeds "whiteBoardAuthorized" signals through the singleton dispatcher to a grant service that
 * owns a bare container. The undo button's presence in that container serves as the sign that the
 * pen tools are shown. Tools need two things: the activity-scoped InnerVm must report the
 * "tag_like_live" history as synced, and the signal must authorize the stuId stored in AppGlobal.
 * tearDown releases the service and the dispatcher so that later tests start with no consumers.
 */
package com.tormetra.lele.graffiti.service;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.synenix.signal.dispatcher.SignalModel;
import com.synenix.signal.dispatcher.dispatcher.SignalMessageDispatcher;
import com.tormetra.lele.graffiti.R;
import com.tormetra.lele.graffiti.vm.InnerVm;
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
 * The teacher's graffiti grant: the pen tools appear once this student is authorized and the board's history is
 * synced, and go again when the grant is taken back; a grant for another student changes nothing, and neither does
 * one that comes after the board was destroyed.
 */
@RunWith(RobolectricTestRunner.class)
public class GraffitiGrantSignalConsumerTest {

    /**
     * Stays null if a test fails before constructing it, hence the null check in tearDown.
     */
    private GraffitiGrantServiceImpl service;

    @After
    public void tearDown() {
        if (service != null) {
            service.release();
        }
        SignalMessageDispatcher.getInstance().release();
        OnlineStart.restore();
    }

    /**
     * Builds a signal on channel "1" whose body lists one student with the given id and status.
     */
    private static SignalModel grant(int stuId, String status) throws Exception {
        SignalModel model = new SignalModel();
        model.type = "whiteBoardAuthorized";
        model.channel = "1";
        JSONObject student = new JSONObject().put("stuId", stuId).put("status", status);
        model.data = new JSONObject().put("body", new JSONObject().put("students", new JSONArray().put(student)));
        return model;
    }

    /**
     * Idles the main looper after dispatching so that handling posted to it has finished before
     * the assertions.
     */
    private static void dispatch(SignalModel model) {
        SignalMessageDispatcher.getInstance().requestDispatchMessage(model);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void toolsShowWhileThisStudentIsGrantedAndSynced() throws Exception {
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        UserInfo me = new UserInfo();
        me.stuId = 42;
        AppGlobal.getInstance().setUserInfo(me);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        service = new GraffitiGrantServiceImpl(container);

        InnerVm vm = ViewModelProviders.of(activity).get(InnerVm.class);
        // Marks the like-live board's history as synced, which the tools need in addition to a
        // grant.
        vm.onTEBHistoryDataSyncCompleted.setValue(new InnerVm.DataWrapper<>("tag_like_live", true));
        // Student 7 is not the current user (42), so the tools must stay hidden.
        dispatch(grant(7, "authorized"));
        assertNull(container.findViewById(R.id.btn_undo));

        dispatch(grant(42, "authorized"));
        assertNotNull(container.findViewById(R.id.btn_undo));

        // Withdrawing the grant for 42 removes the tools again.
        dispatch(grant(42, "unauthorized"));
        assertNull(container.findViewById(R.id.btn_undo));
    }

    @Test
    public void aGrantAfterTheBoardIsDestroyedShowsNoTools() throws Exception {
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        UserInfo me = new UserInfo();
        me.stuId = 42;
        AppGlobal.getInstance().setUserInfo(me);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        service = new GraffitiGrantServiceImpl(container);

        InnerVm vm = ViewModelProviders.of(activity).get(InnerVm.class);
        vm.onTEBHistoryDataSyncCompleted.setValue(new InnerVm.DataWrapper<>("tag_like_live", true));
        // A destroy action with the same tag clears the synced state that was set on the line
        // above.
        vm.whiteBoardDestroyAction.setValue(new InnerVm.DataWrapper<>("tag_like_live", null));

        // the destroyed board's history no longer counts as synced
        dispatch(grant(42, "authorized"));
        assertNull(container.findViewById(R.id.btn_undo));
    }
}
