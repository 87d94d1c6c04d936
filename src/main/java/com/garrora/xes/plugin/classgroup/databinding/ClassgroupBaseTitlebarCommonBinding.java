/*
 * Binds the classgroup_base_titlebar_common layout, a RelativeLayout title bar with a title text
 * and left and right image containers. The root view is exposed twice: as the private root
 * returned by getRoot and as the public customTitile field. The other three fields come from child
 * lookups in bind. Either inflate overload creates the root and then calls bind.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupBaseTitlebarCommonBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout customTitile;

  public final TextView titleText;

  public final LinearLayout titlebarImageLeftLayout;

  public final LinearLayout titlebarImageRightLayout;

  private ClassgroupBaseTitlebarCommonBinding(RelativeLayout rootView,
      RelativeLayout customTitile, TextView titleText,
      LinearLayout titlebarImageLeftLayout, LinearLayout titlebarImageRightLayout) {
    this.rootView = rootView;
    this.customTitile = customTitile;
    this.titleText = titleText;
    this.titlebarImageLeftLayout = titlebarImageLeftLayout;
    this.titlebarImageRightLayout = titlebarImageRightLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ClassgroupBaseTitlebarCommonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ClassgroupBaseTitlebarCommonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.classgroup_base_titlebar_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ClassgroupBaseTitlebarCommonBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    RelativeLayout customTitile = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.titlebar_image_left_layout;
      LinearLayout titlebarImageLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (titlebarImageLeftLayout == null) {
        break missingId;
      }

      id = R.id.titlebar_image_right_layout;
      LinearLayout titlebarImageRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (titlebarImageRightLayout == null) {
        break missingId;
      }

      return new ClassgroupBaseTitlebarCommonBinding((RelativeLayout) rootView, customTitile,
          titleText, titlebarImageLeftLayout, titlebarImageRightLayout);
    }
    // Reached only through break. For example, if title_text and titlebar_image_left_layout were
    // found but titlebar_image_right_layout was not, id holds the last one and its name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
