/*
 * Stand-in for the speech evaluation SDK (com.garrora.speech), whose native assessment engine and
 * authorization service are not in this build. Written from its callers in the tree.
 */
package com.garrora.speech.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.garrora.speech.Interface.TalEvaluatorListener;
import com.garrora.speech.Interface.TalInitLocalCallback;
import com.garrora.speech.entity.TalEvalParams;
import com.garrora.speech.entity.TalLanguageType;

/**
 * The assessment client. Its native engine is not in this build: loading the local engine fails,
 * and a session started without an engine reports an error to the listener. Callbacks arrive on
 * the main thread.
 */
public class TalAssessClient {
    public static final int ERROR_NO_ENGINE = -2;

    private static final TalAssessClient INSTANCE = new TalAssessClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;
    private TalEvaluatorListener listener;
    private TalEvalParams params;
    private boolean engineLoaded;

    public static TalAssessClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void createLocalEngine(String modelPath, TalLanguageType languageType, TalInitLocalCallback callback) {
        engineLoaded = false;
        if (callback != null) {
            mainHandler.post(() -> callback.onFail(ERROR_NO_ENGINE, "local assessment engine not available: " + modelPath));
        }
    }

    /** The same without a callback: the caller learns of the missing engine when a session starts. */
    public void createLocalEngine(String modelPath, TalLanguageType languageType) {
        createLocalEngine(modelPath, languageType, null);
    }

    public void setAssessListener(TalEvaluatorListener listener) {
        this.listener = listener;
    }

    public void unRegisterAssessListener() {
        listener = null;
    }

    /** Keeps the session's parameters; false when there are none to keep. */
    public boolean assessSetParam(TalEvalParams params) {
        this.params = params;
        return params != null;
    }

    public void assessStartWithCustom(String content) {
        TalEvaluatorListener target = listener;
        if (!engineLoaded && target != null) {
            mainHandler.post(() -> target.onAssessError(ERROR_NO_ENGINE, "assessment engine not loaded"));
        }
    }

    /** Starts a session that records from the microphone (the content as JSON): without an engine, an error. */
    public void assessStartListening(String content) {
        assessStartWithCustom(content);
    }

    /**
     * Audio is only taken by a loaded engine; without one (always, here) it is dropped and the
     * listener told once more that no engine is loaded.
     */
    public void assessDecodeWithCustom(byte[] data, int length) {
        TalEvaluatorListener target = listener;
        if (!engineLoaded && target != null) {
            mainHandler.post(() -> target.onAssessError(ERROR_NO_ENGINE, "assessment engine not loaded"));
        }
    }

    public void assessStopListening() {
        TalEvaluatorListener target = listener;
        if (target != null) {
            mainHandler.post(target::onStopListening);
        }
    }

    public void assessCancel() {
        mainHandler.removeCallbacksAndMessages(null);
    }

    public void assessRelease() {
        engineLoaded = false;
        params = null;
    }
}
