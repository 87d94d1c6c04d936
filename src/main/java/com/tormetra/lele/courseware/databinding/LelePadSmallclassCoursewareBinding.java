/*
 * Binds the lele_pad_smallclass_courseware layout: a FrameLayout root, exposed both through
 * getRoot and as clParentWeb, that contains the course_loading_container and course_web frames.
 * inflate creates the tree and bind resolves the two child frames by id, throwing a
 * NullPointerException that names the first one missing.
 */
package com.tormetra.lele.courseware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.courseware.R;

public final class LelePadSmallclassCoursewareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, because bind assigns it from the root and does no lookup.
   */
  @NonNull
  public final FrameLayout clParentWeb;

  @NonNull
  public final FrameLayout courseLoadingContainer;

  @NonNull
  public final FrameLayout courseWeb;

  private LelePadSmallclassCoursewareBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout clParentWeb, @NonNull FrameLayout courseLoadingContainer,
      @NonNull FrameLayout courseWeb) {
    this.rootView = rootView;
    this.clParentWeb = clParentWeb;
    this.courseLoadingContainer = courseLoadingContainer;
    this.courseWeb = courseWeb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LelePadSmallclassCoursewareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LelePadSmallclassCoursewareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attaching is handled by the flag below, which needs a non-null parent
    // when true.
    View root = inflater.inflate(R.layout.lele_pad_smallclass_courseware, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LelePadSmallclassCoursewareBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one jumps to the error below.
    int id;
    missingId: {
      // The root doubles as clParentWeb, so this step sets no id and cannot break out; the cast
      // runs first, so a root that is not a FrameLayout fails before any child is checked.
      FrameLayout clParentWeb = (FrameLayout) rootView;

      // If course_loading_container is missing, the error names it and course_web is never
      // checked.
      id = R.id.course_loading_container;
      FrameLayout courseLoadingContainer = rootView.findViewById(id);
      if (courseLoadingContainer == null) {
        break missingId;
      }

      id = R.id.course_web;
      FrameLayout courseWeb = rootView.findViewById(id);
      if (courseWeb == null) {
        break missingId;
      }

      return new LelePadSmallclassCoursewareBinding((FrameLayout) rootView, clParentWeb,
          courseLoadingContainer, courseWeb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
