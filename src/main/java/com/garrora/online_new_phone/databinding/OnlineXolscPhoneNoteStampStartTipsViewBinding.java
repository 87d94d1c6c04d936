/*
 * Binds a ConstraintLayout containing an arrow ImageView, a camera ImageView and a TextView. The
 * one-argument inflate delegates with no parent. Every path then runs through bind, which returns
 * the wrapper only when all three children are present.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;

public final class OnlineXolscPhoneNoteStampStartTipsViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgCamera;

  @NonNull
  public final TextView tvTips;

  private OnlineXolscPhoneNoteStampStartTipsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgArrow, @NonNull ImageView imgCamera, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.imgCamera = imgCamera;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneNoteStampStartTipsViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneNoteStampStartTipsViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call, which keeps the returned View as the inflated
    // root itself, the object bind expects.
    View root = inflater.inflate(R.layout.online_xolsc_phone_note_stamp_start_tips_view, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneNoteStampStartTipsViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.img_arrow;
      ImageView imgArrow = rootView.findViewById(id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.img_camera;
      ImageView imgCamera = rootView.findViewById(id);
      if (imgCamera == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // All three lookups have succeeded when this line runs.
      return new OnlineXolscPhoneNoteStampStartTipsViewBinding((ConstraintLayout) rootView, imgArrow,
          imgCamera, tvTips);
    }
    // getResourceName throws its own exception if id is not a valid resource, but here id is
    // always one of the three constants above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
