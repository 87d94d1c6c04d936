/*
 * Gives typed access to the activity_secondary_search_layout views: a search bar, a status layout,
 * a tab strip and a pager under a RelativeLayout root. inflate builds the tree and hands the root
 * to bind. bind finds each of the four children by id in order and throws with the name of the
 * first missing one. Only bind calls the private constructor, so every field of a returned
 * instance is set.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.widget.ViewPagerNoAnim;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.widget.HeadSearchView;

public final class ActivitySecondarySearchLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeadSearchView hsvSearchBar;

  /**
   * A child looked up by id, so it is a different view from the RelativeLayout that getRoot
   * returns.
   */
  @NonNull
  public final MultipleStatusLayout multipleLayout;

  @NonNull
  public final TabLayout tlTabLayout;

  @NonNull
  public final ViewPagerNoAnim vpnaViewPager;

  /**
   * Private; bind calls it only after all four lookups return non-null views.
   */
  private ActivitySecondarySearchLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull HeadSearchView hsvSearchBar, @NonNull MultipleStatusLayout multipleLayout,
      @NonNull TabLayout tlTabLayout, @NonNull ViewPagerNoAnim vpnaViewPager) {
    this.rootView = rootView;
    this.hsvSearchBar = hsvSearchBar;
    this.multipleLayout = multipleLayout;
    this.tlTabLayout = tlTabLayout;
    this.vpnaViewPager = vpnaViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecondarySearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecondarySearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params; the optional
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_secondary_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecondarySearchLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if tl_tab_layout is missing, the first two lookups succeed, id is left as
    // R.id.tl_tab_layout, and vpna_view_pager is never looked up.
    missingId: {
      id = R.id.hsv_search_bar;
      HeadSearchView hsvSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (hsvSearchBar == null) {
        break missingId;
      }

      id = R.id.multiple_layout;
      MultipleStatusLayout multipleLayout = ViewBindings.findChildViewById(rootView, id);
      if (multipleLayout == null) {
        break missingId;
      }

      id = R.id.tl_tab_layout;
      TabLayout tlTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tlTabLayout == null) {
        break missingId;
      }

      id = R.id.vpna_view_pager;
      ViewPagerNoAnim vpnaViewPager = ViewBindings.findChildViewById(rootView, id);
      if (vpnaViewPager == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the bound view is not a RelativeLayout.
      return new ActivitySecondarySearchLayoutBinding((RelativeLayout) rootView, hsvSearchBar,
          multipleLayout, tlTabLayout, vpnaViewPager);
    }
    // getResourceName turns the int id left by the break into its resource name, so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
