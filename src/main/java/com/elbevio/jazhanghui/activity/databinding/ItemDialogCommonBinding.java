/*
 * Binds the item_dialog_common layout, a LinearLayout root with one required TextView,
 * tv_adapter_button; the inflate overloads create the views, and bind finds the child or throws
 * naming it.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ItemDialogCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAdapterButton;

  private ItemDialogCommonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAdapterButton) {
    this.rootView = rootView;
    this.tvAdapterButton = tvAdapterButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater has nothing to build LayoutParams from and the root's
    // own layout size attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dialog_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogCommonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // With a single lookup, the only message the throw below can produce names
      // tv_adapter_button.
      id = R.id.tv_adapter_button;
      TextView tvAdapterButton = ViewBindings.findChildViewById(rootView, id);
      if (tvAdapterButton == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a non-LinearLayout root that also lacks
      // the child reports the missing id, not a ClassCastException.
      return new ItemDialogCommonBinding((LinearLayout) rootView, tvAdapterButton);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
