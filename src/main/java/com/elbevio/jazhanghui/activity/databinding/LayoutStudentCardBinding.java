/*
 * Wraps the layout_student_card layout, whose root is a MultipleStatusLayout holding one required
 * RecyclerView. inflate builds the view tree and hands it to bind, which finds the RecyclerView,
 * checks it and exposes it together with the root.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.elbevio.jazhanghui.activity.R;

public final class LayoutStudentCardBinding implements ViewBinding {
  @NonNull
  private final MultipleStatusLayout rootView;

  @NonNull
  public final RecyclerView studentRecycle;

  private LayoutStudentCardBinding(@NonNull MultipleStatusLayout rootView,
      @NonNull RecyclerView studentRecycle) {
    this.rootView = rootView;
    this.studentRecycle = studentRecycle;
  }

  @Override
  @NonNull
  public MultipleStatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStudentCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStudentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the following step, so the inflated root and not the parent is what
    // gets bound.
    View root = inflater.inflate(R.layout.layout_student_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStudentCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With only one lookup, reaching the throw always means student_recycle is missing.
    missingId: {
      id = R.id.student_recycle;
      RecyclerView studentRecycle = ViewBindings.findChildViewById(rootView, id);
      if (studentRecycle == null) {
        break missingId;
      }

      // bind must be given a MultipleStatusLayout, otherwise this cast throws ClassCastException.
      return new LayoutStudentCardBinding((MultipleStatusLayout) rootView, studentRecycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
