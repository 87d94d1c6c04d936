/*
 * Binds multiple_right_child_item_layout, a ConstraintLayout root with three required TextViews.
 * inflate builds the view tree and passes it to bind, which finds each child by id in a fixed
 * order. bind throws on the first missing child and otherwise stores all three views in a new
 * binding.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class MultipleRightChildItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is declared as a TextView, so only TextView methods are available on it without a
   * cast.
   */
  @NonNull
  public final TextView checkBox;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView name;

  private MultipleRightChildItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView checkBox, @NonNull TextView location, @NonNull TextView name) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.location = location;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultipleRightChildItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultipleRightChildItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.multiple_right_child_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultipleRightChildItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the current lookup so a missing view can be named in the exception.
    int id;
    // Lookups run in the order checkBox, location, name. If more than one child is missing, the
    // exception names only the earliest of them.
    missingId: {
      id = R.id.checkBox;
      TextView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      // R.id.name is also used by the left list item layout. The search here is limited to this
      // rootView's subtree, so the shared id does not pick up a view from that other layout.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new MultipleRightChildItemLayoutBinding((ConstraintLayout) rootView, checkBox,
          location, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
