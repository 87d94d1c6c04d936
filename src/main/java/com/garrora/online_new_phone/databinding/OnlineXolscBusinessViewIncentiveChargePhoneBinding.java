/*
 * Binds the views of the incentive charge phone layout, whose root must be a ConstraintLayout, to
 * typed fields. Each inflate method creates the layout with its own root, optionally adds that
 * root to a parent, and passes the root to bind. bind looks up a fixed list of ids under the root
 * in a set order. It stops with a NullPointerException naming the first id it cannot find; only
 * after every lookup succeeds does it cast the root and build the binding. When created through
 * inflate, every search is limited to the newly inflated tree, so the fields refer to views of
 * this one layout.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.newclass.online.ui.widget.IncentiveHeadTitleView;

/**
 * Instances come only from bind through the private constructor; every field is final and checked
 * in bind, so none of them is null in a returned binding.
 */
public final class OnlineXolscBusinessViewIncentiveChargePhoneBinding implements ViewBinding {
    /**
     * Stored as ConstraintLayout rather than View, so getRoot returns that type without a cast at
     * the call site.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout energyRootview;

    @NonNull
    public final ImageView finishFragmentBottomLine;

    /**
     * A Guideline is looked up like any other view; bind requires it to exist under
     * finish_fragment_guideline even though it only positions other views.
     */
    @NonNull
    public final Guideline finishFragmentGuideline;

    /**
     * Declared as plain View, so any view type under finish_fragment_guideline_center_view is
     * accepted without a type check.
     */
    @NonNull
    public final View finishFragmentGuidelineCenterView;

    @NonNull
    public final ImageView finishFragmentImageBg;

    /**
     * This field and finishFragmentImageTitleComplete share the IncentiveHeadTitleView type, and a
     * view of another type under either id makes bind throw ClassCastException.
     */
    @NonNull
    public final IncentiveHeadTitleView finishFragmentImageTitle;

    @NonNull
    public final IncentiveHeadTitleView finishFragmentImageTitleComplete;

    @NonNull
    public final TextView finishFragmentTitleSlogan;

    @NonNull
    public final LinearLayout finishFragmentTitleSloganRoot;

    @NonNull
    public final ImageView finishFragmentTopLine;

    /**
     * Typed as TALLottieAnimationView, so the view under finish_full_energy_lottie must be of that
     * type or a subtype.
     */
    @NonNull
    public final TALLottieAnimationView finishFullEnergyLottie;

    @NonNull
    public final ConstraintLayout finishSettlementEnergyContent;

    @NonNull
    public final ImageView finishSettlementEnergyTitle;

    @NonNull
    public final ImageView ivEnergyAnswer;

    @NonNull
    public final ImageView ivEnergyInterat;

    @NonNull
    public final ImageView ivEnergyTime;

    /**
     * llEnergyAnswer, llEnergyInterat and llEnergyTime are each found by their own id; bind checks
     * that each exists, not how they are nested.
     */
    @NonNull
    public final LinearLayout llEnergyAnswer;

    @NonNull
    public final LinearLayout llEnergyInterat;

    @NonNull
    public final LinearLayout llEnergyTime;

    @NonNull
    public final TextView tvEnergyAnswer;

    @NonNull
    public final TextView tvEnergyInterat;

    @NonNull
    public final TextView tvEnergyTime;

    @NonNull
    public final ConstraintLayout viewGroup;

