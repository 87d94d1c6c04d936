package com.garrora.xol.newclass.online.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

/**
 * The base of the classroom's view models. Its twin in the tree is lele's
 * {@code com.tormetra.lele.basic_business.online.viewmodel.BaseViewModel}; this is that base under
 * the classroom's package.
 */
public class BaseViewModel extends com.tormetra.lele.basic_business.online.viewmodel.BaseViewModel {
    public BaseViewModel(@NonNull Application application) {
        super(application);
    }
}
