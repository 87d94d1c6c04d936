/*
 * Binds the view_home_user_incomplete_info_tips layout, a ConstraintLayout root holding two
 * ImageViews and a TextView. Inflation goes through bind. bind takes the root itself as
 * consUserIncompleteInfoRoot, looks up the other three children by id, and builds the instance
 * only when all are found. A missing child ends binding with a NullPointerException naming that
 * id.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ViewHomeUserIncompleteInfoTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, exposed under its own name as well as through getRoot().
   */
  @NonNull
  public final ConstraintLayout consUserIncompleteInfoRoot;

  @NonNull
  public final ImageView imgAlarmClock;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView tvSettingUserInfo;

  private ViewHomeUserIncompleteInfoTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consUserIncompleteInfoRoot, @NonNull ImageView imgAlarmClock,
      @NonNull ImageView imgClose, @NonNull TextView tvSettingUserInfo) {
    this.rootView = rootView;
    this.consUserIncompleteInfoRoot = consUserIncompleteInfoRoot;
    this.imgAlarmClock = imgAlarmClock;
    this.imgClose = imgClose;
    this.tvSettingUserInfo = tvSettingUserInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeUserIncompleteInfoTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeUserIncompleteInfoTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the ConstraintLayout root. attachToParent true requires a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.view_home_user_incomplete_info_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeUserIncompleteInfoTipsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Taken from the root by cast rather than by lookup, so it can never be the reported missing
      // view. A root that is not a ConstraintLayout throws ClassCastException here before any id
      // is set.
      ConstraintLayout consUserIncompleteInfoRoot = (ConstraintLayout) rootView;

      // From here on, each lookup records its id first. If only imgClose is missing, imgAlarmClock
      // passes and the exception names imgClose.
      id = R.id.imgAlarmClock;
      ImageView imgAlarmClock = ViewBindings.findChildViewById(rootView, id);
      if (imgAlarmClock == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tvSettingUserInfo;
      TextView tvSettingUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingUserInfo == null) {
        break missingId;
      }

      return new ViewHomeUserIncompleteInfoTipsBinding((ConstraintLayout) rootView,
          consUserIncompleteInfoRoot, imgAlarmClock, imgClose, tvSettingUserInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
