/*
 * Gives typed access to the simple text toast layout: a RelativeLayout dialog_layout and a
 * TextView toast_tips under a LinearLayout root. Inflation ends in bind, which resolves
 * dialog_layout first and toast_tips second and builds the binding only when both exist. Otherwise
 * a NullPointerException names the first missing one.
 */
package com.garrora.xes.plugin.classgroup.databinding;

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

import com.garrora.xes.plugin.classgroup.R;

public final class NimToastSimpleTextLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout dialogLayout;

  @NonNull
  public final TextView toastTips;

  private NimToastSimpleTextLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout dialogLayout, @NonNull TextView toastTips) {
    this.rootView = rootView;
    this.dialogLayout = dialogLayout;
    this.toastTips = toastTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimToastSimpleTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimToastSimpleTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the toast root is returned rather than parent. With attachToParent true,
    // the root is added by hand and parent must then be non-null.
    View root = inflater.inflate(R.layout.nim_toast_simple_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimToastSimpleTextLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Both IDs are also bound by NimToastWithImgLayoutBinding. Here the layout resource differs
    // and no image view is required.
    missingId: {
      id = R.id.dialog_layout;
      RelativeLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.toast_tips;
      TextView toastTips = ViewBindings.findChildViewById(rootView, id);
      if (toastTips == null) {
        break missingId;
      }

      return new NimToastSimpleTextLayoutBinding((LinearLayout) rootView, dialogLayout, toastTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
