/*
 * Holds typed references to the views of the online_xolsc_pad_head_pick_item layout, whose root is
 * a FrameLayout. Callers either inflate the layout, which then binds it, or pass an already
 * inflated view to bind. Either way, bind resolves four child views by id and keeps them in final
 * fields, and getRoot returns the root. A binding is created only when every child is found, so
 * its fields are never null.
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

public final class OnlineXolscPadHeadPickItemBinding implements ViewBinding {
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

  private OnlineXolscPadHeadPickItemBinding(@NonNull FrameLayout rootView,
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
  public static OnlineXolscPadHeadPickItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPadHeadPickItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the inflater returns the new root rather than
    // the parent. A non-null parent still supplies layout params, and attaching happens on the
    // next lines instead.
    View root = inflater.inflate(R.layout.online_xolsc_pad_head_pick_item, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPadHeadPickItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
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

      return new OnlineXolscPadHeadPickItemBinding((FrameLayout) rootView, ivContent, ivPick,
          llPick, tvPickDescribe);
    }
    // id still holds the id of the lookup that failed. For example, it is R.id.iv_pick if
    // iv_content was found but iv_pick was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
