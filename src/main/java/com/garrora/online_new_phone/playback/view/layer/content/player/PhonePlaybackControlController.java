/*
 * Phone playback control layer: it takes the activity-scoped view model, inflates the control
 * binding into the parent, and hands the phone control view from that binding to the base class.
 */
package com.garrora.online_new_phone.playback.view.layer.content.player;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import com.garrora.online_new_phone.databinding.OnlineXolscPhoneSmallClassPlaybackControlBinding;
import com.garrora.xol.online.playback.common.layer.content.sub.BasePlaybackPlayerControlController;
import com.garrora.xol.online.playback.common.video.view.BasePlaybackControlView;

/**
 * 移动端回放控制器
 */
public class PhonePlaybackControlController extends BasePlaybackPlayerControlController<PhonePlaybackControlViewModel, OnlineXolscPhoneSmallClassPlaybackControlBinding> {

    public PhonePlaybackControlController(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    protected PhonePlaybackControlViewModel getViewModel() {
        // Scoped to the activity, so other holders of the same activity receive this same
        // instance.
        return ViewModelProviders.of(activity).get(PhonePlaybackControlViewModel.class);
    }

    @Override
    protected OnlineXolscPhoneSmallClassPlaybackControlBinding getViewBinding(LayoutInflater inflater, ViewGroup parent) {
        // Passing true attaches the control layout to parent as it is inflated.
        return OnlineXolscPhoneSmallClassPlaybackControlBinding.inflate(inflater, parent, true);
    }

    @Override
    protected BasePlaybackControlView getPlaybackControlView() {
        // Returns the control view defined in the inflated phone layout, read through the binding.
        return binding.playbackPlayControlPhoneView;
    }
}
