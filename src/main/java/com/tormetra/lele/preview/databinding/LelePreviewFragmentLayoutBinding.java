/*
 * Binds lele_preview_fragment_layout, whose root is a FrameLayout. bind exposes that root twice,
 * through getRoot and as aiExpressCourseFlAllView, and looks up a plain View and a FrameLayout
 * child by id. inflate builds the tree and passes it to bind, which throws a NullPointerException
 * naming the first missing id.
 */
package com.tormetra.lele.preview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.preview.R;

public final class LelePreviewFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout aiExpressCourseFlAllView;

  /**
   * Typed only as View, so a view of any class with the id preview_course_loading_mask satisfies
   * the lookup.
   */
  @NonNull
  public final View previewCourseLoadingMask;

  @NonNull
  public final FrameLayout previewCourseWeb;

  private LelePreviewFragmentLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout aiExpressCourseFlAllView, @NonNull View previewCourseLoadingMask,
      @NonNull FrameLayout previewCourseWeb) {
    this.rootView = rootView;
    this.aiExpressCourseFlAllView = aiExpressCourseFlAllView;
    this.previewCourseLoadingMask = previewCourseLoadingMask;
    this.previewCourseWeb = previewCourseWeb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LelePreviewFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LelePreviewFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left false so the returned View is the FrameLayout root that bind casts.
    View root = inflater.inflate(R.layout.lele_preview_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LelePreviewFragmentLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // The root itself becomes aiExpressCourseFlAllView, without any id lookup. A root that is
      // not a FrameLayout throws ClassCastException here, before any child is checked.
      FrameLayout aiExpressCourseFlAllView = (FrameLayout) rootView;

      id = R.id.preview_course_loading_mask;
      View previewCourseLoadingMask = rootView.findViewById(id);
      if (previewCourseLoadingMask == null) {
        break missingId;
      }

      id = R.id.preview_course_web;
      FrameLayout previewCourseWeb = rootView.findViewById(id);
      if (previewCourseWeb == null) {
        break missingId;
      }

      // Both of the first two arguments are the same FrameLayout.
      return new LelePreviewFragmentLayoutBinding((FrameLayout) rootView,
          aiExpressCourseFlAllView, previewCourseLoadingMask, previewCourseWeb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
