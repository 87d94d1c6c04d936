/*
 * Binds layout_schedule_audition, whose ConstraintLayout root holds a single ImageView reached by
 * id. Both inflate overloads go through bind, which throws with the id's resource name if the
 * image view is missing and otherwise stores the root and the image view.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class LayoutScheduleAuditionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivScheduleAudition;

  private LayoutScheduleAuditionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivScheduleAudition) {
    this.rootView = rootView;
    this.ivScheduleAudition = ivScheduleAudition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScheduleAuditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScheduleAuditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, not the parent; the root
    // is added afterwards only on request, and a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_schedule_audition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScheduleAuditionBinding bind(@NonNull View rootView) {
    // The image view is searched among descendants only, never the root itself.
    int id = R.id.ivScheduleAudition;
    ImageView ivScheduleAudition = ViewBindings.findChildViewById(rootView, id);
    if (ivScheduleAudition == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Assumes the root is a ConstraintLayout; a root of any other class throws ClassCastException.
    return new LayoutScheduleAuditionBinding((ConstraintLayout) rootView, ivScheduleAudition);
  }
}
