/*
 * Exposes a layout's head background frame, rounded head image and name text as typed fields over
 * a FrameLayout root. The inflate overloads inflate the layout and delegate to bind, while bind
 * alone attaches to an existing view. bind resolves the three children in order and either returns
 * a binding with every field set or throws naming the first ID it could not find.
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

public final class OnlineXolscBusinessViewClassXHeadItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fmHeadBg;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final TextView tvName;

  private OnlineXolscBusinessViewClassXHeadItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fmHeadBg, @NonNull RoundedImageView ivHead, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.fmHeadBg = fmHeadBg;
    this.ivHead = ivHead;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscBusinessViewClassXHeadItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessViewClassXHeadItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only for layout params. When
    // attachToParent is true, the addView call attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.online_xolsc_business_view_class_x_head_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessViewClassXHeadItemBinding bind(@NonNull View rootView) {
    // Track the ID being looked up so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block and skips the constructor. The lookups run in
    // field order, so if both iv_head and tv_name are absent, only iv_head is reported.
    missingId: {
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

      // A root that is not a FrameLayout throws ClassCastException here, after all three children
      // were found.
      return new OnlineXolscBusinessViewClassXHeadItemBinding((FrameLayout) rootView, fmHeadBg,
          ivHead, tvName);
    }
    // getResourceName turns the last assigned id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
