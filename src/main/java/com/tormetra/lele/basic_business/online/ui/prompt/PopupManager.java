/*
 * Shows transient popups anchored to a view through the AnyLayer library, plus a centered dialog
 * layer. Each popup can be closed by a countdown after a given number of milliseconds. The
 * deprecated show and dismiss pair tracks one popup and one timer in shared fields, so each call
 * replaces the previous references. The showSingle family builds a separate layer per call and
 * records its timer in a map keyed by that layer. dismissSingle and dismissAll close those popups
 * and drop their timers, and the single-popup timers close their popup through dismissSingle.
 */
package com.tormetra.lele.basic_business.online.ui.prompt;

import android.animation.Animator;
import android.os.CountDownTimer;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Iterator;
import java.util.Map;

import per.goweii.anylayer.Align;
import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.DialogLayer;
import per.goweii.anylayer.Layer;
import per.goweii.anylayer.PopupLayer;

public class PopupManager {

    private static PopupManager instance;

    /**
     * Double-checked creation: the synchronized block is entered only while the instance is still
     * null, and the second check inside it stops two racing threads from each creating one.
     */
    public static PopupManager getInstance(){
        if(instance == null){
            synchronized (PopupManager.class){
                if(instance == null){
                    instance = new PopupManager();
                }
            }
        }
        return instance;
    }

    /**
     * Popup and timer used only by the deprecated show and dismiss path; every call to that show
     * overwrites the popup field, and starts a new timer when duration is positive.
     */
    private PopupLayer popupLayer;
    private CountDownTimer countDownTimer;
    private DialogLayer mDialogLayer;
    /**
     * Timers of popups opened by the showSingle family, keyed by their layer. A popup shown with a
     * duration of 0 or less gets no entry, so dismissAll does not reach it.
     */
    private Map<PopupLayer, CountDownTimer> mCountDownTimerMap = new ArrayMap<>();

    /**
     * Placement relative to the anchor view, translated into AnyLayer alignment by the switch in
     * each show method that takes it.
     */
    public enum Dirextion{
         LEFT,RIGHT,TOP,BOTTOM,CENTER
    }


