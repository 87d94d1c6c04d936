/*
 * Exposes the views of the layout_dialog_purchase_step layout: a close ImageView, a LinearLayout
 * container, a RecyclerView and a TextView tvtitle inside a LinearLayout root. Each inflate
 * overload funnels into bind, which looks up the four children by id in a fixed order. bind
 * constructs the binding only when none is missing. Instances are fixed holders whose final fields
 * are assigned once in the private constructor. The views and their ids match those of
 * LayoutDialogPurchaseTipBinding, but the inflated resource differs.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class LayoutDialogPurchaseStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvtitle;

  private LayoutDialogPurchaseStepBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClose, @NonNull LinearLayout contentView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvtitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.contentView = contentView;
    this.recyclerView = recyclerView;
    this.tvtitle = tvtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogPurchaseStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogPurchaseStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached even when a parent is given, so bind always receives the
    // layout root itself. addView attaches it afterwards if asked.
    View root = inflater.inflate(R.layout.layout_dialog_purchase_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogPurchaseStepBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This is the last lookup. If it fails, id holds R.id.tvtitle and the message reports that
      // name even though the other three views were found.
      id = R.id.tvtitle;
      TextView tvtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvtitle == null) {
        break missingId;
      }

      return new LayoutDialogPurchaseStepBinding((LinearLayout) rootView, btnClose, contentView,
          recyclerView, tvtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
