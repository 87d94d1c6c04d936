/*
 * Wraps an OkHttp WebSocket for online voice evaluation and turns the server's JSON text frames
 * into callbacks on an ITALOnlineEvalListener. The constructor only builds the HTTP client, with
 * 2-second connect, read and write timeouts; no connection exists until connect() opens the socket
 * and stores it in webSocket. sendMessage and sendBytes write frames through that stored socket.
 * disconnect() starts a normal close, and cleanup() stops the client's dispatcher threads, so the
 * expected order is connect, send, disconnect, then cleanup. Every incoming text frame is parsed
 * twice, once for "action" and once for "code", and the pair selects the listener method.
 */
package com.garrora.xol.newclass.online.voiceevalonline;

import com.bytedance.apm.agent.instrumentation.OkHttp3Instrumentation;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.utility.LogUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import org.json.JSONObject;

public class VoiceEvalWebSocketClient {

    public static final String TAG = "VoiceEvalWebSocketClient";
    private String url;
    private OkHttpClient client;
    /**
     * Stays null until connect() runs, so each send method and disconnect() is a no-op before
     * that.
     */
    private WebSocket webSocket;
    private ITALOnlineEvalListener listener;

    public VoiceEvalWebSocketClient(String url, ITALOnlineEvalListener listener) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(2, TimeUnit.SECONDS)
                .readTimeout(2, TimeUnit.SECONDS)
                .writeTimeout(2, TimeUnit.SECONDS);
        client = OkHttp3Instrumentation.build(builder);
        this.listener = listener;
        this.url = url;
    }

    /**
     * Returns "" when the text is not JSON or has no string "action". That failure is sent to the
     * remote log, and "" matches no case in the switch, so the frame is dropped.
     */
    private String parseAction(String message) {
        String code = "";
        try {
            JSONObject jsonObject = new JSONObject(message);
            code = jsonObject.getString("action");
        } catch (Exception e) {
            aliyunLog("parseAction", "parseAction error");
        }
        return code;
    }

    /**
     * Returns 0 when the text is not JSON or has no integer "code". Because 0 is neither 20000 nor
     * 10000, a "started" or "finish" frame without a code goes to the error callback with code 0.
     */
    private int parseCode(String message) {
        int code = 0;
        try {
            JSONObject jsonObject = new JSONObject(message);
            code = jsonObject.getInt("code");
        } catch (Exception e) {
            aliyunLog("parseCode", "parseCode error");
        }
        return code;
    }

    public void connect() {
        Request request = new Request.Builder().url(url).build();
        LogUtil.e(TAG, () -> "connect: " + url);
        // OkHttp calls these callbacks on its own background thread, so the listener methods run
        // there and not on the thread that called connect().
        webSocket = client.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                super.onClosed(webSocket, code, reason);
                LogUtil.e(TAG, () -> "onClosed: " + reason);
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                super.onClosing(webSocket, code, reason);
                LogUtil.e(TAG, () -> "onClosing: " + reason);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                super.onFailure(webSocket, t, response);
                LogUtil.e(TAG, () -> "onFailure: " + t.getMessage());
                // A failure is only written to the local and remote logs; no listener method is
                // called.
                aliyunLog("onFailure", t.getMessage());
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                super.onMessage(webSocket, text);
                LogUtil.e(TAG, () -> "onMessage: " + text);
                String action = parseAction(text);
                int code = parseCode(text);
                // Example: {"action":"finish","code":20000} calls onEvalSuccess with the whole
                // text, while {"action":"finish","code":40001} calls onEvalError("finish", 40001).
                // A "result" frame is forwarded only when its code is 10000, and any other code is
                // ignored. A "close" frame always reaches onControlParamSendError, whatever its
                // code.
                if (listener != null) {
                    switch (action) {
                        case "started":
                            if (code == 20000) {
                                listener.onControlParamSendSuccess();
                            } else {
                                listener.onControlParamSendError(action, code);
                            }
                            break;
                        case "result":
                            if (code == 10000) {
                                listener.onEvalMiddleResult(text);
                            }
                            break;
                        case "finish":
                            if (code == 20000) {
                                listener.onEvalSuccess(text);
                            } else {
                                listener.onEvalError(action, code);
                            }
                            break;
                        case "close":
                            listener.onControlParamSendError(action, code);
                            break;
                    }
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                super.onMessage(webSocket, bytes);
                LogUtil.e(TAG, () -> "onMessage: " + bytes.toString());
            }

            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                super.onOpen(webSocket, response);
                LogUtil.e(TAG, () -> "onOpen: " + response.message());
                // Tells the caller the socket is open, so sending control parameters or audio can
                // start after this point.
                listener.onWebSocketConnected();
            }
        });
    }

    public boolean sendMessage(String message) {
        if (webSocket != null) {
            LogUtil.e(TAG, () -> "sendMessage: " + message);
            // OkHttp's send returns false when the socket is already closing or closed, or when
            // its outgoing queue is full. This method also returns false before connect().
            return webSocket.send(message);
        }
        return false;
    }

    public void sendBytes(byte[] bytes) {
        if (webSocket != null) {
            LogUtil.e(TAG, () -> "sendBytes: " + ByteString.of(bytes));
            webSocket.send(ByteString.of(bytes));
        }
    }

    public void disconnect() {
        if (webSocket != null) {
            // 1000 is the WebSocket status code for a normal closure. The close completes later,
            // through onClosing and then onClosed.
            webSocket.close(1000, "Goodbye!");
        }
    }

    public void cleanup() {
        if (client != null) {
            // Shutting down the dispatcher's executor means this client cannot run new calls, so
            // call this only after disconnect and do not call connect() again.
            client.dispatcher().executorService().shutdown();
        }
    }

    /**
     * Tags each remote log entry with TAG as the main module and the caller's name as the
     * sub-module.
     */
    private void aliyunLog(String subModule, String content) {
        AliyunLogManager.logger()
                .addMainModule(TAG)
                .addSubModule(subModule)
                .addContent(content)
                .log();
    }
}
