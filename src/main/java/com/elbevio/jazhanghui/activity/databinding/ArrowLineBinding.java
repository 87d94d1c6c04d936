/*
 * Binds the arrow_line layout, rooted at a LinearLayout, to its one required ImageView. inflate
 * builds the tree and passes it to bind. bind throws a NullPointerException naming the id if that
 * view is absent.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ArrowLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  private ArrowLineBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow) {
    this.rootView = rootView;
    this.arrow = arrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArrowLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the root detached, without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArrowLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater; with attachToParent true, root is added to parent by hand, so
    // parent must be non-null.
    View root = inflater.inflate(R.layout.arrow_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArrowLineBinding bind(@NonNull View rootView) {
    // A single lookup, so the missing-view check throws directly without a labeled block.
    int id = R.id.arrow;
    ImageView arrow = ViewBindings.findChildViewById(rootView, id);
    if (arrow == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // Throws ClassCastException if rootView is not a LinearLayout.
    return new ArrowLineBinding((LinearLayout) rootView, arrow);
  }
}
