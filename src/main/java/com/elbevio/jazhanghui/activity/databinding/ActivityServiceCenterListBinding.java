/*
 * Binds the service-center list screen, whose MultipleStatusLayout root has thirteen required
 * descendants: top tabs, an XRecyclerView, an app bar, a banner image and two banner texts, a
 * collapsing toolbar layout, a bottom RelativeLayout, a second MultipleStatusLayout, a nested
 * scroll view, a toolbar, a toolbar title and a cutline view. inflate builds the tree and passes
 * the root to bind. bind casts the root first, then looks up each descendant in a fixed order and
 * either builds the binding or throws naming the first missing id. The
 * ActivityServiceCenterListMultipleStatusLayout field is the root itself, not a view found by id.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.widget.ServiceCenterTopTabs;

public final class ActivityServiceCenterListBinding implements ViewBinding {
  @NonNull
  private final MultipleStatusLayout rootView;

  @NonNull
  public final MultipleStatusLayout ActivityServiceCenterListMultipleStatusLayout;

  @NonNull
  public final ServiceCenterTopTabs ActivityServiceCenterListServiceCenterTopTabs;

  @NonNull
  public final XRecyclerView ActivityServiceCenterListXRecyclerView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView bannerBg;

  @NonNull
  public final TextView bannerTextDesc;

  @NonNull
  public final TextView bannerTextTitle;

  @NonNull
  public final CollapsingToolbarLayout collaspsToolbarLayout;

  @NonNull
  public final RelativeLayout layoutBottom;

  /**
   * A second MultipleStatusLayout, found by id below the root; it is never the root itself,
   * because findChildViewById searches only the root's descendants.
   */
  @NonNull
  public final MultipleStatusLayout multipleLayoutBottom;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final Toolbar toolbarsub;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final View viewCutline;

  private ActivityServiceCenterListBinding(@NonNull MultipleStatusLayout rootView,
      @NonNull MultipleStatusLayout ActivityServiceCenterListMultipleStatusLayout,
      @NonNull ServiceCenterTopTabs ActivityServiceCenterListServiceCenterTopTabs,
      @NonNull XRecyclerView ActivityServiceCenterListXRecyclerView, @NonNull AppBarLayout appbar,
      @NonNull ImageView bannerBg, @NonNull TextView bannerTextDesc,
      @NonNull TextView bannerTextTitle, @NonNull CollapsingToolbarLayout collaspsToolbarLayout,
      @NonNull RelativeLayout layoutBottom,
      @NonNull MultipleStatusLayout multipleLayoutBottom, @NonNull NestedScrollView nestedScrollView,
      @NonNull Toolbar toolbarsub, @NonNull TextView tvToolbarTitle, @NonNull View viewCutline) {
    this.rootView = rootView;
    this.ActivityServiceCenterListMultipleStatusLayout = ActivityServiceCenterListMultipleStatusLayout;
    this.ActivityServiceCenterListServiceCenterTopTabs = ActivityServiceCenterListServiceCenterTopTabs;
    this.ActivityServiceCenterListXRecyclerView = ActivityServiceCenterListXRecyclerView;
    this.appbar = appbar;
    this.bannerBg = bannerBg;
    this.bannerTextDesc = bannerTextDesc;
    this.bannerTextTitle = bannerTextTitle;
    this.collaspsToolbarLayout = collaspsToolbarLayout;
    this.layoutBottom = layoutBottom;
    this.multipleLayoutBottom = multipleLayoutBottom;
    this.nestedScrollView = nestedScrollView;
    this.toolbarsub = toolbarsub;
    this.tvToolbarTitle = tvToolbarTitle;
    this.viewCutline = viewCutline;
  }

  @Override
  @NonNull
  public MultipleStatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceCenterListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceCenterListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself for bind, while the parent, if any, still
    // supplies layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_service_center_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceCenterListBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the resource name can be reported.
    int id;
    missingId: {
      // The cast runs before any lookup and carries no id, so a root of another type fails with
      // ClassCastException rather than with a missing-view message.
      MultipleStatusLayout multipleStatusLayout = (MultipleStatusLayout) rootView;

      // Thirteen lookups follow in this order; the first null breaks out with id still holding
      // that view's id, and later views are not searched.
      id = R.id.ActivityServiceCenterList_ServiceCenterTopTabs;
      ServiceCenterTopTabs ActivityServiceCenterListServiceCenterTopTabs = ViewBindings.findChildViewById(rootView, id);
      if (ActivityServiceCenterListServiceCenterTopTabs == null) {
        break missingId;
      }

      id = R.id.ActivityServiceCenterList_XRecyclerView;
      XRecyclerView ActivityServiceCenterListXRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ActivityServiceCenterListXRecyclerView == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.banner_bg;
      ImageView bannerBg = ViewBindings.findChildViewById(rootView, id);
      if (bannerBg == null) {
        break missingId;
      }

      id = R.id.banner_text_desc;
      TextView bannerTextDesc = ViewBindings.findChildViewById(rootView, id);
      if (bannerTextDesc == null) {
        break missingId;
      }

      id = R.id.banner_text_title;
      TextView bannerTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerTextTitle == null) {
        break missingId;
      }

      id = R.id.collasps_toolbar_layout;
      CollapsingToolbarLayout collaspsToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collaspsToolbarLayout == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      RelativeLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.multiple_layout_bottom;
      // If a descendant of another class carries this id, the assignment throws ClassCastException
      // instead of breaking out.
      MultipleStatusLayout multipleLayoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (multipleLayoutBottom == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.toolbarsub;
      Toolbar toolbarsub = ViewBindings.findChildViewById(rootView, id);
      if (toolbarsub == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.view_cutline;
      View viewCutline = ViewBindings.findChildViewById(rootView, id);
      if (viewCutline == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as multipleStatusLayout from the earlier cast,
      // so getRoot() and ActivityServiceCenterListMultipleStatusLayout return the same object for
      // every binding.
      return new ActivityServiceCenterListBinding((MultipleStatusLayout) rootView,
          multipleStatusLayout, ActivityServiceCenterListServiceCenterTopTabs,
          ActivityServiceCenterListXRecyclerView, appbar, bannerBg, bannerTextDesc,
          bannerTextTitle, collaspsToolbarLayout, layoutBottom, multipleLayoutBottom,
          nestedScrollView, toolbarsub, tvToolbarTitle, viewCutline);
    }
    // Reached only by a break, so id names the first missing child; for example, a layout that
    // holds the twelve earlier children but lacks view_cutline produces a message ending in
    // id/view_cutline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
