/*
 * Binds a grade group item that pairs a title text with a nested RecyclerView. inflate builds the
 * ConstraintLayout root and calls bind, which finds grade_recycle and then grade_text by ID and
 * throws, naming the first one absent. Callers can then configure the nested list and the title
 * through the public fields.
 */
package com.elbevio.jazhanghui.activity.databinding;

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

import com.elbevio.jazhanghui.activity.R;

public final class ItemSelectGradeFirstBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView gradeRecycle;

  @NonNull
  public final TextView gradeText;

  private ItemSelectGradeFirstBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView gradeRecycle, @NonNull TextView gradeText) {
    this.rootView = rootView;
    this.gradeRecycle = gradeRecycle;
    this.gradeText = gradeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectGradeFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectGradeFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters because attachToRoot is false. When attachToParent is
    // true, the explicit addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_select_grade_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectGradeFirstBinding bind(@NonNull View rootView) {
    // Leaves the missingId block with the ID of the first required view that is not found.
    int id;
    missingId: {
      // The RecyclerView is looked up first, so a layout missing both views reports grade_recycle.
      id = R.id.grade_recycle;
      RecyclerView gradeRecycle = ViewBindings.findChildViewById(rootView, id);
      if (gradeRecycle == null) {
        break missingId;
      }

      id = R.id.grade_text;
      TextView gradeText = ViewBindings.findChildViewById(rootView, id);
      if (gradeText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException even after both
      // lookups succeed.
      return new ItemSelectGradeFirstBinding((ConstraintLayout) rootView, gradeRecycle, gradeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
