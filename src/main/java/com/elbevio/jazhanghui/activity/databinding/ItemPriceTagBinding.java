/*
 * Binds the item_price_tag layout, exposing its single tvSalePriceTag TextView next to the
 * ConstraintLayout root. inflate creates the tree, and bind looks up the one child. bind throws a
 * NullPointerException naming tvSalePriceTag if that child is absent.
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

public final class ItemPriceTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSalePriceTag;

  private ItemPriceTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSalePriceTag) {
    this.rootView = rootView;
    this.tvSalePriceTag = tvSalePriceTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPriceTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPriceTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so that inflate returns the item's own root. When attachToParent
    // is true, the view is added to parent here, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_price_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriceTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvSalePriceTag;
      TextView tvSalePriceTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSalePriceTag == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemPriceTagBinding((ConstraintLayout) rootView, tvSalePriceTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
