/*
 * Binds an accompany-teacher cover layout with a ConstraintLayout root that holds a top cover
 * image and a name text. The inflate overloads create a detached root and may add it to a parent
 * before binding. bind looks up both children by ID and throws on the first one missing.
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

public final class OnlineXolscPhoneViewSeatItemStreamAccompanyTeacherCoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSeatTopCover;

  @NonNull
  public final TextView tvHeadName;

  private OnlineXolscPhoneViewSeatItemStreamAccompanyTeacherCoverBinding(
      @NonNull ConstraintLayout rootView, @NonNull ImageView imgSeatTopCover,
      @NonNull TextView tvHeadName) {
    this.rootView = rootView;
    this.imgSeatTopCover = imgSeatTopCover;
    this.tvHeadName = tvHeadName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneViewSeatItemStreamAccompanyTeacherCoverBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the caller must add getRoot to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneViewSeatItemStreamAccompanyTeacherCoverBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view equal to the layout root, which is what bind
    // expects to receive.
    View root = inflater.inflate(R.layout.online_xolsc_phone_view_seat_item_stream_accompany_teacher_cover, parent, false);
    // When attachToParent is true, parent must be non-null, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneViewSeatItemStreamAccompanyTeacherCoverBinding bind(
      @NonNull View rootView) {
    int id;
    missingId: {
      // img_seat_top_cover is checked before tv_head_name, so it is the ID reported if both are
      // missing.
      id = R.id.img_seat_top_cover;
      ImageView imgSeatTopCover = rootView.findViewById(id);
      if (imgSeatTopCover == null) {
        break missingId;
      }

      id = R.id.tv_head_name;
      TextView tvHeadName = rootView.findViewById(id);
      if (tvHeadName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout, and it runs only after both
      // lookups pass.
      return new OnlineXolscPhoneViewSeatItemStreamAccompanyTeacherCoverBinding((ConstraintLayout) rootView,
          imgSeatTopCover, tvHeadName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
