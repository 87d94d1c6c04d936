/*
 * Checks ChannelClient with two recording services, mars and agora. Calls go to the current
 * service, which is mars after build, and only the current service's events reach the app
 * listener. setCurrentRtmChannel has the old service leave its chat rooms and log out, then has
 * the new one log in and join the same rooms. The app listener is a dynamic proxy that records
 * only onLoginResponse.
 */
package com.elbevio.base_channel;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.elbevio.base_channel.interfaces.IChannelLogger;
import com.elbevio.base_channel.interfaces.IRtmChannelService;
import com.elbevio.base_channel.listeners.IRtmChannelListener;
import com.elbevio.base_channel.listeners.OnChangeChannelListener;
import com.elbevio.base_channel.model.ChannelType;
import com.elbevio.base_channel.model.RtmModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** ChannelClient routes calls to the current service and moves the joined rooms on a switch. */
public class ChannelClientTest {

    /** Records the calls it gets; hands its listener out so the test can raise events. */
    static class RecordingService implements IRtmChannelService {
        /**
         * Returned by getChannelType, which the client matches against when setCurrentRtmChannel
         * is called.
         */
        final ChannelType type;
        /**
         * Only the calls the test cares about are recorded, in order, because the asserts compare
         * exact lists.
         */
        final List<String> calls = new ArrayList<>();
        /**
         * The listener the client installs on this service; the test calls it to raise events as
         * the service would.
         */
        IRtmChannelListener listener;
        /**
         * The model the client hands over on a switch; it holds the room ids to join again.
         */
        RtmModel.LoginJoinModel rejoined;

        RecordingService(ChannelType type) { this.type = type; }
        public ChannelType getChannelType() { return type; }
        public void setLogger(IChannelLogger logger) { }
        public void release() { calls.add("release"); }
        public int init(Context c, String a, String u, String t, int l, String p, String f, RtmModel.ChatSdkPropertyEntity x, RtmModel.ChatSdkPropertyEntity y) { calls.add("init"); return 0; }
        public void setRtmChannelListener(IRtmChannelListener l) { listener = l; }
        public int setProperties(RtmModel.ChatSdkPropertyEntity a, RtmModel.ChatSdkPropertyEntity b) { calls.add("props"); return 0; }
        public int setInfo(RtmModel.LiveInfo info) { return 0; }
        public int login(String u, String p, String k, boolean a, int t) { calls.add("login"); return 0; }
        /**
         * Calling onSuccess at once makes the switch finish before setCurrentRtmChannel returns.
         */
        public void loginAndJoinRooms(RtmModel.LoginJoinModel m, OnChangeChannelListener l) { rejoined = m; l.onSuccess(); }
        public int joinRoom(String r, List<String> ids, int t) { calls.add("join" + ids); return 0; }
        public int leaveRoom(List<String> ids) { calls.add("leave" + ids); return 0; }
        public int sendRoomBinaryMessage(String r, long k, byte[] d, long[] t) { return 0; }
        public int sendRoomBinaryMessage(List<String> r, String key, long k, byte[] d, long[] t) { calls.add("send"); return 0; }
        public int sendRoomMessage(List<String> r, String c, int t, long[] id) { return 0; }
        public int getRoomHistoryBinaryMessages(String k, long id, boolean n) { return 0; }
        public int getRoomHistoryBinaryMessages(String k, long id, boolean n, int c) { return 0; }
        public int getRoomHistoryBinaryMessages(List<RtmModel.HistoryBinMsgReqParam> p) { return 0; }
        public int leaveChatRooms(List<String> ids) { calls.add("leaveChat" + ids); return 0; }
        public int logOut(String reason) { calls.add("logout"); return 0; }
    }

    @Test
    public void callsGoToTheCurrentServiceAndRoomsMoveOnSwitch() {
        RecordingService mars = new RecordingService(ChannelType.mars);
        RecordingService agora = new RecordingService(ChannelType.agora);
        // mars is added first, and the asserts below show it is the current service after build.
        ChannelClient client = new ChannelClient.Builder().addRtmChannelService(mars).addRtmChannelService(agora).build();
        final List<String> logins = new ArrayList<>();
        // The proxy answers every listener method with null and records the first argument of
        // onLoginResponse only.
        client.setRtmChannelListener((IRtmChannelListener) java.lang.reflect.Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class[]{IRtmChannelListener.class},
                (proxy, method, args) -> { if (method.getName().equals("onLoginResponse")) logins.add(String.valueOf(args[0])); return null; }));

        // init and the join go only to mars; agora records nothing.
        assertEquals(0, client.init(null, "app", "u", "t", 0, null, null, null, null));
        assertEquals(0, client.joinRtmRoom("live", Arrays.asList("r1", "r2"), 0));
        assertEquals(Arrays.asList("init", "join[r1, r2]"), mars.calls);
        assertEquals(0, agora.calls.size());

        // under the default pattern only the current (mars) service's events reach the app
        mars.listener.onLoginResponse(0);
        // agora's event is dropped because agora is not the current service.
        agora.listener.onLoginResponse(7);
        assertEquals(Arrays.asList("0"), logins);

        // The switch makes mars leave chat rooms r1 and r2 and log out, and agora receives the
        // same two rooms.
        assertEquals(0, client.setCurrentRtmChannel(ChannelType.agora));
        assertEquals(Arrays.asList("init", "join[r1, r2]", "leaveChat[r1, r2]", "logout"), mars.calls);
        assertEquals(Arrays.asList("r1", "r2"), agora.rejoined.roomIds);
        // After the switch, agora's event gets through and mars's event is dropped.
        agora.listener.onLoginResponse(7);
        mars.listener.onLoginResponse(0);
        assertEquals(Arrays.asList("0", "7"), logins);

        // After the switch, leaving a room goes to agora.
        client.leaveRtmRoom(Arrays.asList("r1"));
        assertEquals("leave[r1]", agora.calls.get(agora.calls.size() - 1));
        // A null channel type is refused with -1.
        assertEquals(-1, client.setCurrentRtmChannel(null));
    }
}
