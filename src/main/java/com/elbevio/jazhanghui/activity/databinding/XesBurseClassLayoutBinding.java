/*
 * Maps the xes_burse_class_layout resource onto eight typed child fields under a ConstraintLayout
 * root. inflate builds the tree and then calls bind, which is also public for trees inflated
 * elsewhere. bind resolves the IDs in the order they are declared, and any absent ID ends the
 * method with an exception, so a returned binding never holds a null view. Each field is final and
 * set once in the private constructor, so a binding keeps pointing at the same views for its whole
 * life.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.tuifei.ScholarshipInfoLayout;

public final class XesBurseClassLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout xesBurseClassBottomPriceRl;

  @NonNull
  public final TextView xesBurseOrderNumCopyTv;

  @NonNull
  public final TextView xesBurseOrderNumTv;

  @NonNull
  public final RelativeLayout xesBurseOrderOpRl;

  @NonNull
  public final TextView xesBursePaymentTimeTv;

  @NonNull
  public final TextView xesBursePriceTv;

  @NonNull
  public final TextView xesBurseSingTv;

  @NonNull
  public final ScholarshipInfoLayout xesScholarshipScholarshipInfoLayout;

  private XesBurseClassLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout xesBurseClassBottomPriceRl,
      @NonNull TextView xesBurseOrderNumCopyTv, @NonNull TextView xesBurseOrderNumTv,
      @NonNull RelativeLayout xesBurseOrderOpRl, @NonNull TextView xesBursePaymentTimeTv,
      @NonNull TextView xesBursePriceTv, @NonNull TextView xesBurseSingTv,
      @NonNull ScholarshipInfoLayout xesScholarshipScholarshipInfoLayout) {
    this.rootView = rootView;
    this.xesBurseClassBottomPriceRl = xesBurseClassBottomPriceRl;
    this.xesBurseOrderNumCopyTv = xesBurseOrderNumCopyTv;
    this.xesBurseOrderNumTv = xesBurseOrderNumTv;
    this.xesBurseOrderOpRl = xesBurseOrderOpRl;
    this.xesBursePaymentTimeTv = xesBursePaymentTimeTv;
    this.xesBursePriceTv = xesBursePriceTv;
    this.xesBurseSingTv = xesBurseSingTv;
    this.xesScholarshipScholarshipInfoLayout = xesScholarshipScholarshipInfoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XesBurseClassLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XesBurseClassLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets its layout params apply without adding the root. The
    // manual addView below then attaches it, which requires a non-null parent if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.xes_burse_class_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XesBurseClassLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still set to the failed ID. The code
    // after the block turns that ID into its resource name.
    missingId: {
      id = R.id.xes_burse_class_bottom_price_rl;
      RelativeLayout xesBurseClassBottomPriceRl = ViewBindings.findChildViewById(rootView, id);
      if (xesBurseClassBottomPriceRl == null) {
        break missingId;
      }

      id = R.id.xes_burse_order_num_copy_tv;
      TextView xesBurseOrderNumCopyTv = ViewBindings.findChildViewById(rootView, id);
      if (xesBurseOrderNumCopyTv == null) {
        break missingId;
      }

      id = R.id.xes_burse_order_num_tv;
      TextView xesBurseOrderNumTv = ViewBindings.findChildViewById(rootView, id);
      if (xesBurseOrderNumTv == null) {
        break missingId;
      }

      id = R.id.xes_burse_order_op_rl;
      RelativeLayout xesBurseOrderOpRl = ViewBindings.findChildViewById(rootView, id);
      if (xesBurseOrderOpRl == null) {
        break missingId;
      }

      id = R.id.xes_burse_payment_time_tv;
      TextView xesBursePaymentTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (xesBursePaymentTimeTv == null) {
        break missingId;
      }

      id = R.id.xes_burse_price_tv;
      TextView xesBursePriceTv = ViewBindings.findChildViewById(rootView, id);
      if (xesBursePriceTv == null) {
        break missingId;
      }

      id = R.id.xes_burse_sing_tv;
      TextView xesBurseSingTv = ViewBindings.findChildViewById(rootView, id);
      if (xesBurseSingTv == null) {
        break missingId;
      }

      // The last lookup, so this ID is reported only when all seven earlier views were found.
      id = R.id.xes_scholarship_scholarship_info_layout;
      ScholarshipInfoLayout xesScholarshipScholarshipInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (xesScholarshipScholarshipInfoLayout == null) {
        break missingId;
      }

      // The cast requires bind to receive the ConstraintLayout root of this layout. A view from
      // any other layout fails here or at one of the earlier lookups.
      return new XesBurseClassLayoutBinding((ConstraintLayout) rootView,
          xesBurseClassBottomPriceRl, xesBurseOrderNumCopyTv, xesBurseOrderNumTv,
          xesBurseOrderOpRl, xesBursePaymentTimeTv, xesBursePriceTv, xesBurseSingTv,
          xesScholarshipScholarshipInfoLayout);
    }
    // getResourceName gives the full package:type/entry name, which identifies the layout entry to
    // check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
