/*
 * Binds the child views of one layout resource to final, typed fields, so callers can reach every
 * view without looking it up again. Both inflate overloads inflate the layout and pass its root to
 * bind. Bind finds each child id on that root, in a fixed order, and gives the results to the
 * private constructor, which stores them. If any lookup returns null, bind throws a
 * NullPointerException naming that id. A returned binding therefore has the root and all 39 child
 * fields set. No other state is kept.
 */
package com.garrora.xol.newclass.interact.databinding;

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

import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.online.ui.imageview.CircleImageView;

/**
 * A view binding class for the online_xolsc_business_view_question_game_pk_student_anwser_title_view
 * layout file.
 *
 * @see ViewBinding
 */
@SuppressWarnings("all")
public final class OnlineXolscBusinessViewQuestionGamePkStudentAnwserTitleViewBinding implements ViewBinding {
	/**
	 * Root of the layout, kept private and handed out only by getRoot. Bind casts the view it is
	 * given to ConstraintLayout, so a layout whose root is another class fails there with
	 * ClassCastException.
	 */
	@NonNull
  private final ConstraintLayout rootView;

	/**
	 * Holds the child with id analysis_title_layout. Like every public field below, it is set once
	 * in the constructor from a lookup bind has already checked for null, so callers may keep the
	 * reference for as long as they hold the binding.
	 */
	@NonNull
  public final ConstraintLayout analysisTitleLayout;

	/**
	 * A ConstraintLayout Group: setting its visibility applies to every view it references, so one
	 * call shows or hides that whole set.
	 */
	@NonNull
  public final Group clockGroup;

	@NonNull
  public final ConstraintLayout clockTitleLayout;

	/**
	 * Another Group, so its visibility drives the views it references, not only itself.
	 */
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

	/**
	 * Typed CircleImageView rather than ImageView. Bind assigns the findViewById result straight
	 * into this type, so the layout must declare that class, or a subclass, under iv_my_head_img.
	 */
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

	/**
	 * This field and the other two TALLottieAnimationView fields keep that exact type. A layout
	 * that declares a plain view under their ids fails with ClassCastException inside bind.
	 */
	@NonNull
  public final TALLottieAnimationView lottieLeftArrow;

	@NonNull
  public final TALLottieAnimationView lottiePkOrWin;

	@NonNull
  public final TALLottieAnimationView lottieRightArrow;

	/**
	 * Group fields like this one and myAnswerGroup switch the visibility of all the views they
	 * reference together.
	 */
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
	 * Typed LinearLayout, unlike the TextView fields that share its tv prefix. Callers get a
	 * container here and must not cast it to TextView.
	 */
	@NonNull
  public final LinearLayout tvMyAddOne;

	@NonNull
  public final TextView tvMyName;

	@NonNull
  public final TextView tvMyRightNum;

