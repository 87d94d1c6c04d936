/*
 * Holds typed references into the item_tuifei_reason layout: an arrow image, a line, a text view,
 * and the root LinearLayout exposed under a second name. inflate creates the tree and calls bind.
 * bind resolves three children and checks each one for null, while layoutall comes straight from
 * casting the root. As a result, layoutall and getRoot return the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ItemTuifeiReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  /**
   * layoutall is not looked up by ID; bind fills it with the root itself.
   */
  @NonNull
  public final LinearLayout layoutall;

  @NonNull
  public final View line;

  @NonNull
  public final TextView text;

  /**
   * Stores the references as given; rootView and layoutall arrive as the same LinearLayout.
   */
  private ItemTuifeiReasonBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull LinearLayout layoutall, @NonNull View line, @NonNull TextView text) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.layoutall = layoutall;
    this.line = line;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTuifeiReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTuifeiReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, with parent used only for layout params, so the root can be added below
    // or by the caller.
    View root = inflater.inflate(R.layout.item_tuifei_reason, parent, false);
    // If this is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTuifeiReasonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_arrow is looked up first, so when several views are missing, the error names the arrow.
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // The root view itself is the "layoutall" layout.
      LinearLayout layoutall = (LinearLayout) rootView;

      // Because layoutall cannot fail, only iv_arrow, line and text can be reported as missing.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // rootView is cast once here and once above for layoutall; both casts need a LinearLayout
      // root or throw ClassCastException.
      return new ItemTuifeiReasonBinding((LinearLayout) rootView, ivArrow, layoutall, line, text);
    }
    // id holds whichever of iv_arrow, line or text was being checked when the block broke off.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
