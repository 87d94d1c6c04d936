/*
 * Base playback layer view model that stores the screen's PlaybackClassVM, bound through
 * bindBaseViewModel, so subclasses and controllers reach shared state via getClassViewModel.
 */
package com.garrora.xol.online.playback.common.layer.base;

import android.app.Application;

import com.garrora.xol.newclass.ldclassroom.base.LayerViewModel;
import com.garrora.xol.newclass.online.viewmodel.BaseViewModel;
import com.garrora.xol.online.playback.common.layer.PlaybackClassVM;

public abstract class PlaybackLayerViewModel extends LayerViewModel {

    protected PlaybackClassVM baseClassVM;

    public PlaybackLayerViewModel(Application application) {
        super(application);
    }

    public PlaybackClassVM getClassViewModel() {
        return baseClassVM;
    }

    @Override
    protected void bindBaseViewModel(BaseViewModel baseClassVM) {
        // Throws ClassCastException if a non-playback view model is bound; until this runs
        // getClassViewModel returns null.
        this.baseClassVM = (PlaybackClassVM) baseClassVM;
    }

}
