/*
 * Holds typed references to the views of the phone user-info card layout so that callers can fill
 * them in without repeated lookups. Both inflate overloads create the layout detached and pass its
 * root to bind. bind finds fourteen child views by id in a fixed order and stops at the first one
 * that is absent, throwing with that id's resource name; otherwise it builds the binding through
 * the private constructor. Every reference is final, so a binding stays tied to the one view tree
 * it was built from.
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

public final class LeleInteractPreClassAssessUserCardViewInfoPhoneBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable only through getRoot. bind casts it to ConstraintLayout,
   * so a root of another type never gets here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clUserInfoHead;

  @NonNull
  public final ConstraintLayout clUserInfoName;

  @NonNull
  public final View div1;

  @NonNull
  public final View div2;

  @NonNull
  public final View div3;

  @NonNull
  public final View div4;

  @NonNull
  public final View div5;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivWinTitleBig;

  @NonNull
  public final ConstraintLayout preClassUserInfoParent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUserAssessAccuracy;

  @NonNull
  public final TextView tvUserAssessResult;

  @NonNull
  public final TextView tvUserAssessUsedTime;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these views
   * is null.
   */
  private LeleInteractPreClassAssessUserCardViewInfoPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clUserInfoHead, @NonNull ConstraintLayout clUserInfoName,
      @NonNull View div1, @NonNull View div2, @NonNull View div3, @NonNull View div4,
      @NonNull View div5, @NonNull ImageView ivHead, @NonNull ImageView ivWinTitleBig,
      @NonNull ConstraintLayout preClassUserInfoParent, @NonNull TextView tvName,
      @NonNull TextView tvUserAssessAccuracy, @NonNull TextView tvUserAssessResult,
      @NonNull TextView tvUserAssessUsedTime) {
    this.rootView = rootView;
    this.clUserInfoHead = clUserInfoHead;
    this.clUserInfoName = clUserInfoName;
    this.div1 = div1;
    this.div2 = div2;
    this.div3 = div3;
    this.div4 = div4;
    this.div5 = div5;
    this.ivHead = ivHead;
    this.ivWinTitleBig = ivWinTitleBig;
    this.preClassUserInfoParent = preClassUserInfoParent;
    this.tvName = tvName;
    this.tvUserAssessAccuracy = tvUserAssessAccuracy;
    this.tvUserAssessResult = tvUserAssessResult;
    this.tvUserAssessUsedTime = tvUserAssessUsedTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleInteractPreClassAssessUserCardViewInfoPhoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the layout file have nothing to build
    // parameters against, and the view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleInteractPreClassAssessUserCardViewInfoPhoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies layout parameters. The
    // explicit addView below does the attaching, which keeps the returned view as the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.lele_interact_pre_class_assess_user_card_view_info_phone, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleInteractPreClassAssessUserCardViewInfoPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out past the return, leaving id set to the absent
    // view. For example, if iv_head is missing, seven lookups succeed and the break happens with
    // id equal to R.id.iv_head.
    missingId: {
      id = R.id.cl_user_info_head;
      ConstraintLayout clUserInfoHead = rootView.findViewById(id);
      if (clUserInfoHead == null) {
        break missingId;
      }

      id = R.id.cl_user_info_name;
      ConstraintLayout clUserInfoName = rootView.findViewById(id);
      if (clUserInfoName == null) {
        break missingId;
      }

      id = R.id.div_1;
      View div1 = rootView.findViewById(id);
      if (div1 == null) {
        break missingId;
      }

      id = R.id.div_2;
      View div2 = rootView.findViewById(id);
      if (div2 == null) {
        break missingId;
      }

      id = R.id.div_3;
      View div3 = rootView.findViewById(id);
      if (div3 == null) {
        break missingId;
      }

      id = R.id.div_4;
      View div4 = rootView.findViewById(id);
      if (div4 == null) {
        break missingId;
      }

      id = R.id.div_5;
      View div5 = rootView.findViewById(id);
      if (div5 == null) {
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

      id = R.id.pre_class_user_info_parent;
      ConstraintLayout preClassUserInfoParent = rootView.findViewById(id);
      if (preClassUserInfoParent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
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

      // The cast throws ClassCastException if bind receives a root that is not a ConstraintLayout,
      // even after every lookup has passed.
      return new LeleInteractPreClassAssessUserCardViewInfoPhoneBinding((ConstraintLayout) rootView,
          clUserInfoHead, clUserInfoName, div1, div2, div3, div4, div5, ivHead, ivWinTitleBig,
          preClassUserInfoParent, tvName, tvUserAssessAccuracy, tvUserAssessResult,
          tvUserAssessUsedTime);
    }
    // Converts the id to its full resource name, in the form package:id/entry, so the exception
    // message names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
