/*
 * Binds the activity_all_order layout, a MultipleStatusLayout root holding one required
 * XRecyclerView under R.id.rv_all_order. inflate builds the tree and hands it to bind. bind
 * returns a binding only if that child is found and otherwise throws a NullPointerException that
 * carries the ID's resource name.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView;
import com.elbevio.jazhanghui.activity.R;

public final class ActivityAllOrderBinding implements ViewBinding {
  @NonNull
  private final MultipleStatusLayout rootView;

  @NonNull
  public final XRecyclerView rvAllOrder;

  private ActivityAllOrderBinding(@NonNull MultipleStatusLayout rootView,
      @NonNull XRecyclerView rvAllOrder) {
    this.rootView = rootView;
    this.rvAllOrder = rvAllOrder;
  }

  @Override
  @NonNull
  public MultipleStatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_all_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_all_order;
      // With only one lookup, any break here leaves id equal to R.id.rv_all_order, so the error
      // always names that view.
      XRecyclerView rvAllOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvAllOrder == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when bind receives a tree whose root is not a
      // MultipleStatusLayout.
      return new ActivityAllOrderBinding((MultipleStatusLayout) rootView, rvAllOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
