/*
 * Binds the row layout dialog_phone_area_num_item, a ConstraintLayout holding the two text views
 * tvArea and tvPhoneAreaNum. Callers can either inflate the layout and bind it, or bind an
 * existing row view. A binding is produced only when both text views are present; otherwise bind
 * throws.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class DialogPhoneAreaNumItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvPhoneAreaNum;

  private DialogPhoneAreaNumItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvArea, @NonNull TextView tvPhoneAreaNum) {
    this.rootView = rootView;
    this.tvArea = tvArea;
    this.tvPhoneAreaNum = tvPhoneAreaNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhoneAreaNumItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhoneAreaNumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given but attachToParent is false, the root gets the parent's layout params
    // yet stays detached, leaving attachment to the caller.
    View root = inflater.inflate(R.layout.dialog_phone_area_num_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhoneAreaNumItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only two lookups are made: tv_area first, then tv_phone_area_num.
    missingId: {
      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_phone_area_num;
      TextView tvPhoneAreaNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneAreaNum == null) {
        break missingId;
      }

      return new DialogPhoneAreaNumItemBinding((ConstraintLayout) rootView, tvArea, tvPhoneAreaNum);
    }
    // If tv_area is missing, the second lookup never runs and the message names tv_area, even when
    // tv_phone_area_num is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
