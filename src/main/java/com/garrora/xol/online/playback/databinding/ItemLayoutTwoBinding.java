/*
 * Binds item_layout_two, a LinearLayout holding one ImageView and one TextView. inflate creates
 * the tree and always finishes in bind, which looks up both views in a fixed order. bind builds
 * the holder only when neither view is absent, and otherwise throws with the resource name of the
 * first absent id.
 */
package com.garrora.xol.online.playback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.online.playback.R;

public final class ItemLayoutTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final TextView tvPoint;

  private ItemLayoutTwoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPoint,
      @NonNull TextView tvPoint) {
    this.rootView = rootView;
    this.ivPoint = ivPoint;
    this.tvPoint = tvPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutTwoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so on leaving this block it still holds the id that
    // failed. For example, if iv_point is found and tv_point is not, the exception names tv_point.
    missingId: {
      id = R.id.iv_point;
      ImageView ivPoint = rootView.findViewById(id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = rootView.findViewById(id);
      if (tvPoint == null) {
        break missingId;
      }

      return new ItemLayoutTwoBinding((LinearLayout) rootView, ivPoint, tvPoint);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
