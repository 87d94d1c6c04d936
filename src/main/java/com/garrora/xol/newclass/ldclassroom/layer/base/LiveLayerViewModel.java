/*
 * Layer view model that stores the class view model it is bound to, so layer controllers can
 * observe class-wide LiveData through getClassViewModel.
 */
package com.garrora.xol.newclass.ldclassroom.layer.base;

import android.app.Application;

import com.garrora.xol.newclass.ldclassroom.BaseLiveClassVM;
import com.garrora.xol.newclass.ldclassroom.base.LayerViewModel;
import com.garrora.xol.newclass.online.viewmodel.BaseViewModel;

public abstract class LiveLayerViewModel extends LayerViewModel {

    private BaseLiveClassVM baseClassVM;

    public LiveLayerViewModel(Application application) {
        super(application);
    }

    /**
     * Returns null until bindBaseViewModel has run.
     */
    public BaseLiveClassVM getClassViewModel() {
        return baseClassVM;
    }

    @Override
    protected void bindBaseViewModel(BaseViewModel baseViewModel) {
        // The cast needs a BaseLiveClassVM; any other BaseViewModel throws ClassCastException
        // here.
        this.baseClassVM = (BaseLiveClassVM) baseViewModel;
    }


}
