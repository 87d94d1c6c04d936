/*
 * ViewModel that holds five LiveData channels for the screens that observe it: the three Void
 * fields carry bare signals, where only the fact of a post matters, and the two Boolean fields
 * carry on or off states.
 */
package com.tormetra.lele.lele_sdk.introductory_class.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.tormetra.lele.basic_business.online.viewmodel.BaseViewModel;

/**
 * 进入体验课之后的ViewModel
 */
public class OuterVm extends BaseViewModel {


    public MutableLiveData<Void> courseWareDownloadEnd = new MutableLiveData<>();

    public MutableLiveData<Boolean> dealExit = new MutableLiveData<>();

    public MutableLiveData<Void> navContainerClicked = new MutableLiveData<>();

    public MutableLiveData<Boolean> downloadEnd = new MutableLiveData<>();

    public MutableLiveData<Boolean> enableRefreshFunction = new MutableLiveData<>();

    public OuterVm(@NonNull Application application) {
        super(application);
    }
}
