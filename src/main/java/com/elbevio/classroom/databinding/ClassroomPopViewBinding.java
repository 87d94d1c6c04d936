/*
 * Binds the classroom_pop_view layout: a FrameLayout root holding a RecyclerView and one plain
 * view. Both inflate overloads create the tree and delegate to bind. bind looks up the two
 * children in order and, if either is absent, throws with the name of the first missing id.
 */
package com.elbevio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.classroom.R;

public final class ClassroomPopViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewFilter;

  @NonNull
  public final View viewLayout;

  private ClassroomPopViewBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerViewFilter, @NonNull View viewLayout) {
    this.rootView = rootView;
    this.recyclerViewFilter = recyclerViewFilter;
    this.viewLayout = viewLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomPopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassroomPopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater create the root's layout params
    // from that parent. Adding the root, when asked, happens in the next step and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.classroom_pop_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassroomPopViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      // The filter list is checked first, so if both children are absent the message names
      // recyclerView_filter and view_layout is never searched.
      id = R.id.recyclerView_filter;
      RecyclerView recyclerViewFilter = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFilter == null) {
        break missingId;
      }

      id = R.id.view_layout;
      View viewLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewLayout == null) {
        break missingId;
      }

      // The FrameLayout cast is the last check; a root of another type throws ClassCastException
      // even when both children exist.
      return new ClassroomPopViewBinding((FrameLayout) rootView, recyclerViewFilter, viewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
