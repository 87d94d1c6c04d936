/*
 * Binds the select_item_layout tree: a ConstraintLayout root with one image and two text children.
 * The inflate overloads create the tree and pass its root to bind. bind finds the three children
 * in order and builds the binding only if all three exist; otherwise it throws, naming the first
 * missing id.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

/**
 * Holds fixed references to the root and its three children; callers read the public fields
 * directly.
 */
public final class SelectItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemInstruction;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemNum;

  /**
   * Reached only from bind after every null check, so all three child fields are non-null.
   */
  private SelectItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemInstruction, @NonNull TextView itemName, @NonNull TextView itemNum) {
    this.rootView = rootView;
    this.itemInstruction = itemInstruction;
    this.itemName = itemName;
    this.itemNum = itemNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for LayoutParams, and attachToParent true requires a non-null
    // parent for the addView that follows.
    View root = inflater.inflate(R.layout.select_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id first, so a break leaves id pointing at the view that could not be
      // found.
      id = R.id.item_instruction;
      ImageView itemInstruction = ViewBindings.findChildViewById(rootView, id);
      if (itemInstruction == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_num;
      TextView itemNum = ViewBindings.findChildViewById(rootView, id);
      if (itemNum == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only after all children are found; a root of
      // another type fails here with ClassCastException.
      return new SelectItemLayoutBinding((ConstraintLayout) rootView, itemInstruction, itemName,
          itemNum);
    }
    // For example, if item_num is missing, the message ends in id/item_num, as returned by
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
