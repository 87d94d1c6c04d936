/*
 * Wraps a layout rooted in a ConstraintLayout that holds a RecyclerView and two
 * AppCompatTextViews, giving callers typed references to them. Both inflate overloads build the
 * view tree and pass its root to bind, which looks up each child by id in a fixed order and stops
 * at the first one missing. The one-argument form leaves the tree detached, while the
 * three-argument form can add it to a parent.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;

public final class CourseViewHeaderClassEvaluateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvLabels;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final AppCompatTextView tvTitle;

  private CourseViewHeaderClassEvaluateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvLabels, @NonNull AppCompatTextView tvInfo,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.rvLabels = rvLabels;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseViewHeaderClassEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root tag's layout_ attributes have no container to build params from,
    // so they are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseViewHeaderClassEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only so its layout params get built, and always defers attaching to
    // the explicit addView below; attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.course_view_header_class_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseViewHeaderClassEvaluateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      RecyclerView rvLabels = ViewBindings.findChildViewById(rootView, R.id.rvLabels);
      if (rvLabels == null) {
        id = R.id.rvLabels;
        break missingId;
      }

      AppCompatTextView tvInfo = ViewBindings.findChildViewById(rootView, R.id.tvInfo);
      if (tvInfo == null) {
        id = R.id.tvInfo;
        break missingId;
      }

      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        id = R.id.tvTitle;
        break missingId;
      }

      // The cast needs rootView itself to be a ConstraintLayout; any other view passed to bind
      // throws ClassCastException here, after all three children were found.
      return new CourseViewHeaderClassEvaluateBinding((ConstraintLayout) rootView, rvLabels, tvInfo,
          tvTitle);
    }
    // Lookups run rvLabels, then tvInfo, then tvTitle, so when several are absent only the
    // earliest is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
