/*
 * Maps the order-pay layout: a LinearLayout root with eight required children, namely two
 * RelativeLayouts each paired with a TextView and a plain View, a FrameLayout and a LinearLayout.
 * bind finds each child by id in a fixed order, stops at the first absent one and throws. Only
 * when all eight are found does it call the private constructor, so every public field is
 * non-null. Both inflate overloads create the root and pass it to bind, which can also be called
 * on a root inflated elsewhere.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ActivityOrderPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout couseRl;

  @NonNull
  public final TextView couseText;

  /**
   * Typed as plain View, so only View methods are available without a cast; the lookup accepts any
   * view type under couse_text_line.
   */
  @NonNull
  public final View couseTextLine;

  @NonNull
  public final FrameLayout flOrderLayout;

  @NonNull
  public final RelativeLayout scholarShipRl;

  @NonNull
  public final TextView scholarShipText;

  @NonNull
  public final View scholarShipTextLine;

  @NonNull
  public final LinearLayout tableBar;

  private ActivityOrderPayBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout couseRl,
      @NonNull TextView couseText, @NonNull View couseTextLine, @NonNull FrameLayout flOrderLayout,
      @NonNull RelativeLayout scholarShipRl, @NonNull TextView scholarShipText,
      @NonNull View scholarShipTextLine, @NonNull LinearLayout tableBar) {
    this.rootView = rootView;
    this.couseRl = couseRl;
    this.couseText = couseText;
    this.couseTextLine = couseTextLine;
    this.flOrderLayout = flOrderLayout;
    this.scholarShipRl = scholarShipRl;
    this.scholarShipText = scholarShipText;
    this.scholarShipTextLine = scholarShipTextLine;
    this.tableBar = tableBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_order_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated LinearLayout rather than the parent, because inflate above was
    // called with attachToParent false.
    return bind(root);
  }

  @NonNull
  public static ActivityOrderPayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The eight lookups run in the order the fields are declared. If couse_text and table_bar were
    // both missing, the exception would name couse_text, since it is searched second and table_bar
    // last.
    missingId: {
      id = R.id.couse_rl;
      RelativeLayout couseRl = ViewBindings.findChildViewById(rootView, id);
      if (couseRl == null) {
        break missingId;
      }

      id = R.id.couse_text;
      TextView couseText = ViewBindings.findChildViewById(rootView, id);
      if (couseText == null) {
        break missingId;
      }

      id = R.id.couse_text_line;
      View couseTextLine = ViewBindings.findChildViewById(rootView, id);
      if (couseTextLine == null) {
        break missingId;
      }

      id = R.id.fl_order_layout;
      FrameLayout flOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (flOrderLayout == null) {
        break missingId;
      }

      id = R.id.scholar_ship_rl;
      RelativeLayout scholarShipRl = ViewBindings.findChildViewById(rootView, id);
      if (scholarShipRl == null) {
        break missingId;
      }

      id = R.id.scholar_ship_text;
      TextView scholarShipText = ViewBindings.findChildViewById(rootView, id);
      if (scholarShipText == null) {
        break missingId;
      }

      id = R.id.scholar_ship_text_line;
      View scholarShipTextLine = ViewBindings.findChildViewById(rootView, id);
      if (scholarShipTextLine == null) {
        break missingId;
      }

      id = R.id.table_bar;
      LinearLayout tableBar = ViewBindings.findChildViewById(rootView, id);
      if (tableBar == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. The two TextView and two View
      // fields share types, so a swapped pair would still compile but would bind the wrong views.
      return new ActivityOrderPayBinding((LinearLayout) rootView, couseRl, couseText,
          couseTextLine, flOrderLayout, scholarShipRl, scholarShipText, scholarShipTextLine,
          tableBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
