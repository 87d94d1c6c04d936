/*
 * Binds the pre-class assessment ranking layout. Under its ConstraintLayout root are five user
 * cards, a myCardInfoRank card, a RecyclerView, five spacer views, a bottom divider and two inner
 * ConstraintLayouts. inflate creates the tree, and bind looks up all fifteen children by id in
 * declaration order. A returned instance therefore has every field set, and a layout missing any
 * of these views fails when bind runs.
 */
package com.tormetra.lele.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.interact.preassessment.compoment.view.PreClassAssessUserCard;
import com.tormetra.lele.interact.interact.preassessment.compoment.view.PreClassAssessUserCardInfoRank;

/**
 * 课前测评-榜单
 */
public final class LeleInteractPreClassAssessBinding implements ViewBinding {
  /**
   * The layout root and the value of getRoot. preClassAssessRankRoot is found by an id lookup and
   * is the same object only if the root itself carries that id, since findViewById also checks the
   * view it is called on.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View with no cast, so a view of any class under this id is accepted. The same
   * holds for space1 to space5.
   */
  @NonNull
  public final View cardDivBottom;

  @NonNull
  public final PreClassAssessUserCardInfoRank myCardInfoRank;

  @NonNull
  public final ConstraintLayout preClassAssessRankRoot;

  /**
   * The five cards are fixed fields filled in order from card 1 to card 5. bind fails if any one
   * of them is absent from the layout.
   */
  @NonNull
  public final PreClassAssessUserCard preClassAssessUserCard1;

  @NonNull
  public final PreClassAssessUserCard preClassAssessUserCard2;

  @NonNull
  public final PreClassAssessUserCard preClassAssessUserCard3;

  @NonNull
  public final PreClassAssessUserCard preClassAssessUserCard4;

  @NonNull
  public final PreClassAssessUserCard preClassAssessUserCard5;

  /**
   * Found by its own id after the five cards. bind only returns it alongside the cards and does
   * not check whether the cards sit inside it.
   */
  @NonNull
  public final ConstraintLayout preClassAssessUserCardParent;

  @NonNull
  public final RecyclerView preClassAssessUserRv;

  @NonNull
  public final View space1;

  @NonNull
  public final View space2;

  @NonNull
  public final View space3;

  @NonNull
  public final View space4;

  @NonNull
  public final View space5;

