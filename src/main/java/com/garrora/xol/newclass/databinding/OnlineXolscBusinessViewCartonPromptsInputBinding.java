/*
 * Wraps one inflated layout so callers reach its button, close icon and tip text as typed fields
 * instead of repeated lookups. Both inflate overloads end in bind, and bind can also take a view
 * inflated elsewhere. bind looks each required child up under the root and stops at the first
 * missing ID with a NullPointerException that names it. As a result, a constructed binding never
 * holds a null view.
 */
package com.garrora.xol.newclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.R;

public final class OnlineXolscBusinessViewCartonPromptsInputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btCartonTips;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCartonTip;

  private OnlineXolscBusinessViewCartonPromptsInputBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btCartonTips, @NonNull ImageView ivClose, @NonNull TextView tvCartonTip) {
    this.rootView = rootView;
    this.btCartonTips = btCartonTips;
    this.ivClose = ivClose;
    this.tvCartonTip = tvCartonTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscBusinessViewCartonPromptsInputBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessViewCartonPromptsInputBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by the explicit addView below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.online_xolsc_business_view_carton_prompts_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessViewCartonPromptsInputBinding bind(@NonNull View rootView) {
    // Track the ID being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bt_carton_tips;
      Button btCartonTips = rootView.findViewById(id);
      if (btCartonTips == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_carton_tip;
      TextView tvCartonTip = rootView.findViewById(id);
      if (tvCartonTip == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout; any other root type throws
      // ClassCastException here rather than the missing-ID error.
      return new OnlineXolscBusinessViewCartonPromptsInputBinding((RelativeLayout) rootView,
          btCartonTips, ivClose, tvCartonTip);
    }
    // Reached only through a break, so id still holds the lookup that failed. For example, if the
    // button was found but the close icon was not, id is R.id.iv_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
