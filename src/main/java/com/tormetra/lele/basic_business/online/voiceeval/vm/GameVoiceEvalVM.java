/*
 * Keeps one voice-evaluation manager per view model and republishes each JSON evaluation result it
 * reports through mSpeechRecognitionData. initGameVoiceManager creates the manager once and passes
 * mVoiceEvalListener as its callback. onCleared releases the manager and drops the reference. The
 * view model also carries a game-start event id that callers set and read.
 */
package com.tormetra.lele.basic_business.online.voiceeval.vm;

import android.app.Application;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.tormetra.lele.basic_business.online.recorder.recording.VoiceManager;
import com.tormetra.lele.basic_business.online.viewmodel.BaseViewModel;
import com.tormetra.lele.basic_business.online.voiceeval.enums.LeleVoiceBizType;
import com.tormetra.lele.basic_business.online.voiceeval.listener.IGameVoiceEvalListener;
import com.tormetra.lele.basic_business.online.voiceeval.manager.GameVoiceEvalManager;
import com.tormetra.lele.lib_base.business.log.OnlineLog;

import org.json.JSONObject;

public class GameVoiceEvalVM extends BaseViewModel {

    private final MutableLiveData<String> voiceEvalDate = new MutableLiveData<>();
    private GameVoiceEvalManager mVoiceManager;

    public GameVoiceEvalVM(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<JSONObject> mSpeechRecognitionData = new MutableLiveData<>();

    public void initGameVoiceManager(LeleVoiceBizType bizType, VoiceManager.RecorderSource source) {
        // Only the first call builds a manager; later calls with a different bizType or source are
        // ignored while one is held.
        if(mVoiceManager == null){
            mVoiceManager = new GameVoiceEvalManager(bizType, source, mVoiceEvalListener);
        }
    }

    public GameVoiceEvalManager getVoiceManager() {
        return mVoiceManager;
    }

    /**
     * Swapping in a manager does not release the one it replaces; onCleared releases whichever
     * manager is held at that time.
     */
    public void setVoiceManager(GameVoiceEvalManager mVoiceManager) {
        this.mVoiceManager = mVoiceManager;
    }


    private final IGameVoiceEvalListener mVoiceEvalListener = new IGameVoiceEvalListener() {

        @Override
        public void onEvalResult(JSONObject jsonObject) {
            if (mSpeechRecognitionData != null) {
                // setValue works only on the main thread, so results from other threads go through
                // postValue, which delivers only the latest value if several arrive before the
                // main thread runs.
                if (Looper.getMainLooper().isCurrentThread()) {
                    mSpeechRecognitionData.setValue(jsonObject);
                } else {
                    mSpeechRecognitionData.postValue(jsonObject);
                }
            }
        }
    };


    private String mGameStartEventId;

    public void setGameStartEventId(String gameStartEventId) {
        mGameStartEventId = gameStartEventId;
    }

    public String getGameStartEventId() {
        return mGameStartEventId;
    }



    @Override
    protected void onCleared() {
        super.onCleared();
        if (mVoiceManager != null) {
            mVoiceManager.release();
            mVoiceManager = null;
            OnlineLog.logI("GameVoiceEvalVM", "onCleared", "GameVoiceEvalVM is onCleared!");
        }
    }
}
