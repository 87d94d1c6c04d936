/*
 * Binds three required views of the course_view_cart_course_delete_confirm layout into a parent
 * ViewGroup that the caller supplies. inflate attaches the layout's views to the parent and then
 * binds the parent itself, so getRoot returns the caller's view. bind throws a
 * NullPointerException naming the first of ivSelectAllStatus, tvDeleteBtn and tvSelectAll that it
 * cannot find.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;

public final class CourseViewCartCourseDeleteConfirmBinding implements ViewBinding {
  /**
   * This is the caller's parent after inflate, typed as a plain View because it does not come from
   * this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivSelectAllStatus;

  @NonNull
  public final TextView tvDeleteBtn;

  @NonNull
  public final TextView tvSelectAll;

  private CourseViewCartCourseDeleteConfirmBinding(@NonNull View rootView,
      @NonNull ImageView ivSelectAllStatus, @NonNull TextView tvDeleteBtn,
      @NonNull TextView tvSelectAll) {
    this.rootView = rootView;
    this.ivSelectAllStatus = ivSelectAllStatus;
    this.tvDeleteBtn = tvDeleteBtn;
    this.tvSelectAll = tvSelectAll;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseViewCartCourseDeleteConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop null at runtime, so this check fails fast with the
    // message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, the inflater attaches the new views under parent.
    inflater.inflate(R.layout.course_view_cart_course_delete_confirm, parent);
    return bind(parent);
  }

  @NonNull
  public static CourseViewCartCourseDeleteConfirmBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in id.
    int id;
    missingId: {
      id = R.id.ivSelectAllStatus;
      ImageView ivSelectAllStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAllStatus == null) {
        break missingId;
      }

      id = R.id.tvDeleteBtn;
      TextView tvDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteBtn == null) {
        break missingId;
      }

      id = R.id.tvSelectAll;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      return new CourseViewCartCourseDeleteConfirmBinding(rootView, ivSelectAllStatus, tvDeleteBtn,
          tvSelectAll);
    }
    // If tvDeleteBtn and tvSelectAll are both absent, the message names tvDeleteBtn, the first
    // lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
