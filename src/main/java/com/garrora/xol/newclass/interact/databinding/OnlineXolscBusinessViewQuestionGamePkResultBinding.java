/*
 * Holds typed references to the views of online_xolsc_business_view_question_game_pk_result: six
 * LottieParentView views, plus My and Rival sets of a head icon, a name image, a name text and a
 * correct-number text. inflate builds the layout from its resource and passes the root to bind.
 * bind looks up all fourteen views by id in a fixed order and constructs the object only when each
 * is found. Otherwise it throws with the resource name of the first absent view. Apart from these
 * references, the object keeps no state.
 */
package com.garrora.xol.newclass.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.online.ui.imageview.CircleImageView;
import com.garrora.xol.newclass.online.ui.lottie.LottieParentView;

public final class OnlineXolscBusinessViewQuestionGamePkResultBinding implements ViewBinding {
  /**
   * Root of the bound tree, stored from the view given to bind and returned by getRoot. It is
   * never looked up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Six LottieParentView fields: ComeOn in and out, Win in and out, and two WinSuihua views ending
   * My and Rival. Each id must map to a LottieParentView or a subclass, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final LottieParentView animationViewPkResultComeOnIn;

  @NonNull
  public final LottieParentView animationViewPkResultComeOnOut;

  @NonNull
  public final LottieParentView animationViewPkResultWinIn;

  @NonNull
  public final LottieParentView animationViewPkResultWinOut;

  @NonNull
  public final LottieParentView animationViewPkResultWinSuihuaMy;

  @NonNull
  public final LottieParentView animationViewPkResultWinSuihuaRival;

  /**
   * Head icons are CircleImageView, while ivMyName and ivRivalName are plain ImageView. The same
   * type rule applies to each.
   */
  @NonNull
  public final CircleImageView ivMyHeadIcon;

  @NonNull
  public final ImageView ivMyName;

  @NonNull
  public final CircleImageView ivRivalHeadIcon;

  @NonNull
  public final ImageView ivRivalName;

  /**
   * tvMyCorrectNum and tvRivalCorrectNum are TextView fields. This class only holds them; it never
   * sets their text.
   */
  @NonNull
  public final TextView tvMyCorrectNum;

  @NonNull
  public final TextView tvMyName;

  @NonNull
  public final TextView tvRivalCorrectNum;

  @NonNull
  public final TextView tvRivalName;

