/*
 * Draggable teacher window that shows either the student's own teacher through a bound
 * SeatTeacherItemVM or another teacher's stream through teacherCutView and a play id. Switching to
 * one side stops the other, and isShowingSelfRoom records which side was last chosen. Dragging
 * moves the window by translation, kept inside the courseware rectangle, and a real drag is
 * reported when the finger lifts. The window can also fade a shade over itself and swap its name
 * text for a busy hint.
 */
package com.garrora.xol.newclass.newclassroom.seat.item.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.base.business.track.TrackManager;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.TeachingTypeLog;
import com.garrora.xol.newclass.newclassroom.seat.item.viewmodel.SeatTeacherItemVM;
import com.tormetra.lele.basic_business.online.live.IStreamLiveManager;

/**
 * @Description: 老师互动座位子类
 */
public abstract class SeatBaseFreeTeacherRTCView extends SeatBaseItemView {

    private static final String TAG = "SeatBaseFreeTeacherRTCV";
    protected ImageView teacherBtn;
    protected View teacherShade;
    protected SeatBaseFreeTeacherCutView teacherCutView;


    /**
     * Touch point at ACTION_DOWN in the window's own coordinates; it is not updated during the
     * drag.
     */
    private float moveX;
    private float moveY;

    private RectF       courseWareRectF; // 课件的rect
    /**
     * Reset on each ACTION_DOWN, set once a move has an offset, and read by eventReport on
     * ACTION_UP.
     */
    private boolean isEffective = false;
    /**
     * Running shade fade, kept so that the next fade can cancel it.
     */
    private ObjectAnimator shadeAnimator;

    private boolean isShowing;
    private boolean isShowingSelfRoom;//当前老师小窗展示的是自家老师的视频还是其他老师的视频

    public SeatBaseFreeTeacherRTCView(Context context) {
        super(context);
    }

    public SeatBaseFreeTeacherRTCView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SeatBaseFreeTeacherRTCView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected final <T extends View> T findView(int id){
        return rootView.findViewById(id);
    }

    public void show(SeatTeacherItemVM seatItemVM) {
        // The inherited answeringView is cleared before binding; the model is bound under the
        // AttentionModePreView play key.
        answeringView = null;

        isShowing = true;
        setVisibility(View.VISIBLE);
        setTeacherBorder();
        bindItemVM(seatItemVM, IStreamLiveManager.PlayViewKey.AttentionModePreView);
        bindLiveData((FragmentActivity) getContext());
        updateVideoView();
    }

