/*
 * Exposes the two TextViews of item_class_mode, tvClassMode and tvClassTip, under a
 * ConstraintLayout root. inflate produces the tree, and bind returns an instance only when both
 * children exist.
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

public final class ItemClassModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvClassMode;

  @NonNull
  public final TextView tvClassTip;

  private ItemClassModeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvClassMode,
      @NonNull TextView tvClassTip) {
    this.rootView = rootView;
    this.tvClassMode = tvClassMode;
    this.tvClassTip = tvClassTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater itself. A true flag attaches the view through addView and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_class_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassModeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up before tvClassTip, so if both are missing the error names tvClassMode.
      id = R.id.tvClassMode;
      TextView tvClassMode = ViewBindings.findChildViewById(rootView, id);
      if (tvClassMode == null) {
        break missingId;
      }

      id = R.id.tvClassTip;
      TextView tvClassTip = ViewBindings.findChildViewById(rootView, id);
      if (tvClassTip == null) {
        break missingId;
      }

      // Reached only when both lookups returned views; the root cast throws ClassCastException for
      // any root other than ConstraintLayout.
      return new ItemClassModeBinding((ConstraintLayout) rootView, tvClassMode, tvClassTip);
    }
    // Resolves the failing id to its resource name; this line runs only after a break out of the
    // block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
