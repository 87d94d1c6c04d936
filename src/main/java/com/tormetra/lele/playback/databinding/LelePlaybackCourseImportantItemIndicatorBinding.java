/*
 * Binds the indicator layout's loading background image, loading container frame and a guideline
 * view into a caller's parent. inflate adds the views directly into that parent and binds the
 * parent itself. bind checks the three ids in order and throws naming the first one that is
 * absent.
 */
package com.tormetra.lele.playback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.playback.R;

import java.util.Objects;

public final class LelePlaybackCourseImportantItemIndicatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView itemLoadingBackground;

  @NonNull
  public final FrameLayout itemLoadingContainer;

  /**
   * Typed as plain View, so any view class under this id satisfies bind.
   */
  @NonNull
  public final View itemLoadingGuideline;

  private LelePlaybackCourseImportantItemIndicatorBinding(@NonNull View rootView,
      @NonNull ImageView itemLoadingBackground, @NonNull FrameLayout itemLoadingContainer,
      @NonNull View itemLoadingGuideline) {
    this.rootView = rootView;
    this.itemLoadingBackground = itemLoadingBackground;
    this.itemLoadingContainer = itemLoadingContainer;
    this.itemLoadingGuideline = itemLoadingGuideline;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LelePlaybackCourseImportantItemIndicatorBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Required because the parent receives the views and becomes the binding's root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.lele_playback_course_important_item_indicator, parent);
    return bind(parent);
  }

  @NonNull
  public static LelePlaybackCourseImportantItemIndicatorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, if only item_loading_guideline is missing, the first two lookups succeed, id
    // ends at item_loading_guideline, and the error names it.
    missingId: {
      id = R.id.item_loading_background;
      ImageView itemLoadingBackground = rootView.findViewById(id);
      if (itemLoadingBackground == null) {
        break missingId;
      }

      id = R.id.item_loading_container;
      FrameLayout itemLoadingContainer = rootView.findViewById(id);
      if (itemLoadingContainer == null) {
        break missingId;
      }

      id = R.id.item_loading_guideline;
      View itemLoadingGuideline = rootView.findViewById(id);
      if (itemLoadingGuideline == null) {
        break missingId;
      }

      return new LelePlaybackCourseImportantItemIndicatorBinding(rootView, itemLoadingBackground,
          itemLoadingContainer, itemLoadingGuideline);
    }
    // Reached only by a break, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
