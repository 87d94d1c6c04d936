/*
 * Binds the image and text of the load-status layout. inflate adds the layout's views into the
 * given parent and binds that parent. bind looks up ivLoadStatus and then tvLoadStatus, and throws
 * a NullPointerException naming the first id it cannot find under the root.
 */
package com.elbevio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.classroom.R;

import java.util.Objects;

@SuppressWarnings("all")
public final class ClassroomViewCourseStatusLoadBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivLoadStatus;

  @NonNull
  public final TextView tvLoadStatus;

  private ClassroomViewCourseStatusLoadBinding(@NonNull View rootView,
      @NonNull ImageView ivLoadStatus, @NonNull TextView tvLoadStatus) {
    this.rootView = rootView;
    this.ivLoadStatus = ivLoadStatus;
    this.tvLoadStatus = tvLoadStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomViewCourseStatusLoadBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // This attaches the views to parent right away; the returned view is parent itself and is not
    // needed, because bind is handed parent directly.
    inflater.inflate(R.layout.classroom_view_course_status_load, parent);
    return bind(parent);
  }

  @NonNull
  public static ClassroomViewCourseStatusLoadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivLoadStatus;
      ImageView ivLoadStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadStatus == null) {
        break missingId;
      }

      id = R.id.tvLoadStatus;
      TextView tvLoadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadStatus == null) {
        break missingId;
      }

      return new ClassroomViewCourseStatusLoadBinding((View) rootView, ivLoadStatus, tvLoadStatus);
    }
    // id still holds the id of whichever of the two lookups failed, since each step sets it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
