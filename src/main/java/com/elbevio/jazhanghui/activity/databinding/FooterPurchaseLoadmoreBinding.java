/*
 * Binds the footer_purchase_loadmore layout, a RelativeLayout root with a single TextView child.
 * inflate builds the tree and calls bind. bind resolves that one child by id and either returns a
 * fully filled binding or throws.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class FooterPurchaseLoadmoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvBottomView;

  private FooterPurchaseLoadmoreBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvBottomView) {
    this.rootView = rootView;
    this.tvBottomView = tvBottomView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterPurchaseLoadmoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterPurchaseLoadmoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater returning the layout's own root, which bind needs; parent only
    // shapes layout params, and addView does the attaching.
    View root = inflater.inflate(R.layout.footer_purchase_loadmore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterPurchaseLoadmoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one lookup, the only way out of this block without returning is a missing
    // tv_bottom_view, so id at the throw is always that id.
    missingId: {
      id = R.id.tv_bottom_view;
      TextView tvBottomView = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomView == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; otherwise the cast throws ClassCastException.
      return new FooterPurchaseLoadmoreBinding((RelativeLayout) rootView, tvBottomView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
