/*
 * Plugs the phone layout for the playback operate controls into the generic operate controller: it
 * inflates that layout straight into the root view it was given, exposes the playback tools view
 * from it, and obtains an activity-scoped ViewModel.
 */
package com.garrora.online_new_phone.playback.view.layer.tools.operate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import com.garrora.online_new_phone.databinding.OnlineXolscPhoneSmallClassPlaybackOperateBinding;
import com.garrora.xol.online.playback.common.layer.tools.sub.BasePlaybackOperateViewController;
import com.garrora.xol.online.playback.common.video.view.BasePlaybackToolsView;

public class PhonePlaybackOperateViewController extends BasePlaybackOperateViewController<PhonePlaybackOperateViewModel,OnlineXolscPhoneSmallClassPlaybackOperateBinding> {

    public PhonePlaybackOperateViewController(Context context, ViewGroup viewRoot) {
        super(context, viewRoot);
    }

    @Override
    protected BasePlaybackToolsView getPlaybackToolsView() {
        return binding.playbackToolsView;
    }

    @Override
    protected PhonePlaybackOperateViewModel getViewModel() {
        return ViewModelProviders.of(activity).get(PhonePlaybackOperateViewModel.class);
    }

    @Override
    protected OnlineXolscPhoneSmallClassPlaybackOperateBinding getViewBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        // Passing true attaches the inflated layout to viewGroup at once, unlike the tools layer,
        // which inflates without attaching.
        return OnlineXolscPhoneSmallClassPlaybackOperateBinding.inflate(inflater,viewGroup,true);
    }
}
