/*
 * Binds the activity_kickout layout: a RelativeLayout root with a LinearLayout content container,
 * three TextViews (message, title, y) and a plain View held as vDiv. inflate builds the tree and
 * calls bind. bind checks the five children in declaration order and throws on the first one
 * absent. The binding holds only references; showing text or handling clicks is left to its
 * callers.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ActivityKickoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView tvKickoutDialogMsg;

  @NonNull
  public final TextView tvKickoutDialogTitle;

  @NonNull
  public final TextView tvKickoutDialogY;

  /**
   * Typed only as View, so the layout may use any element here, and callers get no widget-specific
   * methods on it.
   */
  @NonNull
  public final View vDiv;

  private ActivityKickoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentView, @NonNull TextView tvKickoutDialogMsg,
      @NonNull TextView tvKickoutDialogTitle, @NonNull TextView tvKickoutDialogY,
      @NonNull View vDiv) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.tvKickoutDialogMsg = tvKickoutDialogMsg;
    this.tvKickoutDialogTitle = tvKickoutDialogTitle;
    this.tvKickoutDialogY = tvKickoutDialogY;
    this.vDiv = vDiv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKickoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKickoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the RelativeLayout root itself for bind. attachToParent true then needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_kickout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKickoutBinding bind(@NonNull View rootView) {
    // Leaving the block means a required child view is missing; id holds its ID.
    int id;
    missingId: {
      // contentView is found among the root's children, so it is a different view from getRoot().
      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.tv_kickout_dialog_msg;
      TextView tvKickoutDialogMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvKickoutDialogMsg == null) {
        break missingId;
      }

      id = R.id.tv_kickout_dialog_title;
      TextView tvKickoutDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvKickoutDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_kickout_dialog_y;
      TextView tvKickoutDialogY = ViewBindings.findChildViewById(rootView, id);
      if (tvKickoutDialogY == null) {
        break missingId;
      }

      // v_div accepts any View subclass, so only a missing view, not a type mismatch, can stop
      // bind at this check.
      id = R.id.v_div;
      View vDiv = ViewBindings.findChildViewById(rootView, id);
      if (vDiv == null) {
        break missingId;
      }

      // All five children were found. The root cast still throws ClassCastException if the top
      // element is not a RelativeLayout.
      return new ActivityKickoutBinding((RelativeLayout) rootView, contentView, tvKickoutDialogMsg,
          tvKickoutDialogTitle, tvKickoutDialogY, vDiv);
    }
    // id still holds the last ID tried, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
