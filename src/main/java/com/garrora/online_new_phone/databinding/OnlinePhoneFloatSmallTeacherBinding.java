/*
 * Wraps the online_phone_float_small_teacher layout under a ConstraintLayout root. It exposes two
 * ImageViews, a TextView and a MicVolumeChangeView from the xol newclassroom seat package. The
 * inflate overloads funnel into bind, which requires all four children and otherwise throws with
 * the missing resource name. Callers of a built binding therefore need no null checks on its
 * fields.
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
import com.garrora.xol.newclass.newclassroom.seat.item.view.MicVolumeChangeView;

public final class OnlinePhoneFloatSmallTeacherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView floatBigBtn;

  @NonNull
  public final TextView floatTeacherName;

  @NonNull
  public final ImageView ivMicStateFloat;

  /**
   * The field's type is MicVolumeChangeView, so the view under mic_volume_change_float must be
   * that class or a subclass. The generic result of findViewById is cast to it at assignment and
   * fails with ClassCastException otherwise.
   */
  @NonNull
  public final MicVolumeChangeView micVolumeChangeFloat;

  private OnlinePhoneFloatSmallTeacherBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView floatBigBtn, @NonNull TextView floatTeacherName,
      @NonNull ImageView ivMicStateFloat, @NonNull MicVolumeChangeView micVolumeChangeFloat) {
    this.rootView = rootView;
    this.floatBigBtn = floatBigBtn;
    this.floatTeacherName = floatTeacherName;
    this.ivMicStateFloat = ivMicStateFloat;
    this.micVolumeChangeFloat = micVolumeChangeFloat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlinePhoneFloatSmallTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlinePhoneFloatSmallTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it is used only to build LayoutParams. Attaching is left to the
    // explicit addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.online_phone_float_small_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlinePhoneFloatSmallTeacherBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order float_big_btn, float_teacher_name, iv_mic_state_float,
    // mic_volume_change_float. If both iv_mic_state_float and mic_volume_change_float are missing,
    // only iv_mic_state_float is reported, because the first break ends the block.
    missingId: {
      id = R.id.float_big_btn;
      ImageView floatBigBtn = rootView.findViewById(id);
      if (floatBigBtn == null) {
        break missingId;
      }

      id = R.id.float_teacher_name;
      TextView floatTeacherName = rootView.findViewById(id);
      if (floatTeacherName == null) {
        break missingId;
      }

      id = R.id.iv_mic_state_float;
      ImageView ivMicStateFloat = rootView.findViewById(id);
      if (ivMicStateFloat == null) {
        break missingId;
      }

      id = R.id.mic_volume_change_float;
      MicVolumeChangeView micVolumeChangeFloat = rootView.findViewById(id);
      if (micVolumeChangeFloat == null) {
        break missingId;
      }

      return new OnlinePhoneFloatSmallTeacherBinding((ConstraintLayout) rootView, floatBigBtn,
          floatTeacherName, ivMicStateFloat, micVolumeChangeFloat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
