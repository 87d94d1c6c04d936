/*
 * Inflates the message head layout straight into a container the caller supplies and binds that
 * container as the root. There are two fields, for the rounded avatar and a second image.
 */
package com.garrora.xol.newclass.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.online.R;
import com.garrora.xol.newclass.online.ui.imageview.RoundedImageView;

public final class OnlineXolscViewMessageHeadBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RoundedImageView ivNormalHead;

  @NonNull
  public final ImageView ivWinNum;

  private OnlineXolscViewMessageHeadBinding(@NonNull View rootView,
      @NonNull RoundedImageView ivNormalHead, @NonNull ImageView ivWinNum) {
    this.rootView = rootView;
    this.ivNormalHead = ivNormalHead;
    this.ivWinNum = ivWinNum;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscViewMessageHeadBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked before inflating, so nothing is inflated or added when parent is null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Calling inflate with a non-null root attaches the inflated views to parent.
    inflater.inflate(R.layout.online_xolsc_view_message_head, parent);
    // The caller's container becomes the binding root, so getRoot returns parent. The lookups
    // search all of parent, including views it held before this call.
    return bind(parent);
  }

  @NonNull
  public static OnlineXolscViewMessageHeadBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_normal_head;
      RoundedImageView ivNormalHead = rootView.findViewById(id);
      if (ivNormalHead == null) {
        break missingId;
      }

      id = R.id.iv_win_num;
      ImageView ivWinNum = rootView.findViewById(id);
      if (ivWinNum == null) {
        break missingId;
      }

      // There is no cast, so the root may be any View that contains both IDs.
      return new OnlineXolscViewMessageHeadBinding(rootView, ivNormalHead, ivWinNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
