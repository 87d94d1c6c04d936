/*
 * Custom button for one yes/no option, combining a Lottie animation, a text button and sound
 * effects. setViewData binds the option once, picks green or pink assets by itemType and plays an
 * intro segment, which then chains into a loop of frames 33 to 86. Releasing a touch reports the
 * option through IOnItemClickListener.onItemClick and plays the submit segment, and the end of
 * that segment calls onCloseView. hasSelect, set through setHasSelect, stops press scaling and any
 * further submit. Sound players are released on detach.
 */
package com.tormetra.lele.interact.interact.yesorno.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.TextViewCompat;

import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.base.track.TrackConstant;
import com.tormetra.lele.interact.databinding.LeleInteractYesNoItemViewBinding;
import com.tormetra.lele.interact.interact.yesorno.model.QuestionYesNoItemBundle;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.track.TrackManager;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.business.utility.MediaPlayUtil;

import java.util.HashMap;

public class YesNoItemView extends ConstraintLayout {
    
    LeleInteractYesNoItemViewBinding binding;
    
    /**
     * Once true, touches neither scale the view nor submit; setViewData resets it to false only on
     * its first call.
     */
    private boolean hasSelect;
    
    /**
     * The first bundle bound; later setViewData calls are ignored while it is set.
     */
    private QuestionYesNoItemBundle currentBundle;
    
    private IOnItemClickListener mOnItemClickListener;
    
    public YesNoItemView(Context context) {
        this(context, null);
    }
    
    public YesNoItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public YesNoItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
    
