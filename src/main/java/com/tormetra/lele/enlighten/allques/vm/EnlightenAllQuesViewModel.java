/*
 * View model that holds the extension JSON string read by EnlightenBridgeLoadPath.getExtData and
 * two LiveData event channels.
 */
package com.tormetra.lele.enlighten.allques.vm;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.tormetra.lele.basic_business.base.h5.vm.H5BridgeCommonVM;

public class EnlightenAllQuesViewModel extends H5BridgeCommonVM {
    private static final String TAG = "EnlightenAllQuesViewModel";

    /**
     * 此值在H5初始化的时候需要，主要用于提供给H5
     */
    public String originalExtString;

    /**
     * Typed as Void, so posts carry only null and act as bare signals.
     */
    public MutableLiveData<Void> settlementEvent = new MutableLiveData<>();
    public MutableLiveData<Boolean> setLoadingEvent = new MutableLiveData<>();

    public EnlightenAllQuesViewModel(Application application) {
        super(application);
    }

}
