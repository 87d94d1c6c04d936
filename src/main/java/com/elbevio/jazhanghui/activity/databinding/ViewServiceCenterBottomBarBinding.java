/*
 * Binds the view_service_center_bottom_bar layout, whose root is a LinearLayout holding five bound
 * children: two LinearLayouts, two TextViews and one ImageView. bind looks each one up once and
 * stores it in a public final field, so callers reach the views directly instead of searching the
 * tree again. Both inflate overloads inflate the layout and pass its root to bind. bind stops at
 * the first id it cannot resolve and throws, so no instance exists with a field left unset.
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

public final class ViewServiceCenterBottomBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout SCenterBottomBarNotOpenView;

  @NonNull
  public final TextView SCenterBottomBarOpenLocationService;

  @NonNull
  public final LinearLayout SCenterBottomBarOpenedView;

  @NonNull
  public final ImageView SCenterBottomBarOpenedViewIcon;

  @NonNull
  public final TextView SCenterBottomBarOpenedViewInfo;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. The root is kept
   * in its own field so that getRoot can return it typed as LinearLayout.
   */
  private ViewServiceCenterBottomBarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout SCenterBottomBarNotOpenView,
      @NonNull TextView SCenterBottomBarOpenLocationService,
      @NonNull LinearLayout SCenterBottomBarOpenedView,
      @NonNull ImageView SCenterBottomBarOpenedViewIcon,
      @NonNull TextView SCenterBottomBarOpenedViewInfo) {
    this.rootView = rootView;
    this.SCenterBottomBarNotOpenView = SCenterBottomBarNotOpenView;
    this.SCenterBottomBarOpenLocationService = SCenterBottomBarOpenLocationService;
    this.SCenterBottomBarOpenedView = SCenterBottomBarOpenedView;
    this.SCenterBottomBarOpenedViewIcon = SCenterBottomBarOpenedViewIcon;
    this.SCenterBottomBarOpenedViewInfo = SCenterBottomBarOpenedViewInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewServiceCenterBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and parent only provides layout params for the
   * root. Attaching is done by hand below, which requires a non-null parent when attachToParent is
   * true. bind then runs on the same root either way.
   */
  @NonNull
  public static ViewServiceCenterBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_service_center_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewServiceCenterBottomBarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing, the exception names the
      // earliest one. If every view is absent, that is SCenterBottomBar_NotOpen_View.
      id = R.id.SCenterBottomBar_NotOpen_View;
      // findChildViewById searches below rootView and returns null when no view has the id. A view
      // with the id but of another class throws ClassCastException at this assignment instead of
      // reaching the null check.
      LinearLayout SCenterBottomBarNotOpenView = ViewBindings.findChildViewById(rootView, id);
      if (SCenterBottomBarNotOpenView == null) {
        break missingId;
      }

      id = R.id.SCenterBottomBar_OpenLocationService;
      TextView SCenterBottomBarOpenLocationService = ViewBindings.findChildViewById(rootView, id);
      if (SCenterBottomBarOpenLocationService == null) {
        break missingId;
      }

      id = R.id.SCenterBottomBar_Opened_View;
      LinearLayout SCenterBottomBarOpenedView = ViewBindings.findChildViewById(rootView, id);
      if (SCenterBottomBarOpenedView == null) {
        break missingId;
      }

      id = R.id.SCenterBottomBar_Opened_View_Icon;
      ImageView SCenterBottomBarOpenedViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (SCenterBottomBarOpenedViewIcon == null) {
        break missingId;
      }

      id = R.id.SCenterBottomBar_Opened_View_Info;
      TextView SCenterBottomBarOpenedViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (SCenterBottomBarOpenedViewInfo == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a missing child is reported
      // before a root of the wrong type would fail this cast.
      return new ViewServiceCenterBottomBarBinding((LinearLayout) rootView,
          SCenterBottomBarNotOpenView, SCenterBottomBarOpenLocationService,
          SCenterBottomBarOpenedView, SCenterBottomBarOpenedViewIcon,
          SCenterBottomBarOpenedViewInfo);
    }
    // Example: the first three lookups succeed and SCenterBottomBar_Opened_View_Icon is absent. id
    // then holds that constant, and the message ends with id/SCenterBottomBar_Opened_View_Icon.
    // getResourceName throws Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
