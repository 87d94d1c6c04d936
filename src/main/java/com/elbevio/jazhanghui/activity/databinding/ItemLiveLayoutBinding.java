/*
 * Binds the item_live_layout row, a ConstraintLayout root holding an ImageView and four TextViews.
 * inflate creates the tree and passes it to bind, which looks up the five children by ID in a
 * fixed order and hands them to the private constructor. The first child not found stops the
 * lookups, and its resource name goes into a NullPointerException; bind can also be applied to a
 * view tree inflated elsewhere.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ItemLiveLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView state;

    @NonNull
    public final TextView teacher;

    @NonNull
    public final TextView time;

    private ItemLiveLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
            @NonNull TextView name, @NonNull TextView state, @NonNull TextView teacher,
            @NonNull TextView time) {
        this.rootView = rootView;
        this.icon = icon;
        this.name = name;
        this.state = state;
        this.teacher = teacher;
        this.time = time;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the parent only supplies layout parameters; adding happens below
        // and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_live_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLiveLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // Each lookup first stores its ID in id, so on a break id names the view that was
            // missing.
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.state;
            TextView state = ViewBindings.findChildViewById(rootView, id);
            if (state == null) {
                break missingId;
            }

            id = R.id.teacher;
            TextView teacher = ViewBindings.findChildViewById(rootView, id);
            if (teacher == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                // Example: if only time is absent, icon, name, state and teacher are all found
                // first, id is R.id.time, and that is the name reported.
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new ItemLiveLayoutBinding((ConstraintLayout) rootView, icon, name, state,
                    teacher, time);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
