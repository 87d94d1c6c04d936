/*
 * Binds the activity_teacher_evaluate_list_view layout, whose root is a NestedScrollView, to typed
 * fields. The inflate overloads inflate the layout and pass its root to bind. bind looks up the
 * list and the status layout by id and throws a NullPointerException naming the first id not
 * found. The root is exposed twice, through getRoot and the nestedScrollView field, which
 * reference the same object.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView;
import com.elbevio.jazhanghui.activity.R;

public final class ActivityTeacherEvaluateListViewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Same instance as rootView, because bind casts the root into it instead of looking it up.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final XRecyclerView recyclerViewListView;

  @NonNull
  public final MultipleStatusLayout rewardMultipleStatusLayout;

  private ActivityTeacherEvaluateListViewBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView nestedScrollView, @NonNull XRecyclerView recyclerViewListView,
      @NonNull MultipleStatusLayout rewardMultipleStatusLayout) {
    this.rootView = rootView;
    this.nestedScrollView = nestedScrollView;
    this.recyclerViewListView = recyclerViewListView;
    this.rewardMultipleStatusLayout = rewardMultipleStatusLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherEvaluateListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherEvaluateListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the layout root. When attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_teacher_evaluate_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherEvaluateListViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // The root itself is bound by cast, since child lookups skip the root. A root of another
      // type throws ClassCastException before either lookup runs.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.recycler_view_list_view;
      XRecyclerView recyclerViewListView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewListView == null) {
        break missingId;
      }

      // Checked after the list, so if both views are missing, the error names
      // recycler_view_list_view.
      id = R.id.reward_MultipleStatusLayout;
      MultipleStatusLayout rewardMultipleStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardMultipleStatusLayout == null) {
        break missingId;
      }

      return new ActivityTeacherEvaluateListViewBinding((NestedScrollView) rootView,
          nestedScrollView, recyclerViewListView, rewardMultipleStatusLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
