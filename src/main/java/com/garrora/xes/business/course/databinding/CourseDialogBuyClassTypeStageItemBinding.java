/*
 * Binds course_dialog_buy_class_type_stage_item, a ConstraintLayout whose root is also exposed as
 * contentView, with five required TextViews found by id. bind checks them in a fixed order and
 * throws, naming the first one that is missing. The inflate overloads create the tree and then
 * delegate to bind, so callers get either a complete binding or an exception.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;

public final class CourseDialogBuyClassTypeStageItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The same object as rootView; bind takes it from the root instead of looking it up.
     */
    @NonNull
    public final ConstraintLayout contentView;

    @NonNull
    public final TextView stageDetail;

    @NonNull
    public final TextView stagePrice;

    @NonNull
    public final TextView stagePriceTag1;

    @NonNull
    public final TextView stagePriceTag2;

    @NonNull
    public final TextView stageTitle;

    private CourseDialogBuyClassTypeStageItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentView, @NonNull TextView stageDetail,
            @NonNull TextView stagePrice, @NonNull TextView stagePriceTag1,
            @NonNull TextView stagePriceTag2, @NonNull TextView stageTitle) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.stageDetail = stageDetail;
        this.stagePrice = stagePrice;
        this.stagePriceTag1 = stagePriceTag1;
        this.stagePriceTag2 = stagePriceTag2;
        this.stageTitle = stageTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CourseDialogBuyClassTypeStageItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent is given, so the layout_ attributes of the XML root are not turned into layout
        // params and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseDialogBuyClassTypeStageItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is not allowed to attach, so it returns the item root that bind expects.
        // With attachToParent true, parent must be non-null because addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.course_dialog_buy_class_type_stage_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CourseDialogBuyClassTypeStageItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast happens before any lookup, so a root that is not a ConstraintLayout fails
            // with ClassCastException even when every child exists.
            ConstraintLayout contentView = (ConstraintLayout) rootView;

            id = R.id.stageDetail;
            TextView stageDetail = ViewBindings.findChildViewById(rootView, id);
            if (stageDetail == null) {
                break missingId;
            }

            id = R.id.stagePrice;
            TextView stagePrice = ViewBindings.findChildViewById(rootView, id);
            if (stagePrice == null) {
                break missingId;
            }

            id = R.id.stagePriceTag1;
            TextView stagePriceTag1 = ViewBindings.findChildViewById(rootView, id);
            if (stagePriceTag1 == null) {
                break missingId;
            }

            id = R.id.stagePriceTag2;
            TextView stagePriceTag2 = ViewBindings.findChildViewById(rootView, id);
            if (stagePriceTag2 == null) {
                break missingId;
            }

            id = R.id.stageTitle;
            TextView stageTitle = ViewBindings.findChildViewById(rootView, id);
            if (stageTitle == null) {
                break missingId;
            }

            // Only reached after all five lookups succeed; the root is cast again here and passed
            // for both rootView and contentView.
            return new CourseDialogBuyClassTypeStageItemBinding((ConstraintLayout) rootView,
                    contentView, stageDetail, stagePrice, stagePriceTag1, stagePriceTag2,
                    stageTitle);
        }
        // Example: if stagePrice is absent, stageDetail is found first, the break leaves id as
        // R.id.stagePrice, and the message is the fixed prefix followed by that id's
        // package:id/stagePrice name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
