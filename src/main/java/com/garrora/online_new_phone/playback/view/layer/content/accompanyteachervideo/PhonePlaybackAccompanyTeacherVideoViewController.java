/*
 * Gives the base controller of the playback accompanying-teacher video panel its phone pieces: an
 * activity-scoped view model, a binding inflated into the given container, and that binding's
 * views copied into the base class's fields before the base setup and setData run.
 */
package com.garrora.online_new_phone.playback.view.layer.content.accompanyteachervideo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.databinding.OnlineXolscPhoneSmallClassPlaybackAccompanyTeacherVideoBinding;
import com.garrora.xol.online.playback.common.layer.content.sub.BasePlaybackAccompanyTeacherVideoViewController;

public class PhonePlaybackAccompanyTeacherVideoViewController extends BasePlaybackAccompanyTeacherVideoViewController<PhonePlaybackAccompanyTeacherVideoViewModel, OnlineXolscPhoneSmallClassPlaybackAccompanyTeacherVideoBinding> {

    public PhonePlaybackAccompanyTeacherVideoViewController(Context context, ViewGroup layoutContent) {
        super(context, layoutContent);
    }

    @Override
    protected PhonePlaybackAccompanyTeacherVideoViewModel getViewModel() {
        // Scoped to the activity, so every request for this class in the same activity gets the
        // same view model instance.
        return ViewModelProviders.of(activity).get(PhonePlaybackAccompanyTeacherVideoViewModel.class);
    }

    @Override
    protected OnlineXolscPhoneSmallClassPlaybackAccompanyTeacherVideoBinding getViewBinding(LayoutInflater inflater, ViewGroup layoutContent) {
        return OnlineXolscPhoneSmallClassPlaybackAccompanyTeacherVideoBinding.inflate(inflater, layoutContent, true);
    }

    @Override
    protected void onCreatedView(View relativeLayout) {
        // Each view field is assigned before super.onCreatedView, so all are already set when the
        // base implementation runs.
        rootView = binding.fmPlaybackAccompanyTeacherVideoRoot;
        fmVideo = binding.fmVideo;
        ivMicState = binding.ivMicState;
        ivTeacherHead = binding.ivTeacherHead;
        // This view is found by id inside clAccompanyTeacherVideoRoot rather than through a
        // binding field; findViewById returns null if that id is not in the subtree.
        clTeacherNoVideoTip = binding.clAccompanyTeacherVideoRoot.findViewById(R.id.cl_teacher_no_video_tip);
        tvTeacherName = binding.tvTeacherName;
        ivTeacherChat = binding.ivChatIcon;
        super.onCreatedView(relativeLayout);
        setData();
    }
}
