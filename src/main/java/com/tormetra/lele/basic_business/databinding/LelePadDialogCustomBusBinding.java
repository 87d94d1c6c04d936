/*
 * Wraps the lele_pad_dialog_custom_bus layout so callers reach its root LinearLayout and eight
 * child views through typed final fields instead of repeated lookups. Either inflate overload
 * builds the view tree from the layout resource and hands it to bind, which finds each child by ID
 * and passes them all to the private constructor. bind can also be called directly on a tree
 * inflated elsewhere. Once built, the binding only holds references, so its fields keep pointing
 * at the same views for its whole life.
 */
package com.tormetra.lele.basic_business.databinding;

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

import com.tormetra.lele.basic_business.R;

public final class LelePadDialogCustomBusBinding implements ViewBinding {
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

  /**
   * Private so that instances come only from bind, which has already rejected any null child
   * before this runs.
   */
  private LelePadDialogCustomBusBinding(@NonNull LinearLayout rootView,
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LelePadDialogCustomBusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no parent-derived layout
    // params; the caller places it in a dialog or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LelePadDialogCustomBusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when attachToParent is true; passing parent still lets
    // the inflater build layout params matching the parent's type, and attachment is done by hand
    // below.
    View root = inflater.inflate(R.layout.lele_pad_dialog_custom_bus, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LelePadDialogCustomBusBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump past the constructor call. id always holds
    // the last ID tried, so the code after the block can name the missing view.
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

      // The root given to bind must be a LinearLayout, otherwise this cast throws
      // ClassCastException even though every child was found.
      return new LelePadDialogCustomBusBinding((LinearLayout) rootView, dialogBtNegative,
          dialogBtPositive, dialogIvCover, dialogLlBtWrapper, dialogTvMessage, dialogTvTitle,
          dialogViewTopMargin, llContent);
    }
    // Example: if only dialog_tv_title is absent, id is R.id.dialog_tv_title here and the message
    // ends with its full name in the form package:id/dialog_tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
