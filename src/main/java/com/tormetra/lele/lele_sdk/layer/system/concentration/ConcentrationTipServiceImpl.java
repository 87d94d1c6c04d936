/*
 * Shows at most one concentration reminder card inside a host container. showConcentrationTips
 * inflates and styles the card, then posts a slide-in animation that reveals it, plays a sound and
 * starts a one-shot Lottie animation. The card's two buttons both remove it and report to
 * AttentionNotifyLogic. One button also turns attention reminders off on the seat service, and the
 * other asks that service to update its attention interval. concentrationView is the shared state:
 * while it is non-null, further show calls are ignored, until a button or release() clears it.
 */
package com.tormetra.lele.lele_sdk.layer.system.concentration;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetra.lele.basic_business.online.logic.AttentionNotifyLogic;
import com.tormetra.lele.common_ui.listener.DebouncedClickListener;
import com.tormetra.lele.common_ui.utils.LeleShapeBgUtil;
import com.tormetra.lele.lele_sdk.R;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.business.utility.MediaPlayerHelper;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;
import com.tormetra.lele.lib_base.business.view.TALLottieAnimationView;
import com.synenix.services.api.seats.SeatService;
import com.synenix.services.api.system.IConcentrationTipService;
import com.garrora.service_provider.AbsService;
import com.elbevio.basedatasupport.asm.MethodAgent;

public class ConcentrationTipServiceImpl extends AbsService implements IConcentrationTipService {
    private static final String TAG = "ConcentrationTipServiceImpl";
    /**
     * Host layout for the card. Its layout params are cast to ConstraintLayout.LayoutParams, so
     * the container must sit inside a ConstraintLayout, or the constructor throws
     * ClassCastException.
     */
    private final ViewGroup container;
    /**
     * Non-null exactly while a card is attached to container; removeConcentrationTips resets it to
     * null.
     */
    private View concentrationView;
    private TALLottieAnimationView tipsLottieView;

