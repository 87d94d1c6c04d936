/*
 * Holds typed references to the views of the online_xolsc_phone_small_class_layer_content_playback
 * layout, whose root is a ConstraintLayout. Both inflate overloads end in bind, and callers that
 * already have the view tree can call bind directly. bind looks up six child views by id in a
 * fixed order and throws on the first one it cannot find. A returned binding therefore always has
 * every field filled. The root is kept twice: as rootView behind getRoot, and as the public
 * layerContent field.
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

/**
 * Instances come only from bind, through the private constructor, and their view references never
 * change afterwards.
 */
public final class OnlineXolscPhoneSmallClassLayerContentPlaybackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentLayerChatArea;

  @NonNull
  public final CoursewareAreaView contentLayerCourseArea;

  @NonNull
  public final FrameLayout contentLayerInteractionArea;

  @NonNull
  public final FrameLayout contentLayerPlayerArea;

  @NonNull
  public final FrameLayout contentLayerPlayerControl;

  @NonNull
  public final ConstraintLayout contentLayerSafeArea;

  @NonNull
  public final ConstraintLayout layerContent;

  private OnlineXolscPhoneSmallClassLayerContentPlaybackBinding(
      @NonNull ConstraintLayout rootView, @NonNull FrameLayout contentLayerChatArea,
      @NonNull CoursewareAreaView contentLayerCourseArea,
      @NonNull FrameLayout contentLayerInteractionArea,
      @NonNull FrameLayout contentLayerPlayerArea,
      @NonNull FrameLayout contentLayerPlayerControl,
      @NonNull ConstraintLayout contentLayerSafeArea, @NonNull ConstraintLayout layerContent) {
    this.rootView = rootView;
    this.contentLayerChatArea = contentLayerChatArea;
    this.contentLayerCourseArea = contentLayerCourseArea;
    this.contentLayerInteractionArea = contentLayerInteractionArea;
    this.contentLayerPlayerArea = contentLayerPlayerArea;
    this.contentLayerPlayerControl = contentLayerPlayerControl;
    this.contentLayerSafeArea = contentLayerSafeArea;
    this.layerContent = layerContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassLayerContentPlaybackBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassLayerContentPlaybackBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root, and
    // attachment is left to the next lines. addView runs only when attachToParent is true, so
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.online_xolsc_phone_small_class_layer_content_playback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassLayerContentPlaybackBinding bind(@NonNull View rootView) {
    // id is set just before each lookup, so after a break it still names the view that failed. For
    // example, if content_layer_player_area is absent, the chat, course and interaction lookups
    // have already passed. id then holds R.id.content_layer_player_area, and the player control
    // and safe area ids are never checked.
    int id;
    missingId: {
      id = R.id.content_layer_chat_area;
      FrameLayout contentLayerChatArea = rootView.findViewById(id);
      if (contentLayerChatArea == null) {
        break missingId;
      }

      id = R.id.content_layer_course_area;
      CoursewareAreaView contentLayerCourseArea = rootView.findViewById(id);
      if (contentLayerCourseArea == null) {
        break missingId;
      }

      id = R.id.content_layer_interaction_area;
      FrameLayout contentLayerInteractionArea = rootView.findViewById(id);
      if (contentLayerInteractionArea == null) {
        break missingId;
      }

      id = R.id.content_layer_player_area;
      FrameLayout contentLayerPlayerArea = rootView.findViewById(id);
      if (contentLayerPlayerArea == null) {
        break missingId;
      }

      id = R.id.content_layer_player_control;
      FrameLayout contentLayerPlayerControl = rootView.findViewById(id);
      if (contentLayerPlayerControl == null) {
        break missingId;
      }

      id = R.id.content_layer_safe_area;
      ConstraintLayout contentLayerSafeArea = rootView.findViewById(id);
      if (contentLayerSafeArea == null) {
        break missingId;
      }

      // layerContent is the root itself, with no lookup, so this cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      ConstraintLayout layerContent = (ConstraintLayout) rootView;

      return new OnlineXolscPhoneSmallClassLayerContentPlaybackBinding((ConstraintLayout) rootView,
          contentLayerChatArea, contentLayerCourseArea, contentLayerInteractionArea,
          contentLayerPlayerArea, contentLayerPlayerControl, contentLayerSafeArea, layerContent);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message names the missing view instead of showing a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
