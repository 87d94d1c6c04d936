/*
 * Binds item_service_center_teaching_venue_layout, a ConstraintLayout holding an address icon
 * ImageView and the tvAddress and tvDistance text views. The inflate overloads build the tree and
 * end in bind. bind resolves the three children in order and returns them with the root, or
 * reports the first id it could not find in a NullPointerException.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ItemServiceCenterTeachingVenueLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIconAddress;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDistance;

  private ItemServiceCenterTeachingVenueLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIconAddress, @NonNull TextView tvAddress, @NonNull TextView tvDistance) {
    this.rootView = rootView;
    this.ivIconAddress = ivIconAddress;
    this.tvAddress = tvAddress;
    this.tvDistance = tvDistance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceCenterTeachingVenueLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceCenterTeachingVenueLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. When attachToParent is true the root is added with
    // addView after inflation, and bind runs on the same root either way.
    View root = inflater.inflate(R.layout.item_service_center_teaching_venue_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceCenterTeachingVenueLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // The icon is looked up first, so a layout lacking both the icon and the text views reports
      // iv_icon_address, never tv_address or tv_distance.
      id = R.id.iv_icon_address;
      ImageView ivIconAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivIconAddress == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout throws ClassCastException if the layout root is
      // another type.
      return new ItemServiceCenterTeachingVenueLayoutBinding((ConstraintLayout) rootView,
          ivIconAddress, tvAddress, tvDistance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
