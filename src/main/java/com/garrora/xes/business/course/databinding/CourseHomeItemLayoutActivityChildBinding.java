/*
 * Binds the course_home_item_layout_activity_child layout: a ConstraintLayout root holding a
 * CardView, an AppCompatImageView icon and an AppCompatTextView time. Callers inflate the layout
 * through either inflate overload, both ending in bind, or bind a root inflated elsewhere. bind
 * finds the three children by id and returns a binding only if all exist. It throws a
 * NullPointerException with the missing view's resource name otherwise.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;

public final class CourseHomeItemLayoutActivityChildBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardview;

    @NonNull
    public final AppCompatImageView imgActivityCourseIcon;

    @NonNull
    public final AppCompatTextView tvTime;

    /**
     * Private; reached only from bind after all three lookups succeed.
     */
    private CourseHomeItemLayoutActivityChildBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView cardview, @NonNull AppCompatImageView imgActivityCourseIcon,
            @NonNull AppCompatTextView tvTime) {
        this.rootView = rootView;
        this.cardview = cardview;
        this.imgActivityCourseIcon = imgActivityCourseIcon;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CourseHomeItemLayoutActivityChildBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseHomeItemLayoutActivityChildBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false means the inflated root is returned, not the parent; the parent only provides
        // layout params for it.
        View root = inflater.inflate(R.layout.course_home_item_layout_activity_child, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // unchecked.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CourseHomeItemLayoutActivityChildBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // The card view is found first, then the icon, then the time text. For example, with the
        // card view present and the icon absent, the block exits with id equal to
        // R.id.img_activity_course_icon and the time text is never looked up.
        missingId: {
            id = R.id.cardview;
            CardView cardview = ViewBindings.findChildViewById(rootView, id);
            if (cardview == null) {
                break missingId;
            }

            id = R.id.img_activity_course_icon;
            AppCompatImageView imgActivityCourseIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgActivityCourseIcon == null) {
                break missingId;
            }

            id = R.id.tv_time;
            AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // The root itself must be a ConstraintLayout; another type fails the cast with
            // ClassCastException.
            return new CourseHomeItemLayoutActivityChildBinding((ConstraintLayout) rootView,
                    cardview, imgActivityCourseIcon, tvTime);
        }
        // getResourceName resolves the id left by the failed step into the name used in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
