/*
 * Teacher video window that the student can drag inside the courseware area. show binds the
 * teacher view model under the attention-mode preview key and marks the view as showing, and hide
 * makes it invisible and unbinds. Touch events move the view by translation, clamped to
 * courseWareRectF, and a finished drag is logged. Helpers switch the label, icons and hint while
 * the teacher is in a private chat with another student, and fade a shade view in or out.
 */
package com.tormetra.lele.seats.item.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.tormetra.lele.basic_business.online.live.IStreamLiveManager;
import com.tormetra.lele.lib_base.business.utility.TeachingTypeLog;
import com.tormetra.lele.seats.item.viewmodel.SeatTeacherItemVM;

public abstract class SeatBaseFreeTeacherRTCView extends SeatBaseItemView {

    protected View teacherShade;

    /**
     * Drag bounds, in the same coordinates as the view's translation; must be set before the first
     * ACTION_MOVE, which reads it without a null check.
     */
    private RectF courseWareRectF;

    /**
     * Touch point inside the view at ACTION_DOWN. Event coordinates are relative to the view,
     * which moves with its translation, so this anchor stays valid for the whole drag without
     * being updated.
     */
    private float moveX;
    private float moveY;
    private boolean isShowing;
    /**
     * True once the current gesture has moved; read on ACTION_UP to decide whether to log.
     */
    private boolean isEffective;
    private ObjectAnimator shadeAnimator;

    protected final <T extends View> T findView(final int viewId) {
        return rootView.findViewById(viewId);
    }

    public void show(SeatTeacherItemVM teacherItemViewModel) {
        answeringView = null;
        isShowing = true;
        setVisibility(View.VISIBLE);
        setTeacherBorder();
        bindItemVM(teacherItemViewModel, IStreamLiveManager.PlayViewKey.AttentionModePreView);
        bindLiveData((FragmentActivity) getContext());
        updateVideoView();
    }


    public void setCourseWareRectF(RectF courseWareRectF) {
        this.courseWareRectF = courseWareRectF;
    }

    public void hide() {
        isShowing = false;
        // INVISIBLE, unlike GONE, keeps the view's space and size in the layout.
        setVisibility(View.INVISIBLE);
        unBind();
    }

    public boolean isShowing() {
        return isShowing;
    }

    public SeatBaseFreeTeacherRTCView(Context context) {
        super(context);
    }

    public SeatBaseFreeTeacherRTCView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SeatBaseFreeTeacherRTCView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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
                // The new translation is the current one plus the finger's offset from the anchor.
                float x = getTranslationX() + (event.getX() - moveX);
                float y = getTranslationY() + (event.getY() - moveY);

                // The clamp keeps the whole view inside the rect: with left 0, right 1000 and
                // width 200, x is held within 0 to 800, so 850 becomes 800 and -30 becomes 0.
                if (x < courseWareRectF.left) {
                    x = courseWareRectF.left;
                } else if (x > courseWareRectF.right - getWidth()) {
                    x = courseWareRectF.right - getWidth();
                }

                // Same clamp vertically, using top, bottom and the view's height.
                if (y < courseWareRectF.top) {
                    y = courseWareRectF.top;
                } else if (y > courseWareRectF.bottom - getHeight()) {
                    y = courseWareRectF.bottom - getHeight();
                }
                setTranslationX(x);
                setTranslationY(y);
                // Any move with a non-zero offset makes the gesture count as a drag; a later
                // zero-offset move does not clear it.
                if (event.getX() - moveX != 0 || event.getY() - moveY != 0) {
                    isEffective = true;
                }
                break;

            case MotionEvent.ACTION_UP:
                eventReport();
                break;
            default:
                break;
        }
        // Every event raises the view above its siblings, and returning true consumes the gesture
        // so that later events in it keep coming to this view.
        bringToFront();
        return true;
    }


    /**
     * True hides the name label, icons and mic and shows the hint that the teacher is helping
     * other students; false restores the label, the icons and the current mic state and hides the
     * hint.
     */
    public void setTeacherPrivataHintText(boolean isOtherStuPrivateChat) {
        if (seatItemVM == null) {
            return;
        }
        setViewVisibility(tvText, isOtherStuPrivateChat ? View.INVISIBLE : View.VISIBLE);
        if (isOtherStuPrivateChat) {
            setShowIcon(false);
            hintMicIcon();
        } else {
            setShowIcon(true);
            updateMicViewState();
        }
        if (hintView != null) {
            hintView.setText("帮助其他同学中…");
            setViewVisibility(hintView, isOtherStuPrivateChat ? View.VISIBLE : View.GONE);
        }
    }

    public void setTeacherShade(boolean isShow) {
        if (teacherShade != null) {
            setAlphaView(teacherShade, isShow);
        }
    }

    private void setAlphaView(final View view, final boolean isShow) {
        // Cancelling a running fade also fires its end callback, so a half-done hide sets GONE
        // before this call sets VISIBLE, never after it.
        if (shadeAnimator != null) {
            shadeAnimator.cancel();
        }
        // Each fade starts from a fixed alpha, not the current one: showing goes from 0 to 1 and
        // hiding from 1 to 0, over 200 ms.
        float startAlpha = 1f;
        float endAlpha = 0f;
        if (isShow) {
            view.setVisibility(View.VISIBLE);
            endAlpha = 1f;
            startAlpha = 0f;
        }
        ObjectAnimator mAlphaAnimation = ObjectAnimator.ofFloat(view, "alpha", startAlpha, endAlpha);
        mAlphaAnimation.setDuration(200);
        shadeAnimator = mAlphaAnimation;
        mAlphaAnimation.start();
        // Added after start; the end callback still arrives because it fires only when the 200 ms
        // fade finishes.
        mAlphaAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Only a hide makes the view GONE; a show leaves it visible at alpha 1.
                if (!isShow) {
                    view.setVisibility(View.GONE);
                }
            }
        });
    }

    private void eventReport() {
        // Logs once per gesture, on ACTION_UP, and only when a move with a non-zero offset
        // happened.
        if (isEffective) {
            String tag = "SeatBaseFreeTeacherRTCView";
            TeachingTypeLog.logI(tag, "学生移动了老师的窗口");
        }
    }
}
