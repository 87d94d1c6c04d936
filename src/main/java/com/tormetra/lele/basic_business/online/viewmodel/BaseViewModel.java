package com.tormetra.lele.basic_business.online.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

/**
 * The base of the classroom's view models: each holds the Application, so it outlives the screens that share it
 * through ViewModelProviders.
 */
public class BaseViewModel extends AndroidViewModel {

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }
}
