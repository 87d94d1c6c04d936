/*
 * Holds typed references to a stage-price row from the item_book_detail layout: three text labels
 * and a line view inside a RelativeLayout root. Callers inflate the layout or bind an existing
 * root, and bind throws on the first of the four children that it cannot find.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ItemBookDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView moneySigle;

  @NonNull
  public final TextView stage;

  @NonNull
  public final TextView stagePrice;

  /**
   * Typed as a plain View, so any widget with this id satisfies the lookup.
   */
  @NonNull
  public final View vMonthLine;

  private ItemBookDetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView moneySigle,
      @NonNull TextView stage, @NonNull TextView stagePrice, @NonNull View vMonthLine) {
    this.rootView = rootView;
    this.moneySigle = moneySigle;
    this.stage = stage;
    this.stagePrice = stagePrice;
    this.vMonthLine = vMonthLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so that its layout parameters apply, but attachment is left to the check
    // below.
    View root = inflater.inflate(R.layout.item_book_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // The order of lookups decides which id the error reports. With both stage and stage_price
    // missing, only stage is named, because the search stops at the first miss.
    missingId: {
      id = R.id.money_sigle;
      TextView moneySigle = ViewBindings.findChildViewById(rootView, id);
      if (moneySigle == null) {
        break missingId;
      }

      id = R.id.stage;
      TextView stage = ViewBindings.findChildViewById(rootView, id);
      if (stage == null) {
        break missingId;
      }

      id = R.id.stage_price;
      TextView stagePrice = ViewBindings.findChildViewById(rootView, id);
      if (stagePrice == null) {
        break missingId;
      }

      id = R.id.v_month_line;
      View vMonthLine = ViewBindings.findChildViewById(rootView, id);
      if (vMonthLine == null) {
        break missingId;
      }

      // All four children were found, so every field of the new instance is non-null; only the
      // RelativeLayout cast can still fail.
      return new ItemBookDetailBinding((RelativeLayout) rootView, moneySigle, stage, stagePrice,
          vMonthLine);
    }
    // Converts the id kept from the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
