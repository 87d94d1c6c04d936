/*
 * Draws a voice-answer chip, a speaker animation next to a formatted duration, inflated from a
 * phone or a tablet layout. Callers fill it with setData and start or stop the animation with
 * playVoiceAnina. They size it for its host with typeDetailAdapter,
 * handleVoiceAnimationViewOnDetail or handleVoiceAnimationViewOnList. Those three methods cast
 * this view's own layout params to ConstraintLayout.LayoutParams, so the view must already sit
 * inside a ConstraintLayout. On this view they only edit the params fields, with no
 * setLayoutParams or requestLayout call here, so changes show on the next layout pass.
 */
package com.tormetra.lele.interact.interact.previewworksrank.compoment.subview;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetra.lele.interact.R;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.DateUtil;

public class PreviewWorkVoiceCommentView extends ConstraintLayout {
    private ConstraintLayout voiceAnswerCommentParent;
    private ImageView voiceLottieAnimationView;
    private Space preVoiceL, preVoiceR;
    private TextView voiceDurationTv;
    /**
     * Read once here; the same device check picks the layout file above.
     */
    private boolean isPhone;

    public PreviewWorkVoiceCommentView(@NonNull Context context) {
        super(context);
        initView();
    }

    public PreviewWorkVoiceCommentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PreviewWorkVoiceCommentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        int layoutResId = R.layout.lele_interact_preview_work_voice_view;
        if (AppGlobal.getInstance().isPhoneDevice()) {
            layoutResId = R.layout.lele_interact_preview_work_voice_view_phone;
        }
        LayoutInflater.from(getContext()).inflate(layoutResId, this, true);
        voiceAnswerCommentParent = findViewById(R.id.pre_answer_comment_voice);
        voiceLottieAnimationView = findViewById(R.id.voice_lottie);
        voiceDurationTv = findViewById(R.id.voice_duration_tv);
        preVoiceL = findViewById(R.id.pre_voice_l);
        preVoiceR = findViewById(R.id.pre_voice_r);
        isPhone = AppGlobal.getInstance().isPhoneDevice();
    }

    public void typeDetailAdapter() {
        // Spacer widths are 1/6 (about 0.167) of their parent on tablets and 0.15789473 on phones;
        // the duration text is 18sp on tablets and 12sp on phones.
        float matchPercent = 1.0f / 6.0f;
        int textSize = 18;
        // The spacers and text size change only when the duration text view was found in the
        // inflated layout.
        if (voiceDurationTv != null) {
            ConstraintLayout.LayoutParams lp1 = (LayoutParams) preVoiceL.getLayoutParams();
            ConstraintLayout.LayoutParams lp2 = (LayoutParams) preVoiceR.getLayoutParams();
            if (isPhone) {
                textSize = 12;
                matchPercent = 0.15789473f;
            }
            lp1.matchConstraintPercentWidth = matchPercent;
            lp2.matchConstraintPercentWidth = matchPercent;
            voiceDurationTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
        // The chip itself is 1/5.5 (about 0.182) of its parent's width at a 96:36 width-to-height
        // ratio on tablets. On phones it is 0.22023809 at 74:28. Example: a chip 96 units wide is
        // 36 units tall.
        matchPercent = 1.0f / 5.5f;
        String ratio = "96:36";
        if (isPhone) {
            matchPercent = 0.22023809f;
            ratio = "74:28";
        }
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) this.getLayoutParams();
        params.dimensionRatio = ratio;
        params.matchConstraintPercentWidth = matchPercent;
    }

    public void setData(final long duration) {
        if (voiceDurationTv != null) {
            voiceDurationTv.setText(DateUtil.timeFormat5(duration));
        }
    }


    public void playVoiceAnina(boolean isPlay) {
        // Only an AnimationDrawable set as the image is animated; any other drawable makes this a
        // no-op.
        Drawable drawable = voiceLottieAnimationView.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
            if (isPlay) {
                animationDrawable.start();
            } else {
                animationDrawable.stop();
                // After stopping, frame index 3 is selected as the resting image, rather than
                // whichever frame the stop landed on.
                animationDrawable.selectDrawable(3);
            }
        }
    }

    /**
     * Detail sizing: the chip is 34% of its parent's width at 180:36 on tablets and 32.7% at
     * 110:28 on phones. Horizontal bias is 0.132 on both, and vertical bias is 0.183 on tablets
     * and 0.173 on phones.
     */
    public void handleVoiceAnimationViewOnDetail() {
        String ratio = "180:36";
        float matchPercent = 0.34f;
        LayoutParams lp = (LayoutParams) getLayoutParams();
        if (isPhone) {
            ratio = "110:28";
            matchPercent = 0.327f;
            lp.verticalBias = 0.173f;
            lp.horizontalBias = 0.132f;
        } else {
            lp.verticalBias = 0.183f;
            lp.horizontalBias = 0.132f;
        }
        lp.matchConstraintPercentWidth = matchPercent;
        lp.dimensionRatio = ratio;


        if (voiceLottieAnimationView != null){
            // The icon is kept square, and its width percent is measured against the icon's own
            // parent.
            LayoutParams lp2 = (LayoutParams) voiceLottieAnimationView.getLayoutParams();
            lp2.dimensionRatio = "1:1";
            if (isPhone){
                lp2.matchConstraintPercentWidth = 0.14545454f;
            } else {
                lp2.matchConstraintPercentWidth = 0.12222222f;
            }
            // Unlike the chip's params, the icon's params are reassigned with setLayoutParams.
            voiceLottieAnimationView.setLayoutParams(lp2);
        }

        int textSize = 18;
        if (isPhone){
            textSize = 12;
        }
        if (voiceDurationTv != null){
            voiceDurationTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
    }

    /**
     * List sizing is smaller than detail sizing: 84:18 at 40.3% of the parent's width on tablets
     * and 58:18 at 40.2% on phones. Each device type uses its own biases.
     */
    public void handleVoiceAnimationViewOnList() {
        String ratio = "84:18";
        float matchPercent = 0.403f;
        LayoutParams lp = (LayoutParams) getLayoutParams();
        if (isPhone) {
            ratio = "58:18";
            matchPercent = 0.402f;
            lp.verticalBias = 0.14f;
            lp.horizontalBias = 0.139f;
        } else {
            lp.verticalBias = 0.16f;
            lp.horizontalBias = 0.145f;
        }
        lp.matchConstraintPercentWidth = matchPercent;
        lp.dimensionRatio = ratio;


        if (voiceLottieAnimationView != null){
            LayoutParams lp2 = (LayoutParams) voiceLottieAnimationView.getLayoutParams();
            lp2.dimensionRatio = "1:1";
            if (isPhone){
                // The phone icon is wider here than in the detail sizing (0.14545454), while the
                // tablet value matches the detail one.
                lp2.matchConstraintPercentWidth = 0.20689656f;
            } else {
                lp2.matchConstraintPercentWidth = 0.12222222f;
            }
            voiceLottieAnimationView.setLayoutParams(lp2);
        }

        if (voiceDurationTv != null){
            // Unlike the other two sizing methods, the text is 10sp on both phones and tablets.
            voiceDurationTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        }
    }
}
