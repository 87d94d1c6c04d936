/*
 * Binds a dialog-style layout under a ConstraintLayout root: a close image, a RecyclerView for the
 * list, two title text views and a confirm text view. Callers inflate it through one of the
 * overloads or bind an existing view, and bind resolves all five children once, so the fields can
 * be read without further lookups. The RecyclerView still needs its adapter and layout manager set
 * by the caller; none is set here.
 */
package com.garrora.xes.app.common.ktx.databinding;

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

import com.garrora.xes.app.common.ktx.R;

public final class CommonKtxItemDialogClassAdjustDescBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivDialogNoClassClose;

    @NonNull
    public final RecyclerView rvDialogNoClass;

    @NonNull
    public final TextView tvDialogNoClassSubTitle;

    @NonNull
    public final TextView tvDialogNoClassTitle;

    @NonNull
    public final TextView tvDialogSure;

    private CommonKtxItemDialogClassAdjustDescBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivDialogNoClassClose, @NonNull RecyclerView rvDialogNoClass,
            @NonNull TextView tvDialogNoClassSubTitle, @NonNull TextView tvDialogNoClassTitle,
            @NonNull TextView tvDialogSure) {
        this.rootView = rootView;
        this.ivDialogNoClassClose = ivDialogNoClassClose;
        this.rvDialogNoClass = rvDialogNoClass;
        this.tvDialogNoClassSubTitle = tvDialogNoClassSubTitle;
        this.tvDialogNoClassTitle = tvDialogNoClassTitle;
        this.tvDialogSure = tvDialogSure;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonKtxItemDialogClassAdjustDescBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root unattached and without container layout params; the caller is expected
        // to place it, for example as dialog content.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonKtxItemDialogClassAdjustDescBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent only for layout params; attaching is decided separately by the
        // flag so it happens at most once.
        View root = inflater.inflate(R.layout.common_ktx_item_dialog_class_adjust_desc, parent, false);
        // Attaching needs a real parent, since addView is called on it directly when the flag is
        // true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonKtxItemDialogClassAdjustDescBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Looks up the close button, list, subtitle, title and confirm views in that order; a null
        // result breaks out with id set to the view that was not found.
        missingId: {
            id = R.id.ivDialogNoClassClose;
            ImageView ivDialogNoClassClose = ViewBindings.findChildViewById(rootView, id);
            if (ivDialogNoClassClose == null) {
                break missingId;
            }

            id = R.id.rvDialogNoClass;
            RecyclerView rvDialogNoClass = ViewBindings.findChildViewById(rootView, id);
            if (rvDialogNoClass == null) {
                break missingId;
            }

            id = R.id.tvDialogNoClassSubTitle;
            TextView tvDialogNoClassSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogNoClassSubTitle == null) {
                break missingId;
            }

            id = R.id.tvDialogNoClassTitle;
            TextView tvDialogNoClassTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogNoClassTitle == null) {
                break missingId;
            }

            id = R.id.tvDialogSure;
            TextView tvDialogSure = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogSure == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed, whatever children it
            // holds.
            return new CommonKtxItemDialogClassAdjustDescBinding((ConstraintLayout) rootView, ivDialogNoClassClose,
                    rvDialogNoClass, tvDialogNoClassSubTitle, tvDialogNoClassTitle, tvDialogSure);
        }
        // The missing ID is reported by its resource name instead of its integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
