/*
 * Binds the phone title-praise layout, in which the root ConstraintLayout is held twice: privately
 * as rootLayout for getRoot and publicly as rootView. Both point at the same object. inflate
 * builds the tree and hands the root to bind. bind finds eleven children by id: four Guidelines, a
 * RecyclerView, two containers, two images, a background view and a rank card. It passes them,
 * together with the root cast twice, to the private constructor.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.xol.newclass.interact.commonpraise.view.MyRankCardView;

public final class OnlineXolscBusinessFragmentTitlePraisePhoneBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind passes the cast root both here and to the public rootView field,
     * so the two fields always refer to one view.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout clContentArea;

    @NonNull
    public final FrameLayout flRankListContainer;

    /**
     * Guidelines draw nothing and only position their constraint siblings. Moving one at runtime
     * means changing its layout params, for example through setGuidelinePercent; the field is only
     * the reference.
     */
    @NonNull
    public final Guideline glContentBottom;

    @NonNull
    public final Guideline glContentEnd;

    @NonNull
    public final Guideline glContentStart;

    @NonNull
    public final Guideline glContentTop;

    @NonNull
    public final ImageView ivCongOnboard;

    @NonNull
    public final ImageView ivTitle;

    /**
     * Public alias of the root, not a child found by id. Changes made through it or through
     * getRoot affect the same view.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvAllstuList;

    /**
     * Typed as plain View, so whatever view class sits at this id satisfies the bind with no
     * further cast.
     */
    @NonNull
    public final View vContentOuterBg;

    @NonNull
    public final MyRankCardView viewMyRankCard;

    private OnlineXolscBusinessFragmentTitlePraisePhoneBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout clContentArea, @NonNull FrameLayout flRankListContainer,
            @NonNull Guideline glContentBottom, @NonNull Guideline glContentEnd,
            @NonNull Guideline glContentStart, @NonNull Guideline glContentTop,
            @NonNull ImageView ivCongOnboard, @NonNull ImageView ivTitle,
            @NonNull ConstraintLayout rootView, @NonNull RecyclerView rvAllstuList,
            @NonNull View vContentOuterBg, @NonNull MyRankCardView viewMyRankCard) {
        this.rootLayout = rootLayout;
        this.clContentArea = clContentArea;
        this.flRankListContainer = flRankListContainer;
        this.glContentBottom = glContentBottom;
        this.glContentEnd = glContentEnd;
        this.glContentStart = glContentStart;
        this.glContentTop = glContentTop;
        this.ivCongOnboard = ivCongOnboard;
        this.ivTitle = ivTitle;
        this.rootView = rootView;
        this.rvAllstuList = rvAllstuList;
        this.vContentOuterBg = vContentOuterBg;
        this.viewMyRankCard = viewMyRankCard;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static OnlineXolscBusinessFragmentTitlePraisePhoneBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches on its own. With attachToParent true the parent must be
     * non-null, since addView is called on it directly.
     */
    @NonNull
    public static OnlineXolscBusinessFragmentTitlePraisePhoneBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.online_xolsc_business_fragment_title_praise_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each id is set before its lookup, so a null result breaks out of the labeled block with the
     * first absent view's id ready for the message.
     */
    @NonNull
    public static OnlineXolscBusinessFragmentTitlePraisePhoneBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cl_content_area;
            ConstraintLayout clContentArea = rootView.findViewById(id);
            if (clContentArea == null) {
                break missingId;
            }

            id = R.id.fl_rank_list_container;
            FrameLayout flRankListContainer = rootView.findViewById(id);
            if (flRankListContainer == null) {
                break missingId;
            }

            id = R.id.gl_content_bottom;
            Guideline glContentBottom = rootView.findViewById(id);
            if (glContentBottom == null) {
                break missingId;
            }

            id = R.id.gl_content_end;
            Guideline glContentEnd = rootView.findViewById(id);
            if (glContentEnd == null) {
                break missingId;
            }

            id = R.id.gl_content_start;
            Guideline glContentStart = rootView.findViewById(id);
            if (glContentStart == null) {
                break missingId;
            }

            id = R.id.gl_content_top;
            Guideline glContentTop = rootView.findViewById(id);
            if (glContentTop == null) {
                break missingId;
            }

            id = R.id.iv_cong_onboard;
            ImageView ivCongOnboard = rootView.findViewById(id);
            if (ivCongOnboard == null) {
                break missingId;
            }

            id = R.id.iv_title;
            ImageView ivTitle = rootView.findViewById(id);
            if (ivTitle == null) {
                break missingId;
            }

            // The root is cast here, between lookups, not found by id. If the root is not a
            // ConstraintLayout, ClassCastException is thrown at this point, before the last three
            // lookups run, so an absent view among those three would not be the error reported.
            ConstraintLayout rootView1 = (ConstraintLayout) rootView;

            id = R.id.rv_allstu_list;
            RecyclerView rvAllstuList = rootView.findViewById(id);
            if (rvAllstuList == null) {
                break missingId;
            }

            id = R.id.v_content_outer_bg;
            View vContentOuterBg = rootView.findViewById(id);
            if (vContentOuterBg == null) {
                break missingId;
            }

            id = R.id.view_my_rank_card;
            MyRankCardView viewMyRankCard = rootView.findViewById(id);
            if (viewMyRankCard == null) {
                break missingId;
            }

            // The root goes in twice: first for the private rootLayout behind getRoot, and again
            // as rootView1 for the public rootView field.
            return new OnlineXolscBusinessFragmentTitlePraisePhoneBinding((ConstraintLayout) rootView,
                    clContentArea, flRankListContainer, glContentBottom, glContentEnd, glContentStart,
                    glContentTop, ivCongOnboard, ivTitle, rootView1, rvAllstuList, vContentOuterBg,
                    viewMyRankCard);
        }
        // The numeric id becomes its resource name for the message; an id the resources do not
        // know makes getResourceName throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
