/*
 * ViewModel holding a single Integer LiveData for courseware download updates; it has no logic of
 * its own beyond the base constructor.
 */
package com.tormetra.lele.lele_sdk.introductory_class.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.tormetra.lele.basic_business.online.viewmodel.BaseViewModel;

/**
 * 课件下载的ViewModel
 */
public class DownloadVm extends BaseViewModel {


    public MutableLiveData<Integer> downloadProgressAndStatus = new MutableLiveData<>();

    public DownloadVm(@NonNull Application application) {
        super(application);
    }
}
