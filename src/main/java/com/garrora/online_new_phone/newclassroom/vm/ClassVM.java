/*
 * Phone classroom view model: it exposes a Boolean LiveData flag through a getter and fills the
 * base class's initChild hook, which initializes the voice evaluation service with the phone app
 * id and key.
 */
package com.garrora.online_new_phone.newclassroom.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.garrora.xol.base.business.global.VersionConfig;
import com.garrora.xol.newclass.newclassroom.vm.BaseClassVM;
import com.garrora.xol.newclass.online.voiceeval.TALVoiceEvalService;

public class ClassVM extends BaseClassVM {

    MutableLiveData<Boolean> tutorIsShow =  new MutableLiveData<>();

    public ClassVM(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<Boolean> getTutorIsShow() {
        return tutorIsShow;
    }

    @Override
    protected void initChild() {
        TALVoiceEvalService.getTalVoiceService().init(getApplication(), VersionConfig.voice_appid_phone, VersionConfig.voice_appkey_phone);
    }
}
