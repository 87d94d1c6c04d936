/*
 * Binds the concentration-tips layout to typed fields. Its ConstraintLayout root holds a
 * guideline, a background view, a TALLottieAnimationView and three text views. inflate inflates
 * the layout without attaching it and passes the root to bind. bind checks the six children in a
 * fixed order and builds a binding only when all of them are present. A returned binding therefore
 * never holds a null field, and a failed bind throws with the resource name of the first absent
 * child.
 */
package com.tormetra.lele.lele_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.lele_sdk.R;
import com.tormetra.lele.lib_base.business.view.TALLottieAnimationView;

public final class LeleConcentrationTipsLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Guideline is a ConstraintLayout helper, but it is still required here, so a layout without
     * it fails bind like any other child.
     */
    @NonNull
    public final Guideline concentrationTipsGuidelineBottomHeight;

    /**
     * Typed as plain View, so bind accepts any view class under this id.
     */
    @NonNull
    public final View leleConcentrationTipsBg;

    @NonNull
    public final TALLottieAnimationView leleConcentrationTipsLottieView;

    @NonNull
    public final TextView leleConcentrationTipsTvContent;

    @NonNull
    public final TextView leleConcentrationTipsTvKnow;

    @NonNull
    public final TextView leleConcentrationTipsTvNoTips;

    private LeleConcentrationTipsLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline concentrationTipsGuidelineBottomHeight,
            @NonNull View leleConcentrationTipsBg,
            @NonNull TALLottieAnimationView leleConcentrationTipsLottieView,
            @NonNull TextView leleConcentrationTipsTvContent,
            @NonNull TextView leleConcentrationTipsTvKnow,
            @NonNull TextView leleConcentrationTipsTvNoTips) {
        this.rootView = rootView;
        this.concentrationTipsGuidelineBottomHeight = concentrationTipsGuidelineBottomHeight;
        this.leleConcentrationTipsBg = leleConcentrationTipsBg;
        this.leleConcentrationTipsLottieView = leleConcentrationTipsLottieView;
        this.leleConcentrationTipsTvContent = leleConcentrationTipsTvContent;
        this.leleConcentrationTipsTvKnow = leleConcentrationTipsTvKnow;
        this.leleConcentrationTipsTvNoTips = leleConcentrationTipsTvNoTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LeleConcentrationTipsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LeleConcentrationTipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
             // attachToParent is not passed to the inflater; the parent only shapes the layout
             // params, and addView attaches the root when requested.
             View root = inflater.inflate(R.layout.lele_concentration_tips_layout,parent,false);
        if(attachToParent) {
            parent.addView(root);
            }
        return bind(root);
        }

    @NonNull
    public static LeleConcentrationTipsLayoutBinding bind(@NonNull View rootView) {
        int id;
// Children are checked in declaration order, and the first null one ends the block. For instance,
// if lele_concentration_tips_tv_know is missing, the content text view has already been found and
// the no-tips view is never looked up. id then names tv_know in the message.
missingId: {
        id = R.id.concentration_tips_guideline_bottom_height;
        Guideline concentrationTipsGuidelineBottomHeight = rootView.findViewById(id);
        if (concentrationTipsGuidelineBottomHeight == null) {
        break missingId;
        }

        id = R.id.lele_concentration_tips_bg;
        View leleConcentrationTipsBg = rootView.findViewById(id);
        if (leleConcentrationTipsBg == null) {
        break missingId;
        }

        id = R.id.lele_concentration_tips_lottie_view;
        // findViewById is generic, so the result is cast to TALLottieAnimationView on assignment.
        // A view of a different class under this id throws ClassCastException rather than taking
        // the missing-view path.
        TALLottieAnimationView leleConcentrationTipsLottieView = rootView.findViewById(id);
        if (leleConcentrationTipsLottieView == null) {
        break missingId;
        }

        id = R.id.lele_concentration_tips_tv_content;
        TextView leleConcentrationTipsTvContent = rootView.findViewById(id);
        if (leleConcentrationTipsTvContent == null) {
        break missingId;
        }

        id = R.id.lele_concentration_tips_tv_know;
        TextView leleConcentrationTipsTvKnow = rootView.findViewById(id);
        if (leleConcentrationTipsTvKnow == null) {
        break missingId;
        }

        id = R.id.lele_concentration_tips_tv_no_tips;
        TextView leleConcentrationTipsTvNoTips = rootView.findViewById(id);
        if (leleConcentrationTipsTvNoTips == null) {
        break missingId;
        }

        // The root cast is the last step, so a wrong root type shows up only after all six
        // children were found.
        return new LeleConcentrationTipsLayoutBinding((ConstraintLayout) rootView,
        concentrationTipsGuidelineBottomHeight, leleConcentrationTipsBg,
        leleConcentrationTipsLottieView, leleConcentrationTipsTvContent, leleConcentrationTipsTvKnow,
        leleConcentrationTipsTvNoTips);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        }
