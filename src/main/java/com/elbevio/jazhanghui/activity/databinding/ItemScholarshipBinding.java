/*
 * Binds the item_scholarship layout, a ConstraintLayout, to typed fields: background views, a
 * selection image, a scholarship card, label and action texts, and four Guideline children.
 * inflate builds the tree and forwards it to bind. bind requires all thirteen children, looking
 * each one up in a fixed order and throwing with the name of the first one missing. No field
 * aliases the root here, so every field comes from a lookup.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.business.widget.LabelTextView;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.tuifei.ScholarshipInfoLayout;

/**
 * The four Guideline fields are bound like visible views; guidelines are ConstraintLayout helpers
 * that position other views and draw nothing.
 */
public final class ItemScholarshipBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View bg;

    @NonNull
    public final View bgUse;

    @NonNull
    public final Guideline bottomLine;

    @NonNull
    public final ImageView ivIsSelect;

    @NonNull
    public final Guideline leftLine;

    @NonNull
    public final View line;

    @NonNull
    public final Guideline rightLine;

    @NonNull
    public final ScholarshipInfoLayout scholarshipCard;

    @NonNull
    public final Guideline topLine;

    @NonNull
    public final TextView tvChange;

    @NonNull
    public final LabelTextView tvLabel1;

    @NonNull
    public final LabelTextView tvLabel2;

    @NonNull
    public final TextView tvUse;

    private ItemScholarshipBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
            @NonNull View bgUse, @NonNull Guideline bottomLine, @NonNull ImageView ivIsSelect,
            @NonNull Guideline leftLine, @NonNull View line, @NonNull Guideline rightLine,
            @NonNull ScholarshipInfoLayout scholarshipCard, @NonNull Guideline topLine,
            @NonNull TextView tvChange, @NonNull LabelTextView tvLabel1,
            @NonNull LabelTextView tvLabel2, @NonNull TextView tvUse) {
        this.rootView = rootView;
        this.bg = bg;
        this.bgUse = bgUse;
        this.bottomLine = bottomLine;
        this.ivIsSelect = ivIsSelect;
        this.leftLine = leftLine;
        this.line = line;
        this.rightLine = rightLine;
        this.scholarshipCard = scholarshipCard;
        this.topLine = topLine;
        this.tvChange = tvChange;
        this.tvLabel1 = tvLabel1;
        this.tvLabel2 = tvLabel2;
        this.tvUse = tvUse;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemScholarshipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the view is attached through
     * parent.addView rather than by the inflater.
     */
    @NonNull
    public static ItemScholarshipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent only provides layout params and attachment stays
        // with the explicit addView.
        View root = inflater.inflate(R.layout.item_scholarship, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemScholarshipBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before every lookup, so a break leaves it naming the failed view. Lookups
        // stop at the first null. Example: with ivIsSelect present but left_line absent, id is
        // R.id.left_line at the break, and line, right_line and the rest are never searched.
        missingId: {
            id = R.id.bg;
            View bg = ViewBindings.findChildViewById(rootView, id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.bg_use;
            View bgUse = ViewBindings.findChildViewById(rootView, id);
            if (bgUse == null) {
                break missingId;
            }

            // Guidelines are required too: a layout without this guideline fails here even though
            // the guideline draws nothing.
            id = R.id.bottom_line;
            Guideline bottomLine = ViewBindings.findChildViewById(rootView, id);
            if (bottomLine == null) {
                break missingId;
            }

            id = R.id.iv_is_select;
            ImageView ivIsSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivIsSelect == null) {
                break missingId;
            }

            id = R.id.left_line;
            Guideline leftLine = ViewBindings.findChildViewById(rootView, id);
            if (leftLine == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.right_line;
            Guideline rightLine = ViewBindings.findChildViewById(rootView, id);
            if (rightLine == null) {
                break missingId;
            }

            id = R.id.scholarship_card;
            // ScholarshipInfoLayout is a custom view; the id must resolve to that class, or the
            // assignment throws ClassCastException rather than reaching the missing-id path.
            ScholarshipInfoLayout scholarshipCard = ViewBindings.findChildViewById(rootView, id);
            if (scholarshipCard == null) {
                break missingId;
            }

            id = R.id.top_line;
            Guideline topLine = ViewBindings.findChildViewById(rootView, id);
            if (topLine == null) {
                break missingId;
            }

            id = R.id.tv_change;
            TextView tvChange = ViewBindings.findChildViewById(rootView, id);
            if (tvChange == null) {
                break missingId;
            }

            id = R.id.tv_label_1;
            LabelTextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel1 == null) {
                break missingId;
            }

            id = R.id.tv_label_2;
            LabelTextView tvLabel2 = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel2 == null) {
                break missingId;
            }

            id = R.id.tv_use;
            TextView tvUse = ViewBindings.findChildViewById(rootView, id);
            if (tvUse == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout; any other root type throws
            // ClassCastException only here, after all lookups have passed.
            return new ItemScholarshipBinding((ConstraintLayout) rootView, bg, bgUse, bottomLine,
                    ivIsSelect, leftLine, line, rightLine, scholarshipCard, topLine, tvChange,
                    tvLabel1, tvLabel2, tvUse);
        }
        // Reached only by a break. getResourceName makes the message name the missing view instead
        // of showing a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
