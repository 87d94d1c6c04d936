/*
 * Supplies the phone layout for the encourage layer. It inflates its own binding without attaching
 * it and exposes the binding's safe area and courseware area views. It fetches an activity-scoped
 * view model and builds a PhoneEncourageViewController that renders into the same courseware area
 * view that getCourseArea returns. Every hook reads binding, so each one only works after binding
 * is set.
 */
package com.garrora.online_new_phone.ldclassroom.layer.encourage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;

import com.garrora.online_new_phone.databinding.OnlineXolscPhoneSmallClassLayerEncourageBinding;
import com.garrora.online_new_phone.ldclassroom.layer.encourage.encourage.PhoneEncourageViewController;
import com.garrora.xol.newclass.ldclassroom.layer.encourage.BaseLiveEncourageLayerController;
import com.garrora.xol.newclass.ldclassroom.layer.encourage.sub.BaseEncourageViewController;
import com.garrora.xol.newclass.ldclassroom.view.CoursewareAreaView;

public class PhoneLiveEncourageLayerController extends BaseLiveEncourageLayerController<PhoneLiveEncourageLayerViewModel, OnlineXolscPhoneSmallClassLayerEncourageBinding> {
    public PhoneLiveEncourageLayerController(Context context) {
        super(context);
    }

    @Override
    protected BaseEncourageViewController<?, ?> getEncourageViewController() {
        // Builds a new controller on every call. The courseware area is shared with getCourseArea,
        // so both place content in one view.
        return new PhoneEncourageViewController(getContext(), binding.encourageLayerCourseArea);
    }

    @Override
    protected PhoneLiveEncourageLayerViewModel initViewModel() {
        return ViewModelProviders.of(activity).get(PhoneLiveEncourageLayerViewModel.class);
    }

    @Override
    protected void onCreatedView(View view) {
    }

    @Override
    protected OnlineXolscPhoneSmallClassLayerEncourageBinding getViewBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        // attachToParent is false here, so this call does not add the returned root to viewGroup.
        return OnlineXolscPhoneSmallClassLayerEncourageBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    protected ConstraintLayout getSafetyArea() {
        return binding.encourageLayerSafeArea;
    }

    @Override
    protected CoursewareAreaView getCourseArea() {
        return binding.encourageLayerCourseArea;
    }


}
