/*
 * Phone version of the playback top-navigation sub-controller. It inflates the navigation layout
 * directly into its parent, gets an activity-scoped view model, and exposes the navigation view
 * held in that layout.
 */
package com.garrora.online_new_phone.playback.view.layer.system.navigation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.garrora.online_new_phone.databinding.OnlineXolscPhoneSmallClassPlaybackNavigationBinding;
import com.garrora.xol.online.playback.common.layer.system.sub.BasePlaybackNavigationController;
import com.garrora.xol.online.playback.common.video.view.BaseTopNavigationPlayBack;

public class PhonePlaybackNavigationViewController extends BasePlaybackNavigationController<PhonePlaybackNavigationViewModel, OnlineXolscPhoneSmallClassPlaybackNavigationBinding> {

    public PhonePlaybackNavigationViewController(Context context, @Nullable ViewGroup attachParent) {
        super(context, attachParent);
    }

    @Override
    protected BaseTopNavigationPlayBack getNavigationView() {
        // Returns the existing view from the binding rather than a new one, so the binding must
        // already be inflated. Every call gives back the same view.
        return binding.topNavigationPlaybackPhone;
    }

    @Override
    protected PhonePlaybackNavigationViewModel getViewModel() {
        return ViewModelProviders.of(activity).get(PhonePlaybackNavigationViewModel.class);
    }

    @Override
    protected OnlineXolscPhoneSmallClassPlaybackNavigationBinding getViewBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        // The layout is attached to container during inflation, as with the other phone playback
        // sub-controllers.
        return OnlineXolscPhoneSmallClassPlaybackNavigationBinding.inflate(inflater, container, true);
    }
}
