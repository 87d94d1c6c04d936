package com.tormetra.lele.lele_sdk.layer.tools.operate.speak.holder;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.tormetra.lele.lele_sdk.layer.holder.ILoadHolder;
import com.tormetra.lele.lele_sdk.layer.tools.operate.speak.logic.SpeakLog;
import com.tormetra.lele.lele_sdk.layer.tools.operate.speak.view.PressAnimView;
import com.tormetra.lele.lele_sdk.layer.tools.operate.speak.vm.SpeakVM;
import com.tormetra.lele.lib_base.business.DataBusConstant;
import com.tormetra.lele.lib_base.business.databus.LiveDataBus;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;

/**
 * The press-to-speak button of the tools layer: inflates the subclass's layout into the speaker
 * container, hands a hold (onLongPress/onLongUp) and a tap (onClickUp) of the button to the
 * SpeakVM, and shows the VM's state (forbidden, held, shown, tips). Whether an interaction is on
 * comes from the tools service (setInInteracting).
 */
public abstract class AbSpeakHolder implements ILoadHolder {

    private static final String TAG = "AbSpeakHolder";

    /** Hold time in ms before a touch counts as a hold. */
    private static final int LONG_PRESS_TIME = 100;

    /** How long a tip stays shown after the latest one, in ms. */
    private static final int TIP_SHOW_TIME = 2000;

    protected View holderView;

    protected ImageView ivSpeak;

    protected PressAnimView pressAnimView;

    protected TextView tip;

    protected ConstraintLayout ivSpeakLayout;

    private SpeakVM speakVm;

    private LongTouchListener longTouchListener;

    private boolean isForbidden = false;

    protected boolean isInInteracting = false;

    private final Runnable hideTask = () -> {
        if (tip != null) {
            tip.setVisibility(View.INVISIBLE);
        }
    };

    @Override
    public void attachRoot(ViewGroup viewGroup) {
        attachRoot(viewGroup, -1);
    }

    @Override
    public void attachRoot(ViewGroup viewGroup, int index) {
        holderView = LayoutInflater.from(viewGroup.getContext()).inflate(getHolderLayout(), viewGroup, false);
        viewGroup.addView(holderView, index, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        initView(holderView);
        pressAnimView.loadAnim(DensityUtil.dip2px(viewGroup.getContext(), getAnimRadiusConfig()));
        initEvent();
        SpeakLog.logI(TAG, "attachRoot:" + hashCode());
    }

    public void onResume() {
        if (speakVm != null) {
            speakVm.onResume();
        }
    }

    /** A null vm registers nothing; touches then reach no VM. */
    public void bindVm(SpeakVM vm, LifecycleOwner lifecycleOwner) {
        this.speakVm = vm;
        if (speakVm == null) {
            SpeakLog.logI(TAG, "bindVm->err:null");
            return;
        }
        SpeakLog.logI(TAG, "bindVm:" + speakVm.hashCode() + " this:" + hashCode());
        speakVm.toastContent.observe(lifecycleOwner, s -> {
            // While the button is hidden, its tips go to whoever shows them instead.
            if (holderView.getVisibility() != View.VISIBLE) {
                LiveDataBus.get().with(DataBusConstant.HIDE_MICROPHONE_ICON_TIPS).postValue(s);
            }
            if (tip != null) {
                tip.setText(s);
                tip.setVisibility(View.VISIBLE);
                tip.removeCallbacks(hideTask);
                tip.postDelayed(hideTask, TIP_SHOW_TIME);
            }
        });
        speakVm.speakViewState.observe(lifecycleOwner, speakViewState -> {
            if (speakViewState == null) {
                return;
            }
            setForbiddenState(speakViewState.isForbiddenState);
            if (speakViewState.isForbiddenState) {
                stopPressAnim();
            } else {
                setLongState(speakViewState.isLongPressState);
                if (speakViewState.isLongPressState) {
                    startPressAnim();
                } else {
                    stopPressAnim();
                }
            }
        });
        speakVm.isShowState.observe(lifecycleOwner, show -> {
            if (holderView != null) {
                holderView.setVisibility(show != null && show && !isForbidden ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void initEvent() {
        if (longTouchListener == null) {
            longTouchListener = new LongTouchListener();
            ivSpeakLayout.setOnTouchListener(longTouchListener);
        }
    }

    public abstract int getHolderLayout();

    public abstract int getAnimRadiusConfig();

    public abstract void initView(View rootView);

    public abstract void updateInteractStatus();

    public abstract void setLongState(boolean isLongState);

    public View getSpeakView() {
        return holderView;
    }

    public void startPressAnim() {
        pressAnimView.setVisibility(View.VISIBLE);
    }

    private void stopPressAnim() {
        pressAnimView.setVisibility(View.GONE);
    }

    /** Stores the flag; the button's visibility follows on the next show-state change. */
    public void setForbiddenState(boolean isForbiddenState) {
        this.isForbidden = isForbiddenState;
    }

    /** Stores the flag, then lets the subclass show it. */
    public void setInInteracting(boolean isInInteracting) {
        this.isInInteracting = isInInteracting;
        updateInteractStatus();
    }

    /** Tells a tap from a hold: a hold past LONG_PRESS_TIME is a long press, ended by its release. */
    private class LongTouchListener implements View.OnTouchListener {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private boolean isPress = false;
        private final Runnable pressTask = () -> {
            isPress = true;
            if (speakVm != null) {
                speakVm.longPress();
            }
        };

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    handler.postDelayed(pressTask, LONG_PRESS_TIME);
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    handler.removeCallbacks(pressTask);
                    if (isPress) {
                        isPress = false;
                        if (speakVm != null) {
                            speakVm.longCancel();
                        }
                    } else if (speakVm != null && event.getAction() == MotionEvent.ACTION_UP) {
                        speakVm.clickUp();
                    }
                    return true;
                default:
                    return false;
            }
        }
    }
}
