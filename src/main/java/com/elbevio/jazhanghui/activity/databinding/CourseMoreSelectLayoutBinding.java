/*
 * Binds a ConstraintLayout holding a SelectGroupView, a plain View with the ID line, and an
 * included confirmation bar. bind resolves the children in order. For the included bar it
 * delegates to CourseSelectConfirmLayoutBinding.bind, so the nested buttons are reached through a
 * nested binding object rather than flat fields.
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
import com.elbevio.jazhanghui.activity.mvp.courcepackage.widget.SelectGroupView;

public final class CourseMoreSelectLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds a nested binding for the included layout, so its buttons are reached as
     * courseSelectConfirm.btnLeft and courseSelectConfirm.btnRight.
     */
    @NonNull
    public final CourseSelectConfirmLayoutBinding courseSelectConfirm;

    @NonNull
    public final View line;

    @NonNull
    public final SelectGroupView moreGroup;

    private CourseMoreSelectLayoutBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull CourseSelectConfirmLayoutBinding courseSelectConfirm, @NonNull View line,
                                          @NonNull SelectGroupView moreGroup) {
        this.rootView = rootView;
        this.courseSelectConfirm = courseSelectConfirm;
        this.line = line;
        this.moreGroup = moreGroup;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CourseMoreSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseMoreSelectLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.course_more_select_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CourseMoreSelectLayoutBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        missingId:
        {
            id = R.id.course_select_confirm;
            // Looked up as a plain View because the included layout is bound separately in the
            // next step.
            View courseSelectConfirm = ViewBindings.findChildViewById(rootView, id);
            if (courseSelectConfirm == null) {
                break missingId;
            }
            // The nested bind runs before line and more_group are checked. If the included layout
            // lacks btn_left or btn_right, the nested bind throws its own exception naming that
            // button, and this method's missing-ID path is never reached.
            CourseSelectConfirmLayoutBinding binding_courseSelectConfirm = CourseSelectConfirmLayoutBinding.bind(courseSelectConfirm);

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.more_group;
            SelectGroupView moreGroup = ViewBindings.findChildViewById(rootView, id);
            if (moreGroup == null) {
                break missingId;
            }

            // The outer root is cast to ConstraintLayout here; the included root is cast
            // separately inside the nested bind.
            return new CourseMoreSelectLayoutBinding((ConstraintLayout) rootView,
                    binding_courseSelectConfirm, line, moreGroup);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
