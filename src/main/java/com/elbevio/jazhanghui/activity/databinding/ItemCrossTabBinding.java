/*
 * Binds the item_cross_tab layout, a RelativeLayout root holding a TextView text_tab and a plain
 * View text_view. inflate builds the tree, and bind looks up both children, throwing with the id
 * of the first one that is absent.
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

public final class ItemCrossTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Holds the same RelativeLayout as root, since bind passes the root view for both.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView textTab;

  @NonNull
  public final View textView;

  private ItemCrossTabBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout rootView,
      @NonNull TextView textTab, @NonNull View textView) {
    this.root = root;
    this.rootView = rootView;
    this.textTab = textTab;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCrossTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrossTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cross_tab, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCrossTabBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Because the cast comes first, a root that is not a RelativeLayout fails with
      // ClassCastException before any child lookup runs.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.text_tab;
      TextView textTab = ViewBindings.findChildViewById(rootView, id);
      if (textTab == null) {
        break missingId;
      }

      id = R.id.text_view;
      View textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ItemCrossTabBinding((RelativeLayout) rootView, rootView_, textTab, textView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
