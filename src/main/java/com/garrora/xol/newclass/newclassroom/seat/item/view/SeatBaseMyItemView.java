/*
 * Drives the seat cell that shows the local user's own seat. It extends SeatBaseItemView, casts
 * the bound view model to SeatMyItemVM, and watches three LiveData streams: device state, the
 * my-seat stream flag and quick reminders. From these it updates the camera, invisible, mic,
 * avatar, win-count, points and energy-bar views. bindItemVM must run before bindLiveData, because
 * every observer dereferences seatMyItemVM. unBind removes the same three observer objects that
 * bindLiveData stored in fields. init shares one SeatMyItemAnimation as both myItemAnimation and
 * the base seatAnimation, so win, point, poke and like-it effects all drive the same Lottie view.
 */
package com.garrora.xol.newclass.newclassroom.seat.item.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.EnergyInfo;
import com.garrora.xol.base.business.global.TitleModelsInfo;
import com.garrora.xol.base.business.utility.CommonUtils;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.newclassroom.seat.R;
import com.garrora.xol.newclass.newclassroom.seat.item.viewmodel.SeatItemVM;
import com.garrora.xol.newclass.newclassroom.seat.item.viewmodel.SeatMyItemVM;
import com.garrora.xol.newclass.newclassroom.seat.log.SeatLog;
import com.garrora.xol.newclass.newclassroom.seat.model.SeatQuickRemind;
import com.garrora.xol.newclass.newclassroom.seat.model.seatiteminfo.ItemOnline;
import com.garrora.xol.newclass.newclassroom.seat.model.seatiteminfo.ItemPoint;
import com.garrora.xol.newclass.newclassroom.seat.model.seatiteminfo.ItemWin;
import com.garrora.xol.newclass.newclassroom.seat.model.seatiteminfo.SeatDeviceState;
import com.garrora.xol.newclass.newclassroom.seat.model.seatiteminfo.SeatItemInfo;
import com.tormetra.lele.basic_business.online.live.IStreamLiveManager;
import com.garrora.xol.newclass.online.utility.TiredOutResUtils;

public abstract class SeatBaseMyItemView extends SeatBaseItemView {

    /**
     * Log tag passed to SeatLog and LogUtil calls in this class.
     */
    private final String TAG = "SeatBaseMyItemView";

    protected ImageView ivCameraState;//摄像头状态视图
    protected ImageView ivInvisibleState;//不可见状态视图
    protected SeatMyItemVM seatMyItemVM;
    /**
     * Cached by updateMicViewState before it calls updateMicIcon, which reads it to pick the
     * drawable.
     */
    private boolean micErrorState;//麦克风设备错误状态
    /**
     * Last drawable id put on ivMicState. It starts at 0, which no resource id uses, so the first
     * updateMicIcon call always sets an image.
     */
    private int micIcon;

    private ConstraintSet set = new ConstraintSet();

    /**
     * Highest energy applied so far. handEnergyChange drops any lower value, so the bar only moves
     * forward.
     */
    protected int currentEnerge;//底部精力值

    /**
     * Stays null when the layout has no lottieView, so every caller checks it first.
     */
    protected SeatMyItemAnimation myItemAnimation;
    private Observer<SeatDeviceState> deviceSetOb;
    private Observer<SeatQuickRemind> quickRemindOb;
    private Observer<Boolean> takeMySeatStreamOb;

    public SeatBaseMyItemView(Context context) {
        super(context);
    }

