/*
 * Sets up the in-class system layer. initContentView installs the navigation, correction,
 * settlement, all-questions, loading and download services, each into its own container from the
 * binding. dealKickUser reacts to a login on another device with a dialog that offers to quit or
 * to reconnect and re-report state.
 */
package com.tormetra.lele.enlighten.scaffold.layer;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.basic_business.base.scaffold.LiveLayerController;
import com.tormetra.lele.basic_business.online.live.GroupLiveManager;
import com.tormetra.lele.basic_business.online.logic.ReportDevicePermissionLogic;
import com.tormetra.lele.basic_business.online.view.CoursewareAreaView;
import com.tormetra.lele.basic_business.online.view.SafetyAreaView;
import com.tormetra.lele.basic_business.online.wiget.CustomDialog;
import com.tormetra.lele.basic_business.online.wiget.PadCustomDialog;
import com.tormetra.lele.enlighten.allques.EnlightenAllQuesServiceImpl;
import com.tormetra.lele.enlighten.base.correction.EnlightenCorrectionServiceImpl;
import com.tormetra.lele.enlighten.base.loading.EnlightenLoadingServiceImpl;
import com.tormetra.lele.enlighten.databinding.LeleEnlightenScaffoldSystemLayoutBinding;
import com.tormetra.lele.enlighten.load.service.EnlightenDownLoadService;
import com.tormetra.lele.enlighten.nav.EnlightenNavService;
import com.tormetra.lele.enlighten.settlement.service.EnlightenSettlementService;
import com.tormetra.lele.lib_base.business.aliyun.fulllink.common.CommonFullLinkTrackManager;
import com.tormetra.lele.lib_base.business.utility.ActivityFrontBackHelper;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.synenix.channel.api.pomelo.PomeloChannelStarter;

/**
 * 课中系统层：导航、批改、结算、全部题目、加载、下载等服务及提示弹窗
 */
public class EnlightenSystemLayerController<V extends ViewBinding> extends LiveLayerController<LeleEnlightenScaffoldSystemLayoutBinding> {
    private static String TAG = "PadLiveSystemLayerController";

    public EnlightenSystemLayerController(Context context) {
        super(context);
    }

    /**
     * Left empty because services are installed from initContentView instead.
     */
    @Override
    protected void onCreatedView(View contain) {

    }

    @Override
    protected void initContentView() {
        // Each service wraps one container from the binding and is installed at once, and the
        // settlement service takes the full-view container.
        new EnlightenNavService(mBinding.systemLayerNavigation).install();
        new EnlightenCorrectionServiceImpl(mBinding.systemLayerCorrection).install();
        new EnlightenSettlementService(mBinding.systemLayerFullView).install();
        new EnlightenAllQuesServiceImpl(mBinding.systemLayerAllQuestions).install();
        new EnlightenLoadingServiceImpl(mBinding.systemLayerFullLoading).install();
        new EnlightenDownLoadService(mBinding.downloadContain).install();
    }

    @Override
    protected void onDestroyView(View contain) {
        // Only forwards to the base implementation, with nothing extra torn down here.
        super.onDestroyView(contain);
    }

    @Override
    protected SafetyAreaView getSafetyArea() {
        return mBinding.systemLayerSafeArea;
    }

    @Override
    protected CoursewareAreaView getCourseArea() {
        return mBinding.systemLayerCourseArea;
    }

    private void leaveLiveRoomNoRelease() {
        GroupLiveManager.getInstance().liveManager().leaveRoomNoRelease(null);
    }

    public void dealKickUser() {
        // Without a context there is nothing to show a dialog on, so the kick is ignored.
        if (getContext() == null) {
            return;
        }
        LogUtil.e(TAG, "收到dealKickUser");
        // The context is cast to Activity, so it must be one, and no dialog appears while that
        // activity is finishing.
        if (!((Activity) getContext()).isFinishing()) {
            // The builder is told not to cancel on outside touch or otherwise, which leaves the
            // two buttons as the way out.
            getCustomDialogBuilder().setTitle("我们发现你的帐号在其他设备上登录，请重新登录")
                    .setNegativeButton("退出学习", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // activity is not declared in this class, so it is inherited from the
                            // parent controller.
                            activity.finish();
                        }
                    }).setPositiveButton("重新登录", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            {
                                // Re-login first reconnects the Pomelo channel. It then reports
                                // device permission with a reason string, the frontend class mode
                                // and base tracking info.
                                PomeloChannelStarter.getInstance().channelConnector().refreshPomelo();
                                ReportDevicePermissionLogic.reportDevicePermissionLogic("课中互踢重连Pomelo");
                                ActivityFrontBackHelper.reportClassMode("frontend");
                                CommonFullLinkTrackManager.logBaseInfo();
                            }
                        }
                    }).setCanceledOnTouchOutside(false).setCancelable(false).create().show();
        }
    }

    protected CustomDialog.Builder getCustomDialogBuilder() {
        // Every kick dialog uses the tablet-style builder bound to the current context.
        return new PadCustomDialog.Builder(getContext());
    }

    @Override
    protected LeleEnlightenScaffoldSystemLayoutBinding getViewBinding(LayoutInflater inflater, ViewGroup root) {
        return LeleEnlightenScaffoldSystemLayoutBinding.inflate(inflater,root,false);
    }
}
