/*
 * View model for the phone live class: it holds a tutor-visibility flag as observable data and
 * sets up the voice evaluation service when the base class calls initChild.
 */
package com.garrora.online_new_phone.ldclassroom;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.garrora.xol.newclass.ldclassroom.BaseLiveClassVM;
import com.garrora.xol.newclass.online.voiceeval.TALVoiceEvalKeyUtil;
import com.garrora.xol.newclass.online.voiceeval.TALVoiceEvalService;

public class LiveClassVM extends BaseLiveClassVM {

    /**
     * Starts with no value, so getValue returns null until something posts or sets it.
     */
    MutableLiveData<Boolean> tutorIsShow = new MutableLiveData<>();

    public MutableLiveData<Boolean> getTutorIsShow() {
        return tutorIsShow;
    }

    public LiveClassVM(Application application) {
        super(application);
    }

    @Override
    protected void initChild() {
        // Passes the application rather than an activity context, so the service does not hold on
        // to a screen.
        TALVoiceEvalService.getTalVoiceService().init(getApplication(), TALVoiceEvalKeyUtil.getAppId(false), TALVoiceEvalKeyUtil.getAppKey(false));
    }
}
