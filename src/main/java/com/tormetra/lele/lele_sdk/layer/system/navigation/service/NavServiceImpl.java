/*
 * Builds the top navigation bar for a lesson and routes its user actions out to the service
 * registry. The constructor needs a container whose context is a FragmentActivity. It gets the
 * activity-scoped NavigationViewModel and registers a consumer for kick signals. It then adds the
 * bar, wires up the more-settings panel and installs the help service. Refresh, demotion mode and
 * attention changes are broadcast by calling the matching handler on every registered ICommon
 * service. Kick and exit are set as LiveData flags on the view model for its observers to act on.
 */
package com.tormetra.lele.lele_sdk.layer.system.navigation.service;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.tormetra.lele.basic_business.online.nav.model.StudentTotalCountModel;
import com.tormetra.lele.basic_business.online.utility.SystemHintManager;
import com.tormetra.lele.lele_sdk.R;
import com.tormetra.lele.lele_sdk.layer.system.navigation.help.HelpServiceImpl;
import com.tormetra.lele.lele_sdk.layer.system.navigation.model.logics.NavigationTotalGoldLogic;
import com.tormetra.lele.lele_sdk.layer.system.navigation.view.AbTopNavigationView;
import com.tormetra.lele.lele_sdk.layer.system.navigation.view.TopNavigationView;
import com.tormetra.lele.lele_sdk.layer.system.navigation.viewcontrol.AbNavigationMoreSetViewControl;
import com.tormetra.lele.lele_sdk.layer.system.navigation.viewcontrol.NavigationPadMoreSetViewControl;
import com.tormetra.lele.lele_sdk.layer.system.navigation.viewmodel.NavigationViewModel;
import com.tormetra.lele.lib_base.business.OnlineApplication;
import com.tormetra.lele.lib_base.business.eyesprotect.EyesProtectUtil;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.AttentionType;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.synenix.services.api.InitService;
import com.synenix.services.api.abs.ICommon;
import com.synenix.services.api.system.IHelpService;
import com.synenix.services.api.system.NavService;
import com.garrora.service_provider.AbsService;
import com.garrora.service_provider.ServiceProvider;

import java.util.List;

public class NavServiceImpl extends AbsService implements NavService {

    private static final String TAG = "NavServiceImpl";
    /**
     * Also the lifecycle owner for the attention observer, so that observation stops when this
     * activity is destroyed.
     */
    private FragmentActivity fragmentActivity;
    private ViewGroup container;
    private SystemHintManager mSystemHintManager;
    private TopNavigationView mTopNavigationView;
    private NavigationPadMoreSetViewControl moreSetViewControl;
    private NavigationViewModel padNavigationViewModel;
    private NavSignalConsumer navSignalConsumer;

    public NavServiceImpl(ViewGroup container) {
        this.container = container;
        // The cast throws ClassCastException if the container's context is not itself a
        // FragmentActivity, for example a wrapping context.
        this.fragmentActivity = (FragmentActivity) container.getContext();
        // Scoped to the activity, so other components that ask with the same activity get this
        // same instance and see its kick and exit flags.
        padNavigationViewModel = ViewModelProviders.of(fragmentActivity).get(NavigationViewModel.class);
        navSignalConsumer = new NavSignalConsumer(this);
        // Registered after the view model is set, because a kick signal calls handleKick, which
        // writes to padNavigationViewModel.
        navSignalConsumer.register();
        init();
    }

    private void init() {
        mSystemHintManager = new SystemHintManager(container);
        // Must run before initMoreSetView, which calls methods on mTopNavigationView with no null
        // check.
        initNavigation();
        initMoreSetView();
        // Each new AttentionType value is broadcast to every ICommon service for as long as the
        // activity is alive.
        padNavigationViewModel.getCommonAttentionEnableLiveData().observe(fragmentActivity, new Observer<AttentionType>() {
            @Override
            public void onChanged(AttentionType attentionType) {
                noticeAttentionModel(attentionType);

            }
        });

        new HelpServiceImpl(container).install();
    }

    private void initNavigation() {
        // getDimension returns pixels as a float, and the cast cuts off the fraction, so 48.6
        // becomes 48.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) OnlineApplication.APPLICATION.getResources().getDimension(R.dimen.lele_view_top_navigation_height));
        mTopNavigationView = new TopNavigationView(fragmentActivity);
        container.addView(mTopNavigationView, params);
    }

    public void getStudentTotalGold() {
        // Called through handleRefresh(String); the result reaches the bar only if the bar exists.
        NavigationTotalGoldLogic.getStudentTotalGold(new NavigationTotalGoldLogic.NavigationTotalGoldCallBack() {


            @Override
            public void onSuccess(StudentTotalCountModel response) {
                if (mTopNavigationView != null) {
                    // points is passed in both the first and the third position, and historyPoints
                    // in the second.
                    mTopNavigationView.setTotalGold(response.points, response.historyPoints, response.points);
                }
            }

            @Override
            public void onError(String message) {
                if (mTopNavigationView != null) {
                    // On any error the bar shows zeros rather than keeping older values.
                    mTopNavigationView.setTotalGold(0, 0, 0);
                }
            }
        });
    }

    private void initMoreSetView() {
        // One listener instance serves both the more-settings panel and the top bar, so an action
        // is handled the same way whichever view fires it.
        ComponentViewListener componentViewListener = new ComponentViewListener();
        moreSetViewControl = new NavigationPadMoreSetViewControl(fragmentActivity, container, padNavigationViewModel);
        moreSetViewControl.setMoreSetViewListener(componentViewListener);
        mTopNavigationView.setSystemHintManager(mSystemHintManager);
        mTopNavigationView.setTitle(AppGlobal.getInstance().getmLiveInfo().liveName);
        mTopNavigationView.setListener(componentViewListener);
    }

