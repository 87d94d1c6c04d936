/*
 * Binds R.layout.activity_browse_history, whose root is a MultipleStatusLayout, and exposes its
 * one required child, an XRecyclerView. inflate builds the tree and hands the root to bind. bind
 * throws with the view's resource name if the list view is not found.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView;
import com.elbevio.jazhanghui.activity.R;

public final class ActivityBrowseHistoryBinding implements ViewBinding {
  @NonNull
  private final MultipleStatusLayout rootView;

  @NonNull
  public final XRecyclerView rvBrowseHistory;

  /**
   * Reached only from bind, after the list lookup has succeeded.
   */
  private ActivityBrowseHistoryBinding(@NonNull MultipleStatusLayout rootView,
      @NonNull XRecyclerView rvBrowseHistory) {
    this.rootView = rootView;
    this.rvBrowseHistory = rvBrowseHistory;
  }

  @Override
  @NonNull
  public MultipleStatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrowseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the root and not the parent comes back; attaching
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_browse_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrowseHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // With a single lookup, a break can only mean rv_browse_history is absent, so the message
    // always names it.
    missingId: {
      id = R.id.rv_browse_history;
      XRecyclerView rvBrowseHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvBrowseHistory == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root of another type throws ClassCastException.
      return new ActivityBrowseHistoryBinding((MultipleStatusLayout) rootView, rvBrowseHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
