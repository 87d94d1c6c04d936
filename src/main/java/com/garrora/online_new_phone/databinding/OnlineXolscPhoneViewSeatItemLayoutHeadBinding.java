/*
 * Binds a seat-item head layout that is inflated directly into a given parent, which then acts as
 * the binding root. inflate attaches the layout and calls bind on the parent. bind finds the frame
 * container and the circular image by ID and throws, naming the first one that is absent.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.xol.newclass.online.ui.imageview.CircleImageView;

import java.util.Objects;

public final class OnlineXolscPhoneViewSeatItemLayoutHeadBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout tvHeadImg;

  @NonNull
  public final CircleImageView tvImg;

  private OnlineXolscPhoneViewSeatItemLayoutHeadBinding(@NonNull View rootView,
      @NonNull FrameLayout tvHeadImg, @NonNull CircleImageView tvImg) {
    this.rootView = rootView;
    this.tvHeadImg = tvHeadImg;
    this.tvImg = tvImg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneViewSeatItemLayoutHeadBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is rejected up front because the content has nowhere else to attach and bind
    // needs a root to search.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, this inflate call attaches the layout's children to parent, so bind
    // can find them there.
    inflater.inflate(R.layout.online_xolsc_phone_view_seat_item_layout_head, parent);
    return bind(parent);
  }

  @NonNull
  public static OnlineXolscPhoneViewSeatItemLayoutHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv_head_img is searched before tv_img, so when both are missing the error reports
      // tv_head_img.
      id = R.id.tv_head_img;
      FrameLayout tvHeadImg = rootView.findViewById(id);
      if (tvHeadImg == null) {
        break missingId;
      }

      id = R.id.tv_img;
      CircleImageView tvImg = rootView.findViewById(id);
      if (tvImg == null) {
        break missingId;
      }

      return new OnlineXolscPhoneViewSeatItemLayoutHeadBinding(rootView, tvHeadImg, tvImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
