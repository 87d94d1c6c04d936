/*
 * Shows hints over one target view: system toasts, ToastView popups placed bottom-centre or
 * top-left, tip views anchored to other views, and one reusable text toast. Popups built through
 * ToastLayerManager or NavSingleLayerManager get a CountDownTimer in mCountDownTimerMap when given
 * a positive time; when the timer finishes it calls dismissView, which cancels the timer and
 * unregisters it. The reusable toast is held in mNewToast and is updated in place when a new
 * request matches the toast on screen. release clears the target view and dismisses every timed
 * popup and the reusable toast; after that, the show methods that check the target return null.
 */
package com.garrora.xol.newclass.online.utility;

import android.animation.Animator;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.Toasty;
import com.garrora.xol.base.business.utility.split.LayerSizeAdapterUtil;
import com.garrora.xol.newclass.online.floatlayer.PopupViewImpl;
import com.garrora.xol.newclass.online.floatlayer.layer.NavSingleLayerManager;
import com.garrora.xol.newclass.online.floatlayer.layer.NewToastImpl;
import com.garrora.xol.newclass.online.floatlayer.layer.NewToastLayerManager;
import com.garrora.xol.newclass.online.floatlayer.layer.ToastLayerManager;
import com.garrora.xol.newclass.online.ui.widget.ToastView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;

import per.goweii.anylayer.Align;
import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.Layer;

public class SystemHintManager {

    /**
     * These values are passed to ToastView as its mode and also choose the placement branch in
     * showToastLayer.
     */
    public static final int TOAST_BOTTOM_CENTER = 0;
    public static final int TOAST_TOP_LEFT = 1;

    /**
     * A source-only marker for int arguments meant to hold a TOAST_ value; it lists no allowed
     * values, so nothing is checked.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ToastLocation {

    }

    /**
     * Only popups shown with a positive time get an entry here. Popups without one are closed by
     * the caller through dismissView, and dismissAll does not reach them.
     */
    private Map<PopupViewImpl, CountDownTimer> mCountDownTimerMap = new ArrayMap<>();
    private NewToastImpl mNewToast;
    private View mTargetView;
    /**
     * The courseware area, which showToastLayer uses to work out the bottom toast's horizontal
     * offset.
     */
    private RectF rectF;
    private int offsetXdp;

    /**
     * targetView must not be null, because the constructor reads its context right away.
     */
    public SystemHintManager(View targetView) {
        this.mTargetView = targetView;

        // 默认取courseware 窗口范围
        rectF = LayerSizeAdapterUtil.getInstance().getCourseWareRectF();

        offsetXdp = (int) rectF.left + DensityUtil.dip2px(mTargetView.getContext(), 16);
    }

