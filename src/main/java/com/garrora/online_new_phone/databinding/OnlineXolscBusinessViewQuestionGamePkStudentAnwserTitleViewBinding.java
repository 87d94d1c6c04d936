/*
 * Binds the child views of one inflated title layout to typed final fields, so callers reach 39
 * children without their own lookups. Control runs from inflate into bind. Inflate builds the view
 * tree from the layout resource and may attach it to a parent. Bind looks up each child by id in a
 * fixed order, then hands them all to the private constructor, which only stores the references.
 * Each binding holds the views of one tree, so a second inflate yields a second, independent set
 * of views.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.newclass.online.ui.imageview.CircleImageView;

/**
 * Callers keep one instance per inflated tree and read its public fields directly. The fields are
 * final, so the references never change after bind returns.
 */
public final class OnlineXolscBusinessViewQuestionGamePkStudentAnwserTitleViewBinding implements ViewBinding {
  /**
   * Root of the tree, typed as ConstraintLayout because bind casts the view it is given to that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout analysisTitleLayout;

  /**
   * A ConstraintLayout Group is a helper, not a drawn view: setting its visibility applies to
   * every view it references. This field and the other Group fields can switch several children at
   * once.
   */
  @NonNull
  public final Group clockGroup;

  @NonNull
  public final ConstraintLayout clockTitleLayout;

  @NonNull
  public final Group configGroup;

  @NonNull
  public final ImageView ivAnalysisBack;

  @NonNull
  public final ImageView ivAnalysisLeft;

  @NonNull
  public final ImageView ivAnalysisRight;

  @NonNull
  public final ImageView ivCenterImg;

  @NonNull
  public final ImageView ivClockImg;

  @NonNull
  public final ImageView ivLeftArrow;

  @NonNull
  public final ImageView ivLeftImg;

  @NonNull
  public final ImageView ivMyCrown;

  @NonNull
  public final CircleImageView ivMyHeadImg;

  @NonNull
  public final ImageView ivPkOrWin;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final ImageView ivRightImg;

  @NonNull
  public final ImageView ivRivalCrown;

  @NonNull
  public final CircleImageView ivRivalHeadIcon;

  @NonNull
  public final TALLottieAnimationView lottieLeftArrow;

  @NonNull
  public final TALLottieAnimationView lottiePkOrWin;

  @NonNull
  public final TALLottieAnimationView lottieRightArrow;

  @NonNull
  public final Group matchAnswerGroup;

  @NonNull
  public final Group myAnswerGroup;

  @NonNull
  public final ConstraintLayout topTitleLayout;

  @NonNull
  public final TextView tvAnalysisIndex;

  @NonNull
  public final TextView tvAnswerRight;

  @NonNull
  public final TextView tvAnswerRightSubject;

  @NonNull
  public final TextView tvComplete;

  /**
   * Despite the tv prefix, this is a LinearLayout, so code that treats it as a TextView would fail
   * with a ClassCastException.
   */
  @NonNull
  public final LinearLayout tvMyAddOne;

  @NonNull
  public final TextView tvMyName;

  @NonNull
  public final TextView tvMyRightNum;

  /**
   * Also a LinearLayout rather than a TextView, like tvMyAddOne.
   */
  @NonNull
  public final LinearLayout tvRivalAddOne;

  @NonNull
  public final TextView tvRivalAnswerNum;

  @NonNull
  public final TextView tvRivalAnswerRight;

  @NonNull
  public final TextView tvRivalAnswerRightSubject;

  @NonNull
  public final TextView tvRivalName;

  @NonNull
  public final TextView tvSubjectNum;

