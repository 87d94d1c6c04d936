/*
 * Teacher-side seat view used during playback, meant to be subclassed. It casts the item view
 * model to SeatTeacherItemVM and offers its videoView to the playback LiveData so a player can
 * render into it. The teacher cover layer is toggled from two places: player-ready status,
 * observed between bindLiveData and unBind, and the lecturer-shielded camera status read in
 * checkShowHeadPortrait.
 */
package com.tormetra.lele.seats.playback.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.tormetra.lele.basic_business.online.live.IStreamLiveManager;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.seats.item.view.SeatBaseItemView;
import com.tormetra.lele.seats.item.viewmodel.SeatItemVM;
import com.tormetra.lele.seats.item.viewmodel.SeatTeacherItemVM;

/**
 * 回放item 基类
 */
public abstract class SeatPlaybackBaseTeacherItemView extends SeatBaseItemView {
	private static final String TAG = "SeatBaseTeacherItemView";

	protected SeatTeacherItemVM seatTeacherItemVM;

	public SeatPlaybackBaseTeacherItemView(@NonNull Context context) {
		super(context);
	}

	public SeatPlaybackBaseTeacherItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public SeatPlaybackBaseTeacherItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void init() {
		initView();
	}

	@Override
	public void bindItemVM(SeatItemVM seatItemVM, IStreamLiveManager.PlayViewKey playViewKey) {
		// Throws ClassCastException for any other view model type; later calls depend on this
		// typed reference.
		seatTeacherItemVM = (SeatTeacherItemVM) seatItemVM;
		super.bindItemVM(seatItemVM, playViewKey);
	}

	@Override
	public void updateVideoView() {
		if (seatTeacherItemVM != null) {
			// Publishes the video view through LiveData.setValue, which has to be called on the
			// main thread.
			seatTeacherItemVM.seatViewModel.getSeatPlaybackLiveData().bindPlayerViewLiveData.setValue(videoView);
		}
	}

	@Override
	public void bindLiveData(LifecycleOwner lifecycleOwner) {
		super.bindLiveData(lifecycleOwner);
		seatTeacherItemVM.getPlayerStatusReady().observe(lifecycleOwner, playerStatusOb);
	}

	@Override
	public void unBind() {
		if (!isBindLiveData) {
			return;
		}
		super.unBind();
		seatTeacherItemVM.getPlayerStatusReady().removeObserver(playerStatusOb);
	}

	private void setCameraViewState() {
		if (seatTeacherItemVM == null) {
			return;
		}

		// Treated as not closed when the seat item info is missing; a shielded lecturer camera
		// shows the cover.
		boolean cameraClose = seatTeacherItemVM.getSeatItemInfo() != null && seatTeacherItemVM.getSeatItemInfo().cameraStatus.isLecturerShied();
		LogUtil.d(TAG,"[setCameraViewState] cameraClose == " + cameraClose);
		if (consTeacherSeatCoverRoot != null) {
			setViewVisibility(consTeacherSeatCoverRoot, cameraClose ? View.VISIBLE : View.GONE);
		}
	}


	/**
	 * Created once with the view, so unBind removes the same instance; ready hides the cover and
	 * not-ready shows it.
	 */
	private final Observer<Boolean> playerStatusOb = new Observer<Boolean>() {
		@Override
		public void onChanged(Boolean aBoolean) {
			if (consTeacherSeatCoverRoot != null) {
				LogUtil.d(TAG, "[playerStatusOb] aBoolean == " + aBoolean);
				setViewVisibility(consTeacherSeatCoverRoot, aBoolean ? View.GONE : View.VISIBLE);
			}
		}
	};

	@Override
	protected void checkShowHeadPortrait() {
		setCameraViewState();
	}
}