    /**
     * Does nothing when timeMilli is 0 or less, so such popups stay up until dismissView or
     * release. The 1000 ms tick has an empty body; only onFinish matters.
     */
    private void startCountDownTimer(final PopupViewImpl popupViewImpl, int timeMilli) {
        if (timeMilli > 0) {
            // 开启倒计时进行消失
            CountDownTimer countDownTimer = new CountDownTimer(timeMilli, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    if (popupViewImpl != null) {
                        dismissView(popupViewImpl);
                    }
                }
            };
            countDownTimer.start();
            // Registering the timer lets dismissView and dismissAll cancel it if the popup goes
            // away early. Showing the same PopupViewImpl again replaces its entry in the map.
            mCountDownTimerMap.put(popupViewImpl, countDownTimer);
        }
    }

    public void dismissView(PopupViewImpl popupView) {
        if (popupView != null && popupView.isShow()) {
            popupView.dismiss();
            // 取消消失倒数
            CountDownTimer countDownTimer = mCountDownTimerMap.get(popupView);
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
        // The entry is removed even when the popup is already hidden, so no reference to it stays
        // in the map.
        if (popupView != null) {
            mCountDownTimerMap.remove(popupView);
        }
    }

    /**
     * Uses the bottom-centre location.
     */
    public void showToast(String tip, int timeMilli) {
        showToast(tip, timeMilli, TOAST_BOTTOM_CENTER);
    }

    /**
     * Shows a centred system toast through Toasty on the target's context. timeMilli and location
     * are not read and null is always returned, so no timer is started and there is nothing to
     * dismiss.
     */
    public PopupViewImpl showToast(String tip, int timeMilli, @ToastLocation int location) {
        // 使用源声的toast版式
        Toasty.showToastCenter(mTargetView.getContext(), tip);
        return null;
    }

    /**
     * translationXdp is the slide distance passed to ToastView and offsetYdp the dp distance from
     * the top; the popup closes after timeMilli when that is positive.
     */
    public PopupViewImpl showTopLeftToast(String tip, int timeMilli, int translationXdp, int offsetYdp) {
        ToastView toastView;

        if (mTargetView == null) {
            LogUtil.e(() -> "creatToastView error return");
            return null;
        }

        // top left
        toastView = new ToastView(mTargetView.getContext(), TOAST_TOP_LEFT);

        toastView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        toastView.setContent(tip);
        PopupViewImpl popupViewImpl = showTopLeftToastLayer(toastView, translationXdp, offsetYdp);

        startCountDownTimer(popupViewImpl, timeMilli);
        return popupViewImpl;
    }

    /**
     * 弹出持久toast tip 不会倒计时消失（需动态关闭）
     */
    public PopupViewImpl showPermanentToast(String tip, int mode) {
        ToastView toastView;

        if (mTargetView == null) {
            LogUtil.e(() -> "creatToastView error return");
            return null;
        }

        toastView = new ToastView(mTargetView.getContext(), mode);

        toastView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        toastView.setContent(tip);

        // The vertical offset in dp for each mode: -128 for bottom-centre and 163 from the top for
        // top-left. Any other mode keeps 0 and matches neither branch in showToastLayer, so that
        // popup is set up but never shown.
        int bottomOffset = 0;
        if (mode == TOAST_BOTTOM_CENTER) {
            bottomOffset = -128;
        } else if (mode == TOAST_TOP_LEFT) {
            bottomOffset = 163;
        }

        // No timer is started, so the caller must pass the result to dismissView to close it.
        return showToastLayer(toastView, mode, bottomOffset, tip);
    }

    /**
     * y is the dp offset from the bottom edge. The popup is not returned, so only its timer (when
     * timeMilli is positive) or release closes it.
     */
    public void showColorToast(String text, int timeMilli, int bguardColor, int textColor, int y) {
        ToastView toastView;

        if (mTargetView == null) {
            LogUtil.e(() -> "creatToastView error return");
            return;
        }

        // bottom center
        toastView = new ToastView(mTargetView.getContext(), TOAST_BOTTOM_CENTER);

        toastView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        toastView.setBackguardColor(bguardColor).setTextColor(textColor).setContent(text);

        PopupViewImpl popupViewImpl = showToastLayer(toastView, TOAST_BOTTOM_CENTER, y, text);

        startCountDownTimer(popupViewImpl, timeMilli);
    }

    /**
     * Builds a popup that lets key events and outside touches pass through. text must not be null
     * for the bottom-centre branch, which sizes the toast from its length.
     */
    private PopupViewImpl showToastLayer(ToastView toastView, int location, int bottomOffset, String text) {
        if (mTargetView == null) {
            LogUtil.e(() -> "creatToastView error return");
            return null;
        }

        PopupViewImpl toastPopupImpl = ToastLayerManager.getInstance()
                .getPopupImpl(mTargetView).interceptKeyEvent(false)
                .contentView(toastView)
                .inside(true);

        if (location == TOAST_BOTTOM_CENTER) {

            // Estimates the toast's half-width as 16 dp per character plus 30 dp, converted with
            // dip2px and halved. For 5 characters that is 110 dp; if dip2px doubles it, the result
            // is 220 px, halved to 110.
            int temWidth = DensityUtil.dip2px(mTargetView.getContext(), text.length() * 16 + 30) / 2;

            // The part of the target's width not covered by the courseware area; it is halved
            // below.
            float width = mTargetView.getWidth() - (rectF.right - rectF.left);

            int trueX = (int) (width / 2);

            // Example: a target 1920 px wide with a courseware area 1440 px wide gives width 480
            // and trueX 240. With temWidth 110, trueY is 130, and the popup gets offsetXpx -130. A
            // negative value is clamped to 0, so the offset never has the opposite sign.
            int trueY = trueX - temWidth;

            if (trueY < 0) {
                trueY = 0;
            }

            toastPopupImpl.direction(Align.Direction.HORIZONTAL)
                    .horizontal(Align.Horizontal.CENTER)
                    .vertical(Align.Vertical.ALIGN_BOTTOM)
                    .offsetYdp(bottomOffset)
                    .offsetXpx(-trueY)
                    .outsideInterceptTouchEvent(false)
                    .show(false);

            // 开始透明度动画
            toastView.startAlphaAnim();
        } else if (location == TOAST_TOP_LEFT) {
            // In this branch bottomOffset is the dp distance from the top, and ToastView slides in
            // horizontally.
            toastPopupImpl.direction(Align.Direction.HORIZONTAL)
                    .horizontal(Align.Horizontal.TO_LEFT)
                    .vertical(Align.Vertical.ALIGN_TOP)
                    .offsetYdp(bottomOffset)
                    .outsideInterceptTouchEvent(false)
                    .show(false);

            // 开始位移动画
            toastView.startHorizontalAnim();
        }

        return toastPopupImpl;
    }

    /**
     * Places the popup the same way as the top-left branch of showToastLayer, but uses the
     * caller's top offset and slide distance.
     */
    private PopupViewImpl showTopLeftToastLayer(ToastView toastView, int translationXdp, int offsetYdp) {
        if (mTargetView == null) {
            LogUtil.e(() -> "creatToastView error return");
            return null;
        }

        PopupViewImpl toastPopupImpl = ToastLayerManager.getInstance()
                .getPopupImpl(mTargetView).interceptKeyEvent(false)
                .contentView(toastView)
                .inside(true);

        toastPopupImpl.direction(Align.Direction.HORIZONTAL)
                .horizontal(Align.Horizontal.TO_LEFT)
                .vertical(Align.Vertical.ALIGN_TOP)
                .offsetYdp(offsetYdp)
                .outsideInterceptTouchEvent(false)
                .show(false);

        // 开始位移动画
        toastView.startHorizontalAnim(translationXdp);

        return toastPopupImpl;
    }

    /**
     * Offsets are in dp from the target's left and top edges. This method does not check
     * mTargetView; its one caller, showNavSingle, does.
     */
    private PopupViewImpl showNavSingLayer(View showView, int offetX, int offsetYdp) {
        PopupViewImpl navPopupImpl = NavSingleLayerManager.getInstance().getPopupImpl(mTargetView)
                .inside(true)
                .direction(Align.Direction.HORIZONTAL)
                .horizontal(Align.Horizontal.ALIGN_LEFT)
                .vertical(Align.Vertical.ALIGN_TOP)
                .offsetXdp(offetX)
                .offsetYdp(offsetYdp)
                .contentView(showView)
                .show();

        return navPopupImpl;
    }

    /**
     * Shows showView at leftMargin and topMargin dp inside the target view and closes it after
     * timeMilli when that is positive. Returns null once release has run.
     */
    public PopupViewImpl showNavSingle(View showView, int timeMilli, int leftMargin, int topMargin) {

        if (mTargetView == null) {
            return null;
        }

        PopupViewImpl popupViewImpl = showNavSingLayer(showView, leftMargin, topMargin);

        startCountDownTimer(popupViewImpl, timeMilli);

        return popupViewImpl;
    }


    /**
     * Anchors contentView centred below the given view rather than mTargetView, so it works after
     * release too. Offsets are in px. The flag named inside is passed to
     * outsideInterceptTouchEvent, while inside(true) is always set.
     */
    public PopupViewImpl showBottomSingleSystemLayerTip(View targetView, View contentView, int timeMilli, int xOffset, int bOffset, boolean inside) {
        PopupViewImpl toastPopupImpl = ToastLayerManager.getInstance()
                .getPopupImpl(targetView)
                .contentView(contentView);


        toastPopupImpl.direction(Align.Direction.VERTICAL)
                .horizontal(Align.Horizontal.CENTER)
                .vertical(Align.Vertical.BELOW)
                .inside(true)
                .offsetXpx(xOffset)
                .offsetYpx(bOffset)
                .outsideInterceptTouchEvent(inside);

        toastPopupImpl.show();

        startCountDownTimer(toastPopupImpl, timeMilli);
        return toastPopupImpl;
    }

    /**
     * 在目标view下方显示提示tips
     *
     * @param targetView    目标view
     * @param contentView   提示view
     * @param timeMilli     提示显示时间 单位：毫秒
     * @param xOffset       偏移x
     * @param bOffset       偏移y
     * @param outsideIntent 1：显示时，点击遮罩层 之下的原生内容是否能够被点击
     */
    public PopupViewImpl showNavSingle(View targetView, View contentView, int timeMilli, int xOffset, int bOffset, boolean outsideIntent) {
        // Works like showBottomSingleSystemLayerTip, but goes through NavSingleLayerManager and
        // takes offsets in dp.
        PopupViewImpl navPopupImpl = NavSingleLayerManager.getInstance()
                .getPopupImpl(targetView)
                .contentView(contentView);


        navPopupImpl.direction(Align.Direction.VERTICAL)
                .horizontal(Align.Horizontal.CENTER)
                .vertical(Align.Vertical.BELOW)
                .inside(true)
                .offsetXdp(xOffset)
                .offsetYdp(bOffset)
                .outsideInterceptTouchEvent(outsideIntent);

        navPopupImpl.show();

        startCountDownTimer(navPopupImpl, timeMilli);
        return navPopupImpl;
    }

    /**
     * 在目标view下方显示提示tips
     *
     * @param targetView    目标view
     * @param contentView   提示view
     * @param xOffset       偏移x
     * @param bOffset       偏移y
     * @param outsideIntent 1：显示时，点击遮罩层 之下的原生内容是否能够被点击
     */
    public PopupViewImpl showNavSingle(View targetView, View contentView, int xOffset, int bOffset, boolean outsideIntent) {
        // No timer is started: the popup stays until the caller passes it to dismissView, and the
        // dismissAll call in release does not reach it.
        PopupViewImpl navPopupImpl = NavSingleLayerManager.getInstance()
                .getPopupImpl(targetView)
                .contentView(contentView);


        navPopupImpl.direction(Align.Direction.VERTICAL)
                .horizontal(Align.Horizontal.CENTER)
                .vertical(Align.Vertical.BELOW)
                .inside(true)
                .offsetXdp(xOffset)
                .offsetYdp(bOffset)
                .outsideInterceptTouchEvent(outsideIntent);

        navPopupImpl.show();

        return navPopupImpl;
    }


    /**
     * Same as the timed showNavSingle for an anchor view, except that leftMargin and topMargin are
     * px offsets.
     */
    public PopupViewImpl showNavSingle1(View targetView, View contentView, int timeMilli, int leftMargin, int topMargin, boolean b) {
        PopupViewImpl navPopupImpl = NavSingleLayerManager.getInstance()
                .getPopupImpl(targetView)
                .contentView(contentView);


        navPopupImpl.direction(Align.Direction.VERTICAL)
                .horizontal(Align.Horizontal.CENTER)
                .vertical(Align.Vertical.BELOW)
                .inside(true)
                .offsetXpx(leftMargin)
                .offsetYpx(topMargin)
                .outsideInterceptTouchEvent(b);

        navPopupImpl.show();

        startCountDownTimer(navPopupImpl, timeMilli);
        return navPopupImpl;
    }

    /**
     * 隐藏所有的toast
     *
     */
    private void dismissAll() {
        // Dismisses each popup still showing and cancels every timer, then empties the map.
        // dismissView is not called here, so the map is not changed while it is being iterated.
        if (mCountDownTimerMap != null && mCountDownTimerMap.size() != 0) {
            for (Map.Entry<PopupViewImpl, CountDownTimer> entry : mCountDownTimerMap.entrySet()) {
                PopupViewImpl view = entry.getKey();
                CountDownTimer countDownTimer = entry.getValue();
                if (view != null && view.isShow()) {
                    view.dismiss();
                }
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
            }
            mCountDownTimerMap.clear();
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        // The target is cleared first, so the show methods that check it return null from now on.
        mTargetView = null;
        dismissAll();
        disMissToast();
    }


    /**
     * mTargetView must be a ViewGroup, because it is cast to ViewGroup and becomes the toast's
     * parent.
     */
    public NewToastImpl showLeftTopToast(String content, int timeMilli, int icon, int marginLeft, int marginTop) {
        if (mTargetView == null) {
            LogUtil.e(() -> "creatToastView error return");
            return null;
        }


        // A new toast is built when none is showing or when the icon or top margin differs.
        // Otherwise the showing toast just gets the new text and duration and marginLeft is
        // ignored, so two calls with the same icon and marginTop share one toast.
        if (mNewToast == null || !mNewToast.isShowing() || mNewToast.getIcon() != icon || mNewToast.getMarginTop() != marginTop) {
            NewToastImpl newToast = NewToastLayerManager.getInstance().getToastImpl(mTargetView.getContext()).icon(icon)
                    .textColor(Color.WHITE)
                    .backGuardColor(Color.BLACK)
                    .parent((ViewGroup) mTargetView)
                    .animator(new Layer.AnimatorCreator() {
                        @Override
                        public Animator createInAnimator(View target) {
                            // The toast slides in and out from the left, 200 ms each way.
                            return AnimatorHelper.createLeftInAnim(target).setDuration(200);
                        }

                        @Override
                        public Animator createOutAnimator(View target) {
                            return AnimatorHelper.createLeftOutAnim(target).setDuration(200);
                        }
                    })
                    .duration(timeMilli)
                    .message(content).marginLeft(marginLeft)
                    .marginTop(marginTop)
                    .show();

            mNewToast = newToast;
        } else {
            mNewToast.updateMessage(content, timeMilli);
        }

        return mNewToast;
    }


    public NewToastImpl showTopPermanentCenterToast(String content, int icon, int marginLeft, int marginTop) {
        if (mTargetView == null) {
            LogUtil.e(() -> "creatToastView error return");
            return null;
        }

        // Shares mNewToast and its reuse rule with showLeftTopToast. A showing left-top toast with
        // the same icon and top margin therefore gets this text and an Integer.MAX_VALUE duration
        // instead of being replaced.
        if (mNewToast == null || !mNewToast.isShowing() || mNewToast.getIcon() != icon || mNewToast.getMarginTop() != marginTop) {
            NewToastImpl newToast = NewToastLayerManager.getInstance().getToastImpl(mTargetView.getContext()).icon(icon)
                    .textColor(Color.WHITE)
                    .backGuardColor(Color.BLACK)
                    .parent((ViewGroup) mTargetView)
                    .duration(Integer.MAX_VALUE)
                    .message(content).marginLeft(marginLeft)
                    .marginTop(marginTop)
                    .show();
            mNewToast = newToast;
        } else {
            mNewToast.updateMessage(content, Integer.MAX_VALUE);
        }

        return mNewToast;
    }

    public void disMissToast() {
        // mNewToast keeps its reference after dismissal; the show methods reuse it only while
        // isShowing returns true.
        if (mNewToast != null) {
            mNewToast.dismiss();
        }
    }

    public NewToastImpl showLeftTopColorToast(String content, int timeMilli, int leftMargin, int topMargin, int backgroundColor, int textColor) {
        if (mTargetView == null) {
            LogUtil.e(() -> "showLeftTopColorToast creatToastView error return");
            return null;
        }

        // Reuse is keyed on colours and marginTop, only for a toast with no icon, and icon is
        // forced to 0. A showLeftTopToast call with icon 0 and the same marginTop would therefore
        // update this toast and keep its colours.
        if (mNewToast == null || !mNewToast.isShowing() || mNewToast.getIcon() != 0 || mNewToast.getTextColor() != textColor || mNewToast.getBgColor() != backgroundColor || mNewToast.getMarginTop() != topMargin) {
            // Builds a toast in the given colours with no icon; it slides in and out from the left
            // over 200 ms and closes after timeMilli.
            NewToastImpl newToast = NewToastLayerManager.getInstance().getToastImpl(mTargetView.getContext())
                    .textColor(textColor)
                    .backGuardColor(backgroundColor)
                    .icon(0)
                    .parent((ViewGroup) mTargetView)
                    .animator(new Layer.AnimatorCreator() {
                        @Override
                        public Animator createInAnimator(View target) {
                            return AnimatorHelper.createLeftInAnim(target).setDuration(200);
                        }

                        @Override
                        public Animator createOutAnimator(View target) {
                            return AnimatorHelper.createLeftOutAnim(target).setDuration(200);
                        }
                    })
                    .duration(timeMilli)
                    .message(content).marginLeft(leftMargin)
                    .marginTop(topMargin)
                    .show();
            mNewToast = newToast;
        } else {
            mNewToast.updateMessage(content, timeMilli);
        }

        return mNewToast;
    }

}
