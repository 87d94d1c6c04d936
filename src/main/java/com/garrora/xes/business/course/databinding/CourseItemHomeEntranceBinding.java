/*
 * Binds the course_item_home_entrance layout: a LinearLayout root holding a required ImageView and
 * TextView. The inflate overloads inflate detached, attach by hand when asked, and hand the root
 * to bind. bind finds the image first and then the text; the first one missing ends the search,
 * and its resource name goes into a NullPointerException.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;

public final class CourseItemHomeEntranceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemHomeEntrance;

  @NonNull
  public final TextView tvItemHomeEntrance;

  private CourseItemHomeEntranceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemHomeEntrance, @NonNull TextView tvItemHomeEntrance) {
    this.rootView = rootView;
    this.ivItemHomeEntrance = ivItemHomeEntrance;
    this.tvItemHomeEntrance = tvItemHomeEntrance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseItemHomeEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseItemHomeEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that bind receives the layout root; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.course_item_home_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemHomeEntranceBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up, so the error path can name whichever view was not found.
    int id;
    missingId: {
      // The image is looked up first; if both views are missing, the error names
      // ivItemHomeEntrance.
      id = R.id.ivItemHomeEntrance;
      ImageView ivItemHomeEntrance = ViewBindings.findChildViewById(rootView, id);
      if (ivItemHomeEntrance == null) {
        break missingId;
      }

      id = R.id.tvItemHomeEntrance;
      TextView tvItemHomeEntrance = ViewBindings.findChildViewById(rootView, id);
      if (tvItemHomeEntrance == null) {
        break missingId;
      }

      // The root is cast only once both lookups pass, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new CourseItemHomeEntranceBinding((LinearLayout) rootView, ivItemHomeEntrance,
          tvItemHomeEntrance);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
