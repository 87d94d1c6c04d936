/*
 * Supplies the phone layout for the system layer. It inflates its binding unattached and exposes
 * the safe area, courseware area and notice container. It builds phone versions of the navigation,
 * full-screen and message controllers, each bound to a view inside that binding. When the account
 * is kicked out, it shows a blocking dialog whose buttons either close the activity or reconnect
 * and re-report class state. Dialogs for this layer come from PhoneCustomDialog builders.
 */
package com.garrora.online_new_phone.ldclassroom.layer.system;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;

import com.garrora.online_new_phone.databinding.OnlineXolscPhoneSmallClassLayerSystemBinding;
import com.garrora.online_new_phone.ldclassroom.layer.system.fullscreen.PhoneFullScreenViewController;
import com.garrora.online_new_phone.ldclassroom.layer.system.message.PhoneMessageViewController;
import com.garrora.online_new_phone.ldclassroom.layer.system.navigation.PhoneNavigationViewController;
import com.garrora.online_new_phone.newclassroom.wiget.PhoneCustomDialog;
import com.garrora.xol.base.business.aliyun.fulllink.common.CommonBusLogManager;
import com.garrora.xol.base.business.classdispatch.model.logics.ReportDevicePermissionLogic;
import com.garrora.xol.base.business.utility.ActivityFrontBackHelper;
import com.garrora.xol.newclass.ldclassroom.layer.system.BaseLiveSystemLayerController;
import com.garrora.xol.newclass.ldclassroom.layer.system.sub.BaseFullScreenViewController;
import com.garrora.xol.newclass.ldclassroom.layer.system.sub.BaseMessageViewController;
import com.garrora.xol.newclass.ldclassroom.layer.system.sub.BaseNavigationViewController;
import com.garrora.xol.newclass.ldclassroom.view.CoursewareAreaView;
import com.garrora.xol.newclass.online.mars.vm.ChannelViewModel;
import com.garrora.xol.newclass.utility.CustomDialog;

public class PhoneLiveSystemLayerController extends BaseLiveSystemLayerController<PhoneLiveSystemLayerViewModel, OnlineXolscPhoneSmallClassLayerSystemBinding> {

    public PhoneLiveSystemLayerController(Context context) {
        super(context);
    }

    @Override
    protected BaseNavigationViewController getNavigationViewController() {
        // Each of these three factories creates a new controller per call and dereferences
        // binding, so they only work once binding is set.
        return new PhoneNavigationViewController(getContext(), binding.systemLayerNavigation);
    }

    @Override
    protected BaseFullScreenViewController getFullScreenViewController() {
        return new PhoneFullScreenViewController(getContext(), binding.systemLayerFullView);
    }

    @Override
    protected BaseMessageViewController getMessageViewController() {
        return new PhoneMessageViewController(getContext(), binding.flMessageView);
    }

    @Override
    protected PhoneLiveSystemLayerViewModel initViewModel() {
        return ViewModelProviders.of(activity).get(PhoneLiveSystemLayerViewModel.class);
    }

    @Override
    protected void onCreatedView(View view) {
        super.onCreatedView(view);
    }

    @Override
    protected OnlineXolscPhoneSmallClassLayerSystemBinding getViewBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        // attachToParent is false, so adding the root to viewGroup is left to the caller.
        return OnlineXolscPhoneSmallClassLayerSystemBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    protected ConstraintLayout getSafetyArea() {
        return binding.systemLayerSafeArea;
    }

    @Override
    protected CoursewareAreaView getCourseArea() {
        return binding.systemLayerCourseArea;
    }


    @Override
    protected void dealKickUser() {
        // Back presses and outside touches cannot cancel this dialog, so the user must pick one of
        // its two buttons.
        new PhoneCustomDialog.Builder(activity)
                .setTitle("我们发现你的帐号在其他设备上登录，请重新登录")
                .setNegativeButton("退出学习", (dialog, which) -> activity.finish())
                .setPositiveButton("重新登录", (dialog, which) -> {
                    // Reconnects first, then re-sends device permissions, the base and join-class
                    // logs and the foreground mode. Last, it calls reConnectMars on the
                    // activity-scoped ChannelViewModel, all within this one listener.
                    getLayerViewModel().getClassViewModel().reconnectPomelo();
                    //上报设备权限
                    ReportDevicePermissionLogic.reportDevicePermissionLogic();
                    CommonBusLogManager.logBaseInfo();
                    CommonBusLogManager.logLiveJoinClass();
                    //重新上报前后台是否展示
                    ActivityFrontBackHelper.getInstance().reportClassMode("frontend");
                    ViewModelProviders.of(activity).get(ChannelViewModel.class).reConnectMars();
                })
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .create().show();
    }

    @Override
    protected CustomDialog.Builder getCustomDialogBuilder() {
        // Returns a fresh phone-styled builder on each call rather than a shared one.
        return new PhoneCustomDialog.Builder(getContext());
    }

    @Override
    protected int getNoticeContainerLayout() {
        // Despite the method name, this returns the view id of the notice container, not a layout
        // resource id.
        return binding.flNoticeContainer.getId();
    }

}
