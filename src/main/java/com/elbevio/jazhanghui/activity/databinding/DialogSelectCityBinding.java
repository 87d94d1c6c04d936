/*
 * Wraps the dialog_select_city layout by resolving seventeen child views once and keeping them as
 * public final fields under a RelativeLayout root. The views include two RecyclerViews, a
 * ConstraintLayout and a MultipleStatusLayout. The inflate overloads create the tree and delegate
 * to bind, which checks every id in a fixed order before constructing anything. A caller gets
 * either a binding whose fields are all non-null or a NullPointerException naming the first absent
 * id. A root that is not a RelativeLayout fails with ClassCastException, but only after all
 * lookups pass.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.elbevio.jazhanghui.activity.R;

public final class DialogSelectCityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final RecyclerView cityRecycle;

  @NonNull
  public final RecyclerView cityRecycleChild;

  @NonNull
  public final ConstraintLayout dataConstraint;

  /**
   * Plain View type, so a view of any class with this id passes; divTop below behaves the same
   * way.
   */
  @NonNull
  public final View divBottom;

  @NonNull
  public final View divTop;

  /**
   * bind only requires that the view under error_layout be a MultipleStatusLayout or a subclass of
   * it.
   */
  @NonNull
  public final MultipleStatusLayout errorLayout;

  @NonNull
  public final ImageView ivHomeDialogCityLocation;

  @NonNull
  public final ImageView ivHomeDialogCityRefresh;

  @NonNull
  public final LinearLayout layoutHomeDialogCity;

  @NonNull
  public final RelativeLayout locationLayout;

  /**
   * Declared as a LinearLayout, not a TextView, so bind casts the view under open_location_text to
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout openLocationText;

  @NonNull
  public final TextView requestLocationText;

  @NonNull
  public final TextView selectCityTips;

  @NonNull
  public final TextView selectCityTitleText;

  @NonNull
  public final TextView tvHomeDialogCityLocation;

  @NonNull
  public final TextView tvHomeDialogLocationState;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private DialogSelectCityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backImg,
      @NonNull RecyclerView cityRecycle, @NonNull RecyclerView cityRecycleChild,
      @NonNull ConstraintLayout dataConstraint, @NonNull View divBottom, @NonNull View divTop,
      @NonNull MultipleStatusLayout errorLayout, @NonNull ImageView ivHomeDialogCityLocation,
      @NonNull ImageView ivHomeDialogCityRefresh, @NonNull LinearLayout layoutHomeDialogCity,
      @NonNull RelativeLayout locationLayout, @NonNull LinearLayout openLocationText,
      @NonNull TextView requestLocationText, @NonNull TextView selectCityTips,
      @NonNull TextView selectCityTitleText, @NonNull TextView tvHomeDialogCityLocation,
      @NonNull TextView tvHomeDialogLocationState) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.cityRecycle = cityRecycle;
    this.cityRecycleChild = cityRecycleChild;
    this.dataConstraint = dataConstraint;
    this.divBottom = divBottom;
    this.divTop = divTop;
    this.errorLayout = errorLayout;
    this.ivHomeDialogCityLocation = ivHomeDialogCityLocation;
    this.ivHomeDialogCityRefresh = ivHomeDialogCityRefresh;
    this.layoutHomeDialogCity = layoutHomeDialogCity;
    this.locationLayout = locationLayout;
    this.openLocationText = openLocationText;
    this.requestLocationText = requestLocationText;
    this.selectCityTips = selectCityTips;
    this.selectCityTitleText = selectCityTitleText;
    this.tvHomeDialogCityLocation = tvHomeDialogCityLocation;
    this.tvHomeDialogLocationState = tvHomeDialogLocationState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received, typed more narrowly than the View
    // declared by ViewBinding.
    return rootView;
  }

  @NonNull
  public static DialogSelectCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attaching, so the tree
    // is built detached with no parent to supply layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when a parent is given it only supplies layout params. The
    // addView below does the attaching, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_select_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectCityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in the order of the field names. When several ids are absent, only the first in
    // this order is reported; for example, back_img is reported before city_recycle.
    missingId: {
      id = R.id.back_img;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.city_recycle;
      RecyclerView cityRecycle = ViewBindings.findChildViewById(rootView, id);
      if (cityRecycle == null) {
        break missingId;
      }

      id = R.id.city_recycle_child;
      RecyclerView cityRecycleChild = ViewBindings.findChildViewById(rootView, id);
      if (cityRecycleChild == null) {
        break missingId;
      }

      id = R.id.data_constraint;
      // The result is cast to ConstraintLayout on assignment, so a view of another class under
      // data_constraint throws ClassCastException here rather than being reported as missing.
      ConstraintLayout dataConstraint = ViewBindings.findChildViewById(rootView, id);
      if (dataConstraint == null) {
        break missingId;
      }

      id = R.id.divBottom;
      View divBottom = ViewBindings.findChildViewById(rootView, id);
      if (divBottom == null) {
        break missingId;
      }

      id = R.id.divTop;
      View divTop = ViewBindings.findChildViewById(rootView, id);
      if (divTop == null) {
        break missingId;
      }

      id = R.id.error_layout;
      MultipleStatusLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.ivHomeDialogCityLocation;
      ImageView ivHomeDialogCityLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeDialogCityLocation == null) {
        break missingId;
      }

      id = R.id.ivHomeDialogCityRefresh;
      ImageView ivHomeDialogCityRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeDialogCityRefresh == null) {
        break missingId;
      }

      id = R.id.layoutHomeDialogCity;
      LinearLayout layoutHomeDialogCity = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeDialogCity == null) {
        break missingId;
      }

      id = R.id.location_layout;
      RelativeLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.open_location_text;
      LinearLayout openLocationText = ViewBindings.findChildViewById(rootView, id);
      if (openLocationText == null) {
        break missingId;
      }

      id = R.id.request_location_text;
      TextView requestLocationText = ViewBindings.findChildViewById(rootView, id);
      if (requestLocationText == null) {
        break missingId;
      }

      id = R.id.select_city_tips;
      TextView selectCityTips = ViewBindings.findChildViewById(rootView, id);
      if (selectCityTips == null) {
        break missingId;
      }

      id = R.id.select_city_title_text;
      TextView selectCityTitleText = ViewBindings.findChildViewById(rootView, id);
      if (selectCityTitleText == null) {
        break missingId;
      }

      id = R.id.tvHomeDialogCityLocation;
      TextView tvHomeDialogCityLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeDialogCityLocation == null) {
        break missingId;
      }

      id = R.id.tvHomeDialogLocationState;
      TextView tvHomeDialogLocationState = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeDialogLocationState == null) {
        break missingId;
      }

      // The root cast happens only here, after all seventeen lookups have succeeded.
      return new DialogSelectCityBinding((RelativeLayout) rootView, backImg, cityRecycle,
          cityRecycleChild, dataConstraint, divBottom, divTop, errorLayout, ivHomeDialogCityLocation,
          ivHomeDialogCityRefresh, layoutHomeDialogCity, locationLayout, openLocationText,
          requestLocationText, selectCityTips, selectCityTitleText, tvHomeDialogCityLocation,
          tvHomeDialogLocationState);
    }
    // id still holds the id whose lookup returned null. For example, with select_city_tips absent,
    // the thirteen views found before it are discarded and the message ends with
    // id/select_city_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
