/*
 * Phone playback player layer: it obtains the activity-scoped player view model, inflates the
 * player binding attached to the parent, and exposes the video view from that binding to the base
 * class.
 */
package com.garrora.online_new_phone.playback.view.layer.content.player;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import com.garrora.online_new_phone.databinding.OnlineXolscPhoneSmallClassPlaybackPlayerBinding;
import com.garrora.xol.online.playback.common.layer.content.sub.BasePlaybackPlayerViewController;
import com.garrora.xol.online.playback.common.video.view.BaseTrisecPlaybackViedeoView;

/**
 * 移动端回放播放器控制
 */
public class PhonePlaybackPlayerViewController extends BasePlaybackPlayerViewController<PhonePlaybackPlayerViewModel, OnlineXolscPhoneSmallClassPlaybackPlayerBinding> {

    public PhonePlaybackPlayerViewController(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    protected BaseTrisecPlaybackViedeoView getPlaybackVideoView() {
        // The video view comes from the inflated phone layout, read through the binding rather
        // than looked up by id.
        return binding.playbackVideoView;
    }

    @Override
    protected PhonePlaybackPlayerViewModel getViewModel() {
        return ViewModelProviders.of(activity).get(PhonePlaybackPlayerViewModel.class);
    }

    @Override
    protected OnlineXolscPhoneSmallClassPlaybackPlayerBinding getViewBinding(LayoutInflater inflater, ViewGroup parent) {
        // Passing true attaches the player layout to parent as it is inflated.
        return OnlineXolscPhoneSmallClassPlaybackPlayerBinding.inflate(inflater, parent, true);
    }
}
