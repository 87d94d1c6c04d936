/*
 * Shows views as popups anchored to another view, using the AnyLayer library, and shows centered
 * dialogs. It keeps two tracking schemes. The deprecated show and dismiss pair keeps one current
 * popup and one shared auto-dismiss timer in fields, so each new show replaces both. The
 * showSingle family creates independent popups, and each popup that has an auto-dismiss time gets
 * its own timer, stored in a map keyed by the layer and dropped by dismissSingle or dismissAll.
 * The instance is created lazily as a process-wide singleton.
 */
package com.garrora.xol.newclass.online.ui.prompt;

import android.animation.Animator;
import android.os.CountDownTimer;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Map;

import per.goweii.anylayer.Align;
import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.DialogLayer;
import per.goweii.anylayer.Layer;
import per.goweii.anylayer.PopupLayer;

public class PopupManager {

    /**
     * Volatile so that a thread passing the unlocked null check in getInstance sees a fully
     * constructed object.
     */
    private static volatile PopupManager instance = null;

    /**
     * The popup created by the deprecated show; dismiss closes it and clears it to null.
     */
    private PopupLayer popupLayer;
    /**
     * Timers for popups from the showSingle family, keyed by layer. A popup gets an entry only
     * when its duration was above zero, so popups without a timer are not tracked here and
     * dismissAll does not close them.
     */
    private Map<PopupLayer, CountDownTimer> mCountDownTimerMap = new ArrayMap<>();

    public static PopupManager getInstance() {
        if (instance == null) {
            synchronized (PopupManager.class) {
                // Checked again under the lock because another thread may have created the
                // instance between the first check and acquiring the lock.
                if (instance == null) {
                    instance = new PopupManager();
                }
            }
        }
        return instance;
    }

    /**
     * Where the popup sits relative to its anchor; each show method maps these values to AnyLayer
     * alignment in its switch.
     */
    public enum Dirextion {
        LEFT, RIGHT, TOP, BOTTOM, CENTER
    }

    /**
     * @param anchorView 定位参照ui
     * @param view       显示view
     * @param dirextion  显示方位
     * @param offX       偏移量
     * @param overFlow   遮罩层是否可点击
     * @param duration   自动消失时间 毫秒 不大于0则不设置
     */
    @Deprecated
    public PopupLayer show(View anchorView, View view, Dirextion dirextion, int offX, int offY, boolean overFlow, long duration) {
        // Same as the full overload with the show animation turned on.
        return show(anchorView, view, dirextion, offX, offY, overFlow, duration, true);
    }

