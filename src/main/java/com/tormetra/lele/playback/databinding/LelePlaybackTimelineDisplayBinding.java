/*
 * Binds the timeline display layout's show and hide pairs, each an icon with a text, into a
 * caller-supplied parent. inflate adds the layout's views straight into that parent and binds the
 * parent as root. bind looks up the four ids in a fixed order and throws naming the first one
 * absent. Which pair is visible is left to callers.
 */
package com.tormetra.lele.playback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.playback.R;

import java.util.Objects;

public final class LelePlaybackTimelineDisplayBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The hide pair and the show pair are separate views; nothing here toggles between them.
   */
  @NonNull
  public final ImageView layoutPlayControlHideIcon;

  @NonNull
  public final TextView layoutPlayControlHideText;

  @NonNull
  public final ImageView layoutPlayControlShowIcon;

  @NonNull
  public final TextView layoutPlayControlShowText;

  private LelePlaybackTimelineDisplayBinding(@NonNull View rootView,
      @NonNull ImageView layoutPlayControlHideIcon, @NonNull TextView layoutPlayControlHideText,
      @NonNull ImageView layoutPlayControlShowIcon, @NonNull TextView layoutPlayControlShowText) {
    this.rootView = rootView;
    this.layoutPlayControlHideIcon = layoutPlayControlHideIcon;
    this.layoutPlayControlHideText = layoutPlayControlHideText;
    this.layoutPlayControlShowIcon = layoutPlayControlShowIcon;
    this.layoutPlayControlShowText = layoutPlayControlShowText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LelePlaybackTimelineDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because it receives the views and becomes the root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.lele_playback_timeline_display, parent);
    // Binds the parent, since the layout's views now sit directly under it.
    return bind(parent);
  }

  @NonNull
  public static LelePlaybackTimelineDisplayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, if layout_play_control_show_icon is missing, both hide views are found first,
    // id ends at that show icon id, and the message names it.
    missingId: {
      id = R.id.layout_play_control_hide_icon;
      ImageView layoutPlayControlHideIcon = rootView.findViewById(id);
      if (layoutPlayControlHideIcon == null) {
        break missingId;
      }

      id = R.id.layout_play_control_hide_text;
      TextView layoutPlayControlHideText = rootView.findViewById(id);
      if (layoutPlayControlHideText == null) {
        break missingId;
      }

      id = R.id.layout_play_control_show_icon;
      ImageView layoutPlayControlShowIcon = rootView.findViewById(id);
      if (layoutPlayControlShowIcon == null) {
        break missingId;
      }

      id = R.id.layout_play_control_show_text;
      TextView layoutPlayControlShowText = rootView.findViewById(id);
      if (layoutPlayControlShowText == null) {
        break missingId;
      }

      return new LelePlaybackTimelineDisplayBinding(rootView, layoutPlayControlHideIcon,
          layoutPlayControlHideText, layoutPlayControlShowIcon, layoutPlayControlShowText);
    }
    // id is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
