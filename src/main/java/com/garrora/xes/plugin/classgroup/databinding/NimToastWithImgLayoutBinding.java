/*
 * Gives typed access to the toast-with-image layout: a RelativeLayout dialog_layout, an ImageView
 * operate_success and a TextView toast_tips under a LinearLayout root. Inflation ends in bind,
 * which resolves the three IDs in that order and constructs the binding only if every one is
 * found. The first absent view stops the lookups and is reported by resource name in a
 * NullPointerException.
 */
package com.garrora.xes.plugin.classgroup.databinding;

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

import com.garrora.xes.plugin.classgroup.R;

public final class NimToastWithImgLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout dialogLayout;

  @NonNull
  public final ImageView operateSuccess;

  @NonNull
  public final TextView toastTips;

  private NimToastWithImgLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout dialogLayout, @NonNull ImageView operateSuccess,
      @NonNull TextView toastTips) {
    this.rootView = rootView;
    this.dialogLayout = dialogLayout;
    this.operateSuccess = operateSuccess;
    this.toastTips = toastTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimToastWithImgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimToastWithImgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false keeps the return value as the toast root. The manual addView below
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.nim_toast_with_img_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimToastWithImgLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the failing lookup. If dialog_layout and operate_success resolve but
    // toast_tips does not, the message names toast_tips.
    missingId: {
      id = R.id.dialog_layout;
      RelativeLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.operate_success;
      ImageView operateSuccess = ViewBindings.findChildViewById(rootView, id);
      if (operateSuccess == null) {
        break missingId;
      }

      id = R.id.toast_tips;
      TextView toastTips = ViewBindings.findChildViewById(rootView, id);
      if (toastTips == null) {
        break missingId;
      }

      return new NimToastWithImgLayoutBinding((LinearLayout) rootView, dialogLayout, operateSuccess,
          toastTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
