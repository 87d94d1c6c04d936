/*
 * Gives typed access to a student seat cell: a ConstraintLayout root with a background
 * LinearLayout, a stage image, a stage text and a SeatItemView. Both inflate methods create the
 * root detached, attach it only when asked, and pass it to bind. bind finds the four children in a
 * fixed order and throws naming the first missing ID.
 */
package com.tormetra.lele.seats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.seats.R;
import com.tormetra.lele.seats.view.SeatItemView;

public final class LelePadViewSeatStudentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout itemBgView;

  @NonNull
  public final ImageView itemStageImage;

  @NonNull
  public final TextView itemStageText;

  @NonNull
  public final SeatItemView itemView;

  private LelePadViewSeatStudentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout itemBgView, @NonNull ImageView itemStageImage,
      @NonNull TextView itemStageText, @NonNull SeatItemView itemView) {
    this.rootView = rootView;
    this.itemBgView = itemBgView;
    this.itemStageImage = itemStageImage;
    this.itemStageText = itemStageText;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LelePadViewSeatStudentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LelePadViewSeatStudentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the attach step explicit below while still using parent for layout params; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.lele_pad_view_seat_student_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LelePadViewSeatStudentItemBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the ID that was not found.
    int id;
    missingId: {
      // Each ID is assigned before its lookup, so breaking out leaves the missing ID in id; if
      // itemBgView and itemView are both absent, only itemBgView is reported.
      id = R.id.itemBgView;
      LinearLayout itemBgView = rootView.findViewById(id);
      if (itemBgView == null) {
        break missingId;
      }

      id = R.id.item_stage_image;
      ImageView itemStageImage = rootView.findViewById(id);
      if (itemStageImage == null) {
        break missingId;
      }

      id = R.id.itemStageText;
      TextView itemStageText = rootView.findViewById(id);
      if (itemStageText == null) {
        break missingId;
      }

      id = R.id.itemView;
      // If a view with this ID exists but is not a SeatItemView, the implicit cast of the generic
      // result throws ClassCastException rather than reaching the missing-view path.
      SeatItemView itemView = rootView.findViewById(id);
      if (itemView == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws ClassCastException.
      return new LelePadViewSeatStudentItemBinding((ConstraintLayout) rootView, itemBgView,
          itemStageImage, itemStageText, itemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
