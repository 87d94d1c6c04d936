/*
 * Phone playback layer that gives the base layer a phone layout resource id and looks up the video
 * player, IM card container and video layer views by id inside mRootView.
 */
package com.garrora.online_new_phone.playback.view.subview;

import android.content.Context;
import android.view.View;

import com.garrora.online_new_phone.R;
import com.garrora.xol.online.playback.common.BasePlayBackLayer;
import com.garrora.xol.online.playback.common.video.interfaces.IPlaybackVideo;

public class PhonePlayBackLayer extends BasePlayBackLayer {

    public PhonePlayBackLayer(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.online_xolsc_phone_playback_view;
    }

    @Override
    public IPlaybackVideo getIPlaybackVideo() {
        // The cast assumes the view with id video_view implements IPlaybackVideo; if it does not,
        // a ClassCastException is thrown.
        return (IPlaybackVideo) mRootView.findViewById(R.id.video_view);
    }

    @Override
    public View getIMFragment() {
        return mRootView.findViewById(R.id.im_card_fragment);
    }

    @Override
    public View getVideoLayer() {
        return mRootView.findViewById(R.id.video_layer);
    }
}
