/*
 * Binds the view_service_center_top_tabs layout, whose root is a RelativeLayout, to ten children:
 * two RelativeLayout tabs, each with an icon and a text, plus a LinearLayout, its ImageView and
 * two TextViews. Four of these are found with the same R.id constants that
 * ViewServiceCenterBottomBarBinding uses, so each binding resolves those ids within its own root
 * only. inflate creates the tree, and bind resolves every id in order and stores the views in
 * public final fields. A missing id ends bind with a NullPointerException naming it, so a binding
 * never holds a partial set.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ViewServiceCenterTopTabsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by R.id.SCenterBottomBar_OpenLocationService, the same id the bottom-bar binding uses.
   * Because lookup starts at this binding's root, the two never return each other's view.
   */
  @NonNull
  public final TextView SCenterBottomBarOpenLocationService;

  @NonNull
  public final LinearLayout SCenterBottomBarOpenedView;

  @NonNull
  public final ImageView SCenterBottomBarOpenedViewIcon;

  @NonNull
  public final TextView SCenterBottomBarOpenedViewInfo;

  @NonNull
  public final RelativeLayout SCenterTopTab1;

  @NonNull
  public final ImageView SCenterTopTab1Icon;

  @NonNull
  public final TextView SCenterTopTab1Text;

  @NonNull
  public final RelativeLayout SCenterTopTab2;

  @NonNull
  public final ImageView SCenterTopTab2Icon;

  @NonNull
  public final TextView SCenterTopTab2Text;

  /**
   * Private, so instances come only from bind. Several parameters share a type, such as the two
   * RelativeLayout tabs, so their order must match the assignments below, or views would be
   * swapped silently.
   */
  private ViewServiceCenterTopTabsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView SCenterBottomBarOpenLocationService,
      @NonNull LinearLayout SCenterBottomBarOpenedView,
      @NonNull ImageView SCenterBottomBarOpenedViewIcon,
      @NonNull TextView SCenterBottomBarOpenedViewInfo,
      @NonNull RelativeLayout SCenterTopTab1, @NonNull ImageView SCenterTopTab1Icon,
      @NonNull TextView SCenterTopTab1Text, @NonNull RelativeLayout SCenterTopTab2,
      @NonNull ImageView SCenterTopTab2Icon, @NonNull TextView SCenterTopTab2Text) {
    this.rootView = rootView;
    this.SCenterBottomBarOpenLocationService = SCenterBottomBarOpenLocationService;
    this.SCenterBottomBarOpenedView = SCenterBottomBarOpenedView;
    this.SCenterBottomBarOpenedViewIcon = SCenterBottomBarOpenedViewIcon;
    this.SCenterBottomBarOpenedViewInfo = SCenterBottomBarOpenedViewInfo;
    this.SCenterTopTab1 = SCenterTopTab1;
    this.SCenterTopTab1Icon = SCenterTopTab1Icon;
    this.SCenterTopTab1Text = SCenterTopTab1Text;
    this.SCenterTopTab2 = SCenterTopTab2;
    this.SCenterTopTab2Icon = SCenterTopTab2Icon;
    this.SCenterTopTab2Text = SCenterTopTab2Text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewServiceCenterTopTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container, and the
    // caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewServiceCenterTopTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only shapes the root's layout params here. Attaching is a separate step
    // below, and it throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.view_service_center_top_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewServiceCenterTopTabsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Ids are checked in this fixed order, and the exception reports the earliest missing one.
      // With both tabs missing, for instance, it names SCenterTopTab_1 and never reaches
      // SCenterTopTab_2.
      id = R.id.SCenterBottomBar_OpenLocationService;
      // findChildViewById looks only beneath rootView and returns null if nothing matches. A view
      // with this id of a non-TextView class throws ClassCastException at this assignment.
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

      id = R.id.SCenterTopTab_1;
      RelativeLayout SCenterTopTab1 = ViewBindings.findChildViewById(rootView, id);
      if (SCenterTopTab1 == null) {
        break missingId;
      }

      id = R.id.SCenterTopTab_1_Icon;
      ImageView SCenterTopTab1Icon = ViewBindings.findChildViewById(rootView, id);
      if (SCenterTopTab1Icon == null) {
        break missingId;
      }

      id = R.id.SCenterTopTab_1_Text;
      TextView SCenterTopTab1Text = ViewBindings.findChildViewById(rootView, id);
      if (SCenterTopTab1Text == null) {
        break missingId;
      }

      id = R.id.SCenterTopTab_2;
      RelativeLayout SCenterTopTab2 = ViewBindings.findChildViewById(rootView, id);
      if (SCenterTopTab2 == null) {
        break missingId;
      }

      id = R.id.SCenterTopTab_2_Icon;
      ImageView SCenterTopTab2Icon = ViewBindings.findChildViewById(rootView, id);
      if (SCenterTopTab2Icon == null) {
        break missingId;
      }

      id = R.id.SCenterTopTab_2_Text;
      TextView SCenterTopTab2Text = ViewBindings.findChildViewById(rootView, id);
      if (SCenterTopTab2Text == null) {
        break missingId;
      }

      // Casting the root last means a missing child is reported before a root that is not a
      // RelativeLayout could fail with ClassCastException.
      return new ViewServiceCenterTopTabsBinding((RelativeLayout) rootView,
          SCenterBottomBarOpenLocationService, SCenterBottomBarOpenedView,
          SCenterBottomBarOpenedViewIcon, SCenterBottomBarOpenedViewInfo, SCenterTopTab1,
          SCenterTopTab1Icon, SCenterTopTab1Text, SCenterTopTab2, SCenterTopTab2Icon,
          SCenterTopTab2Text);
    }
    // Example: if everything through SCenterTopTab_2 resolves but SCenterTopTab_2_Icon does not,
    // id holds R.id.SCenterTopTab_2_Icon and the message ends with id/SCenterTopTab_2_Icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
