/*
 * Holds the LiveData channels for a BaseStudyInteractionViewController: startMsg carries start,
 * stop and finish messages, chatMsgLd carries teacher chat messages, and answerListener receives
 * an empty string each time an interaction fragment reports an answer.
 */
package com.garrora.xol.newclass.ldclassroom.layer.content.sub;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.garrora.xol.base.business.pomelo.TeacherPomeloManager;
import com.garrora.xol.newclass.ldclassroom.bean.StudyInteractStartModel;
import com.garrora.xol.newclass.online.viewmodel.BaseViewModel;

public abstract class BaseStudyInteractionViewModel extends BaseViewModel {
    public MutableLiveData<StudyInteractStartModel> startMsg = new MutableLiveData<>();
    public MutableLiveData<String> answerListener = new MutableLiveData<>();
    public MutableLiveData<TeacherPomeloManager.ChatMessage> chatMsgLd = new MutableLiveData<>();

    public BaseStudyInteractionViewModel(Application application) {
        super(application);
    }
}
