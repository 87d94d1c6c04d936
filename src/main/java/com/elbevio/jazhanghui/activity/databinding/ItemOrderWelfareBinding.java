/*
 * Wraps the item_order_welfare layout, a ConstraintLayout root holding a FlowLayout and two plain
 * views, in a typed holder. Both inflate overloads end in bind. bind takes clWelfareClick straight
 * from the root and finds the other three by ID, either returning a complete holder or throwing
 * with the name of the first ID it did not find. clWelfareClick and getRoot are the same object.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.widget.FlowLayout;
import com.elbevio.jazhanghui.activity.R;

public final class ItemOrderWelfareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clWelfareClick;

  @NonNull
  public final FlowLayout confirmLlWelfareNameList;

  @NonNull
  public final View confirmOrderSelectWelfareMore;

  @NonNull
  public final View viewWelfareLines;

  private ItemOrderWelfareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clWelfareClick, @NonNull FlowLayout confirmLlWelfareNameList,
      @NonNull View confirmOrderSelectWelfareMore, @NonNull View viewWelfareLines) {
    this.rootView = rootView;
    this.clWelfareClick = clWelfareClick;
    this.confirmLlWelfareNameList = confirmLlWelfareNameList;
    this.confirmOrderSelectWelfareMore = confirmOrderSelectWelfareMore;
    this.viewWelfareLines = viewWelfareLines;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root, laid out against parent when one is
    // given. The optional addView below requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_order_welfare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderWelfareBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      // clWelfareClick comes from the root before any lookup, so it can never be the reported
      // missing view; only the three ID lookups below can break out. A root that is not a
      // ConstraintLayout fails here with ClassCastException.
      ConstraintLayout clWelfareClick = (ConstraintLayout) rootView;

      id = R.id.confirm_ll_welfare_name_list;
      // The found view is returned as FlowLayout, so the element with this ID in the layout must
      // be of that type.
      FlowLayout confirmLlWelfareNameList = ViewBindings.findChildViewById(rootView, id);
      if (confirmLlWelfareNameList == null) {
        break missingId;
      }

      id = R.id.confirm_order_select_welfare_More;
      View confirmOrderSelectWelfareMore = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderSelectWelfareMore == null) {
        break missingId;
      }

      // For example, if only view_welfare_lines is absent, the list and the more view are found
      // first, id is left at view_welfare_lines, and the break reports that name.
      id = R.id.view_welfare_lines;
      View viewWelfareLines = ViewBindings.findChildViewById(rootView, id);
      if (viewWelfareLines == null) {
        break missingId;
      }

      return new ItemOrderWelfareBinding((ConstraintLayout) rootView, clWelfareClick,
          confirmLlWelfareNameList, confirmOrderSelectWelfareMore, viewWelfareLines);
    }
    // The numeric ID is turned into its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
