/*
 * Binds the tips layout to typed view references. Both inflate overloads load
 * R.layout.crossreport_activity_tips_layout and pass its root to bind. bind looks up six child
 * views by id and wraps them, with the root, in one holder whose fields never change. The holder
 * is built only after every lookup succeeds, so a returned instance never holds a null view.
 */
package com.garrora.xes.business.crossreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.crossreport.R;

public final class CrossreportActivityTipsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private CrossreportActivityTipsLayoutBinding(@NonNull RelativeLayout rootView,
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
  public static CrossreportActivityTipsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-based layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrossreportActivityTipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Passing
    // false makes the inflater return the layout root rather than the parent, so bind receives the
    // right view even when attaching follows.
    View root = inflater.inflate(R.layout.crossreport_activity_tips_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrossreportActivityTipsLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Ids are checked in this fixed order. If both first_cross_img and xes_tips_two are absent,
      // id still holds first_cross_img at the break, so only that one is reported.
      id = R.id.cross_tips_bg_img;
      RelativeLayout crossTipsBgImg = ViewBindings.findChildViewById(rootView, id);
      if (crossTipsBgImg == null) {
        break missingId;
      }

      id = R.id.first_cross_img;
      ImageView firstCrossImg = ViewBindings.findChildViewById(rootView, id);
      if (firstCrossImg == null) {
        break missingId;
      }

      id = R.id.img_cross_last;
      ImageView imgCrossLast = ViewBindings.findChildViewById(rootView, id);
      if (imgCrossLast == null) {
        break missingId;
      }

      id = R.id.xes_tips_one;
      LinearLayout xesTipsOne = ViewBindings.findChildViewById(rootView, id);
      if (xesTipsOne == null) {
        break missingId;
      }

      id = R.id.xes_tips_three;
      LinearLayout xesTipsThree = ViewBindings.findChildViewById(rootView, id);
      if (xesTipsThree == null) {
        break missingId;
      }

      id = R.id.xes_tips_two;
      LinearLayout xesTipsTwo = ViewBindings.findChildViewById(rootView, id);
      if (xesTipsTwo == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout; a root of another type throws
      // ClassCastException here.
      return new CrossreportActivityTipsLayoutBinding((RelativeLayout) rootView, crossTipsBgImg,
          firstCrossImg, imgCrossLast, xesTipsOne, xesTipsThree, xesTipsTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