    /**
     * @param anchorView 定位参照ui
     * @param view       显示view
     * @param dirextion  显示方位
     * @param offX       偏移量
     * @param overFlow   遮罩层是否可点击
     * @param duration   自动消失时间 毫秒 不大于0则不设置
     * @param isShowAni  是否显示动画
     */
    @Deprecated
    public PopupLayer show(View anchorView, View view, Dirextion dirextion, int offX, int offY, boolean overFlow, long duration, boolean isShowAni) {
        // Overwrites the shared field, so dismiss afterwards targets only this newest popup.
        popupLayer = AnyLayer.popup(anchorView);
        popupLayer.outsideInterceptTouchEvent(overFlow);
        // For example, TOP stacks the popup vertically, centers it horizontally and places it
        // above the anchor. CENTER centers it on both axes.
        switch (dirextion) {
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
            case CENTER:
                popupLayer.direction(Align.Direction.HORIZONTAL);
                popupLayer.horizontal(Align.Horizontal.CENTER);
                popupLayer.vertical(Align.Vertical.CENTER);
                break;
            case BOTTOM:
                popupLayer.direction(Align.Direction.VERTICAL);
                popupLayer.horizontal(Align.Horizontal.CENTER);
                popupLayer.vertical(Align.Vertical.BELOW);
                break;
        }
        popupLayer.offsetXpx(offX);
        popupLayer.offsetYpY(offY);
        popupLayer.inside(false);
        popupLayer.contentView(view);
        // The previous timer's onFinish calls dismiss, which reads the field that now holds the
        // new popup. Cancelling it stops an older countdown from closing this popup early.
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        if (duration > 0) {
            // The tick interval is 1000 ms but onTick is empty, so only onFinish matters. For
            // example, a duration of 3000 closes the popup about 3 seconds after this point.
            countDownTimer = new CountDownTimer(duration, 1000) {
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

        // The timer is already running here, so the countdown includes any show animation.
        popupLayer.show(isShowAni);
        return popupLayer;
    }

    /**
     * 可设置多个popu
     */
    public PopupLayer showSingle(View anchorView, View view, Dirextion dirextion, int offX, int offY,
                                 boolean overFlow, long duration) {
        // Same as the full overload with the show animation turned on.
        return showSingle(anchorView, view, dirextion, offX, offY, overFlow, duration, true);
    }

    /**
     * 可设置多个popu
     *
     * @param isShowAni  是否显示动画
     */
    public PopupLayer showSingle(View anchorView, View view, Dirextion dirextion, int offX, int offY,
                                 boolean overFlow, long duration, boolean isShowAni) {
        // The local variable shadows the field, so popups made here are unaffected by the
        // deprecated dismiss and cancelDismiss.
        PopupLayer popupLayer = AnyLayer.popup(anchorView);
        popupLayer.outsideInterceptTouchEvent(overFlow);
        switch (dirextion) {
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
            case CENTER:
                popupLayer.direction(Align.Direction.HORIZONTAL);
                popupLayer.horizontal(Align.Horizontal.CENTER);
                popupLayer.vertical(Align.Vertical.CENTER);
                break;
            case BOTTOM:
                popupLayer.direction(Align.Direction.VERTICAL);
                popupLayer.horizontal(Align.Horizontal.CENTER);
                popupLayer.vertical(Align.Vertical.BELOW);
                break;
        }
        popupLayer.offsetXpx(offX);
        popupLayer.offsetYpY(offY);
        popupLayer.inside(false);
        popupLayer.contentView(view);
        if (duration > 0) {
            CountDownTimer countDownTimer = new CountDownTimer(duration, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    // The timer captures this method's own layer, so it closes only that popup and
                    // removes its map entry.
                    dismissSingle(popupLayer);
                }
            };
            countDownTimer.start();
            // The map holds a reference to the layer until dismissSingle or dismissAll removes it.
            mCountDownTimerMap.put(popupLayer, countDownTimer);
        }
        popupLayer.show(isShowAni);
        return popupLayer;
    }

    /**
     * 可设置多个popu
     */
    public PopupLayer showSingleTop(View anchorView, View view, Dirextion dirextion, int offX, int offY,
                                    boolean overFlow, long duration) {
        // Same placement and timer handling as showSingle, but the popup always slides in and out
        // from the bottom, and there is no switch to turn the animation off.
        PopupLayer popupLayer = AnyLayer.popup(anchorView);
        popupLayer.outsideInterceptTouchEvent(overFlow);
        switch (dirextion) {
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
            case CENTER:
                popupLayer.direction(Align.Direction.HORIZONTAL);
                popupLayer.horizontal(Align.Horizontal.CENTER);
                popupLayer.vertical(Align.Vertical.CENTER);
                break;
            case BOTTOM:
                popupLayer.direction(Align.Direction.VERTICAL);
                popupLayer.horizontal(Align.Horizontal.CENTER);
                popupLayer.vertical(Align.Vertical.BELOW);
                break;
        }
        popupLayer.offsetXpx(offX);
        popupLayer.offsetYpY(offY);
        popupLayer.inside(false);
        popupLayer.contentView(view);
        if (duration > 0) {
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
        // The animator is set on the layer before show(), which is called here with no argument.
        popupLayer.contentAnimator(new Layer.AnimatorCreator() {
            @Override
            public Animator createInAnimator(View target) {
                return AnimatorHelper.createBottomInAnim(target);
            }

            @Override
            public Animator createOutAnimator(View target) {
                return AnimatorHelper.createBottomOutAnim(target);
            }
        }).show();
        return popupLayer;
    }

    /**
     * 带动画
     */
    public PopupLayer showSingleView(View anchorView, View view, int offX, int offY,
                                     boolean overFlow, long duration, boolean isShowAni) {
        // The placement is fixed: below the anchor, with left edges aligned, shifted by the
        // offsets. The isShowAni argument is not read, and the popup always slides from the top.
        PopupLayer popupLayer = AnyLayer.popup(anchorView);
        popupLayer.outsideInterceptTouchEvent(overFlow);
        popupLayer.direction(Align.Direction.VERTICAL);
        popupLayer.horizontal(Align.Horizontal.ALIGN_LEFT);
        popupLayer.vertical(Align.Vertical.BELOW);
        popupLayer.offsetXpx(offX);
        popupLayer.offsetYpY(offY);
        popupLayer.inside(false);
        popupLayer.contentView(view);
        if (duration > 0) {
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
            public Animator createInAnimator(View target) {
                return AnimatorHelper.createTopInAnim(target);
            }

            @Override
            public Animator createOutAnimator(View target) {
                return AnimatorHelper.createTopOutAnim(target);
            }
        }).show();
        return popupLayer;
    }

    /**
     * 取消layer
     */
    public void dismissSingle(PopupLayer popupLayer) {
        // The layer is closed and its timer cancelled only while it is still showing.
        if (popupLayer != null && popupLayer.isShow()) {
            popupLayer.dismiss();
            CountDownTimer countDownTimer = mCountDownTimerMap.get(popupLayer);
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
        // The entry is removed even if the layer was already closed by other means. When a timer's
        // own onFinish calls here, this step drops that timer's entry.
        if (popupLayer != null) {
            mCountDownTimerMap.remove(popupLayer);
        }
    }

    /**
     * 取消全部layer
     */
    public void dismissAll() {
        // Returns early when no timed popups are tracked.
        if (mCountDownTimerMap == null || mCountDownTimerMap.size() == 0) {
            return;
        }
        // Entries are only read inside the loop and the map is cleared afterwards, so the loop
        // does not change the map it is iterating.
        for (Map.Entry<PopupLayer, CountDownTimer> entry : mCountDownTimerMap.entrySet()) {
            PopupLayer layer = entry.getKey();
            CountDownTimer value = entry.getValue();
            if (layer != null && layer.isShow()) {
                layer.dismiss();
            }
            if (value != null) {
                value.cancel();
            }
        }
        mCountDownTimerMap.clear();
    }

    /**
     * The one timer shared by the deprecated show, cancelDismiss and dismiss. Timers of the
     * showSingle family live in the map instead.
     */
    private CountDownTimer countDownTimer;

    /**
     * The dialog is centered. When overFlow is true, tapping outside it closes it.
     */
    public DialogLayer showDialog(AppCompatActivity activity, View view, int colorId, boolean overFlow) {
        // Each call makes a new dialog without closing the previous one, and keeps no reference to
        // it. colorId is passed to backgroundColorInt, so it is used as a color value.
        DialogLayer dialogLayer = AnyLayer.dialog(activity);
        dialogLayer.contentView(view).backgroundColorInt(colorId).gravity(Gravity.CENTER).cancelableOnTouchOutside(overFlow).show();
        return dialogLayer;
    }


    /**
     * Stops only the shared timer, so the current popup stays open until dismiss is called. Timers
     * in the map keep running.
     */
    public void cancelDismiss() {
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
    }

    @Deprecated
    public void dismiss() {
        // Works only while the popup is showing. The reference is set to null, so a second call
        // does nothing. When the timer's own onFinish calls this, cancelling the timer that has
        // just finished has no effect.
        if (null != popupLayer && popupLayer.isShow()) {
            popupLayer.dismiss();
            popupLayer = null;
            cancelDismiss();
        }
    }
}
