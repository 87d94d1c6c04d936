/*
 * Gives typed access to the views of the online_xolsc_phone_head_pick_item layout, whose
 * FrameLayout root holds four required children found by id. Either inflate overload ends in bind,
 * which returns a complete binding or throws for the first id it cannot find. Nothing is looked up
 * again after construction, so the fields keep pointing at the views of the tree that was bound.
 */
package com.garrora.xol.newclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.online.ui.imageview.RoundedImageView;

public final class OnlineXolscPhoneHeadPickItemBinding implements ViewBinding {
  /**
   * Filled by casting the view given to bind, so the layout root must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView ivContent;

  @NonNull
  public final ImageView ivPick;

  @NonNull
  public final LinearLayout llPick;

  @NonNull
  public final TextView tvPickDescribe;

  private OnlineXolscPhoneHeadPickItemBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView ivContent, @NonNull ImageView ivPick, @NonNull LinearLayout llPick,
      @NonNull TextView tvPickDescribe) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.ivPick = ivPick;
    this.llPick = llPick;
    this.tvPickDescribe = tvPickDescribe;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneHeadPickItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places the root, for example in an adapter row, and
    // sets its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneHeadPickItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but never attaching here keeps the returned view as this layout's root, which
    // is what bind must receive.
    View root = inflater.inflate(R.layout.online_xolsc_phone_head_pick_item, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneHeadPickItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    // iv_content is checked first, so if it and tv_pick_describe are both absent, only iv_content
    // appears in the error.
    missingId: {
      id = R.id.iv_content;
      RoundedImageView ivContent = rootView.findViewById(id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_pick;
      ImageView ivPick = rootView.findViewById(id);
      if (ivPick == null) {
        break missingId;
      }

      id = R.id.ll_pick;
      LinearLayout llPick = rootView.findViewById(id);
      if (llPick == null) {
        break missingId;
      }

      id = R.id.tv_pick_describe;
      TextView tvPickDescribe = rootView.findViewById(id);
      if (tvPickDescribe == null) {
        break missingId;
      }

      return new OnlineXolscPhoneHeadPickItemBinding((FrameLayout) rootView, ivContent, ivPick,
          llPick, tvPickDescribe);
    }
    // Builds the package:type/entry name of the id that failed, for the exception message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
