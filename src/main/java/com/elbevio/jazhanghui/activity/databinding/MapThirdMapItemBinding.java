/*
 * Inflates map_third_map_item and exposes its LinearLayout root and a single name TextView.
 * inflate creates the tree and passes it to bind, and bind may also be called directly on a tree
 * built elsewhere. bind throws a NullPointerException naming MapThirdMap_Name when that view is
 * absent.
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

public final class MapThirdMapItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView MapThirdMapName;

  /**
   * Private, so bind is the only route to an instance, and only once the TextView has been found.
   */
  private MapThirdMapItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView MapThirdMapName) {
    this.rootView = rootView;
    this.MapThirdMapName = MapThirdMapName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapThirdMapItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapThirdMapItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true, the non-null parent receives the
    // root in the next step.
    View root = inflater.inflate(R.layout.map_third_map_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapThirdMapItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    // With only one lookup, breaking out always reports MapThirdMap_Name.
    missingId: {
      id = R.id.MapThirdMap_Name;
      TextView MapThirdMapName = ViewBindings.findChildViewById(rootView, id);
      if (MapThirdMapName == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a LinearLayout.
      return new MapThirdMapItemBinding((LinearLayout) rootView, MapThirdMapName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
