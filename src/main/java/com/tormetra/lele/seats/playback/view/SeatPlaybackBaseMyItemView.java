/*
 * Student-side seat view used during playback, meant to be subclassed by a view that inflates the
 * layout. bindItemVM casts the item view model to SeatMyItemVM, and bindLiveData then observes two
 * sources with it: the device-state LiveData and the seat view model's playback query LiveData.
 * bindItemVM must therefore run before bindLiveData, since both observers and unBind dereference
 * seatMyItemVM. Each SeatPlaybackEntity is split into independent point, avatar/name and win-level
 * sections, and each section is applied only when present. unBind removes both observers, and only
 * when the base class reports the live data as bound.
 */
package com.tormetra.lele.seats.playback.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.tormetra.lele.basic_business.newclassroom.seat.log.SeatLog;
import com.tormetra.lele.basic_business.newclassroom.seat.model.ItemPoint;
import com.tormetra.lele.basic_business.newclassroom.seat.model.ItemTitleLevel;
import com.tormetra.lele.basic_business.newclassroom.seat.model.SeatDeviceState;
import com.tormetra.lele.basic_business.online.img.ImageManager;
import com.tormetra.lele.basic_business.online.live.IStreamLiveManager;
import com.tormetra.lele.basic_business.online.utility.TiredOutResUtils;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.CommonUtils;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.seats.R;
import com.tormetra.lele.seats.item.adapter.SeatsPowerStripAdapter;
import com.tormetra.lele.seats.item.view.SeatAnimation;
import com.tormetra.lele.seats.item.view.SeatBaseItemView;
import com.tormetra.lele.seats.item.viewmodel.SeatItemVM;
import com.tormetra.lele.seats.item.viewmodel.SeatMyItemVM;
import com.tormetra.lele.seats.playback.model.SeatPlaybackEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 回放item 基类
 */
public abstract class SeatPlaybackBaseMyItemView extends SeatBaseItemView {
	private static final String TAG = "SeatPlaybackBaseMyItemView";

	/**
	 * Held in a field so unBind can remove the exact observer instance that bindLiveData
	 * registered.
	 */
	private Observer<SeatDeviceState> deviceSetOb;

	/**
	 * Set only by bindItemVM through a cast; while it is still null, checkShowHeadPortrait returns
	 * without changing anything.
	 */
	protected SeatMyItemVM seatMyItemVM;

	/**
	 * Assigned by a subclass's initView and may stay null; handPowerStripChange then returns
	 * without effect.
	 */
	protected RecyclerView rvPowerStrip;

	/**
	 * Kept in a field for the same reason as deviceSetOb: removal in unBind needs the same
	 * instance.
	 */
	private Observer<SeatPlaybackEntity> seatPlaybackOb;

	public SeatPlaybackBaseMyItemView(@NonNull Context context) {
		super(context);
	}

	public SeatPlaybackBaseMyItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public SeatPlaybackBaseMyItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void init() {
		// initView runs first so that lottieView is already looked up; if the layout has none,
		// seatAnimation is not created here and handWinNumChange and handPointChange return early.
		initView();
		if (lottieView != null){
			seatAnimation = new SeatAnimation(getContext(), lottieView);
		}
	}

	@Override
	public void bindItemVM(SeatItemVM seatItemVM, IStreamLiveManager.PlayViewKey playViewKey) {
		// Throws ClassCastException if the bound view model is not a SeatMyItemVM.
		seatMyItemVM = (SeatMyItemVM) seatItemVM;
		super.bindItemVM(seatItemVM, playViewKey);
	}

	@Override
	public void updateVideoView() {

	}

	@Override
	public void dynamicSetLayout() {
		// Phones use 10.5 and other devices 14; text gets this value in dp directly, while the
		// point icon gets it converted to pixels as a square side.
		boolean isPhone = AppGlobal.getInstance().isPhoneDevice();
		float textSize = isPhone ? 10.5f : 14;
		int size = DensityUtil.dip2px(getContext(), textSize);
		if (tvText != null) {
			tvText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
		}
		if (dancingTextView != null) {
			dancingTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
		}

		boolean displayPointIcon = pointImageView != null;
		if (displayPointIcon) {
			ConstraintLayout.LayoutParams pointImageViewLayoutParams = (ConstraintLayout.LayoutParams) pointImageView.getLayoutParams();
			pointImageViewLayoutParams.width = size;
			pointImageViewLayoutParams.height = size;
			pointImageView.setLayoutParams(pointImageViewLayoutParams);
		}
	}

