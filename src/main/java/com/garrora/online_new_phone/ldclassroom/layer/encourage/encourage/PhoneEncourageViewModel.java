/*
 * Holds the encourage view's state through its base class; the Application constructor lets
 * ViewModelProviders build one instance per activity.
 */
package com.garrora.online_new_phone.ldclassroom.layer.encourage.encourage;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garrora.xol.newclass.ldclassroom.layer.encourage.sub.BaseEncourageViewModel;

public class PhoneEncourageViewModel extends BaseEncourageViewModel {
    public PhoneEncourageViewModel(@NonNull Application application) {
        super(application);
    }
}
