/*
 * Holds references to the nine child views of a dialog layout rooted in a LinearLayout. These are
 * two buttons, one image view, two nested LinearLayouts, three text views and one plain View.
 * Either inflate overload leads into bind. bind looks each child up by id in field order and
 * builds the instance only when all nine are found. At the first absent id it throws, naming that
 * id. The binding keeps these final references and no other state.
 */
package com.garrora.xol.online.playback.databinding;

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

import com.garrora.xol.online.playback.R;

public final class OnlineXolscPlaybackDialogCustomBinding implements ViewBinding {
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

  /**
   * Bound to R.id.dialog_tv_sencond_message, which keeps the same spelling as this field.
   */
  @NonNull
  public final TextView dialogTvSencondMessage;

  @NonNull
  public final TextView dialogTvTitle;

  /**
   * Typed as plain View, so any view class with id dialog_view_top_margin is accepted.
   */
  @NonNull
  public final View dialogViewTopMargin;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Private, so only bind creates instances, after every one of the nine lookups returned
   * non-null.
   */
  private OnlineXolscPlaybackDialogCustomBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogBtNegative, @NonNull Button dialogBtPositive,
      @NonNull ImageView dialogIvCover, @NonNull LinearLayout dialogLlBtWrapper,
      @NonNull TextView dialogTvMessage, @NonNull TextView dialogTvSencondMessage,
      @NonNull TextView dialogTvTitle, @NonNull View dialogViewTopMargin,
      @NonNull LinearLayout llContent) {
    this.rootView = rootView;
    this.dialogBtNegative = dialogBtNegative;
    this.dialogBtPositive = dialogBtPositive;
    this.dialogIvCover = dialogIvCover;
    this.dialogLlBtWrapper = dialogLlBtWrapper;
    this.dialogTvMessage = dialogTvMessage;
    this.dialogTvSencondMessage = dialogTvSencondMessage;
    this.dialogTvTitle = dialogTvTitle;
    this.dialogViewTopMargin = dialogViewTopMargin;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPlaybackDialogCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPlaybackDialogCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching gives the root LinearLayout parent-derived layout params.
    // The optional addView below is what actually attaches it.
    View root = inflater.inflate(R.layout.online_xolsc_playback_dialog_custom, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPlaybackDialogCustomBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.dialog_bt_negative;
      Button dialogBtNegative = rootView.findViewById(id);
      if (dialogBtNegative == null) {
        break missingId;
      }

      id = R.id.dialog_bt_positive;
      Button dialogBtPositive = rootView.findViewById(id);
      if (dialogBtPositive == null) {
        break missingId;
      }

      id = R.id.dialog_iv_cover;
      ImageView dialogIvCover = rootView.findViewById(id);
      if (dialogIvCover == null) {
        break missingId;
      }

      id = R.id.dialog_ll_bt_wrapper;
      // dialog_ll_bt_wrapper and, later, ll_content must be LinearLayout or a subclass. Another
      // class at either id throws ClassCastException at its assignment.
      LinearLayout dialogLlBtWrapper = rootView.findViewById(id);
      if (dialogLlBtWrapper == null) {
        break missingId;
      }

      id = R.id.dialog_tv_message;
      TextView dialogTvMessage = rootView.findViewById(id);
      if (dialogTvMessage == null) {
        break missingId;
      }

      id = R.id.dialog_tv_sencond_message;
      TextView dialogTvSencondMessage = rootView.findViewById(id);
      if (dialogTvSencondMessage == null) {
        break missingId;
      }

      id = R.id.dialog_tv_title;
      TextView dialogTvTitle = rootView.findViewById(id);
      if (dialogTvTitle == null) {
        break missingId;
      }

      id = R.id.dialog_view_top_margin;
      View dialogViewTopMargin = rootView.findViewById(id);
      if (dialogViewTopMargin == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException even though
      // all nine children were found.
      return new OnlineXolscPlaybackDialogCustomBinding((LinearLayout) rootView, dialogBtNegative,
          dialogBtPositive, dialogIvCover, dialogLlBtWrapper, dialogTvMessage,
          dialogTvSencondMessage, dialogTvTitle, dialogViewTopMargin, llContent);
    }
    // Reached only through a break, so id names the failed lookup. If dialog_tv_title is missing,
    // the message names dialog_tv_title, and dialog_view_top_margin and ll_content are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
