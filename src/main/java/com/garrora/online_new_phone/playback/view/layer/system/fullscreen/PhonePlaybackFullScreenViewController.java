/*
 * Phone version of the playback full-screen sub-controller. It inflates its layout into the parent
 * container, looks up an activity-scoped view model, and creates the phone review guide view.
 */
package com.garrora.online_new_phone.playback.view.layer.system.fullscreen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.garrora.online_new_phone.databinding.OnlineXolscPhoneSmallClassPlaybackFullscreenBinding;
import com.garrora.online_new_phone.playback.view.subview.PhonePlaybackReviewGuideView;
import com.garrora.xol.online.playback.common.layer.system.sub.BasePlaybackFullScreenViewController;
import com.garrora.xol.online.playback.common.video.view.BasePlaybackReviewGuideView;

public class PhonePlaybackFullScreenViewController extends BasePlaybackFullScreenViewController<PhonePlaybackFullScreenViewModel, OnlineXolscPhoneSmallClassPlaybackFullscreenBinding> {
    public PhonePlaybackFullScreenViewController(Context context, @Nullable ViewGroup attachParent) {
        super(context, attachParent);
    }

    @Override
    protected PhonePlaybackFullScreenViewModel getViewModel() {
        return ViewModelProviders.of(activity).get(PhonePlaybackFullScreenViewModel.class);
    }

    @Override
    protected OnlineXolscPhoneSmallClassPlaybackFullscreenBinding getViewBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        // attachToParent is true, so the inflated root is added to container at once. With a null
        // container nothing is attached and the root is returned on its own.
        return OnlineXolscPhoneSmallClassPlaybackFullscreenBinding.inflate(inflater,container,true);
    }

    @Override
    protected BasePlaybackReviewGuideView createReviewGuideView() {
        // Each call returns a new guide view built from the activity.
        return new PhonePlaybackReviewGuideView(activity);
    }
}
