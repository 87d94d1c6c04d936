/*
 * Binds the activity_privacy layout: a RecyclerView, a TextView and a platform Switch under a
 * ConstraintLayout root. inflate builds the tree and delegates to bind, which finds the three ids
 * in order and passes them to the private constructor. If any id is missing, bind throws a
 * NullPointerException naming the first absent id.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ActivityPrivacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView privacyList;

  @NonNull
  public final TextView tvPrivacyAuthorization;

  /**
   * The android.widget.Switch class. The view under xes_authorization_switch must be that class or
   * a subclass, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Switch xesAuthorizationSwitch;

  private ActivityPrivacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView privacyList, @NonNull TextView tvPrivacyAuthorization,
      @NonNull Switch xesAuthorizationSwitch) {
    this.rootView = rootView;
    this.privacyList = privacyList;
    this.tvPrivacyAuthorization = tvPrivacyAuthorization;
    this.xesAuthorizationSwitch = xesAuthorizationSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated root that bind needs; parent
    // only supplies layout params. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.privacyList;
      RecyclerView privacyList = ViewBindings.findChildViewById(rootView, id);
      if (privacyList == null) {
        break missingId;
      }

      id = R.id.tv_privacy_authorization;
      TextView tvPrivacyAuthorization = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyAuthorization == null) {
        break missingId;
      }

      id = R.id.xes_authorization_switch;
      Switch xesAuthorizationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (xesAuthorizationSwitch == null) {
        break missingId;
      }

      // Casts the root only after the three lookups succeed. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ActivityPrivacyBinding((ConstraintLayout) rootView, privacyList,
          tvPrivacyAuthorization, xesAuthorizationSwitch);
    }
    // If tv_privacy_authorization is absent, id still holds R.id.tv_privacy_authorization, the
    // switch lookup never ran, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
