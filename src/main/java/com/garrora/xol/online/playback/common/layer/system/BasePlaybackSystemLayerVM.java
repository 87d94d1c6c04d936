/*
 * Holds the layer's four sub view models, which the system layer controller sets before use, and
 * links the right pop-up's attention choice to the class view model. initClassViewListener
 * observes the right pop-up's attention model with the given lifecycle owner and copies each
 * emitted type into the class view model's attention mode, logging it on the way.
 */
package com.garrora.xol.online.playback.common.layer.system;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;

import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.ldclassroom.layer.system.sub.BaseMessageViewModel;
import com.garrora.xol.online.playback.common.layer.base.PlaybackLayerViewModel;
import com.garrora.xol.online.playback.common.layer.system.sub.BasePlaybackFullScreenViewModel;
import com.garrora.xol.online.playback.common.layer.system.sub.BasePlaybackNavigationViewModel;
import com.garrora.xol.online.playback.common.layer.system.sub.BasePlaybackRightPopViewModel;

public abstract class BasePlaybackSystemLayerVM extends PlaybackLayerViewModel {

    private static final String TAG = "BasePlaybackSystemLayer";

    /**
     * Null until setRightPopViewModel runs; initClassViewListener dereferences it, so the setter
     * must come first.
     */
    private BasePlaybackRightPopViewModel rightPopViewModel;
    private BaseMessageViewModel messageViewModel;
    private BasePlaybackFullScreenViewModel fullScreenViewModel;
    private BasePlaybackNavigationViewModel navigationViewModel;

    public BasePlaybackSystemLayerVM(Application application) {
        super(application);
    }

    @Override
    protected void initClassViewListener(LifecycleOwner lifecycleOwner) {
        LogUtil.d(TAG, () -> "initClassViewListener");

        rightPopViewModel.getPlaybackAttentionModel().observe(lifecycleOwner, type -> {
            // The controller sets this value from the course-max flag, as ATTENTION or NORMAL.
            LogUtil.d(TAG, () -> "getPlaybackAttentionModel:" + type.name());
            getClassViewModel().setAttentionMode(type);
        });

    }

    public void setMessageViewModel(BaseMessageViewModel messageViewModel) {
        this.messageViewModel = messageViewModel;
    }

    public void setFullScreenViewModel(BasePlaybackFullScreenViewModel fullScreenViewModel) {
        this.fullScreenViewModel = fullScreenViewModel;
    }

    public void setNavigationViewModel(BasePlaybackNavigationViewModel navigationViewModel) {
        this.navigationViewModel = navigationViewModel;
    }

    public void setRightPopViewModel(BasePlaybackRightPopViewModel rightPopViewModel) {
        this.rightPopViewModel = rightPopViewModel;
    }

    /**
     * Only the navigation view model has a getter here; the other three are write-only within this
     * class.
     */
    public BasePlaybackNavigationViewModel getNavigationViewModel() {
        return navigationViewModel;
    }
}
