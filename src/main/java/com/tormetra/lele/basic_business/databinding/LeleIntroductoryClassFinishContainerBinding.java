/*
 * Binds a layout whose only named view is its FrameLayout root. bind does no child lookups: it
 * checks the root for null and casts it, so rootView and prepareMainContainer refer to the same
 * object.
 */
package com.tormetra.lele.basic_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.basic_business.R;

public final class LeleIntroductoryClassFinishContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout prepareMainContainer;

  private LeleIntroductoryClassFinishContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout prepareMainContainer) {
    this.rootView = rootView;
    this.prepareMainContainer = prepareMainContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleIntroductoryClassFinishContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleIntroductoryClassFinishContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; attaching is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.lele_introductory_class_finish_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleIntroductoryClassFinishContainerBinding bind(@NonNull View rootView) {
    // Besides the cast, the only failure path; the message is just the parameter name, as no ID is
    // involved.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the container field; a root that is not a FrameLayout throws
    // ClassCastException.
    FrameLayout prepareMainContainer = (FrameLayout) rootView;

    return new LeleIntroductoryClassFinishContainerBinding((FrameLayout) rootView,
        prepareMainContainer);
  }
}
