/*
 * Inflates or wraps classgroup_im_course_card_guide_layout and holds its ConstraintLayout root
 * with one ImageView and one TextView found by id. Both inflate overloads route through bind. bind
 * checks iv_guide_view and then tv_guide_desc, and throws a NullPointerException naming the first
 * one that is absent.
 */
package com.garrora.xes.plugin.classgroup.databinding;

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

import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupImCourseCardGuideLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGuideView;

  @NonNull
  public final TextView tvGuideDesc;

  private ClassgroupImCourseCardGuideLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGuideView, @NonNull TextView tvGuideDesc) {
    this.rootView = rootView;
    this.ivGuideView = ivGuideView;
    this.tvGuideDesc = tvGuideDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupImCourseCardGuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupImCourseCardGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is off during inflation, so the returned view is the layout root. A parent, when
    // given, supplies the layout params, and it is required when attachToParent is true.
    View root = inflater.inflate(R.layout.classgroup_im_course_card_guide_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupImCourseCardGuideLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for the error: if both children are absent, the message names
    // iv_guide_view because it is checked first.
    missingId: {
      id = R.id.iv_guide_view;
      ImageView ivGuideView = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideView == null) {
        break missingId;
      }

      id = R.id.tv_guide_desc;
      TextView tvGuideDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideDesc == null) {
        break missingId;
      }

      // The cast must succeed, so the layout root has to be a ConstraintLayout or a
      // ClassCastException is thrown.
      return new ClassgroupImCourseCardGuideLayoutBinding((ConstraintLayout) rootView, ivGuideView,
          tvGuideDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
