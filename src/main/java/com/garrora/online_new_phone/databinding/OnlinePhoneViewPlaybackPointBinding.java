/*
 * Wraps the online_phone_view_playback_point layout and exposes its ConstraintLayout root plus one
 * ImageView and one TextView. Every inflation goes through bind, which needs both children present
 * before it builds the binding.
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

public final class OnlinePhoneViewPlaybackPointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgPoint;

  @NonNull
  public final TextView txt;

  private OnlinePhoneViewPlaybackPointBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgPoint, @NonNull TextView txt) {
    this.rootView = rootView;
    this.imgPoint = imgPoint;
    this.txt = txt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlinePhoneViewPlaybackPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlinePhoneViewPlaybackPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards keeps the return value the point view itself. When
    // a parent is given and attachToParent is false, the parent only sizes the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.online_phone_view_playback_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlinePhoneViewPlaybackPointBinding bind(@NonNull View rootView) {
    int id;
    // img_point is checked first, so when both children are missing the exception names img_point.
    // When only txt is missing, id has already moved to R.id.txt and that name is reported.
    missingId: {
      id = R.id.img_point;
      ImageView imgPoint = rootView.findViewById(id);
      if (imgPoint == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = rootView.findViewById(id);
      if (txt == null) {
        break missingId;
      }

      return new OnlinePhoneViewPlaybackPointBinding((ConstraintLayout) rootView, imgPoint, txt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
