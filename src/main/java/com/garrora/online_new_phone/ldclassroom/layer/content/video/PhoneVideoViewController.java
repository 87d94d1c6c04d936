/*
 * Supplies the phone video layer: it binds the player layout into the parent, exposes its live
 * video view to the base controller, and takes the phone video view model, which registers the
 * interaction fragments, from the activity-scoped provider.
 */
package com.garrora.online_new_phone.ldclassroom.layer.content.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import com.garrora.online_new_phone.databinding.OnlineXolscPhoneSmallClassPlayerBinding;
import com.garrora.xol.newclass.ldclassroom.layer.content.sub.BaseVideoViewController;
import com.garrora.xol.newclass.ldclassroom.view.BaseLiveVideoView;

/**
 * Summary  : 手机端视频层
 */
public class PhoneVideoViewController extends BaseVideoViewController<PhoneVideoViewViewModel, OnlineXolscPhoneSmallClassPlayerBinding> {

    public PhoneVideoViewController(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public BaseLiveVideoView getVideoView() {
        // Reads liveVideoView from binding, so it is only valid after getViewBinding has run.
        return binding.liveVideoView;
    }

    @Override
    protected PhoneVideoViewViewModel getViewModel() {
        return ViewModelProviders.of(activity).get(PhoneVideoViewViewModel.class);
    }

    @Override
    protected OnlineXolscPhoneSmallClassPlayerBinding getViewBinding(LayoutInflater layoutInflater, ViewGroup parent) {
        // Attaches the player layout to parent at inflation time (attachToRoot true).
        return OnlineXolscPhoneSmallClassPlayerBinding.inflate(layoutInflater, parent, true);
    }

}
