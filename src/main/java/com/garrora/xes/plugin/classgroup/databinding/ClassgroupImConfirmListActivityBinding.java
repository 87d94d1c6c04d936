/*
 * Inflates or wraps classgroup_im_confirm_list_activity and exposes its LinearLayout root together
 * with an ImCommonTitleView, a RecyclerView and a SwipeRefreshLayout found by id. inflate builds
 * the tree and hands it to bind. bind looks up the three children in order and constructs the
 * holder only when every one exists; otherwise it throws a NullPointerException naming the first
 * missing id. All fields are final, so a binding stays tied to one view tree.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.views.ImCommonTitleView;

public final class ClassgroupImConfirmListActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImCommonTitleView confirmListTitleview;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private ClassgroupImConfirmListActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImCommonTitleView confirmListTitleview, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.confirmListTitleview = confirmListTitleview;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupImConfirmListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is detached and has no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupImConfirmListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so bind receives the layout root; when it
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.classgroup_im_confirm_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupImConfirmListActivityBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block with id still set to the id just searched,
    // and the code after the block turns that id into a resource name.
    missingId: {
      id = R.id.confirm_list_titleview;
      ImCommonTitleView confirmListTitleview = ViewBindings.findChildViewById(rootView, id);
      if (confirmListTitleview == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type throws ClassCastException instead
      // of the missing-id error.
      return new ClassgroupImConfirmListActivityBinding((LinearLayout) rootView,
          confirmListTitleview, recyclerView, refreshLayout);
    }
    // getResourceName gives the package:type/name form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
