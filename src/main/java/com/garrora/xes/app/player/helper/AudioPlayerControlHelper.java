/*
 * Keeps a single shared floating audio mini-controller, plus an optional extra view, pinned to the
 * bottom of whichever activity last called add(). The add() method hides everything when the
 * player is idle and re-shows the existing controller when the activity is unchanged. Otherwise
 * initController builds a CommonAudioController for the new activity and places it in a vertical
 * LinearLayout, which addViewToActivity attaches to the android.R.id.content view through a posted
 * Runnable. Activities are held through SoftReferences, and a receiver registered on the current
 * activity pauses playback when the seize-focus action arrives. The isShowList and isJumpAudioPlay
 * flags gate the list dialog and the full-player jump, and dismiss() clears both.
 */
package com.garrora.xes.app.player.helper;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.app.player.R;
import com.garrora.xes.app.player.constant.PassiveListenConstant;
import com.garrora.xes.app.player.costomize_controller.CommonAudioController;
import com.garrora.xes.app.player.model.AudioModel;
import com.garrora.xes.app.player.player.PlayerManager;
import com.garrora.xes.app.player.util.SnapShotUtil;
import com.garrora.xes.app.player.view.AudioListDialog;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.lang.ref.SoftReference;
import java.util.List;

public class AudioPlayerControlHelper {
    /**
     * Route opened when the name/time area is clicked; KEY_OVERLAY carries the blurred snapshot
     * bitmap and KEY_COVER_IMG carries coverImgUrl.
     */
    public static final String PATH_AUDIO_PLAY = "/xes/app/AudioPlayActivity";
    public static final String KEY_OVERLAY = "overlay";
    public static final String KEY_COVER_IMG = "img";
    /**
     * Action the SeizeFocusDynamicDealReceiver filters on; such a broadcast delivered to the
     * current activity pauses playback if audio is playing.
     */
    public static final String SEIZE_FOCUS_BROADCAST_ACTION = "dealSeizeAudioFocus";
    private CommonAudioController mAudioController;
    private LinearLayout linearLayout;
    private ViewGroup mRootView;
    /**
     * Set true only in show() once the in-animation loads, and set false in dismiss();
     * isAudioDialogShowing() reports it only while a controller exists.
     */
    private boolean isControllerShowing = false;
    /**
     * Kept across activities so each re-attachment of the container restores the extra view's
     * visibility.
     */
    private boolean isShowOtherView = false;
    /**
     * Activity owning the controller and the receiver; mCurActivityOther tracks where otherView
     * was last placed, and the two can differ.
     */
    private SoftReference<Activity> mCurActivity;
    private SoftReference<Activity> mCurActivityOther;
    private View otherView;
    private String coverImgUrl = "";

    public interface EnterAudioPlayListener {
        void enter(Bitmap overlay);
    }

    public void setEnterAudioPlayListener(EnterAudioPlayListener enterAudioPlayListener) {
        mEnterAudioPlayListener = enterAudioPlayListener;
    }

    private EnterAudioPlayListener mEnterAudioPlayListener;

    public void setCoverImgUrl(String coverImgUrl) {
        this.coverImgUrl = coverImgUrl;
    }

    /**
     * Holder idiom: the instance is created when Holder is first loaded, which JVM class
     * initialisation makes lazy and thread-safe.
     */
    public static AudioPlayerControlHelper getInstance() {
        return Holder.INSTANCE;
    }

    private AudioPlayerControlHelper() {
    }

    private boolean isHome;

