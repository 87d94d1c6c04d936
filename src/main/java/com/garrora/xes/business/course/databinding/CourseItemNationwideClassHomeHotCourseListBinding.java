/*
 * Binds the hot course list item: a ConstraintLayout holding a RecyclerView, a "more" text view
 * and a title text view. inflate builds the view from its layout and hands it to bind. bind
 * resolves rv_special, tv_more and tv_title in that order. A binding is returned only when all
 * three exist; otherwise a NullPointerException names the first missing one.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;

public final class CourseItemNationwideClassHomeHotCourseListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvSpecial;

    @NonNull
    public final AppCompatTextView tvMore;

    @NonNull
    public final AppCompatTextView tvTitle;

    private CourseItemNationwideClassHomeHotCourseListBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rvSpecial, @NonNull AppCompatTextView tvMore,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.rvSpecial = rvSpecial;
        this.tvMore = tvMore;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CourseItemNationwideClassHomeHotCourseListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseItemNationwideClassHomeHotCourseListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent for layout params but does not attach. Attaching is done
        // once, in the next step, and only when asked.
        View root = inflater.inflate(R.layout.course_item_nationwide_class_home_hot_course_list, parent, false);
        // attachToParent true with a null parent fails at addView, so the parent is required
        // whenever attaching.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CourseItemNationwideClassHomeHotCourseListBinding bind(@NonNull View rootView) {
        // On the first missing child view, breaks out with its id still in "id".
        int id;
        // The lookup order fixes which id is reported. If rv_special and tv_title are both absent,
        // the error names rv_special.
        missingId: {
            id = R.id.rv_special;
            RecyclerView rvSpecial = ViewBindings.findChildViewById(rootView, id);
            if (rvSpecial == null) {
                break missingId;
            }

            id = R.id.tv_more;
            AppCompatTextView tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast assumes a ConstraintLayout; the three children are already typed by
            // their lookups.
            return new CourseItemNationwideClassHomeHotCourseListBinding((ConstraintLayout) rootView, rvSpecial,
                    tvMore, tvTitle);
        }
        // id is left at the last id tried, which is the one that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
