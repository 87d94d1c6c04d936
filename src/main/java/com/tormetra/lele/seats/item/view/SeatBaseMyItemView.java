/*
 * Abstract view for the local user's own seat, driven by a SeatMyItemVM that bindItemVM casts from
 * the generic item view model, so any other view model type throws a ClassCastException.
 * bindLiveData subscribes to the view model's device state, stream-takeover and chat-message live
 * data, and unBind detaches only the first two. The device and stream callbacks both lead to
 * checkShowHeadPortrait, which decides whether the name overlay shows. The overridden hooks for
 * mic, camera, online, win count, power strip and points changes update the icons, visibility and
 * animations of views that subclasses create in initView. updateVideoView hands the video view
 * back to the view model to refresh the local preview.
 */
package com.tormetra.lele.seats.item.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.tormetra.lele.basic_business.R;
import com.tormetra.lele.basic_business.newclassroom.seat.log.SeatLog;
import com.tormetra.lele.basic_business.newclassroom.seat.model.ItemOnline;
import com.tormetra.lele.basic_business.newclassroom.seat.model.ItemPoint;
import com.tormetra.lele.basic_business.newclassroom.seat.model.ItemTitleLevel;
import com.tormetra.lele.basic_business.newclassroom.seat.model.SeatDeviceState;
import com.tormetra.lele.basic_business.newclassroom.seat.model.SeatItemInfo;
import com.tormetra.lele.basic_business.online.live.IStreamLiveManager;
import com.tormetra.lele.basic_business.online.utility.TiredOutResUtils;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.CommonUtils;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.seats.item.adapter.SeatsPowerStripAdapter;
import com.tormetra.lele.seats.item.viewmodel.SeatItemVM;
import com.tormetra.lele.seats.item.viewmodel.SeatMyItemVM;
import com.tormetra.lele.seats.messagebox.BubbleAnimationUtil;
import com.tormetra.lele.seats.messagebox.CustomEmojiData;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的座位：只显示自己，单独处理我的座位界面
 */
public abstract class SeatBaseMyItemView extends SeatBaseItemView {

    private final String TAG = "SeatBaseMyItemView";

    protected ImageView ivCameraState;

    protected ImageView ivInvisibleState; // 禁用视频

    protected ImageView ivChatMessageImage;
    protected ConstraintLayout flChatMessageView;

    protected RecyclerView rvPowerStrip;
    /**
     * Cached result of checkMicError from the last updateMicViewState; updateMicIcon reads it to
     * choose the error icon or the closed icon.
     */
    private boolean micErrorState;
    /**
     * Resource id currently set on ivMicState, starting at 0, so the first updateMicIcon call
     * always sets an image and later calls skip an unchanged id.
     */
    private int micIcon;

    protected SeatMyItemVM seatMyItemVM;

