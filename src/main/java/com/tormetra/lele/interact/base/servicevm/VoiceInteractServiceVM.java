/*
 * Exposes a single Integer LiveData for a score level. It has no setter or release, so callers
 * write to it through the mutable getter.
 */
package com.tormetra.lele.interact.base.servicevm;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.tormetra.lele.basic_business.online.viewmodel.BaseViewModel;

public class VoiceInteractServiceVM extends BaseViewModel {

    private MutableLiveData<Integer> scoreLevelOutLiveData = new MutableLiveData<>();

    public VoiceInteractServiceVM(Application application) {
        super(application);
    }

    public MutableLiveData<Integer> getScoreLevelOutLiveData() {
        return scoreLevelOutLiveData;
    }
}
