/*
 * Binds the screen share layout by inflating it into a required parent, which becomes the root,
 * and exposes its one FrameLayout.
 */
package com.tormetra.lele.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.interact.R;

import java.util.Objects;

public final class LeleInteractScreenShareBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout screenShareView;

  private LeleInteractScreenShareBinding(@NonNull View rootView,
      @NonNull FrameLayout screenShareView) {
    this.rootView = rootView;
    this.screenShareView = screenShareView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleInteractScreenShareBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Parent must be non-null because the layout's views are added to it and it is what getRoot()
    // returns.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.lele_interact_screen_share, parent);
    // bind is given parent itself, so the FrameLayout is found among parent's descendants.
    return bind(parent);
  }

  @NonNull
  public static LeleInteractScreenShareBinding bind(@NonNull View rootView) {
    int id;
    // If screen_share_view is absent, id still holds it after the break, and the exception below
    // names it.
    missingId: {
      id = R.id.screen_share_view;
      FrameLayout screenShareView = rootView.findViewById(id);
      if (screenShareView == null) {
        break missingId;
      }

      return new LeleInteractScreenShareBinding(rootView, screenShareView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