    private Observer<SeatDeviceState> deviceSetOb;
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
        // Views must exist before SeatAnimation is built from lottieView; if the layout has no
        // lottieView, seatAnimation stays null and handWinNumChange and handPointChange return
        // early.
        initView();
        if (lottieView != null) {
            seatAnimation = new SeatAnimation(getContext(), lottieView);
        }
    }

    @Override
    public void bindItemVM(SeatItemVM itemVM, IStreamLiveManager.PlayViewKey playViewKey) {
        // The cast is stored before super.bindItemVM runs, so seatMyItemVM is already set if the
        // base binding reaches any override here that reads it.
        seatMyItemVM = (SeatMyItemVM) itemVM;
        super.bindItemVM(itemVM, playViewKey);
    }

    @Override
    public void dynamicSetLayout() {
        // Phones use 10.5 dp text and other devices 14 dp; the same dp value, converted to pixels,
        // sizes the square point, mic and camera icons so they match the text height.
        float tvSize = AppGlobal.getInstance().isPhoneDevice() ? 10.5f : 14f;
        int imgSize = DensityUtil.dip2px(getContext(), tvSize);

        //昵称
        if (tvText != null) {
            tvText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tvSize);
        }
        //点数大小
        if (dancingTextView != null) {
            dancingTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tvSize);
        }

        if (pointImageView != null) {
            // The cast assumes the icon's parent is a ConstraintLayout; setLayoutParams is needed
            // so the changed width and height are applied.
            ConstraintLayout.LayoutParams layoutParamsFront = (ConstraintLayout.LayoutParams) pointImageView.getLayoutParams();
            layoutParamsFront.width = imgSize;
            layoutParamsFront.height = imgSize;

            pointImageView.setLayoutParams(layoutParamsFront);
        }

        if (ivMicState != null) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivMicState.getLayoutParams();

            layoutParams.width = imgSize;
            layoutParams.height = imgSize;

            ivMicState.setLayoutParams(layoutParams);
        }

        if (ivCameraState != null) {
            ConstraintLayout.LayoutParams layoutParamsAd = (ConstraintLayout.LayoutParams) ivCameraState.getLayoutParams();

            layoutParamsAd.width = imgSize;
            layoutParamsAd.height = imgSize;

            ivCameraState.setLayoutParams(layoutParamsAd);
        }
    }

    @Override
    public void bindLiveData(LifecycleOwner lifecycleOwner) {
        super.bindLiveData(lifecycleOwner);

        // The device and stream observers are kept in fields so unBind can detach them. The chat
        // lambda observer below ends only with lifecycleOwner.
        deviceSetOb = new Observer<SeatDeviceState>() {
            @Override
            public void onChanged(SeatDeviceState seatDeviceState) {
                // The view model's camera state is updated first so checkShowHeadPortrait decides
                // with the new state.
                seatMyItemVM.updateCameraState(seatDeviceState);
                checkShowHeadPortrait();
            }
        };

        seatMyItemVM.myDeviceLiveData.observe(lifecycleOwner, deviceSetOb);

        takeMySeatStreamOb = aBoolean -> {
            if (aBoolean) {
                takeMySeatStreamView();
            } else {
                //恢复前景图显示
                checkShowHeadPortrait();
            }
        };
        seatMyItemVM.takeMySeatStream.observe(lifecycleOwner, takeMySeatStreamOb);

        seatMyItemVM.myChatMessageBundle.observe(lifecycleOwner, chatMessageBundle -> {
            // Bubbles are skipped while the seat is not VISIBLE, and bundles without an emojiId
            // are ignored.
            if (getVisibility() != View.VISIBLE) {
                return;
            }
            if (chatMessageBundle.emojiId == null) {
                return;
            }

            // The emoji id is mapped to a drawable through CustomEmojiData, then the bubble
            // container runs its alpha animation.
            int resId = CustomEmojiData.getCustomEmojiResId(chatMessageBundle.emojiId);
            ivChatMessageImage.setImageResource(resId);
            BubbleAnimationUtil.showAlphaAnimation(flChatMessageView);
        });
    }

    @Override
    public void unBind() {
        // Returns early unless live data was bound, so an unBind before bindLiveData never tries
        // to remove the still-null observer fields.
        if (!isBindLiveData) {
            return;
        }
        super.unBind();
        seatMyItemVM.myDeviceLiveData.removeObserver(deviceSetOb);
        seatMyItemVM.takeMySeatStream.removeObserver(takeMySeatStreamOb);
    }

    @Override
    protected void onlineStateChange(ItemOnline itemOnline) {
        boolean userOffLine = itemOnline.isUserOffLine();

        // Preview is checked only for an online user; checkStream then receives true when online
        // and false when offline.
        if (!userOffLine) {
            seatMyItemVM.checkStartPreview();
        }
        seatMyItemVM.checkStream(!userOffLine);
    }

    @Override
    public void updateMicViewState() {
        if (seatItemVM == null) {
            return;
        }
        // The error state is computed before updateMicIcon because that method reads
        // micErrorState.
        micErrorState = seatItemVM.getSeatItemState().checkMicError();
        updateMicIcon();
        boolean currentMicState = seatItemVM.shouldOpenMic();
        SeatLog.info(TAG, seatMyItemVM.getStuId(), "updateMicViewState mic state " +
                " currentMicState: [ " + currentMicState + " ]");
        // The closed-mic icon and the volume view are mutually exclusive: an open mic hides
        // ivMicState and shows micVolumeChangeView, a closed mic does the reverse. The speaker
        // border is hidden in every case on this seat.
        int ivMicVisibility = currentMicState ? View.GONE : View.VISIBLE;
        int micChangeVisibility = ivMicVisibility == View.VISIBLE ? View.GONE : View.VISIBLE;
        if (micErrorState) {
            // 麦克风异常时始终显示异常图标
            ivMicVisibility = View.VISIBLE;
            micChangeVisibility = View.GONE;
        }
        setViewVisibility(ivMicState, ivMicVisibility);
        setViewVisibility(micVolumeChangeView, micChangeVisibility);
        setViewVisibility(viewSpeakerBorder, View.GONE);
    }

    /**
     * 更新麦克风状态图标
     */
    private void updateMicIcon() {
        if (ivMicState == null) {
            return;
        }
        final int micResId = micErrorState ? R.drawable.lele_icon_small_seat_mic_error
                : R.drawable.lele_icon_small_seat_mic_close;
        if (micResId != micIcon) {
            ivMicState.setImageResource(micResId);
            micIcon = micResId;
        }
    }

    @Override
    protected void updateCameraViewState() {
        // checkStream(true) runs on every camera update whatever the online state. The
        // closed-camera icon needs seat info with a lecturer shield, while the invisible icon
        // separately tests the "invisible" shield type, so both icons can show at once.
        seatMyItemVM.checkStream(true);
        SeatItemInfo seatItemInfo = seatMyItemVM.getSeatItemInfo();
        boolean cameraCloseState = seatItemInfo != null && seatMyItemVM.getSeatItemInfo().cameraStatus.isLecturerShied();
        setViewVisibility(ivCameraState, cameraCloseState ? View.VISIBLE : View.GONE);
        // 隐身状态
        boolean cameraCloseInvisibleState = seatMyItemVM.getSeatItemInfo() != null
                                            && seatMyItemVM.getSeatItemInfo().cameraStatus.hasShiedType("invisible");

        setViewVisibility(ivInvisibleState, cameraCloseInvisibleState ? View.VISIBLE : View.GONE);
        SeatLog.info(TAG, seatMyItemVM.getStuId(), "updateCameraViewState camera state " +
                " cameraCloseState : [ " + cameraCloseState + " ]");
    }

    /**
     * True only when the seat state is shielded and the user has camera permission with the camera
     * open; any null along the chain yields false. checkShowHeadPortrait uses this to hide the
     * name overlay even when the view model asks for an avatar.
     */
    protected boolean isMyShieldState() {
        return seatItemVM != null && seatItemVM.getSeatItemState() != null
                && seatItemVM.getSeatItemState().isShield()
                && seatItemVM.getSeatItemInfo() != null
                && seatItemVM.getSeatItemInfo().cameraStatus != null
                && seatItemVM.getSeatItemInfo().deviceState != null
                && seatItemVM.getSeatItemInfo().cameraStatus.hasCameraPermissison()
                && seatItemVM.getSeatItemInfo().deviceState.cameraOpen;
    }

    /**
     * Subclasses may override this; here it only forces the name overlay visible.
     */
    protected void takeMySeatStreamView() {
        setViewVisibility(tvHeadNameView, View.VISIBLE); //我的座位流默认显示名字
    }

    @Override
    protected void checkShowHeadPortrait() {
        if (seatMyItemVM == null) {
            return;
        }
        // The name overlay shows only when the view model wants an avatar and isMyShieldState is
        // false.
        if (seatMyItemVM.shouldShowAvatar() && !isMyShieldState()) {
            setViewVisibility(tvHeadNameView, View.VISIBLE);
            setGroupBgColor(tvHeadNameView);
        } else {
            setViewVisibility(tvHeadNameView, View.GONE); //显示背景时需要隐藏昵称
        }
    }

    @Override
    protected void handWinNumChange(ItemTitleLevel itemTitleLevel) {
        if (ivWinNum == null || seatAnimation == null || itemTitleLevel == null) {
            return;
        }
        int winNum = itemTitleLevel.level;
        // Images change only when the level differs from lastWinNum, and any level of 0 or below
        // hides both views. A repeated level of 3 leaves the views untouched, while a repeated 0
        // hides them again.
        if (winNum != lastWinNum) {
            if (winNum > 0) {
                ivWinNum.setVisibility(View.VISIBLE);
                LogUtil.e(TAG, "handWinNumChange winNum [ " + winNum + " ]");
                seatAnimation.setWinNumsImage(ivWinNum, winNum);
                if (ivWinNumBorder != null) {
                    ivWinNumBorder.setVisibility(View.VISIBLE);
                    seatAnimation.setWinNumsBorderImage(ivWinNumBorder, winNum);
                }
            } else {
                ivWinNum.setVisibility(View.GONE);
                if (ivWinNumBorder != null) {
                    ivWinNumBorder.setVisibility(View.GONE);
                }
            }

            lastWinNum = winNum;
            SeatLog.info(TAG, seatMyItemVM.getStuId(), "handWinNumChange handWinNumChange winNum =  " +
                    "[ " + winNum + " ]");
        } else if (winNum == 0) {
            ivWinNum.setVisibility(View.GONE);
            if (ivWinNumBorder != null) {
                ivWinNumBorder.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void handPowerStripChange(ItemTitleLevel itemTitleLevel) {
        SeatLog.info(TAG, seatMyItemVM.getStuId(), "[handPowerStripChange] titleLevel == " + itemTitleLevel);

        // A level of 0 returns without touching visibility, so a strip shown earlier stays as it
        // was; stage mode returns early in the same way.
        if (rvPowerStrip == null || itemTitleLevel == null || itemTitleLevel.level == 0) {
            return;
        }

        if (seatItemVM.getSeatItemInfo() != null && seatItemVM.getSeatItemInfo().isStageOn()) {
            return;//上讲台模式下不显示电量
        }

        // Levels 6 and above make the strip INVISIBLE, keeping its space. Levels 1 to 5 pick a
        // tint from powerStripBgColors at level minus one, so level 3 uses entry 2.
        if (itemTitleLevel.level >= 6) {
            rvPowerStrip.setVisibility(View.INVISIBLE);
            return;
        }

        Drawable seatsPowerStripBg = ContextCompat.getDrawable(getContext(),
                com.tormetra.lele.seats.R.mipmap.lele_seats_power_strip_bg);
        // If the mipmap cannot be loaded, the strip keeps its previous background and adapter.
        if (seatsPowerStripBg == null) {
            return;
        }
        // 设置电量格颜色
        DrawableCompat.setTint(seatsPowerStripBg, TiredOutResUtils.powerStripBgColors[itemTitleLevel.level - 1]);
        rvPowerStrip.setBackground(seatsPowerStripBg);

        List<Boolean> powerDatas = new ArrayList<>();
        SeatLog.info(TAG, "[handPowerStripChange] titleLevel.totalWinStepSize == " + itemTitleLevel.totalWinStepSize);
        // One entry per step, true for the first totalWinCurrentStepSize steps: 5 steps with 2
        // current give true, true, false, false, false.
        for (int i = 0; i < itemTitleLevel.totalWinStepSize; i++) {
            powerDatas.add(i < (itemTitleLevel.totalWinCurrentStepSize));
        }

        // A new adapter replaces the old one on every change instead of updating it.
        SeatsPowerStripAdapter powerStripAdapter = new SeatsPowerStripAdapter(powerDatas, getContext());
        rvPowerStrip.setAdapter(powerStripAdapter);

        rvPowerStrip.setVisibility(View.VISIBLE);

    }

    @Override
    protected void handPointChange(ItemPoint itemPoint) {
        if (dancingTextView == null || seatAnimation == null) {
            return;
        }
        // The point text and icon are made visible on every call, even when the points value is
        // unchanged.
        setViewVisibility(dancingTextView, View.VISIBLE);
        setViewVisibility(pointImageView, View.VISIBLE);
        int points = itemPoint.points;
        if (points != lastPints) {

            // The animation runs only when pointFrom is not "0" and isPlayAnim allows it; going
            // from 10 to 15 then animates from the old value. lastPints is updated either way, so
            // the next animation starts from this value.
            boolean withLottie = !TextUtils.equals(itemPoint.pointFrom, "0") && isPlayAnim(); //判断是否播放积分动画
            if (withLottie) {
                seatAnimation.doPointAnimation(lastPints, points, dancingTextView, true);
            } else {
                dancingTextView.setText(points + "");
            }
            lastPints = points;
            SeatLog.info(TAG, seatMyItemVM.getStuId(), "handPointChange myItem " +
                    " view handPointChange withLottie= [ " + withLottie + " ] ， ItemPoint 【 " +
                    CommonUtils.nullableToString(itemPoint) + " 】");
        }
    }

    @Override
    protected void updateOnlineState(ItemOnline itemOnline) {
        // Base handling runs first; when the user is offline only the camera icon is hidden here,
        // and the invisible icon is left as it was.
        super.updateOnlineState(itemOnline);
        /*离线时隐藏摄像头状态*/
        boolean userOffLine = itemOnline.isUserOffLine();
        if (userOffLine) {
            setViewVisibility(ivCameraState, View.GONE);
        }
    }

    @Override
    public void updateVideoView() {
        // Does nothing before bindItemVM sets seatMyItemVM; the video view is handed over before
        // updatePreView so the preview renders into it.
        if (seatMyItemVM != null) {
            seatMyItemVM.setVideoView(videoView, playViewKey);
            seatMyItemVM.updatePreView();
        }
    }
}
