/*
 * Fills in the phone layouts for the shared playback system layer. It inflates one binding and
 * hands out sub-controllers for full screen, right-side popups, navigation and messages, each
 * built around a container view from that binding. It also supplies the course and safe area views
 * and an activity-scoped view model. Every getter reads binding, so it must hold the inflated
 * layout before any of them runs.
 */
package com.garrora.online_new_phone.playback.view.layer.system;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;

import com.garrora.online_new_phone.databinding.OnlineXolscPhoneSmallClassLayerPlaybackSystemBinding;
import com.garrora.online_new_phone.ldclassroom.layer.system.message.PhoneMessageViewController;
import com.garrora.online_new_phone.playback.view.layer.system.fullscreen.PhonePlaybackFullScreenViewController;
import com.garrora.online_new_phone.playback.view.layer.system.navigation.PhonePlaybackNavigationViewController;
import com.garrora.online_new_phone.playback.view.layer.system.rightpop.PhonePlaybackRightPopController;
import com.garrora.xol.newclass.ldclassroom.layer.system.sub.BaseMessageViewController;
import com.garrora.xol.newclass.ldclassroom.view.CoursewareAreaView;
import com.garrora.xol.online.playback.common.layer.system.BasePlaybackSystemLayerController;
import com.garrora.xol.online.playback.common.layer.system.sub.BasePlaybackFullScreenViewController;
import com.garrora.xol.online.playback.common.layer.system.sub.BasePlaybackNavigationController;
import com.garrora.xol.online.playback.common.layer.system.sub.BasePlaybackRightPopController;

public class PhonePlaybackSystemLayerController extends BasePlaybackSystemLayerController<PhonePlaybackSystemLayerViewModel,OnlineXolscPhoneSmallClassLayerPlaybackSystemBinding> {

    @Override
    protected BasePlaybackFullScreenViewController getFullScreenViewController() {
        // Each call builds a new sub-controller bound to the fullscreen container, so calling it
        // twice gives two controllers over one container.
        return new PhonePlaybackFullScreenViewController(getContext(),binding.systemLayerFullscreen);
    }

    @Override
    protected BasePlaybackRightPopController getRightPopController() {
        return new PhonePlaybackRightPopController(getContext(),binding.systemLayerRightPopup);
    }

    @Override
    protected BasePlaybackNavigationController getNavigationViewController() {
        return new PhonePlaybackNavigationViewController(getContext(),binding.systemLayerNavigation);
    }

    @Override
    protected BaseMessageViewController getMessageController() {
        // Message handling reuses the live-classroom phone message controller rather than a
        // playback-specific one.
        return new PhoneMessageViewController(getContext(),binding.systemLayerMessageArea);
    }

    @Override
    protected CoursewareAreaView getCourseArea() {
        return binding.systemLayerCourseArea;
    }

    @Override
    protected void onCreatedView(View view) {

    }

    @Override
    protected OnlineXolscPhoneSmallClassLayerPlaybackSystemBinding getViewBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        // attachToParent is false, so the layer root is returned unattached, unlike the
        // sub-controllers, which inflate with attach set to true.
        return OnlineXolscPhoneSmallClassLayerPlaybackSystemBinding.inflate(inflater,container,false);
    }

    @Override
    protected ConstraintLayout getSafetyArea() {
        return binding.systemLayerSafeArea;
    }

    @Override
    protected PhonePlaybackSystemLayerViewModel initViewModel() {
      // Activity scope means this instance is shared with anything else that requests the same
      // class from the same activity.
      return ViewModelProviders.of(activity).get(PhonePlaybackSystemLayerViewModel.class);
    }

    public PhonePlaybackSystemLayerController(Context context) {
        super(context);
    }
}
