/*
 * Binds the course_item_home_grade_group layout: a ConstraintLayout root with a required
 * RecyclerView and TextView. Inflation attaches by hand when asked and hands the root to bind.
 * bind finds the list first, then the text; the first one missing ends the search with a
 * NullPointerException naming its id, and when both are found it builds the binding around the
 * cast root.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;

public final class CourseItemHomeGradeGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvItemHomeDialogGradeGroup;

  @NonNull
  public final TextView tvItemHomeDialogGradeGroup;

  private CourseItemHomeGradeGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvItemHomeDialogGradeGroup,
      @NonNull TextView tvItemHomeDialogGradeGroup) {
    this.rootView = rootView;
    this.rvItemHomeDialogGradeGroup = rvItemHomeDialogGradeGroup;
    this.tvItemHomeDialogGradeGroup = tvItemHomeDialogGradeGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseItemHomeGradeGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseItemHomeGradeGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout root; attaching with attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.course_item_home_grade_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemHomeGradeGroupBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      // The list is checked first, so when both views are missing the error names
      // rvItemHomeDialogGradeGroup.
      id = R.id.rvItemHomeDialogGradeGroup;
      RecyclerView rvItemHomeDialogGradeGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvItemHomeDialogGradeGroup == null) {
        break missingId;
      }

      id = R.id.tvItemHomeDialogGradeGroup;
      TextView tvItemHomeDialogGradeGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvItemHomeDialogGradeGroup == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes only after both lookups succeed and throws
      // ClassCastException for any other root type.
      return new CourseItemHomeGradeGroupBinding((ConstraintLayout) rootView,
          rvItemHomeDialogGradeGroup, tvItemHomeDialogGradeGroup);
    }
    // Resolves the failing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
