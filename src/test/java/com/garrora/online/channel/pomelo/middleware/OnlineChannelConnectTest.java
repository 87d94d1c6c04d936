/*
 * Starts the channel client against a local port with nothing listening and waits for the callback
 * to report the failure. The callback may run on another thread, so the error is handed back
 * through an AtomicReference and a latch the test waits on.
 */
package com.garrora.online.channel.pomelo.middleware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.garrora.online.channel.pomelo.protocol.PomeloMessage;

import java.net.ServerSocket;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The channel connection: a host that refuses the connection is reported as a connect error and the client stops. */
@RunWith(RobolectricTestRunner.class)
public class OnlineChannelConnectTest {

    @Test
    public void aRefusedConnectionIsReportedAsAConnectError() throws Exception {
        int port;
        // Port 0 lets the system choose a free port; closing the socket at once leaves no listener
        // there, so the connect is refused.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        AtomicReference<EPomeloConnectError> error = new AtomicReference<>();
        CountDownLatch reported = new CountDownLatch(1);
        OnlineChannelConnect connect = new OnlineChannelConnect(new IPomeloConnectCallback() {
            @Override public void haveHandshakeSuccessMessage() { }
            @Override public void haveErrorMessage(EPomeloConnectError e) { error.set(e); reported.countDown(); }
            @Override public void haveCloseMessage(int code, String reason, boolean remote) { }
            @Override public void haveDataMessage(PomeloMessage.Message message) { }
            @Override public void haveOnChatMessage(PomeloMessage.Message message) { }
            @Override public void haveOnKick() { }
            @Override public void heateTimeout() { }
        });

        connect.startClient("ws", "127.0.0.1", port, new JSONObject(), "connector.entryHandler.enter");

        // The await result is ignored: on timeout the error is still null and the next assert
        // fails.
        reported.await(10, TimeUnit.SECONDS);
        assertEquals(EPomeloConnectError.CONNECT_ERROR, error.get());
        // After a connect error the client must no longer count as started.
        assertFalse(connect.isClinetStarted());
    }
}
