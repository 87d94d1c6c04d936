/*
 * Holds typed references to the group file list screen: a RelativeLayout root with a title bar, a
 * SwipeRefreshLayout and a RecyclerView. Either inflate overload loads the layout and passes its
 * root to bind, which looks up the three children by id in that order and throws on the first
 * absent one, so every field is non-null once an instance exists.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.views.ImCommonTitleView;

public final class ClassgroupImParentGroupFilesActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImCommonTitleView parentGroupFilelistTitleview;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rlCloundDisk;

  private ClassgroupImParentGroupFilesActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImCommonTitleView parentGroupFilelistTitleview,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rlCloundDisk) {
    this.rootView = rootView;
    this.parentGroupFilelistTitleview = parentGroupFilelistTitleview;
    this.refreshLayout = refreshLayout;
    this.rlCloundDisk = rlCloundDisk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupImParentGroupFilesActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupImParentGroupFilesActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root rather than the
    // parent; the parent still shapes the root's layout params, and attachToParent true needs a
    // non-null parent for the addView call.
    View root = inflater.inflate(R.layout.classgroup_im_parent_group_files_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupImParentGroupFilesActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run title view, refresh layout, then list, each id stored before its lookup so a
    // break leaves id naming the view not found.
    missingId: {
      id = R.id.parent_group_filelist_titleview;
      ImCommonTitleView parentGroupFilelistTitleview = ViewBindings.findChildViewById(rootView, id);
      if (parentGroupFilelistTitleview == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_clound_disk;
      RecyclerView rlCloundDisk = ViewBindings.findChildViewById(rootView, id);
      if (rlCloundDisk == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all three children are found, so a missing
      // child is reported before a wrongly typed root.
      return new ClassgroupImParentGroupFilesActivityBinding((RelativeLayout) rootView,
          parentGroupFilelistTitleview, refreshLayout, rlCloundDisk);
    }
    // The message carries the full resource name from getResourceName, so a missing rl_clound_disk
    // gives text ending in id/rl_clound_disk; with several views absent only the first in lookup
    // order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
