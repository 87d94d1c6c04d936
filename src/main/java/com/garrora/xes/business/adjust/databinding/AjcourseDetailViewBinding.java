/*
 * Binds the children of layout ajcourse_detail_view, which are inflated straight into a
 * caller-supplied parent rather than under a root of their own. inflate adds the layout's views to
 * parent and then runs bind on parent itself, so the binding's root is that parent, typed only as
 * View. bind finds ten required children in a fixed order and either returns a fully populated
 * binding or throws naming the first absent one. Unlike bindings with their own root, this one has
 * no overload without a parent and never casts the root to a layout class.
 */
package com.garrora.xes.business.adjust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.adjust.R;
import com.garrora.xes.business.adjust.widget.AdjustCourseCardView;

public final class AjcourseDetailViewBinding implements ViewBinding {
  /**
   * Holds the parent the layout was inflated into, or whatever view was passed to bind. It is a
   * plain View because no particular layout class is required.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AdjustCourseCardView ajCourseCardAfter;

  @NonNull
  public final AdjustCourseCardView ajCourseCardOrigin;

  /**
   * A ConstraintLayout found among the children by id. It is a separate object from rootView.
   */
  @NonNull
  public final ConstraintLayout detailRootLayout;

  @NonNull
  public final Group gropuDetail;

  @NonNull
  public final ImageView ivDetailTransfer;

  @NonNull
  public final TextView tvDetailAfter;

  @NonNull
  public final TextView tvDetailAfterTime;

  @NonNull
  public final TextView tvDetailOrigin;

  @NonNull
  public final TextView tvDetailOriginTime;

  @NonNull
  public final TextView tvDialogDetailAfter;

  private AjcourseDetailViewBinding(@NonNull View rootView,
      @NonNull AdjustCourseCardView ajCourseCardAfter,
      @NonNull AdjustCourseCardView ajCourseCardOrigin,
      @NonNull ConstraintLayout detailRootLayout, @NonNull Group gropuDetail,
      @NonNull ImageView ivDetailTransfer, @NonNull TextView tvDetailAfter,
      @NonNull TextView tvDetailAfterTime, @NonNull TextView tvDetailOrigin,
      @NonNull TextView tvDetailOriginTime, @NonNull TextView tvDialogDetailAfter) {
    this.rootView = rootView;
    this.ajCourseCardAfter = ajCourseCardAfter;
    this.ajCourseCardOrigin = ajCourseCardOrigin;
    this.detailRootLayout = detailRootLayout;
    this.gropuDetail = gropuDetail;
    this.ivDetailTransfer = ivDetailTransfer;
    this.tvDetailAfter = tvDetailAfter;
    this.tvDetailAfterTime = tvDetailAfterTime;
    this.tvDetailOrigin = tvDetailOrigin;
    this.tvDetailOriginTime = tvDetailOriginTime;
    this.tvDialogDetailAfter = tvDialogDetailAfter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AjcourseDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because without a parent the inflated views have nowhere to go. The
    // exception message is just the parameter name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null parent, so the new views become children of
    // parent. The return value, which is parent itself, is not needed.
    inflater.inflate(R.layout.ajcourse_detail_view, parent);
    // bind is run on parent, not on an inflated root, so the lookups search everything under
    // parent. Views already in parent with the same ids could be matched before the newly added
    // ones.
    return bind(parent);
  }

  @NonNull
  public static AjcourseDetailViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; on failure, id holds the one that is missing.
    int id;
    // Lookups run in field order. If the first seven succeed and tvDetailOrigin is missing, the
    // message names tvDetailOrigin, even if tvDialogDetailAfter is missing too.
    missingId: {
      id = R.id.ajCourseCardAfter;
      AdjustCourseCardView ajCourseCardAfter = ViewBindings.findChildViewById(rootView, id);
      if (ajCourseCardAfter == null) {
        break missingId;
      }

      id = R.id.ajCourseCardOrigin;
      AdjustCourseCardView ajCourseCardOrigin = ViewBindings.findChildViewById(rootView, id);
      if (ajCourseCardOrigin == null) {
        break missingId;
      }

      id = R.id.detailRootLayout;
      // The declared ConstraintLayout type is enforced by a cast where the generic result is
      // assigned. A view of another class under this id throws ClassCastException instead of
      // taking the missing-view path.
      ConstraintLayout detailRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailRootLayout == null) {
        break missingId;
      }

      id = R.id.gropuDetail;
      Group gropuDetail = ViewBindings.findChildViewById(rootView, id);
      if (gropuDetail == null) {
        break missingId;
      }

      id = R.id.ivDetailTransfer;
      ImageView ivDetailTransfer = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailTransfer == null) {
        break missingId;
      }

      id = R.id.tvDetailAfter;
      TextView tvDetailAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailAfter == null) {
        break missingId;
      }

      id = R.id.tvDetailAfterTime;
      TextView tvDetailAfterTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailAfterTime == null) {
        break missingId;
      }

      id = R.id.tvDetailOrigin;
      TextView tvDetailOrigin = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailOrigin == null) {
        break missingId;
      }

      id = R.id.tvDetailOriginTime;
      TextView tvDetailOriginTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailOriginTime == null) {
        break missingId;
      }

      id = R.id.tvDialogDetailAfter;
      TextView tvDialogDetailAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogDetailAfter == null) {
        break missingId;
      }

      // rootView is passed uncast, so any View works as the root as long as all ten children are
      // found under it.
      return new AjcourseDetailViewBinding(rootView, ajCourseCardAfter, ajCourseCardOrigin,
          detailRootLayout, gropuDetail, ivDetailTransfer, tvDetailAfter, tvDetailAfterTime,
          tvDetailOrigin, tvDetailOriginTime, tvDialogDetailAfter);
    }
    // Converts the id of the first missing child into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
