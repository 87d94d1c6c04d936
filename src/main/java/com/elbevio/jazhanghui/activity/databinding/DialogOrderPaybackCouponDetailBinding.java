/*
 * Binds the dialog_order_payback_coupon_detail layout: a LinearLayout root with a RadioGroup, a
 * close image, a title row, a RecyclerView and a title text. inflate builds the view tree and
 * passes its root to bind, which resolves the five children by id, couponTypes first. It returns a
 * binding only if all five are found; otherwise it throws with the resource name of the first
 * missing one.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class DialogOrderPaybackCouponDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A RadioGroup, so checked-state listeners and queries go through this field.
   */
  @NonNull
  public final RadioGroup couponTypes;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private DialogOrderPaybackCouponDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup couponTypes, @NonNull AppCompatImageView imgClose,
      @NonNull LinearLayout llTitle, @NonNull RecyclerView recyclerview,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.couponTypes = couponTypes;
    this.imgClose = imgClose;
    this.llTitle = llTitle;
    this.recyclerview = recyclerview;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderPaybackCouponDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root's layout params are not taken
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderPaybackCouponDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view on the layout root; attaching, if requested, happens
    // manually below.
    View root = inflater.inflate(R.layout.dialog_order_payback_coupon_detail, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderPaybackCouponDetailBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order sets which id is reported: if couponTypes is missing, id is
    // R.id.couponTypes and none of the other four lookups run.
    missingId: {
      id = R.id.couponTypes;
      // The generic lookup result is cast to RadioGroup on assignment, so a view of another type
      // under this id throws ClassCastException.
      RadioGroup couponTypes = ViewBindings.findChildViewById(rootView, id);
      if (couponTypes == null) {
        break missingId;
      }

      id = R.id.img_close;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only reached after all five lookups succeed; the root must be a LinearLayout for the cast
      // to pass.
      return new DialogOrderPaybackCouponDetailBinding((LinearLayout) rootView, couponTypes,
          imgClose, llTitle, recyclerview, title);
    }
    // The failing id is turned into its full resource name, and the exception text is that name
    // appended to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
