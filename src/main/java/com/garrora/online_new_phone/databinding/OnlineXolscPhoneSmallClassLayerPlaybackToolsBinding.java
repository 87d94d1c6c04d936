/*
 * Binds the playback tools layer layout: the root ConstraintLayout plus three views inside it, one
 * of which is the player operate area. The inflate overloads create the tree and pass it to bind.
 * bind checks the ids in a fixed order and fails with a NullPointerException at the first id it
 * cannot find. A finished binding always holds non-null references to one tree.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.xol.newclass.ldclassroom.view.CoursewareAreaView;

public final class OnlineXolscPhoneSmallClassLayerPlaybackToolsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layerContent;

  @NonNull
  public final CoursewareAreaView toolsLayerCourseArea;

  @NonNull
  public final FrameLayout toolsLayerPlayerOpterateArea;

  @NonNull
  public final ConstraintLayout toolsLayerSafeArea;

  private OnlineXolscPhoneSmallClassLayerPlaybackToolsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layerContent, @NonNull CoursewareAreaView toolsLayerCourseArea,
      @NonNull FrameLayout toolsLayerPlayerOpterateArea,
      @NonNull ConstraintLayout toolsLayerSafeArea) {
    this.rootView = rootView;
    this.layerContent = layerContent;
    this.toolsLayerCourseArea = toolsLayerCourseArea;
    this.toolsLayerPlayerOpterateArea = toolsLayerPlayerOpterateArea;
    this.toolsLayerSafeArea = toolsLayerSafeArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassLayerPlaybackToolsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the layout attributes on the layout's root element are not applied
    // until the caller places the root in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassLayerPlaybackToolsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view manually. parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.online_xolsc_phone_small_class_layer_playback_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassLayerPlaybackToolsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // The root is cast for layerContent. A root of any other type throws a ClassCastException
      // before the lookups start.
      ConstraintLayout layerContent = (ConstraintLayout) rootView;

      id = R.id.tools_layer_course_area;
      CoursewareAreaView toolsLayerCourseArea = rootView.findViewById(id);
      if (toolsLayerCourseArea == null) {
        break missingId;
      }

      id = R.id.tools_layer_player_opterate_area;
      FrameLayout toolsLayerPlayerOpterateArea = rootView.findViewById(id);
      if (toolsLayerPlayerOpterateArea == null) {
        break missingId;
      }

      id = R.id.tools_layer_safe_area;
      ConstraintLayout toolsLayerSafeArea = rootView.findViewById(id);
      if (toolsLayerSafeArea == null) {
        break missingId;
      }

      // Only reached after the course area, operate area and safe area have all been found.
      return new OnlineXolscPhoneSmallClassLayerPlaybackToolsBinding((ConstraintLayout) rootView,
          layerContent, toolsLayerCourseArea, toolsLayerPlayerOpterateArea, toolsLayerSafeArea);
    }
    // id names the first missing view in lookup order. For example, if both
    // tools_layer_player_opterate_area and tools_layer_safe_area are absent, the message reports
    // only the opterate area id, because the safe area lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
