/*
 * Binds the price row of a pay-info card: a ConstraintLayout root with a tip icon, a price
 * TextView and a title TextView. The root is exposed both through getRoot and as payInfoCardRoot.
 * bind resolves the three child views in order and throws a NullPointerException naming the first
 * absent one, so a binding that is returned has no null field.
 */
package com.garrora.xes.business.transf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.transf.R;

public final class TransfPayInfoCardPriceLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgTip;

  @NonNull
  public final ConstraintLayout payInfoCardRoot;

  @NonNull
  public final TextView tvPayPrice;

  @NonNull
  public final TextView tvTitle;

  private TransfPayInfoCardPriceLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgTip, @NonNull ConstraintLayout payInfoCardRoot,
      @NonNull TextView tvPayPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgTip = imgTip;
    this.payInfoCardRoot = payInfoCardRoot;
    this.tvPayPrice = tvPayPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransfPayInfoCardPriceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with a null parent; the caller places getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransfPayInfoCardPriceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the card layout. attachToParent true adds it by hand
    // and then requires a non-null parent.
    View root = inflater.inflate(R.layout.transf_pay_info_card_price_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransfPayInfoCardPriceLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgTip;
      ImageView imgTip = ViewBindings.findChildViewById(rootView, id);
      if (imgTip == null) {
        break missingId;
      }

      // The same root view, cast after imgTip is found, becomes payInfoCardRoot. A root of another
      // class fails here with ClassCastException.
      ConstraintLayout payInfoCardRoot = (ConstraintLayout) rootView;

      id = R.id.tvPayPrice;
      TextView tvPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPrice == null) {
        break missingId;
      }

      // tvTitle is checked last, so it is named only when imgTip and tvPayPrice were both found.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new TransfPayInfoCardPriceLayoutBinding((ConstraintLayout) rootView, imgTip,
          payInfoCardRoot, tvPayPrice, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
