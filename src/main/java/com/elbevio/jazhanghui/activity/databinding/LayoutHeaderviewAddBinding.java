/*
 * Wraps the layout_headerview_add layout as one object holding its root LinearLayout plus a
 * DiagnosisView and a ScheduleAuditionView found inside it. Both inflate overloads inflate the
 * layout without attaching it, optionally add it to the parent, then hand the root to bind. bind
 * resolves each child by ID and builds the instance. If any child is missing, it aborts with a
 * NullPointerException naming that ID.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.widget.DiagnosisView;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.widget.ScheduleAuditionView;

public final class LayoutHeaderviewAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DiagnosisView diagnosisView;

  @NonNull
  public final ScheduleAuditionView scheduleAuditionView;

  private LayoutHeaderviewAddBinding(@NonNull LinearLayout rootView,
      @NonNull DiagnosisView diagnosisView, @NonNull ScheduleAuditionView scheduleAuditionView) {
    this.rootView = rootView;
    this.diagnosisView = diagnosisView;
    this.scheduleAuditionView = scheduleAuditionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderviewAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderviewAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from the parent
    // without adding the view, so the view is attached at most once, by the addView below. Calling
    // with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_headerview_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderviewAddBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on a miss, id holds the missing view's ID.
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the error
    // path. When several children are missing, the order of the lookups decides which ID gets
    // reported.
    missingId: {
      id = R.id.diagnosisView;
      DiagnosisView diagnosisView = ViewBindings.findChildViewById(rootView, id);
      if (diagnosisView == null) {
        break missingId;
      }

      id = R.id.scheduleAuditionView;
      ScheduleAuditionView scheduleAuditionView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleAuditionView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException rather than the missing-view error.
      return new LayoutHeaderviewAddBinding((LinearLayout) rootView, diagnosisView,
          scheduleAuditionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
