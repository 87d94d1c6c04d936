/*
 * Binds item_service_center_point, a LinearLayout with two required text views,
 * SCenterPointLocation and SCenterPointName. Inflation goes through the two inflate overloads into
 * bind. bind looks up SCenter_Point_Location and then SCenter_Point_Name, and throws a
 * NullPointerException naming the first one it cannot find.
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

public final class ItemServiceCenterPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView SCenterPointLocation;

  @NonNull
  public final TextView SCenterPointName;

  private ItemServiceCenterPointBinding(@NonNull LinearLayout rootView,
      @NonNull TextView SCenterPointLocation, @NonNull TextView SCenterPointName) {
    this.rootView = rootView;
    this.SCenterPointLocation = SCenterPointLocation;
    this.SCenterPointName = SCenterPointName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceCenterPointBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent, so the inflated root gets no layout params from a
    // parent and is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceCenterPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_service_center_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceCenterPointBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.SCenter_Point_Location;
      TextView SCenterPointLocation = ViewBindings.findChildViewById(rootView, id);
      if (SCenterPointLocation == null) {
        break missingId;
      }

      // This line is reached only when the location view was found. If only this name view is
      // missing, id still holds SCenter_Point_Name when the block is left, and that is the id the
      // message reports.
      id = R.id.SCenter_Point_Name;
      TextView SCenterPointName = ViewBindings.findChildViewById(rootView, id);
      if (SCenterPointName == null) {
        break missingId;
      }

      return new ItemServiceCenterPointBinding((LinearLayout) rootView, SCenterPointLocation,
          SCenterPointName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
