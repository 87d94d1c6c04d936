/*
 * Binds a custom dialog layout with a title, primary and secondary message texts, a cover image, a
 * spacer view, a content container and a wrapper holding negative and positive buttons. Callers
 * get the binding through inflate, optionally attaching the root to a parent, or through bind on
 * an existing view. bind looks up the nine children in a fixed order and stops at the first
 * missing one, throwing with that id's resource name.
 */
package com.garrora.online_new_phone.databinding;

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

import com.garrora.online_new_phone.R;

/**
 * Instances hold the root and nine child references, all fixed at construction and checked
 * non-null by bind.
 */
public final class OnlineXolscPhoneDialogCustomBinding implements ViewBinding {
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
  public final TextView dialogTvSencondMessage;

  @NonNull
  public final TextView dialogTvTitle;

  @NonNull
  public final View dialogViewTopMargin;

  @NonNull
  public final LinearLayout llContent;

  private OnlineXolscPhoneDialogCustomBinding(@NonNull LinearLayout rootView,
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
  public static OnlineXolscPhoneDialogCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container applies layout params to the root, and the view stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneDialogCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false whatever attachToParent is, so the returned view is the inflated
    // root itself and not parent; attaching happens only through addView below.
    View root = inflater.inflate(R.layout.online_xolsc_phone_dialog_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order shown, so if several ids are absent only the first is reported. For
   * example, with both dialog_tv_title and ll_content missing, the message names dialog_tv_title.
   */
  @NonNull
  public static OnlineXolscPhoneDialogCustomBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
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
      // Typed as plain View, so this lookup accepts any widget with the id and only its presence
      // is checked.
      View dialogViewTopMargin = rootView.findViewById(id);
      if (dialogViewTopMargin == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root; a different root type throws
      // ClassCastException after all nine lookups succeed.
      return new OnlineXolscPhoneDialogCustomBinding((LinearLayout) rootView, dialogBtNegative,
          dialogBtPositive, dialogIvCover, dialogLlBtWrapper, dialogTvMessage,
          dialogTvSencondMessage, dialogTvTitle, dialogViewTopMargin, llContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
