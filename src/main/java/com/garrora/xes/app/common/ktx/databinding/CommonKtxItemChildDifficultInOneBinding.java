/*
 * Holds typed references to the four children of one item layout: two text views for the check box
 * and name, a StarBar, and a body text view, all under a ConstraintLayout. Callers get a binding
 * either by inflating through the overloads or by passing an existing view to bind, and both
 * routes resolve every child once, up front.
 */
package com.garrora.xes.app.common.ktx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.R;
import com.garrora.xes.app.common.ktx.widget.StarBar;

public final class CommonKtxItemChildDifficultInOneBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView checkBox;

    @NonNull
    public final TextView name;

    @NonNull
    public final StarBar starBar;

    @NonNull
    public final TextView text;

    private CommonKtxItemChildDifficultInOneBinding(@NonNull ConstraintLayout rootView, @NonNull TextView checkBox,
            @NonNull TextView name, @NonNull StarBar starBar, @NonNull TextView text) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.name = name;
        this.starBar = starBar;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonKtxItemChildDifficultInOneBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the returned root has no container
        // layout params until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonKtxItemChildDifficultInOneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps the inflater from attaching; the parent only shapes layout
        // params, and attaching happens once through addView so it is never done twice.
        View root = inflater.inflate(R.layout.common_ktx_item_child_difficult_in_one, parent, false);
        // A true flag with a null parent fails on the addView call, so callers must supply a
        // container whenever they ask for attaching.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonKtxItemChildDifficultInOneBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups run in a fixed order and leave the block at the first null, with id still
        // holding that child's ID for the error message below.
        missingId: {
            id = R.id.checkBox;
            TextView checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.starBar;
            StarBar starBar = ViewBindings.findChildViewById(rootView, id);
            if (starBar == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded; the root must be a ConstraintLayout or
            // the cast throws.
            return new CommonKtxItemChildDifficultInOneBinding((ConstraintLayout) rootView, checkBox, name, starBar,
                    text);
        }
        // Reports the first missing view by resource name rather than by raw integer ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
