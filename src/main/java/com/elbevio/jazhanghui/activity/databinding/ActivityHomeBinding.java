/*
 * Binds the activity_home layout: a RelativeLayout root with a bottom TabLayout, a FrameLayout
 * content area and a UserIncompleteInfoTips view. inflate builds the tree and finishes through
 * bind. bind checks the three children in the order tab, content, tips and throws on the first one
 * absent. The binding only keeps references and sets no listeners or state on the views.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.home.UserIncompleteInfoTips;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout homeBottomTab;

  @NonNull
  public final FrameLayout homeMainContent;

  @NonNull
  public final UserIncompleteInfoTips userIncompleteInfoTips;

  private ActivityHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull TabLayout homeBottomTab, @NonNull FrameLayout homeMainContent,
      @NonNull UserIncompleteInfoTips userIncompleteInfoTips) {
    this.rootView = rootView;
    this.homeBottomTab = homeBottomTab;
    this.homeMainContent = homeMainContent;
    this.userIncompleteInfoTips = userIncompleteInfoTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root keeps default layout params until
    // something else adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout root itself rather than the parent, which
    // is what bind needs to cast. A true attachToParent then adds that root, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Leaving the block means a required child view is missing; id holds its ID.
    int id;
    missingId: {
      id = R.id.homeBottomTab;
      TabLayout homeBottomTab = ViewBindings.findChildViewById(rootView, id);
      if (homeBottomTab == null) {
        break missingId;
      }

      id = R.id.homeMainContent;
      FrameLayout homeMainContent = ViewBindings.findChildViewById(rootView, id);
      if (homeMainContent == null) {
        break missingId;
      }

      id = R.id.userIncompleteInfoTips;
      // Because the lookup is generic, a layout that declares some other class under this ID fails
      // here with ClassCastException instead of reaching the missing-ID path.
      UserIncompleteInfoTips userIncompleteInfoTips = ViewBindings.findChildViewById(rootView, id);
      if (userIncompleteInfoTips == null) {
        break missingId;
      }

      // Casting assumes the layout's top element is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityHomeBinding((RelativeLayout) rootView, homeBottomTab, homeMainContent,
          userIncompleteInfoTips);
    }
    // The name comes from whichever ID was assigned last before the break, so it always names the
    // child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
