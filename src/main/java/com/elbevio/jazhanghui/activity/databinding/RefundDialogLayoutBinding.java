/*
 * Binds the refund_dialog_layout tree, whose root is a RelativeLayout, to three required children:
 * two LinearLayouts and a TextView. Callers get an instance from inflate or bind. bind checks
 * contentView, layout_detial and tv_money in that order and throws a NullPointerException with the
 * resource name of the first one absent.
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

public final class RefundDialogLayoutBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final LinearLayout layoutDetial;

  @NonNull
  public final TextView tvMoney;

  private RefundDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentView, @NonNull LinearLayout layoutDetial,
      @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.layoutDetial = layoutDetial;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefundDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefundDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so the method returns the layout
    // root. Passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.refund_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefundDialogLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the message after the block names the one that was not
    // found.
    int id;
    missingId: {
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

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; otherwise the cast throws ClassCastException.
      return new RefundDialogLayoutBinding((RelativeLayout) rootView, contentView, layoutDetial,
          tvMoney);
    }
    // getResourceName gives the readable name of the missing ID instead of its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
