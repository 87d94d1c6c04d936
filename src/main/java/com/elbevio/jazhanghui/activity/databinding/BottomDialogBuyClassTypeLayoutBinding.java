/*
 * Holds typed references to one inflated RelativeLayout tree and fifteen of its descendants, so
 * callers reach each view through a final field instead of repeated lookups. Instances come only
 * from bind, either directly on a tree built elsewhere or through inflate, which builds the tree
 * detached and then hands its root to bind. bind resolves the child ids in a fixed order, stops at
 * the first one that is absent and reports it by resource name. The root is exposed both through
 * getRoot and as contentView.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class BottomDialogBuyClassTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnClickBuy;

  @NonNull
  public final ImageView btnDialogClose;

  /**
   * Not a separate child: bind stores the root itself here, so contentView and getRoot() are one
   * object and changes to either show on both.
   */
  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final RelativeLayout rlRemainCourse;

  @NonNull
  public final RelativeLayout rlTotalCourse;

  @NonNull
  public final TextView tvBuyRemain;

  @NonNull
  public final TextView tvBuyRemainClass;

  @NonNull
  public final TextView tvBuyTips;

  @NonNull
  public final TextView tvBuyTotal;

  @NonNull
  public final TextView tvBuyTotalClass;

  @NonNull
  public final TextView tvCheckRemain;

  @NonNull
  public final TextView tvCheckTotal;

  @NonNull
  public final TextView tvDIalogTitle;

  @NonNull
  public final TextView tvRefundTips;

  @NonNull
  public final TextView tvRemainTips;

  @NonNull
  public final TextView tvTotalTips;

  /**
   * Private, so bind is the only way to build an instance, and every field has already passed
   * bind's null checks by the time it is stored.
   */
  private BottomDialogBuyClassTypeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnClickBuy, @NonNull ImageView btnDialogClose,
      @NonNull RelativeLayout contentView, @NonNull RelativeLayout rlRemainCourse,
      @NonNull RelativeLayout rlTotalCourse, @NonNull TextView tvBuyRemain,
      @NonNull TextView tvBuyRemainClass, @NonNull TextView tvBuyTips, @NonNull TextView tvBuyTotal,
      @NonNull TextView tvBuyTotalClass, @NonNull TextView tvCheckRemain,
      @NonNull TextView tvCheckTotal, @NonNull TextView tvDIalogTitle,
      @NonNull TextView tvRefundTips, @NonNull TextView tvRemainTips,
      @NonNull TextView tvTotalTips) {
    this.rootView = rootView;
    this.btnClickBuy = btnClickBuy;
    this.btnDialogClose = btnDialogClose;
    this.contentView = contentView;
    this.rlRemainCourse = rlRemainCourse;
    this.rlTotalCourse = rlTotalCourse;
    this.tvBuyRemain = tvBuyRemain;
    this.tvBuyRemainClass = tvBuyRemainClass;
    this.tvBuyTips = tvBuyTips;
    this.tvBuyTotal = tvBuyTotal;
    this.tvBuyTotalClass = tvBuyTotalClass;
    this.tvCheckRemain = tvCheckRemain;
    this.tvCheckTotal = tvCheckTotal;
    this.tvDIalogTitle = tvDIalogTitle;
    this.tvRefundTips = tvRefundTips;
    this.tvRemainTips = tvRemainTips;
    this.tvTotalTips = tvTotalTips;
  }

  /**
   * Returns the same RelativeLayout given to bind; after inflate, that is the top view of the
   * freshly inflated tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root is left detached, so the caller must attach getRoot() somewhere
   * itself.
   */
  @NonNull
  public static BottomDialogBuyClassTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDialogBuyClassTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can resolve the root's layout params; attachToRoot
    // is always false because attaching here would make inflate return the parent rather than the
    // layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.bottom_dialog_buy_class_type_layout, parent, false);
    // Precondition: attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view is attached, so if a required id is missing the exception is thrown
    // with the view already added to parent.
    return bind(root);
  }

  @NonNull
  public static BottomDialogBuyClassTypeLayoutBinding bind(@NonNull View rootView) {
    // Every required child must be present; the first missing one falls through to the error below.
    int id;
    // Each failed lookup breaks out with id still holding the id that failed; for example, if
    // tvBuyTips is absent, id equals R.id.tvBuyTips at the throw and the views found before it are
    // discarded.
    missingId: {
      id = R.id.btnClickBuy;
      TextView btnClickBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnClickBuy == null) {
        break missingId;
      }

      id = R.id.btnDialogClose;
      ImageView btnDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogClose == null) {
        break missingId;
      }

      // This cast comes after two lookups, so a root of the wrong type that also lacks btnClickBuy
      // reports the missing id, not a ClassCastException.
      RelativeLayout contentView = (RelativeLayout) rootView;

      id = R.id.rlRemainCourse;
      RelativeLayout rlRemainCourse = ViewBindings.findChildViewById(rootView, id);
      if (rlRemainCourse == null) {
        break missingId;
      }

      id = R.id.rlTotalCourse;
      RelativeLayout rlTotalCourse = ViewBindings.findChildViewById(rootView, id);
      if (rlTotalCourse == null) {
        break missingId;
      }

      id = R.id.tvBuyRemain;
      TextView tvBuyRemain = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyRemain == null) {
        break missingId;
      }

      id = R.id.tvBuyRemainClass;
      TextView tvBuyRemainClass = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyRemainClass == null) {
        break missingId;
      }

      id = R.id.tvBuyTips;
      TextView tvBuyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyTips == null) {
        break missingId;
      }

      id = R.id.tvBuyTotal;
      TextView tvBuyTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyTotal == null) {
        break missingId;
      }

      id = R.id.tvBuyTotalClass;
      TextView tvBuyTotalClass = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyTotalClass == null) {
        break missingId;
      }

      id = R.id.tvCheckRemain;
      TextView tvCheckRemain = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckRemain == null) {
        break missingId;
      }

      id = R.id.tvCheckTotal;
      TextView tvCheckTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckTotal == null) {
        break missingId;
      }

      id = R.id.tvDIalogTitle;
      TextView tvDIalogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDIalogTitle == null) {
        break missingId;
      }

      id = R.id.tvRefundTips;
      TextView tvRefundTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundTips == null) {
        break missingId;
      }

      id = R.id.tvRemainTips;
      TextView tvRemainTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainTips == null) {
        break missingId;
      }

      id = R.id.tvTotalTips;
      TextView tvTotalTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTips == null) {
        break missingId;
      }

      // The root is cast again for the root field, so contentView and rootView end up as the same
      // reference.
      return new BottomDialogBuyClassTypeLayoutBinding((RelativeLayout) rootView, btnClickBuy,
          btnDialogClose, contentView, rlRemainCourse, rlTotalCourse, tvBuyRemain, tvBuyRemainClass,
          tvBuyTips, tvBuyTotal, tvBuyTotalClass, tvCheckRemain, tvCheckTotal, tvDIalogTitle,
          tvRefundTips, tvRemainTips, tvTotalTips);
    }
    // getResourceName returns the form package:type/entry, so the message ends in something like
    // id/tvTotalTips, naming the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is unchecked, so callers are not made to catch it; it surfaces as a
    // crash whenever the layout and this class disagree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
