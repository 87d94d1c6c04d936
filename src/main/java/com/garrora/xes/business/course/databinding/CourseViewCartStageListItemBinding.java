/*
 * Binds a stage-list layout inflated into a caller's parent, exposing its status image and its
 * nested RecyclerView. inflate attaches the views and delegates to bind, which looks up both IDs
 * and throws if either is absent.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;

import java.util.Objects;

public final class CourseViewCartStageListItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivCheckStatus;

  /**
   * Only the view is bound here. Nothing in this class sets an adapter or a layout manager on it.
   */
  @NonNull
  public final RecyclerView rvStages;

  private CourseViewCartStageListItemBinding(@NonNull View rootView, @NonNull ImageView ivCheckStatus,
      @NonNull RecyclerView rvStages) {
    this.rootView = rootView;
    this.ivCheckStatus = ivCheckStatus;
    this.rvStages = rvStages;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseViewCartStageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With a non-null root the inflated views are attached to parent, so parent, not a new view,
    // becomes the root.
    inflater.inflate(R.layout.course_view_cart_stage_list_item, parent);
    return bind(parent);
  }

  @NonNull
  public static CourseViewCartStageListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivCheckStatus;
      ImageView ivCheckStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckStatus == null) {
        break missingId;
      }

      id = R.id.rvStages;
      RecyclerView rvStages = ViewBindings.findChildViewById(rootView, id);
      if (rvStages == null) {
        break missingId;
      }

      return new CourseViewCartStageListItemBinding(rootView, ivCheckStatus, rvStages);
    }
    // If ivCheckStatus is missing, rvStages is never looked up, and the message names
    // ivCheckStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
