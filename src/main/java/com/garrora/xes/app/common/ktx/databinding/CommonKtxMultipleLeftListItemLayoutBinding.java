/*
 * Binds the left list item of the multiple choice screen to a holder with a background view and
 * two text views. inflate creates the layout and delegates to bind. bind resolves bg, info and
 * name under the ConstraintLayout root in that order. If any is absent it throws a
 * NullPointerException naming the first one missing.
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

public final class CommonKtxMultipleLeftListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so only View methods can be used on it without a cast.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView name;

  /**
   * Private; only bind constructs it, with children already checked for null.
   */
  private CommonKtxMultipleLeftListItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bg, @NonNull TextView info, @NonNull TextView name) {
    this.rootView = rootView;
    this.bg = bg;
    this.info = info;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonKtxMultipleLeftListItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonKtxMultipleLeftListItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the parent only supplies layout params for the root.
    View root = inflater.inflate(R.layout.common_ktx_multiple_left_list_item_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonKtxMultipleLeftListItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters only for the error message: with both bg and name missing, the message names
      // bg.
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new CommonKtxMultipleLeftListItemLayoutBinding((ConstraintLayout) rootView, bg, info,
          name);
    }
    // The resource name makes the failure readable, for example ending in id/info when that child
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
