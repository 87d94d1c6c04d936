/*
 * Binds the item_pt_detail_square_view layout, whose root must be a ConstraintLayout, to typed
 * fields for a Button, an ImageView and three TextViews. The inflate overloads create the tree and
 * delegate to bind, which resolves the five children by ID in a fixed order. If every lookup
 * succeeds, bind returns a new binding. The first failed lookup ends the labeled block, and bind
 * throws a NullPointerException naming that ID. Its child IDs match those of
 * ItemPtDetailSquareDialogViewBinding; only the root type differs.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ItemPtDetailSquareViewBinding implements ViewBinding {
  /**
   * Root of the tree; each lookup in bind is made among its children.
   */
  @NonNull
  private final ConstraintLayout rootView;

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

  private ItemPtDetailSquareViewBinding(@NonNull ConstraintLayout rootView,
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPtDetailSquareViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPtDetailSquareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pt_detail_square_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPtDetailSquareViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to one shared error path. id is set before
    // each search, so the message names the failed view, for example tv_item_detail_user_name when
    // the other four were found.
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

      return new ItemPtDetailSquareViewBinding((ConstraintLayout) rootView, btnItemDetailDoGroup,
          ivItemDetailUserAvatar, tvItemDetailDeadline, tvItemDetailPersonCountLess,
          tvItemDetailUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
