/*
 * Binds the views of xes_report_tips_layout to typed fields. inflate builds the tree and passes
 * its root to bind, which resolves six children by id and builds the binding only when every one
 * is found. A missing child ends in a NullPointerException naming its field, and the root must be
 * a RelativeLayout.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elbevio.jazhanghui.activity.R;

public final class XesReportTipsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as RelativeLayout, so the view under cross_tips_bg_img must be a RelativeLayout or the
   * lookup in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout crossTipsBgImg;

  @NonNull
  public final ImageView firstCrossImg;

  @NonNull
  public final ImageView imgCrossLast;

  @NonNull
  public final LinearLayout xesTipsOne;

  @NonNull
  public final LinearLayout xesTipsThree;

  @NonNull
  public final LinearLayout xesTipsTwo;

  private XesReportTipsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout crossTipsBgImg, @NonNull ImageView firstCrossImg,
      @NonNull ImageView imgCrossLast, @NonNull LinearLayout xesTipsOne,
      @NonNull LinearLayout xesTipsThree, @NonNull LinearLayout xesTipsTwo) {
    this.rootView = rootView;
    this.crossTipsBgImg = crossTipsBgImg;
    this.firstCrossImg = firstCrossImg;
    this.imgCrossLast = imgCrossLast;
    this.xesTipsOne = xesTipsOne;
    this.xesTipsThree = xesTipsThree;
    this.xesTipsTwo = xesTipsTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XesReportTipsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root stays detached until the caller adds it to a view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XesReportTipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root rather than the parent, which is
    // the view bind expects; the parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.xes_report_tips_layout, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XesReportTipsLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its field name.
    int id;
    String missingView;
    missingId: {
      // The order is alphabetical by field name: xesTipsThree is checked before xesTipsTwo, so if
      // both are absent the message names xesTipsThree.
      id = R.id.cross_tips_bg_img;
      missingView = "crossTipsBgImg";
      RelativeLayout crossTipsBgImg = rootView.findViewById(id);
      if (crossTipsBgImg == null) {
        break missingId;
      }

      id = R.id.first_cross_img;
      missingView = "firstCrossImg";
      ImageView firstCrossImg = rootView.findViewById(id);
      if (firstCrossImg == null) {
        break missingId;
      }

      id = R.id.img_cross_last;
      missingView = "imgCrossLast";
      ImageView imgCrossLast = rootView.findViewById(id);
      if (imgCrossLast == null) {
        break missingId;
      }

      id = R.id.xes_tips_one;
      missingView = "xesTipsOne";
      LinearLayout xesTipsOne = rootView.findViewById(id);
      if (xesTipsOne == null) {
        break missingId;
      }

      id = R.id.xes_tips_three;
      missingView = "xesTipsThree";
      LinearLayout xesTipsThree = rootView.findViewById(id);
      if (xesTipsThree == null) {
        break missingId;
      }

      id = R.id.xes_tips_two;
      missingView = "xesTipsTwo";
      LinearLayout xesTipsTwo = rootView.findViewById(id);
      if (xesTipsTwo == null) {
        break missingId;
      }

      // The RelativeLayout cast runs last, after all six lookups have succeeded.
      return new XesReportTipsLayoutBinding((RelativeLayout) rootView, crossTipsBgImg,
          firstCrossImg, imgCrossLast, xesTipsOne, xesTipsThree, xesTipsTwo);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
