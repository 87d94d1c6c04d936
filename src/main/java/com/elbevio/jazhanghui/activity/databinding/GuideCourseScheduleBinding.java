/*
 * Binds the guide_course_schedule layout: a RelativeLayout root and a single required TextView,
 * tv_guide_next. The inflate overloads build the tree and delegate to bind. bind returns an
 * instance only if that view is found, and otherwise throws a NullPointerException naming
 * tv_guide_next.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class GuideCourseScheduleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvGuideNext;

  private GuideCourseScheduleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvGuideNext) {
    this.rootView = rootView;
    this.tvGuideNext = tvGuideNext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideCourseScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideCourseScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; when attachToParent is true it must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.guide_course_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideCourseScheduleBinding bind(@NonNull View rootView) {
    // With a single required child, a direct null check replaces the labeled block used for longer
    // lists of views.
    int id = R.id.tv_guide_next;
    TextView tvGuideNext = ViewBindings.findChildViewById(rootView, id);
    if (tvGuideNext == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root is not a RelativeLayout.
    return new GuideCourseScheduleBinding((RelativeLayout) rootView, tvGuideNext);
  }
}
