/*
 * Holds the route tab item views, an icon ImageView and a time TextView under a LinearLayout root,
 * as fields. Callers either inflate the layout or pass an existing root to bind, which must find
 * both child IDs or else throws naming the missing one.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ItemMapRouteTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The capitalized field names mirror the view IDs MapRouteTab_Icon and MapRouteTab_Time with the
   * underscores dropped.
   */
  @NonNull
  public final ImageView MapRouteTabIcon;

  @NonNull
  public final TextView MapRouteTabTime;

  private ItemMapRouteTabBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView MapRouteTabIcon, @NonNull TextView MapRouteTabTime) {
    this.rootView = rootView;
    this.MapRouteTabIcon = MapRouteTabIcon;
    this.MapRouteTabTime = MapRouteTabTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapRouteTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapRouteTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_map_route_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapRouteTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The icon is looked up before the time view, so when both are missing the exception reports
      // MapRouteTab_Icon.
      id = R.id.MapRouteTab_Icon;
      ImageView MapRouteTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (MapRouteTabIcon == null) {
        break missingId;
      }

      id = R.id.MapRouteTab_Time;
      TextView MapRouteTabTime = ViewBindings.findChildViewById(rootView, id);
      if (MapRouteTabTime == null) {
        break missingId;
      }

      return new ItemMapRouteTabBinding((LinearLayout) rootView, MapRouteTabIcon, MapRouteTabTime);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message; the
    // thrown type is NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
