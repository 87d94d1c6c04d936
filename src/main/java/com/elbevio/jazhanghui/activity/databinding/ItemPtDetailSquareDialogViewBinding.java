/*
 * Binds the item_pt_detail_square_dialog_view layout, which has a RelativeLayout root, and exposes
 * a Button, an ImageView and three TextViews as final fields. inflate produces the tree and passes
 * it to bind, and bind can also wrap a tree inflated some other way. bind checks each required
 * child in a fixed order and builds the binding only when all five are found; otherwise it throws
 * a NullPointerException naming the first absent ID. It uses the same child IDs as
 * ItemPtDetailSquareViewBinding, but the root type differs, so a tree suits only one of the two.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ItemPtDetailSquareDialogViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field types must match the views in the layout. findChildViewById returns the found view as
   * the declared type, so a view of another class makes bind throw ClassCastException at the
   * assignment.
   */
  @NonNull
  public final Button btnItemDetailDoGroup;

  @NonNull
  public final ImageView ivItemDetailUserAvatar;

  @NonNull
  public final TextView tvItemDetailDeadline;

  @NonNull
  public final TextView tvItemDetailPersonCountLess;

  @NonNull
  public final TextView tvItemDetailUserName;

  private ItemPtDetailSquareDialogViewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnItemDetailDoGroup, @NonNull ImageView ivItemDetailUserAvatar,
      @NonNull TextView tvItemDetailDeadline, @NonNull TextView tvItemDetailPersonCountLess,
      @NonNull TextView tvItemDetailUserName) {
    this.rootView = rootView;
    this.btnItemDetailDoGroup = btnItemDetailDoGroup;
    this.ivItemDetailUserAvatar = ivItemDetailUserAvatar;
    this.tvItemDetailDeadline = tvItemDetailDeadline;
    this.tvItemDetailPersonCountLess = tvItemDetailPersonCountLess;
    this.tvItemDetailUserName = tvItemDetailUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPtDetailSquareDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPtDetailSquareDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params and the view is attached by hand, so root keeps
    // pointing at this item's RelativeLayout rather than the parent.
    View root = inflater.inflate(R.layout.item_pt_detail_square_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPtDetailSquareDialogViewBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the lookup that failed. For example, with the button and avatar found
    // but tv_item_detail_deadline absent, id names that resource and the two remaining lookups are
    // skipped.
    missingId: {
      id = R.id.btn_item_detail_do_group;
      Button btnItemDetailDoGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnItemDetailDoGroup == null) {
        break missingId;
      }

      id = R.id.iv_item_detail_user_avatar;
      ImageView ivItemDetailUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivItemDetailUserAvatar == null) {
        break missingId;
      }

      id = R.id.tv_item_detail_deadline;
      TextView tvItemDetailDeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDetailDeadline == null) {
        break missingId;
      }

      id = R.id.tv_item_detail_person_count_less;
      TextView tvItemDetailPersonCountLess = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDetailPersonCountLess == null) {
        break missingId;
      }

      id = R.id.tv_item_detail_user_name;
      TextView tvItemDetailUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDetailUserName == null) {
        break missingId;
      }

      return new ItemPtDetailSquareDialogViewBinding((RelativeLayout) rootView,
          btnItemDetailDoGroup, ivItemDetailUserAvatar, tvItemDetailDeadline,
          tvItemDetailPersonCountLess, tvItemDetailUserName);
    }
    // Runs only after a break; on the normal path bind returns from inside the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
