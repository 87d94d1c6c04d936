/*
 * Binds the attendance-praise item layout to typed fields: a circular student image and a name
 * text view under a LinearLayout root. Both inflate methods end in bind, which looks up each child
 * by ID and fails fast if one is absent, so a built binding holds non-null views.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.xol.newclass.online.ui.imageview.CircleImageView;

public final class OnlineXolscPhoneItemAttendancePraiseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivStu;

  @NonNull
  public final TextView tvName;

  private OnlineXolscPhoneItemAttendancePraiseBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivStu, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivStu = ivStu;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneItemAttendancePraiseBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the layout's root layout params have nothing to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneItemAttendancePraiseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view itself so the root item view, not the parent, is
    // returned; passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.online_xolsc_phone_item_attendance_praise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneItemAttendancePraiseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.iv_stu;
      CircleImageView ivStu = rootView.findViewById(id);
      if (ivStu == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, otherwise ClassCastException.
      return new OnlineXolscPhoneItemAttendancePraiseBinding((LinearLayout) rootView, ivStu, tvName);
    }
    // Turns the numeric ID of the first missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
