/*
 * Binds the toast layer layout's views to typed fields so callers can reach the icon, message text
 * and container without their own lookups. Both inflate methods inflate the layout and pass its
 * root to bind. bind finds the two child views by id, treats the root itself as the container, and
 * builds the binding. If a child view is absent, bind throws with the missing view's resource
 * name.
 */
package com.garrora.xol.newclass.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.online.R;

public final class OnlineXolscPadToastLayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvMsg;

  /**
   * Only bind calls this constructor, once every required view has been found; rootView and
   * llContainer end up as the same LinearLayout object.
   */
  private OnlineXolscPadToastLayerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIcon, @NonNull LinearLayout llContainer, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llContainer = llContainer;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPadToastLayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPadToastLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build the root's layout params from it, while false keeps the
    // inflater from attaching it; attaching happens below.
    View root = inflater.inflate(R.layout.online_xolsc_pad_toast_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPadToastLayerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // The container is the root itself, so there is no lookup or null check here; a root that is
      // not a LinearLayout fails the cast with ClassCastException.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      return new OnlineXolscPadToastLayerBinding((LinearLayout) rootView, ivIcon, llContainer,
          tvMsg);
    }
    // Only reached through a break, so id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
