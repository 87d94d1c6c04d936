/*
 * Wraps the view tree of layout_pt_detail_process, holding its root LinearLayout and three child
 * views in final fields so callers reach them without repeated lookups. Both inflate overloads
 * build the tree and pass its root to bind. bind resolves every child id once, then either returns
 * a fully populated instance or throws naming the first missing id.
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

public final class LayoutPtDetailProcessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divPromotions;

  @NonNull
  public final LinearLayout llPtDetailStatement;

  @NonNull
  public final TextView tvPtDetailRule;

  /**
   * Private, so instances come only from bind, where each argument has already been found non-null
   * in the tree.
   */
  private LayoutPtDetailProcessBinding(@NonNull LinearLayout rootView, @NonNull View divPromotions,
      @NonNull LinearLayout llPtDetailStatement, @NonNull TextView tvPtDetailRule) {
    this.rootView = rootView;
    this.divPromotions = divPromotions;
    this.llPtDetailStatement = llPtDetailStatement;
    this.tvPtDetailRule = tvPtDetailRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPtDetailProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPtDetailProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters for the root while attaching is left to the check
    // below. attachToParent true with a null parent fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_pt_detail_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPtDetailProcessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first view not
    // found, checked in the order div_promotions, ll_pt_detail_statement, tv_pt_detail_rule.
    missingId: {
      id = R.id.div_promotions;
      View divPromotions = ViewBindings.findChildViewById(rootView, id);
      if (divPromotions == null) {
        break missingId;
      }

      id = R.id.ll_pt_detail_statement;
      LinearLayout llPtDetailStatement = ViewBindings.findChildViewById(rootView, id);
      if (llPtDetailStatement == null) {
        break missingId;
      }

      id = R.id.tv_pt_detail_rule;
      TextView tvPtDetailRule = ViewBindings.findChildViewById(rootView, id);
      if (tvPtDetailRule == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here rather than returning a binding.
      return new LayoutPtDetailProcessBinding((LinearLayout) rootView, divPromotions,
          llPtDetailStatement, tvPtDetailRule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
