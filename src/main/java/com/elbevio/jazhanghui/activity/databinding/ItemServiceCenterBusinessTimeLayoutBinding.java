/*
 * Binds item_service_center_business_time_layout, a ConstraintLayout holding the tvMonth and
 * tvTimeDesc text views. The inflate overloads create the view tree and always finish in bind.
 * bind resolves both children by id in a fixed order, then either returns a binding holding them
 * with the root or throws naming the first id it failed to find.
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

public final class ItemServiceCenterBusinessTimeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvTimeDesc;

  private ItemServiceCenterBusinessTimeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvMonth, @NonNull TextView tvTimeDesc) {
    this.rootView = rootView;
    this.tvMonth = tvMonth;
    this.tvTimeDesc = tvTimeDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceCenterBusinessTimeLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceCenterBusinessTimeLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_service_center_business_time_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceCenterBusinessTimeLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      // Lookups run in order, so if both children are absent the message names tv_month, because
      // the first break leaves id at that value.
      id = R.id.tv_time_desc;
      TextView tvTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDesc == null) {
        break missingId;
      }

      return new ItemServiceCenterBusinessTimeLayoutBinding((ConstraintLayout) rootView, tvMonth,
          tvTimeDesc);
    }
    // getResourceName turns the int id back into its package:type/entry name, so when only the
    // second child is missing the message ends in id/tv_time_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
