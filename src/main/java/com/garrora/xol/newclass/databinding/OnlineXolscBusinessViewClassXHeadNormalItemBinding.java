/*
 * Binds a head item layout whose FrameLayout root is exposed twice: as getRoot and as flRootView.
 * The inflate overloads inflate the layout and hand the root to bind, and bind can also be called
 * on a view that is already inflated. bind casts the root, then looks up the head background,
 * rounded head image, name text and ring view in that order. Any missing child ends the lookup
 * with a NullPointerException naming its ID, so every field of a returned binding is non-null.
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

public final class OnlineXolscBusinessViewClassXHeadNormalItemBinding implements ViewBinding {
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

  private OnlineXolscBusinessViewClassXHeadNormalItemBinding(@NonNull FrameLayout rootView,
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
  public static OnlineXolscBusinessViewClassXHeadNormalItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessViewClassXHeadNormalItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be derived from it. Attaching happens through
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.online_xolsc_business_view_class_x_head_normal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessViewClassXHeadNormalItemBinding bind(@NonNull View rootView) {
    // Track the ID being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root itself becomes flRootView, so there is no lookup or id assignment for it. A root
      // that is not a FrameLayout throws ClassCastException before any child is checked.
      FrameLayout flRootView = (FrameLayout) rootView;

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
      // The lookup is typed as plain View, so any widget carrying this ID satisfies it.
      View vRing = rootView.findViewById(id);
      if (vRing == null) {
        break missingId;
      }

      return new OnlineXolscBusinessViewClassXHeadNormalItemBinding((FrameLayout) rootView,
          flRootView, fmHeadBg, ivHead, tvName, vRing);
    }
    // Only reached by a break, so id names the first child that was absent, for example
    // R.id.v_ring when the other three were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
