/*
 * Wraps the phone settlement screen's layout in an object that holds a typed reference to each
 * named child view, so callers can reach the views without looking them up again. Callers go
 * through inflate, which inflates the layout resource and hands its root to bind, or they call
 * bind directly on a root they already have. bind finds each required child under that root in a
 * fixed order and passes the results to the private constructor, which stores them in final
 * fields. If any lookup returns null, bind stops at that point and throws a NullPointerException
 * that names the missing id's resource entry. The root itself is stored twice, once behind getRoot
 * and once as the public rootBg field.
 */
package com.tormetra.lele.ai.expression.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.ai.expression.R;
import com.tormetra.lele.ai.expression.settlement.components.ability.AbilityTagContainView;
import com.tormetra.lele.ai.expression.settlement.components.answer.result.AnswerResultView;
import com.tormetra.lele.ai.expression.settlement.components.comment.VoiceCommentView;
import com.tormetra.lele.ai.expression.settlement.components.emp.SettlementEmpView;
import com.tormetra.lele.ai.expression.settlement.components.reword.RewordFullView;
import com.tormetra.lele.basic_business.online.ui.imageview.CircleImageView;
import com.tormetra.lele.basic_business.online.view.StrokeTextView;
import com.tormetra.lele.lib_base.business.view.InteractLottieAnimationView;
import com.tormetra.lele.lib_base.business.view.TALLottieAnimationView;

/**
 * Instances come only from bind, and through it from either inflate overload, because the
 * constructor is private. Every field is final, so a binding always points at the views found when
 * it was built; after a fresh inflate, get a new binding from bind.
 */
