/*
 * Inflates map_detail_title_bar and gives typed access to its LinearLayout root, a back ImageView
 * and a GridView. The inflate overloads create the tree and pass it to bind. bind looks up both
 * children by id and throws a NullPointerException naming the first one it cannot find, so a
 * returned instance has both fields set.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class MapDetailTitleBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView MapDetailTitleBarBack;

  @NonNull
  public final GridView MapDetailTitleBarGridView;

  /**
   * Private, so instances come only from bind after both views have been found.
   */
  private MapDetailTitleBarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView MapDetailTitleBarBack, @NonNull GridView MapDetailTitleBarGridView) {
    this.rootView = rootView;
    this.MapDetailTitleBarBack = MapDetailTitleBarBack;
    this.MapDetailTitleBarGridView = MapDetailTitleBarGridView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapDetailTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapDetailTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached on purpose, so that bind always receives the layout's own root whatever
    // attachToParent is.
    View root = inflater.inflate(R.layout.map_detail_title_bar, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapDetailTitleBarBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      // The back button is looked up before the grid, so if both are absent the error names
      // MapDetailTitleBar_Back.
      id = R.id.MapDetailTitleBar_Back;
      ImageView MapDetailTitleBarBack = ViewBindings.findChildViewById(rootView, id);
      if (MapDetailTitleBarBack == null) {
        break missingId;
      }

      id = R.id.MapDetailTitleBar_GridView;
      GridView MapDetailTitleBarGridView = ViewBindings.findChildViewById(rootView, id);
      if (MapDetailTitleBarGridView == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a LinearLayout.
      return new MapDetailTitleBarBinding((LinearLayout) rootView, MapDetailTitleBarBack,
          MapDetailTitleBarGridView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
