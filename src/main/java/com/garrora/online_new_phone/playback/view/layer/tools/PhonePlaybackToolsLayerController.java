/*
 * Supplies the phone-specific pieces of a playback tools layer to its generic base controller:
 * which layout binding to inflate, which ViewModel to use, and which views of that layout act as
 * the safe area, the courseware area and the host for the playback operate controls. The base
 * class decides when these hooks run, and each override only builds or looks up one object.
 */
package com.garrora.online_new_phone.playback.view.layer.tools;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;

import com.garrora.online_new_phone.databinding.OnlineXolscPhoneSmallClassLayerPlaybackToolsBinding;
import com.garrora.online_new_phone.playback.view.layer.tools.operate.PhonePlaybackOperateViewController;
import com.garrora.xol.newclass.ldclassroom.view.CoursewareAreaView;
import com.garrora.xol.online.playback.common.layer.tools.BasePlaybackToolsLayerController;
import com.garrora.xol.online.playback.common.layer.tools.sub.BasePlaybackOperateViewController;

public class PhonePlaybackToolsLayerController extends BasePlaybackToolsLayerController<PhonePlaybackToolsLayerViewModel, OnlineXolscPhoneSmallClassLayerPlaybackToolsBinding> {
    public PhonePlaybackToolsLayerController(Context context) {
        super(context);
    }

    @Override
    protected BasePlaybackOperateViewController getPlaybackOpterateController() {
        // The operate controller is rooted in a view of this layer's binding, so binding must
        // already be assigned when this is called.
        return new PhonePlaybackOperateViewController(getContext(),binding.toolsLayerPlayerOpterateArea);
    }

    @Override
    protected PhonePlaybackToolsLayerViewModel initViewModel() {
        return ViewModelProviders.of(activity).get(PhonePlaybackToolsLayerViewModel.class);
    }

    @Override
    protected OnlineXolscPhoneSmallClassLayerPlaybackToolsBinding getViewBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return OnlineXolscPhoneSmallClassLayerPlaybackToolsBinding.inflate(inflater,viewGroup,false);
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
