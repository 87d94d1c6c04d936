/*
 * Gives the base controller of the playback "my achievement" panel its phone pieces: an
 * activity-scoped view model and a binding inflated into the given container. Unlike the
 * teacher-video controller, onCreatedView runs the base step first, then copies the binding's
 * views into base fields, then calls setDatas, initObservers and registerLiveData in that order.
 */
package com.garrora.online_new_phone.playback.view.layer.content.achievement;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.databinding.OnlineXolscPhoneSmallClassPlaybackAchievementBinding;
import com.garrora.xol.online.playback.common.layer.content.sub.BasePlaybackMyAchievementViewController;

public class PhonePlaybackMyAchievementViewController extends BasePlaybackMyAchievementViewController<PhonePlaybackMyAchievementViewModel, OnlineXolscPhoneSmallClassPlaybackAchievementBinding> {

    public PhonePlaybackMyAchievementViewController(Context context, ViewGroup layoutContent) {
        super(context, layoutContent);
    }

    @Override
    protected PhonePlaybackMyAchievementViewModel getViewModel(){
        return ViewModelProviders.of(activity).get(PhonePlaybackMyAchievementViewModel.class);
    }

    @Override
    protected OnlineXolscPhoneSmallClassPlaybackAchievementBinding getViewBinding(LayoutInflater inflater, ViewGroup layoutContent) {
        // Passing true attaches the inflated layout to layoutContent at once.
        return OnlineXolscPhoneSmallClassPlaybackAchievementBinding.inflate(inflater, layoutContent, true);
    }

    @Override
    protected void onCreatedView(View relativeLayout) {
        // The base step runs before this method assigns any of the view fields below.
        super.onCreatedView(relativeLayout);
        clPlaybackAchievementRoot = binding.clPlaybackAchievementRoot;
        rcrlHeadContainer = binding.layoutHeadContainer;
        // fmVideo and ivHead are found by id inside the head container rather than through binding
        // fields; findViewById returns null if the id is absent.
        fmVideo = binding.layoutHeadContainer.findViewById(R.id.tv_video);
        ivHead = binding.layoutHeadContainer.findViewById(R.id.iv_head);
        tvSelfName = binding.tvSelfName;
        tvCoinCount = binding.tvPointsNum;
        ivSelfTitle = binding.ivSelfTitle;
        ivEnergyProgress = binding.ivEnergyProgress;
        // These three calls come last, so they run with every view field above already assigned.
        setDatas();
        initObservers();
        registerLiveData();
    }
}
