/*
 * Binds a result layout with two parallel sets of views, one set named plainly and one with a 2
 * suffix. Each set has my and rival head icons, name labels and correct-count labels, and an
 * ImageView named ivWinHuangguan. Two ConstraintLayout Group helpers sit beside them. The inflate
 * methods delegate to bind, which looks up all sixteen children in a fixed order and either
 * returns a fully populated binding or throws on the first missing one. No state is shared between
 * instances; each binding just holds references into the single hierarchy it was built from.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.xol.newclass.online.ui.imageview.CircleImageView;

public final class OnlineXolscPhoneSmallViewQuestionGamePkResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing itself. Setting its visibility applies to the views it
   * references in the layout, so one call can show or hide a whole block of views.
   */
  @NonNull
  public final Group groupPkWinL;

  @NonNull
  public final Group groupPkWinR;

  @NonNull
  public final CircleImageView ivMyHeadIcon;

  /**
   * The fields ending in 2 are separate views with their own ids, not aliases of the unsuffixed
   * ones. bind resolves each member of a pair independently, and a missing one fails the whole
   * bind.
   */
  @NonNull
  public final CircleImageView ivMyHeadIcon2;

  @NonNull
  public final CircleImageView ivRivalHeadIcon;

  @NonNull
  public final CircleImageView ivRivalHeadIcon2;

  @NonNull
  public final ImageView ivWinHuangguan;

  @NonNull
  public final ImageView ivWinHuangguan2;

  @NonNull
  public final TextView tvMyCorrectNum;

  @NonNull
  public final TextView tvMyCorrectNum2;

  @NonNull
  public final TextView tvMyName;

  @NonNull
  public final TextView tvMyName2;

  @NonNull
  public final TextView tvRivalCorrectNum;

  @NonNull
  public final TextView tvRivalCorrectNum2;

  @NonNull
  public final TextView tvRivalName;

  @NonNull
  public final TextView tvRivalName2;

  /**
   * Private, so instances come from bind, which has already checked every argument for null before
   * calling this.
   */
  private OnlineXolscPhoneSmallViewQuestionGamePkResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupPkWinL, @NonNull Group groupPkWinR, @NonNull CircleImageView ivMyHeadIcon,
      @NonNull CircleImageView ivMyHeadIcon2, @NonNull CircleImageView ivRivalHeadIcon,
      @NonNull CircleImageView ivRivalHeadIcon2, @NonNull ImageView ivWinHuangguan,
      @NonNull ImageView ivWinHuangguan2, @NonNull TextView tvMyCorrectNum,
      @NonNull TextView tvMyCorrectNum2, @NonNull TextView tvMyName, @NonNull TextView tvMyName2,
      @NonNull TextView tvRivalCorrectNum, @NonNull TextView tvRivalCorrectNum2,
      @NonNull TextView tvRivalName, @NonNull TextView tvRivalName2) {
    this.rootView = rootView;
    this.groupPkWinL = groupPkWinL;
    this.groupPkWinR = groupPkWinR;
    this.ivMyHeadIcon = ivMyHeadIcon;
    this.ivMyHeadIcon2 = ivMyHeadIcon2;
    this.ivRivalHeadIcon = ivRivalHeadIcon;
    this.ivRivalHeadIcon2 = ivRivalHeadIcon2;
    this.ivWinHuangguan = ivWinHuangguan;
    this.ivWinHuangguan2 = ivWinHuangguan2;
    this.tvMyCorrectNum = tvMyCorrectNum;
    this.tvMyCorrectNum2 = tvMyCorrectNum2;
    this.tvMyName = tvMyName;
    this.tvMyName2 = tvMyName2;
    this.tvRivalCorrectNum = tvRivalCorrectNum;
    this.tvRivalCorrectNum2 = tvRivalCorrectNum2;
    this.tvRivalName = tvRivalName;
    this.tvRivalName2 = tvRivalName2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneSmallViewQuestionGamePkResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the root is inflated detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneSmallViewQuestionGamePkResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent's layout params are applied without adding the view yet.
    // A true attachToParent with a null parent would reach addView on null.
    View root = inflater.inflate(R.layout.online_xolsc_phone_small_view_question_game_pk_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneSmallViewQuestionGamePkResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Lookups follow the constructor's field order. The first null stops the chain, so later ids
      // are never searched, and one failure reports one id even when several views are absent.
      id = R.id.group_pk_win_l;
      // findViewById checks the root and all its descendants. If an id occurs more than once,
      // whichever match it reaches first is returned, so the plain and suffixed sets depend on
      // having distinct ids.
      Group groupPkWinL = rootView.findViewById(id);
      if (groupPkWinL == null) {
        break missingId;
      }

      id = R.id.group_pk_win_r;
      Group groupPkWinR = rootView.findViewById(id);
      if (groupPkWinR == null) {
        break missingId;
      }

      id = R.id.iv_my_head_icon;
      CircleImageView ivMyHeadIcon = rootView.findViewById(id);
      if (ivMyHeadIcon == null) {
        break missingId;
      }

      id = R.id.iv_my_head_icon2;
      CircleImageView ivMyHeadIcon2 = rootView.findViewById(id);
      if (ivMyHeadIcon2 == null) {
        break missingId;
      }

      id = R.id.iv_rival_head_icon;
      CircleImageView ivRivalHeadIcon = rootView.findViewById(id);
      if (ivRivalHeadIcon == null) {
        break missingId;
      }

      id = R.id.iv_rival_head_icon2;
      CircleImageView ivRivalHeadIcon2 = rootView.findViewById(id);
      if (ivRivalHeadIcon2 == null) {
        break missingId;
      }

      id = R.id.iv_win_huangguan;
      ImageView ivWinHuangguan = rootView.findViewById(id);
      if (ivWinHuangguan == null) {
        break missingId;
      }

      id = R.id.iv_win_huangguan2;
      ImageView ivWinHuangguan2 = rootView.findViewById(id);
      if (ivWinHuangguan2 == null) {
        break missingId;
      }

      id = R.id.tv_my_correct_num;
      TextView tvMyCorrectNum = rootView.findViewById(id);
      if (tvMyCorrectNum == null) {
        break missingId;
      }

      id = R.id.tv_my_correct_num2;
      TextView tvMyCorrectNum2 = rootView.findViewById(id);
      if (tvMyCorrectNum2 == null) {
        break missingId;
      }

      id = R.id.tv_my_name;
      TextView tvMyName = rootView.findViewById(id);
      if (tvMyName == null) {
        break missingId;
      }

      id = R.id.tv_my_name2;
      TextView tvMyName2 = rootView.findViewById(id);
      if (tvMyName2 == null) {
        break missingId;
      }

      id = R.id.tv_rival_correct_num;
      TextView tvRivalCorrectNum = rootView.findViewById(id);
      if (tvRivalCorrectNum == null) {
        break missingId;
      }

      id = R.id.tv_rival_correct_num2;
      TextView tvRivalCorrectNum2 = rootView.findViewById(id);
      if (tvRivalCorrectNum2 == null) {
        break missingId;
      }

      id = R.id.tv_rival_name;
      TextView tvRivalName = rootView.findViewById(id);
      if (tvRivalName == null) {
        break missingId;
      }

      id = R.id.tv_rival_name2;
      TextView tvRivalName2 = rootView.findViewById(id);
      if (tvRivalName2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after every
      // child lookup has already succeeded.
      return new OnlineXolscPhoneSmallViewQuestionGamePkResultBinding((ConstraintLayout) rootView,
          groupPkWinL, groupPkWinR, ivMyHeadIcon, ivMyHeadIcon2, ivRivalHeadIcon, ivRivalHeadIcon2,
          ivWinHuangguan, ivWinHuangguan2, tvMyCorrectNum, tvMyCorrectNum2, tvMyName, tvMyName2,
          tvRivalCorrectNum, tvRivalCorrectNum2, tvRivalName, tvRivalName2);
    }
    // id still holds the value assigned just before the failing lookup. getResourceName turns it
    // into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
