/*
 * Binds the refund_submit_dialog_layout tree to seven required children under a RelativeLayout
 * root: the btnCancel and btnSure TextViews, four LinearLayouts and tvMoney. It looks up the same
 * contentView, layout_detial and tv_money IDs that RefundDialogLayoutBinding uses, plus four more.
 * bind searches the IDs in field order and throws a NullPointerException naming the first absent
 * one. Only a complete set reaches the private constructor.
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

public final class RefundSubmitDialogLayoutBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as TextView, so the btn_cancel view in the layout may be any TextView subclass,
   * including Button.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final LinearLayout layoutDetial;

  @NonNull
  public final LinearLayout layoutMulti;

  @NonNull
  public final LinearLayout layoutOne;

  @NonNull
  public final TextView tvMoney;

  private RefundSubmitDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnSure, @NonNull LinearLayout contentView,
      @NonNull LinearLayout layoutDetial, @NonNull LinearLayout layoutMulti,
      @NonNull LinearLayout layoutOne, @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.contentView = contentView;
    this.layoutDetial = layoutDetial;
    this.layoutMulti = layoutMulti;
    this.layoutOne = layoutOne;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the tree unattached, and the root carries no layout params derived from a parent.
   */
  @NonNull
  public static RefundSubmitDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefundSubmitDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens through addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.refund_submit_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefundSubmitDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Example: if layout_multi is missing, btn_cancel through layout_detial are found first, then
    // id is set to layout_multi, and the break skips to the throw, which reports that ID.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.layout_detial;
      LinearLayout layoutDetial = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetial == null) {
        break missingId;
      }

      id = R.id.layout_multi;
      LinearLayout layoutMulti = ViewBindings.findChildViewById(rootView, id);
      if (layoutMulti == null) {
        break missingId;
      }

      id = R.id.layout_one;
      LinearLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException for any other type.
      return new RefundSubmitDialogLayoutBinding((RelativeLayout) rootView, btnCancel, btnSure,
          contentView, layoutDetial, layoutMulti, layoutOne, tvMoney);
    }
    // Turns the ID that failed into its resource name so the exception shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
