/*
 * Shows hint popups (toasts, nav tips and icon toasts) over a target view given to the
 * constructor. Timed popups get a CountDownTimer that is stored against the popup in
 * mCountDownTimerMap; when it finishes, dismissView hides the popup, cancels its timer and drops
 * the map entry. The NewToast methods share one mNewToast field: when it is still showing with
 * matching settings, its message is updated rather than a second toast being created. release
 * nulls the target view, so later calls to the methods that check it return null, and then hides
 * every tracked popup and the shared toast.
 */
package com.tormetra.lele.basic_business.online.utility;

import android.animation.Animator;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.garrora.xol.newclass.online.floatlayer.PopupViewImpl;
import com.garrora.xol.newclass.online.floatlayer.layer.NavSingleLayerManager;
import com.garrora.xol.newclass.online.floatlayer.layer.NewToastImpl;
import com.garrora.xol.newclass.online.floatlayer.layer.NewToastLayerManager;
import com.tormetra.lele.basic_business.online.floatlayer.layer.ToastLayerManager;
import com.tormetra.lele.basic_business.online.ui.widget.ToastView;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Iterator;
import java.util.Map;

import per.goweii.anylayer.Align;
import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.Layer;

public class SystemHintManager {
    /**
     * toast 位置：默认是底部居中
     */
    public static final int TOAST_BOTTOM_CENTER = 0;
    /**
     * toast 位置：左上
     */
    public static final int TOAST_TOP_LEFT = 1;

    /**
     * Source-only marker for the TOAST_* values; nothing checks it when the code is built or run,
     * so any int reaches the show methods.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ToastLocation {}


    /**
     * Anchor for most layers and parent of the NewToast layers; set to null by release, after
     * which the methods that test it log and return early.
     */
    private View mTargetView;

    /**
     * Holds only popups that were shown with a positive duration; a popup shown without a timer
     * never enters it, so release does not reach it and the caller must pass it to dismissView.
     */
    private Map<PopupViewImpl,CountDownTimer> mCountDownTimerMap = new ArrayMap<>();

    public SystemHintManager(View view){
        this.mTargetView = view;
    }

