/*
 * Binds the views of the lele_settlement_layout resource to typed final fields, so callers read
 * views from fields instead of searching by id. Both inflate methods inflate the layout and hand
 * its root to bind, and bind can also be called directly with a root that was already inflated.
 * bind looks up each required id under the root in a fixed order. It stops at the first id that is
 * absent and throws a NullPointerException naming it; otherwise it passes every found view to the
 * private constructor. The root itself must be a ConstraintLayout, since bind casts it without a
 * lookup.
 */
package com.tormetra.lele.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.enlighten.R;
import com.tormetra.lele.enlighten.settlement.components.ability.AbilityTagContainView;
import com.tormetra.lele.enlighten.settlement.components.answer.history.AnswerHistoryDetailListView;
import com.tormetra.lele.enlighten.settlement.components.answer.history.stage.StageAnswerHistoryListView;
import com.tormetra.lele.enlighten.settlement.components.answer.result.AnswerResultView;
import com.tormetra.lele.enlighten.settlement.components.emp.SettlementEmpView;
import com.tormetra.lele.enlighten.settlement.components.retention.RetentionPopView;
import com.tormetra.lele.enlighten.settlement.components.reword.RewordFullView;
import com.tormetra.lele.enlighten.settlement.components.reword.RewordHistoryCoinView;
import com.tormetra.lele.enlighten.settlement.components.reword.RewordPopView;
import com.tormetra.lele.lib_base.business.view.TALLottieAnimationView;

/**
 * Holds one reference per required view. Every field is final and assigned once in the
 * constructor, and the only path to an instance is bind, so a holder of a binding can rely on each
 * field being non-null and staying the same view for the binding's lifetime.
 */
public final class LeleSettlementLayoutBinding implements ViewBinding {
  /**
   * Same object as rootBg, because bind casts the passed root once for rootBg and again for the
   * constructor's first argument. It is private and reached only through getRoot.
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
  public final AnswerHistoryDetailListView answerHistoryList;

  @NonNull
  public final ConstraintLayout answerHistoryListCl;

  @NonNull
  public final AnswerResultView answerResultView;

  @NonNull
  public final ConstraintLayout btnCl;

  @NonNull
  public final TextView challengeBasicEx;

  /**
   * Typed as TextView although its name ends in Icon; code using it should follow the declared
   * type, not the name.
   */
  @NonNull
  public final TextView challengeBasicIcon;

  @NonNull
  public final ConstraintLayout contentCl;

  /**
   * Guideline is a ConstraintLayout helper that is not drawn and only serves as an anchor for
   * constraints. Moving it shifts the views constrained to it rather than anything visible of its
   * own; the same holds for guidelineDa and vertical80.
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
  public final ImageView ivSettlentExit;

  @NonNull
  public final TextView levelResultIcon;

  @NonNull
  public final TextView levelResultTv;

  @NonNull
  public final ConstraintLayout levelRevisedCl;

  /**
   * Typed as RewordHistoryCoinView, not an ImageView, despite the Icon in its name.
   */
  @NonNull
  public final RewordHistoryCoinView levelRevisedIcon;

  @NonNull
  public final ConstraintLayout levelRevisedStageChallengeBasic;

  @NonNull
  public final ConstraintLayout levelRevisedStageChallengeCl;

  @NonNull
  public final ConstraintLayout levelRevisedStageChallengeExt;

  @NonNull
  public final ScrollView levelRevisedStageChallengeSv;

  @NonNull
  public final TextView levelRevisedTv;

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

  /**
   * Typed as RetentionPopView, not ConstraintLayout, despite the Cl in its name; callers get the
   * custom view's API through this field.
   */
  @NonNull
  public final RetentionPopView retentionCl;

  @NonNull
  public final TextView revisedTv;

  /**
   * Typed as RewordFullView even though its name ends in Cl like the plain ConstraintLayout
   * fields.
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
   * Left and right share the type RewordPopView but come from the distinct ids
   * reword_pop_view_left and reword_pop_view_right, so they are two separate instances.
   */
  @NonNull
  public final RewordPopView rewordPopViewLeft;

  @NonNull
  public final RewordPopView rewordPopViewRight;

  /**
   * Not found by id. bind fills it with the root view itself, so rootBg and getRoot() return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootBg;

  @NonNull
  public final ConstraintLayout safetyArea;

  @NonNull
  public final LinearLayout sectionTitle;

  @NonNull
  public final ImageView settlementBg;

  @NonNull
  public final ImageView settlementBgRB;

  @NonNull
  public final ImageView settlementBgRT;

  @NonNull
  public final SettlementEmpView settlementEmp;

  /**
   * Basic and ext lists share the type StageAnswerHistoryListView but are looked up under two
   * different ids, so each field points at its own view.
   */
  @NonNull
  public final StageAnswerHistoryListView stageChallengeBasicList;

