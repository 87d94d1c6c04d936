/*
 * Turns the dialog_home_activity_standard layout, rooted in a LinearLayout, into an object holding
 * typed references to its close icon, rounded image, RelativeLayout container and three text
 * views. Both inflate overloads end in bind, and bind is the only caller of the private
 * constructor, so every instance carries a non-null reference for all six views. bind searches
 * beneath the root one id at a time and stops at the first absent view, throwing an exception that
 * names its resource.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.widget.CustomRoundAngleImageView;

public final class DialogHomeActivityStandardBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot(), which returns it typed as a LinearLayout rather
   * than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHomeActivityClose;

  @NonNull
  public final CustomRoundAngleImageView ivHomeActivityImg;

  @NonNull
  public final RelativeLayout rlHomeActivity;

  @NonNull
  public final TextView tvHomeActivityBtn;

  @NonNull
  public final TextView tvHomeActivityDesc;

  @NonNull
  public final TextView tvHomeActivityTitle;

  private DialogHomeActivityStandardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHomeActivityClose, @NonNull CustomRoundAngleImageView ivHomeActivityImg,
      @NonNull RelativeLayout rlHomeActivity, @NonNull TextView tvHomeActivityBtn,
      @NonNull TextView tvHomeActivityDesc, @NonNull TextView tvHomeActivityTitle) {
    this.rootView = rootView;
    this.ivHomeActivityClose = ivHomeActivityClose;
    this.ivHomeActivityImg = ivHomeActivityImg;
    this.rlHomeActivity = rlHomeActivity;
    this.tvHomeActivityBtn = tvHomeActivityBtn;
    this.tvHomeActivityDesc = tvHomeActivityDesc;
    this.tvHomeActivityTitle = tvHomeActivityTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeActivityStandardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root is built standalone and the caller must
    // place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeActivityStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is left to addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_home_activity_standard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeActivityStandardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step writes its id before searching, so a null result leaves id naming that view: if
    // only tv_home_activity_desc is absent, four earlier finds succeed and id holds
    // R.id.tv_home_activity_desc at the break.
    missingId: {
      id = R.id.iv_home_activity_close;
      ImageView ivHomeActivityClose = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeActivityClose == null) {
        break missingId;
      }

      id = R.id.iv_home_activity_img;
      CustomRoundAngleImageView ivHomeActivityImg = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeActivityImg == null) {
        break missingId;
      }

      id = R.id.rl_home_activity;
      RelativeLayout rlHomeActivity = ViewBindings.findChildViewById(rootView, id);
      if (rlHomeActivity == null) {
        break missingId;
      }

      id = R.id.tv_home_activity_btn;
      TextView tvHomeActivityBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeActivityBtn == null) {
        break missingId;
      }

      id = R.id.tv_home_activity_desc;
      TextView tvHomeActivityDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeActivityDesc == null) {
        break missingId;
      }

      id = R.id.tv_home_activity_title;
      TextView tvHomeActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeActivityTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new DialogHomeActivityStandardBinding((LinearLayout) rootView, ivHomeActivityClose,
          ivHomeActivityImg, rlHomeActivity, tvHomeActivityBtn, tvHomeActivityDesc,
          tvHomeActivityTitle);
    }
    // Only the first absent id in lookup order is reported, even when several views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
