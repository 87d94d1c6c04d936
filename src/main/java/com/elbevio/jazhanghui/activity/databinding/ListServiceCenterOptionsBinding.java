/*
 * Wraps the list_service_center_options layout, whose root is a RelativeLayout holding a ListView,
 * and exposes both as final fields. Callers either inflate the layout with one of the two inflate
 * methods or pass an existing view to bind. Both inflate methods end in bind, which looks up the
 * list by ID, reuses the root itself as the layout field, and throws if the list is absent.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ListServiceCenterOptionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The list found under R.id.SCenterOptions_ListView somewhere below the root.
   */
  @NonNull
  public final ListView SCenterOptionsListView;

  /**
   * The same object as rootView, typed as RelativeLayout; bind takes it by casting the root, not
   * by searching for it.
   */
  @NonNull
  public final RelativeLayout serviceCenterOptLayout;

  private ListServiceCenterOptionsBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView SCenterOptionsListView,
      @NonNull RelativeLayout serviceCenterOptLayout) {
    this.rootView = rootView;
    this.SCenterOptionsListView = SCenterOptionsListView;
    this.serviceCenterOptLayout = serviceCenterOptLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListServiceCenterOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListServiceCenterOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false, so the parent only supplies layout parameters and
    // the returned view is the layout's own root; attaching, when asked, is done by the following
    // addView.
    View root = inflater.inflate(R.layout.list_service_center_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListServiceCenterOptionsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup jump to one shared error path, with id still holding
    // the ID that was being sought.
    missingId: {
      id = R.id.SCenterOptions_ListView;
      ListView SCenterOptionsListView = ViewBindings.findChildViewById(rootView, id);
      if (SCenterOptionsListView == null) {
        break missingId;
      }

      // Because the root is cast and not looked up, a root that is not a RelativeLayout throws
      // ClassCastException here rather than the missing-view error.
      RelativeLayout serviceCenterOptLayout = (RelativeLayout) rootView;

      return new ListServiceCenterOptionsBinding((RelativeLayout) rootView, SCenterOptionsListView,
          serviceCenterOptLayout);
    }
    // Turns the numeric ID into its resource name, so the exception names the absent view instead
    // of printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
