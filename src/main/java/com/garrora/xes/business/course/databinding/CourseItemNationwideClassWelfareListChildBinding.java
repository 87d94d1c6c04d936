/*
 * Binds the welfare list child, a ConstraintLayout with a subject image and three text views for
 * description, join-in and title. Each inflate path ends in bind. bind resolves subject_img,
 * tv_desc, tv_join_in and tv_title in that order. It returns a binding with all four, or throws
 * naming the first missing id.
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

public final class CourseItemNationwideClassWelfareListChildBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView subjectImg;

    @NonNull
    public final AppCompatTextView tvDesc;

    @NonNull
    public final AppCompatTextView tvJoinIn;

    @NonNull
    public final AppCompatTextView tvTitle;

    private CourseItemNationwideClassWelfareListChildBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView subjectImg, @NonNull AppCompatTextView tvDesc,
            @NonNull AppCompatTextView tvJoinIn, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.subjectImg = subjectImg;
        this.tvDesc = tvDesc;
        this.tvJoinIn = tvJoinIn;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CourseItemNationwideClassWelfareListChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseItemNationwideClassWelfareListChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only. Whether the root joins it depends solely on
        // attachToParent.
        View root = inflater.inflate(R.layout.course_item_nationwide_class_welfare_list_child, parent, false);
        // With attachToParent true a null parent fails at addView, so a parent must be supplied
        // whenever attaching.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CourseItemNationwideClassWelfareListChildBinding bind(@NonNull View rootView) {
        // On the first missing child view, breaks out with its id still in "id".
        int id;
        missingId: {
            // Starting the chain with subject_img means a layout lacking every child reports
            // subject_img.
            id = R.id.subject_img;
            AppCompatImageView subjectImg = ViewBindings.findChildViewById(rootView, id);
            if (subjectImg == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_join_in;
            AppCompatTextView tvJoinIn = ViewBindings.findChildViewById(rootView, id);
            if (tvJoinIn == null) {
                break missingId;
            }

            // Reached only when the first three children exist. If tv_title is then missing, id
            // holds R.id.tv_title for the message.
            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new CourseItemNationwideClassWelfareListChildBinding((ConstraintLayout) rootView,
                    subjectImg, tvDesc, tvJoinIn, tvTitle);
        }
        // getResourceName turns the failing id into its resource name, so the exception text
        // points at the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
