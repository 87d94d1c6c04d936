/*
 * Binds a collapsing-toolbar screen layout whose CoordinatorLayout root holds an app bar, a
 * toolbar, a close icon, an expandable RelativeLayout, a nested scroll view and an XRecyclerView.
 * inflate builds R.layout.common_ktx_activity_applayout_base_layout_2 and delegates to bind. bind
 * resolves each child id in a fixed order and throws at the first one not found, naming it.
 * Otherwise it returns an instance whose public fields are all set. The root is exposed twice:
 * through getRoot and through the baseCoordinator field.
 */
package com.garrora.xes.app.common.ktx.databinding;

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
import com.garrora.xes.app.common.ktx.R;
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView;

public final class CommonKtxActivityApplayoutBaseLayout2Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final XRecyclerView appLayoutRecyclerview;

  @NonNull
  public final AppBarLayout baseAppBarLayout;

  @NonNull
  public final ImageView baseCloseIv;

  /**
   * This is the same object as rootView; bind fills it by casting the root, not by a child lookup.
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

  /**
   * Only bind calls this, and only after every lookup has returned a view.
   */
  private CommonKtxActivityApplayoutBaseLayout2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull XRecyclerView appLayoutRecyclerview, @NonNull AppBarLayout baseAppBarLayout,
      @NonNull ImageView baseCloseIv, @NonNull CoordinatorLayout baseCoordinator,
      @NonNull RelativeLayout baseExpendLayout, @NonNull NestedScrollView baseNestedScrollView,
      @NonNull Toolbar baseToolBar, @NonNull CollapsingToolbarLayout baseToolbarLayout) {
    this.rootView = rootView;
    this.appLayoutRecyclerview = appLayoutRecyclerview;
    this.baseAppBarLayout = baseAppBarLayout;
    this.baseCloseIv = baseCloseIv;
    this.baseCoordinator = baseCoordinator;
    this.baseExpendLayout = baseExpendLayout;
    this.baseNestedScrollView = baseNestedScrollView;
    this.baseToolBar = baseToolBar;
    this.baseToolbarLayout = baseToolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonKtxActivityApplayoutBaseLayout2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and false: the tree is built detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonKtxActivityApplayoutBaseLayout2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even when attachToParent is true, so bind receives this
    // layout's root rather than the parent. A true flag with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.common_ktx_activity_applayout_base_layout_2, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonKtxActivityApplayoutBaseLayout2Binding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // Lookups run in this order and stop at the first failure. For example, if baseCloseIv and
    // baseToolBar were both absent, only baseCloseIv is reported, because the break happens at its
    // check while id still holds R.id.baseCloseIv.
    missingId: {
      id = R.id.app_layout_recyclerview;
      XRecyclerView appLayoutRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (appLayoutRecyclerview == null) {
        break missingId;
      }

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

      // This cast sits between the lookups. A root of the wrong type therefore throws
      // ClassCastException here, after the first three lookups pass and before baseExpendLayout
      // and the later ids are checked.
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

      return new CommonKtxActivityApplayoutBaseLayout2Binding((CoordinatorLayout) rootView,
          appLayoutRecyclerview, baseAppBarLayout, baseCloseIv, baseCoordinator, baseExpendLayout,
          baseNestedScrollView, baseToolBar, baseToolbarLayout);
    }
    // getResourceName turns the int id into a name of the form package:type/entry, so the message
    // shows the layout's id name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
