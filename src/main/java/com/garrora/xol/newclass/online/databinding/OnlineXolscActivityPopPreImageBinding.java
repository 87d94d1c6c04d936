/*
 * Wraps the pop-up image preview layout, exposing a close button, an image view and the
 * ConstraintLayout root. inflate creates the view tree and hands it to bind. bind looks the two
 * children up in order and builds the instance only when both lookups succeed; otherwise it
 * throws, naming the first id not found.
 */
package com.garrora.xol.newclass.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.online.R;

public final class OnlineXolscActivityPopPreImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id anywhere under the root, including the root itself.
   */
  @NonNull
  public final Button imageClose;

  @NonNull
  public final ImageView ivPopPre;

  /**
   * The same object that getRoot returns: it comes from the cast root, not from a lookup by id.
   */
  @NonNull
  public final ConstraintLayout layoutPopPre;

  private OnlineXolscActivityPopPreImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button imageClose, @NonNull ImageView ivPopPre,
      @NonNull ConstraintLayout layoutPopPre) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.ivPopPre = ivPopPre;
    this.layoutPopPre = layoutPopPre;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscActivityPopPreImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscActivityPopPreImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching, so a non-null parent only shapes the layout params; the addView
    // below attaches.
    View root = inflater.inflate(R.layout.online_xolsc_activity_pop_pre_image, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscActivityPopPreImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report the id that was not found.
    int id;
    missingId: {
      // Checked first, so when both views are absent the message names image_close.
      id = R.id.image_close;
      Button imageClose = rootView.findViewById(id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.iv_pop_pre;
      ImageView ivPopPre = rootView.findViewById(id);
      if (ivPopPre == null) {
        break missingId;
      }

      // The root itself fills this field. The cast throws ClassCastException for any root that is
      // not a ConstraintLayout.
      ConstraintLayout layoutPopPre = (ConstraintLayout) rootView;

      return new OnlineXolscActivityPopPreImageBinding((ConstraintLayout) rootView, imageClose,
          ivPopPre, layoutPopPre);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
