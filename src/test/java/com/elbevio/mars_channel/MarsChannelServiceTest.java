/*
 * Robolectric tests of MarsChannelService pointed at a loopback host. The first test calls init,
 * setInfo, login, joinRoom, send and history in that order, checking each return code and the
 * listener callbacks. The second test logs in and joins through loginAndJoinRooms with a model,
 * then sends and reads history to find the model's user as the sender. Each test's listener is a
 * dynamic proxy that records calls, and the service is released after each test.
 */
package com.elbevio.mars_channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.elbevio.base_channel.listeners.IRtmChannelListener;
import com.elbevio.base_channel.listeners.OnChangeChannelListener;
import com.elbevio.base_channel.model.RtmModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MarsChannelServiceTest {
    /**
     * JUnit makes a new test-class instance for each test method, so each test gets its own
     * service, which tearDown releases.
     */
    private final MarsChannelService service = new MarsChannelService();

    @After
    public void tearDown() {
        service.release();
    }

    @Test
    public void loginJoinSendAndHistoryComeBackAsRtmModel() {
        final List<String> events = new ArrayList<>();
        final RtmModel.RoomHistoryBinaryMessages[] history = new RtmModel.RoomHistoryBinaryMessages[1];
        // A proxy implements every listener method with one handler. The history response is kept
        // whole; other calls with arguments are recorded as the method name plus the arguments.
        // The handler returns null, which only works for methods returning void or an object; a
        // primitive return type would throw NullPointerException.
        service.setRtmChannelListener((IRtmChannelListener) java.lang.reflect.Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class[]{IRtmChannelListener.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onGetRoomHistoryBinaryMessagesResponse")) {
                        history[0] = (RtmModel.RoomHistoryBinaryMessages) args[0];
                    } else if (args != null) {
                        events.add(method.getName() + Arrays.toString(args));
                    }
                    return null;
                }));
        RtmModel.ChatSdkPropertyEntity server = new RtmModel.ChatSdkPropertyEntity();
        server.hostname = "127.0.0.1";
        // The same loopback entity serves as both server arguments; a return of 0 is taken as
        // success here and for each call below.
        assertEquals(0, service.init(RuntimeEnvironment.getApplication(), "key", "app", "token", 2, "dir", "China", server, server));
        RtmModel.LiveInfo info = new RtmModel.LiveInfo();
        info.nickname = "Ann";
        assertEquals(0, service.setInfo(info));
        assertEquals(0, service.login(null, "u1", "room-token", true, 0));
        assertEquals(0, service.joinRoom("live", Arrays.asList("r1"), 0));
        assertEquals(0, service.sendRoomBinaryMessage(Arrays.asList("r1"), "page1", 3, new byte[]{7}, new long[]{1}));
        assertEquals(0, service.getRoomHistoryBinaryMessages("page1", 0, true, 10));

        // The entry at index 0 must be the login response with code 0, and the one at index 2 the
        // join response for room r1; the entry at index 1 is not checked.
        assertEquals("onLoginResponse[0]", events.get(0));
        assertEquals("onJoinRoomResponse[0, r1]", events.get(2));
        assertNotNull(history[0]);
        // History holds the one message just sent, tagged with the nickname from setInfo and
        // carrying the sent byte 7.
        assertEquals(1, history[0].content.size());
        assertEquals("Ann", history[0].content.get(0).from.nickname);
        assertEquals(7, history[0].content.get(0).content[0]);
    }

    @Test
    public void aChannelSwitchLogsInAsTheModelsUserAndJoinsItsRooms() {
        final RtmModel.RoomHistoryBinaryMessages[] history = new RtmModel.RoomHistoryBinaryMessages[1];
        service.setRtmChannelListener((IRtmChannelListener) java.lang.reflect.Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class[]{IRtmChannelListener.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onGetRoomHistoryBinaryMessagesResponse")) {
                        history[0] = (RtmModel.RoomHistoryBinaryMessages) args[0];
                    }
                    return null;
                }));
        RtmModel.ChatSdkPropertyEntity server = new RtmModel.ChatSdkPropertyEntity();
        server.hostname = "127.0.0.1";
        assertEquals(0, service.init(RuntimeEnvironment.getApplication(), "key", "app", "token", 2, "dir", "China", server, server));
        RtmModel.LoginJoinModel model = new RtmModel.LoginJoinModel();
        model.userId = "u2";
        model.password = "pw2";
        // The room is added to the model's existing roomIds list.
        model.roomIds.add("r2");
        final List<String> result = new ArrayList<>();
        service.loginAndJoinRooms(model, new OnChangeChannelListener() {
            @Override
            public void onSuccess() {
                result.add("joined");
            }

            @Override
            public void onFailed(String errMsg) {
                result.add(errMsg);
            }
        });
        // The list already holds "joined" when loginAndJoinRooms returns, so the success callback
        // has to run before the call returns.
        assertEquals(Arrays.asList("joined"), result);

        assertEquals(0, service.sendRoomBinaryMessage(Arrays.asList("r2"), "page2", 3, new byte[]{7}, new long[]{1}));
        assertEquals(0, service.getRoomHistoryBinaryMessages("page2", 0, true, 10));
        // The history message's psid is the model's userId, showing that the switch logged in as
        // that user.
        assertEquals("u2", history[0].content.get(0).from.psid);
    }
}
