/*
 * Binds a ConstraintLayout holding a SelectItemView screen button and a TextView for the selection
 * result. inflate produces the tree and passes it to bind. bind throws NullPointerException naming
 * the first absent child, so any binding that exists has both views.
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
import com.elbevio.jazhanghui.activity.mvp.courcepackage.widget.SelectItemView;

public final class CourseNewScreenLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * SelectItemView is a custom widget. The layout element at btn_screen must be of this class,
     * or binding throws ClassCastException on assignment.
     */
    @NonNull
    public final SelectItemView btnScreen;

    @NonNull
    public final TextView selectResult;

    private CourseNewScreenLayoutBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull SelectItemView btnScreen, @NonNull TextView selectResult) {
        this.rootView = rootView;
        this.btnScreen = btnScreen;
        this.selectResult = selectResult;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CourseNewScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseNewScreenLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching keeps the parent's layout params and leaves
        // the add to the explicit step below. A null parent with attachToParent true fails at that
        // step.
        View root = inflater.inflate(R.layout.course_new_screen_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CourseNewScreenLayoutBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // A break from this labelled block carries id to the failure path. For example, if
        // btn_screen exists but select_result does not, the message names select_result.
        missingId:
        {
            id = R.id.btn_screen;
            SelectItemView btnScreen = ViewBindings.findChildViewById(rootView, id);
            if (btnScreen == null) {
                break missingId;
            }

            id = R.id.select_result;
            TextView selectResult = ViewBindings.findChildViewById(rootView, id);
            if (selectResult == null) {
                break missingId;
            }

            return new CourseNewScreenLayoutBinding((ConstraintLayout) rootView, btnScreen,
                    selectResult);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
