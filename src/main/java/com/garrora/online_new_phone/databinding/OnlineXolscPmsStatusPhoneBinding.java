/*
 * Binds the pms status layout, a ConstraintLayout holding a CsReadyCameraView, a back image and
 * three hint texts, to typed fields. inflate creates the tree detached, adds it to parent only on
 * request, then calls bind. bind resolves five ids in order and throws, naming the first that is
 * absent.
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
import com.garrora.xol.newclass.business.courseready.view.CsReadyCameraView;

public final class OnlineXolscPmsStatusPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind only locates this CsReadyCameraView; no method of it is called in this class.
   */
  @NonNull
  public final CsReadyCameraView onlineCcvPmsGroupAvator;

  @NonNull
  public final ImageView onlineIvPmsGroupBack;

  @NonNull
  public final TextView onlineTvPmsGroupHintEnter;

  @NonNull
  public final TextView tvPmsGroupHintSetting;

  @NonNull
  public final TextView tvPmsGroupHintStatus;

  private OnlineXolscPmsStatusPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull CsReadyCameraView onlineCcvPmsGroupAvator, @NonNull ImageView onlineIvPmsGroupBack,
      @NonNull TextView onlineTvPmsGroupHintEnter, @NonNull TextView tvPmsGroupHintSetting,
      @NonNull TextView tvPmsGroupHintStatus) {
    this.rootView = rootView;
    this.onlineCcvPmsGroupAvator = onlineCcvPmsGroupAvator;
    this.onlineIvPmsGroupBack = onlineIvPmsGroupBack;
    this.onlineTvPmsGroupHintEnter = onlineTvPmsGroupHintEnter;
    this.tvPmsGroupHintSetting = tvPmsGroupHintSetting;
    this.tvPmsGroupHintStatus = tvPmsGroupHintStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPmsStatusPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root has no parent and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPmsStatusPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; addView below does that instead and needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.online_xolsc_pms_status_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPmsStatusPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first null, so id names the failing view. A
    // layout lacking online_iv_pms_group_back reports that id even if later ones are missing too.
    missingId: {
      id = R.id.online_ccv_pms_group_avator;
      CsReadyCameraView onlineCcvPmsGroupAvator = rootView.findViewById(id);
      if (onlineCcvPmsGroupAvator == null) {
        break missingId;
      }

      id = R.id.online_iv_pms_group_back;
      ImageView onlineIvPmsGroupBack = rootView.findViewById(id);
      if (onlineIvPmsGroupBack == null) {
        break missingId;
      }

      id = R.id.online_tv_pms_group_hint_enter;
      TextView onlineTvPmsGroupHintEnter = rootView.findViewById(id);
      if (onlineTvPmsGroupHintEnter == null) {
        break missingId;
      }

      id = R.id.tv_pms_group_hint_setting;
      TextView tvPmsGroupHintSetting = rootView.findViewById(id);
      if (tvPmsGroupHintSetting == null) {
        break missingId;
      }

      id = R.id.tv_pms_group_hint_status;
      TextView tvPmsGroupHintStatus = rootView.findViewById(id);
      if (tvPmsGroupHintStatus == null) {
        break missingId;
      }

      // All five views exist here, so every annotated field is non-null.
      return new OnlineXolscPmsStatusPhoneBinding((ConstraintLayout) rootView,
          onlineCcvPmsGroupAvator, onlineIvPmsGroupBack, onlineTvPmsGroupHintEnter,
          tvPmsGroupHintSetting, tvPmsGroupHintStatus);
    }
    // Builds the message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