    /**
     * 开启消失计时器
     * @param popupView
     * @param dismissTime
     */
    private void startCountDownTimer(final PopupViewImpl popupView, int dismissTime) {
        // A zero or negative duration starts no timer and adds no map entry, so the popup stays up
        // until dismissView is called on it.
        if(dismissTime > 0){
            //根据剩余的时间，设置剩余显示时间
            CountDownTimer countDownTimer = new CountDownTimer(dismissTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    // Goes through dismissView so the map entry is removed too; the cancel it runs
                    // on this already finished timer has no further effect.
                    dismissView(popupView);
                }
            };
            countDownTimer.start();
            mCountDownTimerMap.put(popupView, countDownTimer);
        }
    }


    /**
     * 关闭浮层
     * @param popupView
     */
    public void dismissView(PopupViewImpl popupView){
        // The timer is cancelled only when the popup is still showing, but the map entry is
        // removed either way, so a popup hidden by other means does not stay in the map.
        if(popupView != null && popupView.isShow()){
            popupView.dismiss();
            CountDownTimer countDownTimer = mCountDownTimerMap.get(popupView);
            if(countDownTimer != null){
                countDownTimer.cancel();
            }
        }
        if(popupView != null){
            mCountDownTimerMap.remove(popupView);
        }
    }


    /**
     * toast 默认是底部居中
     * @param message
     * @param duration 时长 毫秒
     */
    public void showToast(String message, int duration){
        // Same as the three-argument form with TOAST_BOTTOM_CENTER; the popup is discarded, so
        // only its timer or release can hide it.
        showToast(message,duration,TOAST_BOTTOM_CENTER);
    }
    public PopupViewImpl showToast(String message, int duration,@ToastLocation int direction){

        if(mTargetView == null){
            LogUtil.e("creatToastView error return");
            return null;
        }

        ToastView toastView = new ToastView(mTargetView.getContext(),direction);
        toastView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT));
        toastView.setContent(message);
        // Offsets are in dp (showToastLayer passes them to offsetYdp): bottom-center sits 128 dp
        // up from the bottom edge, top-left 163 dp down from the top; any other direction keeps 0.
        int offsetY = 0;
        if(direction == TOAST_BOTTOM_CENTER){
            offsetY = -128;
        }else if(direction == TOAST_TOP_LEFT){
            offsetY = 163;
        }
        // The message is passed again because the bottom-center layout estimates the toast width
        // from its length.
        PopupViewImpl popupView = showToastLayer(toastView,direction,offsetY,message);
        startCountDownTimer(popupView,duration);
        return popupView;
    }

    /**
     * playIconOffsetXdp does not move the layer; it is handed to the toast view's slide animation,
     * while offsetY is applied to the layer in dp.
     */
    public PopupViewImpl showTopLeftToast(String message, int duration,int playIconOffsetXdp,int offsetY){

        if(mTargetView == null){
            LogUtil.e("creatToastView error return");
            return null;
        }

        ToastView toastView = new ToastView(mTargetView.getContext(),TOAST_TOP_LEFT);
        toastView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT));
        toastView.setContent(message);

        PopupViewImpl popupView = showTopLeftToastLayer(toastView,playIconOffsetXdp,offsetY);
        startCountDownTimer(popupView,duration);
        return popupView;
    }

    /**
     * 不自动消失的toast
     * @param message
     * @param direction
     * @return
     */
    public PopupViewImpl showPermanentToast(String message,@ToastLocation int direction){

        if(mTargetView == null){
            LogUtil.e("creatToastView error return");
            return null;
        }

        ToastView toastView = new ToastView(mTargetView.getContext(),direction);
        toastView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT));
        toastView.setContent(message);
        int offsetY = 0;
        if(direction == TOAST_BOTTOM_CENTER){
            offsetY = -128;
        }else if(direction == TOAST_TOP_LEFT){
            offsetY = 163;
        }
        // No timer is started, so the returned popup is not in mCountDownTimerMap; keep it and
        // call dismissView to hide it.
        return showToastLayer(toastView,direction,offsetY,message);
    }


    /**
     * Always bottom-center with a caller-given dp offsetY instead of the fixed -128; nothing is
     * returned, so only the timer hides it.
     */
    public void showColorToast(String message,int duration, int backGroundColor, int txtColor,int offsetY) {

        if(mTargetView == null){
            LogUtil.e("creatToastView error return");
            return;
        }

        ToastView toastView = new ToastView(mTargetView.getContext(),TOAST_BOTTOM_CENTER);
        toastView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT));
        // The setters chain, so colors are set before the content is assigned.
        toastView.setBackguardColor(backGroundColor).setTextColor(txtColor).setContent(message);
        PopupViewImpl popupView = showToastLayer(toastView,TOAST_BOTTOM_CENTER,offsetY, message);
        startCountDownTimer(popupView,duration);
    }


    private PopupViewImpl showToastLayer(ToastView toastView,@ToastLocation int direction,int offsetY,String message) {

        if(mTargetView == null){
            LogUtil.e("creatToastView error return");
            return null;
        }

        // The rectangle is read for every direction but only the bottom-center branch uses it.
        RectF rectF = LayerSizeAdapterUtil.getInstance().getCourseWareRectF();
        PopupViewImpl popupView = ToastLayerManager.getInstance().getPopupImpl(mTargetView)
                .interceptKeyEvent(false)
                .contentView(toastView)
                .inside(true);
        if(direction == TOAST_BOTTOM_CENTER){
            // Estimated half width of the toast in px: 16 dp per character plus 30 dp, halved;
            // e.g. five characters give 16*5+30 = 110 dp, 220 px at density 2, so width = 110. A
            // null message throws here.
            int width = (int) (((DensityUtil.dip2px(mTargetView.getContext(), 16 * message.length() + 30))/2f));
            float contentWidth = rectF.right - rectF.left;
            // Half of the space left beside the content rectangle; e.g. a 1200 px view and a 1000
            // px wide rectangle give centerX = 100.
            float centerX = (mTargetView.getWidth() - contentWidth)/2;

            // With the numbers above, offsetX = 100 - 110 = -10, which is clamped to 0. The value
            // is passed negated to offsetXpx, so the toast only ever shifts left of center or not
            // at all.
            int offsetX = (int) centerX - width;
            if(offsetX <=0)
                offsetX = 0;
            // The Y offset is in dp and the X offset in px; show(false) skips the layer animation
            // because the toast view runs its own fade right after.
            popupView.direction(Align.Direction.HORIZONTAL)
                    .horizontal(Align.Horizontal.CENTER)
                    .vertical(Align.Vertical.ALIGN_BOTTOM)
                    .offsetYdp(offsetY)
                    .offsetXpx(-offsetX)
                    .outsideInterceptTouchEvent(false)
                    .show(false);

            toastView.startAlphaAnim();
        }else if(direction == TOAST_TOP_LEFT){
            popupView.direction(Align.Direction.HORIZONTAL)
                    .horizontal(Align.Horizontal.TO_LEFT)
                    .vertical(Align.Vertical.ALIGN_TOP)
                    .offsetYdp(offsetY)
                    .outsideInterceptTouchEvent(false)
                    .show(false);

            toastView.startHorizontalAnim();
        }
        // For a direction other than the two constants neither branch runs, and the popup is
        // returned having been configured but not shown.
        return popupView;
    }


    /**
     * offsetX here is the dp value from showTopLeftToast and only feeds the slide animation, not
     * the layer position.
     */
    private PopupViewImpl showTopLeftToastLayer(ToastView toastView, int offsetX, int offsetY) {

        if(mTargetView == null){
            LogUtil.e("creatToastView error return");
            return null;
        }

        PopupViewImpl popupView = ToastLayerManager.getInstance().getPopupImpl(mTargetView)
                .interceptKeyEvent(false)
                .contentView(toastView)
                .inside(true);

        popupView.direction(Align.Direction.HORIZONTAL)
                .horizontal(Align.Horizontal.TO_LEFT)
                .vertical(Align.Vertical.ALIGN_TOP)
                .offsetYdp(offsetY)
                .outsideInterceptTouchEvent(false)
                .show(false);

        toastView.startHorizontalAnim(offsetX);
        return popupView;
    }

    /**
     * 显示NavSingle层
     * @param offsetYdp y轴偏移(正数：下移；负数：上移)
     * @param offetX x轴偏移(正数：右移；负数：左移)
     */
    private PopupViewImpl showNavSingLayer(View view, int offetX, int offsetYdp){
        // Unlike the toast layers this uses NavSingleLayerManager, aligns with ALIGN_LEFT rather
        // than TO_LEFT, and calls show() without the animation flag.
        return NavSingleLayerManager.getInstance().getPopupImpl(mTargetView)
                .inside(true)
                .direction(Align.Direction.HORIZONTAL)
                .horizontal(Align.Horizontal.ALIGN_LEFT)
                .vertical(Align.Vertical.ALIGN_TOP)
                .offsetXdp(offetX)
                .offsetYdp(offsetYdp)
                .contentView(view)
                .show();
    }

    /**
     * 顶部左上侧显示提示浮层
     * @param view
     * @param duration
     * @param offsetYdp 向下偏移量
     * @return
     */
    public PopupViewImpl showNavSingle(View view, int duration, int offetXdp, int offsetYdp){
        // Returns null without logging, unlike the toast methods.
        if(mTargetView == null){
            return null;
        }
        PopupViewImpl popupView = showNavSingLayer(view, offetXdp, offsetYdp);
        startCountDownTimer(popupView,duration);
        return popupView;
    }

    /**
     * 底部系统提示toast
     * @param contentView toast 内容
     * @param duration 时长
     * @param offsetX x坐标偏移px
     * @param offsetY y坐标偏移px
     * @param ishere 是否要响应外部触摸 false
     * @param useAnim 是否使用动效
     */
    public PopupViewImpl showBottomSingleSystemLayerTip(View contentView, int duration,int offsetX, int offsetY,boolean ishere,boolean useAnim) {
        // Does not check mTargetView, so after release the manager is asked for a popup on a null
        // view; offsets here are in px and useAnim is passed to show.
        PopupViewImpl popupView = ToastLayerManager.getInstance().getPopupImpl(mTargetView).contentView(contentView);
        popupView.direction(Align.Direction.VERTICAL)
                .horizontal(Align.Horizontal.CENTER)
                .vertical(Align.Vertical.BELOW)
                .inside(true)
                .offsetXpx(offsetX)
                .offsetYpx(offsetY)
                .outsideInterceptTouchEvent(ishere);
        popupView.show(useAnim);
        startCountDownTimer(popupView, duration);
        return popupView;
    }

    /**
     * 正下方类型提示控件
     * @param contentView 内容view
     * @param duration 时长ms
     * @param offsetX x坐标偏移dp
     * @param offsetY y坐标偏移dp
     * @param ishere 是否要响应外部触摸 false
     */
    public PopupViewImpl showNavSingle(View targeView,View contentView,int duration,int offsetX,int offsetY,boolean ishere) {
        // Anchors on the view passed in, not on mTargetView, so it keeps working after release;
        // offsets are in dp.
        PopupViewImpl popupView = NavSingleLayerManager.getInstance().getPopupImpl(targeView).contentView(contentView);
        popupView.direction(Align.Direction.VERTICAL)
                .horizontal(Align.Horizontal.CENTER)
                .vertical(Align.Vertical.BELOW)
                .inside(true)
                .offsetXdp(offsetX)
                .offsetYdp(offsetY)
                .outsideInterceptTouchEvent(ishere);
        popupView.show();
        startCountDownTimer(popupView,duration);
        return popupView;
    }

    /**
     * 正下方类型提示控件
     * @param contentView 内容view
     * @param offsetX x坐标偏移dp
     * @param offsetY y坐标偏移dp
     * @param ishere 是否要响应外部触摸 false
     */
    public PopupViewImpl showNavSingle(View targeView, View contentView, int offsetX, int offsetY, boolean ishere) {
        // Same layout as the timed overload but with no timer, so the caller must dismiss the
        // returned popup.
        PopupViewImpl popupView = NavSingleLayerManager.getInstance().getPopupImpl(targeView).contentView(contentView);
        popupView.direction(Align.Direction.VERTICAL)
                .horizontal(Align.Horizontal.CENTER)
                .vertical(Align.Vertical.BELOW)
                .inside(true)
                .offsetXdp(offsetX)
                .offsetYdp(offsetY)
                .outsideInterceptTouchEvent(ishere);
        popupView.show();
        return popupView;
    }
    /**
     * Same as the timed showNavSingle overload except that offsets are in px rather than dp.
     */
    public PopupViewImpl showNavSingle1(View targeView, View contentView, int duration, int offsetX, int offsetY, boolean ishere) {
        PopupViewImpl popupView = NavSingleLayerManager.getInstance().getPopupImpl(targeView).contentView(contentView);
        popupView.direction(Align.Direction.VERTICAL)
                .horizontal(Align.Horizontal.CENTER)
                .vertical(Align.Vertical.BELOW)
                .inside(true)
                .offsetXpx(offsetX)
                .offsetYpx(offsetY)
                .outsideInterceptTouchEvent(ishere);
        popupView.show();
        startCountDownTimer(popupView,duration);
        return popupView;
    }
    /**
     * 隐藏全部
     */
    private void dismissAll() {
        if(mCountDownTimerMap == null || mCountDownTimerMap.size() == 0){
            return;
        }
        // Calls dismiss and cancel directly instead of dismissView, because dismissView removes
        // map entries and would change the map during this iteration; the map is cleared once at
        // the end.
        Iterator<Map.Entry<PopupViewImpl,CountDownTimer>> iterator = mCountDownTimerMap.entrySet().iterator();
        while (iterator.hasNext()){
            Map.Entry<PopupViewImpl,CountDownTimer> entry = iterator.next();
            PopupViewImpl viewImpl = entry.getKey();
            CountDownTimer value = entry.getValue();
            if(viewImpl != null){
                if(viewImpl.isShow()){
                    viewImpl.dismiss();
                }
            }
            if(value != null){
                value.cancel();
            }
        }
        mCountDownTimerMap.clear();
    }

    /**
     * 释放
     */
    public void release(){
        // Nulling the target first makes every show method that checks it return null from now on.
        mTargetView = null;
        dismissAll();
        // The shared toast is dismissed but the field keeps its reference.
        if (mNewToast != null) {
            mNewToast.dismiss();
        }
    }


    /**
     * One toast object shared by the three NewToast methods; each non-reusing call replaces it
     * with a newly created one.
     */
    private NewToastImpl mNewToast;

    public NewToastImpl showLeftTopToast(String content,int duration, int drawableResource, int offsetX, int offsetY){
        if(mTargetView == null){
            LogUtil.e("creatToastView error return");
            return null;
        }
        // Reuse needs the toast to be showing with the same icon and top margin; offsetX is not
        // compared, so a call that differs only in left margin updates the text in place at the
        // old position.
        if(mNewToast != null && mNewToast.isShowing()
                && mNewToast.getIcon() == drawableResource
                && mNewToast.getMarginTop() == offsetY){
            // The new duration is passed along with the text, so reuse also restarts or changes
            // how long the toast stays.
            mNewToast.updateMessage(content,duration);
        }else {
            // mTargetView is cast to ViewGroup as the parent, so this path requires the target to
            // be a ViewGroup; in and out use 200 ms left-slide animators.
            mNewToast = NewToastLayerManager.getInstance().getToastImpl(mTargetView.getContext())
                    .icon(drawableResource)
                    .textColor(Color.WHITE)
                    .backGuardColor(Color.BLACK)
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
                    .duration(duration)
                    .message(content)
                    .marginLeft(offsetX)
                    .marginTop(offsetY)
                    .show();
        }
        return mNewToast;
    }

    public NewToastImpl showTopPermanentCenterToast(String content,int drawableResource, int offsetX, int offsetY) {
        if (mTargetView == null) {
            LogUtil.e("creatToastView error return");
            return null;
        }
        if(mNewToast != null && mNewToast.isShowing()
                && mNewToast.getIcon() == drawableResource
                && mNewToast.getMarginTop() == offsetY){
            // Reusing a timed toast here turns it into a permanent one, since its duration is
            // replaced with Integer.MAX_VALUE.
            mNewToast.updateMessage(content,Integer.MAX_VALUE);
        }else {
            mNewToast = NewToastLayerManager.getInstance().getToastImpl(mTargetView.getContext())
                    .icon(drawableResource)
                    .textColor(Color.WHITE)
                    .backGuardColor(Color.BLACK)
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
                    .duration(Integer.MAX_VALUE)
                    .message(content)
                    .marginLeft(offsetX)
                    .marginTop(offsetY)
                    .show();
        }
        return mNewToast;
    }

    public NewToastImpl showLeftTopColorToast(String message,int duration, int offsetX, int offsetY, int backGroundColor, int txtColor) {

        if(mTargetView == null){
            LogUtil.e("showLeftTopColorToast creatToastView error return");
            return null;
        }
        // The color variant matches on text color, background color and top margin, and reuses
        // only a toast that shows no icon.
        if(mNewToast != null && mNewToast.isShowing()
                && mNewToast.getIcon() == 0
                && mNewToast.getTextColor() == txtColor
                && mNewToast.getBgColor() == backGroundColor
                && mNewToast.getMarginTop() == offsetY){
            mNewToast.updateMessage(message,duration);
        }else {
            // icon(0) is what lets the getIcon() == 0 test match this toast later;
            // showLeftTopToast with drawableResource 0 and the same top margin also reuses it and
            // keeps its colors.
            mNewToast = NewToastLayerManager.getInstance().getToastImpl(mTargetView.getContext())
                    .textColor(txtColor)
                    .backGuardColor(backGroundColor)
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
                    .duration(duration)
                    .message(message)
                    .marginLeft(offsetX)
                    .marginTop(offsetY)
                    .show();
        }
        return mNewToast;
    }
}
