/*
 * Holds three LiveData channels for navigation-level events: an AttentionType value and two
 * Boolean flags for exit and kick handling. Each getter returns the MutableLiveData itself, so any
 * holder of this view model can both post to and observe them.
 */
package com.tormetra.lele.lele_sdk.layer.system.navigation.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.tormetra.lele.basic_business.online.viewmodel.BaseViewModel;
import com.tormetra.lele.lib_base.business.global.AttentionType;

public class NavigationViewModel extends BaseViewModel {
    private MutableLiveData<AttentionType> commonAttentionEnableLiveData = new MutableLiveData<>();

    private MutableLiveData<Boolean> dealExit = new MutableLiveData<>();
    private MutableLiveData<Boolean> dealKick = new MutableLiveData<>();


    public NavigationViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<AttentionType> getCommonAttentionEnableLiveData() {
        return commonAttentionEnableLiveData;
    }

    public MutableLiveData<Boolean> getDealExit() {
        return dealExit;
    }

    public MutableLiveData<Boolean> getDealKick() {
        return dealKick;
    }

}
