/*
 * Phone tools layer controller. It inflates the tools layout without attaching it to the container
 * and exposes the safe area and courseware area views from the binding. It also builds a
 * PhoneOperateViewController rooted in the courseware area, so the operate views live inside that
 * area. Its view model comes from the activity scope.
 */
package com.garrora.online_new_phone.ldclassroom.layer.tools;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;

import com.garrora.online_new_phone.databinding.OnlineXolscPhoneSmallClassLayerToolsBinding;
import com.garrora.online_new_phone.ldclassroom.layer.tools.operate.PhoneOperateViewController;
import com.garrora.xol.newclass.ldclassroom.layer.tools.BaseLiveToolsLayerController;
import com.garrora.xol.newclass.ldclassroom.layer.tools.sub.BaseOperateViewController;
import com.garrora.xol.newclass.ldclassroom.view.CoursewareAreaView;

public class PhoneLiveToolsLayerController extends BaseLiveToolsLayerController<PhoneLiveToolsLayerViewModel, OnlineXolscPhoneSmallClassLayerToolsBinding> {

    /**
     * Kept so that getOperateViewController can pass the same context to the operate controller.
     */
    private Context mContext;
    public PhoneLiveToolsLayerController(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected BaseOperateViewController getOperateViewController() {
        // This reads binding, so it only works after getViewBinding has run. A new operate
        // controller is created on every call.
        return new PhoneOperateViewController(mContext, binding.toolsLayerCourseArea);
    }

    @Override
    protected void onCreatedView(View view) {
    }

    @Override
    protected PhoneLiveToolsLayerViewModel initViewModel() {
        // Activity-scoped, so it is shared with any other caller that asks for
        // PhoneLiveToolsLayerViewModel in the same activity.
        return ViewModelProviders.of(activity).get(PhoneLiveToolsLayerViewModel.class);
    }

    @Override
    protected OnlineXolscPhoneSmallClassLayerToolsBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Passing false leaves the inflated root detached, so whoever calls this must add it to
        // the container.
        return OnlineXolscPhoneSmallClassLayerToolsBinding.inflate(inflater,container,false);
    }

    @Override
    protected ConstraintLayout getSafetyArea() {
        return binding.toolsLayerSafeArea;
    }

    @Override
    protected CoursewareAreaView getCourseArea() {
        return binding.toolsLayerCourseArea;
    }
}