    /**
     * Only stores references; all null checks happen in bind before this runs.
     */
    private OnlineXolscBusinessViewIncentiveChargePhoneBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout energyRootview, @NonNull ImageView finishFragmentBottomLine,
            @NonNull Guideline finishFragmentGuideline,
            @NonNull View finishFragmentGuidelineCenterView,
            @NonNull ImageView finishFragmentImageBg,
            @NonNull IncentiveHeadTitleView finishFragmentImageTitle,
            @NonNull IncentiveHeadTitleView finishFragmentImageTitleComplete,
            @NonNull TextView finishFragmentTitleSlogan,
            @NonNull LinearLayout finishFragmentTitleSloganRoot,
            @NonNull ImageView finishFragmentTopLine,
            @NonNull TALLottieAnimationView finishFullEnergyLottie,
            @NonNull ConstraintLayout finishSettlementEnergyContent,
            @NonNull ImageView finishSettlementEnergyTitle, @NonNull ImageView ivEnergyAnswer,
            @NonNull ImageView ivEnergyInterat, @NonNull ImageView ivEnergyTime,
            @NonNull LinearLayout llEnergyAnswer, @NonNull LinearLayout llEnergyInterat,
            @NonNull LinearLayout llEnergyTime, @NonNull TextView tvEnergyAnswer,
            @NonNull TextView tvEnergyInterat, @NonNull TextView tvEnergyTime,
            @NonNull ConstraintLayout viewGroup) {
        this.rootView = rootView;
        this.energyRootview = energyRootview;
        this.finishFragmentBottomLine = finishFragmentBottomLine;
        this.finishFragmentGuideline = finishFragmentGuideline;
        this.finishFragmentGuidelineCenterView = finishFragmentGuidelineCenterView;
        this.finishFragmentImageBg = finishFragmentImageBg;
        this.finishFragmentImageTitle = finishFragmentImageTitle;
        this.finishFragmentImageTitleComplete = finishFragmentImageTitleComplete;
        this.finishFragmentTitleSlogan = finishFragmentTitleSlogan;
        this.finishFragmentTitleSloganRoot = finishFragmentTitleSloganRoot;
        this.finishFragmentTopLine = finishFragmentTopLine;
        this.finishFullEnergyLottie = finishFullEnergyLottie;
        this.finishSettlementEnergyContent = finishSettlementEnergyContent;
        this.finishSettlementEnergyTitle = finishSettlementEnergyTitle;
        this.ivEnergyAnswer = ivEnergyAnswer;
        this.ivEnergyInterat = ivEnergyInterat;
        this.ivEnergyTime = ivEnergyTime;
        this.llEnergyAnswer = llEnergyAnswer;
        this.llEnergyInterat = llEnergyInterat;
        this.llEnergyTime = llEnergyTime;
        this.tvEnergyAnswer = tvEnergyAnswer;
        this.tvEnergyInterat = tvEnergyInterat;
        this.tvEnergyTime = tvEnergyTime;
        this.viewGroup = viewGroup;
    }

    /**
     * Returns the same ConstraintLayout that bind cast, which after inflate is the layout's own
     * root.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OnlineXolscBusinessViewIncentiveChargePhoneBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OnlineXolscBusinessViewIncentiveChargePhoneBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets parent supply the root's layout parameters
        // while leaving the root unattached.
        View root = inflater.inflate(R.layout.online_xolsc_business_view_incentive_charge_phone, parent, false);
        if (attachToParent) {
            // Attaching is done here by hand; attachToParent true with a null parent fails with
            // NullPointerException at addView.
            parent.addView(root);
        }
        // bind is run on the inflated root, not on parent, so views elsewhere in parent that reuse
        // these ids cannot be picked up by mistake.
        return bind(root);
    }

    @NonNull
    public static OnlineXolscBusinessViewIncentiveChargePhoneBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // A break leaves this labeled block with id still holding the failing id; the code after
        // the block runs only in that case, since success returns from inside.
        missingId: {
            // Lookups stop at the first miss, so their order decides which id is reported: if
            // energy_rootview and viewGroup were both missing, the message would name
            // energy_rootview.
            id = R.id.energy_rootview;
            ConstraintLayout energyRootview = rootView.findViewById(id);
            if (energyRootview == null) {
                break missingId;
            }

            id = R.id.finish_fragment_bottom_line;
            ImageView finishFragmentBottomLine = rootView.findViewById(id);
            if (finishFragmentBottomLine == null) {
                break missingId;
            }

            id = R.id.finish_fragment_guideline;
            Guideline finishFragmentGuideline = rootView.findViewById(id);
            if (finishFragmentGuideline == null) {
                break missingId;
            }

            id = R.id.finish_fragment_guideline_center_view;
            // No cast beyond View happens here, so this is the one lookup in the block that can
            // only fail by coming back null.
            View finishFragmentGuidelineCenterView = rootView.findViewById(id);
            if (finishFragmentGuidelineCenterView == null) {
                break missingId;
            }

            id = R.id.finish_fragment_image_bg;
            ImageView finishFragmentImageBg = rootView.findViewById(id);
            if (finishFragmentImageBg == null) {
                break missingId;
            }

            id = R.id.finish_fragment_image_title;
            IncentiveHeadTitleView finishFragmentImageTitle = rootView.findViewById(id);
            if (finishFragmentImageTitle == null) {
                break missingId;
            }

            id = R.id.finish_fragment_image_title_complete;
            IncentiveHeadTitleView finishFragmentImageTitleComplete = rootView.findViewById(id);
            if (finishFragmentImageTitleComplete == null) {
                break missingId;
            }

            id = R.id.finish_fragment_title_slogan;
            TextView finishFragmentTitleSlogan = rootView.findViewById(id);
            if (finishFragmentTitleSlogan == null) {
                break missingId;
            }

            id = R.id.finish_fragment_title_slogan_root;
            LinearLayout finishFragmentTitleSloganRoot = rootView.findViewById(id);
            if (finishFragmentTitleSloganRoot == null) {
                break missingId;
            }

            id = R.id.finish_fragment_top_line;
            ImageView finishFragmentTopLine = rootView.findViewById(id);
            if (finishFragmentTopLine == null) {
                break missingId;
            }

            id = R.id.finish_full_energy_lottie;
            TALLottieAnimationView finishFullEnergyLottie = rootView.findViewById(id);
            if (finishFullEnergyLottie == null) {
                break missingId;
            }

            id = R.id.finish_settlement_energy_content;
            ConstraintLayout finishSettlementEnergyContent = rootView.findViewById(id);
            if (finishSettlementEnergyContent == null) {
                break missingId;
            }

            id = R.id.finish_settlement_energy_title;
            ImageView finishSettlementEnergyTitle = rootView.findViewById(id);
            if (finishSettlementEnergyTitle == null) {
                break missingId;
            }

            id = R.id.iv_energy_answer;
            ImageView ivEnergyAnswer = rootView.findViewById(id);
            if (ivEnergyAnswer == null) {
                break missingId;
            }

            id = R.id.iv_energy_interat;
            ImageView ivEnergyInterat = rootView.findViewById(id);
            if (ivEnergyInterat == null) {
                break missingId;
            }

            id = R.id.iv_energy_time;
            ImageView ivEnergyTime = rootView.findViewById(id);
            if (ivEnergyTime == null) {
                break missingId;
            }

            // Each of the three LinearLayout lookups starting here throws ClassCastException,
            // rather than reporting a miss, if the view under its id is not a LinearLayout.
            id = R.id.ll_energy_answer;
            LinearLayout llEnergyAnswer = rootView.findViewById(id);
            if (llEnergyAnswer == null) {
                break missingId;
            }

            id = R.id.ll_energy_interat;
            LinearLayout llEnergyInterat = rootView.findViewById(id);
            if (llEnergyInterat == null) {
                break missingId;
            }

            id = R.id.ll_energy_time;
            LinearLayout llEnergyTime = rootView.findViewById(id);
            if (llEnergyTime == null) {
                break missingId;
            }

            id = R.id.tv_energy_answer;
            TextView tvEnergyAnswer = rootView.findViewById(id);
            if (tvEnergyAnswer == null) {
                break missingId;
            }

            id = R.id.tv_energy_interat;
            TextView tvEnergyInterat = rootView.findViewById(id);
            if (tvEnergyInterat == null) {
                break missingId;
            }

            id = R.id.tv_energy_time;
            TextView tvEnergyTime = rootView.findViewById(id);
            if (tvEnergyTime == null) {
                break missingId;
            }

            // The last lookup; its resource name is written in camelCase, so the reported name for
            // a miss would end in id/viewGroup.
            id = R.id.viewGroup;
            ConstraintLayout viewGroup = rootView.findViewById(id);
            if (viewGroup == null) {
                break missingId;
            }

            // The root is cast only after all lookups pass, so a root that is not a
            // ConstraintLayout but holds every id still throws ClassCastException here.
            return new OnlineXolscBusinessViewIncentiveChargePhoneBinding((ConstraintLayout) rootView,
                    energyRootview, finishFragmentBottomLine, finishFragmentGuideline, finishFragmentGuidelineCenterView, finishFragmentImageBg, finishFragmentImageTitle, 
                    finishFragmentImageTitleComplete, finishFragmentTitleSlogan, finishFragmentTitleSloganRoot, finishFragmentTopLine, finishFullEnergyLottie, 
                    finishSettlementEnergyContent, finishSettlementEnergyTitle, ivEnergyAnswer, ivEnergyInterat, ivEnergyTime, llEnergyAnswer,
                    llEnergyInterat, llEnergyTime, tvEnergyAnswer, tvEnergyInterat, tvEnergyTime, viewGroup);
        }
        // getResourceName converts the numeric id to its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means no partly filled binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