  /**
   * Private, so every instance comes from bind with all fourteen views found. The argument order
   * must match the call in bind, since same-typed arguments swapped would compile silently.
   */
  private OnlineXolscBusinessViewQuestionGamePkResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieParentView animationViewPkResultComeOnIn,
      @NonNull LottieParentView animationViewPkResultComeOnOut,
      @NonNull LottieParentView animationViewPkResultWinIn,
      @NonNull LottieParentView animationViewPkResultWinOut,
      @NonNull LottieParentView animationViewPkResultWinSuihuaMy,
      @NonNull LottieParentView animationViewPkResultWinSuihuaRival,
      @NonNull CircleImageView ivMyHeadIcon, @NonNull ImageView ivMyName,
      @NonNull CircleImageView ivRivalHeadIcon, @NonNull ImageView ivRivalName,
      @NonNull TextView tvMyCorrectNum, @NonNull TextView tvMyName,
      @NonNull TextView tvRivalCorrectNum, @NonNull TextView tvRivalName) {
    this.rootView = rootView;
    this.animationViewPkResultComeOnIn = animationViewPkResultComeOnIn;
    this.animationViewPkResultComeOnOut = animationViewPkResultComeOnOut;
    this.animationViewPkResultWinIn = animationViewPkResultWinIn;
    this.animationViewPkResultWinOut = animationViewPkResultWinOut;
    this.animationViewPkResultWinSuihuaMy = animationViewPkResultWinSuihuaMy;
    this.animationViewPkResultWinSuihuaRival = animationViewPkResultWinSuihuaRival;
    this.ivMyHeadIcon = ivMyHeadIcon;
    this.ivMyName = ivMyName;
    this.ivRivalHeadIcon = ivRivalHeadIcon;
    this.ivRivalName = ivRivalName;
    this.tvMyCorrectNum = tvMyCorrectNum;
    this.tvMyName = tvMyName;
    this.tvRivalCorrectNum = tvRivalCorrectNum;
    this.tvRivalName = tvRivalName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscBusinessViewQuestionGamePkResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and the caller must add getRoot()
    // somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessViewQuestionGamePkResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call, while a non-null parent still provides layout
    // params. attachToParent true needs a non-null parent, because addView is called on it below.
    View root = inflater.inflate(R.layout.online_xolsc_business_view_question_game_pk_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView, so if bind throws, the root may already be a child
    // of parent.
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessViewQuestionGamePkResultBinding bind(@NonNull View rootView) {
    // Stops at the first view that is missing; id then holds that view's ID.
    int id;
    // Failed lookups break to the throw after this block, and success returns from inside it. For
    // example, if only tv_my_correct_num is missing, the ten lookups before it pass, and id holds
    // R.id.tv_my_correct_num when the block is left.
    missingId: {
      id = R.id.animation_view_pk_result_comeOn_in;
      LottieParentView animationViewPkResultComeOnIn = rootView.findViewById(id);
      if (animationViewPkResultComeOnIn == null) {
        break missingId;
      }

      id = R.id.animation_view_pk_result_comeOn_out;
      LottieParentView animationViewPkResultComeOnOut = rootView.findViewById(id);
      if (animationViewPkResultComeOnOut == null) {
        break missingId;
      }

      id = R.id.animation_view_pk_result_win_in;
      LottieParentView animationViewPkResultWinIn = rootView.findViewById(id);
      if (animationViewPkResultWinIn == null) {
        break missingId;
      }

      id = R.id.animation_view_pk_result_win_out;
      LottieParentView animationViewPkResultWinOut = rootView.findViewById(id);
      if (animationViewPkResultWinOut == null) {
        break missingId;
      }

      id = R.id.animation_view_pk_result_win_suihua_my;
      LottieParentView animationViewPkResultWinSuihuaMy = rootView.findViewById(id);
      if (animationViewPkResultWinSuihuaMy == null) {
        break missingId;
      }

      id = R.id.animation_view_pk_result_win_suihua_rival;
      LottieParentView animationViewPkResultWinSuihuaRival = rootView.findViewById(id);
      if (animationViewPkResultWinSuihuaRival == null) {
        break missingId;
      }

      // These ids share names with those in the pk match binding, but each lookup searches only
      // this root, so views from the two layouts never mix.
      id = R.id.iv_my_head_icon;
      CircleImageView ivMyHeadIcon = rootView.findViewById(id);
      if (ivMyHeadIcon == null) {
        break missingId;
      }

      id = R.id.iv_my_name;
      ImageView ivMyName = rootView.findViewById(id);
      if (ivMyName == null) {
        break missingId;
      }

      id = R.id.iv_rival_head_icon;
      CircleImageView ivRivalHeadIcon = rootView.findViewById(id);
      if (ivRivalHeadIcon == null) {
        break missingId;
      }

      id = R.id.iv_rival_name;
      ImageView ivRivalName = rootView.findViewById(id);
      if (ivRivalName == null) {
        break missingId;
      }

      id = R.id.tv_my_correct_num;
      TextView tvMyCorrectNum = rootView.findViewById(id);
      if (tvMyCorrectNum == null) {
        break missingId;
      }

      id = R.id.tv_my_name;
      TextView tvMyName = rootView.findViewById(id);
      if (tvMyName == null) {
        break missingId;
      }

      id = R.id.tv_rival_correct_num;
      TextView tvRivalCorrectNum = rootView.findViewById(id);
      if (tvRivalCorrectNum == null) {
        break missingId;
      }

      id = R.id.tv_rival_name;
      TextView tvRivalName = rootView.findViewById(id);
      if (tvRivalName == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here after all lookups pass.
      return new OnlineXolscBusinessViewQuestionGamePkResultBinding((ConstraintLayout) rootView,
          animationViewPkResultComeOnIn, animationViewPkResultComeOnOut, animationViewPkResultWinIn,
          animationViewPkResultWinOut, animationViewPkResultWinSuihuaMy,
          animationViewPkResultWinSuihuaRival, ivMyHeadIcon, ivMyName, ivRivalHeadIcon, ivRivalName,
          tvMyCorrectNum, tvMyName, tvRivalCorrectNum, tvRivalName);
    }
    // Resolves the missing id to a name of the form package:id/entry so the message names the view
    // instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as NullPointerException, so a caller handling a bad layout must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
