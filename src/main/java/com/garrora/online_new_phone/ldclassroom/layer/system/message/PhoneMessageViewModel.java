/*
 * Adds no behaviour to BaseMessageViewModel; PhoneMessageViewController fetches it by this class
 * from the activity's ViewModelProviders.
 */
package com.garrora.online_new_phone.ldclassroom.layer.system.message;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garrora.xol.newclass.ldclassroom.layer.system.sub.BaseMessageViewModel;

public class PhoneMessageViewModel extends BaseMessageViewModel {
    public PhoneMessageViewModel(@NonNull Application application) {
        super(application);
    }
}
