/*
 * Binds the refund-progress info layout, which holds five text views: three title labels and two
 * value fields for the amount and the refund type. The inflate overloads create the view tree from
 * item_scholarship_progress_info_layout and pass its root to bind. bind resolves all five views by
 * ID and builds the binding only when every one is present; otherwise it throws, naming the first
 * absent ID. Fields are final and set once in the private constructor, so a binding always refers
 * to the views found under the one root it was built from.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ItemScholarshipProgressInfoLayoutBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns the ConstraintLayout-typed root used
   * when placing this item in a parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView xesScholarshipRefundProgressAmountTv;

  @NonNull
  public final TextView xesScholarshipRefundProgressRefundamountTitleTv;

  @NonNull
  public final TextView xesScholarshipRefundProgressRefundprogressTitleTv;

  @NonNull
  public final TextView xesScholarshipRefundProgressRefundtypeTitleTv;

  @NonNull
  public final TextView xesScholarshipRefundProgressRefundtypeTv;

  private ItemScholarshipProgressInfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView xesScholarshipRefundProgressAmountTv,
      @NonNull TextView xesScholarshipRefundProgressRefundamountTitleTv,
      @NonNull TextView xesScholarshipRefundProgressRefundprogressTitleTv,
      @NonNull TextView xesScholarshipRefundProgressRefundtypeTitleTv,
      @NonNull TextView xesScholarshipRefundProgressRefundtypeTv) {
    this.rootView = rootView;
    this.xesScholarshipRefundProgressAmountTv = xesScholarshipRefundProgressAmountTv;
    this.xesScholarshipRefundProgressRefundamountTitleTv = xesScholarshipRefundProgressRefundamountTitleTv;
    this.xesScholarshipRefundProgressRefundprogressTitleTv = xesScholarshipRefundProgressRefundprogressTitleTv;
    this.xesScholarshipRefundProgressRefundtypeTitleTv = xesScholarshipRefundProgressRefundtypeTitleTv;
    this.xesScholarshipRefundProgressRefundtypeTv = xesScholarshipRefundProgressRefundtypeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScholarshipProgressInfoLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScholarshipProgressInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the inflater only uses parent for layout parameters. The
    // explicit addView below does the attaching and needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_scholarship_progress_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScholarshipProgressInfoLayoutBinding bind(@NonNull View rootView) {
    // Leaves the missingId block with the ID of the first required view that is not found.
    int id;
    missingId: {
      // Each lookup first stores its ID in id, so the exception path after the block always
      // reports the view whose lookup just failed. The checks stop at the first miss, so later IDs
      // are not searched.
      id = R.id.xes_scholarship_refund_progress_amount_tv;
      TextView xesScholarshipRefundProgressAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (xesScholarshipRefundProgressAmountTv == null) {
        break missingId;
      }

      id = R.id.xes_scholarship_refund_progress_refundamount_title_tv;
      TextView xesScholarshipRefundProgressRefundamountTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (xesScholarshipRefundProgressRefundamountTitleTv == null) {
        break missingId;
      }

      id = R.id.xes_scholarship_refund_progress_refundprogress_title_tv;
      TextView xesScholarshipRefundProgressRefundprogressTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (xesScholarshipRefundProgressRefundprogressTitleTv == null) {
        break missingId;
      }

      id = R.id.xes_scholarship_refund_progress_refundtype_title_tv;
      TextView xesScholarshipRefundProgressRefundtypeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (xesScholarshipRefundProgressRefundtypeTitleTv == null) {
        break missingId;
      }

      id = R.id.xes_scholarship_refund_progress_refundtype_tv;
      TextView xesScholarshipRefundProgressRefundtypeTv = ViewBindings.findChildViewById(rootView, id);
      if (xesScholarshipRefundProgressRefundtypeTv == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout at the top of the layout; another root type throws
      // ClassCastException even after all five lookups succeed.
      return new ItemScholarshipProgressInfoLayoutBinding((ConstraintLayout) rootView,
          xesScholarshipRefundProgressAmountTv, xesScholarshipRefundProgressRefundamountTitleTv,
          xesScholarshipRefundProgressRefundprogressTitleTv,
          xesScholarshipRefundProgressRefundtypeTitleTv, xesScholarshipRefundProgressRefundtypeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the exception type used to signal a missing required view, with the
    // resource name appended to the fixed message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
