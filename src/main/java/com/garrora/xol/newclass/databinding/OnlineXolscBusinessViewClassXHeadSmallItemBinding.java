/*
 * Binds a small head item layout whose children are resolved by ID under a FrameLayout root: a
 * frame, a head background, a rounded head image, a name text and a ring view. The inflate
 * overloads inflate the layout and delegate to bind, and bind also accepts a view inflated by
 * other code. bind checks the five IDs in order and throws a NullPointerException naming the first
 * one that is absent. A returned binding therefore has every field non-null.
 */
package com.garrora.xol.newclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.online.ui.imageview.RoundedImageView;

public final class OnlineXolscBusinessViewClassXHeadSmallItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRootView;

  @NonNull
  public final FrameLayout fmHeadBg;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vRing;

  private OnlineXolscBusinessViewClassXHeadSmallItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flRootView, @NonNull FrameLayout fmHeadBg,
      @NonNull RoundedImageView ivHead, @NonNull TextView tvName, @NonNull View vRing) {
    this.rootView = rootView;
    this.flRootView = flRootView;
    this.fmHeadBg = fmHeadBg;
    this.ivHead = ivHead;
    this.tvName = tvName;
    this.vRing = vRing;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscBusinessViewClassXHeadSmallItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessViewClassXHeadSmallItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent supplies only layout params. The explicit addView
    // attaches the root, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.online_xolsc_business_view_class_x_head_small_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessViewClassXHeadSmallItemBinding bind(@NonNull View rootView) {
    // Track the ID being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // flRootView is found by ID rather than taken from the root. View.findViewById also matches
      // the view it is called on, so if the root carries fl_root_view, flRootView and rootView are
      // the same object.
      id = R.id.fl_root_view;
      FrameLayout flRootView = rootView.findViewById(id);
      if (flRootView == null) {
        break missingId;
      }

      id = R.id.fm_head_bg;
      FrameLayout fmHeadBg = rootView.findViewById(id);
      if (fmHeadBg == null) {
        break missingId;
      }

      id = R.id.iv_head;
      RoundedImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_ring;
      // Typed as plain View, so any widget with this ID passes the check.
      View vRing = rootView.findViewById(id);
      if (vRing == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed, so a root of the wrong type throws
      // ClassCastException rather than a missing-ID error.
      return new OnlineXolscBusinessViewClassXHeadSmallItemBinding((FrameLayout) rootView,
          flRootView, fmHeadBg, ivHead, tvName, vRing);
    }
    // id still holds the failed lookup. For example, if fl_root_view and fm_head_bg were found but
    // iv_head was not, the message names iv_head.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
