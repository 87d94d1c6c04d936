/*
 * ViewModel that exposes one Void LiveData event, reviewClass, for observers to react to; it adds
 * no logic beyond passing the Application to its base.
 */
package com.tormetra.lele.lele_sdk.introductory_class.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.tormetra.lele.basic_business.online.viewmodel.BaseViewModel;

/**
 * 进入体验课之后的ViewModel
 */
public class ClassFinishVm extends BaseViewModel {


    public MutableLiveData<Void> reviewClass = new MutableLiveData<>();

    public ClassFinishVm(@NonNull Application application) {
        super(application);
    }
}
