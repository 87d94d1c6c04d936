/*
 * Binds a LinearLayout-rooted item layout that holds a single required TextView. inflate builds
 * the tree and bind either wraps the root with that view or throws, naming the missing id.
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

/**
 * Instances only come from bind, so tvItemSingle is never null once constructed.
 */
public final class XesItemSingleFilerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemSingle;

  private XesItemSingleFilerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvItemSingle) {
    this.rootView = rootView;
    this.tvItemSingle = tvItemSingle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XesItemSingleFilerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XesItemSingleFilerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the new LinearLayout root and not the
    // parent. With attachToParent true, the parent must be non-null.
    View root = inflater.inflate(R.layout.xes_item_single_filer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XesItemSingleFilerBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so a break here always reports tv_item_single.
    missingId: {
      id = R.id.tv_item_single;
      TextView tvItemSingle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSingle == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout root is not a LinearLayout.
      return new XesItemSingleFilerBinding((LinearLayout) rootView, tvItemSingle);
    }
    // The message carries the full resource name of the missing id, which getResourceName builds
    // as package, type and entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
