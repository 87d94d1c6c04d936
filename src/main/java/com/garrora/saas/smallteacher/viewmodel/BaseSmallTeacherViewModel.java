package com.garrora.saas.smallteacher.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

/**
 * The base of the small-teacher view models: an application-scoped view model (built by the default factory from
 * the Application), so the screen and its web actions share one instance per activity.
 */
public class BaseSmallTeacherViewModel extends AndroidViewModel {

    public BaseSmallTeacherViewModel(@NonNull Application application) {
        super(application);
    }
}
