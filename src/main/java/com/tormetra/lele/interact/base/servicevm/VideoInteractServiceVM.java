/*
 * Holds the video playing and mute flags as Boolean LiveData, each with a plain setter that calls
 * setValue on the main thread. release tears down only the playing flag.
 */
package com.tormetra.lele.interact.base.servicevm;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.tormetra.lele.basic_business.online.viewmodel.BaseViewModel;
import com.tormetra.lele.interact.base.utils.InteractLog;

public class VideoInteractServiceVM extends BaseViewModel {

    //视频播放状态
    private MutableLiveData<Boolean> videoPlaying = new MutableLiveData<>();
    //视频声音状态
    private MutableLiveData<Boolean> videoMute = new MutableLiveData<>();
    public VideoInteractServiceVM(Application application) {
        super(application);
    }

    public MutableLiveData<Boolean> getVideoPlaying() {
        return videoPlaying;
    }

    public MutableLiveData<Boolean> getVideoMute() {
        return videoMute;
    }

    public void setVideoMute(Boolean show) {
        videoMute.setValue(show);
    }

    public void setVideoPlaying(Boolean show) {
        videoPlaying.setValue(show);
    }

    /**
     * Removes one specific Observer instance from videoPlaying, then sets null so a later observer
     * does not receive the old playing state. videoMute keeps its value.
     */
    public synchronized void release(Observer owner) {
        InteractLog.log("VideoInteractServiceVM", "release");
        videoPlaying.removeObserver(owner);
        videoPlaying.setValue(null);
    }
}
