/*
 * Binds the activity_evaluate_list_view layout: a MultipleStatusLayout root holding an
 * XRecyclerView with id recycler_view_list_view. Only the list is searched for; the
 * rewardMultipleStatusLayout field is the root itself, so after bind both fields reference one
 * object.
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

public final class ActivityEvaluateListViewBinding implements ViewBinding {
  @NonNull
  private final MultipleStatusLayout rootView;

  @NonNull
  public final XRecyclerView recyclerViewListView;

  /**
   * Same object as rootView; a change made through either reference affects the one layout.
   */
  @NonNull
  public final MultipleStatusLayout rewardMultipleStatusLayout;

  private ActivityEvaluateListViewBinding(@NonNull MultipleStatusLayout rootView,
      @NonNull XRecyclerView recyclerViewListView,
      @NonNull MultipleStatusLayout rewardMultipleStatusLayout) {
    this.rootView = rootView;
    this.recyclerViewListView = recyclerViewListView;
    this.rewardMultipleStatusLayout = rewardMultipleStatusLayout;
  }

  @Override
  @NonNull
  public MultipleStatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvaluateListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaluateListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_evaluate_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvaluateListViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById looks only among the root's descendants, which is why the root's own
      // view is taken from rootView instead of being searched for.
      id = R.id.recycler_view_list_view;
      XRecyclerView recyclerViewListView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewListView == null) {
        break missingId;
      }

      // rootView is cast twice to fill both the root and rewardMultipleStatusLayout; a root of any
      // other type throws ClassCastException here.
      return new ActivityEvaluateListViewBinding((MultipleStatusLayout) rootView,
          recyclerViewListView, (MultipleStatusLayout) rootView);
    }
    // Only recycler_view_list_view can be named here, since it is the one lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