    private void initView() {
        binding = LeleInteractYesNoItemViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // The button stays hidden until the intro animation starts and reveals it.
        binding.buttonSubmit.setVisibility(View.INVISIBLE);
        binding.buttonSubmit.setOnTouchListener(onTouchListener);
        binding.talLottieView.setOnTouchListener(onTouchListener);
        
        // Phones autosize the button text between 6 and 12 dp, other devices between 14 and 22 dp,
        // in 1 dp steps.
        if (AppGlobal.getInstance().isPhoneDevice()) {
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                    binding.buttonSubmit, 6, 12, 1, TypedValue.COMPLEX_UNIT_DIP);
        } else {
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                    binding.buttonSubmit, 14, 22, 1, TypedValue.COMPLEX_UNIT_DIP);
        }
    }
    
    /**
     * The button and the animation share this listener. Consuming DOWN makes UP arrive here; UP
     * restores the scale and submits without checking the touch position, while CANCEL only
     * restores the scale.
     */
    private final OnTouchListener onTouchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    scaleView(true);
                    return true;
                case MotionEvent.ACTION_UP:
                    scaleView(false);
                    setSubmit();
                    return true;
                case MotionEvent.ACTION_CANCEL:
                    scaleView(false);
                    break;
            }
            return false;
        }
    };
    
    /**
     * Pressed state and the 90% shrink are skipped once an option is selected.
     */
    private void scaleView(boolean b) {
        if (hasSelect) return;
        if (b) {
            binding.buttonSubmit.setPressed(true);
            binding.consRoot.setScaleX(0.9f);
            binding.consRoot.setScaleY(0.9f);
        } else {
            binding.buttonSubmit.setPressed(false);
            binding.consRoot.setScaleX(1.0f);
            binding.consRoot.setScaleY(1.0f);
        }
    }
    
    private void setSubmit() {
        // The listener's onItemClick locks both items through setHasSelect before the submit
        // animation starts here, so a later touch on either button does nothing.
        if (null != mOnItemClickListener && !hasSelect) {
            currentBundle.isSelected = true;
            clickTrack();
            mOnItemClickListener.onItemClick(currentBundle);
            loadLottieSubmit();
        }
    }
    
    /**
     * The tracking event reports button_name "1" for the first choice and "2" for any other.
     */
    private void clickTrack() {
        HashMap<String, String> eventMap = new HashMap<>();
        if (currentBundle.itemType == 0) {
            eventMap.put("button_name", "1");
        } else {
            eventMap.put("button_name", "2");
        }
        TrackManager.clickTrackNew(TrackConstant.YES_NO_CLICK_IPAD9ULQ.name, eventMap, null, false);
    }
    
    /**
     * Binds only once; the green or pink branch also starts the intro sound and animation.
     */
    public void setViewData(QuestionYesNoItemBundle bundle) {
        if (null != currentBundle) {
            return;
        }
        LogUtil.d("yesNo", "bundle");
        this.currentBundle = bundle;
        this.hasSelect = false;
        if (bundle.itemType == 0) {
            loadLottieView(true);
            binding.buttonSubmit.setBackground(getContext().getDrawable(R.drawable.lele_xolosc_interact_yes_no_green_button));
        } else {
            loadLottieView(false);
            binding.buttonSubmit.setBackground(getContext().getDrawable(R.drawable.lele_xolosc_interact_yes_no_pink_button));
        }
        binding.buttonSubmit.setText(bundle.item);
    }
    
    /**
     * Raw sound ids kept so onDetachedFromWindow can release both players; each stays -1 until its
     * sound is played.
     */
    int leleYesnoStartRes = -1;
    int leleSubmitRes = -1;
    
    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
    
    private void loadLottieView(boolean isGreen) {
        // Cancelling and dropping old listeners keeps an earlier animation's end callback from
        // chaining into this run.
        binding.talLottieView.cancelAnimation();
        binding.talLottieView.removeAllAnimatorListeners();
        if (isGreen) {
            binding.talLottieView.setImageAssetsFolder("lele_yesno/green/images");
            binding.talLottieView.setAnimation("lele_yesno/green/data.json");
        } else {
            binding.talLottieView.setImageAssetsFolder("lele_yesno/pink/images");
            binding.talLottieView.setAnimation("lele_yesno/pink/data.json");
        }
        leleYesnoStartRes = R.raw.lele_yesnostart;
        MediaPlayUtil.getInstance().playMedia(getContext(), leleYesnoStartRes, false, null);
        // Intro plays once up to frame 33; its end listener then starts the loop from frame 33.
        binding.talLottieView.setMaxFrame(33);
        binding.talLottieView.setRepeatCount(0);
        binding.talLottieView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                binding.buttonSubmit.setVisibility(View.VISIBLE);
            }
            
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                loadLottieStart();
            }
        });
        binding.talLottieView.playAnimation();
    }
    
    private void loadLottieStart() {
        binding.talLottieView.removeAllAnimatorListeners();
        binding.talLottieView.setMinAndMaxFrame(33, 86);
        // Integer.MAX_VALUE repeats keep the loop running until another segment replaces it.
        binding.talLottieView.setRepeatCount(2147483647);
        binding.talLottieView.playAnimation();
    }
    
    
    /**
     * Plays frames 87 to 158 once with the matching yes or no sound; removing listeners first
     * keeps the loop's state from chaining, and the new end listener closes the question through
     * onCloseView.
     */
    private void loadLottieSubmit() {
        if (currentBundle == null) {
            return;
        }
        if (currentBundle.itemType == 0) {
            leleSubmitRes = R.raw.lele_yesnoyes;
        } else {
            leleSubmitRes = R.raw.lele_yesnono;
        }
        MediaPlayUtil.getInstance().playMedia(getContext(), leleSubmitRes, false, null);
        binding.talLottieView.removeAllAnimatorListeners();
        binding.talLottieView.setMinAndMaxFrame(87, 158);
        binding.talLottieView.setRepeatCount(0);
        binding.talLottieView.playAnimation();
        binding.talLottieView.addAnimatorListener(
                new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }
                    
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (null != mOnItemClickListener) {
                            mOnItemClickListener.onCloseView();
                        }
                    }
                    
                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }
                    
                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
    }
    
    public interface IOnItemClickListener {
        void onItemClick(QuestionYesNoItemBundle bundle);
        
        void onCloseView();
    }
    
    
    /**
     * Stops the animation and frees both sound players, even if a sound was never set.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        binding.talLottieView.clearAnimation();
        MediaPlayUtil.getInstance().releasePlayer(leleYesnoStartRes);
        MediaPlayUtil.getInstance().releasePlayer(leleSubmitRes);
    }
    
    /**
     * Disables the button whatever value is passed; nothing here enables it again.
     */
    public void setHasSelect(boolean hasSelect) {
        this.hasSelect = hasSelect;
        binding.buttonSubmit.setEnabled(false);
    }
    
}
