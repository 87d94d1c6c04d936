/*
 * Binds the climb game activity layout: a ConstraintLayout root holding a fail/loading view and
 * two FrameLayouts for content and download. Both inflate overloads inflate the layout unattached,
 * optionally add it to the parent, then pass the root to bind. bind looks up each child by id and
 * either builds the binding or throws, naming the first view it could not find. The binding only
 * keeps references to views that already exist.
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
import com.garrora.saas.climbgame.view.ClimbGameFailLoadingView;

/**
 * 爬楼梯游戏的容器类
 *
 */
public final class CommonBusinessClimbGameActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClimbGameFailLoadingView climbGameFailLoadingView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FrameLayout flDownload;

  /**
   * Private, so instances come only from bind, which checks every argument for null first.
   */
  private CommonBusinessClimbGameActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClimbGameFailLoadingView climbGameFailLoadingView,
      @NonNull FrameLayout flContent, @NonNull FrameLayout flDownload) {
    this.rootView = rootView;
    this.climbGameFailLoadingView = climbGameFailLoadingView;
    this.flContent = flContent;
    this.flDownload = flDownload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBusinessClimbGameActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the layout's root params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBusinessClimbGameActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand. inflate called with attach true
    // would return the parent rather than the layout root that bind needs. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.common_business_climb_game_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root. It is cast to ConstraintLayout, so any other root type
   * fails with ClassCastException.
   */
  @NonNull
  public static CommonBusinessClimbGameActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before searching. A break therefore leaves id naming the first
    // missing view, and lookups after it are skipped.
    missingId: {
      id = R.id.climb_game_fail_loading_view;
      // Searches the whole subtree below rootView. The generic result is cast to the declared type
      // on assignment, so an id that belongs to another widget class throws ClassCastException
      // rather than the missing-view error.
      ClimbGameFailLoadingView climbGameFailLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (climbGameFailLoadingView == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.fl_download;
      FrameLayout flDownload = ViewBindings.findChildViewById(rootView, id);
      if (flDownload == null) {
        break missingId;
      }

      // Reached only when all three views were found.
      return new CommonBusinessClimbGameActivityBinding((ConstraintLayout) rootView,
          climbGameFailLoadingView, flContent, flDownload);
    }
    // Converts the numeric id to its full resource name for the message. For example, a missing
    // fl_content is reported as its package-qualified id/fl_content name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