	/**
	 * Also a LinearLayout, matching tvMyAddOne rather than the TextView fields around it.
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
   * Private, so a binding can only come from bind, which has already checked every argument for
   * null. The constructor only stores the references.
   */
  private OnlineXolscBusinessViewQuestionGamePkStudentAnwserTitleViewBinding(
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout analysisTitleLayout,
      @NonNull Group clockGroup, @NonNull ConstraintLayout clockTitleLayout,
      @NonNull Group configGroup, @NonNull ImageView ivAnalysisBack,
      @NonNull ImageView ivAnalysisLeft, @NonNull ImageView ivAnalysisRight,
      @NonNull ImageView ivCenterImg, @NonNull ImageView ivClockImg, @NonNull ImageView ivLeftArrow,
      @NonNull ImageView ivLeftImg, @NonNull ImageView ivMyCrown,
      @NonNull CircleImageView ivMyHeadImg, @NonNull ImageView ivPkOrWin,
      @NonNull ImageView ivRightArrow, @NonNull ImageView ivRightImg, @NonNull ImageView ivRivalCrown,
      @NonNull CircleImageView ivRivalHeadIcon,
      @NonNull TALLottieAnimationView lottieLeftArrow,
      @NonNull TALLottieAnimationView lottiePkOrWin,
      @NonNull TALLottieAnimationView lottieRightArrow, @NonNull Group matchAnswerGroup,
      @NonNull Group myAnswerGroup, @NonNull ConstraintLayout topTitleLayout,
      @NonNull TextView tvAnalysisIndex, @NonNull TextView tvAnswerRight,
      @NonNull TextView tvAnswerRightSubject, @NonNull TextView tvComplete,
      @NonNull LinearLayout tvMyAddOne, @NonNull TextView tvMyName, @NonNull TextView tvMyRightNum,
      @NonNull LinearLayout tvRivalAddOne, @NonNull TextView tvRivalAnswerNum,
      @NonNull TextView tvRivalAnswerRight, @NonNull TextView tvRivalAnswerRightSubject,
      @NonNull TextView tvRivalName, @NonNull TextView tvSubjectNum, @NonNull TextView tvSubjectType,
      @NonNull TextView tvTime) {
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
   * Returns the ConstraintLayout that was passed to bind. For the inflate overloads this is the
   * layout's own root, never the parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes cannot produce LayoutParams. The
   * caller must attach the root itself.
   */
  @NonNull
  public static OnlineXolscBusinessViewQuestionGamePkStudentAnwserTitleViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessViewQuestionGamePkStudentAnwserTitleViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams, but attach is false. With true,
    // inflate would return the parent, and bind would search for ids and cast the parent instead
    // of the new root.
    View root = inflater.inflate(R.layout.online_xolsc_business_view_question_game_pk_student_anwser_title_view, parent, false);
    // Attaching by hand keeps root as the value given to bind. When attachToParent is true, parent
    // must not be null, or addView is called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessViewQuestionGamePkStudentAnwserTitleViewBinding bind(
      @NonNull View rootView) {
    // Looks up every required view in order; the first missing one is reported by its id.
    int id;
    // Labeled block: each break skips the return and jumps to the error path after the block, with
    // id still holding the lookup that failed.
    missingId: {
      id = R.id.analysis_title_layout;
      // findViewById searches rootView and its descendants and is generic, so the result is cast
      // to the local's type on assignment. A view of another class under this id throws
      // ClassCastException before the null check is reached.
      ConstraintLayout analysisTitleLayout = rootView.findViewById(id);
      if (analysisTitleLayout == null) {
        break missingId;
      }

      // The order of lookups decides which id is reported. If both clock_group and tv_time are
      // absent, the break here fires first and the message names clock_group; tv_time is never
      // looked up.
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
      // The assignment casts to CircleImageView, so this check only catches an absent id, not a
      // wrong type.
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
      // Looked up as LinearLayout. A TextView declared under tv_my_add_one would fail this cast.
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

      // Reached only when all 39 lookups succeeded. The cast requires the root view itself to be a
      // ConstraintLayout.
      return new OnlineXolscBusinessViewQuestionGamePkStudentAnwserTitleViewBinding((ConstraintLayout) rootView,
          analysisTitleLayout, clockGroup, clockTitleLayout, configGroup, ivAnalysisBack,
          ivAnalysisLeft, ivAnalysisRight, ivCenterImg, ivClockImg, ivLeftArrow, ivLeftImg,
          ivMyCrown, ivMyHeadImg, ivPkOrWin, ivRightArrow, ivRightImg, ivRivalCrown,
          ivRivalHeadIcon, lottieLeftArrow, lottiePkOrWin, lottieRightArrow, matchAnswerGroup,
          myAnswerGroup, topTitleLayout, tvAnalysisIndex, tvAnswerRight, tvAnswerRightSubject,
          tvComplete, tvMyAddOne, tvMyName, tvMyRightNum, tvRivalAddOne, tvRivalAnswerNum,
          tvRivalAnswerRight, tvRivalAnswerRightSubject, tvRivalName, tvSubjectNum, tvSubjectType,
          tvTime);
    }
    // getResourceName returns the full package:type/entry form for the id that failed. It throws
    // Resources.NotFoundException if that id is not a resource in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix and that name. Bind never returns null: it either builds
    // the complete binding or throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
