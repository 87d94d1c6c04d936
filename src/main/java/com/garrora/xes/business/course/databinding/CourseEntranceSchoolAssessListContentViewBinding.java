/*
 * Gives typed access to the RecyclerView and the description text view of one list-content layout
 * whose root is a ConstraintLayout. inflate creates the view tree and passes it to bind. bind
 * finds both children by id, throws naming the first missing one, and otherwise builds the holder.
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

public final class CourseEntranceSchoolAssessListContentViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvItemClassList;

  @NonNull
  public final AppCompatTextView tvRecyclerDes;

  /**
   * Private, so every instance comes from bind with both children already found.
   */
  private CourseEntranceSchoolAssessListContentViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvItemClassList, @NonNull AppCompatTextView tvRecyclerDes) {
    this.rootView = rootView;
    this.rvItemClassList = rvItemClassList;
    this.tvRecyclerDes = tvRecyclerDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseEntranceSchoolAssessListContentViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseEntranceSchoolAssessListContentViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only for layout params. The view is attached below when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.course_entrance_school_assess_list_content_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseEntranceSchoolAssessListContentViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first, so if both children are missing, only rvItemClassList is named in the
      // exception.
      id = R.id.rvItemClassList;
      RecyclerView rvItemClassList = ViewBindings.findChildViewById(rootView, id);
      if (rvItemClassList == null) {
        break missingId;
      }

      id = R.id.tv_recycler_des;
      AppCompatTextView tvRecyclerDes = ViewBindings.findChildViewById(rootView, id);
      if (tvRecyclerDes == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only once the children have been found.
      return new CourseEntranceSchoolAssessListContentViewBinding((ConstraintLayout) rootView,
          rvItemClassList, tvRecyclerDes);
    }
    // Reached only through a break. id holds the last id tried, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
