/*
 * Holds a layout that is a single TextView: the root and addressText are the same view. bind
 * therefore needs no child lookups and fails only on a null root or a root that is not a TextView.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elbevio.jazhanghui.activity.R;

/** Binding class for {@code R.layout.item_new_address}. */
public final class ItemNewAddressBinding implements ViewBinding {
  @NonNull private final TextView rootView;

  @NonNull public final TextView addressText;

  private ItemNewAddressBinding(@NonNull TextView rootView, @NonNull TextView addressText) {
    this.rootView = rootView;
    this.addressText = addressText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_new_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewAddressBinding bind(@NonNull View rootView) {
    // With no lookups to fail, null is checked explicitly; the exception carries the message
    // rootView rather than a missing-id name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root cast to TextView, so setting text through addressText or through getRoot() changes
    // the same view; a root of another class throws ClassCastException.
    TextView addressText = (TextView) rootView;

    return new ItemNewAddressBinding((TextView) rootView, addressText);
  }
}
