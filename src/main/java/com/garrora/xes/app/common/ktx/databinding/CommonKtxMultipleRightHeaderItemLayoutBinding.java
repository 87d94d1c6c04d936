/*
 * Gives typed access to the single TextView of the common_ktx_multiple_right_header_item_layout
 * layout, whose root is a ConstraintLayout. inflate inflates the layout without attaching it,
 * optionally adds it to parent, then calls bind. bind looks up the view with ID header_title and
 * either builds the object or throws an exception naming the missing ID.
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

public final class CommonKtxMultipleRightHeaderItemLayoutBinding implements ViewBinding {
  /**
   * bind casts to ConstraintLayout, so any other root type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by R.id.header_title, and never null once bind has returned.
   */
  @NonNull
  public final TextView headerTitle;

  private CommonKtxMultipleRightHeaderItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headerTitle) {
    this.rootView = rootView;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonKtxMultipleRightHeaderItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonKtxMultipleRightHeaderItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached. The addView below is the only place it joins parent, and a
    // null parent with a true flag throws there.
    View root = inflater.inflate(R.layout.common_ktx_multiple_right_header_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonKtxMultipleRightHeaderItemLayoutBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // If this ID is absent under the root, control breaks out with id still pointing at it for
      // the error message.
      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      return new CommonKtxMultipleRightHeaderItemLayoutBinding((ConstraintLayout) rootView,
          headerTitle);
    }
    // Reached only from the break. getResourceName turns the numeric id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
