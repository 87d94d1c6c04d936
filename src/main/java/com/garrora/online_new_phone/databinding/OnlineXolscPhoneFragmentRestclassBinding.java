/*
 * Inflates the rest-class settlement layout and binds its root ConstraintLayout with sixteen child
 * views looked up by id: nested layouts for centre, upper-left and upper-right areas, a head-title
 * view, a gradient title view, an icon and several text views. Both inflate overloads end in bind,
 * which searches for the children in declaration order and constructs the binding only when every
 * one is present. The first id not found stops the search and becomes a NullPointerException
 * naming that resource, so a layout that drops or renames any of these ids fails at bind time.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.xol.newclass.online.ui.widget.IncentiveGradientTextView;
import com.garrora.xol.newclass.online.ui.widget.IncentiveHeadTitleView;

public final class OnlineXolscPhoneFragmentRestclassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so a view of any class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View clRestSettlementCenter;

  @NonNull
  public final ConstraintLayout clRestSettlementUpLeft;

  @NonNull
  public final ConstraintLayout clRestSettlementUpRight;

  @NonNull
  public final IncentiveHeadTitleView ivRestSettlementHead;

  @NonNull
  public final IncentiveGradientTextView ivRestSettlementTitle;

  @NonNull
  public final ConstraintLayout restSettlementCl;

  /**
   * rootCl is the root layout itself, the same object getRoot returns, not a separate child.
   */
  @NonNull
  public final ConstraintLayout rootCl;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvRestSettlementTime;

  /**
   * Bound as an ImageView; a view of another class under this id makes the assignment in bind
   * throw ClassCastException.
   */
  @NonNull
  public final ImageView tvRestSettlementUpLeftIcon;

  @NonNull
  public final TextView tvRestSettlementUpLeftName;

  @NonNull
  public final TextView tvRestSettlementUpLeftNum;

  @NonNull
  public final TextView tvRestSettlementUpRightName;

  @NonNull
  public final TextView tvRestSettlementUpRightNum;

  @NonNull
  public final TextView tvRestSettlementUpRightPoint;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtDrink;

  private OnlineXolscPhoneFragmentRestclassBinding(@NonNull ConstraintLayout rootView,
      @NonNull View clRestSettlementCenter, @NonNull ConstraintLayout clRestSettlementUpLeft,
      @NonNull ConstraintLayout clRestSettlementUpRight,
      @NonNull IncentiveHeadTitleView ivRestSettlementHead,
      @NonNull IncentiveGradientTextView ivRestSettlementTitle,
      @NonNull ConstraintLayout restSettlementCl, @NonNull ConstraintLayout rootCl,
      @NonNull TextView time, @NonNull TextView tvRestSettlementTime,
      @NonNull ImageView tvRestSettlementUpLeftIcon, @NonNull TextView tvRestSettlementUpLeftName,
      @NonNull TextView tvRestSettlementUpLeftNum, @NonNull TextView tvRestSettlementUpRightName,
      @NonNull TextView tvRestSettlementUpRightNum, @NonNull TextView tvRestSettlementUpRightPoint,
      @NonNull TextView tvTitle, @NonNull TextView txtDrink) {
    this.rootView = rootView;
    this.clRestSettlementCenter = clRestSettlementCenter;
    this.clRestSettlementUpLeft = clRestSettlementUpLeft;
    this.clRestSettlementUpRight = clRestSettlementUpRight;
    this.ivRestSettlementHead = ivRestSettlementHead;
    this.ivRestSettlementTitle = ivRestSettlementTitle;
    this.restSettlementCl = restSettlementCl;
    this.rootCl = rootCl;
    this.time = time;
    this.tvRestSettlementTime = tvRestSettlementTime;
    this.tvRestSettlementUpLeftIcon = tvRestSettlementUpLeftIcon;
    this.tvRestSettlementUpLeftName = tvRestSettlementUpLeftName;
    this.tvRestSettlementUpLeftNum = tvRestSettlementUpLeftNum;
    this.tvRestSettlementUpRightName = tvRestSettlementUpRightName;
    this.tvRestSettlementUpRightNum = tvRestSettlementUpRightNum;
    this.tvRestSettlementUpRightPoint = tvRestSettlementUpRightPoint;
    this.tvTitle = tvTitle;
    this.txtDrink = txtDrink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneFragmentRestclassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneFragmentRestclassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.online_xolsc_phone_fragment_restclass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneFragmentRestclassBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be reported by resource name.
    int id;
    // id is overwritten before each lookup and read after the block only on a break; if every view
    // through time exists but tv_rest_settlement_time does not, the message names
    // tv_rest_settlement_time and the eight lookups after it are skipped.
    missingId: {
      id = R.id.cl_rest_settlement_center;
      // findViewById checks rootView and then its descendants depth-first, returning the first
      // match, so a duplicated id binds whichever view comes first.
      View clRestSettlementCenter = rootView.findViewById(id);
      if (clRestSettlementCenter == null) {
        break missingId;
      }

      id = R.id.cl_rest_settlement_up_left;
      ConstraintLayout clRestSettlementUpLeft = rootView.findViewById(id);
      if (clRestSettlementUpLeft == null) {
        break missingId;
      }

      id = R.id.cl_rest_settlement_up_right;
      ConstraintLayout clRestSettlementUpRight = rootView.findViewById(id);
      if (clRestSettlementUpRight == null) {
        break missingId;
      }

      id = R.id.iv_rest_settlement_head;
      IncentiveHeadTitleView ivRestSettlementHead = rootView.findViewById(id);
      if (ivRestSettlementHead == null) {
        break missingId;
      }

      id = R.id.iv_rest_settlement_title;
      IncentiveGradientTextView ivRestSettlementTitle = rootView.findViewById(id);
      if (ivRestSettlementTitle == null) {
        break missingId;
      }

      id = R.id.rest_settlement_cl;
      ConstraintLayout restSettlementCl = rootView.findViewById(id);
      if (restSettlementCl == null) {
        break missingId;
      }

      // The root cast comes after six lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only once those six ids have been found.
      ConstraintLayout rootCl = (ConstraintLayout) rootView;

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_rest_settlement_time;
      TextView tvRestSettlementTime = rootView.findViewById(id);
      if (tvRestSettlementTime == null) {
        break missingId;
      }

      id = R.id.tv_rest_settlement_up_left_icon;
      ImageView tvRestSettlementUpLeftIcon = rootView.findViewById(id);
      if (tvRestSettlementUpLeftIcon == null) {
        break missingId;
      }

      id = R.id.tv_rest_settlement_up_left_name;
      TextView tvRestSettlementUpLeftName = rootView.findViewById(id);
      if (tvRestSettlementUpLeftName == null) {
        break missingId;
      }

      id = R.id.tv_rest_settlement_up_left_num;
      TextView tvRestSettlementUpLeftNum = rootView.findViewById(id);
      if (tvRestSettlementUpLeftNum == null) {
        break missingId;
      }

      id = R.id.tv_rest_settlement_up_right_name;
      TextView tvRestSettlementUpRightName = rootView.findViewById(id);
      if (tvRestSettlementUpRightName == null) {
        break missingId;
      }

      id = R.id.tv_rest_settlement_up_right_num;
      TextView tvRestSettlementUpRightNum = rootView.findViewById(id);
      if (tvRestSettlementUpRightNum == null) {
        break missingId;
      }

      id = R.id.tv_rest_settlement_up_right_point;
      TextView tvRestSettlementUpRightPoint = rootView.findViewById(id);
      if (tvRestSettlementUpRightPoint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txt_drink;
      TextView txtDrink = rootView.findViewById(id);
      if (txtDrink == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; many are TextView, so swapped
      // arguments would still compile and bind the wrong views.
      return new OnlineXolscPhoneFragmentRestclassBinding((ConstraintLayout) rootView,
          clRestSettlementCenter, clRestSettlementUpLeft, clRestSettlementUpRight,
          ivRestSettlementHead, ivRestSettlementTitle, restSettlementCl, rootCl, time,
          tvRestSettlementTime, tvRestSettlementUpLeftIcon, tvRestSettlementUpLeftName,
          tvRestSettlementUpLeftNum, tvRestSettlementUpRightName, tvRestSettlementUpRightNum,
          tvRestSettlementUpRightPoint, tvTitle, txtDrink);
    }
    // getResourceName gives the package:type/entry form, ending in id/txt_drink when only the last
    // lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
