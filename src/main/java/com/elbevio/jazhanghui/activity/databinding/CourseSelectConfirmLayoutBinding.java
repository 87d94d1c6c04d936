/*
 * Binds a ConstraintLayout bar with a left and a right TextView button. It is used on its own
 * through inflate, and also as the nested binding that CourseMoreSelectLayoutBinding builds for
 * its included bar by calling bind directly.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class CourseSelectConfirmLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnLeft;

    @NonNull
    public final TextView btnRight;

    private CourseSelectConfirmLayoutBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull TextView btnLeft, @NonNull TextView btnRight) {
        this.rootView = rootView;
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CourseSelectConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseSelectConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to the inflater, so attaching happens once, below, and
        // needs a non-null parent when requested.
        View root = inflater.inflate(R.layout.course_select_confirm_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CourseSelectConfirmLayoutBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // When called for an included layout, rootView is the include's root, so the buttons are
        // searched only beneath that view. A missing button makes the enclosing binding fail with
        // this method's exception.
        missingId:
        {
            id = R.id.btn_left;
            TextView btnLeft = ViewBindings.findChildViewById(rootView, id);
            if (btnLeft == null) {
                break missingId;
            }

            // This is checked after btn_left, so if both buttons are missing only btn_left is
            // named.
            id = R.id.btn_right;
            TextView btnRight = ViewBindings.findChildViewById(rootView, id);
            if (btnRight == null) {
                break missingId;
            }

            // The included or inflated root must be a ConstraintLayout, or this cast throws.
            return new CourseSelectConfirmLayoutBinding((ConstraintLayout) rootView, btnLeft,
                    btnRight);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