	@Override
	public void bindLiveData(LifecycleOwner lifecycleOwner) {
		super.bindLiveData(lifecycleOwner);

		// On every device-state change, the camera state is stored in the view model before the
		// head portrait check re-runs.
		deviceSetOb = new Observer<SeatDeviceState>() {
			@Override
			public void onChanged(SeatDeviceState seatMyDeviceState) {

				seatMyItemVM.updateCameraState(seatMyDeviceState);
				checkShowHeadPortrait();
			}
		};
		seatMyItemVM.myDeviceLiveData.observe(lifecycleOwner, deviceSetOb);

		// A null entity is ignored, and each of the three sections is checked separately, so a
		// partial entity updates only what it carries.
		seatPlaybackOb = new Observer<SeatPlaybackEntity>() {
			@Override
			public void onChanged(SeatPlaybackEntity entity) {
				if (entity == null) {
					return;
				}
				// 给予点数
				Integer points = entity.getPoints();
				if (points != null) {
					LogUtil.d(TAG, "[seatPlaybackOb] points == " + points);
					ItemPoint itemPoint = new ItemPoint();
					itemPoint.points = points;
					// Marking the source as "0" makes handPointChange write the number as plain
					// text instead of animating it.
					itemPoint.pointFrom = "0";
					handPointChange(itemPoint);
				}

				SeatPlaybackEntity.StuInfoDTO stuInfo = entity.getStuInfo();
				if (stuInfo != null) {
					// 头像
					String avatar = stuInfo.getAvatar();
					LogUtil.d(TAG, "[seatPlaybackOb] avatar == " + avatar);
					ImageManager.getInstance(getContext()).showImageByPicasso(ivHeadIcon, avatar);

					// 名称
					setName(stuInfo.getStuName());

					// 头像摄像头显示处理
					checkShowHeadPortrait();
				}

				SeatPlaybackEntity.StatisticsDTO statistics = entity.getStatistics();
				if (statistics != null) {
					LogUtil.d(TAG, "[seatPlaybackOb] statistics == " + statistics);

					ItemTitleLevel titleLevel = new ItemTitleLevel();
					// The level derived from totalWinPinYin drives both the win-level badge and
					// the power strip's colour and visibility.
					titleLevel.level = TiredOutResUtils.getTitleNum(statistics.getTotalWinPinYin());
					titleLevel.totalWinStepSize = statistics.getTotalWinStepSize();
					titleLevel.totalWinCurrentStepSize = statistics.getTotalWinCurrentStepSize();

					// 等级
					handWinNumChange(titleLevel);

					// 充能条
					handPowerStripChange(titleLevel);
				}

			}
		};
		seatMyItemVM.seatViewModel.getSeatPlaybackLiveData().querySeatLiveData.observe(lifecycleOwner, seatPlaybackOb);
	}

	@Override
	public void unBind() {
		// Skips removal when bindLiveData never ran, matching the base class's bound flag.
		if (!isBindLiveData) {
			return;
		}
		super.unBind();
		seatMyItemVM.myDeviceLiveData.removeObserver(deviceSetOb);
		seatMyItemVM.seatViewModel.getSeatPlaybackLiveData().querySeatLiveData.removeObserver(seatPlaybackOb);
	}

	@Override
	protected void checkShowHeadPortrait() {
		// In playback the head icon is always made visible, without consulting camera state, and
		// the group background is applied to its parent view.
		if (seatMyItemVM == null) {
			return;
		}
		// 头像摄像头显示处理
		setViewVisibility(ivHeadIcon, View.VISIBLE);
		View itemParent = (View) ivHeadIcon.getParent();
		setGroupBgColor(itemParent);
	}

