/*
 * Holds typed references to the views of the item_shopping_cart_mult_stages layout, so callers can
 * reach them without looking each one up again. Either inflate overload builds the view tree and
 * passes it to bind, and bind can also wrap a tree that was inflated elsewhere. bind checks that
 * each required child exists and throws an exception naming the first one that is missing, so a
 * returned instance always holds every view.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ItemShoppingCartMultStagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCheckStages;

  @NonNull
  public final LinearLayout llMultStages;

  @NonNull
  public final LinearLayout llMultStagesContain;

  private ItemShoppingCartMultStagesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCheckStages, @NonNull LinearLayout llMultStages,
      @NonNull LinearLayout llMultStagesContain) {
    this.rootView = rootView;
    this.imgCheckStages = imgCheckStages;
    this.llMultStages = llMultStages;
    this.llMultStagesContain = llMultStagesContain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShoppingCartMultStagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShoppingCartMultStagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachment turned off, which lets the inflater use the parent's
    // layout parameters. Attaching is then done by hand, so a call with attachToParent set to true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_shopping_cart_mult_stages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShoppingCartMultStagesBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored just before its lookup. A break out of this block therefore leaves id
    // naming the view that was not found, and the lines after the block report it.
    missingId: {
      id = R.id.img_check_stages;
      ImageView imgCheckStages = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckStages == null) {
        break missingId;
      }

      id = R.id.ll_mult_stages;
      LinearLayout llMultStages = ViewBindings.findChildViewById(rootView, id);
      if (llMultStages == null) {
        break missingId;
      }

      // This view is cast from the root instead of being searched for, so this field and getRoot()
      // return the same object.
      LinearLayout llMultStagesContain = (LinearLayout) rootView;

      return new ItemShoppingCartMultStagesBinding((LinearLayout) rootView, imgCheckStages,
          llMultStages, llMultStagesContain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
