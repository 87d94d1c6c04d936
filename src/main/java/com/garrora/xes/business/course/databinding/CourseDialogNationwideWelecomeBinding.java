/*
 * Inflates the nationwide welcome dialog layout and binds a LinearLayout root with two required
 * children. Both inflate overloads pass the new view to bind, which finds contentView and
 * img_close by id. It throws with the first missing id's name, and casts the root only when
 * building the binding.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;

public final class CourseDialogNationwideWelecomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the root-aliased contentView of similar bindings, here it is a distinct child found by
   * id.
   */
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final AppCompatImageView imgClose;

  private CourseDialogNationwideWelecomeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentView, @NonNull AppCompatImageView imgClose) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.imgClose = imgClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDialogNationwideWelecomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDialogNationwideWelecomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call, and adding happens below under the caller's flag,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.course_dialog_nationwide_welecome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDialogNationwideWelecomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup so that a break leaves it naming the missing view.
      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.img_close;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      // The root cast happens here, after both lookups, so a root of the wrong type is only
      // detected once both children were found.
      return new CourseDialogNationwideWelecomeBinding((LinearLayout) rootView, contentView,
          imgClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
