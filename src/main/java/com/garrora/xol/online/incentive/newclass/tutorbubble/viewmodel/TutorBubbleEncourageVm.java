package com.garrora.xol.online.incentive.newclass.tutorbubble.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.tormetra.lele.basic_business.online.viewmodel.BaseViewModel;

/**
 * The tutor bubble fragment's view model: the fragment keeps its state in the bubble view and the manager, so
 * this holds only the application.
 */
public class TutorBubbleEncourageVm extends BaseViewModel {

    public TutorBubbleEncourageVm(@NonNull Application application) {
        super(application);
    }
}
