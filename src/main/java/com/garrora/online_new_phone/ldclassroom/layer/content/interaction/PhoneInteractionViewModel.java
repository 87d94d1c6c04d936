/*
 * Phone interaction view model that adds nothing to BaseInteractionViewModel; its constructor only
 * passes the Application to the base class.
 */
package com.garrora.online_new_phone.ldclassroom.layer.content.interaction;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garrora.xol.newclass.ldclassroom.layer.content.sub.BaseInteractionViewModel;

public class PhoneInteractionViewModel extends BaseInteractionViewModel {
    public PhoneInteractionViewModel(@NonNull Application application) {
        super(application);
    }
}
