/*
 * Phone version of the playback right-side popup sub-controller, supplying the panels it can show:
 * structure, playback speed, more-menu settings and accompany chat. Its layout is inflated
 * straight into the parent, and its view model is activity-scoped.
 */
package com.garrora.online_new_phone.playback.view.layer.system.rightpop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.garrora.online_new_phone.databinding.OnlineXolscPhoneSmallClassPlaybackRightpopBinding;
import com.garrora.online_new_phone.playback.view.SelectspeedPhoneView;
import com.garrora.online_new_phone.playback.view.subview.MoreMenuSetViewPhonePlayback;
import com.garrora.online_new_phone.playback.view.subview.PhoneAccompanyChatView;
import com.garrora.online_new_phone.playback.view.subview.PhoneStructureView;
import com.garrora.xol.online.playback.common.layer.system.sub.BasePlaybackRightPopController;
import com.garrora.xol.online.playback.common.video.view.BaseAccompanyChatView;
import com.garrora.xol.online.playback.common.video.view.BaseMoreMenuSetViewPlayback;
import com.garrora.xol.online.playback.common.video.view.BaseSelectSpeechView;
import com.garrora.xol.online.playback.common.video.view.BaseStructureView;

public class PhonePlaybackRightPopController extends BasePlaybackRightPopController<PhonePlaybackRightPopViewModel, OnlineXolscPhoneSmallClassPlaybackRightpopBinding> {

    public PhonePlaybackRightPopController(Context context, @Nullable ViewGroup attachParent) {
        super(context, attachParent);
    }

    @Override
    protected BaseStructureView getStructureView() {
        // Built from the context only, with no parent view, unlike the speed and menu views below.
        return new PhoneStructureView(getContext());
    }

    @Override
    protected BaseSelectSpeechView getSpeedView() {
        // Takes the popup layout's root as its parent, so the binding must already be inflated.
        // Each call makes a new view.
        return new SelectspeedPhoneView(getContext(), binding.getRoot());
    }


    @Override
    protected BaseMoreMenuSetViewPlayback getMoreMenuSetView() {
        // Uses the same root parent as the speed view, and also builds a new instance on each
        // call.
        return new MoreMenuSetViewPhonePlayback(getContext(), binding.getRoot());
    }

    @Override
    protected BaseAccompanyChatView getAccompanyChatView() {
        return new PhoneAccompanyChatView(getContext());
    }

    @Override
    protected PhonePlaybackRightPopViewModel getViewModel() {
        // Repeated calls within one activity return the same instance.
        return ViewModelProviders.of(activity).get(PhonePlaybackRightPopViewModel.class);
    }

    @Override
    protected OnlineXolscPhoneSmallClassPlaybackRightpopBinding getViewBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return OnlineXolscPhoneSmallClassPlaybackRightpopBinding.inflate(inflater, container, true);
    }
}
