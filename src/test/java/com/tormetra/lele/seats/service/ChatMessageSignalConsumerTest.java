/*
 * Checks how the seat service turns chat signals into the chat-disable event, and turns chat words
 * into a seat's message. Each test releases the service registry, builds the seat service on a
 * fresh container, dispatches signals on channel 1 and runs the main looper, so results can be
 * read synchronously.
 */
package com.tormetra.lele.seats.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.garrora.service_provider.ServiceProvider;
import com.synenix.signal.dispatcher.SignalModel;
import com.synenix.signal.dispatcher.dispatcher.SignalMessageDispatcher;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.AppGlobalUtil;
import com.tormetra.lele.lib_base.business.global.UserInfo;
import com.tormetra.lele.seats.item.viewmodel.SeatItemVM;
import com.tormetra.lele.seats.messagebox.ChatDisabledBean;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The seat area's chat switch: the teacher's "chat" and "discuss" signals of the class channel turn the
 * students' chat on or off; a signal whose body holds no status changes nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatMessageSignalConsumerTest {

    private SeatServiceImpl service;

    /**
     * The service is released before the dispatcher singleton and before the globals are reset, so
     * no consumer or user info leaks into the next test.
     */
    @After
    public void tearDown() {
        if (service != null) {
            service.release();
        }
        SignalMessageDispatcher.getInstance().release();
        AppGlobalUtil.reset();
    }

    /**
     * The body goes in as a JSON string under body, not as a nested object, and idling runs
     * whatever the consumer posted to the main thread.
     */
    private static void dispatch(String type, String body) throws Exception {
        SignalModel model = new SignalModel();
        model.type = type;
        model.channel = "1";
        model.data = new JSONObject().put("body", body);
        SignalMessageDispatcher.getInstance().requestDispatchMessage(model);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theTeachersChatSignalsSwitchTheStudentsChat() throws Exception {
        // As the class screens do before they build their services.
        ServiceProvider.getInstance().release();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        service = new SeatServiceImpl(container);

        // An empty body has no status, so the event keeps its null starting value.
        dispatch("discuss", "{}");
        assertNull(service.getSeatViewModel().getSeatsInnerLiveDatas().getChatDisableEvent().getValue());

        dispatch("chat", "{\"status\":\"close\"}");
        ChatDisabledBean bean = service.getSeatViewModel().getSeatsInnerLiveDatas().getChatDisableEvent().getValue();
        assertEquals("chat", bean.type);
        assertEquals("close", bean.status);

        // An inputmode signal is expected to come out with type discuss, so the event's type is
        // not just the signal type copied.
        dispatch("inputmode", "{\"status\":\"open\"}");
        bean = service.getSeatViewModel().getSeatsInnerLiveDatas().getChatDisableEvent().getValue();
        assertEquals("discuss", bean.type);
        assertEquals("open", bean.status);
    }

    @Test
    public void aClassmatesChatWordReachesTheirSeatBeforeTheTeachersAreKnown() throws Exception {
        // No teacher info exists after this reset, yet the word must still reach the seat.
        AppGlobalUtil.reset(); // no teacher info yet
        UserInfo me = new UserInfo();
        me.stuId = 42;
        AppGlobal.getInstance().setUserInfo(me);
        ServiceProvider.getInstance().release();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        service = new SeatServiceImpl(container);
        // Seat 9 is added directly. The message's sender userId 9 matches it, while 42 is the
        // user's own id and differs from the sender.
        SeatItemVM seat = service.getSeatViewModel().getVmHelper().addStuLiveData("9");

        SignalModel model = new SignalModel();
        model.type = "groupChatMessage";
        model.channel = "1";
        // Here the payload is a JSON string under msg that holds a body with the sender and the
        // word, unlike the body key used by the other signals.
        model.data = new JSONObject().put("msg", "{\"body\":{\"fromUserInfo\":{\"userId\":\"9\"},\"word\":\"hi\"}}");
        SignalMessageDispatcher.getInstance().requestDispatchMessage(model);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("hi", seat.stuChatMessageBundle.getValue().getContent());
    }
}
