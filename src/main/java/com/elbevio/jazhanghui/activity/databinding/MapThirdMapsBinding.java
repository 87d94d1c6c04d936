/*
 * Inflates map_third_maps and exposes its LinearLayout root, a cancel TextView and a ListView.
 * inflate builds the views and delegates to bind, which finds both children by id. If either is
 * missing, bind throws a NullPointerException carrying the resource name of the first one not
 * found, so an instance always holds both views.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class MapThirdMapsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView MapThirdMapsCancel;

  @NonNull
  public final ListView MapThirdMapsListView;

  /**
   * Private, so instances come only from bind once both lookups have succeeded.
   */
  private MapThirdMapsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView MapThirdMapsCancel, @NonNull ListView MapThirdMapsListView) {
    this.rootView = rootView;
    this.MapThirdMapsCancel = MapThirdMapsCancel;
    this.MapThirdMapsListView = MapThirdMapsListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapThirdMapsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent nothing is attached, and the caller must place getRoot() into a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapThirdMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so that the returned root is the layout's own root and not the
    // parent.
    View root = inflater.inflate(R.layout.map_third_maps, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapThirdMapsBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      // Cancel is searched before the list, so if both views are missing the error names
      // MapThirdMaps_Cancel.
      id = R.id.MapThirdMaps_Cancel;
      TextView MapThirdMapsCancel = ViewBindings.findChildViewById(rootView, id);
      if (MapThirdMapsCancel == null) {
        break missingId;
      }

      id = R.id.MapThirdMaps_ListView;
      ListView MapThirdMapsListView = ViewBindings.findChildViewById(rootView, id);
      if (MapThirdMapsListView == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a LinearLayout.
      return new MapThirdMapsBinding((LinearLayout) rootView, MapThirdMapsCancel,
          MapThirdMapsListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
