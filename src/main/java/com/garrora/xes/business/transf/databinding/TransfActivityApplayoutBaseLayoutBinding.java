/*
 * Binds transf_activity_applayout_base_layout, a CoordinatorLayout screen with an app bar,
 * collapsing toolbar, toolbar, close icon, a RelativeLayout, a nested scroll view and an
 * EmptyView. inflate builds the tree and bind resolves seven children in a fixed order, stopping
 * at the first absent one and throwing a NullPointerException that names its resource id. The root
 * is exposed twice, through getRoot and as baseCoordinator.
 */
package com.garrora.xes.business.transf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.garrora.xes.app.common.ktx.widget.EmptyView;
import com.garrora.xes.business.transf.R;

public final class TransfActivityApplayoutBaseLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout baseAppBarLayout;

  @NonNull
  public final ImageView baseCloseIv;

  /**
   * Same object as rootView, taken from the root cast in bind rather than found by id.
   */
  @NonNull
  public final CoordinatorLayout baseCoordinator;

  /**
   * Typed RelativeLayout, so if the view with this id is some other widget class, the assignment
   * in bind throws ClassCastException instead of the missing-view message.
   */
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

  private TransfActivityApplayoutBaseLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout baseAppBarLayout, @NonNull ImageView baseCloseIv,
      @NonNull CoordinatorLayout baseCoordinator, @NonNull RelativeLayout baseExpendLayout,
      @NonNull NestedScrollView baseNestedScrollView, @NonNull Toolbar baseToolBar,
      @NonNull CollapsingToolbarLayout baseToolbarLayout, @NonNull EmptyView emptyView) {
    this.rootView = rootView;
    this.baseAppBarLayout = baseAppBarLayout;
    this.baseCloseIv = baseCloseIv;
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
  public static TransfActivityApplayoutBaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransfActivityApplayoutBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, supplies layout params only; attaching happens below, where a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.transf_activity_applayout_base_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransfActivityApplayoutBaseLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // Order matters for the message: with several views absent, the earliest in this sequence is
    // the one named.
    missingId: {
      id = R.id.baseAppBarLayout;
      AppBarLayout baseAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseAppBarLayout == null) {
        break missingId;
      }

      id = R.id.baseCloseIv;
      ImageView baseCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (baseCloseIv == null) {
        break missingId;
      }

      // The root is never matched by findChildViewById, which searches only beneath it, so
      // baseCoordinator comes from casting rootView; the cast throws ClassCastException for any
      // other root type.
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

      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // Both rootView and baseCoordinator receive the same CoordinatorLayout, so getRoot() ==
      // baseCoordinator holds for every binding built here.
      return new TransfActivityApplayoutBaseLayoutBinding((CoordinatorLayout) rootView,
          baseAppBarLayout, baseCloseIv, baseCoordinator, baseExpendLayout, baseNestedScrollView,
          baseToolBar, baseToolbarLayout, emptyView);
    }
    // Only reached through a break, so id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
