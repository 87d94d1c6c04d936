/*
 * Phone view model for the seat layer that only forwards the Application to BaseSeatViewModel.
 */
package com.garrora.online_new_phone.ldclassroom.layer.content.seat;

import android.app.Application;

import com.garrora.xol.newclass.ldclassroom.layer.content.sub.seat.BaseSeatViewModel;

public class PhoneSeatViewModel extends BaseSeatViewModel {
    public PhoneSeatViewModel(Application application) {
        super(application);
    }
}
