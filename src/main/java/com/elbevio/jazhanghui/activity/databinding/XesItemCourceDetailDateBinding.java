/*
 * Binds the xes_item_cource_detail_date layout, a RelativeLayout root with four required
 * TextViews, to one final field each. inflate inflates the layout and hands it to bind; bind finds
 * the four views in order and throws a NullPointerException with the first missing id's resource
 * name instead of returning a partial binding.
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

public final class XesItemCourceDetailDateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView moneySigle;

  @NonNull
  public final TextView stage;

  @NonNull
  public final TextView stageDate;

  @NonNull
  public final TextView stagePrice;

  private XesItemCourceDetailDateBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView moneySigle, @NonNull TextView stage, @NonNull TextView stageDate,
      @NonNull TextView stagePrice) {
    this.rootView = rootView;
    this.moneySigle = moneySigle;
    this.stage = stage;
    this.stageDate = stageDate;
    this.stagePrice = stagePrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XesItemCourceDetailDateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout_ attributes produce no LayoutParams until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XesItemCourceDetailDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams, but passing false keeps the returned view as this layout's
    // root rather than the parent.
    View root = inflater.inflate(R.layout.xes_item_cource_detail_date, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XesItemCourceDetailDateBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Order example: if stage_date is missing, money_sigle and stage are found first, then the
      // break leaves id set to R.id.stage_date and stage_price is never looked up.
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

      id = R.id.stage_date;
      TextView stageDate = ViewBindings.findChildViewById(rootView, id);
      if (stageDate == null) {
        break missingId;
      }

      id = R.id.stage_price;
      TextView stagePrice = ViewBindings.findChildViewById(rootView, id);
      if (stagePrice == null) {
        break missingId;
      }

      // Reached only when all four TextViews exist; the root must be a RelativeLayout or this cast
      // throws ClassCastException.
      return new XesItemCourceDetailDateBinding((RelativeLayout) rootView, moneySigle, stage,
          stageDate, stagePrice);
    }
    // Because id is always set before each lookup, it names exactly the view that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
