/*
 * Binds the attendance praise fragment layout: a content area framed by four guidelines, title and
 * onboarding images, class info text, a Lottie container, a rank list inside a frame, an outer
 * background view and a personal rank card. inflate produces the root and passes it to bind. bind
 * resolves every child by id and, for the first id not found, throws with its resource name. The
 * root view is exposed twice, as the binding root and as attendanceView, so both fields refer to
 * the same ConstraintLayout.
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

public final class OnlineXolscPhoneFragmentAttendancePraiseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView. bind casts the root for it instead of searching by id, so
   * no child of the layout needs that id.
   */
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

  private OnlineXolscPhoneFragmentAttendancePraiseBinding(@NonNull ConstraintLayout rootView,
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
  public static OnlineXolscPhoneFragmentAttendancePraiseBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneFragmentAttendancePraiseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is held false so that the returned view is the inflated root and not parent.
    // Attaching happens only in the addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.online_xolsc_phone_fragment_attendance_praise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneFragmentAttendancePraiseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when every child id exists. It sits inside the block but has no
      // path that breaks out of it.
      ConstraintLayout attendanceView = (ConstraintLayout) rootView;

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
      // The four Guideline lookups are enforced like the visible views, so removing any of them
      // from the layout makes bind throw naming that guideline's id.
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
      // LottieParentView and MyRankCardView are project view classes. The layout must declare
      // these ids with those classes, or the implied cast in the assignment throws
      // ClassCastException.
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

      // The same root reference is passed for rootView and attendanceView, so getRoot() and
      // attendanceView always return one object.
      return new OnlineXolscPhoneFragmentAttendancePraiseBinding((ConstraintLayout) rootView,
          attendanceView, clContentArea, flRankListContainer, glContentBottom, glContentEnd,
          glContentStart, glContentTop, ivCongOnboard, ivTitle, praiseLottie, rvRankList,
          tvClassInfo, vContentOuterBg, viewMyRankCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
