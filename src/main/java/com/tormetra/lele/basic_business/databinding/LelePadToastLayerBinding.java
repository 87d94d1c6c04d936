/*
 * Binds the lele_pad_toast_layer layout, exposing its root LinearLayout, an icon and a message
 * text view as typed fields. The inflate overloads build the tree and pass it to bind, which looks
 * up the children by ID and throws if one is absent.
 */
package com.tormetra.lele.basic_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.basic_business.R;

public final class LelePadToastLayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Same object as rootView: bind takes it from the root cast, not a lookup, so changes through
   * either field affect one view.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvMsg;

  private LelePadToastLayerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llContainer, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llContainer = llContainer;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LelePadToastLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LelePadToastLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lele_pad_toast_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LelePadToastLayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // Because llContainer is the root itself, it cannot be missing and needs no null check; only
      // iv_icon and tv_msg can reach the missing-ID path.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      return new LelePadToastLayerBinding((LinearLayout) rootView, ivIcon, llContainer, tvMsg);
    }
    // id is whichever of iv_icon or tv_msg failed, so its resource name appears in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
