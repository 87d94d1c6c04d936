/*
 * Phone tools-layer view model. It adds no state of its own and keeps the base listener setup
 * unchanged.
 */
package com.garrora.online_new_phone.ldclassroom.layer.tools;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.garrora.xol.newclass.ldclassroom.layer.tools.BaseLiveToolsLayerVM;

public class PhoneLiveToolsLayerViewModel extends BaseLiveToolsLayerVM {


    public PhoneLiveToolsLayerViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void initClassViewListener(final LifecycleOwner lifecycleOwner){
        super.initClassViewListener(lifecycleOwner);
    }
}
