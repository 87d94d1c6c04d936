/*
 * Gives typed access to the five children of the course_item_home_long_term_1 layout, among them a
 * LabelTextView title and separate price and origin-price text views. inflate builds the layout
 * and delegates to bind. bind resolves each child by id one after another and constructs the
 * holder only after all five are found. The first missing child stops the process with a
 * NullPointerException carrying that child's resource name, so no holder is returned with an unset
 * field.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;
import com.elbevio.business.widget.LabelTextView;

public final class CourseItemHomeLongTerm1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvItemHomeLongDesc;

  @NonNull
  public final TextView tvItemHomeLongPrice;

  @NonNull
  public final TextView tvItemHomeLongTime;

  @NonNull
  public final LabelTextView tvItemHomeLongTitle;

  @NonNull
  public final TextView tvItemHomeOriginPrice;

  private CourseItemHomeLongTerm1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvItemHomeLongDesc, @NonNull TextView tvItemHomeLongPrice,
      @NonNull TextView tvItemHomeLongTime, @NonNull LabelTextView tvItemHomeLongTitle,
      @NonNull TextView tvItemHomeOriginPrice) {
    this.rootView = rootView;
    this.tvItemHomeLongDesc = tvItemHomeLongDesc;
    this.tvItemHomeLongPrice = tvItemHomeLongPrice;
    this.tvItemHomeLongTime = tvItemHomeLongTime;
    this.tvItemHomeLongTitle = tvItemHomeLongTitle;
    this.tvItemHomeOriginPrice = tvItemHomeOriginPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseItemHomeLongTerm1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so it returns the inflated root itself. Attaching is done
   * afterwards with addView, which requires a non-null parent.
   */
  @NonNull
  public static CourseItemHomeLongTerm1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_item_home_long_term_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemHomeLongTerm1Binding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so the error path after the labelled block can
    // report it.
    int id;
    missingId: {
      // findChildViewById searches below rootView. A null result jumps past the constructor to the
      // throw.
      id = R.id.tvItemHomeLongDesc;
      TextView tvItemHomeLongDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvItemHomeLongDesc == null) {
        break missingId;
      }

      id = R.id.tvItemHomeLongPrice;
      TextView tvItemHomeLongPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemHomeLongPrice == null) {
        break missingId;
      }

      id = R.id.tvItemHomeLongTime;
      TextView tvItemHomeLongTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemHomeLongTime == null) {
        break missingId;
      }

      id = R.id.tvItemHomeLongTitle;
      LabelTextView tvItemHomeLongTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemHomeLongTitle == null) {
        break missingId;
      }

      id = R.id.tvItemHomeOriginPrice;
      TextView tvItemHomeOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemHomeOriginPrice == null) {
        break missingId;
      }

      return new CourseItemHomeLongTerm1Binding((ConstraintLayout) rootView, tvItemHomeLongDesc,
          tvItemHomeLongPrice, tvItemHomeLongTime, tvItemHomeLongTitle, tvItemHomeOriginPrice);
    }
    // Reached only through a break. For example, a layout without tvItemHomeOriginPrice fails on
    // the fifth lookup, after the first four succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
