/*
 * Holds the encourage layer's state through its base class; the Application constructor lets
 * ViewModelProviders create it scoped to the activity.
 */
package com.garrora.online_new_phone.ldclassroom.layer.encourage;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garrora.xol.newclass.ldclassroom.layer.encourage.BaseLiveEncourageLayerVM;

public class PhoneLiveEncourageLayerViewModel extends BaseLiveEncourageLayerVM {
    public PhoneLiveEncourageLayerViewModel(@NonNull Application application) {
        super(application);
    }
}
