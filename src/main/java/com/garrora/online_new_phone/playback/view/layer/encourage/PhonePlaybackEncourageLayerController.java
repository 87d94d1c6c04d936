/*
 * Supplies the phone-specific parts that the shared playback encourage layer controller asks for:
 * an inflated view binding, an activity-scoped view model, the safe and course area views, and a
 * view controller for encouragement content. The getters read from that binding, so it must
 * already be inflated before they run.
 */
package com.garrora.online_new_phone.playback.view.layer.encourage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;

import com.garrora.online_new_phone.databinding.OnlineXolscPhoneSmallClassLayerPlaybackEncourageBinding;
import com.garrora.online_new_phone.ldclassroom.layer.encourage.encourage.PhoneEncourageViewController;
import com.garrora.xol.newclass.ldclassroom.layer.encourage.sub.BaseEncourageViewController;
import com.garrora.xol.newclass.ldclassroom.view.CoursewareAreaView;
import com.garrora.xol.online.playback.common.layer.encourage.BasePlaybackEncourageLayerController;

public class PhonePlaybackEncourageLayerController extends BasePlaybackEncourageLayerController<PhonePlaybackEncourageLayerViewModel, OnlineXolscPhoneSmallClassLayerPlaybackEncourageBinding> {

    public PhonePlaybackEncourageLayerController(Context context) {
        super(context);
    }

    @Override
    protected void onCreatedView(View view) {

    }

    @Override
    protected BaseEncourageViewController getEncourageViewController() {
        // Each call builds a new controller. It is placed in the same course area view that
        // getCourseArea returns, so both work on one view.
        return new PhoneEncourageViewController(getContext(),binding.encourageLayerCourseArea);
    }

    @Override
    protected PhonePlaybackEncourageLayerViewModel initViewModel() {
        // The view model is scoped to the activity, so repeated calls get one shared instance, as
        // does any other code that asks the same activity for this class.
        return ViewModelProviders.of(activity).get(PhonePlaybackEncourageLayerViewModel.class);
    }

    @Override
    protected ConstraintLayout getSafetyArea() {
        return binding.encourageLayerSafeArea;
    }

    @Override
    protected OnlineXolscPhoneSmallClassLayerPlaybackEncourageBinding getViewBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        // attachToParent is false, so the root is not added to the container here; whoever
        // receives the binding has to attach it.
        return OnlineXolscPhoneSmallClassLayerPlaybackEncourageBinding.inflate(inflater,container,false);
    }

    @Override
    protected CoursewareAreaView getCourseArea() {
        return binding.encourageLayerCourseArea;
    }
}
