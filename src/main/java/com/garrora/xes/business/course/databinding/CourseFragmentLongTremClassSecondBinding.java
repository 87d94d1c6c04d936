/*
 * Binds the course_fragment_long_trem_class_second layout to its LinearLayout root, an empty-state
 * view and an XRecyclerView named rv. Both inflate overloads inflate the layout and route its root
 * through bind. bind can also be called alone on a tree that is already inflated. Either path
 * yields a binding whose fields are all non-null, or it throws.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.widget.EmptyView;
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView;
import com.garrora.xes.business.course.R;

public final class CourseFragmentLongTremClassSecondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final XRecyclerView rv;

  private CourseFragmentLongTremClassSecondBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyView emptyView, @NonNull XRecyclerView rv) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseFragmentLongTremClassSecondBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseFragmentLongTremClassSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to inflate, because inflate would then return parent instead
    // of the layout root. Adding the root by hand keeps it as bind's input.
    View root = inflater.inflate(R.layout.course_fragment_long_trem_class_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseFragmentLongTremClassSecondBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below; id holds its resource id.
    int id;
    missingId: {
      // Lookups search the root's descendants, not the root itself. If two children share the id,
      // the first one in child order wins.
      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.rv;
      XRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new CourseFragmentLongTremClassSecondBinding((LinearLayout) rootView, emptyView, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
