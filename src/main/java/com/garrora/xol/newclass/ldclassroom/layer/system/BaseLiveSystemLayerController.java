/*
 * Coordinates the live classroom's system layer: initContentView takes the message, navigation and
 * full-screen sub-controllers from subclass factory methods and registers each one's sub view
 * model on the layer view model, then onCreatedView wires kick and exit events to handlers and
 * adds a notice fragment for some class types. Exit asks for confirmation in a dialog before
 * finishing the activity. Lifecycle calls are forwarded to the navigation and message controllers,
 * and onDestroyView removes the notice fragment and detaches those two. onCreatedView and
 * getFullScreenViewLayoutId use controllers that only initContentView assigns, so it must run
 * first.
 */
package com.garrora.xol.newclass.ldclassroom.layer.system;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.tormetra.lele.lib_base.business.eyesprotect.EyesProtectUtil;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.track.TrackManager;
import com.garrora.xol.base.business.utility.ClassTypeUtil;
import com.tormetra.lele.lib_base.business.utility.KeyBoardUtils;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.business.classroom.model.logics.TopNavigationTrackLogic;
import com.garrora.xol.newclass.business.classroom.submodules.notice.view.NoticeFragment;
import com.garrora.xol.newclass.ldclassroom.layer.base.LiveLayerController;
import com.garrora.xol.newclass.ldclassroom.layer.system.sub.BaseFullScreenViewController;
import com.garrora.xol.newclass.ldclassroom.layer.system.sub.BaseFullScreenViewModel;
import com.garrora.xol.newclass.ldclassroom.layer.system.sub.BaseMessageViewController;
import com.garrora.xol.newclass.ldclassroom.layer.system.sub.BaseMessageViewModel;
import com.garrora.xol.newclass.ldclassroom.layer.system.sub.BaseNavigationViewController;
import com.garrora.xol.newclass.ldclassroom.layer.system.sub.BaseNavigationViewModel;
import com.garrora.xol.newclass.utility.CustomDialog;

/**
 * 系统层
 */
public abstract class BaseLiveSystemLayerController<O extends BaseLiveSystemLayerVM, V extends ViewBinding> extends LiveLayerController<O, V> {
    /**
     * Serves both as the log tag and as the main module of every record aliyunLog sends.
     */
    private static final String TAG = "BaseSystemLayerController";
    /**
     * The three sub-controllers stay null until initContentView assigns them, which is why the
     * lifecycle forwarders check for null.
     */
    private BaseFullScreenViewController<BaseFullScreenViewModel, ?> fullScreenViewController;
    private BaseNavigationViewController<BaseNavigationViewModel, ?> navigationViewController;
    private BaseMessageViewController<BaseMessageViewModel, ?> messageViewController;
    /**
     * Non-null only while an added notice fragment is held.
     */
    private NoticeFragment noticeFragment;

    public BaseLiveSystemLayerController(Context context) {
        super(context);
    }

    @Override
    protected void initContentView() {
        messageViewController = getMessageViewController();
        getLayerViewModel().setMessageViewModel(messageViewController.getSubViewModel());

        navigationViewController = getNavigationViewController();
        getLayerViewModel().setNavigationViewModel(navigationViewController.getSubViewModel());

        fullScreenViewController = getFullScreenViewController();
        getLayerViewModel().setFullScreenViewModel(fullScreenViewController.getSubViewModel());

    }

    @Override
    protected void onCreatedView(View contentView) {
        LogUtil.e(TAG, () -> "onCreatedView");
        //收到踢人消息后离开直播间并处理踢人
        getLayerViewModel().getClassViewModel().getPomeloKick().observe(mLifecycleOwner, aBoolean -> {
            getLayerViewModel().getClassViewModel().leaveLiveRoomNoRelease();
            dealKickUser();
        });

        // Any value posted to the navigation's exit event opens the exit dialog, whatever the
        // value is.
        navigationViewController.getSubViewModel().getDealExit().observe(mLifecycleOwner, aBoolean -> dealExit());


        // Only the small-class and new-large-class callbacks add the notice; the
        // combined-small-class and new-attend-large-class callbacks leave it out.
        new ClassTypeUtil() {
            @Override
            public void onSmallClass(LiveInfo liveInfo) {
                initNotice();
            }

            @Override
            public void onCombineSmallClass(LiveInfo liveInfo) {
            }

            @Override
            public void onNewLargeClass(LiveInfo liveInfo) {
                initNotice();
            }

            @Override
            public void onNewAttendLargeClass(LiveInfo liveInfo) {
            }
        };
    }