    public SeatBaseMyItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SeatBaseMyItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        // initView must have run before this point, because lottieView is read right after it.
        initView();
        if (null != lottieView) {
            myItemAnimation = new SeatMyItemAnimation(getContext(), lottieView);
            // Assigned to the base field too, so base-class win animations and the poke and
            // like-it effects use one instance.
            seatAnimation = myItemAnimation;
        }
    }

    @Override
    public void bindItemVM(SeatItemVM itemVM, IStreamLiveManager.PlayViewKey viewKey) {
        super.bindItemVM(itemVM, viewKey);
        // The view model passed in must be a SeatMyItemVM, or this cast throws ClassCastException.
        seatMyItemVM = (SeatMyItemVM) itemVM;
    }

    @Override
    public void bindLiveData(LifecycleOwner owner) {
        super.bindLiveData(owner);

        // These observers are kept in fields so unBind can remove them.
        deviceSetOb = new Observer<SeatDeviceState>() {
            @Override
            public void onChanged(SeatDeviceState seatMyDeviceState) {
                // The view model is updated before the avatar check, because isMyShieldState reads
                // the device state's cameraOpen flag.
                seatMyItemVM.updateCameraState(seatMyDeviceState);
                checkShowHeadPortrait();
            }
        };
        seatMyItemVM.myDeviceLiveData.observe(owner, deviceSetOb);

        takeMySeatStreamOb = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // True forces the name and avatar visible. False falls back to the normal rule in
                // checkShowHeadPortrait.
                if (aBoolean) {
                    takeMySeatStreamView();
                } else {
                    checkShowHeadPortrait();
                }
            }
        };
        seatMyItemVM.takeMySeatStream.observe(owner, takeMySeatStreamOb);
        quickRemindOb = new Observer<SeatQuickRemind>() {
            @Override
            public void onChanged(SeatQuickRemind quickRemind) {
                // Reminders not flagged for animation, or seats without a Lottie view, are
                // skipped. After that, only the types "poke" and "likeIt" play; any other type
                // does nothing.
                if (!quickRemind.isAnim || null == myItemAnimation) {
                    return;
                }
                if (!isPlayAnim()) {
                    return;
                }
                if (TextUtils.equals(quickRemind.type, "poke")) {
                    myItemAnimation.doPokeAnimation();
                } else if (TextUtils.equals(quickRemind.type, "likeIt")) {
                    myItemAnimation.doLikeItAnimation();
                }
            }
        };
        seatMyItemVM.quickRemindLiveData.observe(owner, quickRemindOb);
    }

    @Override
    public void unBind() {
        // Returns before touching the observers when bindLiveData has not run, because the
        // observer fields would not be registered.
        if (!isBindLiveData) {
            return;
        }
        super.unBind();
        seatMyItemVM.myDeviceLiveData.removeObserver(deviceSetOb);
        seatMyItemVM.quickRemindLiveData.removeObserver(quickRemindOb);
        seatMyItemVM.takeMySeatStream.removeObserver(takeMySeatStreamOb);

    }

    @Override
    protected void onlineStateChange(ItemOnline online) {
        boolean isOnline = !online.isUserOffLine();
        if (isOnline) {
            // A preview is started only for an online user, but checkStream runs in both cases
            // with the online flag.
            seatMyItemVM.checkStartPreview();
        }
        //收视视频流
        seatMyItemVM.checkStream(isOnline);
    }

    /**
     * 更新语音入口以及声音的状态
     */
    @Override
    public void updateMicViewState() {

        if (seatItemVM == null) {
            return;
        }

        // Must be set before updateMicIcon, which picks the error or the closed drawable from this
        // flag.
        micErrorState = seatItemVM.getSeatItemState().checkMicError();

        updateMicIcon();

        boolean currentMicState = seatItemVM.shouldOpenMic();

        SeatLog.info(TAG, seatMyItemVM.getStuId(), "updateMicViewState mic state  currentMicState:[ " + currentMicState + " ]");
        // 根据不同隐藏状态设置开小麦图标
        int micStateViewVisibility = currentMicState ? View.GONE : View.VISIBLE;

        //设置是否展示声音流动
        int micVolumeState = micStateViewVisibility == View.VISIBLE ? View.GONE : View.VISIBLE;

        if (micErrorState){
            micVolumeState = View.GONE;
            micStateViewVisibility = View.VISIBLE;
        }

        if (null != seatItemVM.getSeatItemInfo() && seatItemVM.getSeatItemInfo().online.isUserOffLine()) {
            micStateViewVisibility = View.GONE;
            micVolumeState = View.GONE;
        }
        setViewVisibility(ivMicState, micStateViewVisibility);
        setViewVisibility(micVolumeChangeView, micVolumeState);

        // The speaker border follows the volume view, except in the lose-view state.
        if (seatItemVM.isLoseView()) {
            //丢视野状态强制不展示
            setViewVisibility(viewSpeakerBorder, View.GONE);
        } else {
            setViewVisibility(viewSpeakerBorder, micVolumeState);
        }
    }

    /**
     * The energy bar is 36dp wide in group class and 56dp otherwise, always 10dp tall. The cast
     * needs a ConstraintLayout parent. updateEnergySize writes the same params, so whichever call
     * runs last wins.
     */
    protected void setEnergySize() {
        if (energyProgressIv != null) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) energyProgressIv.getLayoutParams();
            boolean isGroupClass = AppGlobal.getInstance().isGroupClass();
            layoutParams.width = DensityUtil.dip2px(getContext(), isGroupClass ? 36f : 56f);
            layoutParams.height = DensityUtil.dip2px(getContext(), 10f);
            energyProgressIv.setLayoutParams(layoutParams);
        }
    }

    private void updateMicIcon() {
        if (ivMicState == null) {
            return;
        }

        int newIcon;
        if (micErrorState) {
            newIcon = R.drawable.online_business_icon_small_seat_mic_error;
        } else {
            newIcon = R.drawable.online_business_icon_small_seat_mic_close;
        }

        // Comparing with the cached id skips a redundant setImageResource when the state has not
        // changed.
        if (newIcon != micIcon) {
            ivMicState.setImageResource(newIcon);
            micIcon = newIcon;
        }
    }

    /**
     * 更新摄像头的视图状态
     */
    @Override
    protected void updateCameraViewState() {
        // Called with true whatever the online state, unlike onlineStateChange, which passes the
        // real flag.
        seatMyItemVM.checkStream(true);

        // The camera-disabled icon shows for a teacher shield, the invisible icon for the
        // "invisible" shield type. Both stay hidden when no seat info exists.
        boolean cameraCloseState = null != seatMyItemVM.getSeatItemInfo() && seatMyItemVM.getSeatItemInfo().cameraStatus.hasShiedTeacher();

        setViewVisibility(ivCameraState, cameraCloseState ? View.VISIBLE : View.GONE);//摄像头禁用

        boolean invisibleState = seatMyItemVM.getSeatItemInfo() != null && seatMyItemVM.getSeatItemInfo().cameraStatus.hasShiedType("invisible");//隐身
        setViewVisibility(ivInvisibleState, invisibleState ? View.VISIBLE : View.GONE);

        SeatLog.info(TAG, seatMyItemVM.getStuId(), "updateCameraViewState camera state  cameraCloseState : [ " + cameraCloseState + " ]");
    }

    /**
     * 是否是我的自己的屏蔽的
     */
    protected boolean isMyShieldState() {
        // A shield counts as the user's own only when the seat is shielded, the camera has
        // permission and the device camera is open. Any missing piece gives false.
        if (seatItemVM == null || seatItemVM.getSeatItemState() == null) {
            return false;
        }
        boolean isMyOwnShield = seatItemVM.getSeatItemState().isShield() && seatItemVM.getSeatItemInfo() != null;
        if (isMyOwnShield) {
            SeatItemInfo seatItemInfo = seatItemVM.getSeatItemInfo();
            if (seatItemInfo.cameraStatus != null && seatItemInfo.deviceState != null) {
                isMyOwnShield = seatItemInfo.cameraStatus.hasCameraPermissison() && seatItemInfo.deviceState.cameraOpen;
                return isMyOwnShield;
            }
        }
        return false;
    }

    /**
     * Only shows the name and avatar and never hides them. Hiding is left to
     * checkShowHeadPortrait.
     */
    protected void takeMySeatStreamView() {
        if (tvHeadNameView != null) {
            setViewVisibility(tvHeadNameView, View.VISIBLE);
        }
        if (tvHeadImgView != null) {
            setViewVisibility(tvHeadImgView, View.VISIBLE);
        }
    }

    @Override
    protected void checkShowHeadPortrait() {
        LogUtil.e(TAG, () -> "checkShowHeadPortrait");
        if (seatMyItemVM == null) {
            return;
        }
        // Example: the view model wants the avatar and the seat is shielded with the camera on, so
        // checkState is false and both views are hidden.
        boolean checkState = seatMyItemVM.shouldShowAvatar() && !isMyShieldState();
        if (checkState) {
            if (tvHeadNameView != null) {
                setViewVisibility(tvHeadNameView, View.VISIBLE);
            }
            if (tvHeadImgView != null) {
                setViewVisibility(tvHeadImgView, View.VISIBLE);
            }
        } else {
            if (tvHeadNameView != null) {
                setViewVisibility(tvHeadNameView, View.GONE);
            }
            if (tvHeadImgView != null) {
                setViewVisibility(tvHeadImgView, View.GONE);
            }
        }
    }

    @Override
    protected void handWinNumChange(ItemWin win) {

        if (ivWinNum == null) {
            return;
        }

        if (seatAnimation == null) {
            return;
        }

        int winNum = win.winNum;

        // An unchanged count does no work and leaves lastWinNum as it is. A repeated 0 still
        // re-hides the badge and its border.
        if (winNum == lastWinNum) {
            if (winNum == 0) {
                ivWinNum.setVisibility(View.GONE);
                if (ivWinNumBorder != null) {
                    ivWinNumBorder.setVisibility(View.GONE);
                }
            }
            return;
        }

        if (winNum > 0) {
            // Animates only wins from source "1" while animations are allowed. That branch leaves
            // showing the number to doWinAnimation and does not touch the border.
            boolean withLottie = TextUtils.equals(win.winFrom, "1") && isPlayAnim();
            if (withLottie) {
                seatAnimation.doWinAnimation(ivWinNum, winNum);
            } else {
                ivWinNum.setVisibility(View.VISIBLE);
                LogUtil.e(TAG, () -> "handWinNumChange winNum [ " + winNum + " ]");
                seatAnimation.setWinNumsImage(ivWinNum, winNum);

                if (ivWinNumBorder != null) {
                    ivWinNumBorder.setVisibility(View.VISIBLE);
                    seatAnimation.setWinNumsBorderImage(ivWinNumBorder, winNum);
                }
            }
        } else {
            ivWinNum.setVisibility(View.GONE);
            if (ivWinNumBorder != null) {
                ivWinNumBorder.setVisibility(View.GONE);
            }
        }
        // Recorded only after a real change, so the next equal value takes the early return above.
        lastWinNum = winNum;
        SeatLog.info(TAG, seatMyItemVM.getStuId(), "handWinNumChange handWinNumChange winNum =  [ " + winNum + " ]");
    }

    @Override
    protected void handPointChange(ItemPoint point) {
        if (dancingTextView == null) {
            return;
        }
        if (seatAnimation == null) {
            return;
        }
        // Both point views are made visible on every call, even when the value has not changed.
        setViewVisibility(dancingTextView, View.VISIBLE);

        setViewVisibility(pointImageView, View.VISIBLE);

        int p = point.points;

        if (p == lastPints) {
            return;
        }

        // Every source except "0" animates while animations are allowed. Example: lastPints 10 and
        // p 15 passes both values so the text can count up from 10 to 15.
        boolean withLottie = !TextUtils.equals(point.pointFrom, "0") && isPlayAnim();

        if (withLottie) {
            myItemAnimation.doPointAnimation(lastPints, p, dancingTextView, true);
        } else {
            dancingTextView.setText(p + "");
        }
        lastPints = p;

        SeatLog.info(TAG, seatMyItemVM.getStuId(), "handPointChange myItem  view handPointChange withLottie= [ " + withLottie + " ] ， " + "ItemPoint 【 " + CommonUtils.nullableToString(point) + " 】");

    }

    @Override
    protected void updateOnlineState(ItemOnline online) {
        super.updateOnlineState(online);
        // Runs after the base update, so an offline user never keeps a camera-disabled icon.
        if (online.isUserOffLine()) {
            setViewVisibility(ivCameraState, View.GONE);
        }

    }

    @Override
    public void updateVideoView() {
        if (seatMyItemVM != null) {
            // The video view and its key are handed over before updatePreView, which works with
            // them.
            seatMyItemVM.setVideoView(videoView, playViewKey);
            seatMyItemVM.updatePreView();
        }
    }

    @Override
    protected void handEnergyChange(EnergyInfo energy) {
        if (energy == null) {
            return;
        }
        // Equal values pass, so the same energy re-renders the bar.
        if (energy.energy < currentEnerge) {
            return;
        }
        currentEnerge = energy.energy;
        TitleModelsInfo titleModelsInfo = TiredOutResUtils.getTitleByEnergy(currentEnerge);
        if (titleModelsInfo != null && energyProgressIv != null) {
            // Without the upgrade info or with useNewWin other than 1, the bar is hidden.
            if (AppGlobal.getInstance().getmTitleUpgradeInfo() != null && (AppGlobal.getInstance().getmTitleUpgradeInfo().useNewWin == 1)) {
                // A user whose stored title is already "shenwang" has the bar hidden. If the
                // computed title is "shenwang", the bar shows 0 progress plus its Lottie instead.
                if (!TextUtils.equals(AppGlobal.getInstance().getUserInfo().tireOutTitlePinYin, "shenwang")) {
                    if (!TextUtils.equals("shenwang", titleModelsInfo.titlePinYin)) {
                        energyProgressIv.setVisibility(View.VISIBLE);
                        String pinyin = titleModelsInfo.titlePinYin;
                        if (TextUtils.isEmpty(titleModelsInfo.titlePinYin)) {
                            // An empty title falls back to "wuchenghao" as the progress resource
                            // key.
                            pinyin = "wuchenghao";
                        }
                        int range = titleModelsInfo.endNum - titleModelsInfo.startNum;
                        // Example: startNum 100, endNum 200 and energy 150 give a range of 100 and
                        // a progress of 0.5.
                        float progress = (float) ((currentEnerge - titleModelsInfo.startNum) * 1.0 / range);
                        energyProgressIv.setProgress(progress, pinyin);
                    } else {
                        energyProgressIv.setProgress(0, titleModelsInfo.titlePinYin);
                        energyProgressIv.showLottie();
                    }
                } else {
                    //已是神忘不再显示
                    energyProgressIv.setVisibility(View.GONE);
                    return;
                }
            } else {
                energyProgressIv.setVisibility(View.GONE);
                return;
            }
            // Runs only after the branches that show progress, so their bar ends up visible in
            // any non-exam course.
            energyProgressIv.setVisibility(AppGlobal.getInstance().isExamCourse() ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void updateEnergySize() {
        // After the base sizing, the width becomes 30dp on phones and 36dp otherwise, with the
        // height fixed at 10dp.
        super.updateEnergySize();
        if (energyProgressIv != null) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) energyProgressIv.getLayoutParams();
            boolean isPhone = AppGlobal.getInstance().isPhoneDevice();
            layoutParams.width = DensityUtil.dip2px(getContext(), isPhone ? 30f : 36f);
            layoutParams.height = DensityUtil.dip2px(getContext(), 10f);
            energyProgressIv.setLayoutParams(layoutParams);
        }
    }
}