  private LeleInteractPreClassAssessBinding(@NonNull ConstraintLayout rootView,
      @NonNull View cardDivBottom, @NonNull PreClassAssessUserCardInfoRank myCardInfoRank,
      @NonNull ConstraintLayout preClassAssessRankRoot,
      @NonNull PreClassAssessUserCard preClassAssessUserCard1,
      @NonNull PreClassAssessUserCard preClassAssessUserCard2,
      @NonNull PreClassAssessUserCard preClassAssessUserCard3,
      @NonNull PreClassAssessUserCard preClassAssessUserCard4,
      @NonNull PreClassAssessUserCard preClassAssessUserCard5,
      @NonNull ConstraintLayout preClassAssessUserCardParent,
      @NonNull RecyclerView preClassAssessUserRv, @NonNull View space1, @NonNull View space2,
      @NonNull View space3, @NonNull View space4, @NonNull View space5) {
    this.rootView = rootView;
    this.cardDivBottom = cardDivBottom;
    this.myCardInfoRank = myCardInfoRank;
    this.preClassAssessRankRoot = preClassAssessRankRoot;
    this.preClassAssessUserCard1 = preClassAssessUserCard1;
    this.preClassAssessUserCard2 = preClassAssessUserCard2;
    this.preClassAssessUserCard3 = preClassAssessUserCard3;
    this.preClassAssessUserCard4 = preClassAssessUserCard4;
    this.preClassAssessUserCard5 = preClassAssessUserCard5;
    this.preClassAssessUserCardParent = preClassAssessUserCardParent;
    this.preClassAssessUserRv = preClassAssessUserRv;
    this.space1 = space1;
    this.space2 = space2;
    this.space3 = space3;
    this.space4 = space4;
    this.space5 = space5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleInteractPreClassAssessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleInteractPreClassAssessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, so the call returns the inflated root, which bind needs.
    // The root is attached through addView only when asked, and that call requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.lele_interact_pre_class_assess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleInteractPreClassAssessBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. For example, if the divider, myCardInfoRank and the rank
    // root are found but pre_class_assess_user_card_1 is absent, the exception names
    // pre_class_assess_user_card_1 and the remaining eleven ids are never searched.
    int id;
    missingId: {
      id = R.id.card_div_bottom;
      View cardDivBottom = rootView.findViewById(id);
      if (cardDivBottom == null) {
        break missingId;
      }

      id = R.id.my_card_info_rank;
      // The cast to PreClassAssessUserCardInfoRank throws ClassCastException if the view with this
      // id has another class. The other typed lookups in this method cast the same way.
      PreClassAssessUserCardInfoRank myCardInfoRank = (PreClassAssessUserCardInfoRank) rootView.findViewById(id);
      if (myCardInfoRank == null) {
        break missingId;
      }

      id = R.id.pre_class_assess_rank_root;
      ConstraintLayout preClassAssessRankRoot = (ConstraintLayout) rootView.findViewById(id);
      if (preClassAssessRankRoot == null) {
        break missingId;
      }

      id = R.id.pre_class_assess_user_card_1;
      PreClassAssessUserCard preClassAssessUserCard1 = (PreClassAssessUserCard) rootView.findViewById(id);
      if (preClassAssessUserCard1 == null) {
        break missingId;
      }

      id = R.id.pre_class_assess_user_card_2;
      PreClassAssessUserCard preClassAssessUserCard2 = (PreClassAssessUserCard) rootView.findViewById(id);
      if (preClassAssessUserCard2 == null) {
        break missingId;
      }

      id = R.id.pre_class_assess_user_card_3;
      PreClassAssessUserCard preClassAssessUserCard3 = (PreClassAssessUserCard) rootView.findViewById(id);
      if (preClassAssessUserCard3 == null) {
        break missingId;
      }

      id = R.id.pre_class_assess_user_card_4;
      PreClassAssessUserCard preClassAssessUserCard4 = (PreClassAssessUserCard) rootView.findViewById(id);
      if (preClassAssessUserCard4 == null) {
        break missingId;
      }

      id = R.id.pre_class_assess_user_card_5;
      PreClassAssessUserCard preClassAssessUserCard5 = (PreClassAssessUserCard) rootView.findViewById(id);
      if (preClassAssessUserCard5 == null) {
        break missingId;
      }

      id = R.id.pre_class_assess_user_card_parent;
      ConstraintLayout preClassAssessUserCardParent = (ConstraintLayout) rootView.findViewById(id);
      if (preClassAssessUserCardParent == null) {
        break missingId;
      }

      id = R.id.pre_class_assess_user_rv;
      RecyclerView preClassAssessUserRv = (RecyclerView) rootView.findViewById(id);
      if (preClassAssessUserRv == null) {
        break missingId;
      }

      id = R.id.space_1;
      // The spacer lookups come last, so a missing spacer is reported only after all cards, the
      // card parent and the RecyclerView have been found.
      View space1 = rootView.findViewById(id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.space_2;
      View space2 = rootView.findViewById(id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.space_3;
      View space3 = rootView.findViewById(id);
      if (space3 == null) {
        break missingId;
      }

      id = R.id.space_4;
      View space4 = rootView.findViewById(id);
      if (space4 == null) {
        break missingId;
      }

      id = R.id.space_5;
      View space5 = rootView.findViewById(id);
      if (space5 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every lookup. A root of the wrong
      // type therefore fails only once all fifteen children have been found.
      return new LeleInteractPreClassAssessBinding((ConstraintLayout) rootView, cardDivBottom,
          myCardInfoRank, preClassAssessRankRoot, preClassAssessUserCard1, preClassAssessUserCard2,
          preClassAssessUserCard3, preClassAssessUserCard4, preClassAssessUserCard5,
          preClassAssessUserCardParent, preClassAssessUserRv, space1, space2, space3, space4,
          space5);
    }
    // getResourceName turns the stored id into its resource name for the message. It throws
    // Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
