/*
 * Binds one media interaction cell layout: a RelativeLayout root holding a background image and a
 * PhoneCellInteractItemManagerView. Both inflate overloads end in bind, which looks up the two
 * views in order and throws a NullPointerException naming the first ID it cannot find.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.ldclassroom.view.PhoneCellInteractItemManagerView;

public final class OnlineXolscPhoneSmallClassLayerContentMediaInteractCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBg;

  /**
   * The lookup casts the view under ll_cell_root to PhoneCellInteractItemManagerView, failing with
   * ClassCastException if another class is there.
   */
  @NonNull
  public final PhoneCellInteractItemManagerView llCellRoot;

  private OnlineXolscPhoneSmallClassLayerContentMediaInteractCellBinding(
      @NonNull RelativeLayout rootView, @NonNull ImageView imgBg,
      @NonNull PhoneCellInteractItemManagerView llCellRoot) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.llCellRoot = llCellRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassLayerContentMediaInteractCellBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassLayerContentMediaInteractCellBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params. Attaching is left to addView so that bind always
    // gets the inflated root, not the parent.
    View root = inflater.inflate(R.layout.online_xolsc_phone_small_class_layer_content_media_interact_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassLayerContentMediaInteractCellBinding bind(
      @NonNull View rootView) {
    // id tracks the view being looked up, so a miss reports that view's name.
    int id;
    // A miss in either lookup breaks out with id naming that view. For example, with no img_bg,
    // ll_cell_root is never searched.
    missingId: {
      id = R.id.img_bg;
      ImageView imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.ll_cell_root;
      PhoneCellInteractItemManagerView llCellRoot = rootView.findViewById(id);
      if (llCellRoot == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a RelativeLayout is only detected after
      // both children are found.
      return new OnlineXolscPhoneSmallClassLayerContentMediaInteractCellBinding(
          (RelativeLayout) rootView, imgBg, llCellRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
