/*
 * Wraps the pad user-card layout, exposing its root ConstraintLayout and fourteen child views as
 * final fields. It covers a name area and five div views, but has none of the rank or
 * result-divider views found in the item bindings above. inflate builds the tree, optionally
 * attaches it to a parent, and passes the root to bind. bind resolves each id in a fixed order,
 * returning a complete holder or throwing with the resource name of the first id it could not
 * find.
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
 * Fields are final and assigned only in the private constructor, so one instance always refers to
 * the same view tree.
 */
public final class LeleInteractPreClassAssessUserCardViewInfoPadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clUserInfoHead;

  @NonNull
  public final ConstraintLayout clUserInfoName;

  /**
   * div1 through div5 are plain View references; callers need a cast for anything beyond View
   * methods.
   */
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
   * Only bind calls this, after checking each of the fourteen views for null.
   */
  private LeleInteractPreClassAssessUserCardViewInfoPadBinding(@NonNull ConstraintLayout rootView,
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
  public static LeleInteractPreClassAssessUserCardViewInfoPadBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleInteractPreClassAssessUserCardViewInfoPadBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the value handed to bind is the layout root; passing parent still
    // lets the inflater create matching layout params.
    View root = inflater.inflate(R.layout.lele_interact_pre_class_assess_user_card_view_info_pad, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleInteractPreClassAssessUserCardViewInfoPadBinding bind(@NonNull View rootView) {
    // After a break, id holds the first id in the sequence below that had no matching view.
    int id;
    missingId: {
      // findViewById checks rootView and then its descendants, returning the first view with the
      // id.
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

      // A plain View lookup accepts any view class here. The typed lookups throw
      // ClassCastException on a class mismatch instead of breaking out as missing.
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

      // Resolves to rootView itself if the root carries this id, since findViewById matches the
      // view it is called on.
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

      // Throws ClassCastException if rootView is not a ConstraintLayout, even after all fourteen
      // lookups succeed.
      return new LeleInteractPreClassAssessUserCardViewInfoPadBinding((ConstraintLayout) rootView,
          clUserInfoHead, clUserInfoName, div1, div2, div3, div4, div5, ivHead, ivWinTitleBig,
          preClassUserInfoParent, tvName, tvUserAssessAccuracy, tvUserAssessResult,
          tvUserAssessUsedTime);
    }
    // Example: a layout without div_3 passes four checks, breaks on the fifth with id equal to
    // R.id.div_3, and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
