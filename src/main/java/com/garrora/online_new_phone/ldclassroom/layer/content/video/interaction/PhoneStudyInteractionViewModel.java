/*
 * Phone view model for study interaction that just passes the Application to
 * BaseStudyInteractionViewModel and adds nothing else.
 */
package com.garrora.online_new_phone.ldclassroom.layer.content.video.interaction;

import android.app.Application;

import com.garrora.xol.newclass.ldclassroom.layer.content.sub.BaseStudyInteractionViewModel;

public class PhoneStudyInteractionViewModel extends BaseStudyInteractionViewModel {

    public PhoneStudyInteractionViewModel(Application application) {
        super(application);
    }
}
