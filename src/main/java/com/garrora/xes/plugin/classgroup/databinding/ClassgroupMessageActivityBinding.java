/*
 * Wraps the inflated classgroup_message_activity layout, exposing its LinearLayout root both
 * through getRoot and as messageFragmentContainer. The inflate overloads hand the tree to bind.
 * bind checks only that the root is non-null and a LinearLayout, with no child lookups and no
 * missing-ID error.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.plugin.classgroup.R;

import java.util.Objects;

public final class ClassgroupMessageActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout messageFragmentContainer;

  private ClassgroupMessageActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout messageFragmentContainer) {
    this.rootView = rootView;
    this.messageFragmentContainer = messageFragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupMessageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupMessageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent for layout params only. Attaching happens through addView, which needs the
    // parent to be non-null.
    View root = inflater.inflate(R.layout.classgroup_message_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupMessageActivityBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // The container is the root itself, so both fields point at one view, and a root of another
    // class throws ClassCastException here.
    LinearLayout messageFragmentContainer = (LinearLayout) rootView;

    return new ClassgroupMessageActivityBinding((LinearLayout) rootView, messageFragmentContainer);
  }
}
