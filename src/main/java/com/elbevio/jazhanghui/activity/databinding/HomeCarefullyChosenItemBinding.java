/*
 * Binds the home_carefully_chosen_item tree, rooted in a RelativeLayout, to five required
 * children: a RoundImageView, an ImageView, two TextViews and a plain View. inflate builds the
 * tree and hands it to bind, which resolves each id in turn. The binding is constructed only once
 * all five are found; the first missing one stops the search and is reported by name in a
 * NullPointerException.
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
import com.elbevio.jazhanghui.activity.widget.RoundImageView;

public final class HomeCarefullyChosenItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundImageView ivCarefully;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final TextView tvItemType;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final View viewLine;

  /**
   * Private, with bind as its only caller. The two TextView parameters tvItemType and tvTitleName
   * are told apart only by position.
   */
  private HomeCarefullyChosenItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundImageView ivCarefully, @NonNull ImageView ivPoint,
      @NonNull TextView tvItemType, @NonNull TextView tvTitleName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivCarefully = ivCarefully;
    this.ivPoint = ivPoint;
    this.tvItemType = tvItemType;
    this.tvTitleName = tvTitleName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCarefullyChosenItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCarefullyChosenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach forced off keeps the returned view the item's own
    // RelativeLayout root. addView then attaches it only on request, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.home_carefully_chosen_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCarefullyChosenItemBinding bind(@NonNull View rootView) {
    int id;
    // Example: in a tree that has iv_carefully but no iv_point, the second lookup returns null. id
    // stays R.id.iv_point, and the message ends with that id's resource name.
    missingId: {
      id = R.id.iv_carefully;
      RoundImageView ivCarefully = ViewBindings.findChildViewById(rootView, id);
      if (ivCarefully == null) {
        break missingId;
      }

      id = R.id.iv_point;
      ImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.tv_item_type;
      TextView tvItemType = ViewBindings.findChildViewById(rootView, id);
      if (tvItemType == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new HomeCarefullyChosenItemBinding((RelativeLayout) rootView, ivCarefully, ivPoint,
          tvItemType, tvTitleName, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
