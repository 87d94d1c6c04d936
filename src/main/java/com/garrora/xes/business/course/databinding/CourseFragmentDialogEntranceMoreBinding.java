/*
 * Binds the course_fragment_dialog_entrance_more layout: a ConstraintLayout root with four
 * required children (a plain View, an ImageView, a RecyclerView and a TextView). The inflate
 * overloads build the tree, and bind resolves the children in declaration order. bind returns an
 * instance only when all four exist; otherwise it throws for the first one missing.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;

public final class CourseFragmentDialogEntranceMoreBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so any view class with this id satisfies the lookup.
     */
    @NonNull
    public final View divHomeEntranceDialogT;

    @NonNull
    public final ImageView ivClose;

    /**
     * Held as found. This class sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView rvHomeEntranceDialog;

    @NonNull
    public final TextView tvHomeEntranceDialog;

    /**
     * Private and reached only from bind, so every field is non-null once an instance exists.
     */
    private CourseFragmentDialogEntranceMoreBinding(@NonNull ConstraintLayout rootView,
                                                    @NonNull View divHomeEntranceDialogT,
                                                    @NonNull ImageView ivClose,
                                                    @NonNull RecyclerView rvHomeEntranceDialog,
                                                    @NonNull TextView tvHomeEntranceDialog) {
        this.rootView = rootView;
        this.divHomeEntranceDialogT = divHomeEntranceDialogT;
        this.ivClose = ivClose;
        this.rvHomeEntranceDialog = rvHomeEntranceDialog;
        this.tvHomeEntranceDialog = tvHomeEntranceDialog;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CourseFragmentDialogEntranceMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches the view itself. When attachToParent is true, parent must be
     * non-null or addView throws NullPointerException. With a null parent and false, the root gets
     * no parent-derived layout params.
     */
    @NonNull
    public static CourseFragmentDialogEntranceMoreBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.course_fragment_dialog_entrance_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches the root's descendants in a fixed order. The first lookup that returns null sends
     * control to the error path after the labeled block.
     */
    @NonNull
    public static CourseFragmentDialogEntranceMoreBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId:
        {
            id = R.id.divHomeEntranceDialogT;
            View divHomeEntranceDialogT = ViewBindings.findChildViewById(rootView, id);
            if (divHomeEntranceDialogT == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.rvHomeEntranceDialog;
            RecyclerView rvHomeEntranceDialog = ViewBindings.findChildViewById(rootView, id);
            if (rvHomeEntranceDialog == null) {
                break missingId;
            }

            id = R.id.tvHomeEntranceDialog;
            TextView tvHomeEntranceDialog = ViewBindings.findChildViewById(rootView, id);
            if (tvHomeEntranceDialog == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded. A root that is not a ConstraintLayout
            // throws ClassCastException here.
            return new CourseFragmentDialogEntranceMoreBinding((ConstraintLayout) rootView, divHomeEntranceDialogT,
                    ivClose, rvHomeEntranceDialog, tvHomeEntranceDialog);
        }
        // Example: if ivClose is missing, control breaks out after the second lookup with id equal
        // to R.id.ivClose. The message then ends in package:id/ivClose.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
