/*
 * Wraps a single-image item layout whose ConstraintLayout root contains one ImageView. inflate
 * builds the view and calls bind, which resolves that one ID. bind either returns the holder or
 * throws naming the missing view.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ItemMessageDetailPicLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemMessageDetailPicIv;

  private ItemMessageDetailPicLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemMessageDetailPicIv) {
    this.rootView = rootView;
    this.itemMessageDetailPicIv = itemMessageDetailPicIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageDetailPicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageDetailPicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message_detail_pic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageDetailPicLayoutBinding bind(@NonNull View rootView) {
    // With only one view to find, no labelled-block error exit is used; the failure is handled
    // inline in the if branch instead.
    int id = R.id.item_message_detail_pic_iv;
    ImageView itemMessageDetailPicIv = ViewBindings.findChildViewById(rootView, id);
    if (itemMessageDetailPicIv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
    // ClassCastException here.
    return new ItemMessageDetailPicLayoutBinding((ConstraintLayout) rootView,
        itemMessageDetailPicIv);
  }
}
