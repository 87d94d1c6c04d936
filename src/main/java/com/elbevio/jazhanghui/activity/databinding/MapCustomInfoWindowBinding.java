/*
 * Inflates map_custom_info_window and exposes its LinearLayout root together with an inner
 * LinearLayout, two TextViews and a Button. inflate produces the tree and calls bind, and bind may
 * also be applied to a tree built elsewhere. bind fetches the four views by id in order and throws
 * a NullPointerException naming the first missing one, so a returned binding never holds a null
 * view.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class MapCustomInfoWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout CustomInfoWindow;

  @NonNull
  public final TextView CustomInfoWindowAddress;

  @NonNull
  public final TextView CustomInfoWindowName;

  @NonNull
  public final Button CustomInfoWindowNavigate;

  /**
   * Private, so the only way to build an instance is through bind, after all four lookups have
   * succeeded.
   */
  private MapCustomInfoWindowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout CustomInfoWindow, @NonNull TextView CustomInfoWindowAddress,
      @NonNull TextView CustomInfoWindowName, @NonNull Button CustomInfoWindowNavigate) {
    this.rootView = rootView;
    this.CustomInfoWindow = CustomInfoWindow;
    this.CustomInfoWindowAddress = CustomInfoWindowAddress;
    this.CustomInfoWindowName = CustomInfoWindowName;
    this.CustomInfoWindowNavigate = CustomInfoWindowNavigate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapCustomInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapCustomInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated with attachToRoot false; a non-null parent still supplies layout
    // params, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.map_custom_info_window, parent, false);
    if (attachToParent) {
      // With attachToParent true and no parent, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapCustomInfoWindowBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      // The lookup searches below rootView rather than at rootView itself, so Custom_InfoWindow
      // has to be a descendant, not the root, even though both are LinearLayouts.
      id = R.id.Custom_InfoWindow;
      LinearLayout CustomInfoWindow = ViewBindings.findChildViewById(rootView, id);
      if (CustomInfoWindow == null) {
        break missingId;
      }

      id = R.id.Custom_InfoWindow_Address;
      TextView CustomInfoWindowAddress = ViewBindings.findChildViewById(rootView, id);
      if (CustomInfoWindowAddress == null) {
        break missingId;
      }

      id = R.id.Custom_InfoWindow_Name;
      TextView CustomInfoWindowName = ViewBindings.findChildViewById(rootView, id);
      if (CustomInfoWindowName == null) {
        break missingId;
      }

      id = R.id.Custom_InfoWindow_Navigate;
      // The view type is inferred from the variable, so a view with this id that is not a Button
      // causes a ClassCastException here.
      Button CustomInfoWindowNavigate = ViewBindings.findChildViewById(rootView, id);
      if (CustomInfoWindowNavigate == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a LinearLayout.
      return new MapCustomInfoWindowBinding((LinearLayout) rootView, CustomInfoWindow,
          CustomInfoWindowAddress, CustomInfoWindowName, CustomInfoWindowNavigate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
