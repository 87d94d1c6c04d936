/*
 * Binds the menu-item layout, whose root is a LinearLayout, and exposes its two ImageView
 * children. inflate builds the tree and hands it to bind. bind finds both images in a fixed order
 * and throws on the first absent one, so an instance always holds non-null views.
 */
package com.garrora.xes.business.crossreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.crossreport.R;

public final class CrossreportMenuItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView crossreportSobotImg;

  @NonNull
  public final ImageView crossreportTipsImg;

  private CrossreportMenuItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView crossreportSobotImg, @NonNull ImageView crossreportTipsImg) {
    this.rootView = rootView;
    this.crossreportSobotImg = crossreportSobotImg;
    this.crossreportTipsImg = crossreportTipsImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrossreportMenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrossreportMenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the item's own root comes back for bind. Attaching, when asked, is
    // done with addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.crossreport_menu_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrossreportMenuItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Labeled block: a missing image breaks out with id still set to it. If both images are
    // missing, only crossreport_sobot_img is reported, because it is checked first.
    missingId: {
      id = R.id.crossreport_sobot_img;
      ImageView crossreportSobotImg = ViewBindings.findChildViewById(rootView, id);
      if (crossreportSobotImg == null) {
        break missingId;
      }

      id = R.id.crossreport_tips_img;
      ImageView crossreportTipsImg = ViewBindings.findChildViewById(rootView, id);
      if (crossreportTipsImg == null) {
        break missingId;
      }

      // The root is cast without a check, after both lookups have passed. A root of any other type
      // throws ClassCastException here.
      return new CrossreportMenuItemLayoutBinding((LinearLayout) rootView, crossreportSobotImg,
          crossreportTipsImg);
    }
    // Turns the stored id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
