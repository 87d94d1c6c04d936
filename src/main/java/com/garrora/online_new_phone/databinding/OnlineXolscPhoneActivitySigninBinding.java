/*
 * Binds the sign-in screen layout to typed fields, so callers reach its frame, back image, sign-in
 * row, countdown text and title text without repeated lookups. A caller either calls one of the
 * inflate methods, which end in bind, or passes an already inflated view to bind directly. bind
 * resolves each child by id once. It fails fast with the resource name of the first id it cannot
 * find, so a layout edit that drops or renames a view shows up at bind time rather than as a later
 * null.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;

public final class OnlineXolscPhoneActivitySigninBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llSignIn;

  @NonNull
  public final TextView txtCountDown;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private so every instance comes from bind, which has already checked that all six references
   * are non-null.
   */
  private OnlineXolscPhoneActivitySigninBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frame, @NonNull ImageView imgBack, @NonNull LinearLayout llSignIn,
      @NonNull TextView txtCountDown, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.frame = frame;
    this.imgBack = imgBack;
    this.llSignIn = llSignIn;
    this.txtCountDown = txtCountDown;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneActivitySigninBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container supplies layout params for the inflated root, and the root is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneActivitySigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and the
    // returned view is the inflated root. Attaching is left to the explicit addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.online_xolsc_phone_activity_signin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneActivitySigninBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.frame;
      FrameLayout frame = rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ll_sign_in;
      LinearLayout llSignIn = rootView.findViewById(id);
      if (llSignIn == null) {
        break missingId;
      }

      id = R.id.txt_count_down;
      TextView txtCountDown = rootView.findViewById(id);
      if (txtCountDown == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here, even after every child was found.
      return new OnlineXolscPhoneActivitySigninBinding((FrameLayout) rootView, frame, imgBack,
          llSignIn, txtCountDown, txtTitle);
    }
    // getResourceName gives the id in package:type/entry form, so the message names the layout id
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
