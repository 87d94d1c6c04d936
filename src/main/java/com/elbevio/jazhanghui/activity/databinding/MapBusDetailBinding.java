/*
 * Inflates the map_bus_detail layout and exposes its LinearLayout root and three TextViews found
 * under it. inflate creates the views and delegates to bind, and bind resolves each TextView by id
 * in a fixed order. Any absent view stops construction with a NullPointerException carrying that
 * view's resource name, so a returned instance always has all three references set.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class MapBusDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView MapBusDetailPath;

  @NonNull
  public final TextView MapBusDetailStations;

  @NonNull
  public final TextView MapBusDetailTimeAndDistance;

  /**
   * Private, so instances are produced only by bind once every lookup has returned a view.
   */
  private MapBusDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView MapBusDetailPath,
      @NonNull TextView MapBusDetailStations,
      @NonNull TextView MapBusDetailTimeAndDistance) {
    this.rootView = rootView;
    this.MapBusDetailPath = MapBusDetailPath;
    this.MapBusDetailStations = MapBusDetailStations;
    this.MapBusDetailTimeAndDistance = MapBusDetailTimeAndDistance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapBusDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapBusDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when attaching, so that bind sees the same root in both
    // cases.
    View root = inflater.inflate(R.layout.map_bus_detail, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapBusDetailBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    // The order is Path, Stations, then TimeAndDistance; when more than one is missing, the
    // earliest one in that order is reported.
    missingId: {
      id = R.id.MapBusDetail_Path;
      TextView MapBusDetailPath = ViewBindings.findChildViewById(rootView, id);
      if (MapBusDetailPath == null) {
        break missingId;
      }

      id = R.id.MapBusDetail_Stations;
      TextView MapBusDetailStations = ViewBindings.findChildViewById(rootView, id);
      if (MapBusDetailStations == null) {
        break missingId;
      }

      id = R.id.MapBusDetail_TimeAndDistance;
      TextView MapBusDetailTimeAndDistance = ViewBindings.findChildViewById(rootView, id);
      if (MapBusDetailTimeAndDistance == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw a ClassCastException.
      return new MapBusDetailBinding((LinearLayout) rootView, MapBusDetailPath,
          MapBusDetailStations, MapBusDetailTimeAndDistance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
