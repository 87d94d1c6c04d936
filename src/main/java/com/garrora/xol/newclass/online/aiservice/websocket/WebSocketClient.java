/*
 * Keeps one OkHttp WebSocket for the AI service and tracks it through a small state machine. The
 * state is CONNECTING until onOpen stores the socket, OPEN while usable, CLOSE after a failure or
 * close, and END once destroy runs. Text frames are parsed as JSON maps and passed to the listener
 * as an ASR result when a result key exists, otherwise as an auth message. Each send checks the
 * state first; a closed socket starts a fresh connection, and that send is reported as a failure
 * rather than queued. END is terminal: no callback moves out of it, and a socket that opens after
 * destroy is closed at once.
 */
package com.garrora.xol.newclass.online.aiservice.websocket;

import com.bytedance.apm.agent.instrumentation.OkHttp3Instrumentation;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.base.business.utility.LogUtil;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public class WebSocketClient implements IAIService {

    private WebSocket socket;
    /**
     * Starting as CONNECTING makes sends issued before onOpen fail instead of touching a null
     * socket.
     */
    private WebSocketState websocketState = WebSocketState.CONNECTING;
    private String url;
    private IAiServiceListener webSocketListener;


    public WebSocketClient(String url, IAiServiceListener listener) {
        this.url = url;
        this.webSocketListener = listener;
        // Connecting starts from the constructor, so results arrive asynchronously on OkHttp's
        // threads soon after construction.
        startConnectWebSocket();
    }

    /**
     * 连接 socket
     */
    private void startConnectWebSocket() {
        // Reset here as well because checkWebSocketState calls this method again to reconnect
        // after CLOSE.
        websocketState = WebSocketState.CONNECTING;
        final OkHttpClient.Builder builderOk = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS)
                .writeTimeout(5, TimeUnit.SECONDS);
        OkHttpClient client = OkHttp3Instrumentation.build(builderOk);
        Request request = new Request.Builder()
                .url(url)
                .build();
        client.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                super.onOpen(webSocket, response);
                // destroy may run while the handshake is still pending; closing with 1001 here
                // keeps a released client from holding an open socket.
                if (websocketState == WebSocketState.END) {
                    webSocket.close(1001, null);
                    return;
                }
                socket = webSocket;
                websocketState = WebSocketState.OPEN;
                LogUtil.d(() -> "onOpen");
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                super.onMessage(webSocket, text);
                LogUtil.d(() -> "onMessage->text");
                // Every text frame is treated as a JSON object, and the presence of the result key
                // alone separates ASR output from auth replies.
                Map jsonMap = GsonUtils.parseJsonWithGson(text, Map.class);
                if (webSocketListener != null) {
                    if (jsonMap.containsKey("result")) {
                        webSocketListener.onAsrResult(jsonMap);
                    } else {
                        webSocketListener.onAuthMessage(jsonMap);
                    }
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                super.onMessage(webSocket, bytes);
                LogUtil.d(() -> "onMessage->byte");
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                super.onFailure(webSocket, t, response);
                // unKnown survives only if reading the message throws; a null message from t is
                // passed on as null.
                String msg = "unKnown";
                if (t instanceof SocketTimeoutException) {
                } else if (t instanceof UnknownHostException) {
                }
                try {
                    msg = t.getMessage();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (webSocketListener != null) {
                    webSocketListener.onFailure(msg);
                }
                // Moving to CLOSE makes the next send reconnect, while an END set by destroy is
                // left untouched.
                webSocket.close(1000, null);
                if (websocketState != WebSocketState.END) {
                    websocketState = WebSocketState.CLOSE;
                }
                LogUtil.d(() -> "onFailure");
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                super.onClosing(webSocket, code, reason);
                // Answers the peer's close with a normal 1000 close so the closing handshake
                // completes and onClosed follows.
                webSocket.close(1000, null);
                LogUtil.d(() -> "onClosing");
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                super.onClosed(webSocket, code, reason);
                if (websocketState != WebSocketState.END) {
                    websocketState = WebSocketState.CLOSE;
                }
                LogUtil.d(() -> "onClosed");
            }
        });
        client.dispatcher().executorService().shutdown();
    }

    /**
     * 状态校验
     */
    private boolean checkWebSocketState() {
        // A reconnect is started but false is still returned, so the send that triggered it fails
        // and the caller has to retry after onOpen.
        if (websocketState == WebSocketState.CLOSE) {
            LogUtil.d(() -> "CLOSE");
            startConnectWebSocket();
            return false;
        }
        // After destroy, a null socket returns false here, while a non-null one returns true and
        // is then stopped by the OPEN check in send.
        if (socket == null || websocketState == WebSocketState.CONNECTING) {
            LogUtil.d(() -> "CONNECTING");
            return false;
        }
        return true;
    }


    @Override
    public boolean isOpen() {
        return websocketState == WebSocketState.OPEN;
    }

    @Override
    public void send(byte[] bytes) {
        if (!checkWebSocketState()) {
            if (webSocketListener != null) {
                webSocketListener.onFailure("socket->no-connect");
            }
            return;
        }
        if (websocketState == WebSocketState.OPEN) {
            socket.send(ByteString.of(bytes));
        }
    }

    @Override
    public void send(String text) {
        checkWebSocketState();
        if (!checkWebSocketState()) {
            if (webSocketListener != null) {
                webSocketListener.onFailure("socket->no-connect");
            }
            return;
        }
        if (websocketState == WebSocketState.OPEN) {
            socket.send(text);
        }
    }

    @Override
    public void destroy() {
        if (socket != null) {
            socket.close(1001, null);
        }
        websocketState = WebSocketState.END;

        // Clearing the listener keeps late socket callbacks from reaching the released caller.
        webSocketListener = null;
    }


    enum WebSocketState {
        //初始化
        CONNECTING,
        //连接成功
        OPEN,
        //关闭
        CLOSE,
        //释放
        END,
    }
}