	@Override
	protected void handWinNumChange(ItemTitleLevel titleLevel) {
		if (ivWinNum == null || seatAnimation == null || titleLevel == null){
			return;
		}
		// Views change only when the level differs from lastWinNum; a positive level shows the
		// badge and optional border, and zero hides both.
		int winNum = titleLevel.level;
		if (winNum != lastWinNum){
			if(winNum > 0){
				ivWinNum.setVisibility(View.VISIBLE);
				LogUtil.e(TAG, "handWinNumChange winNum [ " + winNum +" ]");
				seatAnimation.setWinNumsImage(ivWinNum, winNum);

				if (ivWinNumBorder != null) {
					ivWinNumBorder.setVisibility(View.VISIBLE);
					seatAnimation.setWinNumsBorderImage(ivWinNumBorder, winNum);
				}

			}else {
				ivWinNum.setVisibility(View.GONE);
				if (ivWinNumBorder != null) {
					ivWinNumBorder.setVisibility(View.GONE);
				}
			}
			lastWinNum = winNum;
			SeatLog.info(TAG, seatMyItemVM.getStuId(), "handWinNumChange handWinNumChange winNum =  [ " + winNum + " ]");
		}else if(winNum == 0){ //防止winNum 一直是0 俩次进入该方法
			ivWinNum.setVisibility(View.GONE);
			if (ivWinNumBorder != null) {
				ivWinNumBorder.setVisibility(View.GONE);
			}
		}
	}

	@Override
	protected void handPowerStripChange(ItemTitleLevel titleLevel) {
		SeatLog.info(TAG, seatMyItemVM.getStuId(), "[handPowerStripChange] titleLevel == " + titleLevel);
		// Level 0 returns without touching the strip, so any previously shown strip stays as it
		// was.
		if (rvPowerStrip == null || titleLevel == null || titleLevel.level == 0) {
			return;
		}
		// While the seat item is on stage, the strip is not updated.
		if (seatItemVM.getSeatItemInfo() != null && seatItemVM.getSeatItemInfo().isStageOn()) {
			return;
		}

		int level = titleLevel.level;
		// Levels of 6 and above hide the strip but keep its space (INVISIBLE).
		if (level >= 6) {
			rvPowerStrip.setVisibility(View.INVISIBLE);
		} else {
			Drawable drawable = ContextCompat.getDrawable(getContext(), R.mipmap.lele_seats_power_strip_bg);
			if (drawable == null) {
				return;
			}
			// The colour is indexed by level - 1, so levels 1 to 5 use entries 0 to 4.
			DrawableCompat.setTint(drawable, TiredOutResUtils.powerStripBgColors[level - 1]);
			rvPowerStrip.setBackground(drawable);

			// One flag per step, true for filled ones: totalWinStepSize 5 and
			// totalWinCurrentStepSize 2 give [true, true, false, false, false]; a new adapter is
			// set on every call.
			List<Boolean> colorList = new ArrayList<>();
			SeatLog.info(TAG, seatMyItemVM.getStuId(), "[handPowerStripChange] titleLevel.totalWinStepSize == " + titleLevel.totalWinStepSize);
			for (int i = 0; i < titleLevel.totalWinStepSize; i++) {
				colorList.add(i < titleLevel.totalWinCurrentStepSize);
			}
			SeatsPowerStripAdapter stripAdapter = new SeatsPowerStripAdapter(colorList, getContext());
			rvPowerStrip.setAdapter(stripAdapter);
			rvPowerStrip.setVisibility(View.VISIBLE);
		}

	}

	@Override
	protected void handPointChange(ItemPoint itemPoint) {
		if (dancingTextView != null && seatAnimation != null) {
			// Both the number and the point icon are hidden together only when the item is in the
			// lose view and this view is visible; otherwise both are shown.
			setViewVisibility(dancingTextView, seatItemVM.isLoseView() && getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
			setViewVisibility(pointImageView, !seatItemVM.isLoseView() || getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
			int point = itemPoint.points;
			// Updates happen only when the value differs from lastPints.
			if (point != lastPints) {
				// Animates only when the source is not "0" and animation is allowed; the playback
				// observer always passes "0", so its points are set as text.
				boolean withLottie = !TextUtils.equals(itemPoint.pointFrom,"0") && isPlayAnim();
				if (withLottie) {
					seatAnimation.doPointAnimation(lastPints, point, dancingTextView, true);
				} else {
					dancingTextView.setText(point + "");
				}
				lastPints = point;
				SeatLog.info(TAG, seatMyItemVM.getStuId(), "handPointChange myItem  view handPointChange withLottie= [ " + withLottie +
						" ] ， ItemPoint 【 " + CommonUtils.nullableToString(itemPoint) + " 】");
			}
		}
	}

}
