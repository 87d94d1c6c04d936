/*
 * Binds a layout whose ConstraintLayout root holds a ConstraintLayout background, a stage
 * ImageView, a SeatItemPhoneView and an RCRelativeLayout head container. inflate creates the root
 * detached, optionally adds it to a parent, and passes the new root to bind. bind looks up the
 * four children in order and throws, naming the first missing one.
 */
package com.tormetra.lele.seats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.basic_business.online.ui.rclayout.RCRelativeLayout;
import com.tormetra.lele.seats.R;
import com.tormetra.lele.seats.view.SeatItemPhoneView;

public final class LelePhoneViewSeatStudentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemBgView;

  @NonNull
  public final ImageView itemStageImage;

  @NonNull
  public final SeatItemPhoneView itemView;

  @NonNull
  public final RCRelativeLayout layoutHeadContainer;

  private LelePhoneViewSeatStudentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemBgView, @NonNull ImageView itemStageImage,
      @NonNull SeatItemPhoneView itemView, @NonNull RCRelativeLayout layoutHeadContainer) {
    this.rootView = rootView;
    this.itemBgView = itemBgView;
    this.itemStageImage = itemStageImage;
    this.itemView = itemView;
    this.layoutHeadContainer = layoutHeadContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LelePhoneViewSeatStudentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false lets a non-null parent supply layout parameters without
   * adding the view; the explicit addView then attaches it only when asked. When attachToParent is
   * true, parent must be non-null.
   */
  @NonNull
  public static LelePhoneViewSeatStudentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lele_phone_view_seat_student_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LelePhoneViewSeatStudentItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which ID is reported. If itemBgView and itemView are both
      // missing, the break happens at itemBgView's ID.
      id = R.id.itemBgView;
      ConstraintLayout itemBgView = rootView.findViewById(id);
      if (itemBgView == null) {
        break missingId;
      }

      id = R.id.item_stage_image;
      ImageView itemStageImage = rootView.findViewById(id);
      if (itemStageImage == null) {
        break missingId;
      }

      id = R.id.itemView;
      SeatItemPhoneView itemView = rootView.findViewById(id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.layout_head_container;
      RCRelativeLayout layoutHeadContainer = rootView.findViewById(id);
      if (layoutHeadContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view whose root is another type throws
      // ClassCastException after all four lookups succeed.
      return new LelePhoneViewSeatStudentItemBinding((ConstraintLayout) rootView, itemBgView,
          itemStageImage, itemView, layoutHeadContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
