/*
 * Fades a self-inflated box in over 500 ms and starts a one-shot 3000 ms countdown, both during
 * construction. When the countdown ends, the registered listener is told the box should close.
 * Detaching from the window cancels both the countdown and the fade, so no callback arrives
 * afterwards.
 */
package com.tormetra.lele.incentive.teamaward.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetra.lele.incentive.databinding.LeleTeamTaskNotReceiveBoxBinding;

public class TeamTaskNotReceiveBoxView extends ConstraintLayout {
    /**
     * Inflated with attachToParent true, so the layout's views become children of this view;
     * consRoot is the part that fades in.
     */
    LeleTeamTaskNotReceiveBoxBinding binding;

    /**
     * Holds a single listener; it stays null until one is registered.
     */
    private TeamTaskNotReceiveBoxViewListener teamTaskNotReceiveBoxViewListener;

    public interface TeamTaskNotReceiveBoxViewListener {
        void onTeamTaskNotReceiveBoxViewClosed();
    }

    public TeamTaskNotReceiveBoxView(@NonNull Context context) {
        this(context, null);
    }

    public TeamTaskNotReceiveBoxView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TeamTaskNotReceiveBoxView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The fade and the countdown start here, so the 3000 ms are counted from construction
        // rather than from attachment to a window.
        initView();
    }

    private void initView() {
        binding = LeleTeamTaskNotReceiveBoxBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // The root is hidden first; updateViewAlpha makes it visible again with alpha starting at
        // 0, so it appears through the fade.
        binding.consRoot.setVisibility(View.GONE);
        updateViewAlpha();
        startTimer();

    }


    /**
     * Replaces any earlier listener. onFinish reads the field only when the countdown ends, so a
     * listener registered within 3000 ms of construction still gets the callback.
     */
    public void addTeamTaskNotReceiveBoxViewListener(TeamTaskNotReceiveBoxViewListener viewListener) {
        teamTaskNotReceiveBoxViewListener = viewListener;
    }

    /**
     * onTick does nothing, so only timeLong decides when the close callback fires.
     */
    private long timeLong = 3000;
    private long timeInterval = 1000;
    private CountDownTimer mCountDownTimer;

    public void startTimer() {
        // The null check stops repeated calls from stacking timers; once onDetachedFromWindow
        // clears the field, calling again starts a fresh 3000 ms countdown.
        if (mCountDownTimer == null) {
            mCountDownTimer = new CountDownTimer(timeLong, timeInterval) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    if (teamTaskNotReceiveBoxViewListener != null) {
                        teamTaskNotReceiveBoxViewListener.onTeamTaskNotReceiveBoxViewClosed();
                    }
                }
            }.start();
        }
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling stops onFinish from reaching the listener after the view has left the window,
        // and clearing the field lets startTimer create a new timer.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        if (alphaAnimator != null) {
            alphaAnimator.cancel();
            alphaAnimator = null;
        }
    }


    private ObjectAnimator alphaAnimator;

    private void updateViewAlpha() {
        // Cancels a running fade before replacing it, so two animators never drive alpha at the
        // same time.
        if (alphaAnimator != null && alphaAnimator.isStarted()) {
            alphaAnimator.cancel();
        }
        binding.consRoot.setVisibility(View.VISIBLE);
        alphaAnimator = ObjectAnimator.ofFloat(binding.consRoot, "alpha", 0f, 1f);
        alphaAnimator.setDuration(500);
        alphaAnimator.start();
    }


}
