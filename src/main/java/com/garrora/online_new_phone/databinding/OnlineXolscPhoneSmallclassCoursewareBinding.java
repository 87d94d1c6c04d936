/*
 * Binds a layout whose root is a FrameLayout. The root is exposed twice, as the private root and
 * as clParentWeb, alongside two child views found by id. inflate builds the layout, attaches it if
 * asked, and calls bind. bind throws if either child is missing.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.newclassroom.teachingframe.its.LoadingViewPhone;

public final class OnlineXolscPhoneSmallclassCoursewareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout clParentWeb;

  @NonNull
  public final FrameLayout courseWeb;

  @NonNull
  public final LoadingViewPhone loading;

  private OnlineXolscPhoneSmallclassCoursewareBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout clParentWeb, @NonNull FrameLayout courseWeb,
      @NonNull LoadingViewPhone loading) {
    this.rootView = rootView;
    this.clParentWeb = clParentWeb;
    this.courseWeb = courseWeb;
    this.loading = loading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneSmallclassCoursewareBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneSmallclassCoursewareBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters; attaching happens below.
    View root = inflater.inflate(R.layout.online_xolsc_phone_smallclass_courseware, parent, false);
    // Needs a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneSmallclassCoursewareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clParentWeb is the root itself cast to FrameLayout, not a lookup, so it cannot be missing.
      // A root of another type throws ClassCastException here, before any id lookup runs.
      FrameLayout clParentWeb = (FrameLayout) rootView;

      id = R.id.course_web;
      FrameLayout courseWeb = rootView.findViewById(id);
      if (courseWeb == null) {
        break missingId;
      }

      id = R.id.loading;
      LoadingViewPhone loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      // The first argument and clParentWeb are the same root object.
      return new OnlineXolscPhoneSmallclassCoursewareBinding((FrameLayout) rootView, clParentWeb,
          courseWeb, loading);
    }
    // id holds whichever of course_web or loading was not found when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
