/*
 * Wraps the online_xolsc_pad_fragment_online_mic layout, whose FrameLayout root has no bound
 * children, so the only state an instance holds is that root. inflate creates the view and calls
 * bind, and bind just checks the root for null and casts it.
 */
package com.garrora.xol.newclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.R;

public final class OnlineXolscPadFragmentOnlineMicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The root is the only thing stored, so getRoot is the only way to reach the layout through this
   * class.
   */
  private OnlineXolscPadFragmentOnlineMicBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPadFragmentOnlineMicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPadFragmentOnlineMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.online_xolsc_pad_fragment_online_mic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPadFragmentOnlineMicBinding bind(@NonNull View rootView) {
    // With no child ids to look up, this explicit null check takes the place of the missing-id
    // path used by bindings that have children.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException on this cast.
    return new OnlineXolscPadFragmentOnlineMicBinding((FrameLayout) rootView);
  }
}
