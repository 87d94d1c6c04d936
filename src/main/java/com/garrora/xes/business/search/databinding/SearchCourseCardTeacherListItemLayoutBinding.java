/*
 * Binds the teacher row layout, whose root is a ConstraintLayout holding a teacher image and two
 * text views. Both inflate overloads create the row detached, optionally add it to a parent, and
 * then hand it to bind. bind resolves the three children by ID or throws, naming the first one it
 * cannot find.
 */
package com.garrora.xes.business.search.databinding;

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

import com.garrora.xes.business.search.R;

  public final class SearchCourseCardTeacherListItemLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivTeacherImg;

    @NonNull
    public final TextView tvTeacherName;

    @NonNull
    public final TextView tvTeacherType;

    private SearchCourseCardTeacherListItemLayoutBinding(@NonNull ConstraintLayout rootView,
        @NonNull ImageView ivTeacherImg, @NonNull TextView tvTeacherName,
        @NonNull TextView tvTeacherType) {
      this.rootView = rootView;
      this.ivTeacherImg = ivTeacherImg;
      this.tvTeacherName = tvTeacherName;
      this.tvTeacherType = tvTeacherType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params from a parent
     * until it is added somewhere.
     */
    @NonNull
    public static SearchCourseCardTeacherListItemLayoutBinding inflate(
        @NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchCourseCardTeacherListItemLayoutBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing parent with attachToParent false lets a non-null parent supply layout params for
      // the root without attaching it. Attachment is then done explicitly below.
      View root = inflater.inflate(R.layout.search_course_card_teacher_list_item_layout, parent, false);
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static SearchCourseCardTeacherListItemLayoutBinding bind(@NonNull View rootView) {
      // Leaves the block at the first required child view that is missing.
      int id;
      // id keeps the last ID tried, so a jump out of the block reports the first missing view. For
      // example, with tvTeacherName absent, tvTeacherType is never looked up.
      missingId: {
        id = R.id.ivTeacherImg;
        ImageView ivTeacherImg = ViewBindings.findChildViewById(rootView, id);
        if (ivTeacherImg == null) {
          break missingId;
        }

        id = R.id.tvTeacherName;
        TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
        if (tvTeacherName == null) {
          break missingId;
        }

        id = R.id.tvTeacherType;
        TextView tvTeacherType = ViewBindings.findChildViewById(rootView, id);
        if (tvTeacherType == null) {
          break missingId;
        }

        // The cast requires the view passed to bind to be a ConstraintLayout. Any other view type
        // fails here with ClassCastException, even after all children were found.
        return new SearchCourseCardTeacherListItemLayoutBinding((ConstraintLayout) rootView,
            ivTeacherImg, tvTeacherName, tvTeacherType);
      }
      // Converts the last ID tried into its resource name for the exception message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
