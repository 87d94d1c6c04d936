/*
 * Binds the first-filter inner item layout, whose root LinearLayout is exposed twice, as rootView
 * and as llRb, alongside one required text child. inflate builds the tree and hands it to bind,
 * which casts the root and then checks for the child.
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

public final class XesItemFirstFilterInnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind sets both from the one root.
   */
  @NonNull
  public final LinearLayout llRb;

  @NonNull
  public final TextView rbFirstFilterItem;

  private XesItemFirstFilterInnerBinding(@NonNull LinearLayout rootView,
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
  public static XesItemFirstFilterInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XesItemFirstFilterInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xes_item_first_filter_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XesItemFirstFilterInnerBinding bind(@NonNull View rootView) {
    // The root itself is the llRb view; only the child is looked up.
    LinearLayout llRb = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.rb_first_filter_item;
      // findChildViewById searches the root's descendants but not the root itself, which is why
      // llRb comes from a cast rather than from a lookup.
      TextView rbFirstFilterItem = ViewBindings.findChildViewById(rootView, id);
      if (rbFirstFilterItem == null) {
        break missingId;
      }

      return new XesItemFirstFilterInnerBinding((LinearLayout) rootView, llRb, rbFirstFilterItem);
    }
    // Reached only when rb_first_filter_item is absent. The llRb cast has already run, so a root
    // that is not a LinearLayout fails with ClassCastException before this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
