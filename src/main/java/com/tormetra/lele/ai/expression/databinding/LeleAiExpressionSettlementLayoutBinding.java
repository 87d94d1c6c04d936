/*
 * Turns the settlement screen layout resource into one object that holds a typed, non-null
 * reference to each of its identified views. The two inflate overloads build the view tree and
 * both end in bind. The short overload passes no parent and does not attach. bind looks up every
 * id under the given root. It either returns a fully filled binding through the private
 * constructor or throws a NullPointerException that names the first id it could not find. Fields
 * are final and set once, so a binding stays tied to the one view tree it was built from, and a
 * new tree needs a new bind call.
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
 * Holds one final reference for each view of the settlement layout, plus the root. Instances come
 * only from bind, because the constructor is private, so every field is non-null once a caller
 * holds a binding.
 */
public final class LeleAiExpressionSettlementLayoutBinding implements ViewBinding {
  /**
   * The layout root as passed to bind; getRoot returns it, and rootBg points at the very same
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout abilityCl;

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

  /**
   * Typed as a CardView even though the name ends in Cl, so ConstraintLayout methods are not
   * available on this field.
   */
  @NonNull
  public final CardView answerResultUncommentCl;

  @NonNull
  public final TextView answerResultUncommentDaAiBg;

  /**
   * Typed as InteractLottieAnimationView, a different class from the TALLottieAnimationView used
   * for the lottie field below; code moved between the two must suit each class.
   */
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
   * Guidelines are Views, so bind looks them up by id like any other child and fails the same way
   * if one is absent.
   */
  @NonNull
  public final Guideline contentGl;

  @NonNull
  public final ConstraintLayout giftCl;

  @NonNull
  public final Guideline guidelineDa;

  @NonNull
  public final ConstraintLayout incentiveGiftCl;

  @NonNull
  public final ImageView ivSettlementExit;

  /**
   * Both level result icons are declared as TextViews, so ImageView methods are not available on
   * them despite the Icon name.
   */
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

  /**
   * Typed as RewordFullView although the name ends in Cl; the declared type, not the name, decides
   * which methods callers can use.
   */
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
   * Same instance as rootView: bind casts the root rather than searching for an id, so this never
   * refers to a child view.
   */
  @NonNull
  public final ConstraintLayout rootBg;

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

  @NonNull
  public final Guideline vertical80;

  private LeleAiExpressionSettlementLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout abilityCl, @NonNull AbilityTagContainView abilityTags,
      @NonNull ConstraintLayout abilityTagsCl, @NonNull ImageView answerCommentStar,
      @NonNull TextView answerResultComment, @NonNull TextView answerResultCommentCheck,
      @NonNull ConstraintLayout answerResultCommentCl,
      @NonNull ConstraintLayout answerResultCommentContentContain,
      @NonNull ScrollView answerResultCommentScrollContain,
      @NonNull CircleImageView answerResultCommentTeacherAvatar,
      @NonNull TextView answerResultCommentTeacherName,
      @NonNull ConstraintLayout answerResultCommentTitleCc,
      @NonNull ImageView answerResultCommentTitleImage,
      @NonNull TextView answerResultCommentTitleTime, @NonNull TextView answerResultCommentTitleTv,
      @NonNull ConstraintLayout answerResultParentViewCl,
      @NonNull CardView answerResultUncommentCl, @NonNull TextView answerResultUncommentDaAiBg,
      @NonNull InteractLottieAnimationView answerResultUncommentDaAiLottie,
      @NonNull ImageView answerResultUncommentDaAiPlayIcon,
      @NonNull StrokeTextView answerResultUncommentDaAiTip,
      @NonNull AnswerResultView answerResultView, @NonNull ConstraintLayout answerResultViewCl,
      @NonNull ConstraintLayout answerTeacherCommentVoiceContain,
      @NonNull VoiceCommentView answerTeacherCommentVoiceView, @NonNull ConstraintLayout btnCl,
      @NonNull ConstraintLayout contentCl, @NonNull Guideline contentGl,
      @NonNull ConstraintLayout giftCl, @NonNull Guideline guidelineDa,
      @NonNull ConstraintLayout incentiveGiftCl, @NonNull ImageView ivSettlementExit,
      @NonNull TextView levelResultIcon, @NonNull TextView levelResultIconCorrected,
      @NonNull TextView levelResultTv, @NonNull TALLottieAnimationView lottie,
      @NonNull ConstraintLayout lottieCl, @NonNull ImageView lottieTitle,
      @NonNull LinearLayout navLl, @NonNull TextView practiceTv, @NonNull TextView revisedTv,
      @NonNull RewordFullView rewardCl, @NonNull ImageView rewardGiftIv,
      @NonNull ImageView rewardGiftLockIv, @NonNull ImageView rewardLeaveTitleIv,
      @NonNull TextView rewardNameTv, @NonNull ConstraintLayout rootBg,
      @NonNull ConstraintLayout safetyArea, @NonNull ImageView settlementBg,
      @NonNull ImageView settlementBgRB, @NonNull ImageView settlementBgRT,
      @NonNull SettlementEmpView settlementEmp, @NonNull TextView tips,
      @NonNull ConstraintLayout titleCl, @NonNull Guideline vertical80) {
    // Plain assignments with no checks; the binding only keeps references, and the views' own
    // state stays with the view tree.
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
    this.guidelineDa = guidelineDa;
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
    this.vertical80 = vertical80;
  }

  /**
   * For a binding made by inflate, this is the freshly inflated layout root, not the parent that
   * was passed in.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root's layout_ attributes from the XML are not turned into
   * LayoutParams; the caller must add the root to a container and give it params itself.
   */
  @NonNull
  public static LeleAiExpressionSettlementLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call below throws a NullPointerException.
   */
  @NonNull
  public static LeleAiExpressionSettlementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, if any, only shapes the root's LayoutParams,
    // and the inflater then returns the layout root itself rather than the parent, which is the
    // view bind must search and cast.
    View root = inflater.inflate(R.layout.lele_ai_expression_settlement_layout, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout's own root while still
    // adding it to parent when the caller asks for that.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach step, so a missing view throws only once the root is already
    // inside parent; the caller then holds a parent with the view added but gets no binding.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, because it is cast without a check. Any other class gives
   * a ClassCastException instead of the missing-view error. Every id below must exist somewhere in
   * its subtree.
   */
  @NonNull
  public static LeleAiExpressionSettlementLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips every later lookup and the
    // return and lands on the error code after the block. For example, if no view has id gift_cl,
    // execution leaves with id equal to R.id.gift_cl and the thrown message ends in id/gift_cl.
    missingId: {
      id = R.id.ability_cl;
      // findViewById searches rootView and all its descendants and returns the first match it
      // meets. Its generic result is cast to the variable's type, so a view with this id but
      // another class fails with a ClassCastException here rather than taking the missing-view
      // path.
      ConstraintLayout abilityCl = rootView.findViewById(id);
      if (abilityCl == null) {
        break missingId;
      }

      id = R.id.ability_tags;
      AbilityTagContainView abilityTags = rootView.findViewById(id);
      if (abilityTags == null) {
        break missingId;
      }

      id = R.id.ability_tags_cl;
      ConstraintLayout abilityTagsCl = rootView.findViewById(id);
      if (abilityTagsCl == null) {
        break missingId;
      }

      id = R.id.answer_comment_star;
      ImageView answerCommentStar = rootView.findViewById(id);
      if (answerCommentStar == null) {
        break missingId;
      }

      id = R.id.answer_result_comment;
      TextView answerResultComment = rootView.findViewById(id);
      if (answerResultComment == null) {
        break missingId;
      }

      id = R.id.answer_result_comment_check;
      TextView answerResultCommentCheck = rootView.findViewById(id);
      if (answerResultCommentCheck == null) {
        break missingId;
      }

      id = R.id.answer_result_comment_cl;
      ConstraintLayout answerResultCommentCl = rootView.findViewById(id);
      if (answerResultCommentCl == null) {
        break missingId;
      }

      id = R.id.answer_result_comment_content_contain;
      ConstraintLayout answerResultCommentContentContain = rootView.findViewById(id);
      if (answerResultCommentContentContain == null) {
        break missingId;
      }

      id = R.id.answer_result_comment_scroll_contain;
      ScrollView answerResultCommentScrollContain = rootView.findViewById(id);
      if (answerResultCommentScrollContain == null) {
        break missingId;
      }

      id = R.id.answer_result_comment_teacher_avatar;
      CircleImageView answerResultCommentTeacherAvatar = rootView.findViewById(id);
      if (answerResultCommentTeacherAvatar == null) {
        break missingId;
      }

      id = R.id.answer_result_comment_teacher_name;
      TextView answerResultCommentTeacherName = rootView.findViewById(id);
      if (answerResultCommentTeacherName == null) {
        break missingId;
      }

      id = R.id.answer_result_comment_title_cc;
      ConstraintLayout answerResultCommentTitleCc = rootView.findViewById(id);
      if (answerResultCommentTitleCc == null) {
        break missingId;
      }

      id = R.id.answer_result_comment_title_image;
      ImageView answerResultCommentTitleImage = rootView.findViewById(id);
      if (answerResultCommentTitleImage == null) {
        break missingId;
      }

      id = R.id.answer_result_comment_title_time;
      TextView answerResultCommentTitleTime = rootView.findViewById(id);
      if (answerResultCommentTitleTime == null) {
        break missingId;
      }

      id = R.id.answer_result_comment_title_tv;
      TextView answerResultCommentTitleTv = rootView.findViewById(id);
      if (answerResultCommentTitleTv == null) {
        break missingId;
      }

      id = R.id.answer_result_parent_view_cl;
      ConstraintLayout answerResultParentViewCl = rootView.findViewById(id);
      if (answerResultParentViewCl == null) {
        break missingId;
      }

      // The layout must place a CardView, or a subclass of it, under this id; a plain
      // ConstraintLayout would pass the null check but fail the cast.
      id = R.id.answer_result_uncomment_cl;
      CardView answerResultUncommentCl = rootView.findViewById(id);
      if (answerResultUncommentCl == null) {
        break missingId;
      }

      id = R.id.answer_result_uncomment_da_ai_bg;
      TextView answerResultUncommentDaAiBg = rootView.findViewById(id);
      if (answerResultUncommentDaAiBg == null) {
        break missingId;
      }

      id = R.id.answer_result_uncomment_da_ai_lottie;
      InteractLottieAnimationView answerResultUncommentDaAiLottie = rootView.findViewById(id);
      if (answerResultUncommentDaAiLottie == null) {
        break missingId;
      }

      id = R.id.answer_result_uncomment_da_ai_play_icon;
      ImageView answerResultUncommentDaAiPlayIcon = rootView.findViewById(id);
      if (answerResultUncommentDaAiPlayIcon == null) {
        break missingId;
      }

      id = R.id.answer_result_uncomment_da_ai_tip;
      StrokeTextView answerResultUncommentDaAiTip = rootView.findViewById(id);
      if (answerResultUncommentDaAiTip == null) {
        break missingId;
      }

      id = R.id.answer_result_view;
      AnswerResultView answerResultView = rootView.findViewById(id);
      if (answerResultView == null) {
        break missingId;
      }

      id = R.id.answer_result_view_cl;
      ConstraintLayout answerResultViewCl = rootView.findViewById(id);
      if (answerResultViewCl == null) {
        break missingId;
      }

      id = R.id.answer_teacher_comment_voice_contain;
      ConstraintLayout answerTeacherCommentVoiceContain = rootView.findViewById(id);
      if (answerTeacherCommentVoiceContain == null) {
        break missingId;
      }

      id = R.id.answer_teacher_comment_voice_view;
      VoiceCommentView answerTeacherCommentVoiceView = rootView.findViewById(id);
      if (answerTeacherCommentVoiceView == null) {
        break missingId;
      }

      id = R.id.btn_cl;
      ConstraintLayout btnCl = rootView.findViewById(id);
      if (btnCl == null) {
        break missingId;
      }

      id = R.id.content_cl;
      ConstraintLayout contentCl = rootView.findViewById(id);
      if (contentCl == null) {
        break missingId;
      }

      // Guideline lookups behave like the view lookups around them; a guideline removed from the
      // layout fails here by name.
      id = R.id.content_gl;
      Guideline contentGl = rootView.findViewById(id);
      if (contentGl == null) {
        break missingId;
      }

      id = R.id.gift_cl;
      ConstraintLayout giftCl = rootView.findViewById(id);
      if (giftCl == null) {
        break missingId;
      }

      id = R.id.guideline_da;
      Guideline guidelineDa = rootView.findViewById(id);
      if (guidelineDa == null) {
        break missingId;
      }

      id = R.id.incentive_gift_cl;
      ConstraintLayout incentiveGiftCl = rootView.findViewById(id);
      if (incentiveGiftCl == null) {
        break missingId;
      }

      id = R.id.iv_settlement_exit;
      ImageView ivSettlementExit = rootView.findViewById(id);
      if (ivSettlementExit == null) {
        break missingId;
      }

      id = R.id.level_result_icon;
      TextView levelResultIcon = rootView.findViewById(id);
      if (levelResultIcon == null) {
        break missingId;
      }

      id = R.id.level_result_icon_corrected;
      TextView levelResultIconCorrected = rootView.findViewById(id);
      if (levelResultIconCorrected == null) {
        break missingId;
      }

      id = R.id.level_result_tv;
      TextView levelResultTv = rootView.findViewById(id);
      if (levelResultTv == null) {
        break missingId;
      }

      // lottie and lottie_cl are checked separately, and nesting is not enforced, so the animation
      // view may sit anywhere in the tree as long as the id exists.
      id = R.id.lottie;
      TALLottieAnimationView lottie = rootView.findViewById(id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.lottie_cl;
      ConstraintLayout lottieCl = rootView.findViewById(id);
      if (lottieCl == null) {
        break missingId;
      }

      id = R.id.lottie_title;
      ImageView lottieTitle = rootView.findViewById(id);
      if (lottieTitle == null) {
        break missingId;
      }

      id = R.id.nav_ll;
      LinearLayout navLl = rootView.findViewById(id);
      if (navLl == null) {
        break missingId;
      }

      id = R.id.practice_tv;
      TextView practiceTv = rootView.findViewById(id);
      if (practiceTv == null) {
        break missingId;
      }

      id = R.id.revised_tv;
      TextView revisedTv = rootView.findViewById(id);
      if (revisedTv == null) {
        break missingId;
      }

      id = R.id.reward_cl;
      RewordFullView rewardCl = rootView.findViewById(id);
      if (rewardCl == null) {
        break missingId;
      }

      id = R.id.reward_gift_iv;
      ImageView rewardGiftIv = rootView.findViewById(id);
      if (rewardGiftIv == null) {
        break missingId;
      }

      id = R.id.reward_gift_lock_iv;
      ImageView rewardGiftLockIv = rootView.findViewById(id);
      if (rewardGiftLockIv == null) {
        break missingId;
      }

      id = R.id.reward_leave_title_iv;
      ImageView rewardLeaveTitleIv = rootView.findViewById(id);
      if (rewardLeaveTitleIv == null) {
        break missingId;
      }

      id = R.id.reward_name_tv;
      TextView rewardNameTv = rootView.findViewById(id);
      if (rewardNameTv == null) {
        break missingId;
      }

      // The root is cast, not searched, and id is not updated first. A root of the wrong class
      // therefore fails with a ClassCastException, and id still holds reward_name_tv, though the
      // error path is never reached.
      ConstraintLayout rootBg = (ConstraintLayout) rootView;

      id = R.id.safetyArea;
      ConstraintLayout safetyArea = rootView.findViewById(id);
      if (safetyArea == null) {
        break missingId;
      }

      id = R.id.settlement_bg;
      ImageView settlementBg = rootView.findViewById(id);
      if (settlementBg == null) {
        break missingId;
      }

      id = R.id.settlement_bg_r_b;
      ImageView settlementBgRB = rootView.findViewById(id);
      if (settlementBgRB == null) {
        break missingId;
      }

      id = R.id.settlement_bg_r_t;
      ImageView settlementBgRT = rootView.findViewById(id);
      if (settlementBgRT == null) {
        break missingId;
      }

      id = R.id.settlement_emp;
      SettlementEmpView settlementEmp = rootView.findViewById(id);
      if (settlementEmp == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.title_cl;
      ConstraintLayout titleCl = rootView.findViewById(id);
      if (titleCl == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every listed id was found with a non-null
      // view.
      id = R.id.vertical_80;
      Guideline vertical80 = rootView.findViewById(id);
      if (vertical80 == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and rootBg end up as the same
      // instance. The argument order here must match the constructor's parameter order exactly.
      return new LeleAiExpressionSettlementLayoutBinding((ConstraintLayout) rootView, abilityCl,
          abilityTags, abilityTagsCl, answerCommentStar, answerResultComment,
          answerResultCommentCheck, answerResultCommentCl, answerResultCommentContentContain,
          answerResultCommentScrollContain, answerResultCommentTeacherAvatar,
          answerResultCommentTeacherName, answerResultCommentTitleCc, answerResultCommentTitleImage,
          answerResultCommentTitleTime, answerResultCommentTitleTv, answerResultParentViewCl,
          answerResultUncommentCl, answerResultUncommentDaAiBg, answerResultUncommentDaAiLottie,
          answerResultUncommentDaAiPlayIcon, answerResultUncommentDaAiTip, answerResultView,
          answerResultViewCl, answerTeacherCommentVoiceContain, answerTeacherCommentVoiceView,
          btnCl, contentCl, contentGl, giftCl, guidelineDa, incentiveGiftCl, ivSettlementExit,
          levelResultIcon, levelResultIconCorrected, levelResultTv, lottie, lottieCl, lottieTitle,
          navLl, practiceTv, revisedTv, rewardCl, rewardGiftIv, rewardGiftLockIv,
          rewardLeaveTitleIv, rewardNameTv, rootBg, safetyArea, settlementBg, settlementBgRB,
          settlementBgRT, settlementEmp, tips, titleCl, vertical80);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry form, so a
    // failure on the last lookup reports something like <package>:id/vertical_80.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown here even though nothing was dereferenced; callers that
    // want to recover from a layout missing a view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
