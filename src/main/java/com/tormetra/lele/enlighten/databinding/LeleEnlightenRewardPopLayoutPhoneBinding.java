/*
 * Binds the phone layout lele_enlighten_reward_pop_layout_phone to five typed fields under a
 * ConstraintLayout root, using the same IDs in the same order as the non-phone pop binding.
 * Callers get an instance through inflate, which creates the tree and optionally adds it to a
 * parent, or through bind on an existing root. Either path ends in bind's all-or-nothing lookup.
 */
package com.tormetra.lele.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.enlighten.R;

public final class LeleEnlightenRewardPopLayoutPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView beanAddTv;

  @NonNull
  public final ConstraintLayout beanCl;

  @NonNull
  public final ImageView beanIv;

  @NonNull
  public final TextView beanTv;

  @NonNull
  public final ImageView popBottomPolygon;

  private LeleEnlightenRewardPopLayoutPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView beanAddTv, @NonNull ConstraintLayout beanCl, @NonNull ImageView beanIv,
      @NonNull TextView beanTv, @NonNull ImageView popBottomPolygon) {
    this.rootView = rootView;
    this.beanAddTv = beanAddTv;
    this.beanCl = beanCl;
    this.beanIv = beanIv;
    this.beanTv = beanTv;
    this.popBottomPolygon = popBottomPolygon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleEnlightenRewardPopLayoutPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a view with no parent; the caller must add the returned binding's getRoot() to a
    // hierarchy before it shows.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleEnlightenRewardPopLayoutPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource chosen here is what separates this class's inflate from its non-phone
    // counterpart; the IDs looked up in bind are identical.
    View root = inflater.inflate(R.layout.lele_enlighten_reward_pop_layout_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on root, not parent, so lookups stay within the newly inflated tree even when
    // it was just attached.
    return bind(root);
  }

  @NonNull
  public static LeleEnlightenRewardPopLayoutPhoneBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.bean_add_tv;
      TextView beanAddTv = rootView.findViewById(id);
      if (beanAddTv == null) {
        break missingId;
      }

      id = R.id.bean_cl;
      ConstraintLayout beanCl = rootView.findViewById(id);
      if (beanCl == null) {
        break missingId;
      }

      id = R.id.bean_iv;
      ImageView beanIv = rootView.findViewById(id);
      if (beanIv == null) {
        break missingId;
      }

      id = R.id.bean_tv;
      TextView beanTv = rootView.findViewById(id);
      if (beanTv == null) {
        break missingId;
      }

      id = R.id.pop_bottom_polygon;
      ImageView popBottomPolygon = rootView.findViewById(id);
      if (popBottomPolygon == null) {
        break missingId;
      }

      // The lookups above do not check the root's type. A root of another type throws
      // ClassCastException only after all five children were found.
      return new LeleEnlightenRewardPopLayoutPhoneBinding((ConstraintLayout) rootView, beanAddTv,
          beanCl, beanIv, beanTv, popBottomPolygon);
    }
    // Example: if bean_iv is missing, bean_add_tv and bean_cl are found first, the break leaves id
    // at bean_iv, and the exception message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
