/*
 * Gives typed access to three views of the lele_pad_view_seat_item_layout_head layout. inflate
 * attaches them straight to the required parent and binds the parent, so the parent is what
 * getRoot returns. bind throws a NullPointerException naming the first of the three IDs it cannot
 * find.
 */
package com.tormetra.lele.seats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.basic_business.online.ui.rclayout.RCImageView;
import com.tormetra.lele.seats.R;

import java.util.Objects;

public final class LelePadViewSeatItemLayoutHeadBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View ivHeadBg;

  @NonNull
  public final RCImageView ivHeadIcon;

  @NonNull
  public final TextView tvHeadName;

  private LelePadViewSeatItemLayoutHeadBinding(@NonNull View rootView, @NonNull View ivHeadBg,
      @NonNull RCImageView ivHeadIcon, @NonNull TextView tvHeadName) {
    this.rootView = rootView;
    this.ivHeadBg = ivHeadBg;
    this.ivHeadIcon = ivHeadIcon;
    this.tvHeadName = tvHeadName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LelePadViewSeatItemLayoutHeadBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.lele_pad_view_seat_item_layout_head, parent);
    // bind runs on parent, so a view already under parent that carries one of these IDs can be the
    // one bound.
    return bind(parent);
  }

  @NonNull
  public static LelePadViewSeatItemLayoutHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_head_bg;
      // No cast here, so any view type with this ID is accepted. The two lookups below throw
      // ClassCastException if the found view has another type.
      View ivHeadBg = rootView.findViewById(id);
      if (ivHeadBg == null) {
        break missingId;
      }

      id = R.id.iv_head_icon;
      RCImageView ivHeadIcon = (RCImageView) rootView.findViewById(id);
      if (ivHeadIcon == null) {
        break missingId;
      }

      id = R.id.tv_head_name;
      TextView tvHeadName = (TextView) rootView.findViewById(id);
      if (tvHeadName == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded, so no field is ever null.
      return new LelePadViewSeatItemLayoutHeadBinding(rootView, ivHeadBg, ivHeadIcon, tvHeadName);
    }
    // Converts the ID of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
