/*
 * Holds the state of one evaluation game page: the settlement list item and its position, a
 * load-path helper for the game URL, and LiveData channels for the ready, report and
 * WebGL-context-lost events. Construction sets up speech-recognition voice evaluation with the
 * system recorder through the parent class, then creates the path helper.
 */
package com.tormetra.lele.classafter.settlement.game.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.tormetra.lele.basic_business.online.recorder.recording.VoiceManager;
import com.tormetra.lele.basic_business.online.voiceeval.enums.LeleVoiceBizType;
import com.tormetra.lele.basic_business.online.voiceeval.vm.GameVoiceEvalVM;
import com.tormetra.lele.classafter.settlement.model.SettlementBean;

/**
 * 精品游戏ViewModel
 */
public class EvaluationGameViewModel extends GameVoiceEvalVM {

    private SettlementBean.DataListItem mDataListItem;
    /**
     * A plain index set by the caller; it stays 0 until setPosition is called.
     */
    private int mPosition;
    /**
     * Assigned only in init and never replaced, so getEvaluationGameLoad returns the same helper
     * for the whole life of the ViewModel.
     */
    private EvaluationGameLoadPath mEvaluationGameLoad;
    /** 游戏资源已经加载完成 **/
    public MutableLiveData<Void> mGameReadyData = new MutableLiveData<>();
    /** 游戏评测结果 **/
    public MutableLiveData<Boolean> mGameReportData = new MutableLiveData<>();
    /** WebGl Context 丢失回调 **/
    public MutableLiveData<Void> mSetWebLostEvent = new MutableLiveData<>();

    public void setListData(SettlementBean.DataListItem dataListItem) {
        this.mDataListItem = dataListItem;
    }

    public SettlementBean.DataListItem getDataListItem() {
        return mDataListItem;
    }

    public int getPosition() {
        return this.mPosition;
    }

    public void setPosition(int position) {
        this.mPosition = position;
    }

    public EvaluationGameLoadPath getEvaluationGameLoad() {
        return mEvaluationGameLoad;
    }

    public EvaluationGameViewModel(Application application) {
        super(application);
        init();
    }

    private void init() {
        //实例化语音评测
        initGameVoiceManager(LeleVoiceBizType.SPEECH_RECOGNITION, VoiceManager.RecorderSource.SYSTEM);
        //精品游戏的加载地址对象
        if (mEvaluationGameLoad == null) {
            mEvaluationGameLoad = new EvaluationGameLoadPath();
        }
    }
}
