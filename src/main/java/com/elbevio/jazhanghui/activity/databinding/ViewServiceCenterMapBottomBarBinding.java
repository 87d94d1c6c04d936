/*
 * Binds the view_service_center_map_bottom_bar layout, whose root is a BlurLayout, to ten child
 * views: three TextViews, three LinearLayouts, three ImageViews and a Button. The views are
 * resolved once in bind and then kept in public final fields for direct use. inflate builds the
 * view tree and feeds its root to bind. bind can also be given an existing root. bind checks the
 * ten ids one after another and throws a NullPointerException naming the first missing id, so
 * every constructed binding has all ten references.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.widget.layout.BlurLayout;

public final class ViewServiceCenterMapBottomBarBinding implements ViewBinding {
  @NonNull
  private final BlurLayout rootView;

  @NonNull
  public final TextView SCenterMapBottomBarAddress;

  @NonNull
  public final LinearLayout SCenterMapBottomBarAddressAndDistance;

  @NonNull
  public final LinearLayout SCenterMapBottomBarBottom;

  @NonNull
  public final TextView SCenterMapBottomBarDistance;

  @NonNull
  public final Button SCenterMapBottomBarGoHere;

  @NonNull
  public final ImageView SCenterMapBottomBarIcon;

  @NonNull
  public final TextView SCenterMapBottomBarName;

  @NonNull
  public final ImageView SCenterMapBottomBarPhone;

  @NonNull
  public final LinearLayout SCenterMapBottomBarTop;

  @NonNull
  public final ImageView SCenterMapBottomBarTopButton;

  /**
   * Private, so bind is the only way in, and only after every lookup has returned a view. Argument
   * order must match the field list, because several parameters share a type and swapping two
   * would compile without error.
   */
  private ViewServiceCenterMapBottomBarBinding(@NonNull BlurLayout rootView,
      @NonNull TextView SCenterMapBottomBarAddress,
      @NonNull LinearLayout SCenterMapBottomBarAddressAndDistance,
      @NonNull LinearLayout SCenterMapBottomBarBottom,
      @NonNull TextView SCenterMapBottomBarDistance, @NonNull Button SCenterMapBottomBarGoHere,
      @NonNull ImageView SCenterMapBottomBarIcon, @NonNull TextView SCenterMapBottomBarName,
      @NonNull ImageView SCenterMapBottomBarPhone, @NonNull LinearLayout SCenterMapBottomBarTop,
      @NonNull ImageView SCenterMapBottomBarTopButton) {
    this.rootView = rootView;
    this.SCenterMapBottomBarAddress = SCenterMapBottomBarAddress;
    this.SCenterMapBottomBarAddressAndDistance = SCenterMapBottomBarAddressAndDistance;
    this.SCenterMapBottomBarBottom = SCenterMapBottomBarBottom;
    this.SCenterMapBottomBarDistance = SCenterMapBottomBarDistance;
    this.SCenterMapBottomBarGoHere = SCenterMapBottomBarGoHere;
    this.SCenterMapBottomBarIcon = SCenterMapBottomBarIcon;
    this.SCenterMapBottomBarName = SCenterMapBottomBarName;
    this.SCenterMapBottomBarPhone = SCenterMapBottomBarPhone;
    this.SCenterMapBottomBarTop = SCenterMapBottomBarTop;
    this.SCenterMapBottomBarTopButton = SCenterMapBottomBarTopButton;
  }

  @Override
  @NonNull
  public BlurLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewServiceCenterMapBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the inflater ignores the root's layout_ attributes, and
    // the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewServiceCenterMapBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while parent, when given, still supplies matching
    // layout params for the root. Attaching is done below only on request, and it then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_service_center_map_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewServiceCenterMapBottomBarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Order matters only for which id the exception reports. With SCenterMapBottomBar_Address
      // missing, the exception names it even if later views are also absent.
      id = R.id.SCenterMapBottomBar_Address;
      // findChildViewById searches beneath rootView and yields null when no descendant has the id.
      // A match of a different view class fails with ClassCastException at this assignment, not at
      // the null check.
      TextView SCenterMapBottomBarAddress = ViewBindings.findChildViewById(rootView, id);
      if (SCenterMapBottomBarAddress == null) {
        break missingId;
      }

      id = R.id.SCenterMapBottomBar_AddressAndDistance;
      LinearLayout SCenterMapBottomBarAddressAndDistance = ViewBindings.findChildViewById(rootView, id);
      if (SCenterMapBottomBarAddressAndDistance == null) {
        break missingId;
      }

      id = R.id.SCenterMapBottomBar_Bottom;
      LinearLayout SCenterMapBottomBarBottom = ViewBindings.findChildViewById(rootView, id);
      if (SCenterMapBottomBarBottom == null) {
        break missingId;
      }

      id = R.id.SCenterMapBottomBar_Distance;
      TextView SCenterMapBottomBarDistance = ViewBindings.findChildViewById(rootView, id);
      if (SCenterMapBottomBarDistance == null) {
        break missingId;
      }

      id = R.id.SCenterMapBottomBar_GoHere;
      // Typed as Button, so the layout must use Button or a subclass for this id, or the
      // assignment throws.
      Button SCenterMapBottomBarGoHere = ViewBindings.findChildViewById(rootView, id);
      if (SCenterMapBottomBarGoHere == null) {
        break missingId;
      }

      id = R.id.SCenterMapBottomBar_Icon;
      ImageView SCenterMapBottomBarIcon = ViewBindings.findChildViewById(rootView, id);
      if (SCenterMapBottomBarIcon == null) {
        break missingId;
      }

      id = R.id.SCenterMapBottomBar_Name;
      TextView SCenterMapBottomBarName = ViewBindings.findChildViewById(rootView, id);
      if (SCenterMapBottomBarName == null) {
        break missingId;
      }

      id = R.id.SCenterMapBottomBar_Phone;
      ImageView SCenterMapBottomBarPhone = ViewBindings.findChildViewById(rootView, id);
      if (SCenterMapBottomBarPhone == null) {
        break missingId;
      }

      id = R.id.SCenterMapBottomBar_Top;
      LinearLayout SCenterMapBottomBarTop = ViewBindings.findChildViewById(rootView, id);
      if (SCenterMapBottomBarTop == null) {
        break missingId;
      }

      id = R.id.SCenterMapBottomBar_Top_Button;
      ImageView SCenterMapBottomBarTopButton = ViewBindings.findChildViewById(rootView, id);
      if (SCenterMapBottomBarTopButton == null) {
        break missingId;
      }

      // The cast to BlurLayout comes after all ten lookups, so a missing child is reported first.
      // A root of any other class throws ClassCastException here.
      return new ViewServiceCenterMapBottomBarBinding((BlurLayout) rootView,
          SCenterMapBottomBarAddress, SCenterMapBottomBarAddressAndDistance,
          SCenterMapBottomBarBottom, SCenterMapBottomBarDistance, SCenterMapBottomBarGoHere,
          SCenterMapBottomBarIcon, SCenterMapBottomBarName, SCenterMapBottomBarPhone,
          SCenterMapBottomBarTop, SCenterMapBottomBarTopButton);
    }
    // Example: if the first eight lookups succeed and SCenterMapBottomBar_Top is absent, id holds
    // R.id.SCenterMapBottomBar_Top and the message ends with id/SCenterMapBottomBar_Top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
