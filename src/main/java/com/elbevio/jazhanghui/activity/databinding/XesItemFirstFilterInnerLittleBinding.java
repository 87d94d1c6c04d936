/*
 * Binds the smaller first-filter inner item layout. Its root LinearLayout serves as both rootView
 * and llRb, and it holds one required text child under the same rb_first_filter_item id. Either
 * inflate overload inflates the tree and ends in bind, which casts the root and verifies the child
 * before building the instance.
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

public final class XesItemFirstFilterInnerLittleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView, so layout changes made through either field
   * affect one view.
   */
  @NonNull
  public final LinearLayout llRb;

  @NonNull
  public final TextView rbFirstFilterItem;

  private XesItemFirstFilterInnerLittleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRb, @NonNull TextView rbFirstFilterItem) {
    this.rootView = rootView;
    this.llRb = llRb;
    this.rbFirstFilterItem = rbFirstFilterItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XesItemFirstFilterInnerLittleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XesItemFirstFilterInnerLittleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params without adding the
    // view. The manual addView below requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.xes_item_first_filter_inner_little, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XesItemFirstFilterInnerLittleBinding bind(@NonNull View rootView) {
    // The root itself is the llRb view; only the child is looked up.
    LinearLayout llRb = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.rb_first_filter_item;
      // The search covers only views below the root, so the root cannot satisfy this lookup even
      // if it carried the same id.
      TextView rbFirstFilterItem = ViewBindings.findChildViewById(rootView, id);
      if (rbFirstFilterItem == null) {
        break missingId;
      }

      return new XesItemFirstFilterInnerLittleBinding((LinearLayout) rootView, llRb,
          rbFirstFilterItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
