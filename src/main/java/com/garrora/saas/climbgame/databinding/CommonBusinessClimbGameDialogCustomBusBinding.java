/*
 * Binds a dialog layout rooted at a LinearLayout to typed fields, so callers can use its views
 * without looking them up. Either inflate overload loads the layout and passes its root to bind.
 * bind looks up eight child views by id in a fixed order and builds the object only when every one
 * is found. The instance holds the root and those children as final references and keeps no other
 * state.
 */
package com.garrora.saas.climbgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.saas.climbgame.R;

public final class CommonBusinessClimbGameDialogCustomBusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogBtNegative;

  @NonNull
  public final Button dialogBtPositive;

  @NonNull
  public final ImageView dialogIvCover;

  @NonNull
  public final LinearLayout dialogLlBtWrapper;

  @NonNull
  public final TextView dialogTvMessage;

  @NonNull
  public final TextView dialogTvTitle;

  @NonNull
  public final View dialogViewTopMargin;

  @NonNull
  public final LinearLayout llContent;

  private CommonBusinessClimbGameDialogCustomBusBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogBtNegative, @NonNull Button dialogBtPositive,
      @NonNull ImageView dialogIvCover, @NonNull LinearLayout dialogLlBtWrapper,
      @NonNull TextView dialogTvMessage, @NonNull TextView dialogTvTitle,
      @NonNull View dialogViewTopMargin, @NonNull LinearLayout llContent) {
    this.rootView = rootView;
    this.dialogBtNegative = dialogBtNegative;
    this.dialogBtPositive = dialogBtPositive;
    this.dialogIvCover = dialogIvCover;
    this.dialogLlBtWrapper = dialogLlBtWrapper;
    this.dialogTvMessage = dialogTvMessage;
    this.dialogTvTitle = dialogTvTitle;
    this.dialogViewTopMargin = dialogViewTopMargin;
    this.llContent = llContent;
  }

  /**
   * The return type is narrowed to LinearLayout, so callers can use the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBusinessClimbGameDialogCustomBusBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against any container, and
    // the view is left detached. The caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBusinessClimbGameDialogCustomBusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root get layout params suited to that
    // parent without adding it yet. When attachToParent is true, parent must be non-null, because
    // the next line calls addView on it.
    View root = inflater.inflate(R.layout.common_business_climb_game_dialog_custom_bus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBusinessClimbGameDialogCustomBusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup assigns id before searching, so a break leaves id naming the view that is
    // absent. For example, if dialog_bt_negative and dialog_bt_positive are found but
    // dialog_iv_cover is not, the third check breaks with id equal to R.id.dialog_iv_cover.
    missingId: {
      id = R.id.dialog_bt_negative;
      Button dialogBtNegative = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtNegative == null) {
        break missingId;
      }

      id = R.id.dialog_bt_positive;
      Button dialogBtPositive = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtPositive == null) {
        break missingId;
      }

      id = R.id.dialog_iv_cover;
      ImageView dialogIvCover = ViewBindings.findChildViewById(rootView, id);
      if (dialogIvCover == null) {
        break missingId;
      }

      id = R.id.dialog_ll_bt_wrapper;
      LinearLayout dialogLlBtWrapper = ViewBindings.findChildViewById(rootView, id);
      if (dialogLlBtWrapper == null) {
        break missingId;
      }

      id = R.id.dialog_tv_message;
      TextView dialogTvMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogTvMessage == null) {
        break missingId;
      }

      id = R.id.dialog_tv_title;
      TextView dialogTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTvTitle == null) {
        break missingId;
      }

      id = R.id.dialog_view_top_margin;
      View dialogViewTopMargin = ViewBindings.findChildViewById(rootView, id);
      if (dialogViewTopMargin == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // This is reached only after all eight lookups succeed. The cast throws ClassCastException
      // if the bound root is not a LinearLayout.
      return new CommonBusinessClimbGameDialogCustomBusBinding((LinearLayout) rootView,
          dialogBtNegative, dialogBtPositive, dialogIvCover, dialogLlBtWrapper, dialogTvMessage,
          dialogTvTitle, dialogViewTopMargin, llContent);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. It
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
