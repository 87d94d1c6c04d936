/*
 * Holds the reviewClass event, a Void LiveData that observers can react to; beyond its constructor
 * the view model adds nothing to its base class.
 */
package com.tormetra.lele.preview.finish.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.tormetra.lele.basic_business.online.viewmodel.BaseViewModel;

public class PreviewClassFinishVm extends BaseViewModel {

    public PreviewClassFinishVm(@NonNull Application application) {
        super(application);
    }

    /**
     * 回顾页面
     */
    public MutableLiveData<Void> reviewClass = new MutableLiveData<Void>();
}
