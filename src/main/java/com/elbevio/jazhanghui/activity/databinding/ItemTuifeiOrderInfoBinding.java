/*
 * Binds the item_tuifei_order_info layout, a LinearLayout root holding an inner LinearLayout, a
 * text view and a divider, to typed fields. inflate creates the tree, and bind looks up the three
 * children in order, building the binding only when all are present.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ItemTuifeiOrderInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A separate inner container found by id, distinct from the root that getRoot() returns.
   */
  @NonNull
  public final LinearLayout layoutTuifeiOrderInfo;

  @NonNull
  public final TextView tvMonthFenqiTuifeiName;

  @NonNull
  public final View vLine;

  private ItemTuifeiOrderInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutTuifeiOrderInfo, @NonNull TextView tvMonthFenqiTuifeiName,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.layoutTuifeiOrderInfo = layoutTuifeiOrderInfo;
    this.tvMonthFenqiTuifeiName = tvMonthFenqiTuifeiName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTuifeiOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTuifeiOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params here; adding the root to it depends on
    // attachToParent.
    View root = inflater.inflate(R.layout.item_tuifei_order_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTuifeiOrderInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.layout_tuifei_order_info;
      LinearLayout layoutTuifeiOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTuifeiOrderInfo == null) {
        break missingId;
      }

      id = R.id.tv_month_fenqi_tuifei_name;
      TextView tvMonthFenqiTuifeiName = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthFenqiTuifeiName == null) {
        break missingId;
      }

      // Typed as View, so any view type under v_line passes.
      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new ItemTuifeiOrderInfoBinding((LinearLayout) rootView, layoutTuifeiOrderInfo,
          tvMonthFenqiTuifeiName, vLine);
    }
    // If layout_tuifei_order_info is absent, neither later lookup runs and that id alone is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
