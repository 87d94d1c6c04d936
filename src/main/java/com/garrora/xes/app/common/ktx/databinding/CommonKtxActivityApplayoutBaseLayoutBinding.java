/*
 * Binds a base collapsing-toolbar screen layout whose CoordinatorLayout root holds an app bar, a
 * toolbar, an expandable RelativeLayout, a nested scroll view and an EmptyView. inflate builds
 * R.layout.common_ktx_activity_applayout_base_layout and passes the root to bind. bind resolves
 * the ids in a fixed order and throws on the first one missing; otherwise it returns an instance
 * with every field set. Where CommonKtxActivityApplayoutBaseLayout2Binding holds an XRecyclerView
 * and a close icon, this class holds an EmptyView.
 */
package com.garrora.xes.app.common.ktx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.garrora.xes.app.common.ktx.R;
import com.garrora.xes.app.common.ktx.widget.EmptyView;

public final class CommonKtxActivityApplayoutBaseLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout baseAppBarLayout;

  /**
   * This is the root view itself, filled by a cast in bind; this field and getRoot return the same
   * object.
   */
  @NonNull
  public final CoordinatorLayout baseCoordinator;

  @NonNull
  public final RelativeLayout baseExpendLayout;

  @NonNull
  public final NestedScrollView baseNestedScrollView;

  @NonNull
  public final Toolbar baseToolBar;

  @NonNull
  public final CollapsingToolbarLayout baseToolbarLayout;

  @NonNull
  public final EmptyView emptyView;

  private CommonKtxActivityApplayoutBaseLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout baseAppBarLayout, @NonNull CoordinatorLayout baseCoordinator,
      @NonNull RelativeLayout baseExpendLayout, @NonNull NestedScrollView baseNestedScrollView,
      @NonNull Toolbar baseToolBar, @NonNull CollapsingToolbarLayout baseToolbarLayout,
      @NonNull EmptyView emptyView) {
    this.rootView = rootView;
    this.baseAppBarLayout = baseAppBarLayout;
    this.baseCoordinator = baseCoordinator;
    this.baseExpendLayout = baseExpendLayout;
    this.baseNestedScrollView = baseNestedScrollView;
    this.baseToolBar = baseToolBar;
    this.baseToolbarLayout = baseToolbarLayout;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonKtxActivityApplayoutBaseLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached build with no parent layout params; the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonKtxActivityApplayoutBaseLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the addView below, not by inflate, so bind gets this layout's
    // root. A null parent with true fails at addView.
    View root = inflater.inflate(R.layout.common_ktx_activity_applayout_base_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonKtxActivityApplayoutBaseLayoutBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.baseAppBarLayout;
      AppBarLayout baseAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseAppBarLayout == null) {
        break missingId;
      }

      // The first lookup has already passed at this point. A root that is not a CoordinatorLayout
      // throws ClassCastException here, before the remaining five ids are checked.
      CoordinatorLayout baseCoordinator = (CoordinatorLayout) rootView;

      id = R.id.baseExpendLayout;
      RelativeLayout baseExpendLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseExpendLayout == null) {
        break missingId;
      }

      id = R.id.baseNestedScrollView;
      NestedScrollView baseNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (baseNestedScrollView == null) {
        break missingId;
      }

      id = R.id.baseToolBar;
      Toolbar baseToolBar = ViewBindings.findChildViewById(rootView, id);
      if (baseToolBar == null) {
        break missingId;
      }

      id = R.id.baseToolbarLayout;
      CollapsingToolbarLayout baseToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseToolbarLayout == null) {
        break missingId;
      }

      // This is the last lookup. If only emptyView is absent, the five earlier views are found
      // first, then the break leaves id as R.id.emptyView and the message names it.
      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      return new CommonKtxActivityApplayoutBaseLayoutBinding((CoordinatorLayout) rootView,
          baseAppBarLayout, baseCoordinator, baseExpendLayout, baseNestedScrollView, baseToolBar,
          baseToolbarLayout, emptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
