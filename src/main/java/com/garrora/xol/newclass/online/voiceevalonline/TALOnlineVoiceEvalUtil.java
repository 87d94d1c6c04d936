package com.garrora.xol.newclass.online.voiceevalonline;

import android.os.Handler;
import android.os.Looper;

import com.garrora.xol.base.business.classdispatch.model.logics.OnlineVoiceEvalConfigUtil;
import com.garrora.xol.base.business.http.Constant;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.online.voiceeval.EvalResultMode;
import com.garrora.xol.newclass.online.voiceeval.ITALEvalResult;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Online (streamed) speech evaluation over VoiceEvalWebSocketClient. initWebSocket opens the
 * socket and sends the evaluation's control parameters (language, core type, reference text,
 * pinyin); recorded audio handed to cacheAudioData is kept until the server accepts the
 * parameters and streamed after that; sendEndSignal ends the audio. Scores are read from
 * {"data":{"total_score":N}}: the best intermediate score is kept, the final one goes to the
 * listener (once), on the main thread.
 */
public class TALOnlineVoiceEvalUtil {
    private static final String TAG = "TALOnlineVoiceEvalUtil";

    /**
     * Path chosen: the tree names no endpoint for the online evaluation, so it is served beside
     * the course API, on its host.
     */
    static String evalUrl() {
        return Constant.LIST.replaceFirst("^http", "ws") + "voice/eval/online";
    }

    private static volatile TALOnlineVoiceEvalUtil instance;

    public static TALOnlineVoiceEvalUtil getInstance() {
        if (instance == null) {
            synchronized (TALOnlineVoiceEvalUtil.class) {
                if (instance == null) {
                    instance = new TALOnlineVoiceEvalUtil();
                }
            }
        }
        return instance;
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<byte[]> pendingAudio = new ArrayList<>();
    private VoiceEvalWebSocketClient client;
    private String controlParams;
    private boolean started;
    private boolean ended;
    private volatile int evalMiddleMaxScore;
    private ITALEvalResult listener;

    /**
     * Opens a new evaluation: the previous socket is closed, the best score forgotten.
     */
    public synchronized void initWebSocket(String language, String coreType, String refText, boolean isPinYin) {
        closeClient();
        pendingAudio.clear();
        started = false;
        ended = false;
        evalMiddleMaxScore = 0;
        listener = null;
        JSONObject params = new JSONObject();
        try {
            params.put("action", "start");
            params.put("language", language);
            params.put("coreType", coreType);
            params.put("refText", refText);
            params.put("isPinyin", isPinYin);
        } catch (Exception e) {
            LogUtil.e(TAG, () -> "initWebSocket params " + e);
        }
        controlParams = params.toString();
        client = new VoiceEvalWebSocketClient(evalUrl(), new SocketListener());
        client.connect();
    }

    /**
     * Streams one buffer of recorded audio, or keeps it until the evaluation has started.
     */
    public synchronized void cacheAudioData(byte[] data) {
        if (data == null || ended) {
            return;
        }
        if (started && client != null) {
            client.sendBytes(data);
        } else {
            pendingAudio.add(data.clone());
        }
    }

    /**
     * The recording is over: the server is told to finish the evaluation.
     */
    public synchronized void sendEndSignal() {
        ended = true;
        if (client == null) {
            deliverFail("online evaluation not started");
            return;
        }
        if (started) {
            client.sendMessage("{\"action\":\"end\"}");
        }
    }

    public synchronized void setListener(ITALEvalResult listener) {
        this.listener = listener;
    }

    public int getEvalMiddleMaxScore() {
        return evalMiddleMaxScore;
    }

    /**
     * Whether the answer should be scored online: the configuration asks for it and the server
     * accepted this evaluation.
     */
    public synchronized boolean shouldUseOnlineEval() {
        return OnlineVoiceEvalConfigUtil.useOnlineVoiceEval() && started;
    }

    /**
     * Closes the socket and stops its threads; a later initWebSocket opens a new one.
     */
    public synchronized void cleanup() {
        if (client != null) {
            client.disconnect();
            client.cleanup();
            client = null;
        }
        pendingAudio.clear();
        started = false;
        listener = null;
    }

    private void closeClient() {
        if (client != null) {
            client.disconnect();
            client.cleanup();
            client = null;
        }
    }

    static int parseScore(String result) {
        try {
            return new JSONObject(result).getJSONObject("data").getInt("total_score");
        } catch (Exception e) {
            return 0;
        }
    }

    private void deliverResult(int score) {
        ITALEvalResult target;
        synchronized (this) {
            target = listener;
            listener = null;
        }
        if (target != null) {
            EvalResultMode mode = new EvalResultMode();
            mode.setResult(score);
            mainHandler.post(() -> target.onResult(mode));
        }
    }

    private void deliverFail(String msg) {
        ITALEvalResult target;
        synchronized (this) {
            target = listener;
            listener = null;
        }
        if (target != null) {
            mainHandler.post(() -> target.onFail(msg));
        }
    }

    private class SocketListener implements ITALOnlineEvalListener {
        @Override
        public void onWebSocketConnected() {
            synchronized (TALOnlineVoiceEvalUtil.this) {
                if (client != null) {
                    client.sendMessage(controlParams);
                }
            }
        }

        @Override
        public void onControlParamSendSuccess() {
            synchronized (TALOnlineVoiceEvalUtil.this) {
                started = true;
                if (client != null) {
                    for (byte[] data : pendingAudio) {
                        client.sendBytes(data);
                    }
                    if (ended) {
                        client.sendMessage("{\"action\":\"end\"}");
                    }
                }
                pendingAudio.clear();
            }
        }

        @Override
        public void onControlParamSendError(String action, int code) {
            synchronized (TALOnlineVoiceEvalUtil.this) {
                started = false;
                pendingAudio.clear();
            }
            deliverFail(action + " " + code);
        }

        @Override
        public void onEvalMiddleResult(String result) {
            int score = parseScore(result);
            if (score > evalMiddleMaxScore) {
                evalMiddleMaxScore = score;
            }
        }

        @Override
        public void onEvalSuccess(String result) {
            deliverResult(parseScore(result));
        }

        @Override
        public void onEvalError(String action, int code) {
            deliverFail(action + " " + code);
        }
    }
}
