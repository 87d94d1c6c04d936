/*
 * Wraps the course_item_home_term_container layout and exposes its image, its nested RecyclerView,
 * and its name and description texts under a ConstraintLayout root. inflate creates the tree and
 * calls bind. bind can also take a view that already exists. bind checks the four children in
 * order. It returns a holder only when all are present, and otherwise throws with the resource
 * name of the first one missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;

public final class CourseItemHomeTermContainerBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHomeLongImage;

  @NonNull
  public final RecyclerView rvHomeLong;

  @NonNull
  public final TextView tvHomeLongDesc;

  @NonNull
  public final TextView tvHomeLongName;

  private CourseItemHomeTermContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHomeLongImage, @NonNull RecyclerView rvHomeLong,
      @NonNull TextView tvHomeLongDesc, @NonNull TextView tvHomeLongName) {
    this.rootView = rootView;
    this.ivHomeLongImage = ivHomeLongImage;
    this.rvHomeLong = rvHomeLong;
    this.tvHomeLongDesc = tvHomeLongDesc;
    this.tvHomeLongName = tvHomeLongName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseItemHomeTermContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseItemHomeTermContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to produce matching layout params. Because attachToRoot is
    // false, it returns the layout root that bind needs.
    View root = inflater.inflate(R.layout.course_item_home_term_container, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemHomeTermContainerBinding bind(@NonNull View rootView) {
    // id is written before each lookup, so the error path below always knows which ID was being
    // looked up.
    int id;
    missingId: {
      id = R.id.ivHomeLongImage;
      ImageView ivHomeLongImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeLongImage == null) {
        break missingId;
      }

      // The resource ID is rv_home_long, but the field is rvHomeLong. The lookup goes by the
      // resource ID, so renaming the field does not change which view is found.
      id = R.id.rv_home_long;
      RecyclerView rvHomeLong = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeLong == null) {
        break missingId;
      }

      id = R.id.tvHomeLongDesc;
      TextView tvHomeLongDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeLongDesc == null) {
        break missingId;
      }

      id = R.id.tvHomeLongName;
      TextView tvHomeLongName = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeLongName == null) {
        break missingId;
      }

      // This cast requires a ConstraintLayout as the layout's root; any other root type throws
      // ClassCastException.
      return new CourseItemHomeTermContainerBinding((ConstraintLayout) rootView, ivHomeLongImage,
          rvHomeLong, tvHomeLongDesc, tvHomeLongName);
    }
    // Example: a layout without tvHomeLongDesc fails on the third lookup, and the message carries
    // that ID's name even if tvHomeLongName is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
