/*
 * Binds a small layout with a RelativeLayout root holding two TextViews, one for a label and one
 * for a title. inflate creates the view tree and passes it to bind, which resolves both children
 * and builds no binding unless both are present.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class CourseLableViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView clvCourseLable;

    @NonNull
    public final TextView clvCourseTitle;

    private CourseLableViewBinding(@NonNull RelativeLayout rootView,
                                   @NonNull TextView clvCourseLable, @NonNull TextView clvCourseTitle) {
        this.rootView = rootView;
        this.clvCourseLable = clvCourseLable;
        this.clvCourseTitle = clvCourseTitle;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CourseLableViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseLableViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent, but attaching is done separately below. Passing
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.course_lable_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CourseLableViewBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Control leaves this block either through the return or through a break. After a break,
        // id still holds the ID just tried, for example R.id.clv_course_title when only the title
        // is missing.
        missingId:
        {
            id = R.id.clv_course_lable;
            TextView clvCourseLable = ViewBindings.findChildViewById(rootView, id);
            if (clvCourseLable == null) {
                break missingId;
            }

            id = R.id.clv_course_title;
            TextView clvCourseTitle = ViewBindings.findChildViewById(rootView, id);
            if (clvCourseTitle == null) {
                break missingId;
            }

            // The root cast requires the layout's top-level view to be a RelativeLayout; otherwise
            // it throws ClassCastException.
            return new CourseLableViewBinding((RelativeLayout) rootView, clvCourseLable,
                    clvCourseTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