public final class LeleAiExpressionSettlementLayoutPhoneBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. The root is the view that bind received, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout abilityCl;

  /**
   * A custom view type rather than a platform widget. The cast in bind succeeds only if the layout
   * declares this exact class or a subclass of it for the ability_tags id.
   */
  @NonNull
  public final AbilityTagContainView abilityTags;

  @NonNull
  public final ConstraintLayout abilityTagsCl;

  @NonNull
  public final ImageView answerCommentStar;

  @NonNull
  public final TextView answerResultComment;

  @NonNull
  public final TextView answerResultCommentCheck;

  @NonNull
  public final ConstraintLayout answerResultCommentCl;

  @NonNull
  public final ConstraintLayout answerResultCommentContentContain;

  @NonNull
  public final ScrollView answerResultCommentScrollContain;

  @NonNull
  public final CircleImageView answerResultCommentTeacherAvatar;

  @NonNull
  public final TextView answerResultCommentTeacherName;

  @NonNull
  public final ConstraintLayout answerResultCommentTitleCc;

  @NonNull
  public final ImageView answerResultCommentTitleImage;

  @NonNull
  public final TextView answerResultCommentTitleTime;

  @NonNull
  public final TextView answerResultCommentTitleTv;

  @NonNull
  public final ConstraintLayout answerResultParentViewCl;

  @NonNull
  public final CardView answerResultUncommentCl;

  @NonNull
  public final TextView answerResultUncommentDaAiBg;

  @NonNull
  public final InteractLottieAnimationView answerResultUncommentDaAiLottie;

  @NonNull
  public final ImageView answerResultUncommentDaAiPlayIcon;

  @NonNull
  public final StrokeTextView answerResultUncommentDaAiTip;

  @NonNull
  public final AnswerResultView answerResultView;

  @NonNull
  public final ConstraintLayout answerResultViewCl;

  @NonNull
  public final ConstraintLayout answerTeacherCommentVoiceContain;

  @NonNull
  public final VoiceCommentView answerTeacherCommentVoiceView;

  @NonNull
  public final ConstraintLayout btnCl;

  @NonNull
  public final ConstraintLayout contentCl;

  /**
   * A Guideline is a ConstraintLayout helper that positions other children and draws nothing; it
   * is looked up like any other view.
   */
  @NonNull
  public final Guideline contentGl;

  @NonNull
  public final ConstraintLayout giftCl;

  @NonNull
  public final Guideline guidelineDaPhone;

  @NonNull
  public final ConstraintLayout incentiveGiftCl;

  @NonNull
  public final ImageView ivSettlementExit;

  @NonNull
  public final TextView levelResultIcon;

  @NonNull
  public final TextView levelResultIconCorrected;

  @NonNull
  public final TextView levelResultTv;

  @NonNull
  public final TALLottieAnimationView lottie;

  @NonNull
  public final ConstraintLayout lottieCl;

  @NonNull
  public final ImageView lottieTitle;

  @NonNull
  public final LinearLayout navLl;

  @NonNull
  public final TextView practiceTv;

  @NonNull
  public final TextView revisedTv;

  @NonNull
  public final RewordFullView rewardCl;

  @NonNull
  public final ImageView rewardGiftIv;

  @NonNull
  public final ImageView rewardGiftLockIv;

  @NonNull
  public final ImageView rewardLeaveTitleIv;

  @NonNull
  public final TextView rewardNameTv;

  /**
   * Refers to the same object as rootView, because bind assigns the root itself here instead of
   * searching for a child id. Changing rootBg's appearance therefore changes the view that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout rootBg;

  /**
   * The only field whose resource id, safetyArea, is written in camelCase instead of snake_case.
   * The field name keeps that spelling.
   */
  @NonNull
  public final ConstraintLayout safetyArea;

  @NonNull
  public final ImageView settlementBg;

  @NonNull
  public final ImageView settlementBgRB;

  @NonNull
  public final ImageView settlementBgRT;

  @NonNull
  public final SettlementEmpView settlementEmp;

  @NonNull
  public final TextView tips;

  @NonNull
  public final ConstraintLayout titleCl;

  private LeleAiExpressionSettlementLayoutPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout abilityCl, @NonNull AbilityTagContainView abilityTags,
      @NonNull ConstraintLayout abilityTagsCl, @NonNull ImageView answerCommentStar,
      @NonNull TextView answerResultComment, @NonNull TextView answerResultCommentCheck,
      @NonNull ConstraintLayout answerResultCommentCl,
      @NonNull ConstraintLayout answerResultCommentContentContain,
      @NonNull ScrollView answerResultCommentScrollContain,
      @NonNull CircleImageView answerResultCommentTeacherAvatar,
      @NonNull TextView answerResultCommentTeacherName,
      @NonNull ConstraintLayout answerResultCommentTitleCc,
      @NonNull ImageView answerResultCommentTitleImage, @NonNull TextView answerResultCommentTitleTime,
      @NonNull TextView answerResultCommentTitleTv,
      @NonNull ConstraintLayout answerResultParentViewCl,
      @NonNull CardView answerResultUncommentCl, @NonNull TextView answerResultUncommentDaAiBg,
      @NonNull InteractLottieAnimationView answerResultUncommentDaAiLottie,
      @NonNull ImageView answerResultUncommentDaAiPlayIcon,
      @NonNull StrokeTextView answerResultUncommentDaAiTip, @NonNull AnswerResultView answerResultView,
      @NonNull ConstraintLayout answerResultViewCl,
      @NonNull ConstraintLayout answerTeacherCommentVoiceContain,
      @NonNull VoiceCommentView answerTeacherCommentVoiceView, @NonNull ConstraintLayout btnCl,
      @NonNull ConstraintLayout contentCl, @NonNull Guideline contentGl,
      @NonNull ConstraintLayout giftCl, @NonNull Guideline guidelineDaPhone,
      @NonNull ConstraintLayout incentiveGiftCl, @NonNull ImageView ivSettlementExit,
      @NonNull TextView levelResultIcon, @NonNull TextView levelResultIconCorrected,
      @NonNull TextView levelResultTv, @NonNull TALLottieAnimationView lottie,
      @NonNull ConstraintLayout lottieCl, @NonNull ImageView lottieTitle, @NonNull LinearLayout navLl,
      @NonNull TextView practiceTv, @NonNull TextView revisedTv, @NonNull RewordFullView rewardCl,
      @NonNull ImageView rewardGiftIv, @NonNull ImageView rewardGiftLockIv,
      @NonNull ImageView rewardLeaveTitleIv, @NonNull TextView rewardNameTv,
      @NonNull ConstraintLayout rootBg, @NonNull ConstraintLayout safetyArea,
      @NonNull ImageView settlementBg, @NonNull ImageView settlementBgRB,
      @NonNull ImageView settlementBgRT, @NonNull SettlementEmpView settlementEmp,
      @NonNull TextView tips, @NonNull ConstraintLayout titleCl) {
    // The parameter list is long and many arguments share a type, so a swapped argument in bind
    // would still compile. This assignment list and bind's call must follow the same order.
    this.rootView = rootView;
    this.abilityCl = abilityCl;
    this.abilityTags = abilityTags;
    this.abilityTagsCl = abilityTagsCl;
    this.answerCommentStar = answerCommentStar;
    this.answerResultComment = answerResultComment;
    this.answerResultCommentCheck = answerResultCommentCheck;
    this.answerResultCommentCl = answerResultCommentCl;
    this.answerResultCommentContentContain = answerResultCommentContentContain;
    this.answerResultCommentScrollContain = answerResultCommentScrollContain;
    this.answerResultCommentTeacherAvatar = answerResultCommentTeacherAvatar;
    this.answerResultCommentTeacherName = answerResultCommentTeacherName;
    this.answerResultCommentTitleCc = answerResultCommentTitleCc;
    this.answerResultCommentTitleImage = answerResultCommentTitleImage;
    this.answerResultCommentTitleTime = answerResultCommentTitleTime;
    this.answerResultCommentTitleTv = answerResultCommentTitleTv;
    this.answerResultParentViewCl = answerResultParentViewCl;
    this.answerResultUncommentCl = answerResultUncommentCl;
    this.answerResultUncommentDaAiBg = answerResultUncommentDaAiBg;
    this.answerResultUncommentDaAiLottie = answerResultUncommentDaAiLottie;
    this.answerResultUncommentDaAiPlayIcon = answerResultUncommentDaAiPlayIcon;
    this.answerResultUncommentDaAiTip = answerResultUncommentDaAiTip;
    this.answerResultView = answerResultView;
    this.answerResultViewCl = answerResultViewCl;
    this.answerTeacherCommentVoiceContain = answerTeacherCommentVoiceContain;
    this.answerTeacherCommentVoiceView = answerTeacherCommentVoiceView;
    this.btnCl = btnCl;
    this.contentCl = contentCl;
    this.contentGl = contentGl;
    this.giftCl = giftCl;
    this.guidelineDaPhone = guidelineDaPhone;
    this.incentiveGiftCl = incentiveGiftCl;
    this.ivSettlementExit = ivSettlementExit;
    this.levelResultIcon = levelResultIcon;
    this.levelResultIconCorrected = levelResultIconCorrected;
    this.levelResultTv = levelResultTv;
    this.lottie = lottie;
    this.lottieCl = lottieCl;
    this.lottieTitle = lottieTitle;
    this.navLl = navLl;
    this.practiceTv = practiceTv;
    this.revisedTv = revisedTv;
    this.rewardCl = rewardCl;
    this.rewardGiftIv = rewardGiftIv;
    this.rewardGiftLockIv = rewardGiftLockIv;
    this.rewardLeaveTitleIv = rewardLeaveTitleIv;
    this.rewardNameTv = rewardNameTv;
    this.rootBg = rootBg;
    this.safetyArea = safetyArea;
    this.settlementBg = settlementBg;
    this.settlementBgRB = settlementBgRB;
    this.settlementBgRT = settlementBgRT;
    this.settlementEmp = settlementEmp;
    this.tips = tips;
    this.titleCl = titleCl;
  }

  /**
   * Satisfies ViewBinding.getRoot and narrows the return type to ConstraintLayout, so callers need
   * no cast to use layout-specific methods.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With no parent to supply them, the root's
   * layout_width and layout_height attributes have no LayoutParams to become, so the caller's
   * container decides the size when the view is added.
   */
  @NonNull
  public static LeleAiExpressionSettlementLayoutPhoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the attach step
   * calls parent.addView directly. Passing a parent with attachToParent false still gives the root
   * LayoutParams built by that parent's type.
   */
  @NonNull
  public static LeleAiExpressionSettlementLayoutPhoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when the caller asked to attach, so LayoutInflater
    // returns the inflated layout root and not the parent. bind needs that root, not the
    // container.
    View root = inflater.inflate(R.layout.lele_ai_expression_settlement_layout_phone, parent, false);
    // Attaching by hand after inflation gives the same result as letting the inflater attach. It
    // keeps root pointing at the layout's own top view, which bind expects.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any lookup failure in bind surfaces here as a NullPointerException. When attachToParent is
    // true, the root is already inside parent by then.
    return bind(root);
  }

  /**
   * Precondition: rootView must be the top view of this layout, or at least a ConstraintLayout
   * whose subtree contains every required id. Passing a root of another type fails with a
   * ClassCastException, and a tree missing any id fails with a NullPointerException.
   */
  @NonNull
  public static LeleAiExpressionSettlementLayoutPhoneBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed. The error path below reads it to build its message.
    int id;
    // A labeled block used as a forward jump: every break missingId skips the remaining lookups
    // and the return, landing at the error path. The method returns only if it reaches the end of
    // this block.
    missingId: {
      // Lookups run in the order written, and the first missing id stops the search. Example: if
      // ability_cl is found but ability_tags is not, id equals R.id.ability_tags when the break
      // runs, so the message names ability_tags and the later ids are never searched.
      id = R.id.ability_cl;
      // findViewById searches rootView and all its descendants and returns null when the id is
      // absent. If the id exists on a view of another class, the cast throws ClassCastException
      // instead of reaching the null check.
      ConstraintLayout abilityCl = (ConstraintLayout) rootView.findViewById(id);
      if (abilityCl == null) {
        break missingId;
      }

      id = R.id.ability_tags;
      AbilityTagContainView abilityTags = (AbilityTagContainView) rootView.findViewById(id);
      if (abilityTags == null) {
        break missingId;
      }

      id = R.id.ability_tags_cl;
      ConstraintLayout abilityTagsCl = (ConstraintLayout) rootView.findViewById(id);
      if (abilityTagsCl == null) {
        break missingId;
      }

      id = R.id.answer_comment_star;
      ImageView answerCommentStar = (ImageView) rootView.findViewById(id);
      if (answerCommentStar == null) {
        break missingId;
      }

      id = R.id.answer_result_comment;
      TextView answerResultComment = (TextView) rootView.findViewById(id);
      if (answerResultComment == null) {
        break missingId;
      }

      id = R.id.answer_result_comment_check;
      TextView answerResultCommentCheck = (TextView) rootView.findViewById(id);
      if (answerResultCommentCheck == null) {
        break missingId;
      }

      id = R.id.answer_result_comment_cl;
      ConstraintLayout answerResultCommentCl = (ConstraintLayout) rootView.findViewById(id);
      if (answerResultCommentCl == null) {
        break missingId;
      }

      id = R.id.answer_result_comment_content_contain;
      ConstraintLayout answerResultCommentContentContain = (ConstraintLayout) rootView.findViewById(id);
      if (answerResultCommentContentContain == null) {
        break missingId;
      }

      id = R.id.answer_result_comment_scroll_contain;
      ScrollView answerResultCommentScrollContain = (ScrollView) rootView.findViewById(id);
      if (answerResultCommentScrollContain == null) {
        break missingId;
      }

      id = R.id.answer_result_comment_teacher_avatar;
      // The teacher-avatar field's type is CircleImageView, not ImageView, so the view declared
      // with this id must be that class for the cast to succeed.
      CircleImageView answerResultCommentTeacherAvatar = (CircleImageView) rootView.findViewById(id);
      if (answerResultCommentTeacherAvatar == null) {
        break missingId;
      }

      id = R.id.answer_result_comment_teacher_name;
      TextView answerResultCommentTeacherName = (TextView) rootView.findViewById(id);
      if (answerResultCommentTeacherName == null) {
        break missingId;
      }

      id = R.id.answer_result_comment_title_cc;
      ConstraintLayout answerResultCommentTitleCc = (ConstraintLayout) rootView.findViewById(id);
      if (answerResultCommentTitleCc == null) {
        break missingId;
      }

      id = R.id.answer_result_comment_title_image;
      ImageView answerResultCommentTitleImage = (ImageView) rootView.findViewById(id);
      if (answerResultCommentTitleImage == null) {
        break missingId;
      }

      id = R.id.answer_result_comment_title_time;
      TextView answerResultCommentTitleTime = (TextView) rootView.findViewById(id);
      if (answerResultCommentTitleTime == null) {
        break missingId;
      }

      id = R.id.answer_result_comment_title_tv;
      TextView answerResultCommentTitleTv = (TextView) rootView.findViewById(id);
      if (answerResultCommentTitleTv == null) {
        break missingId;
      }

      id = R.id.answer_result_parent_view_cl;
      ConstraintLayout answerResultParentViewCl = (ConstraintLayout) rootView.findViewById(id);
      if (answerResultParentViewCl == null) {
        break missingId;
      }

      id = R.id.answer_result_uncomment_cl;
      // This container is a CardView, unlike its ConstraintLayout siblings. A layout edit that
      // changes its tag would fail this cast.
      CardView answerResultUncommentCl = (CardView) rootView.findViewById(id);
      if (answerResultUncommentCl == null) {
        break missingId;
      }

      id = R.id.answer_result_uncomment_da_ai_bg;
      TextView answerResultUncommentDaAiBg = (TextView) rootView.findViewById(id);
      if (answerResultUncommentDaAiBg == null) {
        break missingId;
      }

      id = R.id.answer_result_uncomment_da_ai_lottie;
      // InteractLottieAnimationView and the TALLottieAnimationView looked up later are separate
      // types. Each id must use the matching class.
      InteractLottieAnimationView answerResultUncommentDaAiLottie = (InteractLottieAnimationView) rootView.findViewById(id);
      if (answerResultUncommentDaAiLottie == null) {
        break missingId;
      }

      id = R.id.answer_result_uncomment_da_ai_play_icon;
      ImageView answerResultUncommentDaAiPlayIcon = (ImageView) rootView.findViewById(id);
      if (answerResultUncommentDaAiPlayIcon == null) {
        break missingId;
      }

      id = R.id.answer_result_uncomment_da_ai_tip;
      StrokeTextView answerResultUncommentDaAiTip = (StrokeTextView) rootView.findViewById(id);
      if (answerResultUncommentDaAiTip == null) {
        break missingId;
      }

      id = R.id.answer_result_view;
      AnswerResultView answerResultView = (AnswerResultView) rootView.findViewById(id);
      if (answerResultView == null) {
        break missingId;
      }

      id = R.id.answer_result_view_cl;
      ConstraintLayout answerResultViewCl = (ConstraintLayout) rootView.findViewById(id);
      if (answerResultViewCl == null) {
        break missingId;
      }

      id = R.id.answer_teacher_comment_voice_contain;
      ConstraintLayout answerTeacherCommentVoiceContain = (ConstraintLayout) rootView.findViewById(id);
      if (answerTeacherCommentVoiceContain == null) {
        break missingId;
      }

      id = R.id.answer_teacher_comment_voice_view;
      VoiceCommentView answerTeacherCommentVoiceView = (VoiceCommentView) rootView.findViewById(id);
      if (answerTeacherCommentVoiceView == null) {
        break missingId;
      }

      id = R.id.btn_cl;
      ConstraintLayout btnCl = (ConstraintLayout) rootView.findViewById(id);
      if (btnCl == null) {
        break missingId;
      }

      id = R.id.content_cl;
      ConstraintLayout contentCl = (ConstraintLayout) rootView.findViewById(id);
      if (contentCl == null) {
        break missingId;
      }

      id = R.id.content_gl;
      // Guidelines are found by id like ordinary views, so removing or renaming either guideline
      // in the layout makes bind throw even though the guideline draws nothing.
      Guideline contentGl = (Guideline) rootView.findViewById(id);
      if (contentGl == null) {
        break missingId;
      }

      id = R.id.gift_cl;
      ConstraintLayout giftCl = (ConstraintLayout) rootView.findViewById(id);
      if (giftCl == null) {
        break missingId;
      }

      id = R.id.guideline_da_phone;
      Guideline guidelineDaPhone = (Guideline) rootView.findViewById(id);
      if (guidelineDaPhone == null) {
        break missingId;
      }

      id = R.id.incentive_gift_cl;
      ConstraintLayout incentiveGiftCl = (ConstraintLayout) rootView.findViewById(id);
      if (incentiveGiftCl == null) {
        break missingId;
      }

      id = R.id.iv_settlement_exit;
      ImageView ivSettlementExit = (ImageView) rootView.findViewById(id);
      if (ivSettlementExit == null) {
        break missingId;
      }

      id = R.id.level_result_icon;
      TextView levelResultIcon = (TextView) rootView.findViewById(id);
      if (levelResultIcon == null) {
        break missingId;
      }

      id = R.id.level_result_icon_corrected;
      TextView levelResultIconCorrected = (TextView) rootView.findViewById(id);
      if (levelResultIconCorrected == null) {
        break missingId;
      }

      id = R.id.level_result_tv;
      TextView levelResultTv = (TextView) rootView.findViewById(id);
      if (levelResultTv == null) {
        break missingId;
      }

      id = R.id.lottie;
      TALLottieAnimationView lottie = (TALLottieAnimationView) rootView.findViewById(id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.lottie_cl;
      ConstraintLayout lottieCl = (ConstraintLayout) rootView.findViewById(id);
      if (lottieCl == null) {
        break missingId;
      }

      id = R.id.lottie_title;
      ImageView lottieTitle = (ImageView) rootView.findViewById(id);
      if (lottieTitle == null) {
        break missingId;
      }

      id = R.id.nav_ll;
      LinearLayout navLl = (LinearLayout) rootView.findViewById(id);
      if (navLl == null) {
        break missingId;
      }

      id = R.id.practice_tv;
      TextView practiceTv = (TextView) rootView.findViewById(id);
      if (practiceTv == null) {
        break missingId;
      }

      id = R.id.revised_tv;
      TextView revisedTv = (TextView) rootView.findViewById(id);
      if (revisedTv == null) {
        break missingId;
      }

      id = R.id.reward_cl;
      // The field is named rewardCl but holds a RewordFullView, so any code that treats it as a
      // plain ConstraintLayout must cast it.
      RewordFullView rewardCl = (RewordFullView) rootView.findViewById(id);
      if (rewardCl == null) {
        break missingId;
      }

      id = R.id.reward_gift_iv;
      ImageView rewardGiftIv = (ImageView) rootView.findViewById(id);
      if (rewardGiftIv == null) {
        break missingId;
      }

      id = R.id.reward_gift_lock_iv;
      ImageView rewardGiftLockIv = (ImageView) rootView.findViewById(id);
      if (rewardGiftLockIv == null) {
        break missingId;
      }

      id = R.id.reward_leave_title_iv;
      ImageView rewardLeaveTitleIv = (ImageView) rootView.findViewById(id);
      if (rewardLeaveTitleIv == null) {
        break missingId;
      }

      id = R.id.reward_name_tv;
      TextView rewardNameTv = (TextView) rootView.findViewById(id);
      if (rewardNameTv == null) {
        break missingId;
      }

      // No lookup or null check here: the root itself fills this slot, so rootBg can never be
      // missing. The cast repeats the one in the constructor call, and a non-ConstraintLayout root
      // fails on this line first.
      ConstraintLayout rootBg = (ConstraintLayout) rootView;

      // Checked after rootBg like any other child. A layout without this id fails even though the
      // root exists.
      id = R.id.safetyArea;
      ConstraintLayout safetyArea = (ConstraintLayout) rootView.findViewById(id);
      if (safetyArea == null) {
        break missingId;
      }

      id = R.id.settlement_bg;
      ImageView settlementBg = (ImageView) rootView.findViewById(id);
      if (settlementBg == null) {
        break missingId;
      }

      id = R.id.settlement_bg_r_b;
      ImageView settlementBgRB = (ImageView) rootView.findViewById(id);
      if (settlementBgRB == null) {
        break missingId;
      }

      id = R.id.settlement_bg_r_t;
      ImageView settlementBgRT = (ImageView) rootView.findViewById(id);
      if (settlementBgRT == null) {
        break missingId;
      }

      id = R.id.settlement_emp;
      // Another custom view type. The layout must declare SettlementEmpView, or a subclass of it,
      // for the settlement_emp id.
      SettlementEmpView settlementEmp = (SettlementEmpView) rootView.findViewById(id);
      if (settlementEmp == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = (TextView) rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      // Last required lookup. Reaching the return below means every searched id was found with the
      // expected class.
      id = R.id.title_cl;
      ConstraintLayout titleCl = (ConstraintLayout) rootView.findViewById(id);
      if (titleCl == null) {
        break missingId;
      }

      // Casts rootView again for the root field. The same object also goes in as rootBg, so two
      // constructor parameters receive one view.
      return new LeleAiExpressionSettlementLayoutPhoneBinding((ConstraintLayout) rootView,
          abilityCl, abilityTags, abilityTagsCl, answerCommentStar, answerResultComment,
          answerResultCommentCheck, answerResultCommentCl, answerResultCommentContentContain,
          answerResultCommentScrollContain, answerResultCommentTeacherAvatar,
          answerResultCommentTeacherName, answerResultCommentTitleCc, answerResultCommentTitleImage,
          answerResultCommentTitleTime, answerResultCommentTitleTv, answerResultParentViewCl,
          answerResultUncommentCl, answerResultUncommentDaAiBg, answerResultUncommentDaAiLottie,
          answerResultUncommentDaAiPlayIcon, answerResultUncommentDaAiTip, answerResultView,
          answerResultViewCl, answerTeacherCommentVoiceContain, answerTeacherCommentVoiceView,
          btnCl, contentCl, contentGl, giftCl, guidelineDaPhone, incentiveGiftCl, ivSettlementExit,
          levelResultIcon, levelResultIconCorrected, levelResultTv, lottie, lottieCl, lottieTitle,
          navLl, practiceTv, revisedTv, rewardCl, rewardGiftIv, rewardGiftLockIv, rewardLeaveTitleIv,
          rewardNameTv, rootBg, safetyArea, settlementBg, settlementBgRB, settlementBgRT,
          settlementEmp, tips, titleCl);
    }
    // Reached only through a break, so id holds the one lookup that returned null. getResourceName
    // turns it into a readable name such as package:id/entry. It throws
    // Resources.NotFoundException if the id has no entry in the current resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException rather than returning null, so every caller of bind or
    // inflate either gets a complete binding or an exception that names the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
