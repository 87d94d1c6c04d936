/*
 * Binds the reset/ensure row layout to a holder with typed references to its two text views.
 * Either inflate overload builds the layout and passes its root to bind. bind can also be called
 * on a view inflated elsewhere. It looks up the ensure child and then the reset child, and stops
 * with a NullPointerException that names the first one it cannot find.
 */
package com.garrora.xes.app.common.ktx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.R;

public final class CommonKtxItemResetEnsureBottonLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView ensure;

  @NonNull
  public final TextView reset;

  /**
   * Private, so instances come only from bind after both children have been found.
   */
  private CommonKtxItemResetEnsureBottonLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView ensure, @NonNull TextView reset) {
    this.rootView = rootView;
    this.ensure = ensure;
    this.reset = reset;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonKtxItemResetEnsureBottonLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonKtxItemResetEnsureBottonLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching so the inflater can build the root's layout
    // params from it; attaching is done by hand below instead.
    View root = inflater.inflate(R.layout.common_ktx_item_reset_ensure_botton_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonKtxItemResetEnsureBottonLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so after a break id holds the first missing view
    // in the order ensure, then reset.
    missingId: {
      id = R.id.ensure;
      TextView ensure = ViewBindings.findChildViewById(rootView, id);
      if (ensure == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      // Throws ClassCastException if the given view's root is not a LinearLayoutCompat.
      return new CommonKtxItemResetEnsureBottonLayoutBinding((LinearLayoutCompat) rootView, ensure,
          reset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
