/*
 * Binds the video player back layout. inflate builds it from
 * R.layout.lele_ai_expression_video_player_back_layout, or a caller passes an existing root to
 * bind directly. bind then finds the AnimalFullView, the full video container, the exit button and
 * the title section by id and stores them in final fields. bind either returns a complete binding
 * or throws, so a returned binding has no null fields.
 */
package com.tormetra.lele.ai.expression.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.ai.expression.R;
import com.tormetra.lele.ai.expression.player.fullanimal.AnimalFullView;

public final class LeleAiExpressionVideoPlayerBackLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind casts the found view to AnimalFullView, so the view with id animal_full_view in the
   * layout must be of this class.
   */
  @NonNull
  public final AnimalFullView animalFullView;

  @NonNull
  public final FrameLayout fullVideoContainer;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final LinearLayout sectionTitle;

  /**
   * Private. bind calls it only after all four lookups have succeeded.
   */
  private LeleAiExpressionVideoPlayerBackLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnimalFullView animalFullView, @NonNull FrameLayout fullVideoContainer,
      @NonNull ImageView ivExit, @NonNull LinearLayout sectionTitle) {
    this.rootView = rootView;
    this.animalFullView = animalFullView;
    this.fullVideoContainer = fullVideoContainer;
    this.ivExit = ivExit;
    this.sectionTitle = sectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleAiExpressionVideoPlayerBackLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleAiExpressionVideoPlayerBackLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept false in the inflater call so that the returned view is the layout
    // root, not the parent. Attaching, when requested, happens on the next line.
    View root = inflater.inflate(R.layout.lele_ai_expression_video_player_back_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleAiExpressionVideoPlayerBackLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order below. The first missing id ends the block with id still set to
    // that id.
    missingId: {
      id = R.id.animal_full_view;
      AnimalFullView animalFullView = (AnimalFullView) rootView.findViewById(id);
      if (animalFullView == null) {
        break missingId;
      }

      id = R.id.full_video_container;
      FrameLayout fullVideoContainer = (FrameLayout) rootView.findViewById(id);
      if (fullVideoContainer == null) {
        break missingId;
      }

      id = R.id.iv_exit;
      ImageView ivExit = (ImageView) rootView.findViewById(id);
      if (ivExit == null) {
        break missingId;
      }

      id = R.id.section_title;
      LinearLayout sectionTitle = (LinearLayout) rootView.findViewById(id);
      if (sectionTitle == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the layout root is not a ConstraintLayout,
      // even when every child was found.
      return new LeleAiExpressionVideoPlayerBackLayoutBinding((ConstraintLayout) rootView,
          animalFullView, fullVideoContainer, ivExit, sectionTitle);
    }
    // Reports only the first missing view. Later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
