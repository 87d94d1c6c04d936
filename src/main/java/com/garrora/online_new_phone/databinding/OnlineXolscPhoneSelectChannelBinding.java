/*
 * Binds the select_channel layout: its LinearLayout root doubles as ll_line_set, and a
 * RecyclerView and a TextView must be found beneath it. bind casts the root first, then looks up
 * each child id and throws on the first one that is missing.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;

public final class OnlineXolscPhoneSelectChannelBinding implements ViewBinding {
  /**
   * rootView
   * <p>
   * {@link LinearLayout}
   */
  private final LinearLayout rootView;

  /**
   * ll_line_set
   * <p>
   * {@link LinearLayout}
   */
  public final LinearLayout llLineSet;

  /**
   * online_navigation_gridview
   * <p>
   * {@link RecyclerView}
   */
  public final RecyclerView onlineNavigationGridview;

  /**
   * route
   * <p>
   * {@link TextView}
   */
  public final TextView route;

  /**
   * bind passes the same LinearLayout as rootView and llLineSet, so getRoot() and llLineSet are
   * one object.
   */
  private OnlineXolscPhoneSelectChannelBinding(LinearLayout rootView,
      LinearLayout llLineSet,
      RecyclerView onlineNavigationGridview,
      TextView route) {
    this.rootView = rootView;
    this.llLineSet = llLineSet;
    this.onlineNavigationGridview = onlineNavigationGridview;
    this.route = route;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static OnlineXolscPhoneSelectChannelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only lends layout params unless attachToParent is true; true with a null parent
   * throws in addView.
   */
  public static OnlineXolscPhoneSelectChannelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View view_ = inflater.inflate(R.layout.online_xolsc_phone_select_channel, parent, false);
    if (attachToParent) parent.addView(view_);
    return bind(view_);
  }

  public static OnlineXolscPhoneSelectChannelBinding bind(View rootView) {
    int viewId;

    // The root itself is ll_line_set, so no lookup is made; a root that is not a LinearLayout
    // throws a ClassCastException here, before either child is checked.
    LinearLayout llLineSet = (LinearLayout) rootView;

    // This id is checked before route, so when both are missing only this one is named in the
    // exception.
    viewId = R.id.online_navigation_gridview;
    RecyclerView onlineNavigationGridview = rootView.findViewById(viewId);
    if (onlineNavigationGridview == null) {
      String resId = rootView.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(resId));
    }

    viewId = R.id.route;
    TextView route = rootView.findViewById(viewId);
    if (route == null) {
      String resId = rootView.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(resId));
    }

    return new OnlineXolscPhoneSelectChannelBinding((LinearLayout) rootView, llLineSet, onlineNavigationGridview, route);
  }
}
