/*
 * Inflates or wraps classgroup_im_message_item_confirm and holds its LinearLayout root with three
 * TextViews found by id. bind resolves confirmTv, name and tvDetail in that order. It throws a
 * NullPointerException naming the first id it cannot find. The confirmBodyLL field is the root
 * itself, so it and getRoot() are the same view.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupImMessageItemConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout confirmBodyLL;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tvDetail;

  private ClassgroupImMessageItemConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout confirmBodyLL, @NonNull TextView confirmTv, @NonNull TextView name,
      @NonNull TextView tvDetail) {
    this.rootView = rootView;
    this.confirmBodyLL = confirmBodyLL;
    this.confirmTv = confirmTv;
    this.name = name;
    this.tvDetail = tvDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupImMessageItemConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupImMessageItemConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not left to the inflater, so the returned view is the item root. parent is
    // needed when attachToParent is true.
    View root = inflater.inflate(R.layout.classgroup_im_message_item_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupImMessageItemConfirmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken by casting the root before any lookup, so no missing-id error can come from this
      // field. A root that is not a LinearLayout throws ClassCastException.
      LinearLayout confirmBodyLL = (LinearLayout) rootView;

      // Setting id before searching lets a break carry the failing id to the error path after the
      // block.
      id = R.id.confirmTv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      return new ClassgroupImMessageItemConfirmBinding((LinearLayout) rootView, confirmBodyLL,
          confirmTv, name, tvDetail);
    }
    // Example: a layout without tvDetail yields a message ending in the full resource name of
    // R.id.tvDetail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
