/*
 * Binds the views of the online_xolsc_phone_fragment_complete_praise layout to typed, final fields
 * so callers reach them without their own lookups. Both inflate overloads end in bind. bind walks
 * a fixed list of ids under the inflated root and throws at the first one it cannot find;
 * otherwise it hands every view to the private constructor. The root must be a ConstraintLayout
 * and is stored twice: as the object getRoot returns and as attendanceView.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.xol.newclass.interact.commonpraise.view.MyRankCardView;
import com.garrora.xol.newclass.online.ui.lottie.LottieParentView;

public final class OnlineXolscPhoneFragmentCompletePraiseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout attendanceView;

  @NonNull
  public final ConstraintLayout clContentArea;

  @NonNull
  public final FrameLayout flRankListContainer;

  @NonNull
  public final Guideline glContentBottom;

  @NonNull
  public final Guideline glContentEnd;

  @NonNull
  public final Guideline glContentStart;

  @NonNull
  public final Guideline glContentTop;

  @NonNull
  public final ImageView ivCongOnboard;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LottieParentView praiseLottie;

  @NonNull
  public final RecyclerView rvRankList;

  @NonNull
  public final TextView tvClassInfo;

  @NonNull
  public final View vContentOuterBg;

  @NonNull
  public final MyRankCardView viewMyRankCard;

  /**
   * Only bind calls this, after checking each view for null, and the arguments are stored as
   * given.
   */
  private OnlineXolscPhoneFragmentCompletePraiseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout attendanceView, @NonNull ConstraintLayout clContentArea,
      @NonNull FrameLayout flRankListContainer, @NonNull Guideline glContentBottom,
      @NonNull Guideline glContentEnd, @NonNull Guideline glContentStart,
      @NonNull Guideline glContentTop, @NonNull ImageView ivCongOnboard, @NonNull ImageView ivTitle,
      @NonNull LottieParentView praiseLottie, @NonNull RecyclerView rvRankList,
      @NonNull TextView tvClassInfo, @NonNull View vContentOuterBg,
      @NonNull MyRankCardView viewMyRankCard) {
    this.rootView = rootView;
    this.attendanceView = attendanceView;
    this.clContentArea = clContentArea;
    this.flRankListContainer = flRankListContainer;
    this.glContentBottom = glContentBottom;
    this.glContentEnd = glContentEnd;
    this.glContentStart = glContentStart;
    this.glContentTop = glContentTop;
    this.ivCongOnboard = ivCongOnboard;
    this.ivTitle = ivTitle;
    this.praiseLottie = praiseLottie;
    this.rvRankList = rvRankList;
    this.tvClassInfo = tvClassInfo;
    this.vContentOuterBg = vContentOuterBg;
    this.viewMyRankCard = viewMyRankCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneFragmentCompletePraiseBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneFragmentCompletePraiseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent, and a given parent only supplies layout params. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.online_xolsc_phone_fragment_complete_praise, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException, so a parent is
    // required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first line of the block casts rootView to ConstraintLayout, so a root of another type
   * throws ClassCastException before any id is checked. findViewById searches rootView and all its
   * descendants.
   */
  @NonNull
  public static OnlineXolscPhoneFragmentCompletePraiseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block, and only a complete pass reaches the return. The
    // code after the block therefore runs only on failure, with id holding the failing lookup.
    missingId: {
      ConstraintLayout attendanceView = (ConstraintLayout) rootView;

      // Lookups run in this order: if both cl_content_area and rv_rank_list are absent, only
      // cl_content_area is reported.
      id = R.id.cl_content_area;
      ConstraintLayout clContentArea = rootView.findViewById(id);
      if (clContentArea == null) {
        break missingId;
      }

      id = R.id.fl_rank_list_container;
      FrameLayout flRankListContainer = rootView.findViewById(id);
      if (flRankListContainer == null) {
        break missingId;
      }

      id = R.id.gl_content_bottom;
      Guideline glContentBottom = rootView.findViewById(id);
      if (glContentBottom == null) {
        break missingId;
      }

      id = R.id.gl_content_end;
      Guideline glContentEnd = rootView.findViewById(id);
      if (glContentEnd == null) {
        break missingId;
      }

      id = R.id.gl_content_start;
      Guideline glContentStart = rootView.findViewById(id);
      if (glContentStart == null) {
        break missingId;
      }

      id = R.id.gl_content_top;
      Guideline glContentTop = rootView.findViewById(id);
      if (glContentTop == null) {
        break missingId;
      }

      id = R.id.iv_cong_onboard;
      ImageView ivCongOnboard = rootView.findViewById(id);
      if (ivCongOnboard == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = rootView.findViewById(id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.praise_lottie;
      LottieParentView praiseLottie = rootView.findViewById(id);
      if (praiseLottie == null) {
        break missingId;
      }

      id = R.id.rv_rank_list;
      RecyclerView rvRankList = rootView.findViewById(id);
      if (rvRankList == null) {
        break missingId;
      }

      id = R.id.tv_class_info;
      TextView tvClassInfo = rootView.findViewById(id);
      if (tvClassInfo == null) {
        break missingId;
      }

      id = R.id.v_content_outer_bg;
      View vContentOuterBg = rootView.findViewById(id);
      if (vContentOuterBg == null) {
        break missingId;
      }

      id = R.id.view_my_rank_card;
      MyRankCardView viewMyRankCard = rootView.findViewById(id);
      if (viewMyRankCard == null) {
        break missingId;
      }

      return new OnlineXolscPhoneFragmentCompletePraiseBinding((ConstraintLayout) rootView,
          attendanceView, clContentArea, flRankListContainer, glContentBottom, glContentEnd,
          glContentStart, glContentTop, ivCongOnboard, ivTitle, praiseLottie, rvRankList,
          tvClassInfo, vContentOuterBg, viewMyRankCard);
    }
    // getResourceName turns the int id into package:type/entry form, so a missing tv_class_info
    // gives a message ending in "id/tv_class_info".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
