/*
 * Binds the item_user_center_activity layout: a nested RecyclerView and a bottom separator view
 * inside a ConstraintLayout root. inflate builds the tree and hands the root to bind. bind looks
 * up the two children in order and throws with the first missing ID. The binding does not
 * configure the RecyclerView; a layout manager and adapter must still be set by the caller.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ItemUserCenterActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the reference is held; no adapter or layout manager is attached here.
   */
  @NonNull
  public final RecyclerView recyclerviewChild;

  @NonNull
  public final View viewLinesBottom;

  private ItemUserCenterActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerviewChild, @NonNull View viewLinesBottom) {
    this.rootView = rootView;
    this.recyclerviewChild = recyclerviewChild;
    this.viewLinesBottom = viewLinesBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserCenterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attach, so the root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserCenterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params; attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.item_user_center_activity, parent, false);
    // attachToParent true needs a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserCenterActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // recyclerview_child is checked first, so if both views are missing, the message names it.
      id = R.id.recyclerview_child;
      RecyclerView recyclerviewChild = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewChild == null) {
        break missingId;
      }

      id = R.id.view_lines_bottom;
      View viewLinesBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewLinesBottom == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemUserCenterActivityBinding((ConstraintLayout) rootView, recyclerviewChild,
          viewLinesBottom);
    }
    // id is either R.id.recyclerview_child or R.id.view_lines_bottom at this point, whichever
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