    @Deprecated
    public PopupLayer show(View view,View showViee,Dirextion dirextion, int offX,int offY,boolean outsideTouchDismiss,long duration){
        // Delegates with animation turned on.
        return show(view,showViee,dirextion,offX,offY,outsideTouchDismiss,duration,true);
    }
    @Deprecated
    public PopupLayer show(View view, View showView, Dirextion dirextion, int offX, int offY, boolean outsideTouchDismiss, long duration, boolean isAnim){
        // The layer previously held in this field is not dismissed here; the field is simply
        // pointed at the new one, and only the old timer is cancelled below.
        popupLayer = AnyLayer.popup(view);
        popupLayer.outsideInterceptTouchEvent(outsideTouchDismiss);
        // Each case sets the main axis and both alignments. For example, TOP uses the vertical
        // axis, centers the popup horizontally on the anchor and places it above; LEFT uses the
        // horizontal axis, places it to the left and centers it vertically.
        switch (dirextion){
            case TOP:
                popupLayer.direction(Align.Direction.VERTICAL);
                popupLayer.horizontal(Align.Horizontal.CENTER);
                popupLayer.vertical(Align.Vertical.ABOVE);
                break;
            case LEFT:
                popupLayer.direction(Align.Direction.HORIZONTAL);
                popupLayer.horizontal(Align.Horizontal.TO_LEFT);
                popupLayer.vertical(Align.Vertical.CENTER);
                break;
            case RIGHT:
                popupLayer.direction(Align.Direction.HORIZONTAL);
                popupLayer.horizontal(Align.Horizontal.TO_RIGHT);
                popupLayer.vertical(Align.Vertical.CENTER);
                break;
            case BOTTOM:
                popupLayer.direction(Align.Direction.VERTICAL);
                popupLayer.horizontal(Align.Horizontal.CENTER);
                popupLayer.vertical(Align.Vertical.BELOW);
                break;
            case CENTER:
                popupLayer.direction(Align.Direction.HORIZONTAL);
                popupLayer.horizontal(Align.Horizontal.CENTER);
                popupLayer.vertical(Align.Vertical.CENTER);
                break;
                default:
                    break;
        }
        popupLayer.offsetXpx(offX);
        popupLayer.offsetYpY(offY);
        popupLayer.inside(false);
        popupLayer.contentView(showView);
        // Cancelling the pending timer first stops an earlier countdown from closing this newer
        // popup, because dismiss() acts on whatever the field holds.
        if(countDownTimer != null){
            countDownTimer.cancel();
        }
        // A duration of 0 or less shows the popup with no automatic close. Otherwise onFinish runs
        // once after duration milliseconds; for example, 3000 closes it after three seconds. The
        // 1000 ms ticks do nothing because onTick is empty.
        if(duration > 0){
            countDownTimer = new CountDownTimer(duration,1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    dismiss();
                }
            };
            countDownTimer.start();
        }
        popupLayer.show(isAnim);
        return popupLayer;
    }

    /**
     * Delegates with animation turned on.
     */
    public PopupLayer showSingle(View view,View showViee,Dirextion dirextion, int offX,int offY,boolean outsideTouchDismiss,long duration){
        return showSingle(view,showViee,dirextion,offX,offY,outsideTouchDismiss,duration,true);
    }

    public PopupLayer showSingle(View view, View showView, Dirextion dirextion, int offX, int offY, boolean outsideTouchDismiss, long duration, boolean isAnim){
        // A local layer, independent of the shared field, so several popups from this method can
        // be open at once.
        PopupLayer popupLayer = AnyLayer.popup(view);
        popupLayer.outsideInterceptTouchEvent(outsideTouchDismiss);
        switch (dirextion){
            case TOP:
                popupLayer.direction(Align.Direction.VERTICAL);
                popupLayer.horizontal(Align.Horizontal.CENTER);
                popupLayer.vertical(Align.Vertical.ABOVE);
                break;
            case LEFT:
                popupLayer.direction(Align.Direction.HORIZONTAL);
                popupLayer.horizontal(Align.Horizontal.TO_LEFT);
                popupLayer.vertical(Align.Vertical.CENTER);
                break;
            case RIGHT:
                popupLayer.direction(Align.Direction.HORIZONTAL);
                popupLayer.horizontal(Align.Horizontal.TO_RIGHT);
                popupLayer.vertical(Align.Vertical.CENTER);
                break;
            case BOTTOM:
                popupLayer.direction(Align.Direction.VERTICAL);
                popupLayer.horizontal(Align.Horizontal.CENTER);
                popupLayer.vertical(Align.Vertical.BELOW);
                break;
            case CENTER:
                popupLayer.direction(Align.Direction.HORIZONTAL);
                popupLayer.horizontal(Align.Horizontal.CENTER);
                popupLayer.vertical(Align.Vertical.CENTER);
                break;
            default:
                break;
        }
        popupLayer.offsetXpx(offX);
        popupLayer.offsetYpY(offY);
        popupLayer.inside(false);
        popupLayer.contentView(showView);
        if(duration > 0){
            // The timer captures this particular layer, so it closes exactly this popup. It is
            // registered in the map so that dismissSingle or dismissAll can cancel it early.
            CountDownTimer countDownTimer = new CountDownTimer(duration, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    dismissSingle(popupLayer);
                }
            };
            countDownTimer.start();
            mCountDownTimerMap.put(popupLayer, countDownTimer);
        }
        popupLayer.show(isAnim);
        return popupLayer;
    }

    /**
     * Uses the same placement and timer handling as showSingle, but always installs bottom in and
     * out content animators and takes no animation flag.
     */
    public PopupLayer showSingleTop(View view, View showView, Dirextion dirextion, int offX, int offY, boolean outsideTouchDismiss, long duration){
        PopupLayer popupLayer = AnyLayer.popup(view);
        popupLayer.outsideInterceptTouchEvent(outsideTouchDismiss);
        switch (dirextion){
            case TOP:
                popupLayer.direction(Align.Direction.VERTICAL);
                popupLayer.horizontal(Align.Horizontal.CENTER);
                popupLayer.vertical(Align.Vertical.ABOVE);
                break;
            case LEFT:
                popupLayer.direction(Align.Direction.HORIZONTAL);
                popupLayer.horizontal(Align.Horizontal.TO_LEFT);
                popupLayer.vertical(Align.Vertical.CENTER);
                break;
            case RIGHT:
                popupLayer.direction(Align.Direction.HORIZONTAL);
                popupLayer.horizontal(Align.Horizontal.TO_RIGHT);
                popupLayer.vertical(Align.Vertical.CENTER);
                break;
            case BOTTOM:
                popupLayer.direction(Align.Direction.VERTICAL);
                popupLayer.horizontal(Align.Horizontal.CENTER);
                popupLayer.vertical(Align.Vertical.BELOW);
                break;
            case CENTER:
                popupLayer.direction(Align.Direction.HORIZONTAL);
                popupLayer.horizontal(Align.Horizontal.CENTER);
                popupLayer.vertical(Align.Vertical.CENTER);
                break;
            default:
                break;
        }
        popupLayer.offsetXpx(offX);
        popupLayer.offsetYpY(offY);
        popupLayer.inside(false);
        popupLayer.contentView(showView);
        if(duration > 0){
            CountDownTimer countDownTimer = new CountDownTimer(duration, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    dismissSingle(popupLayer);
                }
            };
            countDownTimer.start();
            mCountDownTimerMap.put(popupLayer, countDownTimer);
        }
        popupLayer.contentAnimator(new Layer.AnimatorCreator() {
            @Override
            public Animator createInAnimator(View content) {
                return AnimatorHelper.createBottomInAnim(content);
            }

            @Override
            public Animator createOutAnimator(View content) {
                return AnimatorHelper.createBottomOutAnim(content);
            }
        }).show();
        return popupLayer;
    }

    /**
     * Like showSingle but with a fixed placement, below the anchor with left edges aligned, and
     * with top in and out animators; it takes no Dirextion.
     */
    public PopupLayer showSingleView(View view, View showView,  int offX, int offY, boolean outsideTouchDismiss, long duration, boolean isAnim){
        PopupLayer popupLayer = AnyLayer.popup(view);
        popupLayer.outsideInterceptTouchEvent(outsideTouchDismiss);
        popupLayer.direction(Align.Direction.VERTICAL);
        popupLayer.horizontal(Align.Horizontal.ALIGN_LEFT);
        popupLayer.vertical(Align.Vertical.BELOW);
        popupLayer.offsetXpx(offX);
        popupLayer.offsetYpY(offY);
        popupLayer.inside(false);
        popupLayer.contentView(showView);
        if(duration > 0){
            CountDownTimer countDownTimer = new CountDownTimer(duration, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    dismissSingle(popupLayer);
                }
            };
            countDownTimer.start();
            mCountDownTimerMap.put(popupLayer, countDownTimer);
        }
        popupLayer.contentAnimator(new Layer.AnimatorCreator() {
            @Override
            public Animator createInAnimator(View content) {
                return AnimatorHelper.createTopInAnim(content);
            }

            @Override
            public Animator createOutAnimator(View content) {
                return AnimatorHelper.createTopOutAnim(content);
            }
        }).show();
        return popupLayer;
    }

    /**
     * A null layer does nothing. Otherwise the layer is dismissed and its timer cancelled if it is
     * still showing, and its map entry is removed either way, so a layer closed by other means is
     * still cleaned up. Each showSingle-family timer calls this on finish, where cancelling the
     * already finished timer has no further effect.
     */
    public void dismissSingle(PopupLayer popupLayer){
        if(popupLayer != null && popupLayer.isShow()){
            popupLayer.dismiss();
            CountDownTimer countDownTimerSingle = mCountDownTimerMap.get(popupLayer);
            if(countDownTimerSingle != null){
                countDownTimerSingle.cancel();
            }
        }
        if(popupLayer != null){
            mCountDownTimerMap.remove(popupLayer);
        }
    }

    /**
     * Dismisses every tracked popup that is still showing and cancels every tracked timer. The map
     * is cleared once after the loop instead of calling dismissSingle per entry, so no entries are
     * removed while the iterator walks the entry set.
     */
    public void dismissAll(){
        // 全部消除提示框
        if(mCountDownTimerMap == null || mCountDownTimerMap.size() == 0){
            return;
        }
        Iterator<Map.Entry<PopupLayer, CountDownTimer>> iterator = mCountDownTimerMap.entrySet().iterator();
        for (; iterator.hasNext();){
            Map.Entry<PopupLayer, CountDownTimer> temp = iterator.next();
            PopupLayer popupLayer = temp.getKey();
            CountDownTimer countDownTimer = temp.getValue();
            if(popupLayer != null && popupLayer.isShow()){
                popupLayer.dismiss();
            }
            if(countDownTimer != null){
                countDownTimer.cancel();
            }
        }
        mCountDownTimerMap.clear();
    }


    /**
     * Shows a centered dialog layer over the activity with the given background color int;
     * outsizeDismiss decides whether an outside touch closes it. The layer is also stored in
     * mDialogLayer, replacing any earlier reference.
     */
    public DialogLayer showDialog(AppCompatActivity appCompatActivity, View contentShow, int colorInt, boolean outsizeDismiss){
        mDialogLayer = AnyLayer.dialog(appCompatActivity);
        mDialogLayer.contentView(contentShow)
                .backgroundColorInt(colorInt)
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(outsizeDismiss)
                .show();
        return mDialogLayer;
    }



    /**
     * Stops only the shared timer of the deprecated show path; the popup stays visible until it is
     * dismissed by other means.
     */
    public void cancelDismiss(){
        if(countDownTimer != null){
            countDownTimer.cancel();
        }
    }

    @Deprecated
    public void dismiss(){
        if(popupLayer != null && popupLayer.isShow()){
            popupLayer.dismiss();
            popupLayer = null;
            cancelDismiss();
        }
    }

}
