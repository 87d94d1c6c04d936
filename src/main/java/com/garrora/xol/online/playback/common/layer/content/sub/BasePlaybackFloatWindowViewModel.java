package com.garrora.xol.online.playback.common.layer.content.sub;

import android.app.Application;
import android.graphics.RectF;

import androidx.lifecycle.MutableLiveData;

import com.garrora.xol.newclass.online.viewmodel.BaseViewModel;

/**
 * The view-model type of the playback float-window controllers (achievement, teacher and minimized teacher
 * windows). The content layer keeps it as its float-window sub view model and hands it the courseware
 * area's position on screen, so the windows can be placed against it.
 */
public class BasePlaybackFloatWindowViewModel extends BaseViewModel {
    private final MutableLiveData<RectF> mPlayBackCourseWarePosLiveData = new MutableLiveData<>();

    public BasePlaybackFloatWindowViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<RectF> getPlayBackCourseWarePosLiveData() {
        return mPlayBackCourseWarePosLiveData;
    }
}
