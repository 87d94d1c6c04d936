/*
 * Builds the system layer of the live scaffold and handles the class-exit and account kick-out
 * prompts. initContentView installs services into views of the inflated binding: navigation,
 * messages and settlement always, a concentration tip only for live lessons with attention
 * enabled, and seek loading only for playback or recorded lessons. onCreatedView observes the
 * activity-scoped NavigationViewModel and shows a dialog on a true exit or kick event. The
 * binding's safe and courseware area views are handed to the base controller through getSafetyArea
 * and getCourseArea.
 */
package com.tormetra.lele.lele_sdk.layer.system;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.basic_business.base.scaffold.LiveLayerController;
import com.tormetra.lele.basic_business.online.live.GroupLiveManager;
import com.tormetra.lele.basic_business.online.logic.ReportDevicePermissionLogic;
import com.tormetra.lele.basic_business.online.view.CoursewareAreaView;
import com.tormetra.lele.basic_business.online.view.SafetyAreaView;
import com.tormetra.lele.basic_business.online.wiget.CustomDialog;
import com.tormetra.lele.basic_business.online.wiget.PadCustomDialog;
import com.tormetra.lele.classafter.settlement.service.SettlementServiceImpl;
import com.tormetra.lele.lele_sdk.R;
import com.tormetra.lele.lele_sdk.databinding.LeleScaffoldContentSystemLayoutBinding;
import com.tormetra.lele.lele_sdk.layer.system.concentration.ConcentrationTipServiceImpl;
import com.tormetra.lele.lele_sdk.layer.system.message.service.SystemMessageServiceImpl;
import com.tormetra.lele.lele_sdk.layer.system.navigation.service.NavServiceImpl;
import com.tormetra.lele.lele_sdk.layer.system.navigation.viewmodel.NavigationViewModel;
import com.tormetra.lele.lib_base.business.aliyun.fulllink.common.CommonFullLinkTrackManager;
import com.tormetra.lele.lib_base.business.eyesprotect.EyesProtectUtil;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.ActivityFrontBackHelper;
import com.tormetra.lele.lib_base.business.utility.KeyBoardUtils;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.playback.loading.service.SeekLoadingServiceImpl;
import com.synenix.channel.api.pomelo.PomeloChannelStarter;

public class LiveSystemLayerController<V extends ViewBinding> extends LiveLayerController<LeleScaffoldContentSystemLayoutBinding> {
    private static String TAG = "PadLiveSystemLayerController";

    public LiveSystemLayerController(Context context) {
        super(context);
    }

    @Override
    protected void initContentView() {
        new NavServiceImpl(mBinding.systemLayerNavigation).install();
        // Only live lessons reach addConcentrationTipService, which also checks whether attention
        // is enabled.
        if (AppGlobal.getInstance().getCourseStatusType().isLiveLesson()) {
            addConcentrationTipService();
        }
        new SystemMessageServiceImpl(mBinding.flMessageView).install();

        // Seek loading is placed in the safe-area view, and only for playback or recorded lessons.
        if(AppGlobal.getInstance().getCourseStatusType().isPlaybackOrRecordLesson()) {
            new SeekLoadingServiceImpl(mBinding.systemLayerSafeArea).install();
        }

        // Settlement gets the full-size view rather than the safe area.
        addFullScreenService(mBinding.systemLayerFullView);
    }

    private void addConcentrationTipService() {
        if (!AppGlobal.getInstance().isAttentionEnabled()) {
            return;
        }
        new ConcentrationTipServiceImpl(mBinding.systemLayerConcentrationView).install();
    }

    private void addFullScreenService(ViewGroup view) {
        SettlementServiceImpl settlementService = new SettlementServiceImpl(view);
        settlementService.install();
    }

    @Override
    protected void onDestroyView(View view) {
        super.onDestroyView(view);

    }

    @Override
    protected void onCreatedView(View view) {
        // The view model is scoped to the activity, so any component of that activity reading
        // NavigationViewModel shares these LiveData events; observers follow mLifecycleOwner, and
        // a false value is ignored.
        NavigationViewModel viewModel = ViewModelProviders.of(activity).get(NavigationViewModel.class);
        viewModel.getDealExit().observe(mLifecycleOwner, aBoolean -> {
            if (aBoolean) {
                dealExit();
            }
        });
        viewModel.getDealKick().observe(mLifecycleOwner,aBoolean -> {
            if (aBoolean) {
                // The room is left first and the dialog is shown after, without releasing the live
                // manager.
                leaveLiveRoomNoRelease();
                dealKickUser();
            }
        });
    }
    private void leaveLiveRoomNoRelease() {
        GroupLiveManager.getInstance().liveManager().leaveRoomNoRelease(null);
    }
    protected void dealExit() {
        // The context is cast to Activity here and below, so a non-Activity context would throw
        // ClassCastException.
        if (getContext() == null) return;
        LogUtil.e(TAG, "收到dealExit");
        KeyBoardUtils.hintKeyBoard((Activity) getContext());
        // Nothing is shown while the activity is finishing; showing a dialog on a finishing
        // activity can fail with a window token error.
        if (!((Activity) getContext()).isFinishing()) {
            getCustomDialogBuilder()
                    .setTitle(getContext().getString(R.string.lele_class_exit))
                    .setPositiveButton("退出学习", (di, i) -> {
                        EyesProtectUtil.isEyesProtectOpen();
                        // The context is checked again because the click can arrive after
                        // getContext() has started returning null.
                        if (getContext() != null) {
                            ((Activity) getContext()).finish();
                        }
                    })
                    .setNegativeButton("取消", (di, i) -> {
                    })
                    .setCanceledOnTouchOutside(false)
                    .create()
                    .show();
        }
    }
    /**
     * Kick-out prompt: setCancelable(false) and setCanceledOnTouchOutside(false) are both set,
     * unlike the exit prompt, so the user must choose between exiting and logging in again.
     */
    public void dealKickUser() {
        if (getContext() == null) return;
        LogUtil.e(TAG, "收到dealKickUser");
        if (!((Activity) getContext()).isFinishing()) {
            getCustomDialogBuilder()
                    .setTitle("我们发现你的帐号在其他设备上登录，请重新登录")
                    .setNegativeButton("退出学习", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Exit uses the activity field rather than getContext().
                            activity.finish();
                        }
                    }).setPositiveButton("重新登录", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Re-login refreshes the Pomelo channel, then reports device permissions, the
                    // front-end class mode and base full-link info, in that order.
                    PomeloChannelStarter.getInstance().channelConnector().refreshPomelo();
                    ReportDevicePermissionLogic.reportDevicePermissionLogic("课中互踢重连Pomelo");
                    ActivityFrontBackHelper.reportClassMode("frontend");
                    CommonFullLinkTrackManager.logBaseInfo();
                }
            }).setCanceledOnTouchOutside(false)
                    .setCancelable(false).create().show();
        }
    }
    /**
     * Overridable dialog factory; by default every prompt here uses the pad dialog builder.
     */
    protected CustomDialog.Builder getCustomDialogBuilder() {
        return new PadCustomDialog.Builder(getContext());
    }

    @Override
    protected LeleScaffoldContentSystemLayoutBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToParent is false, so the inflated root is not added to container here.
        return LeleScaffoldContentSystemLayoutBinding.inflate(inflater, container, false);
    }

    @Override
    protected SafetyAreaView getSafetyArea() {
        // The safety and courseware areas are this layer's own binding views.
        return mBinding.systemLayerSafeArea;
    }

    @Override
    protected CoursewareAreaView getCourseArea() {
        return mBinding.systemLayerCourseArea;
    }
}
