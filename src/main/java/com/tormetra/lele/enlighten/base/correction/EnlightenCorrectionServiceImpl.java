/*
 * Shows and hides a correction transition overlay inside a host ViewGroup passed in at
 * construction. The first showCorrectionUI call inflates the overlay, adds it to the container and
 * takes focus to swallow Back. It also sizes the title and animation for phones and starts a
 * looping Lottie animation; later calls only toggle the inner layout's visibility.
 * hideCorrectionUI removes the overlay and stops the animation, so the next show inflates it
 * afresh; release does the same after the base release.
 */
package com.tormetra.lele.enlighten.base.correction;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetra.lele.basic_business.online.view.StrokeTextView;
import com.tormetra.lele.enlighten.R;
import com.tormetra.lele.enlighten.log.EnlightenLog;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.view.TALLottieAnimationView;
import com.synenix.services.api.enlighten.IEnlightenCorrectionService;
import com.garrora.service_provider.AbsService;

public class EnlightenCorrectionServiceImpl extends AbsService implements IEnlightenCorrectionService {
    private static final String TAG = "EnlightenCorrectionService";

    private ViewGroup container;
    private StrokeTextView correctionTitle;
    private View correctionView;
    private TALLottieAnimationView correctionLottie;

    public EnlightenCorrectionServiceImpl(ViewGroup container) {
        this.container = container;
    }

    @Override
    public void showCorrectionUI(boolean isShow) {
        // Once inflated, the overlay is reused and only its inner layout's visibility changes;
        // sizing and animation setup are not repeated.
        if (correctionView != null) {
            correctionView.findViewById(R.id.stage_correction_transition_layout)
                    .setVisibility(isShow ? View.VISIBLE : View.GONE);
            return;
        }

        int correctLayout = R.layout.lele_enlighten_correction_transition_layout;
        correctionView = LayoutInflater.from(container.getContext())
                .inflate(correctLayout, container, false);
        container.addView(correctionView);
        correctionView.findViewById(R.id.stage_correction_transition_layout)
                .setVisibility(isShow ? View.VISIBLE : View.GONE);

        // Focus is taken so the key listener receives Back; only its ACTION_UP event is consumed,
        // while ACTION_DOWN and other keys pass on.
        correctionView.setFocusableInTouchMode(true);
        correctionView.requestFocus();
        correctionView.setOnKeyListener((view, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                EnlightenLog.logD(TAG, "keyCode == " + keyCode);
                //屏蔽掉后面过渡画面的返回键
                return true;
            } else {
                return false;
            }
        });

        correctionLottie = correctionView.findViewById(R.id.correction_lottie_animation_view);
        correctionTitle = correctionView.findViewById(R.id.correction_tv_title);

        int titleSizeDP = 60;
        // Phones get a 32sp title instead of 60sp, a square 240:240 animation with
        // matchConstraintPercentHeight 0.64, and a phone-specific background.
        if (AppGlobal.getInstance().isPhoneDevice()) {
            titleSizeDP = 32;
            ConstraintLayout.LayoutParams correctionLottieParams = (ConstraintLayout.LayoutParams) correctionLottie.getLayoutParams();
            correctionLottieParams.dimensionRatio = "240:240";
            correctionLottieParams.matchConstraintPercentHeight = 0.64f;

            correctionView.setBackgroundResource(R.drawable.lele_enlighten_correction_big_bg_phone);
        }

        correctionTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSizeDP);
        correctionTitle.setStroke(Color.parseColor("#3E2062"), 10.0f);

        String folderName = "lele_et_correction_transition";
        loadLottie(folderName);
    }

    @Override
    public void hideCorrectionUI() {
        if (correctionView != null) {
            container.removeView(correctionView);
        }

        // Cleared even when already null so the next showCorrectionUI inflates and adds a fresh
        // overlay.
        correctionView = null;
        destroyLottie();
    }

    /**
     * The folder name is resolved in the app assets, as folder/images for image assets and
     * folder/data.json for the animation.
     */
    private void loadLottie(String folderName) {
        if (correctionLottie != null) {
            // Any earlier run and its listeners are cleared before loading, and a repeat count of
            // Integer.MAX_VALUE keeps the animation looping until destroyLottie cancels it.
            correctionLottie.cancelAnimation();
            correctionLottie.removeAllAnimatorListeners();
            correctionLottie.setImageAssetsFolder(folderName + "/images");
            correctionLottie.setAnimation(folderName + "/data.json");
            correctionLottie.setRepeatCount(Integer.MAX_VALUE);
            correctionLottie.playAnimation();
        }
    }

    private void destroyLottie() {
        if (correctionLottie != null) {
            correctionLottie.cancelAnimation();
            correctionLottie.removeAllAnimatorListeners();
            correctionLottie = null;
        }
    }

    @Override
    public void release() {
        super.release();
        hideCorrectionUI();
    }
}