    protected void handleKick() {
        if (null != padNavigationViewModel) {
            // Only raises the flag; observers of getDealKick carry out the kick.
            padNavigationViewModel.getDealKick().setValue(true);
        }
    }

    class ComponentViewListener implements AbNavigationMoreSetViewControl.MoreSetViewListener,
            AbTopNavigationView.TopNavigationListener {

        @Override
        public void onRefresh() {
            noticeRefresh();
        }

        @Override
        public void onExit() {
            if (fragmentActivity != null) {
                // Exit is likewise left to the observers of getDealExit.
                padNavigationViewModel.getDealExit().setValue(true);
            }
        }

        @Override
        public void onMore(View v) {
            if (null != moreSetViewControl) {
                moreSetViewControl.showMoreSetView();
            }
        }

        @Override
        public void onSwitchEyeProtect(boolean isToProtect) {
            // The boolean is not passed on; EyesProtectUtil receives only the activity.
            EyesProtectUtil.activityEyesProtect(fragmentActivity);
        }

        @Override
        public void onSwitchDemotionMode(boolean isToDemotionMode) {
            noticeDemotionMode(isToDemotionMode);
        }

        @Override
        public void onHelp() {
            IHelpService helpService = ServiceProvider.getInstance().findService(IHelpService.class);
            if (helpService!=null) {
                helpService.onConfig();
            }
        }

        @Override
        public void onOpenFluency(boolean isOpen) {
            // Unlike onSwitchDemotionMode, this toggle goes only to the more-settings panel,
            // through handleOutDemotionMode, and is not broadcast.
            handleOutDemotionMode(isOpen);
        }
    }


    public void noticeDemotionMode(Boolean isOpen) {
        // The global flag is set before the broadcast, so services that read AppGlobal during
        // handleDemotionModeChanged already see the new value.
        AppGlobal.getInstance().setCustomDemotionMode(isOpen);
        List<AbsService> allServices = ServiceProvider.getInstance().getAllServices();
        for (AbsService allService : allServices) {
            if (allService instanceof ICommon) {
                ((ICommon) allService).handleDemotionModeChanged(isOpen);
            }
        }
    }


    /**
     * 具体刷新处理
     */
    private void noticeRefresh() {
        // InitService is refreshed first. Then every ICommon service receives handleRefresh with a
        // fixed source label.
        InitService o = ServiceProvider.getInstance().findService(InitService.class);
        if (o!=null) {
            o.onRefresh();
        }
        List<AbsService> allServices = ServiceProvider.getInstance().getAllServices();
        for (AbsService allService : allServices) {
            if (allService instanceof ICommon) {
                ((ICommon) allService).handleRefresh("走系统操作栏");
            }
        }
    }


    //拒绝这一层服务, 相应处理交给下一层 manager
    @Override
    public void handleOutDemotionMode(boolean isToDemotionMode) {
        // Only the more-settings panel is told; nothing is broadcast from here.
        if (moreSetViewControl != null) {
            moreSetViewControl.handleOutDemotionMode(isToDemotionMode);
        }
    }

    /**
     * 敏感操作可用不可用状态
     */
    private void noticeAttentionModel( AttentionType attentionType ) {
        // name() is called on the value directly, so a null posted to the attention LiveData would
        // throw here before any service is notified.
        LogUtil.d(TAG, "noticeAttentionModel:" + attentionType.name());
        List<AbsService> allServices = ServiceProvider.getInstance().getAllServices();
        for (AbsService allService : allServices) {
            if (allService instanceof ICommon) {
                ((ICommon) allService).handleAttentionModeChanged(
                       attentionType);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mTopNavigationView != null) {
            // Runs again each time the host resumes, so the bar's permission UI follows permission
            // changes made while the app was away.
            mTopNavigationView.requestPermissionUI();
        }
    }

    @Override
    public void handleRefresh() {
        // The form without arguments starts the full broadcast. The string form, which
        // noticeRefresh sends to ICommon services, only reloads gold in this class.
        noticeRefresh();
    }

    @Override
    public void handleRefresh(String from) {
        // The source label is ignored; every caller gets the same gold reload.
        getStudentTotalGold();
    }

    @Override
    public void handlePop() {
        if (mTopNavigationView != null) {
            // The bar's device alert popup is hidden first, then the help service handles its own
            // popups.
            mTopNavigationView.hideDeviceAlertPop();
        }

        IHelpService helpService = ServiceProvider.getInstance().findService(IHelpService.class);
        if (helpService!=null) {
            helpService.handlePopStatue();
        }

    }

    @Override
    public void handleUpdatePoints(int sumGold, int currentGlod, int points) {
        if (mTopNavigationView != null) {
            // Only currentGlod reaches the bar; sumGold and points are not used here.
            mTopNavigationView.setSeatTotalGold(currentGlod);
        }
    }

    @Override
    public void handleTopNavigationVisible() {
        if (mTopNavigationView != null) {
            mTopNavigationView.setAutoNavigationBar();
        }
    }

    @Override
    public void handleOnInteractStatusChanged(boolean isInteractStart) {
        if (moreSetViewControl != null) {
            // The interaction state is passed straight to the enable setter of the demotion
            // switch.
            moreSetViewControl.setIvSwitchDemotionEnable(isInteractStart);
        }
    }

}
