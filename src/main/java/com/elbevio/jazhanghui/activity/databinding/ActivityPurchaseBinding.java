/*
 * Binds the activity_purchase layout: one XRecyclerView, found under the id purchase_list, inside
 * a MultipleStatusLayout root. inflate builds the tree and hands it to bind. bind either returns a
 * binding holding both views or throws NullPointerException naming the missing id.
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

public final class ActivityPurchaseBinding implements ViewBinding {
  @NonNull
  private final MultipleStatusLayout rootView;

  @NonNull
  public final XRecyclerView purchaseList;

  private ActivityPurchaseBinding(@NonNull MultipleStatusLayout rootView,
      @NonNull XRecyclerView purchaseList) {
    this.rootView = rootView;
    this.purchaseList = purchaseList;
  }

  @Override
  @NonNull
  public MultipleStatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate passes false here so the inflater returns the inflated root rather than parent; the
    // root is then added to parent by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup there is only one break, so at the throw id is always
    // R.id.purchase_list.
    missingId: {
      id = R.id.purchase_list;
      XRecyclerView purchaseList = ViewBindings.findChildViewById(rootView, id);
      if (purchaseList == null) {
        break missingId;
      }

      // Casting the root can still throw ClassCastException after purchase_list was found, if the
      // given view is not a MultipleStatusLayout.
      return new ActivityPurchaseBinding((MultipleStatusLayout) rootView, purchaseList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
