/*
 * Binds the item_scholarship_class_card layout, a ConstraintLayout with a class info view and an
 * ExpandedRecyclerView of stages, to typed fields. inflate builds the tree and passes it to bind.
 * bind requires both children and throws, naming the first one missing, before any instance
 * exists.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.buycourse.view.ExpandedRecyclerView;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.widget.PYClassInfoView;

public final class ItemScholarshipClassCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ExpandedRecyclerView ervStages;

    @NonNull
    public final PYClassInfoView pyClassInfo;

    private ItemScholarshipClassCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull ExpandedRecyclerView ervStages, @NonNull PYClassInfoView pyClassInfo) {
        this.rootView = rootView;
        this.ervStages = ervStages;
        this.pyClassInfo = pyClassInfo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemScholarshipClassCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemScholarshipClassCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is left to the addView below,
        // which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_scholarship_class_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemScholarshipClassCardBinding bind(@NonNull View rootView) {
        int id;
        // id holds the id of the current lookup, so a break tells the error path which view was
        // absent. erv_stages is checked first, so it is the one reported if both are missing.
        missingId: {
            id = R.id.erv_stages;
            ExpandedRecyclerView ervStages = ViewBindings.findChildViewById(rootView, id);
            if (ervStages == null) {
                break missingId;
            }

            id = R.id.py_class_info;
            PYClassInfoView pyClassInfo = ViewBindings.findChildViewById(rootView, id);
            if (pyClassInfo == null) {
                break missingId;
            }

            // The root is cast, not looked up; a root that is not a ConstraintLayout throws
            // ClassCastException here.
            return new ItemScholarshipClassCardBinding((ConstraintLayout) rootView, ervStages,
                    pyClassInfo);
        }
        // getResourceName turns the failed id into its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