    /**
     * 显示自家老师的视频
     * @param seatItemVM
     */
    public void showTeacherWithVM(SeatTeacherItemVM seatItemVM) {
        aliYunLog("showTeacherWithVM", "");
        isShowingSelfRoom = true;

        bindItemVM(seatItemVM, IStreamLiveManager.PlayViewKey.AttentionModePreView);
        bindLiveData((FragmentActivity) getContext());
        updateVideoView();//显示自己老师的视频
        if (teacherCutView != null) {
            teacherCutView.hidePlayer();
            //释放流之后还要把整个窗口隐藏了
            teacherCutView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 显示互动老师的视频
     */
    public void showTeacherWithCut(Long playId) {
        // The flag is cleared before the null checks, so it reads false even when nothing is
        // shown.
        isShowingSelfRoom = false;
        LogUtil.d(TAG, () -> "showTeacherWithCut：" + playId);
        aliYunLog("showTeacherWithCut", "teacherCutView:" + teacherCutView + " playId:" + playId);

        if (teacherCutView == null || playId == null) {
            return;
        }
        teacherCutView.showPlay(playId);
        teacherCutView.setVisibility(View.VISIBLE);
        //切流老师显示了，就把自家老师的视频隐藏
        unBind();
    }

    public ImageView getBtn() {
        return teacherBtn;
    }

    public void showSelfRoom() {
        // Unlike show, this makes the window visible without binding a model or setting the
        // border.
        answeringView = null;
        isShowing = true;
        setVisibility(View.VISIBLE);
    }


    public void setCourseWareRectF(RectF courseWareRectF) {
        this.courseWareRectF = courseWareRectF;
    }

    public boolean isShowingSelfRoom() {
        return isShowingSelfRoom;
    }

    public void setIsShowingSelfRoom() {
        // Flips the flag rather than setting it, so each call switches between own and other
        // teacher.
        isShowingSelfRoom = !isShowingSelfRoom;
    }

    public void hide() {
        LogUtil.d(TAG, () -> "hide");
        isShowing = false;
        isShowingSelfRoom = false;
        // INVISIBLE keeps the window's layout space, unlike GONE; both flags are reset.
        setVisibility(View.INVISIBLE);
        unBind();//把ItemVM和绑定的关系解绑
    }

    public boolean isShowing() {
        return isShowing;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                moveX = event.getX();
                moveY = event.getY();
                isEffective = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // getX is measured inside the view, which has already moved by the earlier
                // translation, so event.getX() - moveX is the finger's offset from the grab point
                // and is added to the current translation.
                float currentX = getTranslationX() + (event.getX() - moveX);
                float currentY = getTranslationY() + (event.getY() - moveY);
                // courseWareRectF must be set before the first move; with left 0, right 1000 and
                // width 200, the horizontal translation stays between 0 and 800.
                if (currentX < courseWareRectF.left) {
                    currentX = courseWareRectF.left;
                } else if (currentX > courseWareRectF.right - getWidth()) {
                    currentX = courseWareRectF.right - getWidth();
                }
                if (currentY < courseWareRectF.top) {
                    currentY = courseWareRectF.top;
                } else if (currentY > courseWareRectF.bottom - getHeight()) {
                    currentY = courseWareRectF.bottom - getHeight();
                }
                setTranslationX(currentX);
                setTranslationY(currentY);
                float x = event.getX() - moveX;
                float y = event.getY() - moveY;
                // Any move with an offset makes the gesture a drag; a later move with no offset
                // does not clear the flag.
                if (x != 0 || y != 0) {
                    isEffective = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                eventReport();
                break;
        }
        // Every event brings the window above its siblings and is consumed, so touches never reach
        // views underneath.
        bringToFront();
        return true;
    }

    /**
     * 有其他同学占用时,显示提示文案
     *
     * @param isOtherStuPrivateChat
     */
    public void setTeacherPrivataHintText(boolean isOtherStuPrivateChat) {
        if(seatItemVM == null) {
            return;
        }
        // INVISIBLE keeps the text's space while the hint covers it; when the chat ends, the icon
        // returns and the mic view is refreshed.
        setViewVisibility(tvText, isOtherStuPrivateChat ? INVISIBLE : VISIBLE);
        if (isOtherStuPrivateChat) {
            setShowIcon(false);
            hintMicIcon();
        } else {
            setShowIcon(true);
            updateMicViewState();
        }
        if (hintView != null) {
            hintView.setText("帮助其他同学中…");
            setViewVisibility(hintView, isOtherStuPrivateChat ? VISIBLE : GONE);
        }
    }

    /**
     * 给老师小窗加背景蒙层
     *
     * @param isShowShade
     */
    public void setTeacherShade(boolean isShowShade) {
        if (teacherShade != null) {
            setAlphaView(teacherShade, isShowShade);
        }
    }

    private void setAlphaView(View view, boolean isShowShade) {
        // Android calls the end listener of a cancelled fade that is still running, so an
        // interrupted hide fade sets GONE before this call makes the view visible again.
        if (shadeAnimator != null) {
            shadeAnimator.cancel();
        }
        float fromP = 0.0f;
        float toP = 1.0f;
        // Showing makes the view visible before fading alpha from 0 to 1; hiding fades from 1 to 0
        // and sets GONE only when the 200 ms animation ends.
        if (isShowShade) {
            view.setVisibility(View.VISIBLE);
        } else {
            fromP = 1.0f;
            toP = 0.0f;
        }
        ObjectAnimator bgAnimator = ObjectAnimator.ofFloat(view, "alpha", fromP, toP);
        bgAnimator.setDuration(200);
        shadeAnimator = bgAnimator;
        bgAnimator.start();
        bgAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!isShowShade) {
                    view.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 小窗移动埋点
     */
    private void eventReport() {
        // Only a gesture that moved the window is reported.
        if (isEffective) {
            TrackManager.track("Drag window", null);
            TeachingTypeLog.logI("SeatBaseFreeTeacherRTCView", "学生移动了老师的窗口");
        }
    }

    /**
     * Sends one entry under this class's module name, with subModule naming the calling action.
     */
    private void aliYunLog(String subModule, String content) {
        AliyunLogModel logModel = new AliyunLogModel();
        logModel.mainModule = "SeatBaseFreeTeacherRTCView";
        logModel.subModule = subModule;
        logModel.content = content;
        AliyunLogManager.log(logModel);
    }

}
