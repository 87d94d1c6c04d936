/*
 * Holds one student seat item: a SeatItemLayout root with a background LinearLayout, a
 * SeatItemView and a FrameLayout container. inflate creates the tree either detached or attached.
 * bind then looks up the three children in order and casts the root, throwing with the missing
 * id's name if any child is absent.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.newclassroom.seat.view.SeatItemLayout;
import com.garrora.online_new_phone.newclassroom.seat.view.SeatItemView;

public final class OnlineXolscPhoneViewSeatStudentItemBinding implements ViewBinding {
  @NonNull
  private final SeatItemLayout rootView;

  @NonNull
  public final LinearLayout itemBgView;

  @NonNull
  public final SeatItemView itemView;

  @NonNull
  public final FrameLayout itemViewLayout;

  private OnlineXolscPhoneViewSeatStudentItemBinding(@NonNull SeatItemLayout rootView,
      @NonNull LinearLayout itemBgView, @NonNull SeatItemView itemView,
      @NonNull FrameLayout itemViewLayout) {
    this.rootView = rootView;
    this.itemBgView = itemBgView;
    this.itemView = itemView;
    this.itemViewLayout = itemViewLayout;
  }

  @Override
  @NonNull
  public SeatItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneViewSeatStudentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneViewSeatStudentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, since parent.addView is called directly.
    View root = inflater.inflate(R.layout.online_xolsc_phone_view_seat_student_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneViewSeatStudentItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run itemBgView, itemView, then itemViewLayout, and the first null decides which id
      // the exception names.
      LinearLayout itemBgView = rootView.findViewById(id = R.id.itemBgView);
      if (itemBgView == null) {
        break missingId;
      }

      SeatItemView itemView = rootView.findViewById(id = R.id.itemView);
      if (itemView == null) {
        break missingId;
      }

      FrameLayout itemViewLayout = rootView.findViewById(id = R.id.itemViewLayout);
      if (itemViewLayout == null) {
        break missingId;
      }

      // The root is cast to SeatItemLayout only after all three children are found, so a wrong
      // root type shows up as ClassCastException rather than the missing-id exception.
      return new OnlineXolscPhoneViewSeatStudentItemBinding((SeatItemLayout) rootView, itemBgView,
          itemView, itemViewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
