/*
 * Binds the after-class exercise layout: a ConstraintLayout root with FrameLayouts for content,
 * download and guide. The inflate overloads inflate the layout unattached, optionally add it to
 * the parent, and hand the root to bind. bind looks up each child by id and throws, naming the
 * first one it cannot find, or builds the binding. The root is exposed twice, as getRoot and as
 * consRoot.
 */
package com.garrora.saas.climbgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.saas.climbgame.R;

/**
 * 爬楼梯游戏的容器类
 *
 */
public final class CommonBusinessClimbGameActivityClassAfterExerciseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consRoot;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FrameLayout flDownload;

  @NonNull
  public final FrameLayout flGuide;

  /**
   * Only bind calls this, after every view has passed its null check.
   */
  private CommonBusinessClimbGameActivityClassAfterExerciseBinding(
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout consRoot,
      @NonNull FrameLayout flContent, @NonNull FrameLayout flDownload,
      @NonNull FrameLayout flGuide) {
    this.rootView = rootView;
    this.consRoot = consRoot;
    this.flContent = flContent;
    this.flDownload = flDownload;
    this.flGuide = flGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBusinessClimbGameActivityClassAfterExerciseBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBusinessClimbGameActivityClassAfterExerciseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind expects. Adding it to
    // the parent is a separate step, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.common_business_climb_game_activity_class_after_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast throws ClassCastException before any lookup
   * runs.
   */
  @NonNull
  public static CommonBusinessClimbGameActivityClassAfterExerciseBinding bind(
      @NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // consRoot is the root itself rather than a looked-up child, so it can never be the missing
      // view, and it is the same object as rootView.
      ConstraintLayout consRoot = (ConstraintLayout) rootView;

      // id is set before each search so that a break leaves it on the first missing view. For
      // example, if fl_download is absent, fl_guide is never searched.
      id = R.id.fl_content;
      // The result is cast to FrameLayout on assignment, so a matching id on another widget type
      // throws ClassCastException.
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.fl_download;
      FrameLayout flDownload = ViewBindings.findChildViewById(rootView, id);
      if (flDownload == null) {
        break missingId;
      }

      id = R.id.fl_guide;
      FrameLayout flGuide = ViewBindings.findChildViewById(rootView, id);
      if (flGuide == null) {
        break missingId;
      }

      return new CommonBusinessClimbGameActivityClassAfterExerciseBinding((ConstraintLayout) rootView,
          consRoot, flContent, flDownload, flGuide);
    }
    // Resolves the int id to its full resource name to build the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
