/*
 * Wraps the phone user-card item layout, holding its root ConstraintLayout and eighteen child
 * views in final fields for direct access. Both inflate overloads funnel into bind: inflate
 * creates the view tree, attaches it to a parent only when asked, and returns bind's result. bind
 * resolves each id in turn and throws on the first absent one, so a returned holder never contains
 * a null view. Its ids and field types match the pad item binding above; the difference is the
 * layout resource that is inflated.
 */
package com.tormetra.lele.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.interact.R;

/**
 * Immutable holder: references are captured once and never reassigned, so binding a different tree
 * means calling bind again.
 */
public final class LeleInteractPreClassAssessUserCardViewInfoItemPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRankUserInfoHead;

  @NonNull
  public final ConstraintLayout clUserName;

  @NonNull
  public final ConstraintLayout clUserRank;

  /**
   * These divider-style fields are plain View references; using anything beyond View methods
   * requires a cast by the caller.
   */
  @NonNull
  public final View dev1;

  @NonNull
  public final View dev2;

  @NonNull
  public final View dev4;

  @NonNull
  public final View dev5;

  @NonNull
  public final ConstraintLayout infoActionResult;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivWinTitleBig;

  @NonNull
  public final ConstraintLayout preClassUserInfoParent;

  @NonNull
  public final ImageView resultDiv1;

  @NonNull
  public final ImageView resultDiv2;

  @NonNull
  public final TextView tvUserAssessAccuracy;

  @NonNull
  public final TextView tvUserAssessResult;

  @NonNull
  public final TextView tvUserAssessUsedTime;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserRank;

  /**
   * Private; bind constructs instances only after confirming all eighteen views are non-null.
   */
  private LeleInteractPreClassAssessUserCardViewInfoItemPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRankUserInfoHead, @NonNull ConstraintLayout clUserName,
      @NonNull ConstraintLayout clUserRank, @NonNull View dev1, @NonNull View dev2,
      @NonNull View dev4, @NonNull View dev5, @NonNull ConstraintLayout infoActionResult,
      @NonNull ImageView ivHead, @NonNull ImageView ivWinTitleBig,
      @NonNull ConstraintLayout preClassUserInfoParent, @NonNull ImageView resultDiv1,
      @NonNull ImageView resultDiv2, @NonNull TextView tvUserAssessAccuracy,
      @NonNull TextView tvUserAssessResult, @NonNull TextView tvUserAssessUsedTime,
      @NonNull TextView tvUserName, @NonNull TextView tvUserRank) {
    this.rootView = rootView;
    this.clRankUserInfoHead = clRankUserInfoHead;
    this.clUserName = clUserName;
    this.clUserRank = clUserRank;
    this.dev1 = dev1;
    this.dev2 = dev2;
    this.dev4 = dev4;
    this.dev5 = dev5;
    this.infoActionResult = infoActionResult;
    this.ivHead = ivHead;
    this.ivWinTitleBig = ivWinTitleBig;
    this.preClassUserInfoParent = preClassUserInfoParent;
    this.resultDiv1 = resultDiv1;
    this.resultDiv2 = resultDiv2;
    this.tvUserAssessAccuracy = tvUserAssessAccuracy;
    this.tvUserAssessResult = tvUserAssessResult;
    this.tvUserAssessUsedTime = tvUserAssessUsedTime;
    this.tvUserName = tvUserName;
    this.tvUserRank = tvUserRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleInteractPreClassAssessUserCardViewInfoItemPhoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root carries no container layout params until something
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleInteractPreClassAssessUserCardViewInfoItemPhoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflate time so the returned view is the layout root; the parent
    // still lets the inflater generate suitable layout params.
    View root = inflater.inflate(R.layout.lele_interact_pre_class_assess_user_card_view_info_item_phone, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleInteractPreClassAssessUserCardViewInfoItemPhoneBinding bind(
      @NonNull View rootView) {
    // Holds the id being resolved; after a break, it names the first missing view in the fixed
    // order below.
    int id;
    missingId: {
      // Lookups search rootView and everything beneath it, returning the first view found with the
      // id.
      id = R.id.cl_rank_user_info_head;
      ConstraintLayout clRankUserInfoHead = rootView.findViewById(id);
      if (clRankUserInfoHead == null) {
        break missingId;
      }

      id = R.id.cl_user_name;
      ConstraintLayout clUserName = rootView.findViewById(id);
      if (clUserName == null) {
        break missingId;
      }

      id = R.id.cl_user_rank;
      ConstraintLayout clUserRank = rootView.findViewById(id);
      if (clUserRank == null) {
        break missingId;
      }

      // Assigning to View accepts any view class. The typed lookups instead throw
      // ClassCastException if the found view has a different class, rather than treating it as
      // missing.
      id = R.id.dev_1;
      View dev1 = rootView.findViewById(id);
      if (dev1 == null) {
        break missingId;
      }

      id = R.id.dev_2;
      View dev2 = rootView.findViewById(id);
      if (dev2 == null) {
        break missingId;
      }

      id = R.id.dev_4;
      View dev4 = rootView.findViewById(id);
      if (dev4 == null) {
        break missingId;
      }

      id = R.id.dev_5;
      View dev5 = rootView.findViewById(id);
      if (dev5 == null) {
        break missingId;
      }

      id = R.id.info_action_result;
      ConstraintLayout infoActionResult = rootView.findViewById(id);
      if (infoActionResult == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_win_title_big;
      ImageView ivWinTitleBig = rootView.findViewById(id);
      if (ivWinTitleBig == null) {
        break missingId;
      }

      // May resolve to rootView itself, since findViewById matches the view it is called on before
      // its children.
      id = R.id.pre_class_user_info_parent;
      ConstraintLayout preClassUserInfoParent = rootView.findViewById(id);
      if (preClassUserInfoParent == null) {
        break missingId;
      }

      id = R.id.result_div_1;
      ImageView resultDiv1 = rootView.findViewById(id);
      if (resultDiv1 == null) {
        break missingId;
      }

      id = R.id.result_div_2;
      ImageView resultDiv2 = rootView.findViewById(id);
      if (resultDiv2 == null) {
        break missingId;
      }

      id = R.id.tv_user_assess_accuracy;
      TextView tvUserAssessAccuracy = rootView.findViewById(id);
      if (tvUserAssessAccuracy == null) {
        break missingId;
      }

      id = R.id.tv_user_assess_result;
      TextView tvUserAssessResult = rootView.findViewById(id);
      if (tvUserAssessResult == null) {
        break missingId;
      }

      id = R.id.tv_user_assess_used_time;
      TextView tvUserAssessUsedTime = rootView.findViewById(id);
      if (tvUserAssessUsedTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_rank;
      TextView tvUserRank = rootView.findViewById(id);
      if (tvUserRank == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws ClassCastException even though
      // every child was found.
      return new LeleInteractPreClassAssessUserCardViewInfoItemPhoneBinding((ConstraintLayout) rootView,
          clRankUserInfoHead, clUserName, clUserRank, dev1, dev2, dev4, dev5, infoActionResult,
          ivHead, ivWinTitleBig, preClassUserInfoParent, resultDiv1, resultDiv2, tvUserAssessAccuracy,
          tvUserAssessResult, tvUserAssessUsedTime, tvUserName, tvUserRank);
    }
    // Converts the failed id to its package:type/name string; an id unknown to the resources
    // throws Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if only iv_head is absent, the eight earlier checks pass, the ninth breaks with id
    // at R.id.iv_head, and the message names it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
