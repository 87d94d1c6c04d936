/*
 * Binds the subject box notify layout, a RelativeLayout root holding one ImageView and one
 * TextView, to typed fields. Both inflate overloads end in bind, which finds the two children by
 * ID and either builds the binding or throws, naming the first child it could not find.
 */
package com.garrora.xol.newclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.R;

public final class OnlineXolscSubjectBoxNotifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCaret;

  @NonNull
  public final TextView tvCartonTip;

  private OnlineXolscSubjectBoxNotifyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCaret, @NonNull TextView tvCartonTip) {
    this.rootView = rootView;
    this.ivCaret = ivCaret;
    this.tvCartonTip = tvCartonTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscSubjectBoxNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscSubjectBoxNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.online_xolsc_subject_box_notify, parent, false);
    // attachToParent true requires a non-null parent; the root is added before bind runs, so it
    // stays added even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscSubjectBoxNotifyBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.iv_caret;
      ImageView ivCaret = rootView.findViewById(id);
      if (ivCaret == null) {
        break missingId;
      }

      // If iv_caret is found but tv_carton_tip is not, id was reassigned to tv_carton_tip just
      // before the break, so the message names that view.
      id = R.id.tv_carton_tip;
      TextView tvCartonTip = rootView.findViewById(id);
      if (tvCartonTip == null) {
        break missingId;
      }

      // Both children were found; rootView must still be a RelativeLayout, or this cast throws
      // ClassCastException.
      return new OnlineXolscSubjectBoxNotifyBinding((RelativeLayout) rootView, ivCaret,
          tvCartonTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
