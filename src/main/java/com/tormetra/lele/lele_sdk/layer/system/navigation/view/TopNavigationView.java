/*
 * Provides the concrete top bar: it inflates a phone or pad layout and binds the child views to
 * debounced click handlers. These handlers delegate to the listener or the DeviceAlertManager. On
 * phones, the bar slides in and hides itself after three seconds. On attach, device types "C" and
 * "D" get a device alert queued and shown.
 */
package com.tormetra.lele.lele_sdk.layer.system.navigation.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.tormetra.lele.basic_business.online.img.ImageManager;
import com.tormetra.lele.basic_business.online.nav.DeviceAlertManager;
import com.tormetra.lele.basic_business.online.nav.model.AlertType;
import com.tormetra.lele.common_ui.listener.DebouncedClickListener;
import com.tormetra.lele.lele_sdk.R;
import com.tormetra.lele.lele_sdk.layer.system.navigation.anim.OperateViewTransAnimHolder;
import com.tormetra.lele.lib_base.business.aliyun.fulllink.common.NetReportManager;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.elbevio.basedatasupport.asm.MethodAgent;

public class TopNavigationView extends AbTopNavigationView {
    private OperateViewTransAnimHolder mOperateViewAnim;
    private HideOperationTask mHideTask;

    public TopNavigationView(Context context) {
        super(context);
    }

    public TopNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TopNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void dealDemotion() {
        // Posted, so the alert is updated and shown after the attach pass finishes.
        if (TextUtils.equals(AppGlobal.getInstance().getServerPlanBean().deviceType, "C") || TextUtils.equals(AppGlobal.getInstance().getServerPlanBean().deviceType, "D")) {
            post(new Runnable() {
                @Override
                public void run() {
                    DeviceAlertManager.Companion.getInstance().update(AlertType.getDevice(getContext()));
                    DeviceAlertManager.Companion.getInstance().show();
                }
            });
        }
    }

    @Override
    public void initView() {
        if (AppGlobal.getInstance().isPhoneDevice()){
            // With attachToRoot true, inflate returns this view itself, so view and this are the
            // same object.
            view = LayoutInflater.from(getContext()).inflate(R.layout.lele_scaffold_phone_navigation_view_top_layout, this, true);
        } else {
            view = LayoutInflater.from(getContext()).inflate(R.layout.lele_scaffold_pad_navigation_view_top_layout, this, true);
            ImageView bgView = findViewById(R.id.top_nav_bg);
            ImageManager.getInstance(getContext()).setCompressImageView(bgView, R.drawable.lele_pad_class_navigation_top_all_bg, 1);
        }
        tvStudentNum = view.findViewById(R.id.tv_student_num);
        iv_alert = view.findViewById(R.id.iv_alert);
        // Tapping the alert icon toggles the shared alert popup through onAlertClick.
        iv_alert.setOnClickListener(new DebouncedClickListener(v -> {
            MethodAgent.onViewClicked(v);
            onAlertClick(view);
        }));
        mViewRefresh = view.findViewById(R.id.iv_refresh);
        mItemContainer = view.findViewById(R.id.ll_title);

        tvLiveName = view.findViewById(R.id.tv_live_title);

        helpServiceIv = view.findViewById(R.id.iv_custom_service);
        helpServiceIv.setSelected(false);

        final View exitView = view.findViewById(R.id.iv_exit);
        final View moreView = view.findViewById(R.id.iv_more);
        // The alert popup is closed before onMore, so the two never overlap. mListener must be set
        // before this button is tapped.
        moreView.setOnClickListener(new DebouncedClickListener(v -> {
            MethodAgent.onViewClicked(v);
            DeviceAlertManager.Companion.getInstance().hide();
            mListener.onMore(view);
        }));
        // Refresh goes through dealRefresh, which applies the server-configured cooldown.
        mViewRefresh.setOnClickListener(new DebouncedClickListener(v -> {
            MethodAgent.onViewClicked(v);
            dealRefresh();
        }));
        exitView.setOnClickListener(new DebouncedClickListener(v -> {
            MethodAgent.onViewClicked(v);
            mListener.onExit();
        }));

        helpServiceIv.setOnClickListener(new DebouncedClickListener(v -> {
            MethodAgent.onViewClicked(v);
            if (mListener != null) {
                mListener.onHelp();
            }
        }));

        ivNetworkDetect = view.findViewById(R.id.iv_network_detect);
        // Does nothing until the network popup exists. When opening, it anchors the popup to the
        // icon and loads the latest data from NetReportManager.
        ivNetworkDetect.setOnClickListener(new DebouncedClickListener(v -> {
            MethodAgent.onViewClicked(v);
            if (DeviceAlertManager.Companion.getInstance().getNetWorkAlertPopup() != null){
                if (DeviceAlertManager.Companion.getInstance().getNetWorkAlertPopup().isShowing()){
                    DeviceAlertManager.Companion.getInstance().hideNetWorkView();
                }else {
                    DeviceAlertManager.Companion.getInstance().setAnchorNetView(ivNetworkDetect);
                    DeviceAlertManager.Companion.getInstance().showNetWorkView();
                    DeviceAlertManager.Companion.getInstance().getNetWorkAlertPopup().setData(NetReportManager.getInstance().getNetPopData(), true);
                }
            }
        }));

        // Called during construction, so on phones the bar first slides in and is hidden again
        // three seconds later.
        setAutoNavigationBar();
    }


    /**
     * 手机端：未显示时展示导航栏并延时自动隐藏，已显示时直接隐藏
     */
    public void setAutoNavigationBar() {
        // On pads the bar stays fixed and no animation holder is created.
        if (!AppGlobal.getInstance().isPhoneDevice()) {
            return;
        }
        if (mOperateViewAnim == null) {
            mOperateViewAnim = new OperateViewTransAnimHolder(this);
        }

        // Each call toggles the bar. A hidden bar is shown and a hide is scheduled; a shown bar
        // loses its pending hide and hides at once.
        if (!mOperateViewAnim.isShow()) {
            if (mHideTask == null) {
                mHideTask = new HideOperationTask();
            }
            // The show animation is posted to the main-looper handler, so it runs after the
            // current construction or callback returns.
            mHandler.post(() -> {
                mOperateViewAnim.showAnim();
                return;
            });
            addHideOperateViewTask();
        } else {
            if (mHandler != null) {
                mHandler.removeCallbacks(mHideTask);
            }
            if (mOperateViewAnim != null) {
                mOperateViewAnim.hideAnim();
            }
        }
    }

    @Override
    public void setListener(TopNavigationListener listener) {
        mListener = listener;
    }

    @Override
    protected void initListener() {

    }

    /**
     * Scheduled by addHideOperateViewTask. It hides the bar only if the animation holder exists.
     */
    private class HideOperationTask implements Runnable {

        @Override
        public void run() {
            if (mOperateViewAnim != null) {
                mOperateViewAnim.hideAnim();
            }
        }
    }

    private void addHideOperateViewTask() {
        if (mHandler != null) {
            // Removing before posting keeps at most one pending hide, so each show starts a fresh
            // 3000 ms timer.
            mHandler.removeCallbacks(mHideTask);
            mHandler.postDelayed(mHideTask, 3 * 1000);
        }
    }

}
