/*
 * Binds the entrance child, a ConstraintLayout with an icon and a title text view. Each inflate
 * path ends in bind. bind checks imgIcon and then txtTitle, and either returns a binding holding
 * both or throws, naming the first absent id.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;

public final class CourseItemNationwideClassHomeEntranceChildBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imgIcon;

    @NonNull
    public final AppCompatTextView txtTitle;

    private CourseItemNationwideClassHomeEntranceChildBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView imgIcon, @NonNull AppCompatTextView txtTitle) {
        this.rootView = rootView;
        this.imgIcon = imgIcon;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CourseItemNationwideClassHomeEntranceChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseItemNationwideClassHomeEntranceChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated against the parent only to get layout params. Whether it joins the
        // parent is decided by attachToParent alone.
        View root = inflater.inflate(R.layout.course_item_nationwide_class_home_entrance_child, parent, false);
        // A true flag with a null parent would fail at addView, so any caller asking to attach
        // must pass a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CourseItemNationwideClassHomeEntranceChildBinding bind(@NonNull View rootView) {
        // On the first missing child view, breaks out with its id still in "id".
        int id;
        missingId: {
            id = R.id.imgIcon;
            AppCompatImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgIcon == null) {
                break missingId;
            }

            // Reached only after imgIcon was found. If txtTitle alone is missing, id now holds
            // R.id.txtTitle and the exception names it.
            id = R.id.txtTitle;
            AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // Fails with ClassCastException if the layout root is not a ConstraintLayout.
            return new CourseItemNationwideClassHomeEntranceChildBinding((ConstraintLayout) rootView, imgIcon,
                    txtTitle);
        }
        // The message uses the resource name of id rather than the raw int, so the failing view
        // can be identified in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
