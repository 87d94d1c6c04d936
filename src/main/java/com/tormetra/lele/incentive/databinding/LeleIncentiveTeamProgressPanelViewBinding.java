/*
 * Inflates the team progress panel: a ConstraintLayout root holding three FrameLayouts, a
 * slide-tips image and a NoScrollViewPager. It keeps typed references to each of them. inflate
 * creates the root detached, adds it to the parent only on request, then delegates to bind. bind
 * treats the root as consRoot, resolves the other five views by id, and throws on the first one
 * missing.
 */
package com.tormetra.lele.incentive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.incentive.R;
import com.tormetra.lele.incentive.teamtask.view.widget.NoScrollViewPager;

public final class LeleIncentiveTeamProgressPanelViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consRoot;

  @NonNull
  public final FrameLayout flTeamBox;

  @NonNull
  public final FrameLayout flTeamFirst;

  @NonNull
  public final FrameLayout flTeamTaskPublish;

  @NonNull
  public final ImageView imgSlideTips;

  @NonNull
  public final NoScrollViewPager viewPager;

  private LeleIncentiveTeamProgressPanelViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consRoot, @NonNull FrameLayout flTeamBox,
      @NonNull FrameLayout flTeamFirst, @NonNull FrameLayout flTeamTaskPublish,
      @NonNull ImageView imgSlideTips, @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.consRoot = consRoot;
    this.flTeamBox = flTeamBox;
    this.flTeamFirst = flTeamFirst;
    this.flTeamTaskPublish = flTeamTaskPublish;
    this.imgSlideTips = imgSlideTips;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleIncentiveTeamProgressPanelViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the returned root has no parent and no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleIncentiveTeamProgressPanelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. If attachToParent is true, parent must be
    // non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.lele_incentive_team_progress_panel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleIncentiveTeamProgressPanelViewBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // The root cast runs before any id is assigned. A root that is not a ConstraintLayout throws
    // ClassCastException here rather than the missing-view exception.
    missingId: {
      ConstraintLayout consRoot = (ConstraintLayout) rootView;

      id = R.id.fl_team_box;
      FrameLayout flTeamBox = rootView.findViewById(id);
      if (flTeamBox == null) {
        break missingId;
      }

      id = R.id.fl_team_first;
      FrameLayout flTeamFirst = rootView.findViewById(id);
      if (flTeamFirst == null) {
        break missingId;
      }

      id = R.id.fl_team_task_publish;
      FrameLayout flTeamTaskPublish = rootView.findViewById(id);
      if (flTeamTaskPublish == null) {
        break missingId;
      }

      id = R.id.img_slide_tips;
      ImageView imgSlideTips = rootView.findViewById(id);
      if (imgSlideTips == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NoScrollViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView and consRoot receive the same object, the cast root.
      return new LeleIncentiveTeamProgressPanelViewBinding((ConstraintLayout) rootView, consRoot,
          flTeamBox, flTeamFirst, flTeamTaskPublish, imgSlideTips, viewPager);
    }
    // Reached only from a break. Because the cast comes first and never breaks, id here always
    // holds one of the five child ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
