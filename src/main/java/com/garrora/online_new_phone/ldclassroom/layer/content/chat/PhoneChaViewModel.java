/*
 * Chat ViewModel for the phone layout; it adds nothing to BaseChatViewModel beyond passing the
 * Application up.
 */
package com.garrora.online_new_phone.ldclassroom.layer.content.chat;

import android.app.Application;

import com.garrora.xol.newclass.ldclassroom.layer.content.sub.BaseChatViewModel;

public class PhoneChaViewModel extends BaseChatViewModel {
    public PhoneChaViewModel(Application application) {
        super(application);
    }
}
