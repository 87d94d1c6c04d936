/*
 * Holds system layer state through its base class; its Application constructor lets
 * ViewModelProviders create one per activity.
 */
package com.garrora.online_new_phone.ldclassroom.layer.system;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garrora.xol.newclass.ldclassroom.layer.system.BaseLiveSystemLayerVM;

public class PhoneLiveSystemLayerViewModel extends BaseLiveSystemLayerVM {
    public PhoneLiveSystemLayerViewModel(@NonNull Application application) {
        super(application);
    }
}
