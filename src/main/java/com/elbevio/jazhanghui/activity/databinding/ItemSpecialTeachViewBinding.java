/*
 * Binds the item_special_teach_view layout, a RelativeLayout holding an icon image, a description
 * text and a head-name text. Both inflate methods end in bind, which resolves each child by id and
 * builds the holder only once every one is found. The root is exposed twice, as getRoot() and as
 * layoutall, which point at the same object.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ItemSpecialTeachViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItemIcon;

  @NonNull
  public final RelativeLayout layoutall;

  @NonNull
  public final TextView tvItemDecText;

  @NonNull
  public final TextView tvItemHeadName;

  private ItemSpecialTeachViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivItemIcon, @NonNull RelativeLayout layoutall,
      @NonNull TextView tvItemDecText, @NonNull TextView tvItemHeadName) {
    this.rootView = rootView;
    this.ivItemIcon = ivItemIcon;
    this.layoutall = layoutall;
    this.tvItemDecText = tvItemDecText;
    this.tvItemHeadName = tvItemHeadName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialTeachViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialTeachViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches manually, so inflate returns the layout's own
    // root either way; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_special_teach_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialTeachViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_item_icon;
      ImageView ivItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemIcon == null) {
        break missingId;
      }

      // layoutall is the root cast rather than a looked-up child, and the cast runs before the
      // later lookups, so a root of another type throws ClassCastException even if
      // tv_item_dec_text is also missing.
      RelativeLayout layoutall = (RelativeLayout) rootView;

      id = R.id.tv_item_dec_text;
      TextView tvItemDecText = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDecText == null) {
        break missingId;
      }

      id = R.id.tv_item_head_name;
      TextView tvItemHeadName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemHeadName == null) {
        break missingId;
      }

      return new ItemSpecialTeachViewBinding((RelativeLayout) rootView, ivItemIcon, layoutall,
          tvItemDecText, tvItemHeadName);
    }
    // Reached only by a break; the full resource name in the message, in package:type/entry form,
    // tells which id was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
