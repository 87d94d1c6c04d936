/*
 * Binds the activity_live_main layout, whose DrawerLayout root contains a close ImageView, a
 * ViewPager2, an EmptyView, a HandGuideView and a FrameLayout. inflate builds the tree and calls
 * bind. bind looks up five children by ID and reuses the root itself as the drawer field. getRoot
 * and liveMainVideoDrawerlayout return the same object, so opening or closing the drawer through
 * either reference acts on one view.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garrora.xes.app.common.ktx.widget.EmptyView;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.live.view.HandGuideView;

public final class ActivityLiveMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ViewPager2 liveContainer;

  @NonNull
  public final EmptyView liveEmptyView;

  @NonNull
  public final HandGuideView liveGuideView;

  /**
   * Holds the same instance as rootView, not a separate child found by lookup.
   */
  @NonNull
  public final DrawerLayout liveMainVideoDrawerlayout;

  @NonNull
  public final FrameLayout shortVideoDrawerEndFl;

  private ActivityLiveMainBinding(@NonNull DrawerLayout rootView, @NonNull ImageView close,
      @NonNull ViewPager2 liveContainer, @NonNull EmptyView liveEmptyView,
      @NonNull HandGuideView liveGuideView, @NonNull DrawerLayout liveMainVideoDrawerlayout,
      @NonNull FrameLayout shortVideoDrawerEndFl) {
    this.rootView = rootView;
    this.close = close;
    this.liveContainer = liveContainer;
    this.liveEmptyView = liveEmptyView;
    this.liveGuideView = liveGuideView;
    this.liveMainVideoDrawerlayout = liveMainVideoDrawerlayout;
    this.shortVideoDrawerEndFl = shortVideoDrawerEndFl;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the DrawerLayout root, which bind casts twice. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_live_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveMainBinding bind(@NonNull View rootView) {
    // Leaving the block means a required child view is missing; id holds its ID.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // ViewPager2 is checked second, after close. If both are absent, only close is named in the
      // exception.
      id = R.id.live_container;
      ViewPager2 liveContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveContainer == null) {
        break missingId;
      }

      id = R.id.live_emptyView;
      EmptyView liveEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (liveEmptyView == null) {
        break missingId;
      }

      id = R.id.liveGuideView;
      HandGuideView liveGuideView = ViewBindings.findChildViewById(rootView, id);
      if (liveGuideView == null) {
        break missingId;
      }

      // The drawer layout is the root view itself.
      DrawerLayout liveMainVideoDrawerlayout = (DrawerLayout) rootView;

      // The drawer needed no lookup because it is the root, so the missing-ID path can only name
      // one of the five searched children. This one is checked last.
      id = R.id.short_video_drawer_end_fl;
      FrameLayout shortVideoDrawerEndFl = ViewBindings.findChildViewById(rootView, id);
      if (shortVideoDrawerEndFl == null) {
        break missingId;
      }

      // rootView is passed twice, as root and as drawer, so both fields point at the same
      // DrawerLayout. A root of another type throws ClassCastException at the earlier cast.
      return new ActivityLiveMainBinding((DrawerLayout) rootView, close, liveContainer,
          liveEmptyView, liveGuideView, liveMainVideoDrawerlayout, shortVideoDrawerEndFl);
    }
    // Converts the failed numeric ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
