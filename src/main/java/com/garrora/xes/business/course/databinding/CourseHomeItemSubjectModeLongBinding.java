/*
 * Binds the views of one inflated subject-mode item layout, so callers reach an image and three
 * text views as typed fields instead of looking each one up by id. Either inflate method creates
 * the layout and hands its root to bind. Bind checks each required child in a fixed order and
 * builds the binding only when all four are found; otherwise it throws, naming the first missing
 * view. The binding holds no state beyond these final view references.
 */
package com.garrora.xes.business.course.databinding;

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

import com.garrora.xes.business.course.R;

public final class CourseHomeItemSubjectModeLongBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHomeItemModeRight;

  @NonNull
  public final TextView tvHomeItemModeContent;

  @NonNull
  public final TextView tvHomeItemModePrice;

  @NonNull
  public final TextView tvHomeItemModeTitle;

  private CourseHomeItemSubjectModeLongBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHomeItemModeRight, @NonNull TextView tvHomeItemModeContent,
      @NonNull TextView tvHomeItemModePrice, @NonNull TextView tvHomeItemModeTitle) {
    this.rootView = rootView;
    this.ivHomeItemModeRight = ivHomeItemModeRight;
    this.tvHomeItemModeContent = tvHomeItemModeContent;
    this.tvHomeItemModePrice = tvHomeItemModePrice;
    this.tvHomeItemModeTitle = tvHomeItemModeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseHomeItemSubjectModeLongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach set to false, so the root gets layout params made
   * for that parent without being added to it; any adding is done by hand afterwards. If
   * attachToParent is true, parent must be non-null or the addView call throws a
   * NullPointerException.
   */
  @NonNull
  public static CourseHomeItemSubjectModeLongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_home_item_subject_mode_long, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseHomeItemSubjectModeLongBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: if the image and content views exist but the price view does not, id is left at
    // R.id.tvHomeItemModePrice and the throw below names that view.
    missingId: {
      id = R.id.ivHomeItemModeRight;
      ImageView ivHomeItemModeRight = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeItemModeRight == null) {
        break missingId;
      }

      id = R.id.tvHomeItemModeContent;
      TextView tvHomeItemModeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeItemModeContent == null) {
        break missingId;
      }

      id = R.id.tvHomeItemModePrice;
      TextView tvHomeItemModePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeItemModePrice == null) {
        break missingId;
      }

      id = R.id.tvHomeItemModeTitle;
      TextView tvHomeItemModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeItemModeTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new CourseHomeItemSubjectModeLongBinding((ConstraintLayout) rootView,
          ivHomeItemModeRight, tvHomeItemModeContent, tvHomeItemModePrice, tvHomeItemModeTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
