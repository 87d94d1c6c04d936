/*
 * Binds a teacher cover layout whose ConstraintLayout root also serves as the
 * consTeacherSeatCoverRoot field, alongside a top cover image and a name text. The inflate
 * overloads build a detached root and optionally add it to a parent before calling bind. bind
 * resolves the two children by ID and throws on the first one missing.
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

public final class OnlineXolscPhoneViewSeatItemStreamTeacherCoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView and getRoot, not to a nested container.
   */
  @NonNull
  public final ConstraintLayout consTeacherSeatCoverRoot;

  @NonNull
  public final ImageView imgSeatTopCover;

  @NonNull
  public final TextView tvHeadName;

  private OnlineXolscPhoneViewSeatItemStreamTeacherCoverBinding(
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout consTeacherSeatCoverRoot,
      @NonNull ImageView imgSeatTopCover, @NonNull TextView tvHeadName) {
    this.rootView = rootView;
    this.consTeacherSeatCoverRoot = consTeacherSeatCoverRoot;
    this.imgSeatTopCover = imgSeatTopCover;
    this.tvHeadName = tvHeadName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneViewSeatItemStreamTeacherCoverBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneViewSeatItemStreamTeacherCoverBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value equal to the layout root so bind receives it, with
    // parent only lending layout params. If attachToParent is true, parent must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.online_xolsc_phone_view_seat_item_stream_teacher_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneViewSeatItemStreamTeacherCoverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any ID is set, so a root of another type throws a
      // ClassCastException here rather than reaching the missing-ID path.
      ConstraintLayout consTeacherSeatCoverRoot = (ConstraintLayout) rootView;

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

      return new OnlineXolscPhoneViewSeatItemStreamTeacherCoverBinding((ConstraintLayout) rootView,
          consTeacherSeatCoverRoot, imgSeatTopCover, tvHeadName);
    }
    // For example, with img_seat_top_cover present and tv_head_name absent, id holds
    // R.id.tv_head_name and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
