/*
 * Binds the small-class navigation layer layout: a root ConstraintLayout holding a top navigation
 * view and a subject box view. Both inflate overloads produce the tree and pass its root to bind.
 * bind looks up the navigation view first and the subject box second, and throws a
 * NullPointerException naming the first one missing. Unlike the layer bindings, it keeps no
 * separate layerContent field, and it casts the root only when building the result.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.newclassroom.interact.subjective.view.subview.SubjectBoxViewPhoneImpl;
import com.garrora.online_new_phone.newclassroom.navigation.view.TopNavigationView;

public final class OnlineXolscPhoneSmallClassNavigationLayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TopNavigationView ldPadNavigation;

  @NonNull
  public final SubjectBoxViewPhoneImpl sbvSubjectBoxListRoot;

  private OnlineXolscPhoneSmallClassNavigationLayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TopNavigationView ldPadNavigation,
      @NonNull SubjectBoxViewPhoneImpl sbvSubjectBoxListRoot) {
    this.rootView = rootView;
    this.ldPadNavigation = ldPadNavigation;
    this.sbvSubjectBoxListRoot = sbvSubjectBoxListRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassNavigationLayerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is passed, so the layout attributes on the layout's root element are not used to
    // build layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassNavigationLayerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the caller's flag controls the addView below. That path
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.online_xolsc_phone_small_class_navigation_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassNavigationLayerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.ld_pad_navigation;
      TopNavigationView ldPadNavigation = rootView.findViewById(id);
      if (ldPadNavigation == null) {
        break missingId;
      }

      id = R.id.sbv_subject_box_list_root;
      SubjectBoxViewPhoneImpl sbvSubjectBoxListRoot = rootView.findViewById(id);
      if (sbvSubjectBoxListRoot == null) {
        break missingId;
      }

      // Only at this point is the root cast. A root that is not a ConstraintLayout throws a
      // ClassCastException here, but only after both child views have been found.
      return new OnlineXolscPhoneSmallClassNavigationLayerBinding((ConstraintLayout) rootView,
          ldPadNavigation, sbvSubjectBoxListRoot);
    }
    // id names the failed lookup. For example, if ld_pad_navigation is absent, the subject box is
    // never checked, and the message names ld_pad_navigation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
