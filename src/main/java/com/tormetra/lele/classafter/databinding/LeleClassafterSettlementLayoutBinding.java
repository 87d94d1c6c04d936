/*
 * Inflates the full settlement screen layout and resolves seventeen child views into final public
 * fields, from the evaluation game and feedback panels to the title, head, info and star views.
 * Both inflate overloads end in bind, which checks the IDs one by one in alphabetical order of ID
 * name, not layout order, and throws on the first one that is absent. The root must be a
 * ConstraintLayout because bind casts it. Every field is set once in the private constructor and
 * never changes, so the binding acts as a fixed set of view references.
 */
package com.tormetra.lele.classafter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.classafter.R;
import com.tormetra.lele.classafter.settlement.game.EvaluationGameView;
import com.tormetra.lele.classafter.settlement.view.sub.FeedbackView;
import com.tormetra.lele.classafter.settlement.view.sub.FinishSettlementTakePhoto;
import com.tormetra.lele.classafter.settlement.view.sub.SettlementBackgroundView;
import com.tormetra.lele.classafter.settlement.view.sub.SettlementHeadView;
import com.tormetra.lele.classafter.settlement.view.sub.SettlementListView;
import com.tormetra.lele.classafter.settlement.view.sub.SettlementMainTitleView;
import com.tormetra.lele.classafter.settlement.view.sub.SettlementMineInfoView;
import com.tormetra.lele.classafter.settlement.view.sub.SettlementStarIcon;

public final class LeleClassafterSettlementLayoutBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, narrowed to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EvaluationGameView afterEvaluationGame;

  @NonNull
  public final FeedbackView afterFeedback;

  @NonNull
  public final FinishSettlementTakePhoto finishFragmentNote;

  /**
   * settlementBtClose is an ImageView while settlementBtLeave below is a LinearLayout, so code
   * that handles these two controls works with different view types.
   */
  @NonNull
  public final ImageView settlementBtClose;

  @NonNull
  public final LinearLayout settlementBtLeave;

  @NonNull
  public final SettlementListView settlementItemList;

  /**
   * The arrow, the container and the text are each looked up from the root on their own. bind does
   * not check that the arrow and text sit inside the container.
   */
  @NonNull
  public final ImageView settlementListReceiveArrow;

  @NonNull
  public final LinearLayout settlementListReceiveContainer;

  @NonNull
  public final TextView settlementListReceiveText;

  /**
   * These are two separate views under different IDs: settlementMainBackground is a
   * SettlementBackgroundView and settlementMainBg is a plain ImageView.
   */
  @NonNull
  public final SettlementBackgroundView settlementMainBackground;

  @NonNull
  public final ImageView settlementMainBg;

  @NonNull
  public final SettlementMainTitleView settlementMainTitle;

  @NonNull
  public final SettlementHeadView settlementMineHead;

  @NonNull
  public final SettlementMineInfoView settlementMineInfo;

  @NonNull
  public final TextView settlementSlaveText;

  @NonNull
  public final SettlementStarIcon settlementStarIcon;

  @NonNull
  public final LinearLayout settlementTitleContainer;

  /**
   * Arguments are positional and mirror the field order. Adding a view means adding a field, a
   * parameter here, a lookup in bind, and the argument in the same slot of bind's return.
   */
  private LeleClassafterSettlementLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull EvaluationGameView afterEvaluationGame, @NonNull FeedbackView afterFeedback,
      @NonNull FinishSettlementTakePhoto finishFragmentNote, @NonNull ImageView settlementBtClose,
      @NonNull LinearLayout settlementBtLeave, @NonNull SettlementListView settlementItemList,
      @NonNull ImageView settlementListReceiveArrow,
      @NonNull LinearLayout settlementListReceiveContainer,
      @NonNull TextView settlementListReceiveText,
      @NonNull SettlementBackgroundView settlementMainBackground, @NonNull ImageView settlementMainBg,
      @NonNull SettlementMainTitleView settlementMainTitle,
      @NonNull SettlementHeadView settlementMineHead,
      @NonNull SettlementMineInfoView settlementMineInfo, @NonNull TextView settlementSlaveText,
      @NonNull SettlementStarIcon settlementStarIcon,
      @NonNull LinearLayout settlementTitleContainer) {
    this.rootView = rootView;
    this.afterEvaluationGame = afterEvaluationGame;
    this.afterFeedback = afterFeedback;
    this.finishFragmentNote = finishFragmentNote;
    this.settlementBtClose = settlementBtClose;
    this.settlementBtLeave = settlementBtLeave;
    this.settlementItemList = settlementItemList;
    this.settlementListReceiveArrow = settlementListReceiveArrow;
    this.settlementListReceiveContainer = settlementListReceiveContainer;
    this.settlementListReceiveText = settlementListReceiveText;
    this.settlementMainBackground = settlementMainBackground;
    this.settlementMainBg = settlementMainBg;
    this.settlementMainTitle = settlementMainTitle;
    this.settlementMineHead = settlementMineHead;
    this.settlementMineInfo = settlementMineInfo;
    this.settlementSlaveText = settlementSlaveText;
    this.settlementStarIcon = settlementStarIcon;
    this.settlementTitleContainer = settlementTitleContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleClassafterSettlementLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout attributes on the root have no container to produce
    // layout params, and the caller attaches the view afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleClassafterSettlementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and addView below does the attaching, so the parent only
    // provides layout params. Passing attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.lele_classafter_settlement_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById walks the tree under rootView, seventeen walks in all. This happens once per
   * binding, and callers use the fields afterwards.
   */
  @NonNull
  public static LeleClassafterSettlementLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any break skips the return and falls through to the throw. Finishing the
    // block means all seventeen views exist.
    missingId: {
      // id is set before every lookup so that, after a break, it names the view that was missing.
      id = R.id.after_evaluation_game;
      // The assignment casts to EvaluationGameView, so a different view class under this ID throws
      // ClassCastException here instead of reaching the missing-ID message.
      EvaluationGameView afterEvaluationGame = rootView.findViewById(id);
      if (afterEvaluationGame == null) {
        break missingId;
      }

      id = R.id.after_feedback;
      FeedbackView afterFeedback = rootView.findViewById(id);
      if (afterFeedback == null) {
        break missingId;
      }

      id = R.id.finish_fragment_note;
      FinishSettlementTakePhoto finishFragmentNote = rootView.findViewById(id);
      if (finishFragmentNote == null) {
        break missingId;
      }

      id = R.id.settlement_bt_close;
      ImageView settlementBtClose = rootView.findViewById(id);
      if (settlementBtClose == null) {
        break missingId;
      }

      id = R.id.settlement_bt_leave;
      LinearLayout settlementBtLeave = rootView.findViewById(id);
      if (settlementBtLeave == null) {
        break missingId;
      }

      id = R.id.settlement_item_list;
      SettlementListView settlementItemList = rootView.findViewById(id);
      if (settlementItemList == null) {
        break missingId;
      }

      id = R.id.settlement_list_receive_arrow;
      ImageView settlementListReceiveArrow = rootView.findViewById(id);
      if (settlementListReceiveArrow == null) {
        break missingId;
      }

      id = R.id.settlement_list_receive_container;
      LinearLayout settlementListReceiveContainer = rootView.findViewById(id);
      if (settlementListReceiveContainer == null) {
        break missingId;
      }

      id = R.id.settlement_list_receive_text;
      TextView settlementListReceiveText = rootView.findViewById(id);
      if (settlementListReceiveText == null) {
        break missingId;
      }

      id = R.id.settlement_main_background;
      SettlementBackgroundView settlementMainBackground = rootView.findViewById(id);
      if (settlementMainBackground == null) {
        break missingId;
      }

      id = R.id.settlement_main_bg;
      ImageView settlementMainBg = rootView.findViewById(id);
      if (settlementMainBg == null) {
        break missingId;
      }

      id = R.id.settlement_main_title;
      SettlementMainTitleView settlementMainTitle = rootView.findViewById(id);
      if (settlementMainTitle == null) {
        break missingId;
      }

      id = R.id.settlement_mine_head;
      SettlementHeadView settlementMineHead = rootView.findViewById(id);
      if (settlementMineHead == null) {
        break missingId;
      }

      id = R.id.settlement_mine_info;
      SettlementMineInfoView settlementMineInfo = rootView.findViewById(id);
      if (settlementMineInfo == null) {
        break missingId;
      }

      id = R.id.settlement_slave_text;
      TextView settlementSlaveText = rootView.findViewById(id);
      if (settlementSlaveText == null) {
        break missingId;
      }

      id = R.id.settlement_star_icon;
      SettlementStarIcon settlementStarIcon = rootView.findViewById(id);
      if (settlementStarIcon == null) {
        break missingId;
      }

      id = R.id.settlement_title_container;
      LinearLayout settlementTitleContainer = rootView.findViewById(id);
      if (settlementTitleContainer == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new LeleClassafterSettlementLayoutBinding((ConstraintLayout) rootView,
          afterEvaluationGame, afterFeedback, finishFragmentNote, settlementBtClose,
          settlementBtLeave, settlementItemList, settlementListReceiveArrow,
          settlementListReceiveContainer, settlementListReceiveText, settlementMainBackground,
          settlementMainBg, settlementMainTitle, settlementMineHead, settlementMineInfo,
          settlementSlaveText, settlementStarIcon, settlementTitleContainer);
    }
    // Example: if both settlement_bt_close and settlement_star_icon are absent, the break happens
    // at settlement_bt_close. Only that name appears, as package:id/settlement_bt_close, and the
    // star icon is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
