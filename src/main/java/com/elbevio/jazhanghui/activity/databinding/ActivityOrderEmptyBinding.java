/*
 * Holds the empty-state view for orders: a LinearLayout root with one TextView,
 * tv_add_address_for_empty. Every instance comes from bind, called directly or through inflate.
 * bind either returns a binding with that text view set or throws NullPointerException naming the
 * missing id.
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

public final class ActivityOrderEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddAddressForEmpty;

  private ActivityOrderEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAddAddressForEmpty) {
    this.rootView = rootView;
    this.tvAddAddressForEmpty = tvAddAddressForEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done separately below, so the
    // value given to bind is the inflated LinearLayout itself.
    View root = inflater.inflate(R.layout.activity_order_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderEmptyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_add_address_for_empty;
      TextView tvAddAddressForEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAddressForEmpty == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind throws ClassCastException if it is handed a
      // different kind of root.
      return new ActivityOrderEmptyBinding((LinearLayout) rootView, tvAddAddressForEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
