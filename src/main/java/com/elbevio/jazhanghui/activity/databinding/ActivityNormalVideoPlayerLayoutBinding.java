/*
 * Binds the normal video player layout: a ConstraintLayout root with a back-button image and a
 * DefinitionIjkVideoView. bind looks up the back image first and then the player, and builds the
 * object only when both exist. inflate just produces the root view and hands it to bind. The two
 * public fields stay fixed for the life of the binding.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.player.view.DefinitionIjkVideoView;
import com.elbevio.jazhanghui.activity.R;

public final class ActivityNormalVideoPlayerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView normalVideoPlayerBackIv;

  /**
   * This is the instance found in the view tree, so calls made through this field act on the
   * player shown on screen.
   */
  @NonNull
  public final DefinitionIjkVideoView player;

  private ActivityNormalVideoPlayerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView normalVideoPlayerBackIv, @NonNull DefinitionIjkVideoView player) {
    this.rootView = rootView;
    this.normalVideoPlayerBackIv = normalVideoPlayerBackIv;
    this.player = player;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNormalVideoPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNormalVideoPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_normal_video_player_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNormalVideoPlayerLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookup order decides which id is reported when several are missing. With both absent, the
    // message names normal_video_player_back_iv, because that search runs and fails first.
    missingId: {
      id = R.id.normal_video_player_back_iv;
      ImageView normalVideoPlayerBackIv = ViewBindings.findChildViewById(rootView, id);
      if (normalVideoPlayerBackIv == null) {
        break missingId;
      }

      id = R.id.player;
      DefinitionIjkVideoView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      return new ActivityNormalVideoPlayerLayoutBinding((ConstraintLayout) rootView,
          normalVideoPlayerBackIv, player);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
