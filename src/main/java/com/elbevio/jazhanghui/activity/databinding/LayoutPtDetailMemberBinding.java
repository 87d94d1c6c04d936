/*
 * Binds the views of layout_pt_detail_member: an ImageView, an inner LinearLayout and two
 * TextViews under a LinearLayout root. Either inflate method builds the layout and hands it to
 * bind. Bind finds each view by id, requires all four, and throws a NullPointerException naming
 * the first one missing, so every field of a returned binding is set.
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

public final class LayoutPtDetailMemberBinding implements ViewBinding {
  /**
   * Bind casts the view it is given to LinearLayout and stores it here, so the layout's outermost
   * element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPtMemberAvatar;

  @NonNull
  public final LinearLayout llPtMemberAdd;

  @NonNull
  public final TextView tvPtMemberHead;

  @NonNull
  public final TextView tvTvPtMemberName;

  private LayoutPtDetailMemberBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPtMemberAvatar, @NonNull LinearLayout llPtMemberAdd,
      @NonNull TextView tvPtMemberHead, @NonNull TextView tvTvPtMemberName) {
    this.rootView = rootView;
    this.ivPtMemberAvatar = ivPtMemberAvatar;
    this.llPtMemberAdd = llPtMemberAdd;
    this.tvPtMemberHead = tvPtMemberHead;
    this.tvTvPtMemberName = tvTvPtMemberName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPtDetailMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPtDetailMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's root. If attachToParent is true, parent
    // must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.layout_pt_detail_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPtDetailMemberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    // Each failed check breaks out with id still set to the view just looked up. Views after the
    // first missing one are never searched.
    missingId: {
      id = R.id.iv_pt_member_avatar;
      ImageView ivPtMemberAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivPtMemberAvatar == null) {
        break missingId;
      }

      id = R.id.ll_pt_member_add;
      LinearLayout llPtMemberAdd = ViewBindings.findChildViewById(rootView, id);
      if (llPtMemberAdd == null) {
        break missingId;
      }

      id = R.id.tv_pt_member_head;
      TextView tvPtMemberHead = ViewBindings.findChildViewById(rootView, id);
      if (tvPtMemberHead == null) {
        break missingId;
      }

      id = R.id.tv_tv_pt_member_name;
      TextView tvTvPtMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvTvPtMemberName == null) {
        break missingId;
      }

      // Reached only when all four views were found. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new LayoutPtDetailMemberBinding((LinearLayout) rootView, ivPtMemberAvatar,
          llPtMemberAdd, tvPtMemberHead, tvTvPtMemberName);
    }
    // Converts the failing int id into a package:id/entry name. For example, if ll_pt_member_add
    // is the first missing view, the message ends in id/ll_pt_member_add.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
