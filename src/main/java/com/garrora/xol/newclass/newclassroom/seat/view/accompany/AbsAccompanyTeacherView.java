/*
 * Base tile for the accompanying teacher's video. showAccompanyView binds a teacher item view
 * model to the accompany preview play slot, attaches its live data to the host activity and
 * refreshes the video; hideView makes the tile invisible and unbinds it. The status (busy, online
 * or offline) is worked out from the stored busy flag and the view model's online state, both when
 * it changes and whenever the head portrait is rechecked. The subclass draws that status in
 * changeAccompanyStatusView.
 */
package com.garrora.xol.newclass.newclassroom.seat.view.accompany;

import android.content.Context;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.split.LayerSizeAdapterUtil;
import com.garrora.xol.newclass.newclassroom.seat.R;
import com.garrora.xol.newclass.newclassroom.seat.item.view.SeatBaseItemView;
import com.garrora.xol.newclass.newclassroom.seat.item.viewmodel.SeatTeacherItemVM;
import com.tormetra.lele.basic_business.online.live.IStreamLiveManager;

public abstract class AbsAccompanyTeacherView extends SeatBaseItemView {
    private static final String TAG = "AbsAccompanyTeacherView";

    /**
     * Status codes passed to changeAccompanyStatusView.
     */
    protected static final int BUSY = 1;
    protected static final int ONLINE = 2;
    protected static final int OFFLINE = 3;

    protected ImageView ivViewBorder;
    protected ImageView ivHeader;
    protected TextView tvAccompanyStatus;

    /**
     * Both rectangles are read from the layout adapter once, at construction.
     */
    protected RectF safetyAreaRectF;
    protected RectF teachingDragRectF;
    protected float downX;
    protected float downY;
    protected boolean isMove = false;

    public AbsAccompanyTeacherView(Context context) {
        super(context);
        setLayoutParams(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        safetyAreaRectF = LayerSizeAdapterUtil.getInstance().getSafetyAreaRectF();
        teachingDragRectF = LayerSizeAdapterUtil.getInstance().getTeachingDragRectF();
    }

    public void showAccompanyView(SeatTeacherItemVM teacherItemVM) {
        if (AppGlobal.getInstance().isSuperClass()) {
            // 超实时一定不展示
            setVisibility(View.GONE);
            // Returns before binding, so no stream is attached in this mode.
            return;
        }
        this.setVisibility(View.VISIBLE);
        LogUtil.d("SeatBaseFreeTeacherRTCV", () -> "showAccompanyView");
        bindItemVM(teacherItemVM, IStreamLiveManager.PlayViewKey.AttentionAccompanyModePreView);
        // The context is cast to FragmentActivity, so this tile must be created with an activity
        // of that type.
        bindLiveData((FragmentActivity) getContext());
        updateVideoView();
    }

    public void hideView() {
        LogUtil.d("SeatBaseFreeTeacherRTCV", () -> "AbsAccompanyTeacherView hideView");
        // INVISIBLE keeps the tile's layout space, whereas the super-class branch uses GONE.
        this.setVisibility(View.INVISIBLE);
        unBind();
    }

    /**
     * Holds the last busy state requested, so that checkShowHeadPortrait can apply the status
     * again.
     */
    private boolean isBusy = false;

    public void changeAccompanyStatus(boolean isBusy) {
        this.isBusy = isBusy;
        int status;
        // Offline wins over busy: with isBusy true and the user offline, the status is OFFLINE.
        if (isOffLine()) {
            status = OFFLINE;
        } else {
            status = isBusy ? BUSY : ONLINE;
        }
        changeAccompanyStatusView(status);
    }

    protected abstract void changeAccompanyStatusView(int busy);

    /**
     * 是否掉线
     */
    public boolean isOffLine() {
        // If there is no view model, or no online value has arrived yet, the teacher counts as
        // offline.
        if (seatItemVM != null && seatItemVM.onlineLiveData.getValue() != null) {
            return seatItemVM.onlineLiveData.getValue().isUserOffLine();
        }
        return true;
    }

    protected void checkShowHeadPortrait() {
        super.checkShowHeadPortrait();
        // The status is applied again after the base refresh because the online state may have
        // changed since the last change.
        changeAccompanyStatus(isBusy);
        // The default teacher head image is shown when the teacher has a camera or the view model
        // asks for an avatar.
        if (seatItemVM != null && (seatItemVM.teacherHasCamera() || seatItemVM.shouldShowAvatar())) {
            ivHeader.setImageResource(R.drawable.online_image_head_icon_default_teacher_rect);
            setViewVisibility(ivHeader, VISIBLE);
        } else {
            setViewVisibility(ivHeader, GONE);
        }
    }

    /**
     * Looks the view up in the inherited rootView, so it only works once rootView is set.
     */
    protected final <T extends View> T findView(int viewId) {
        return rootView.findViewById(viewId);
    }

}