  @NonNull
  public final StageAnswerHistoryListView stageChallengeExtList;

  @NonNull
  public final TextView tips;

  @NonNull
  public final ConstraintLayout titleCl;

  @NonNull
  public final Guideline vertical80;

  /**
   * Private, so instances come only from bind, which passes a non-null, correctly typed view for
   * each parameter. The parameter order must match the argument order in bind's return statement.
   * Many neighbouring parameters share a type (ConstraintLayout, TextView, ImageView), so a swap
   * would still compile but would put views in the wrong fields.
   */
  private LeleSettlementLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout abilityCl, @NonNull AbilityTagContainView abilityTags,
      @NonNull ConstraintLayout abilityTagsCl,
      @NonNull AnswerHistoryDetailListView answerHistoryList,
      @NonNull ConstraintLayout answerHistoryListCl, @NonNull AnswerResultView answerResultView,
      @NonNull ConstraintLayout btnCl, @NonNull TextView challengeBasicEx,
      @NonNull TextView challengeBasicIcon, @NonNull ConstraintLayout contentCl,
      @NonNull Guideline contentGl, @NonNull ConstraintLayout giftCl,
      @NonNull Guideline guidelineDa, @NonNull ConstraintLayout incentiveGiftCl,
      @NonNull ImageView ivSettlentExit, @NonNull TextView levelResultIcon,
      @NonNull TextView levelResultTv, @NonNull ConstraintLayout levelRevisedCl,
      @NonNull RewordHistoryCoinView levelRevisedIcon,
      @NonNull ConstraintLayout levelRevisedStageChallengeBasic,
      @NonNull ConstraintLayout levelRevisedStageChallengeCl,
      @NonNull ConstraintLayout levelRevisedStageChallengeExt,
      @NonNull ScrollView levelRevisedStageChallengeSv, @NonNull TextView levelRevisedTv,
      @NonNull TALLottieAnimationView lottie, @NonNull ConstraintLayout lottieCl,
      @NonNull ImageView lottieTitle, @NonNull LinearLayout navLl, @NonNull TextView practiceTv,
      @NonNull RetentionPopView retentionCl, @NonNull TextView revisedTv,
      @NonNull RewordFullView rewardCl, @NonNull ImageView rewardGiftIv,
      @NonNull ImageView rewardGiftLockIv, @NonNull ImageView rewardLeaveTitleIv,
      @NonNull TextView rewardNameTv, @NonNull RewordPopView rewordPopViewLeft,
      @NonNull RewordPopView rewordPopViewRight, @NonNull ConstraintLayout rootBg,
      @NonNull ConstraintLayout safetyArea, @NonNull LinearLayout sectionTitle,
      @NonNull ImageView settlementBg, @NonNull ImageView settlementBgRB,
      @NonNull ImageView settlementBgRT, @NonNull SettlementEmpView settlementEmp,
      @NonNull StageAnswerHistoryListView stageChallengeBasicList,
      @NonNull StageAnswerHistoryListView stageChallengeExtList, @NonNull TextView tips,
      @NonNull ConstraintLayout titleCl, @NonNull Guideline vertical80) {
    // Only stores references and touches no view, so building the binding has no effect on the
    // view hierarchy.
    this.rootView = rootView;
    this.abilityCl = abilityCl;
    this.abilityTags = abilityTags;
    this.abilityTagsCl = abilityTagsCl;
    this.answerHistoryList = answerHistoryList;
    this.answerHistoryListCl = answerHistoryListCl;
    this.answerResultView = answerResultView;
    this.btnCl = btnCl;
    this.challengeBasicEx = challengeBasicEx;
    this.challengeBasicIcon = challengeBasicIcon;
    this.contentCl = contentCl;
    this.contentGl = contentGl;
    this.giftCl = giftCl;
    this.guidelineDa = guidelineDa;
    this.incentiveGiftCl = incentiveGiftCl;
    this.ivSettlentExit = ivSettlentExit;
    this.levelResultIcon = levelResultIcon;
    this.levelResultTv = levelResultTv;
    this.levelRevisedCl = levelRevisedCl;
    this.levelRevisedIcon = levelRevisedIcon;
    this.levelRevisedStageChallengeBasic = levelRevisedStageChallengeBasic;
    this.levelRevisedStageChallengeCl = levelRevisedStageChallengeCl;
    this.levelRevisedStageChallengeExt = levelRevisedStageChallengeExt;
    this.levelRevisedStageChallengeSv = levelRevisedStageChallengeSv;
    this.levelRevisedTv = levelRevisedTv;
    this.lottie = lottie;
    this.lottieCl = lottieCl;
    this.lottieTitle = lottieTitle;
    this.navLl = navLl;
    this.practiceTv = practiceTv;
    this.retentionCl = retentionCl;
    this.revisedTv = revisedTv;
    this.rewardCl = rewardCl;
    this.rewardGiftIv = rewardGiftIv;
    this.rewardGiftLockIv = rewardGiftLockIv;
    this.rewardLeaveTitleIv = rewardLeaveTitleIv;
    this.rewardNameTv = rewardNameTv;
    this.rewordPopViewLeft = rewordPopViewLeft;
    this.rewordPopViewRight = rewordPopViewRight;
    this.rootBg = rootBg;
    this.safetyArea = safetyArea;
    this.sectionTitle = sectionTitle;
    this.settlementBg = settlementBg;
    this.settlementBgRB = settlementBgRB;
    this.settlementBgRT = settlementBgRT;
    this.settlementEmp = settlementEmp;
    this.stageChallengeBasicList = stageChallengeBasicList;
    this.stageChallengeExtList = stageChallengeExtList;
    this.tips = tips;
    this.titleCl = titleCl;
    this.vertical80 = vertical80;
  }

  /**
   * Returns the layout root, the same instance stored in rootBg. It satisfies ViewBinding, so code
   * that only knows the interface can still reach the root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is not attached. Its layout_ attributes are not turned
   * into layout params, because there is no parent to create them. The caller has to add getRoot()
   * to a hierarchy itself.
   */
  @NonNull
  public static LeleSettlementLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because the root is added to it with
   * addView. When false, parent may be null and only affects how layout params are built.
   */
  @NonNull
  public static LeleSettlementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater so the call returns the layout root rather than
    // parent. Passing parent still lets the inflater build layout params of the parent's type from
    // the root's layout attributes. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.lele_settlement_layout, parent, false);
    if (attachToParent) {
      // addView with no index appends the root as the last child of parent, keeping the layout
      // params set during inflation.
      parent.addView(root);
    }
    // Binding runs after any attach, so if an id is missing the exception is thrown after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any root that contains the required ids, not only one from inflate. findViewById
   * searches the root and all its descendants, so the ids may sit at any depth. Each result is
   * assigned to a variable of the field's type; if the view under that id has another type, the
   * implied cast fails with ClassCastException.
   */
  @NonNull
  public static LeleSettlementLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup. It is set before each findViewById, so after a break
    // it names exactly the view that was not found.
    int id;
    // Labeled block: a failed lookup breaks out to the error path after the block, skipping the
    // constructor call, and only passing every check reaches the return. Lookups follow the field
    // order, so when several views are missing only the first in that order is reported. Example:
    // if ability_cl is present but ability_tags is not, id equals R.id.ability_tags at the break,
    // and the exception names ability_tags even if later ids are also absent.
    missingId: {
      id = R.id.ability_cl;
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

      id = R.id.answer_history_list;
      AnswerHistoryDetailListView answerHistoryList = rootView.findViewById(id);
      if (answerHistoryList == null) {
        break missingId;
      }

      id = R.id.answer_history_list_cl;
      ConstraintLayout answerHistoryListCl = rootView.findViewById(id);
      if (answerHistoryListCl == null) {
        break missingId;
      }

      id = R.id.answer_result_view;
      AnswerResultView answerResultView = rootView.findViewById(id);
      if (answerResultView == null) {
        break missingId;
      }

      id = R.id.btn_cl;
      ConstraintLayout btnCl = rootView.findViewById(id);
      if (btnCl == null) {
        break missingId;
      }

      id = R.id.challenge_basic_ex;
      TextView challengeBasicEx = rootView.findViewById(id);
      if (challengeBasicEx == null) {
        break missingId;
      }

      id = R.id.challenge_basic_icon;
      TextView challengeBasicIcon = rootView.findViewById(id);
      if (challengeBasicIcon == null) {
        break missingId;
      }

      id = R.id.content_cl;
      ConstraintLayout contentCl = rootView.findViewById(id);
      if (contentCl == null) {
        break missingId;
      }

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

      id = R.id.iv_settlent_exit;
      ImageView ivSettlentExit = rootView.findViewById(id);
      if (ivSettlentExit == null) {
        break missingId;
      }

      id = R.id.level_result_icon;
      TextView levelResultIcon = rootView.findViewById(id);
      if (levelResultIcon == null) {
        break missingId;
      }

      id = R.id.level_result_tv;
      TextView levelResultTv = rootView.findViewById(id);
      if (levelResultTv == null) {
        break missingId;
      }

      id = R.id.level_revised_cl;
      ConstraintLayout levelRevisedCl = rootView.findViewById(id);
      if (levelRevisedCl == null) {
        break missingId;
      }

      id = R.id.level_revised_icon;
      RewordHistoryCoinView levelRevisedIcon = rootView.findViewById(id);
      if (levelRevisedIcon == null) {
        break missingId;
      }

      id = R.id.level_revised_stage_challenge_basic;
      ConstraintLayout levelRevisedStageChallengeBasic = rootView.findViewById(id);
      if (levelRevisedStageChallengeBasic == null) {
        break missingId;
      }

      id = R.id.level_revised_stage_challenge_cl;
      ConstraintLayout levelRevisedStageChallengeCl = rootView.findViewById(id);
      if (levelRevisedStageChallengeCl == null) {
        break missingId;
      }

      id = R.id.level_revised_stage_challenge_ext;
      ConstraintLayout levelRevisedStageChallengeExt = rootView.findViewById(id);
      if (levelRevisedStageChallengeExt == null) {
        break missingId;
      }

      id = R.id.level_revised_stage_challenge_sv;
      ScrollView levelRevisedStageChallengeSv = rootView.findViewById(id);
      if (levelRevisedStageChallengeSv == null) {
        break missingId;
      }

      id = R.id.level_revised_tv;
      TextView levelRevisedTv = rootView.findViewById(id);
      if (levelRevisedTv == null) {
        break missingId;
      }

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

      id = R.id.retention_cl;
      RetentionPopView retentionCl = rootView.findViewById(id);
      if (retentionCl == null) {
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

      id = R.id.reword_pop_view_left;
      RewordPopView rewordPopViewLeft = rootView.findViewById(id);
      if (rewordPopViewLeft == null) {
        break missingId;
      }

      id = R.id.reword_pop_view_right;
      RewordPopView rewordPopViewRight = rootView.findViewById(id);
      if (rewordPopViewRight == null) {
        break missingId;
      }

      // No lookup and no null check here: the field is the root itself, cast directly, and id
      // keeps its previous value. A root that is not a ConstraintLayout therefore fails with
      // ClassCastException rather than the missing-id error.
      ConstraintLayout rootBg = (ConstraintLayout) rootView;

      // This id is written in camel case as safetyArea, unlike the snake_case ids around it, so a
      // search for safety_area in the layout will not find it.
      id = R.id.safetyArea;
      ConstraintLayout safetyArea = rootView.findViewById(id);
      if (safetyArea == null) {
        break missingId;
      }

      id = R.id.section_title;
      LinearLayout sectionTitle = rootView.findViewById(id);
      if (sectionTitle == null) {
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

      id = R.id.stage_challenge_basic_list;
      StageAnswerHistoryListView stageChallengeBasicList = rootView.findViewById(id);
      if (stageChallengeBasicList == null) {
        break missingId;
      }

      id = R.id.stage_challenge_ext_list;
      StageAnswerHistoryListView stageChallengeExtList = rootView.findViewById(id);
      if (stageChallengeExtList == null) {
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

      // Last required lookup; falling past this check means every id was found.
      id = R.id.vertical_80;
      Guideline vertical80 = rootView.findViewById(id);
      if (vertical80 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the first argument,
      // giving the same object already held in rootBg.
      return new LeleSettlementLayoutBinding((ConstraintLayout) rootView, abilityCl, abilityTags,
          abilityTagsCl, answerHistoryList, answerHistoryListCl, answerResultView, btnCl,
          challengeBasicEx, challengeBasicIcon, contentCl, contentGl, giftCl, guidelineDa,
          incentiveGiftCl, ivSettlentExit, levelResultIcon, levelResultTv, levelRevisedCl,
          levelRevisedIcon, levelRevisedStageChallengeBasic, levelRevisedStageChallengeCl,
          levelRevisedStageChallengeExt, levelRevisedStageChallengeSv, levelRevisedTv, lottie,
          lottieCl, lottieTitle, navLl, practiceTv, retentionCl, revisedTv, rewardCl, rewardGiftIv,
          rewardGiftLockIv, rewardLeaveTitleIv, rewardNameTv, rewordPopViewLeft,
          rewordPopViewRight, rootBg, safetyArea, sectionTitle, settlementBg, settlementBgRB,
          settlementBgRT, settlementEmp, stageChallengeBasicList, stageChallengeExtList, tips,
          titleCl, vertical80);
    }
    // getResourceName turns the int id into its full resource name in the form package:id/entry,
    // ending in id/ability_tags for the example above, so the message is readable instead of a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled by throwing rather than by returning null, so callers never receive a
    // partly filled binding. The message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
