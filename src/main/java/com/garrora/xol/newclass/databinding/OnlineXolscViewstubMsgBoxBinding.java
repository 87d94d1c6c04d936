/*
 * Binds a message-box layout whose FrameLayout root is also the fragmentMessageBox field. Its
 * inflate overloads and bind work the same way as the enter-classroom message-box binding, only
 * with a different layout resource.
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

public final class OnlineXolscViewstubMsgBoxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout as rootView.
   */
  @NonNull
  public final FrameLayout fragmentMessageBox;

  private OnlineXolscViewstubMsgBoxBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentMessageBox) {
    this.rootView = rootView;
    this.fragmentMessageBox = fragmentMessageBox;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscViewstubMsgBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params. The caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscViewstubMsgBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached first, so bind always receives the new layout root, whatever
    // attachToParent is.
    View root = inflater.inflate(R.layout.online_xolsc_viewstub_msg_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscViewstubMsgBoxBinding bind(@NonNull View rootView) {
    // Checks explicitly because the @NonNull annotation does not stop a null from callers.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must be a FrameLayout. Any other view type makes this cast fail.
    FrameLayout fragmentMessageBox = (FrameLayout) rootView;

    return new OnlineXolscViewstubMsgBoxBinding((FrameLayout) rootView, fragmentMessageBox);
  }
}
