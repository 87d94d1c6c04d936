/*
 * Binds layout_pt_detail_square: it keeps the root LinearLayout plus one plain View, two TextViews
 * and an XMarqueeView from inside it. inflate creates the tree, optionally adds it to a parent,
 * then delegates to bind. bind looks up each required id once and fails fast when any is absent,
 * so a returned binding never holds a null field.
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
import com.elbevio.jazhanghui.activity.widget.marqueeview.XMarqueeView;

public final class LayoutPtDetailSquareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divPromotions;

  @NonNull
  public final TextView tvPtDetailSquareFindAll;

  @NonNull
  public final TextView tvPtDetailSquareTakePartCount;

  @NonNull
  public final XMarqueeView xmvPtDetailRoot;

  /**
   * Only reachable through bind, which passes views it has already checked are present.
   */
  private LayoutPtDetailSquareBinding(@NonNull LinearLayout rootView, @NonNull View divPromotions,
      @NonNull TextView tvPtDetailSquareFindAll, @NonNull TextView tvPtDetailSquareTakePartCount,
      @NonNull XMarqueeView xmvPtDetailRoot) {
    this.rootView = rootView;
    this.divPromotions = divPromotions;
    this.tvPtDetailSquareFindAll = tvPtDetailSquareFindAll;
    this.tvPtDetailSquareTakePartCount = tvPtDetailSquareTakePartCount;
    this.xmvPtDetailRoot = xmvPtDetailRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPtDetailSquareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from a container and stays detached, so
    // the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPtDetailSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through addView after bind's input is built keeps one code path for both cases. A
    // null parent with attachToParent true throws at addView before bind runs.
    View root = inflater.inflate(R.layout.layout_pt_detail_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPtDetailSquareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Four lookups run in a fixed order: div_promotions, then the find-all text, the take-part
    // count text and finally the marquee view. The first that returns null ends the block with id
    // still set to it.
    missingId: {
      id = R.id.div_promotions;
      View divPromotions = ViewBindings.findChildViewById(rootView, id);
      if (divPromotions == null) {
        break missingId;
      }

      id = R.id.tv_pt_detail_square_find_all;
      TextView tvPtDetailSquareFindAll = ViewBindings.findChildViewById(rootView, id);
      if (tvPtDetailSquareFindAll == null) {
        break missingId;
      }

      id = R.id.tv_pt_detail_square_take_part_count;
      TextView tvPtDetailSquareTakePartCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPtDetailSquareTakePartCount == null) {
        break missingId;
      }

      id = R.id.xmv_pt_detail_root;
      XMarqueeView xmvPtDetailRoot = ViewBindings.findChildViewById(rootView, id);
      if (xmvPtDetailRoot == null) {
        break missingId;
      }

      return new LayoutPtDetailSquareBinding((LinearLayout) rootView, divPromotions,
          tvPtDetailSquareFindAll, tvPtDetailSquareTakePartCount, xmvPtDetailRoot);
    }
    // getResourceName turns the numeric id into its full resource name so the exception message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
