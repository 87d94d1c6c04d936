/*
 * Holds full-screen view state through its base class; the Application constructor lets
 * ViewModelProviders create one per activity.
 */
package com.garrora.online_new_phone.ldclassroom.layer.system.fullscreen;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garrora.xol.newclass.ldclassroom.layer.system.sub.BaseFullScreenViewModel;

public class PhoneFullScreenViewModel extends BaseFullScreenViewModel {
    public PhoneFullScreenViewModel(@NonNull Application application) {
        super(application);
    }
}
