/*
 * Builds a view binding for a header layout that holds a single TextView. inflate adds the
 * layout's views into the given parent, then binds the parent itself as the root; bind looks up
 * the TextView by id and throws if it is missing.
 */
package com.garrora.xes.business.adjust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.business.adjust.R;

public final class AjcourseSelectLessonsHeadLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvAdjustQuantity;

  private AjcourseSelectLessonsHeadLayoutBinding(@NonNull View rootView,
      @NonNull TextView tvAdjustQuantity) {
    this.rootView = rootView;
    this.tvAdjustQuantity = tvAdjustQuantity;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AjcourseSelectLessonsHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Parent is required because the inflated views are attached straight into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the result to parent, so bind runs on parent rather than
    // on a new view.
    inflater.inflate(R.layout.ajcourse_select_lessons_head_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static AjcourseSelectLessonsHeadLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.tvAdjustQuantity;
      TextView tvAdjustQuantity = rootView.findViewById(id);
      if (tvAdjustQuantity == null) {
        break missingId;
      }

      return new AjcourseSelectLessonsHeadLayoutBinding(rootView, tvAdjustQuantity);
    }
    // Turns the numeric id into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