  @NonNull
  public final TextView tvSubjectType;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private OnlineXolscBusinessViewQuestionGamePkStudentAnwserTitleViewBinding(
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout analysisTitleLayout,
      @NonNull Group clockGroup, @NonNull ConstraintLayout clockTitleLayout,
      @NonNull Group configGroup, @NonNull ImageView ivAnalysisBack,
      @NonNull ImageView ivAnalysisLeft, @NonNull ImageView ivAnalysisRight,
      @NonNull ImageView ivCenterImg, @NonNull ImageView ivClockImg,
      @NonNull ImageView ivLeftArrow, @NonNull ImageView ivLeftImg,
      @NonNull ImageView ivMyCrown, @NonNull CircleImageView ivMyHeadImg,
      @NonNull ImageView ivPkOrWin, @NonNull ImageView ivRightArrow,
      @NonNull ImageView ivRightImg, @NonNull ImageView ivRivalCrown,
      @NonNull CircleImageView ivRivalHeadIcon, @NonNull TALLottieAnimationView lottieLeftArrow,
      @NonNull TALLottieAnimationView lottiePkOrWin,
      @NonNull TALLottieAnimationView lottieRightArrow, @NonNull Group matchAnswerGroup,
      @NonNull Group myAnswerGroup, @NonNull ConstraintLayout topTitleLayout,
      @NonNull TextView tvAnalysisIndex, @NonNull TextView tvAnswerRight,
      @NonNull TextView tvAnswerRightSubject, @NonNull TextView tvComplete,
      @NonNull LinearLayout tvMyAddOne, @NonNull TextView tvMyName,
      @NonNull TextView tvMyRightNum, @NonNull LinearLayout tvRivalAddOne,
      @NonNull TextView tvRivalAnswerNum, @NonNull TextView tvRivalAnswerRight,
      @NonNull TextView tvRivalAnswerRightSubject, @NonNull TextView tvRivalName,
      @NonNull TextView tvSubjectNum, @NonNull TextView tvSubjectType, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.analysisTitleLayout = analysisTitleLayout;
    this.clockGroup = clockGroup;
    this.clockTitleLayout = clockTitleLayout;
    this.configGroup = configGroup;
    this.ivAnalysisBack = ivAnalysisBack;
    this.ivAnalysisLeft = ivAnalysisLeft;
    this.ivAnalysisRight = ivAnalysisRight;
    this.ivCenterImg = ivCenterImg;
    this.ivClockImg = ivClockImg;
    this.ivLeftArrow = ivLeftArrow;
    this.ivLeftImg = ivLeftImg;
    this.ivMyCrown = ivMyCrown;
    this.ivMyHeadImg = ivMyHeadImg;
    this.ivPkOrWin = ivPkOrWin;
    this.ivRightArrow = ivRightArrow;
    this.ivRightImg = ivRightImg;
    this.ivRivalCrown = ivRivalCrown;
    this.ivRivalHeadIcon = ivRivalHeadIcon;
    this.lottieLeftArrow = lottieLeftArrow;
    this.lottiePkOrWin = lottiePkOrWin;
    this.lottieRightArrow = lottieRightArrow;
    this.matchAnswerGroup = matchAnswerGroup;
    this.myAnswerGroup = myAnswerGroup;
    this.topTitleLayout = topTitleLayout;
    this.tvAnalysisIndex = tvAnalysisIndex;
    this.tvAnswerRight = tvAnswerRight;
    this.tvAnswerRightSubject = tvAnswerRightSubject;
    this.tvComplete = tvComplete;
    this.tvMyAddOne = tvMyAddOne;
    this.tvMyName = tvMyName;
    this.tvMyRightNum = tvMyRightNum;
    this.tvRivalAddOne = tvRivalAddOne;
    this.tvRivalAnswerNum = tvRivalAnswerNum;
    this.tvRivalAnswerRight = tvRivalAnswerRight;
    this.tvRivalAnswerRightSubject = tvRivalAnswerRightSubject;
    this.tvRivalName = tvRivalName;
    this.tvSubjectNum = tvSubjectNum;
    this.tvSubjectType = tvSubjectType;
    this.tvTime = tvTime;
  }

