/*
 * Gives final, typed access to the eleven ImageView children (ivLine1 to ivLine6 and ivTitle1 to
 * ivTitle5) of one inflated layout with a ConstraintLayout root. Callers use either inflate
 * overload, which builds the tree and optionally adds it to a parent, or call bind on an existing
 * root. Every path ends in bind, which resolves each id once. It builds the binding only when all
 * eleven views are present and otherwise throws a NullPointerException naming the first missing
 * id.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;

public final class OnlineXolscBusinessViewIncentiveTitleStepPhoneBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot; the children are public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLine1;

  @NonNull
  public final ImageView ivLine2;

  @NonNull
  public final ImageView ivLine3;

  @NonNull
  public final ImageView ivLine4;

  @NonNull
  public final ImageView ivLine5;

  @NonNull
  public final ImageView ivLine6;

  @NonNull
  public final ImageView ivTitle1;

  @NonNull
  public final ImageView ivTitle2;

  @NonNull
  public final ImageView ivTitle3;

  @NonNull
  public final ImageView ivTitle4;

  @NonNull
  public final ImageView ivTitle5;

  /**
   * Private so that only bind creates instances, and bind does so only once every view has been
   * found.
   */
  private OnlineXolscBusinessViewIncentiveTitleStepPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLine1, @NonNull ImageView ivLine2, @NonNull ImageView ivLine3,
      @NonNull ImageView ivLine4, @NonNull ImageView ivLine5, @NonNull ImageView ivLine6,
      @NonNull ImageView ivTitle1, @NonNull ImageView ivTitle2, @NonNull ImageView ivTitle3,
      @NonNull ImageView ivTitle4, @NonNull ImageView ivTitle5) {
    this.rootView = rootView;
    this.ivLine1 = ivLine1;
    this.ivLine2 = ivLine2;
    this.ivLine3 = ivLine3;
    this.ivLine4 = ivLine4;
    this.ivLine5 = ivLine5;
    this.ivLine6 = ivLine6;
    this.ivTitle1 = ivTitle1;
    this.ivTitle2 = ivTitle2;
    this.ivTitle3 = ivTitle3;
    this.ivTitle4 = ivTitle4;
    this.ivTitle5 = ivTitle5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This overload has no parent, so no layout params are built for the root during inflation.
   */
  @NonNull
  public static OnlineXolscBusinessViewIncentiveTitleStepPhoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessViewIncentiveTitleStepPhoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The view is added by hand below, so root stays this layout's own
    // root and not the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.online_xolsc_business_view_incentive_title_step_phone, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessViewIncentiveTitleStepPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Reaching the return means all eleven lookups succeeded; any break leaves id set to the view
    // that was not found.
    missingId: {
      // The check order decides which id is reported: if iv_line5 and iv_title2 are both absent,
      // only iv_line5 appears in the exception.
      id = R.id.iv_line1;
      ImageView ivLine1 = rootView.findViewById(id);
      if (ivLine1 == null) {
        break missingId;
      }

      id = R.id.iv_line2;
      ImageView ivLine2 = rootView.findViewById(id);
      if (ivLine2 == null) {
        break missingId;
      }

      id = R.id.iv_line3;
      ImageView ivLine3 = rootView.findViewById(id);
      if (ivLine3 == null) {
        break missingId;
      }

      id = R.id.iv_line4;
      ImageView ivLine4 = rootView.findViewById(id);
      if (ivLine4 == null) {
        break missingId;
      }

      id = R.id.iv_line5;
      ImageView ivLine5 = rootView.findViewById(id);
      if (ivLine5 == null) {
        break missingId;
      }

      id = R.id.iv_line6;
      ImageView ivLine6 = rootView.findViewById(id);
      if (ivLine6 == null) {
        break missingId;
      }

      id = R.id.iv_title1;
      ImageView ivTitle1 = rootView.findViewById(id);
      if (ivTitle1 == null) {
        break missingId;
      }

      id = R.id.iv_title2;
      ImageView ivTitle2 = rootView.findViewById(id);
      if (ivTitle2 == null) {
        break missingId;
      }

      id = R.id.iv_title3;
      ImageView ivTitle3 = rootView.findViewById(id);
      if (ivTitle3 == null) {
        break missingId;
      }

      id = R.id.iv_title4;
      ImageView ivTitle4 = rootView.findViewById(id);
      if (ivTitle4 == null) {
        break missingId;
      }

      id = R.id.iv_title5;
      ImageView ivTitle5 = rootView.findViewById(id);
      if (ivTitle5 == null) {
        break missingId;
      }

      // The root element itself must be a ConstraintLayout, or this cast throws a
      // ClassCastException after all the children were found.
      return new OnlineXolscBusinessViewIncentiveTitleStepPhoneBinding((ConstraintLayout) rootView,
          ivLine1, ivLine2, ivLine3, ivLine4, ivLine5, ivLine6, ivTitle1, ivTitle2, ivTitle3,
          ivTitle4, ivTitle5);
    }
    // The numeric id is converted to its resource name only on this failure path, so the message
    // names a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
