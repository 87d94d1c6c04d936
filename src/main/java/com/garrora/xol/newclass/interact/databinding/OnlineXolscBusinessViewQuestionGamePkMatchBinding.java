/*
 * Holds typed references to the views of online_xolsc_business_view_question_game_pk_match: three
 * LottieParentView views, plus matching My and Rival sets of a head icon, a name image and a name
 * text. inflate builds the layout and passes its root to bind. bind finds the nine required views
 * by id and throws naming the first one absent; otherwise it builds the object through the private
 * constructor.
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

public final class OnlineXolscBusinessViewQuestionGamePkMatchBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. It is the only view here not looked up by id, so bind
   * never checks it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind reads each LottieParentView with findViewById, so the view at each of these three ids
   * must be a LottieParentView or a subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public final LottieParentView animationViewPkIn;

  @NonNull
  public final LottieParentView animationViewPkMatchSuihua;

  @NonNull
  public final LottieParentView animationViewPkOut;

  /**
   * The same type rule holds for the two CircleImageView fields, bound to iv_my_head_icon and
   * iv_rival_head_icon.
   */
  @NonNull
  public final CircleImageView ivMyHeadIcon;

  /**
   * ivMyName and ivRivalName are ImageView fields. The TextView fields for the names are tvMyName
   * and tvRivalName.
   */
  @NonNull
  public final ImageView ivMyName;

  @NonNull
  public final CircleImageView ivRivalHeadIcon;

  @NonNull
  public final ImageView ivRivalName;

  @NonNull
  public final TextView tvMyName;

  @NonNull
  public final TextView tvRivalName;

  /**
   * Arguments must come in the order bind passes them. Several share a type, so a swap would
   * compile and bind the wrong view.
   */
  private OnlineXolscBusinessViewQuestionGamePkMatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieParentView animationViewPkIn,
      @NonNull LottieParentView animationViewPkMatchSuihua,
      @NonNull LottieParentView animationViewPkOut, @NonNull CircleImageView ivMyHeadIcon,
      @NonNull ImageView ivMyName, @NonNull CircleImageView ivRivalHeadIcon,
      @NonNull ImageView ivRivalName, @NonNull TextView tvMyName, @NonNull TextView tvRivalName) {
    this.rootView = rootView;
    this.animationViewPkIn = animationViewPkIn;
    this.animationViewPkMatchSuihua = animationViewPkMatchSuihua;
    this.animationViewPkOut = animationViewPkOut;
    this.ivMyHeadIcon = ivMyHeadIcon;
    this.ivMyName = ivMyName;
    this.ivRivalHeadIcon = ivRivalHeadIcon;
    this.ivRivalName = ivRivalName;
    this.tvMyName = tvMyName;
    this.tvRivalName = tvRivalName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscBusinessViewQuestionGamePkMatchBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params. The
    // caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessViewQuestionGamePkMatchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept out of the inflater call and handled below with addView. Passing true
    // with a null parent makes that addView call fail.
    View root = inflater.inflate(R.layout.online_xolsc_business_view_question_game_pk_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessViewQuestionGamePkMatchBinding bind(@NonNull View rootView) {
    // Stops at the first view that is missing; id then holds that view's ID.
    int id;
    // A failed lookup breaks to the throw after the block, and full success returns from within
    // it. For example, if only tv_my_name is missing, the seven lookups before it pass, and id
    // holds R.id.tv_my_name when the block is left.
    missingId: {
      id = R.id.animation_view_pk_in;
      LottieParentView animationViewPkIn = rootView.findViewById(id);
      if (animationViewPkIn == null) {
        break missingId;
      }

      id = R.id.animation_view_pk_match_suihua;
      LottieParentView animationViewPkMatchSuihua = rootView.findViewById(id);
      if (animationViewPkMatchSuihua == null) {
        break missingId;
      }

      id = R.id.animation_view_pk_out;
      LottieParentView animationViewPkOut = rootView.findViewById(id);
      if (animationViewPkOut == null) {
        break missingId;
      }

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

      id = R.id.tv_my_name;
      TextView tvMyName = rootView.findViewById(id);
      if (tvMyName == null) {
        break missingId;
      }

      id = R.id.tv_rival_name;
      TextView tvRivalName = rootView.findViewById(id);
      if (tvRivalName == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout. A root of another type throws ClassCastException here
      // even when all nine lookups succeed.
      return new OnlineXolscBusinessViewQuestionGamePkMatchBinding((ConstraintLayout) rootView,
          animationViewPkIn, animationViewPkMatchSuihua, animationViewPkOut, ivMyHeadIcon, ivMyName,
          ivRivalHeadIcon, ivRivalName, tvMyName, tvRivalName);
    }
    // Turns the integer id into its resource name so the exception message below names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
