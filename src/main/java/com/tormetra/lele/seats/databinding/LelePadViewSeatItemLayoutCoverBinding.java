/*
 * Gives typed access to four views of the lele_pad_view_seat_item_layout_cover layout: two images,
 * a ConstraintLayout and a TextView. inflate attaches the layout's views directly to the required
 * parent and binds that parent, so getRoot returns the caller's container. bind can also be called
 * alone on any view whose subtree already holds the four IDs. Lookups run in a fixed order, and
 * the first missing ID ends binding with a NullPointerException that names it.
 */
package com.tormetra.lele.seats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.seats.R;

import java.util.Objects;

public final class LelePadViewSeatItemLayoutCoverBinding implements ViewBinding {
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

  private LelePadViewSeatItemLayoutCoverBinding(@NonNull View rootView,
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
  public static LelePadViewSeatItemLayoutCoverBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because it becomes the root. A null parent stops here with the
    // message "parent", before any inflation.
    Objects.requireNonNull(parent, "parent");
    // Inflating with a non-null root attaches the new views to parent. The returned view is
    // ignored, and bind searches parent instead.
    inflater.inflate(R.layout.lele_pad_view_seat_item_layout_cover, parent);
    return bind(parent);
  }

  @NonNull
  public static LelePadViewSeatItemLayoutCoverBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id still set to its ID, and later IDs are not checked.
    // If camera_close_cover and teacher_winNum are both missing, only camera_close_cover is
    // reported.
    missingId: {
      id = R.id.camera_close_cover;
      ImageView cameraCloseCover = (ImageView) rootView.findViewById(id);
      if (cameraCloseCover == null) {
        break missingId;
      }

      id = R.id.teacher_border_label;
      ConstraintLayout teacherBorderLabel = (ConstraintLayout) rootView.findViewById(id);
      if (teacherBorderLabel == null) {
        break missingId;
      }

      id = R.id.teacher_winNum;
      ImageView teacherWinNum = (ImageView) rootView.findViewById(id);
      if (teacherWinNum == null) {
        break missingId;
      }

      id = R.id.teacher_winNumText;
      TextView teacherWinNumText = (TextView) rootView.findViewById(id);
      if (teacherWinNumText == null) {
        break missingId;
      }

      return new LelePadViewSeatItemLayoutCoverBinding(rootView, cameraCloseCover,
          teacherBorderLabel, teacherWinNum, teacherWinNumText);
    }
    // getResourceName turns that ID into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
