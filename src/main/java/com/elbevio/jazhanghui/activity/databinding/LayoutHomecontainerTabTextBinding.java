/*
 * Binds the layout_homecontainer_tab_text layout, exposing a tab's title TextView and its
 * HomeTabBottomView indicator under the root LinearLayout. Callers either go through one of the
 * two inflate overloads or pass an already inflated view to bind. Both routes end in bind, which
 * checks the title first and then the indicator, and throws before construction if either lookup
 * returns null.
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
import com.elbevio.jazhanghui.activity.mvp.courcepackage.widget.HomeTabBottomView;

public final class LayoutHomecontainerTabTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTabTitle;

  @NonNull
  public final HomeTabBottomView viewTabIndicator;

  private LayoutHomecontainerTabTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTabTitle, @NonNull HomeTabBottomView viewTabIndicator) {
    this.rootView = rootView;
    this.tvTabTitle = tvTabTitle;
    this.viewTabIndicator = viewTabIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomecontainerTabTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomecontainerTabTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params; if the view is attached at all, the explicit
    // addView below does it.
    View root = inflater.inflate(R.layout.layout_homecontainer_tab_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomecontainerTabTextBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on a miss, id holds the missing view's ID.
    int id;
    missingId: {
      id = R.id.tv_tab_title;
      TextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      id = R.id.view_tab_indicator;
      HomeTabBottomView viewTabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewTabIndicator == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with a ClassCastException, not with the
      // missing-view message.
      return new LayoutHomecontainerTabTextBinding((LinearLayout) rootView, tvTabTitle,
          viewTabIndicator);
    }
    // getResourceName gives the full package:type/entry name, so a failed indicator lookup reports
    // a name ending in id/view_tab_indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
