package com.garrora.xol.online.playback.common.layer.content.sub;

import android.app.Application;

import com.garrora.xol.newclass.online.viewmodel.BaseViewModel;

/**
 * The view-model type of the playback accompany-teacher video controllers (the tutor's 1v1 video during a
 * playback). The base controller reads nothing from it; the content layer keeps it as its accompany-teacher
 * sub view model.
 */
public class BasePlaybackAccompanyTeacherVideoViewModel extends BaseViewModel {
    public BasePlaybackAccompanyTeacherVideoViewModel(Application application) {
        super(application);
    }
}
