/*
 * Runs the pomelo protocol over a WebSocket. onOpen sends a handshake package. The server's reply
 * sets the heartbeat interval and route dictionary, is acknowledged and marks the client
 * connected. From then on, request numbers each request and keeps its callback and route by id
 * until the matching response arrives. Incoming binary frames are split into packages and
 * dispatched by type, and each package rearms a timeout that closes the socket after two silent
 * heartbeat intervals. Heartbeats run on a private single-thread executor, so heartbeat state is
 * touched from both that thread and the socket thread.
 */
package com.garrora.online.channel.pomelo.websocket;

import com.garrora.online.channel.pomelo.exception.PomeloException;
import com.garrora.online.channel.pomelo.protocol.PomeloMessage;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.URI;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * A pomelo client over a WebSocket: handshake, heartbeats, requests paired with their responses
 * by id, server pushes and kicks. Events go to the handlers set on it; after closeAndRelease it
 * reports nothing more.
 */
public class PomeloClient extends WebSocketClient {

    public interface OnHandshakeSuccessHandler {
        void onSuccess(PomeloClient client, JSONObject handshake);
    }

    /**
     * Receives socket exceptions from onError, and a PomeloException when the handshake code is
     * not 200.
     */
    public interface OnErrorHandler {
        void onError(Exception e);
    }

    public interface OnCloseHandler {
        void onClose(int code, String reason, boolean remote);
    }

    public interface OnMessageHandler {
        void onMessage(PomeloMessage.Message message);
    }

    public interface OnKickHandler {
        void onKick();
    }

    public interface OnTimeoutHandler {
        void onTimeout();
    }

    /**
     * Receives text descriptions of protocol problems: bad frames, unknown package types, text
     * frames and a failed handshake.
     */
    public interface ErrorCallBack {
        void onError(String error);
    }

    /**
     * Gets one response per request, with the route the request was sent on, because responses
     * carry no route on the wire.
     */
    public interface OnDataHandler {
        void onData(PomeloMessage.Message message);
    }

    /**
     * Any other handshake code fails the handshake, including a missing one, which optInt reads as
     * 0.
     */
    private static final int CODE_OK = 200;

