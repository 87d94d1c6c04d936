/*
 * Binds the course_popup_layout layout: a LinearLayout root with two TextViews. The root is also
 * exposed as llDialog, so both fields hold one object. bind finds the two text views by ID and
 * throws on the first missing one; inflate only creates the tree and forwards its root to bind.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;

public final class CoursePopupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView coursePopupCustomer;

  @NonNull
  public final TextView coursePopupWechat;

  @NonNull
  public final LinearLayout llDialog;

  private CoursePopupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView coursePopupCustomer, @NonNull TextView coursePopupWechat,
      @NonNull LinearLayout llDialog) {
    this.rootView = rootView;
    this.coursePopupCustomer = coursePopupCustomer;
    this.coursePopupWechat = coursePopupWechat;
    this.llDialog = llDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursePopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursePopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value. With attachToParent set to true,
    // the view is added to a parent that must not be null.
    View root = inflater.inflate(R.layout.course_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursePopupLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return, and id then still holds the ID of the
    // lookup that failed.
    missingId: {
      id = R.id.course_popup_customer;
      TextView coursePopupCustomer = ViewBindings.findChildViewById(rootView, id);
      if (coursePopupCustomer == null) {
        break missingId;
      }

      id = R.id.course_popup_wechat;
      TextView coursePopupWechat = ViewBindings.findChildViewById(rootView, id);
      if (coursePopupWechat == null) {
        break missingId;
      }

      // llDialog is the root itself, so no lookup can fail for it. A root that is not a
      // LinearLayout throws ClassCastException at this cast.
      LinearLayout llDialog = (LinearLayout) rootView;

      return new CoursePopupLayoutBinding((LinearLayout) rootView, coursePopupCustomer,
          coursePopupWechat, llDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
