/*
 * Wraps the lele_introductory_system_nav layout: a FrameLayout root that also serves as
 * prepareMainContainer, plus one required IntroductoryTopNavigationView child. The inflate
 * overloads create the tree and defer to bind, which checks the single child ID and throws with
 * its resource name when it is absent.
 */
package com.tormetra.lele.lele_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.lele_sdk.R;
import com.tormetra.lele.lele_sdk.introductory_class.views.IntroductoryTopNavigationView;

public final class LeleIntroductorySystemNavBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IntroductoryTopNavigationView navTopContainer;

  /**
   * Refers to the same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final FrameLayout prepareMainContainer;

  private LeleIntroductorySystemNavBinding(@NonNull FrameLayout rootView,
      @NonNull IntroductoryTopNavigationView navTopContainer,
      @NonNull FrameLayout prepareMainContainer) {
    this.rootView = rootView;
    this.navTopContainer = navTopContainer;
    this.prepareMainContainer = prepareMainContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleIntroductorySystemNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleIntroductorySystemNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens below, and only when requested,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.lele_introductory_system_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleIntroductorySystemNavBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.nav_top_container;
      IntroductoryTopNavigationView navTopContainer = rootView.findViewById(id);
      if (navTopContainer == null) {
        break missingId;
      }

      // No lookup is needed because this field is the root itself, so nav_top_container is the
      // only view that can be missing.
      FrameLayout prepareMainContainer = (FrameLayout) rootView;

      return new LeleIntroductorySystemNavBinding((FrameLayout) rootView, navTopContainer,
          prepareMainContainer);
    }
    // Reached only when nav_top_container was not found, so id always equals
    // R.id.nav_top_container here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