    /**
     * These are concurrent maps because request adds entries on the caller's thread while
     * responses remove them on the socket thread.
     */
    private final Map<Integer, OnDataHandler> pendingCallbacks = new ConcurrentHashMap<>();
    private final Map<Integer, String> pendingRoutes = new ConcurrentHashMap<>();
    /**
     * Holds the handshake dictionary reversed (code to route) and expands compressed push routes;
     * it is filled and read only on the incoming-message path.
     */
    private final Map<Integer, String> codeToRoute = new HashMap<>();
    /**
     * A daemon thread, so pending heartbeat tasks never keep the process alive; closeAndRelease
     * stops it for good.
     */
    private final ScheduledExecutorService heartbeatExecutor = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "PomeloClient-heartbeat");
        t.setDaemon(true);
        return t;
    });

    private OnHandshakeSuccessHandler onHandshakeSuccessHandler;
    private OnErrorHandler onErrorHandler;
    private OnCloseHandler onCloseHandler;
    private OnMessageHandler onMessageHandler;
    private OnKickHandler onKickHandler;
    private OnTimeoutHandler onTimeoutHandler;
    private ErrorCallBack errorCallBack;
    private OnClientQuitListener onQuitListener;
    private IHeartBeatListener heartBeatListener;

    /**
     * Only passed on to the heartbeat listener with each measured delay.
     */
    private int pomeloType;
    /**
     * The last id used. The first request gets 1, and the increment runs under this object's lock
     * so concurrent requests get distinct ids.
     */
    private int requestId;
    /**
     * Set after the handshake ack is sent and cleared on close; volatile because request reads it
     * from caller threads.
     */
    private volatile boolean handshakeDone;
    private volatile boolean released;
    /**
     * Both stay 0 until a handshake gives a heartbeat; at 0, heartbeats and the timeout stay off.
     */
    private long heartbeatIntervalMs;
    private long heartbeatTimeoutMs;
    /**
     * Time the last heartbeat went out, 0 before the first; the round trip is measured from it
     * when the server's heartbeat arrives.
     */
    private long lastHeartbeatSentAt;
    private ScheduledFuture<?> heartbeatSend;
    private ScheduledFuture<?> heartbeatTimeout;

    public PomeloClient(URI serverUri) {
        super(serverUri);
    }

    public void setPomeloType(int pomeloType) {
        this.pomeloType = pomeloType;
    }

    public void setOnHandshakeSuccessHandler(OnHandshakeSuccessHandler handler) {
        this.onHandshakeSuccessHandler = handler;
    }

    public void setOnErrorHandler(OnErrorHandler handler) {
        this.onErrorHandler = handler;
    }

    public void setOnCloseHandler(OnCloseHandler handler) {
        this.onCloseHandler = handler;
    }

    public void setOnMessageHandler(OnMessageHandler handler) {
        this.onMessageHandler = handler;
    }

    public void setOnKickHandler(OnKickHandler handler) {
        this.onKickHandler = handler;
    }

    public void setOnTimeoutHandler(OnTimeoutHandler handler) {
        this.onTimeoutHandler = handler;
    }

    public void setErrorCallBack(ErrorCallBack errorCallBack) {
        this.errorCallBack = errorCallBack;
    }

    public void setOnQuitListener(OnClientQuitListener listener) {
        this.onQuitListener = listener;
    }

    public void setHeartBeatListener(IHeartBeatListener listener) {
        this.heartBeatListener = listener;
    }

    /** Open and past the pomelo handshake. */
    public boolean isConnected() {
        return handshakeDone && isOpen();
    }

    /**
     * Sends a request; the response goes to callback. Throws when the client is not connected,
     * JSONException when msg is not a JSON object.
     */
    public void request(String route, String msg, OnDataHandler callback) throws PomeloException, JSONException {
        // These checks run before an id is taken, so a rejected request leaves no pending entry.
        if (route == null || route.isEmpty()) {
            throw new PomeloException("empty route");
        }
        // The body is parsed only to reject malformed JSON; the original string is what gets sent.
        new JSONObject(msg);
        if (!isConnected()) {
            throw new PomeloException("pomelo client not connected");
        }
        int id;
        synchronized (this) {
            id = ++requestId;
        }
        // A request without a callback still records its route, so its response clears both maps.
        if (callback != null) {
            pendingCallbacks.put(id, callback);
        }
        pendingRoutes.put(id, route);
        send(PomeloMessage.encodePackage(PomeloMessage.PKG_DATA, PomeloMessage.encodeRequest(id, route, msg)));
    }

    /** Closes the connection and drops every handler and pending request: nothing is reported after this. */
    public void closeAndRelease() {
        // Set first so that the onClose caused by close below, and any frame or timer still in
        // flight, reports nothing.
        released = true;
        stopHeartbeat();
        // After shutdownNow the client is single-use; the released flag keeps scheduleHeartbeat
        // away from the stopped executor.
        heartbeatExecutor.shutdownNow();
        pendingCallbacks.clear();
        pendingRoutes.clear();
        close();
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
        JSONObject handshake = new JSONObject();
        try {
            JSONObject sys = new JSONObject();
            sys.put("type", "java-websocket");
            sys.put("version", "0.0.1");
            handshake.put("sys", sys);
            handshake.put("user", new JSONObject());
        } catch (JSONException e) {
            // If this fails, no handshake is sent, so the socket stays open but isConnected never
            // becomes true.
            reportError("handshake build failed: " + e.getMessage());
            return;
        }
        send(PomeloMessage.encodePackage(PomeloMessage.PKG_HANDSHAKE,
                handshake.toString().getBytes(StandardCharsets.UTF_8)));
    }

    @Override
    public void onMessage(String message) {
        reportError("unexpected text frame");
    }

    @Override
    public void onMessage(ByteBuffer bytes) {
        // Frames that arrive after release are dropped unread.
        if (released) {
            return;
        }
        byte[] data = new byte[bytes.remaining()];
        bytes.get(data);
        try {
            // A frame may hold several packages. They are handled in order, and one that throws
            // skips the rest of the frame.
            for (PomeloMessage.Package pkg : PomeloMessage.decodePackages(data)) {
                handlePackage(pkg);
            }
        } catch (JSONException | RuntimeException e) {
            // Runtime exceptions thrown by handlers called from handlePackage also land here and
            // are reported as decode failures.
            reportError("decode failed: " + e.getMessage());
        }
    }

    private void handlePackage(PomeloMessage.Package pkg) throws JSONException {
        // Any package from the server shows the connection is alive.
        renewHeartbeatTimeout();
        // For the handshake reply itself, the renewal above does nothing, because
        // heartbeatTimeoutMs stays 0 until onHandshake sets it.
        switch (pkg.type) {
            case PomeloMessage.PKG_HANDSHAKE:
                onHandshake(new JSONObject(new String(pkg.body, StandardCharsets.UTF_8)));
                break;
            case PomeloMessage.PKG_HEARTBEAT:
                onHeartbeat();
                break;
            case PomeloMessage.PKG_DATA:
                onData(PomeloMessage.decodeMessage(pkg.body, codeToRoute));
                break;
            case PomeloMessage.PKG_KICK:
                // A kick is only forwarded; the socket is not closed here.
                if (onKickHandler != null) {
                    onKickHandler.onKick();
                }
                break;
            default:
                reportError("unknown package type " + pkg.type);
        }
    }

    private void onHandshake(JSONObject result) throws JSONException {
        int code = result.optInt("code");
        // Reported on both error channels, but the socket stays open and no ack is sent.
        if (code != CODE_OK) {
            reportError("handshake failed, code " + code);
            if (onErrorHandler != null) {
                onErrorHandler.onError(new PomeloException("handshake failed, code " + code));
            }
            return;
        }
        JSONObject sys = result.optJSONObject("sys");
        if (sys != null) {
            // The server gives seconds: a heartbeat of 25 makes a 25000 ms interval and a 50000 ms
            // timeout.
            heartbeatIntervalMs = sys.optLong("heartbeat") * 1000;
            heartbeatTimeoutMs = heartbeatIntervalMs * 2;
            JSONObject dict = sys.optJSONObject("dict");
            if (dict != null) {
                // A code that is not an integer throws JSONException, which ends the handshake
                // before the ack.
                for (Iterator<String> it = dict.keys(); it.hasNext(); ) {
                    String route = it.next();
                    codeToRoute.put(dict.getInt(route), route);
                }
            }
        }
        // The ack goes out before the connected flag is set, so request cannot pass isConnected
        // ahead of the ack.
        send(PomeloMessage.encodePackage(PomeloMessage.PKG_HANDSHAKE_ACK, null));
        handshakeDone = true;
        // The first heartbeat goes out one interval from now. The timeout is armed only then, or
        // when the next package arrives.
        scheduleHeartbeat();
        if (onHandshakeSuccessHandler != null) {
            onHandshakeSuccessHandler.onSuccess(this, result);
        }
    }

    private void onHeartbeat() {
        if (heartBeatListener != null) {
            heartBeatListener.onHeartBeatListener();
            // Example: a heartbeat sent at 1000 ms and answered at 1080 ms reports a delay of 80.
            // A server heartbeat that arrives before any send reports no delay.
            long sentAt = lastHeartbeatSentAt;
            if (sentAt > 0) {
                heartBeatListener.onHeartBeatDelayListener(pomeloType, System.currentTimeMillis() - sentAt, sentAt);
            }
        }
        scheduleHeartbeat();
    }

    private void onData(PomeloMessage.Message message) {
        if (message.getType() == PomeloMessage.TYPE_RESPONSE) {
            OnDataHandler callback = pendingCallbacks.remove(message.getId());
            // Both maps are cleared for this id even without a callback. An unknown id finds
            // nothing, and the response is dropped.
            String route = pendingRoutes.remove(message.getId());
            if (callback != null) {
                callback.onData(new PomeloMessage.Message(message.getId(), message.getType(), route, message.getBodyJson()));
            }
        } else if (onMessageHandler != null) {
            onMessageHandler.onMessage(message);
        }
    }

    /** Sends the next heartbeat one interval from now, unless one is already due. */
    private synchronized void scheduleHeartbeat() {
        // Repeated server heartbeats don't stack sends, because a send that is still pending
        // blocks a new one.
        if (heartbeatIntervalMs <= 0 || released || (heartbeatSend != null && !heartbeatSend.isDone())) {
            return;
        }
        heartbeatSend = heartbeatExecutor.schedule(() -> {
            if (released || !isOpen()) {
                return;
            }
            // Recorded before sending, so the delay measured in onHeartbeat covers the whole round
            // trip.
            lastHeartbeatSentAt = System.currentTimeMillis();
            // Cleared under the lock so a server heartbeat can schedule the next send; the timeout
            // restarts from the moment of sending.
            synchronized (this) {
                heartbeatSend = null;
                renewHeartbeatTimeout();
            }
            send(PomeloMessage.encodePackage(PomeloMessage.PKG_HEARTBEAT, null));
        }, heartbeatIntervalMs, TimeUnit.MILLISECONDS);
    }

    /**
     * cancel(false) lets a timeout that is already running finish.
     */
    private synchronized void renewHeartbeatTimeout() {
        if (heartbeatTimeoutMs <= 0 || released) {
            return;
        }
        if (heartbeatTimeout != null) {
            heartbeatTimeout.cancel(false);
        }
        heartbeatTimeout = heartbeatExecutor.schedule(this::onHeartbeatTimeout, heartbeatTimeoutMs, TimeUnit.MILLISECONDS);
    }

    /**
     * Runs on the heartbeat thread. Listeners hear of the timeout before close; unless the client
     * was released, the resulting onClose then reaches the close and quit listeners.
     */
    private void onHeartbeatTimeout() {
        if (released) {
            return;
        }
        if (heartBeatListener != null) {
            heartBeatListener.onHeartBeatTimeoutListener();
        }
        if (onTimeoutHandler != null) {
            onTimeoutHandler.onTimeout();
        }
        close();
    }

    /**
     * The futures are kept after cancelling, and a cancelled send counts as done, so a later
     * scheduleHeartbeat schedules again.
     */
    private synchronized void stopHeartbeat() {
        if (heartbeatSend != null) {
            heartbeatSend.cancel(false);
        }
        if (heartbeatTimeout != null) {
            heartbeatTimeout.cancel(false);
        }
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        // Cleared before the released check so that isConnected turns false even after
        // closeAndRelease.
        handshakeDone = false;
        stopHeartbeat();
        if (released) {
            return;
        }
        if (onCloseHandler != null) {
            onCloseHandler.onClose(code, reason, remote);
        }
        if (onQuitListener != null) {
            onQuitListener.onClientQuitListener();
        }
    }

    @Override
    public void onError(Exception ex) {
        if (!released && onErrorHandler != null) {
            onErrorHandler.onError(ex);
        }
    }

    private void reportError(String error) {
        if (!released && errorCallBack != null) {
            errorCallBack.onError(error);
        }
    }
}
