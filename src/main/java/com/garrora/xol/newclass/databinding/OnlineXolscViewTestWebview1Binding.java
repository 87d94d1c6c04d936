/*
 * Binds a layout whose root is a ConstraintLayout and exposes no child views, so the binding
 * carries only the root.
 */
package com.garrora.xol.newclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.R;

import java.util.Objects;

public final class OnlineXolscViewTestWebview1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private OnlineXolscViewTestWebview1Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscViewTestWebview1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscViewTestWebview1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.online_xolsc_view_test_webview1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscViewTestWebview1Binding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path. The null check and the ConstraintLayout
    // cast are the only checks, and the cast throws ClassCastException for any other root type.
    Objects.requireNonNull(rootView, "rootView");
    return new OnlineXolscViewTestWebview1Binding((ConstraintLayout) rootView);
  }
}
