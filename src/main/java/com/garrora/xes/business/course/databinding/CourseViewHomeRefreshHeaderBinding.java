/*
 * Gives typed access to an ImageView and a TextView inside a layout whose root is a
 * RelativeLayout. inflate creates the tree, adds it to a parent only when asked, and passes the
 * root to bind. bind then finds both children or throws with the name of the missing id.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;

public final class CourseViewHomeRefreshHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvStatus;

  private CourseViewHomeRefreshHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView image, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.image = image;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseViewHomeRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a tree attached to nothing, and the root's layout_ attributes have no parent to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseViewHomeRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_view_home_refresh_header, parent, false);
    // Passing true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseViewHomeRefreshHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        id = R.id.image;
        break missingId;
      }

      // The field is tvStatus but the resource id is tv_status, so renaming either name in the
      // layout breaks this lookup.
      TextView tvStatus = ViewBindings.findChildViewById(rootView, R.id.tv_status);
      if (tvStatus == null) {
        id = R.id.tv_status;
        break missingId;
      }

      // Both children exist at this point, but the cast still needs rootView itself to be a
      // RelativeLayout.
      return new CourseViewHomeRefreshHeaderBinding((RelativeLayout) rootView, image, tvStatus);
    }
    // If image is present and tv_status is missing, id is R.id.tv_status and the message ends in
    // its package:id/tv_status name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
