/*
 * Builds a transition overlay shown between answers: a looping Lottie animation, a line of words
 * with a sound, and an optional button group. showAnswerTransitionView makes it visible, picks the
 * words and sound, and starts the animation. hideAnswerTransitionView hides it, cancels the
 * animation and stops playback. Callers fetch the two button views to attach their own click
 * handling. destroy clears the animation reference and both tables, so it belongs after the view's
 * last show.
 */
package com.tormetra.lele.enlighten.base.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetra.lele.enlighten.R;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.MediaPlayerHelper;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;
import com.tormetra.lele.lib_base.business.view.TALLottieAnimationView;

public class EnlightenAnswerTransitionView extends ConstraintLayout {
    private TALLottieAnimationView answerTransitionLottie;

    private TextView answerTransitionWords;

    private ConstraintLayout answerTransitionBtnGroup;

    private TextView btnNotContinue;

    private TextView btnContinue;

    public EnlightenAnswerTransitionView(Context context) {
        this(context, null);
    }

    public EnlightenAnswerTransitionView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EnlightenAnswerTransitionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating with attachToRoot true puts the layout's children directly under this
        // ConstraintLayout, so the lookups below find them.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.lele_enlighten_answer_transition_layout, this, true);
        answerTransitionLottie = view.findViewById(R.id.answer_lottie_animation_view);
        answerTransitionWords = view.findViewById(R.id.answer_tv_words);
        answerTransitionBtnGroup = view.findViewById(R.id.answer_stage_btn_group);
        btnNotContinue = view.findViewById(R.id.answer_transition_tv_not_continue);
        btnContinue = view.findViewById(R.id.answer_transition_tv_continue);

        // On phones the animation becomes square (168:168 is 1:1) at 56.2% of the parent's height.
        // The button group takes 11.04% of the height and 63% of the width, with 12sp labels.
        // Other devices only get the words scaled from 36.
        if (AppGlobal.getInstance().isPhoneDevice()) {
            answerTransitionWords.setTextSize(TypedValue.COMPLEX_UNIT_SP, LayerSizeAdapterUtil.getInstance().getRatioTextPx(20));
            ConstraintLayout.LayoutParams lotieLayoutParams = (ConstraintLayout.LayoutParams) answerTransitionLottie.getLayoutParams();
            lotieLayoutParams.dimensionRatio = "168:168";
            lotieLayoutParams.matchConstraintPercentHeight = 0.562f;

            ConstraintLayout.LayoutParams btnLayoutParams = (ConstraintLayout.LayoutParams) answerTransitionBtnGroup.getLayoutParams();
            btnLayoutParams.matchConstraintPercentHeight = 0.1104f;
            btnLayoutParams.matchConstraintPercentWidth = 0.63f;
            btnNotContinue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            btnContinue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        } else {
            answerTransitionWords.setTextSize(TypedValue.COMPLEX_UNIT_SP, LayerSizeAdapterUtil.getInstance().getRatioTextPx(36));
        }
    }

    /**
     * Cancels any running animation and drops its listeners first, so a repeated show restarts
     * cleanly. It loads data.json and the images folder from under the given asset path and
     * repeats Integer.MAX_VALUE times, which in practice loops for as long as the view is shown.
     */
    private void loadLottie(String path) {
        if (answerTransitionLottie != null) {
            answerTransitionLottie.cancelAnimation();
            answerTransitionLottie.removeAllAnimatorListeners();
            answerTransitionLottie.setImageAssetsFolder(path + "/images");
            answerTransitionLottie.setAnimation(path + "/data.json");
            answerTransitionLottie.setRepeatCount(Integer.MAX_VALUE);
            answerTransitionLottie.playAnimation();
        }
    }

    private void destroyLottie() {
        if (answerTransitionLottie != null) {
            answerTransitionLottie.cancelAnimation();
            answerTransitionLottie.removeAllAnimatorListeners();
        }
    }

    /**
     * The sound table and the text table are matched by index: entry i of one goes with entry i of
     * the other, so both must keep the same length and order.
     */
    private int[] mSoundEffects = {R.raw.lele_enlighten_dk_transition_001,
                                    R.raw.lele_enlighten_dk_transition_002,
                                    R.raw.lele_enlighten_dk_transition_003,
                                    R.raw.lele_enlighten_dk_transition_004,
                                    R.raw.lele_enlighten_dk_transition_005,
                                    R.raw.lele_enlighten_dk_transition_006,
                                    R.raw.lele_enlighten_dk_transition_007,
                                    R.raw.lele_enlighten_dk_transition_008};

    private int[] mSoundTexts = {R.string.lele_enlighten_answer_transition_tv_001,
        R.string.lele_enlighten_answer_transition_tv_002,
        R.string.lele_enlighten_answer_transition_tv_003,
        R.string.lele_enlighten_answer_transition_tv_004,
        R.string.lele_enlighten_answer_transition_tv_005,
        R.string.lele_enlighten_answer_transition_tv_006,
        R.string.lele_enlighten_answer_transition_tv_007,
        R.string.lele_enlighten_answer_transition_tv_008};


    private void setSoundAndText(){
        // Math.random() lies in [0, 1), so with 8 entries the index is 0 to 7. For example, 0.99 ×
        // 8 = 7.92 truncates to 7 and never reaches the length.
        int index = (int)(Math.random() * mSoundEffects.length);
        MediaPlayerHelper.get().play(getContext(), this.mSoundEffects[index]);
        answerTransitionWords.setText(mSoundTexts[index]);
    }

    /**
     * Caller-supplied words always play the single challenge voice instead of a random clip from
     * the table.
     */
    private void setSoundAndText(String text){
        MediaPlayerHelper.get().play(getContext(), R.raw.lele_enlighten_dk_challenge_voice);
        answerTransitionWords.setText(text);
    }

    public void showAnswerTransitionView(String text, boolean isShowBtn){
        setVisibility(View.VISIBLE);
        // The button group is removed from layout entirely when hidden, not just made invisible.
        answerTransitionBtnGroup.setVisibility(isShowBtn? View.VISIBLE: View.GONE);
        // Null or empty text falls back to a random matched sound and phrase.
        if (TextUtils.isEmpty(text)) {
            setSoundAndText();
        } else {
            setSoundAndText(text);
        }
        // The animation starts after the words are set, each time the overlay is shown.
        loadLottie("lele_et_answer_transition");
    }

    public void hideAnswerTransitionView(){
        setVisibility(View.GONE);
        destroyLottie();
        MediaPlayerHelper.get().stop();
    }

    /**
     * The buttons are exposed so the caller can set their click handling; this view sets none
     * itself.
     */
    public TextView getBtnNotContinue() {
        return btnNotContinue;
    }

    public TextView getBtnContinue() {
        return btnContinue;
    }

    public void destroy(){
        destroyLottie();
        // Once this is null, both loadLottie and destroyLottie skip their work because of their
        // null checks.
        answerTransitionLottie = null;
        mSoundTexts = null;
        mSoundEffects = null;
    }
}