    //处理踢人事件
    protected abstract void dealKickUser();

    protected abstract CustomDialog.Builder getCustomDialogBuilder();

    /**
     * 处理点击退出事件
     */
    public void dealExit() {
        aliyunLog("dealExit", "接收到退出通知");
        // The context is cast to Activity below, so this method needs it to be an Activity; a null
        // context ends the method after only the log record.
        if (getContext() == null) {
            return;
        }
        TrackManager.clickTrackNew("click_exitClass", null, null, false);
        LogUtil.e(TAG, () -> "收到dealExit");
        //如果键盘输入中，则隐藏键盘
        KeyBoardUtils.hintKeyBoard((Activity) getContext());
        // A finishing activity gets no dialog, though the click is still tracked and the keyboard
        // hidden.
        if (!((Activity) getContext()).isFinishing()) {
            aliyunLog("dealExit", "触发退出操作");
            getCustomDialogBuilder().setTitle(getContext().getString(R.string.online_business_class_exit))
                    .setPositiveButton("退出学习", (dialog, which) -> {
                        TopNavigationTrackLogic.navSubumit("quit", String.valueOf(EyesProtectUtil.isEyesProtectOpen()));
                        TrackManager.clickTrackNew("click_exitClassConfirm", null, null, false);
                        if (getContext() != null) {
                            ((Activity) getContext()).finish();
                        }
                    }).setNegativeButton("取消", (dialog, which) -> {
                TrackManager.clickTrackNew("click_exitClassCancel", null, null, false);
            }).setCanceledOnTouchOutside(false).create().show();
        }
    }

    protected abstract BaseMessageViewController<BaseMessageViewModel, V> getMessageViewController();

    //顶部栏
    protected abstract BaseNavigationViewController<BaseNavigationViewModel, ?> getNavigationViewController();

    protected abstract BaseFullScreenViewController<BaseFullScreenViewModel, V> getFullScreenViewController();

    public void onResume() {
        if (navigationViewController != null) {
            navigationViewController.onResume();
        }
    }

    public void onPause() {
        if (navigationViewController != null) {
            navigationViewController.onPause();
        }
    }

    protected abstract int getNoticeContainerLayout();

    /**
     * @return 全屏View 布局id
     */
    public int getFullScreenViewLayoutId(){
        // Delegates to the full-screen controller, so it needs initContentView to have set that
        // controller.
        return fullScreenViewController.getFullScreenViewLayoutId();
    }

    @Override
    protected void onDestroyView(View contentView) {
        super.onDestroyView(contentView);
        // commitAllowingStateLoss lets this removal go through after the activity has saved its
        // state, and clearing the field lets a later initNotice add a new fragment.
        if (activity != null && noticeFragment != null) {
            FragmentManager fm = activity.getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.remove(noticeFragment);
            transaction.commitAllowingStateLoss();
            noticeFragment = null;
        }

        // Only the message and navigation controllers are detached here; the full-screen
        // controller gets no teardown call in this class.
        if (messageViewController != null) {
            messageViewController.detachedRoot();
        }
        if (navigationViewController != null) {
            navigationViewController.detachedRoot();
        }
    }

    public void onStop() {
        if (messageViewController != null) {
            messageViewController.stopPatAudio();
        }
    }

    /**
     * 初始化公告
     */
    private void initNotice() {
        // The null check keeps repeated calls from adding a second notice fragment; the fragment
        // goes into the container id the subclass supplies.
        if (noticeFragment == null) {
            noticeFragment = new NoticeFragment();
            FragmentManager fm = activity.getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(getNoticeContainerLayout(), noticeFragment);
            transaction.commit();
        }
    }

    private void aliyunLog(String subModule, String content) {
        // Each call builds a fresh record with TAG as its main module and passes it to
        // AliyunLogManager.
        AliyunLogModel model = new AliyunLogModel();
        model.mainModule = TAG;
        model.subModule = subModule;
        model.content = content;
        AliyunLogManager.log(model);
    }
}
