/*
 * Holds typed references to the views of the online_xolsc_business_layout_group_assembly layout,
 * which are seven ImageViews and one TextView under a ConstraintLayout root. Both inflate
 * overloads end in bind. bind looks up each child in a fixed order and builds an instance only
 * when all eight are found, so every field of a live instance is non-null.
 */
package com.garrora.xol.newclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.R;

public final class OnlineXolscBusinessLayoutGroupAssemblyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivFlagBg;

  @NonNull
  public final ImageView ivMem1;

  @NonNull
  public final ImageView ivMem2;

  @NonNull
  public final ImageView ivMem3;

  @NonNull
  public final ImageView ivMem4;

  @NonNull
  public final ImageView ivMem5;

  @NonNull
  public final TextView tvGroupName;

  private OnlineXolscBusinessLayoutGroupAssemblyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFlag, @NonNull ImageView ivFlagBg, @NonNull ImageView ivMem1,
      @NonNull ImageView ivMem2, @NonNull ImageView ivMem3, @NonNull ImageView ivMem4,
      @NonNull ImageView ivMem5, @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.ivFlag = ivFlag;
    this.ivFlagBg = ivFlagBg;
    this.ivMem1 = ivMem1;
    this.ivMem2 = ivMem2;
    this.ivMem3 = ivMem3;
    this.ivMem4 = ivMem4;
    this.ivMem5 = ivMem5;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscBusinessLayoutGroupAssemblyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without layout params from any container, so
    // the caller must add it to a view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessLayoutGroupAssemblyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so the parent only supplies layout params. Attaching
    // happens in the addView call below instead.
    View root = inflater.inflate(R.layout.online_xolsc_business_layout_group_assembly, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessLayoutGroupAssemblyBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out with id still holding the ID just tried. For example, if both
    // iv_mem3 and tv_group_name are absent, the break at iv_mem3 comes first and only iv_mem3 is
    // named.
    missingId: {
      id = R.id.iv_flag;
      ImageView ivFlag = rootView.findViewById(id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.iv_flag_bg;
      ImageView ivFlagBg = rootView.findViewById(id);
      if (ivFlagBg == null) {
        break missingId;
      }

      id = R.id.iv_mem1;
      ImageView ivMem1 = rootView.findViewById(id);
      if (ivMem1 == null) {
        break missingId;
      }

      id = R.id.iv_mem2;
      ImageView ivMem2 = rootView.findViewById(id);
      if (ivMem2 == null) {
        break missingId;
      }

      id = R.id.iv_mem3;
      ImageView ivMem3 = rootView.findViewById(id);
      if (ivMem3 == null) {
        break missingId;
      }

      id = R.id.iv_mem4;
      ImageView ivMem4 = rootView.findViewById(id);
      if (ivMem4 == null) {
        break missingId;
      }

      id = R.id.iv_mem5;
      ImageView ivMem5 = rootView.findViewById(id);
      if (ivMem5 == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when all
      // eight children exist.
      return new OnlineXolscBusinessLayoutGroupAssemblyBinding((ConstraintLayout) rootView, ivFlag,
          ivFlagBg, ivMem1, ivMem2, ivMem3, ivMem4, ivMem5, tvGroupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