    /**
     * Receiver switching must precede replacing mCurActivity, because unRegisterBroadcast
     * unregisters from getCurActivity(); reversed, it would unregister from the new activity and
     * leave the old one registered.
     */
    private void initController(final Activity activity, boolean isHome) {
        if (activity == null) return;
        unRegisterBroadcast();
        mCurActivity = new SoftReference<>(activity);
        this.isHome = isHome;
        registerBroadcast();
        if (isAudioDialogShowing()) {
            dismiss();
        }
        // Rebuild only when there is no controller or it was created with another activity's
        // context; the old one is first detached from any parent other than the current container.
        if (canInitViewInActivity(mAudioController, activity)) {
            removeViewFromParent(mAudioController, linearLayout);
            mAudioController = new CommonAudioController(activity);
            mAudioController.setVisibility(View.GONE);
            // Total horizontal margin in dp: with 40dp on a 1080px screen at density 3, width =
            // 1080 - 120 = 960px, centred by gravity.
            if (isXesPhone) {
                marginLeftAndRight = 40;
            } else {
                marginLeftAndRight = 80;
            }
            // If the width lookup throws, the controller keeps no explicit layout params and the
            // click wiring below still runs.
            try {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        ScreenUtil.getScreenWidth(activity) - ScreenUtil.dip2px(activity , marginLeftAndRight), ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                mAudioController.setLayoutParams(lp);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Each click is first passed to MethodAgent; when MethodAgent.trackSwitch is set the
            // handler returns without acting on the click.
            mAudioController.setOnViewClick(v -> {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch) return;
                if (getCurActivity() == null) return;
                int id = v.getId();
                // Closing releases the audio, hides the controller, clears the shared timer beans
                // and resets the saved speed to 1f.
                if (id == R.id.iv_player_close) {
                    PlayerManager.getInstance().releaseAudio();
                    dismiss();
                    PassiveListenConstant.sTimerBeans.clear();
                    PassiveListenConstant.mSaveSpeed = 1f;
                } else if (id == R.id.iv_player_list) {
                    // The dialog opens only while isShowList is false; the flag is set from
                    // outside through setShowListAndJump and cleared by dismiss().
                    if (!isShowList()) {
                        popAudioList();
                    }
                } else if (id == R.id.ll_audio_name_and_time) {
                    // Skipped while isJumpAudioPlay is set; any exception from the snapshot or
                    // navigation is caught so the click cannot crash.
                    if (isJumpAudioPlay()) return;
                    try {
                        Bitmap overlay = SnapShotUtil.getBlurOverlay(getCurActivity());
                        ARouter.getInstance().build(PATH_AUDIO_PLAY)
                                .withParcelable(KEY_OVERLAY, overlay)
                                .withString(KEY_COVER_IMG, coverImgUrl)
                                .withTransition(R.anim.xesplayer_activity_bottom_open_enter_anim, R.anim.xesplayer_activity_bottom_open_exit_anim)
                                .navigation(getCurActivity());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        // The container belongs to one activity; it is recreated and attached again when it is
        // missing or was built for another activity.
        if (canInitViewInActivity(linearLayout, activity)) {
            addViewToActivity(activity, isHome);
        }
        // The controller is moved into the container only if not already inside, since adding a
        // view that still has a parent throws IllegalStateException.
        if (linearLayout != null && mAudioController != null) {
            removeViewFromParent(mAudioController, linearLayout);
            if (mAudioController.getParent() != linearLayout) {
                linearLayout.addView(mAudioController);
            }
        }
    }

    private Activity getCurActivity() {
        return mCurActivity != null ? mCurActivity.get() : null;
    }

    private Activity getCurActivityOther() {
        return mCurActivityOther != null ? mCurActivityOther.get() : null;
    }

    /**
     * 如果目标view为空，或者目标view的context非当前context，则需要重新init
     */
    private boolean canInitViewInActivity(View target, Activity activity) {
        return target == null
                ||
                target.getContext() != activity;
    }

    private void removeViewFromParent(View child, View limitView, Activity activity) {
        if (child != null) {
            if (child.getParent() != null) {
                if (child.getParent() != limitView && child.getContext() != activity) {
                    ((ViewGroup) child.getParent()).removeView(child);
                }
            }
        }
    }

    /**
     * Detaches child from any parent except limitView; the parent is assumed to be a ViewGroup.
     */
    private void removeViewFromParent(View child, View limitView) {
        if (child != null && child.getParent() != null && child.getParent() != limitView) {
            ((ViewGroup) (child.getParent())).removeView(child);
        }
    }

    /**
     * otherView goes in at index 0 so it sits above the controller in the vertical container, and
     * stays GONE unless isShowOtherView is set.
     */
    private void initOtherView(Activity activity, boolean isHome) {
        this.isHome = isHome;
        mCurActivityOther = new SoftReference<>(activity);
        if (canInitViewInActivity(linearLayout, activity)) {
            addViewToActivity(activity, isHome);
        }
        if (this.otherView != null) {
            removeViewFromParent(this.otherView, linearLayout);
            if (this.otherView.getParent() != linearLayout) {
                if (!isShowOtherView) {
                    this.otherView.setVisibility(View.GONE);
                }
                linearLayout.addView(this.otherView, 0);
            }
        }
    }

    /**
     * Both margins are in dp and are converted with ScreenUtil.dip2px when the views are built.
     */
    private float marginBottom;
    private float marginLeftAndRight;

    /**
     * Bottom margin is 63dp on the home screen, else 12dp or 24dp depending on isXesPhone; it is
     * read only when the container is created.
     */
    private void addViewToActivity(Activity activity, boolean isHome) {
        if (activity == null) return;
        if (canInitViewInActivity(linearLayout, activity)) {
            linearLayout = new LinearLayout(activity);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            if (isXesPhone) {
                marginBottom = 12;
            } else {
                marginBottom = 24;
            }
            try {
                lp.setMargins(0, 0, 0, isHome ? ScreenUtil.dip2px(activity, 63) : ScreenUtil.dip2px(activity, marginBottom));
            } catch (Exception e) {
                e.printStackTrace();
            }
            linearLayout.setLayoutParams(lp);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
        }
        try {
            mRootView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
            if (mRootView != null) {
                // Attachment is deferred by post, so the container joins the hierarchy after this
                // method returns; the runnable therefore shows the controller and extra view
                // itself.
                mRootView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mRootView == null || linearLayout == null) return;
                        removeViewFromParent(linearLayout, mRootView);
                        // Removing then adding puts the container last among the content view's
                        // children, so it is drawn above views added earlier.
                        mRootView.removeView(linearLayout);
                        mRootView.addView(linearLayout);
                        if (mAudioController != null)
                            show();
                        if (isShowOtherView)
                            showOtherView();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 决定控制器的边距取值
    private boolean isXesPhone = true;

    /**
     * Same as add(activity, false), giving the non-home bottom margin.
     */
    public void add(Activity activity) {
        add(activity, false);
    }

    /**
     * Margins are read only when the controller or container is built, so this must be set before
     * the first add() to take effect.
     */
    public void isXesPhone(boolean xesPhone) {
        isXesPhone = xesPhone;
    }

    /**
     * The extra view is handled first, before the idle check, so it is placed even when the
     * controller is hidden.
     */
    public void add(Activity activity, boolean isHome) {
        this.isHome = isHome;
        addOtherView(activity, isHome);
        if (PlayerManager.getInstance().isIdling()) {
            dismiss();
            return;
        }
        if (mAudioController != null && getCurActivity() == activity) {
            show();
            if (isShowOtherView)
                showOtherView();
            return;
        }
        initController(activity, isHome);
    }

    private void addOtherView(Activity activity, boolean isHome) {
        // Re-initialises when an otherView exists or the activity changed; with neither, it only
        // restores visibility.
        if (this.otherView != null || getCurActivityOther() != activity) {
            initOtherView(activity, isHome);
        } else {
            if (isShowOtherView) {
                showOtherView();
            }
        }
    }

    /**
     * If the container belongs to another activity, it is rebuilt for the remembered one before
     * otherView is made visible.
     */
    public void showOtherView() {
        if (this.otherView == null || getCurActivityOther() == null) {
            return;
        }
        if (canInitViewInActivity(linearLayout, getCurActivityOther())) {
            initOtherView(getCurActivityOther(), isHome);
        }
        this.otherView.setVisibility(View.VISIBLE);
        isShowOtherView = true;
    }

    public void dismissOtherView() {
        if (this.otherView == null) {
            return;
        }
        this.otherView.setVisibility(View.GONE);
        isShowOtherView = false;
    }

    /**
     * The in-animation plays only when not already showing, so repeated calls do not replay it;
     * the notification is refreshed with the current model on every call unless idle.
     */
    public void show() {
        if (mAudioController == null || getCurActivity() == null) return;
        if (!isAudioDialogShowing()) {
            Animation animation = AnimationUtils.loadAnimation(getCurActivity(), R.anim.xesplayer_audio_common_controller_anim_in);
            if (animation != null) {
                mAudioController.setVisibility(View.VISIBLE);
                mAudioController.startAnimation(animation);
                isControllerShowing = true;
            }
        }
        if (!PlayerManager.getInstance().isIdling()) {
            mAudioController.notifyNotification(PlayerManager.getInstance().getAudioModel());
        }
    }

    /**
     * The out-animation runs only if showing and the activity is still reachable; when the player
     * is idle the controller is also removed from the container, so the next init re-adds it.
     */
    public void dismiss() {
        if (mAudioController == null) return;

        if (isAudioDialogShowing() && getCurActivity() != null) {
            Animation animation = AnimationUtils.loadAnimation(getCurActivity(), R.anim.xesplayer_audio_common_controller_anim_out);
            if (animation != null) {
                mAudioController.startAnimation(animation);
            }
            mAudioController.setVisibility(View.GONE);
            isControllerShowing = false;
        }
        if (PlayerManager.getInstance().isIdling() && mRootView != null && linearLayout != null) {
            linearLayout.removeView(mAudioController);
        }
        isShowList = false;
        isJumpAudioPlay = false;
    }

    public CommonAudioController getAudioController() {
        return mAudioController;
    }

    public boolean isAudioDialogShowing() {
        if (mAudioController == null) {
            return false;
        } else {
            return isControllerShowing;
        }
    }

    /**
     * Showing goes back through add() with the current activity, which takes its fast path when
     * the controller already exists.
     */
    public void showControllerState(boolean isShow) {
        if (PlayerManager.getInstance().isIdling()) {
            AudioPlayerControlHelper.getInstance().dismiss();
            return;
        }
        if (getCurActivity() == null) return;
        if (isShow) {//显示
            if (!isAudioDialogShowing()) {
                AudioPlayerControlHelper.getInstance().add(getCurActivity());
            }
        } else {
            if (isAudioDialogShowing()) {
                AudioPlayerControlHelper.getInstance().dismiss();
            }
        }
    }

    /**
     * Each model's isPlaying is set by reference identity with the player's current model; an
     * empty list or a missing activity opens nothing.
     */
    private void popAudioList() {
        if (ListUtils.isEmpty(PlayerManager.getInstance().getAudioList()) || getCurActivity() == null)
            return;
        AudioListDialog dialog = new AudioListDialog(getCurActivity(), isXesPhone);
        List<AudioModel> models = PlayerManager.getInstance().getAudioList();
        for (AudioModel model : models) {
            model.isPlaying = model == PlayerManager.getInstance().getAudioModel();
        }
        dialog.bindData(models);
        dialog.show();
    }

    private static final class Holder {
        public static final AudioPlayerControlHelper INSTANCE = new AudioPlayerControlHelper();
    }

    /**
     * unRegisterBroadcast and dismiss must run before the activity and controller references are
     * cleared, because both return early when those are null.
     */
    public void destroy() {
        unRegisterBroadcast();
        dismissOtherView();
        dismiss();
        if (linearLayout != null && otherView != null) {
            linearLayout.removeView(otherView);
        }
        if (mRootView != null && linearLayout != null) {
            mRootView.removeView(linearLayout);
            linearLayout = null;
        }
        mCurActivity = null;
        mCurActivityOther = null;
        if (mAudioController != null) {
            mAudioController.clearContext();
            mAudioController = null;
        }
    }

    public View getOtherView() {
        return otherView;
    }

    public void setOtherView(View otherView) {
        this.otherView = otherView;
    }

    public boolean isIsControllerShowing() {
        return isControllerShowing;
    }

    public boolean isShowOtherView() {
        return isShowOtherView;
    }

    //------------------------------------注册接收当前activity被抢占焦点的广播------------------
    private SeizeFocusDynamicDealReceiver seizeFocusReceiver;

    /**
     * The receiver is created lazily and registered only with the current activity; with none
     * reachable nothing is registered.
     */
    private void registerBroadcast() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(SEIZE_FOCUS_BROADCAST_ACTION);
        if (seizeFocusReceiver == null)
            seizeFocusReceiver = new SeizeFocusDynamicDealReceiver();

        if (getCurActivity() != null) {
            LogUtil.d("registerReceiver" , getCurActivity().getClass().getSimpleName());
            getCurActivity().registerReceiver(seizeFocusReceiver, intentFilter);
        }
    }

    /**
     * Context.unregisterReceiver throws IllegalArgumentException for a receiver not registered
     * there; it is logged, and the receiver is dropped either way.
     */
    private void unRegisterBroadcast() {
        if (seizeFocusReceiver != null && getCurActivity() != null) {
            try {
                LogUtil.d("unregisterReceiver" , getCurActivity().getClass().getSimpleName());
                getCurActivity().unregisterReceiver(seizeFocusReceiver);
            } catch (IllegalArgumentException e) {
                LogUtil.e("unregisterReceiver error" , e);
            }
            seizeFocusReceiver = null;
        }
    }

    /**
     * Non-static inner class, so it holds the helper instance; it pauses only when the player
     * reports playing.
     */
    class SeizeFocusDynamicDealReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (PlayerManager.getInstance().isPlaying()) {
                PlayerManager.getInstance().pauseAudio();
            }
        }
    }

    public boolean isShowList() {
        return isShowList;
    }

    /**
     * Both flags are cleared again by dismiss(), so they last only until the controller is next
     * hidden.
     */
    public void setShowListAndJump(boolean showList , boolean isJumpAudioPlay) {
        isShowList = showList;
        this.isJumpAudioPlay = isJumpAudioPlay;
    }

    private boolean isShowList;

    private boolean isJumpAudioPlay;

    public boolean isJumpAudioPlay() {
        return isJumpAudioPlay;
    }

}
