/*
 * Gives typed access to the three TextViews of the common_ktx_multiple_right_child_item_layout
 * layout, whose root is a ConstraintLayout. inflate inflates the layout without attaching it, adds
 * it to parent when attachToParent is true, and hands the root to bind. bind finds each child by
 * ID and builds the object only if all three exist. Otherwise it throws, naming the first missing
 * view.
 */
package com.garrora.xes.app.common.ktx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.R;

public final class CommonKtxMultipleRightChildItemLayoutBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so a root of another type throws ClassCastException
   * before the object is built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView checkBox;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView name;

  private CommonKtxMultipleRightChildItemLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static CommonKtxMultipleRightChildItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and false give a detached root that the caller must add to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonKtxMultipleRightChildItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout parameters. Attaching happens below, so the root returned
    // here is the layout's own view. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.common_ktx_multiple_right_child_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonKtxMultipleRightChildItemLayoutBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be named in the exception.
    int id;
    // Lookups run in the order checkBox, location, name. The first null result leaves the block
    // with id still set to that view, so only the first missing view is reported even if later
    // ones are absent too.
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

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new CommonKtxMultipleRightChildItemLayoutBinding((ConstraintLayout) rootView, checkBox,
          location, name);
    }
    // Converts the numeric ID into its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
