/*
 * Inflates the top navigation bar into the container and wires it to the rest of the lesson.
 * Clicks reported through OuterVm.navContainerClicked call the bar's setAutoNavigationBar. The
 * bar's refresh button asks every registered ICommon service to refresh, and its exit button sets
 * OuterVm.dealExit to true. Other services show or hide the refresh button and force the bar's
 * visibility through the interface methods.
 */
package com.tormetra.lele.lele_sdk.introductory_class.service;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.tormetra.lele.lele_sdk.R;
import com.tormetra.lele.lele_sdk.introductory_class.views.IntroductoryTopNavigationView;
import com.tormetra.lele.lele_sdk.introductory_class.vm.OuterVm;
import com.synenix.services.api.abs.ICommon;
import com.synenix.services.api.introductory.IntroductoryClassNavService;
import com.garrora.service_provider.AbsService;
import com.garrora.service_provider.ServiceProvider;

/**
 * @Description 顶部导航栏
 */
public class IntroductoryNavServiceImpl extends AbsService implements IntroductoryClassNavService {
    private ViewGroup container;
    private FragmentActivity activity;
    private IntroductoryTopNavigationView navigationView;
    public IntroductoryNavServiceImpl(ViewGroup container) {
        this.container = container;
        this.activity = (FragmentActivity) container.getContext();
        installView();
    }

    private void installView(){
        // Inflated with attachToRoot false and then added explicitly, so navView is the inflated
        // root rather than the container.
        View navView = LayoutInflater.from(activity).inflate(R.layout.lele_introductory_system_nav,container,false);
        container.addView(navView);
        // The layout must contain nav_top_container as an IntroductoryTopNavigationView;
        // setListener below is called without a null check.
        navigationView =(IntroductoryTopNavigationView)navView.findViewById(R.id.nav_top_container);
        ViewModelProviders.of(activity).get(OuterVm.class).navContainerClicked.observe(activity, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                if (navigationView != null) {
                    navigationView.setAutoNavigationBar();
                }
            }
        });
        navigationView.setListener(new IntroductoryTopNavigationView.TopNavigationListener() {
            @Override
            public void onRefresh() {
                noticeRefresh();
            }

            @Override
            public void onExit() {
                ViewModelProviders.of(activity).get(OuterVm.class).dealExit.setValue(true);
            }
        });
    }

    /**
     * 刷新所有模块
     */
    private void noticeRefresh() {
        // Goes through every service the provider holds, this one included, and notifies only
        // ICommon implementers, each with the same fixed source string.
        for (AbsService items : ServiceProvider.getInstance().getAllServices()) {
            if (items instanceof ICommon) {
                ((ICommon) items).handleRefresh("系统操作栏");
            }
        }
    }

    @Override
    public void handleOnInteractStatusChanged(boolean start) {

    }

    /**
     * Shows or hides the refresh button; the finish service passes false when the finished page
     * appears and true when a review starts.
     */
    @Override
    public void enableRefreshFunction(boolean enable) {
        if(navigationView != null){
            navigationView.visibilityRefreshButton(enable);
        }
    }

    /**
     * 强制设置顶部导航栏的显示隐藏
     */
    @Override
    public void forceTopNavigationVisibility(boolean autoVisible) {
        // Passes the flag through to the bar, which decides the actual visibility.
        if (navigationView != null) {
            navigationView.setAutoNavigationBar(autoVisible);
        }
    }

    @Override
    public void handlePop() {}

    @Override
    public void handleUpdatePoints(int x, int defaultX, int y) {}

    @Override
    public void handleTopNavigationVisible() {

    }

}
