/*
 * Phone playback's data holder for the accompanying teacher's video. It adds nothing and only
 * passes the Application to the shared base.
 */
package com.garrora.online_new_phone.playback.view.layer.content.accompanyteachervideo;

import android.app.Application;

import com.garrora.xol.online.playback.common.layer.content.sub.BasePlaybackAccompanyTeacherVideoViewModel;

/**
 * 移动端回放伴学老师视频数据管理
 */
public class PhonePlaybackAccompanyTeacherVideoViewModel extends BasePlaybackAccompanyTeacherVideoViewModel {

    public PhonePlaybackAccompanyTeacherVideoViewModel(Application application) {
        super(application);
    }
}
