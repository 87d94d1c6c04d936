/*
 * Binds the item_special_teach_head_view layout to typed fields for an icon, a body title text, a
 * cut-line text and a description text under a RelativeLayout root. Both inflate methods end in
 * bind, which finds each child by id and calls the private constructor only when all four exist.
 * bind can also be used directly on a view inflated elsewhere. The fields are final, so a holder
 * always refers to the views it was built with.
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

public final class ItemSpecialTeachHeadViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItemIcon;

  @NonNull
  public final TextView tvBodyTitleName;

  @NonNull
  public final TextView tvCutLine;

  @NonNull
  public final TextView tvItemDecText;

  private ItemSpecialTeachHeadViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivItemIcon, @NonNull TextView tvBodyTitleName,
      @NonNull TextView tvCutLine, @NonNull TextView tvItemDecText) {
    this.rootView = rootView;
    this.ivItemIcon = ivItemIcon;
    this.tvBodyTitleName = tvBodyTitleName;
    this.tvCutLine = tvCutLine;
    this.tvItemDecText = tvItemDecText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialTeachHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialTeachHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attachToRoot stays false
    // and the view is added by hand afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_special_teach_head_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialTeachHeadViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The id is set before each lookup, so when a view is absent the block exits with that id; for
    // example, a layout lacking tv_cut_line exits at the third check and tv_item_dec_text is never
    // searched.
    missingId: {
      id = R.id.iv_item_icon;
      ImageView ivItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemIcon == null) {
        break missingId;
      }

      id = R.id.tv_body_title_name;
      TextView tvBodyTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyTitleName == null) {
        break missingId;
      }

      id = R.id.tv_cut_line;
      TextView tvCutLine = ViewBindings.findChildViewById(rootView, id);
      if (tvCutLine == null) {
        break missingId;
      }

      id = R.id.tv_item_dec_text;
      TextView tvItemDecText = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDecText == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a root that is not a
      // RelativeLayout throws ClassCastException here rather than the missing-view exception.
      return new ItemSpecialTeachHeadViewBinding((RelativeLayout) rootView, ivItemIcon,
          tvBodyTitleName, tvCutLine, tvItemDecText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
