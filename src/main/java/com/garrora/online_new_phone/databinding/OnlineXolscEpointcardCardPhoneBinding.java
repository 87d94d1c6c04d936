/*
 * Binds the two card image views of a layout that is inflated straight into a caller's parent, so
 * the parent itself serves as the root the binding returns.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;

import java.util.Objects;

public final class OnlineXolscEpointcardCardPhoneBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView onlineCardViewBack;

  @NonNull
  public final ImageView onlineCardViewFront;

  private OnlineXolscEpointcardCardPhoneBinding(@NonNull View rootView,
      @NonNull ImageView onlineCardViewBack, @NonNull ImageView onlineCardViewFront) {
    this.rootView = rootView;
    this.onlineCardViewBack = onlineCardViewBack;
    this.onlineCardViewFront = onlineCardViewFront;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent, since this layout is always inflated into one. After
   * the call, getRoot returns that parent, not a new view.
   */
  @NonNull
  public static OnlineXolscEpointcardCardPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent" before any inflation happens.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated content to parent, which is why bind searches
    // parent rather than a returned view.
    inflater.inflate(R.layout.online_xolsc_epointcard_card_phone, parent);
    return bind(parent);
  }

  @NonNull
  public static OnlineXolscEpointcardCardPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Same scheme as the other bindings: id names the first missing view when the block is left
    // early. back is checked before front.
    missingId: {
      id = R.id.online_card_view_back;
      ImageView onlineCardViewBack = rootView.findViewById(id);
      if (onlineCardViewBack == null) {
        break missingId;
      }

      id = R.id.online_card_view_front;
      ImageView onlineCardViewFront = rootView.findViewById(id);
      if (onlineCardViewFront == null) {
        break missingId;
      }

      return new OnlineXolscEpointcardCardPhoneBinding(rootView, onlineCardViewBack,
          onlineCardViewFront);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
