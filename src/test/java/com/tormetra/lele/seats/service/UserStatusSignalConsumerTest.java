/*
 * Checks two paths of the seat service. A leave signal marks a seat offline only when it comes on
 * the room channel and names a seated user. Setting other students' info from a class state list
 * carries each win count into the seat's title level. Seats are added and filled through the view
 * model's helper, not over the network.
 */
package com.tormetra.lele.seats.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.garrora.service_provider.ServiceProvider;
import com.synenix.signal.dispatcher.SignalModel;
import com.synenix.signal.dispatcher.dispatcher.SignalMessageDispatcher;
import com.tormetra.lele.basic_business.newclassroom.seat.model.SeatItemInfo;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.UserInfo;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;
import com.tormetra.lele.lib_base.model.ClassStateMessage;
import com.tormetra.lele.seats.item.viewmodel.SeatItemVM;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * The seat area's user status: a classmate's leave notice on the room channel shows that seat offline; a
 * notice on the class channel, or for someone without a seat, changes nothing. A classmate recovered into
 * the room keeps the title level of his win count.
 */
@RunWith(RobolectricTestRunner.class)
public class UserStatusSignalConsumerTest {

    private SeatServiceImpl service;

    /**
     * Releases the service's consumers and the dispatcher singleton, so later tests don't dispatch
     * to stale listeners.
     */
    @After
    public void tearDown() {
        if (service != null) {
            service.release();
        }
        SignalMessageDispatcher.getInstance().release();
    }

    /**
     * Builds a leave signal naming the user on the given channel, then runs the main looper so the
     * seat is updated before the assertion.
     */
    private static void leave(String user, String channel) throws Exception {
        SignalModel model = new SignalModel();
        model.type = "_type_onUserLeave";
        model.channel = channel;
        model.data = new JSONObject().put("user", user);
        SignalMessageDispatcher.getInstance().requestDispatchMessage(model);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aLeaveNoticeShowsTheClassmatesSeatOffline() throws Exception {
        UserInfo me = new UserInfo();
        me.stuId = 42;
        AppGlobal.getInstance().setUserInfo(me);
        ServiceProvider.getInstance().release();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        service = new SeatServiceImpl(container);
        SeatItemVM seat = service.getSeatViewModel().getVmHelper().addStuLiveData("9");
        // Seat 9 is marked online first, so a change to offline can only come from a leave signal.
        SeatItemInfo info = new SeatItemInfo("9");
        info.online.setIsOnline(true);
        seat.updateItemInfo(info);

        // Channel 1 is the class channel and user 10 has no seat, so neither signal changes seat
        // 9.
        leave("9", "1");
        leave("10", "2");
        assertTrue(seat.onlineLiveData.getValue().isOnline());

        // Only user 9 on channel 2, the room channel, turns the seat offline.
        leave("9", "2");
        assertFalse(seat.onlineLiveData.getValue().isOnline());
    }

    @Test
    public void aRecoveredClassmateKeepsHisTitleLevel() {
        UserInfo me = new UserInfo();
        me.stuId = 42;
        AppGlobal.getInstance().setUserInfo(me);
        ServiceProvider.getInstance().release();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        service = new SeatServiceImpl(container);
        // Parses a full classmate record with Gson; winNum 3 is the value expected back as
        // titleLevel.level.
        ClassStateMessage.OtherSeatStudentList classmate = GsonUtils.parseJsonWithGson("{\"stuId\":9,\"winNum\":3,"
                + "\"stuName\":\"Ann\",\"avatar\":\"\",\"avatarType\":\"\",\"onlineStatus\":\"online\",\"shieldStatus\":\"\","
                + "\"cameraLimit\":\"\",\"micStatus\":\"\",\"micLimit\":\"\",\"handsUp\":\"\",\"whiteBoardAuthState\":\"\"}",
                ClassStateMessage.OtherSeatStudentList.class);

        // Setting the list is expected to fill seat 9 from the record, which is then read back by
        // its id.
        service.getSeatViewModel().getVmHelper().setOtherStudentsInfo(Collections.singletonList(classmate));

        assertEquals(3, service.getSeatViewModel().getVmHelper().getStuVM("9").getSeatItemInfo().titleLevel.level);
    }
}
