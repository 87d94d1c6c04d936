/*
 * Binds the lele_enlighten_settlement_retention_layout_phone layout into the same six fields that
 * LeleEnlightenSettlementRetentionLayoutBinding exposes. For the same caller code to drive either
 * layout, both must declare these ids with these view types. The inflate overloads create the tree
 * and hand its root to bind. bind looks up every id in order, throwing on the first absent one,
 * and wraps the results in a holder whose references never change.
 */
package com.tormetra.lele.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.enlighten.R;
import com.tormetra.lele.lib_base.business.view.TALLottieAnimationView;

public final class LeleEnlightenSettlementRetentionLayoutPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerRetention;

  @NonNull
  public final TextView goBackTv;

  @NonNull
  public final ConstraintLayout retentionBtnCl;

  @NonNull
  public final TALLottieAnimationView retentionLottie;

  @NonNull
  public final ImageView retentionTitle;

  @NonNull
  public final TextView revisedTv;

  private LeleEnlightenSettlementRetentionLayoutPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerRetention, @NonNull TextView goBackTv,
      @NonNull ConstraintLayout retentionBtnCl, @NonNull TALLottieAnimationView retentionLottie,
      @NonNull ImageView retentionTitle, @NonNull TextView revisedTv) {
    this.rootView = rootView;
    this.containerRetention = containerRetention;
    this.goBackTv = goBackTv;
    this.retentionBtnCl = retentionBtnCl;
    this.retentionLottie = retentionLottie;
    this.retentionTitle = retentionTitle;
    this.revisedTv = revisedTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleEnlightenSettlementRetentionLayoutPhoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflating without a parent drops the root's layout_ attributes; use the three-argument form
    // when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleEnlightenSettlementRetentionLayoutPhoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand rather than forwarded, so the inflater always returns the
    // layout's own root, which bind needs. A true flag requires a non-null parent, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.lele_enlighten_settlement_retention_layout_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleEnlightenSettlementRetentionLayoutPhoneBinding bind(@NonNull View rootView) {
    int id;
    // The break exits this block with id still set to the lookup that failed, so the shared error
    // path after it needs no per-view message.
    missingId: {
      id = R.id.container_retention;
      ConstraintLayout containerRetention = (ConstraintLayout) rootView.findViewById(id);
      if (containerRetention == null) {
        break missingId;
      }

      id = R.id.go_back_tv;
      TextView goBackTv = (TextView) rootView.findViewById(id);
      if (goBackTv == null) {
        break missingId;
      }

      id = R.id.retention_btn_cl;
      ConstraintLayout retentionBtnCl = (ConstraintLayout) rootView.findViewById(id);
      if (retentionBtnCl == null) {
        break missingId;
      }

      id = R.id.retention_lottie;
      // If this id sits on a view of another class in the phone layout, the cast fails with
      // ClassCastException before the null check is reached.
      TALLottieAnimationView retentionLottie = (TALLottieAnimationView) rootView.findViewById(id);
      if (retentionLottie == null) {
        break missingId;
      }

      id = R.id.retention_title;
      ImageView retentionTitle = (ImageView) rootView.findViewById(id);
      if (retentionTitle == null) {
        break missingId;
      }

      id = R.id.revised_tv;
      TextView revisedTv = (TextView) rootView.findViewById(id);
      if (revisedTv == null) {
        break missingId;
      }

      return new LeleEnlightenSettlementRetentionLayoutPhoneBinding((ConstraintLayout) rootView,
          containerRetention, goBackTv, retentionBtnCl, retentionLottie, retentionTitle, revisedTv);
    }
    // The resource name, in the form package:id/entry, turns the numeric id into a readable name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
