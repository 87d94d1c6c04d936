/*
 * Binds the views of a seat-item cover layout whose top-level children are inflated straight into
 * a caller-supplied parent, so the parent itself becomes the binding root. inflate adds the layout
 * to the parent and then hands the parent to bind. bind looks up four child views by ID in a fixed
 * order and fails fast on the first one it cannot find. The resulting object only holds view
 * references and keeps no other state.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;

import java.util.Objects;

public final class OnlineXolscPhoneViewSeatItemLayoutCoverBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView cameraCloseCover;

  @NonNull
  public final ConstraintLayout teacherBorderLabel;

  @NonNull
  public final ImageView teacherWinNum;

  @NonNull
  public final TextView teacherWinNumText;

  private OnlineXolscPhoneViewSeatItemLayoutCoverBinding(@NonNull View rootView,
      @NonNull ImageView cameraCloseCover, @NonNull ConstraintLayout teacherBorderLabel,
      @NonNull ImageView teacherWinNum, @NonNull TextView teacherWinNumText) {
    this.rootView = rootView;
    this.cameraCloseCover = cameraCloseCover;
    this.teacherBorderLabel = teacherBorderLabel;
    this.teacherWinNum = teacherWinNum;
    this.teacherWinNumText = teacherWinNumText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneViewSeatItemLayoutCoverBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The parent is required because the layout is attached to it and it then serves as the root
    // passed to bind.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null root attaches the inflated content to parent. Its
    // return value is not kept because the lookups run on parent, and they cover the whole parent
    // subtree, not only the views just added.
    inflater.inflate(R.layout.online_xolsc_phone_view_seat_item_layout_cover, parent);
    return bind(parent);
  }

  @NonNull
  public static OnlineXolscPhoneViewSeatItemLayoutCoverBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before the null check, so on a break id names exactly the
    // first missing view. For example, if camera_close_cover is found but teacher_border_label is
    // not, the last two are never searched and the error cites teacher_border_label.
    missingId: {
      id = R.id.camera_close_cover;
      ImageView cameraCloseCover = rootView.findViewById(id);
      if (cameraCloseCover == null) {
        break missingId;
      }

      id = R.id.teacher_border_label;
      ConstraintLayout teacherBorderLabel = rootView.findViewById(id);
      if (teacherBorderLabel == null) {
        break missingId;
      }

      id = R.id.teacher_winNum;
      ImageView teacherWinNum = rootView.findViewById(id);
      if (teacherWinNum == null) {
        break missingId;
      }

      id = R.id.teacher_winNumText;
      TextView teacherWinNumText = rootView.findViewById(id);
      if (teacherWinNumText == null) {
        break missingId;
      }

      return new OnlineXolscPhoneViewSeatItemLayoutCoverBinding(rootView, cameraCloseCover,
          teacherBorderLabel, teacherWinNum, teacherWinNumText);
    }
    // getResourceName turns the int ID into its full package:type/entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