  /**
   * Returns the same ConstraintLayout that bind was given, so a caller can add it to a parent when
   * inflate did not attach it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflated root gets no layout params from a parent until it is later
   * added to one.
   */
  @NonNull
  public static OnlineXolscBusinessViewQuestionGamePkStudentAnwserTitleViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Callers passing attachToParent true must also pass a non-null parent, because parent.addView
   * is called on it.
   */
  @NonNull
  public static OnlineXolscBusinessViewQuestionGamePkStudentAnwserTitleViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the inflater read layout params from parent without attaching. The
    // explicit addView below does the attaching, so the root returned is always the inflated view
    // itself and not the parent.
    View root = inflater.inflate(R.layout.online_xolsc_business_view_question_game_pk_student_anwser_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Bind runs on the new root in both cases, so an incomplete layout fails here, before the
    // caller gets a binding.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout holding all 39 ids listed below, or a
   * ClassCastException or NullPointerException is thrown. findViewById searches rootView and all
   * its descendants, so the children may sit at any depth.
   */
  @NonNull
  public static OnlineXolscBusinessViewQuestionGamePkStudentAnwserTitleViewBinding bind(
      @NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      // Lookups run in this order, so when several ids are missing, only the first one reached is
      // reported. For example, with both clock_group and tv_time absent, the error names
      // clock_group.
      id = R.id.analysis_title_layout;
      ConstraintLayout analysisTitleLayout = rootView.findViewById(id);
      if (analysisTitleLayout == null) {
        break missingId;
      }

      id = R.id.clock_group;
      Group clockGroup = rootView.findViewById(id);
      if (clockGroup == null) {
        break missingId;
      }

      id = R.id.clock_title_layout;
      ConstraintLayout clockTitleLayout = rootView.findViewById(id);
      if (clockTitleLayout == null) {
        break missingId;
      }

      id = R.id.config_group;
      Group configGroup = rootView.findViewById(id);
      if (configGroup == null) {
        break missingId;
      }

      id = R.id.iv_analysis_back;
      ImageView ivAnalysisBack = rootView.findViewById(id);
      if (ivAnalysisBack == null) {
        break missingId;
      }

      id = R.id.iv_analysis_left;
      ImageView ivAnalysisLeft = rootView.findViewById(id);
      if (ivAnalysisLeft == null) {
        break missingId;
      }

      id = R.id.iv_analysis_right;
      ImageView ivAnalysisRight = rootView.findViewById(id);
      if (ivAnalysisRight == null) {
        break missingId;
      }

      id = R.id.iv_center_img;
      ImageView ivCenterImg = rootView.findViewById(id);
      if (ivCenterImg == null) {
        break missingId;
      }

      id = R.id.iv_clock_img;
      ImageView ivClockImg = rootView.findViewById(id);
      if (ivClockImg == null) {
        break missingId;
      }

      id = R.id.iv_left_arrow;
      ImageView ivLeftArrow = rootView.findViewById(id);
      if (ivLeftArrow == null) {
        break missingId;
      }

      id = R.id.iv_left_img;
      ImageView ivLeftImg = rootView.findViewById(id);
      if (ivLeftImg == null) {
        break missingId;
      }

      id = R.id.iv_my_crown;
      ImageView ivMyCrown = rootView.findViewById(id);
      if (ivMyCrown == null) {
        break missingId;
      }

      id = R.id.iv_my_head_img;
      CircleImageView ivMyHeadImg = rootView.findViewById(id);
      if (ivMyHeadImg == null) {
        break missingId;
      }

      id = R.id.iv_pk_or_win;
      ImageView ivPkOrWin = rootView.findViewById(id);
      if (ivPkOrWin == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = rootView.findViewById(id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.iv_right_img;
      ImageView ivRightImg = rootView.findViewById(id);
      if (ivRightImg == null) {
        break missingId;
      }

      id = R.id.iv_rival_crown;
      ImageView ivRivalCrown = rootView.findViewById(id);
      if (ivRivalCrown == null) {
        break missingId;
      }

      id = R.id.iv_rival_head_icon;
      CircleImageView ivRivalHeadIcon = rootView.findViewById(id);
      if (ivRivalHeadIcon == null) {
        break missingId;
      }

      id = R.id.lottie_left_arrow;
      TALLottieAnimationView lottieLeftArrow = rootView.findViewById(id);
      if (lottieLeftArrow == null) {
        break missingId;
      }

      id = R.id.lottie_pk_or_win;
      TALLottieAnimationView lottiePkOrWin = rootView.findViewById(id);
      if (lottiePkOrWin == null) {
        break missingId;
      }

      id = R.id.lottie_right_arrow;
      TALLottieAnimationView lottieRightArrow = rootView.findViewById(id);
      if (lottieRightArrow == null) {
        break missingId;
      }

      id = R.id.match_answer_group;
      Group matchAnswerGroup = rootView.findViewById(id);
      if (matchAnswerGroup == null) {
        break missingId;
      }

      id = R.id.my_answer_group;
      Group myAnswerGroup = rootView.findViewById(id);
      if (myAnswerGroup == null) {
        break missingId;
      }

      id = R.id.top_title_layout;
      ConstraintLayout topTitleLayout = rootView.findViewById(id);
      if (topTitleLayout == null) {
        break missingId;
      }

      id = R.id.tv_analysis_index;
      TextView tvAnalysisIndex = rootView.findViewById(id);
      if (tvAnalysisIndex == null) {
        break missingId;
      }

      id = R.id.tv_answer_right;
      TextView tvAnswerRight = rootView.findViewById(id);
      if (tvAnswerRight == null) {
        break missingId;
      }

      id = R.id.tv_answer_right_subject;
      TextView tvAnswerRightSubject = rootView.findViewById(id);
      if (tvAnswerRightSubject == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_my_add_one;
      LinearLayout tvMyAddOne = rootView.findViewById(id);
      if (tvMyAddOne == null) {
        break missingId;
      }

      id = R.id.tv_my_name;
      TextView tvMyName = rootView.findViewById(id);
      if (tvMyName == null) {
        break missingId;
      }

      id = R.id.tv_my_right_num;
      TextView tvMyRightNum = rootView.findViewById(id);
      if (tvMyRightNum == null) {
        break missingId;
      }

      id = R.id.tv_rival_add_one;
      LinearLayout tvRivalAddOne = rootView.findViewById(id);
      if (tvRivalAddOne == null) {
        break missingId;
      }

      id = R.id.tv_rival_answer_num;
      TextView tvRivalAnswerNum = rootView.findViewById(id);
      if (tvRivalAnswerNum == null) {
        break missingId;
      }

      id = R.id.tv_rival_answer_right;
      TextView tvRivalAnswerRight = rootView.findViewById(id);
      if (tvRivalAnswerRight == null) {
        break missingId;
      }

      id = R.id.tv_rival_answer_right_subject;
      TextView tvRivalAnswerRightSubject = rootView.findViewById(id);
      if (tvRivalAnswerRightSubject == null) {
        break missingId;
      }

      id = R.id.tv_rival_name;
      TextView tvRivalName = rootView.findViewById(id);
      if (tvRivalName == null) {
        break missingId;
      }

      id = R.id.tv_subject_num;
      TextView tvSubjectNum = rootView.findViewById(id);
      if (tvSubjectNum == null) {
        break missingId;
      }

      id = R.id.tv_subject_type;
      TextView tvSubjectType = rootView.findViewById(id);
      if (tvSubjectType == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all 39 lookups returned non-null. The cast of rootView happens here,
      // after the lookups, so a root of the wrong type passes every lookup before failing.
      return new OnlineXolscBusinessViewQuestionGamePkStudentAnwserTitleViewBinding((ConstraintLayout) rootView,
          analysisTitleLayout, clockGroup, clockTitleLayout, configGroup, ivAnalysisBack,
          ivAnalysisLeft, ivAnalysisRight, ivCenterImg, ivClockImg, ivLeftArrow, ivLeftImg,
          ivMyCrown, ivMyHeadImg, ivPkOrWin, ivRightArrow, ivRightImg, ivRivalCrown, ivRivalHeadIcon,
          lottieLeftArrow, lottiePkOrWin, lottieRightArrow, matchAnswerGroup, myAnswerGroup,
          topTitleLayout, tvAnalysisIndex, tvAnswerRight, tvAnswerRightSubject, tvComplete,
          tvMyAddOne, tvMyName, tvMyRightNum, tvRivalAddOne, tvRivalAnswerNum, tvRivalAnswerRight,
          tvRivalAnswerRightSubject, tvRivalName, tvSubjectNum, tvSubjectType, tvTime);
    }
    // id still holds the resource id of the view that failed, because each step sets id before its
    // lookup. That id is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