    public ConcentrationTipServiceImpl(ViewGroup container) {
        this.container = container;
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) container.getLayoutParams();
        // Left margin is 4 units on phones and 8 otherwise, converted to pixels by getRatioViewPx.
        layoutParams.leftMargin = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(AppGlobal.getInstance().isPhoneDevice() ? 4 : 8);
        container.setLayoutParams(layoutParams);
    }

    @Override
    public void showConcentrationTips(String content) {
        LogUtil.d(TAG, "showConcentrationTips content:" + content + ", concentrationView == " + concentrationView);
        // Only one card at a time: a call made while a card is showing is dropped along with its
        // content.
        if (concentrationView != null) {
            return;
        }
        int layoutId = R.layout.lele_concentration_tips_layout;
        // Inflated with attachToRoot false so the container's layout params are applied, then
        // added explicitly on the next line.
        concentrationView = LayoutInflater.from(container.getContext()).inflate(layoutId, container, false);
        container.addView(concentrationView);
        // Kept invisible until the fly-in animation starts, so the card is not drawn at its
        // resting position before it slides in.
        concentrationView.setVisibility(View.INVISIBLE);
        TextView content_tv = concentrationView.findViewById(R.id.lele_concentration_tips_tv_content);
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) content_tv.getLayoutParams();
        lp.leftMargin = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(AppGlobal.getInstance().isPhoneDevice() ? 12 : 16);
        lp.topMargin = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(AppGlobal.getInstance().isPhoneDevice() ? 8 : 14);
        content_tv.setLayoutParams(lp);
        content_tv.setTextSize(LayerSizeAdapterUtil.getInstance().getRatioTextPx(AppGlobal.getInstance().isPhoneDevice() ? 10.5f : 14));
        // Null or empty content leaves the text defined in the layout.
        if (!TextUtils.isEmpty(content)) {
            content_tv.setText(content);
        }
        View bg = concentrationView.findViewById(R.id.lele_concentration_tips_bg);
        // Two colours for a left-to-right gradient on the card background, which is rounded by
        // rlRadius from a dimension resource.
        int[] backgroundColor = {container.getContext().getColor(R.color.lele_C_FF621F),
                container.getContext().getColor(R.color.lele_C_FF8064)};
        float rlRadius = container.getResources().getDimension(com.tormetra.lele.basic_business.R.dimen.lele_view_border_corners_radius);
        // rectRadius rounds the two button backgrounds, not the card itself.
        float rectRadius = LayerSizeAdapterUtil.getInstance().getRatioViewPx(AppGlobal.getInstance().isPhoneDevice() ? 16 : 24);
        bg.setBackground(LeleShapeBgUtil.getDrawableGradient(GradientDrawable.Orientation.LEFT_RIGHT, backgroundColor, rlRadius));
        tipsLottieView = concentrationView.findViewById(R.id.lele_concentration_tips_lottie_view);

        float btnTvSize = LayerSizeAdapterUtil.getInstance().getRatioTextPx(
                AppGlobal.getInstance().isPhoneDevice() ? 9.5f : 12);
        TextView tvNoTips = (TextView) concentrationView.findViewById(R.id.lele_concentration_tips_tv_no_tips);
        tvNoTips.setTextSize(btnTvSize);
        TextView tvKnow = (TextView) concentrationView.findViewById(R.id.lele_concentration_tips_tv_know);
        tvKnow.setTextSize(btnTvSize);
        // The no-tips button gets translucent white (alpha 0x33) and the know button opaque white.
        int tvColor = Color.parseColor("#33FFFFFF");
        tvNoTips.setBackground(LeleShapeBgUtil.getDrawable(tvColor, rectRadius));
        tvColor = Color.parseColor("#FFFFFFFF");
        tvKnow.setBackground(LeleShapeBgUtil.getDrawable(tvColor, rectRadius));

        int rightMargin = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(
                AppGlobal.getInstance().isPhoneDevice() ? 8 : 16);
        // The same scaled inset becomes the no-tips button's left margin and the know button's
        // right margin.
        ConstraintLayout.LayoutParams knowLp = (ConstraintLayout.LayoutParams) tvNoTips.getLayoutParams();
        knowLp.leftMargin = rightMargin;
        tvNoTips.setLayoutParams(knowLp);
        knowLp = (ConstraintLayout.LayoutParams) tvKnow.getLayoutParams();
        knowLp.rightMargin = rightMargin;
        tvKnow.setLayoutParams(knowLp);

        // Debounced so repeated taps do not report or remove twice.
        tvNoTips.setOnClickListener(new DebouncedClickListener(view -> {
            MethodAgent.onViewClicked(view);
            // Reports the stop with the fixed arguments "lesson" and "off", removes the card, then
            // disables attention reminders when a SeatService is registered.
            AttentionNotifyLogic.reportAttentionStopNotify(null, "lesson", "off");
            removeConcentrationTips();
            // findService may return null; in that case only the report and the removal happen.
            SeatService seatService = findService(SeatService.class);
            if (seatService != null) {
                seatService.setAttentionRemind(false);
            }
        }));

        tvKnow.setOnClickListener(new DebouncedClickListener(view -> {
            MethodAgent.onViewClicked(view);
            // Acknowledge path: removes the card, reports the acknowledgement, then asks the seat
            // service to update its attention interval.
            removeConcentrationTips();
            AttentionNotifyLogic.reportAttentionAcknowledge(null);
            SeatService seatService = findService(SeatService.class);
            if (seatService != null) {
                seatService.updateAttentionIntervalTime();
            }
        }));

        tipsLottieView = concentrationView.findViewById(R.id.lele_concentration_tips_lottie_view);
        // Posted so the animation runs after layout, when getWidth returns the real width. Before
        // layout the width would be 0 and the card would not slide.
        container.post(this::startFlyInAnim);
    }

    private void removeConcentrationTips() {
        if (null != concentrationView) {
            container.removeView(concentrationView);
            concentrationView = null;
        }
    }

    private void startFlyInAnim() {
        // The card may already have been removed, for example by release(), before the posted
        // runnable runs.
        if (null == concentrationView) {
            return;
        }
        // Slides from one card width to the right back to 0. For a 300 px wide card, translationX
        // goes from 300 to 0 over 300 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(concentrationView, "translationX", concentrationView.getWidth(), 0);
        animator.setDuration(300);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (null == concentrationView) {
                    return;
                }
                // The card becomes visible only once it is offscreen at the start value, together
                // with the voice cue and the Lottie animation.
                concentrationView.setVisibility(View.VISIBLE);
                MediaPlayerHelper.get().play(container.getContext(), R.raw.lele_attention_voice);
                loadLottie("lele_attention_tips");
            }
        });
        animator.start();
    }

    /**
     * Cancels any running animation and clears its listeners, then loads the folder's images and
     * data.json and plays once (repeat count 0). For example, "lele_attention_tips" reads
     * "lele_attention_tips/images" and "lele_attention_tips/data.json".
     */
    private void loadLottie(String lottieFolderName) {
        if (null != tipsLottieView) {
            tipsLottieView.cancelAnimation();
            tipsLottieView.removeAllAnimatorListeners();
            tipsLottieView.setImageAssetsFolder(lottieFolderName + "/images");
            tipsLottieView.setAnimation(lottieFolderName + "/data.json");
            tipsLottieView.setRepeatCount(0);
            tipsLottieView.playAnimation();
        }
    }

    /**
     * Only stops the Lottie view; removeConcentrationTips detaches the card.
     */
    private void destroyLottie() {
        if (null != tipsLottieView) {
            tipsLottieView.cancelAnimation();
            tipsLottieView.removeAllAnimatorListeners();
        }
    }

    @Override
    public void release() {
        // Base release first, then stop the animation, then detach the card and clear
        // concentrationView.
        super.release();
        destroyLottie();
        removeConcentrationTips();
    }
}
