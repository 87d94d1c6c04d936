/*
 * Binds the dialog_coupon_select_list layout to typed fields. The root ConstraintLayout doubles as
 * contentView, and the other six fields are looked up below it. inflate builds the tree and
 * delegates to bind, which either returns a fully populated holder or throws, naming the first id
 * it could not find.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView;
import com.elbevio.jazhanghui.activity.R;

public final class DialogCouponSelectListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root view, not a separate child.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final MultipleStatusLayout layoutMultStatus;

  @NonNull
  public final XRecyclerView recyclerview;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Typed as a plain View, so a view of any class carrying view_top_container satisfies the
   * lookup.
   */
  @NonNull
  public final View viewTopContainer;

  private DialogCouponSelectListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull AppCompatImageView imgClose,
      @NonNull MultipleStatusLayout layoutMultStatus, @NonNull XRecyclerView recyclerview,
      @NonNull AppCompatTextView tvSubtitle, @NonNull AppCompatTextView tvTitle,
      @NonNull View viewTopContainer) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.imgClose = imgClose;
    this.layoutMultStatus = layoutMultStatus;
    this.recyclerview = recyclerview;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.viewTopContainer = viewTopContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCouponSelectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCouponSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters based on parent;
    // addView below attaches it only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_coupon_select_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCouponSelectListBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before the missing-id path can name anything.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.img_close;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.layout_mult_status;
      // The lookup's generic result is cast at this assignment, so a view of the wrong class under
      // this id throws ClassCastException rather than taking the missing-id exit.
      MultipleStatusLayout layoutMultStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutMultStatus == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      XRecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_top_container;
      View viewTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewTopContainer == null) {
        break missingId;
      }

      return new DialogCouponSelectListBinding((ConstraintLayout) rootView, contentView, imgClose,
          layoutMultStatus, recyclerview, tvSubtitle, tvTitle, viewTopContainer);
    }
    // For example, with only tv_subtitle missing, the img_close, layout_mult_status and
    // recyclerview lookups pass, id is R.id.tv_subtitle, and tv_title and view_top_container are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
